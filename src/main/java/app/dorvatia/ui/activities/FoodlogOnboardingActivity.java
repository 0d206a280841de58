/*
 * An onboarding screen where the user picks one of two food-log styles, Simple or Detailed, on
 * cards, then confirms with a continue button. optionSelected and selectedType hold the current
 * choice. updateBtnState changes them on each card tap, raising the chosen card and brightening
 * the button. The continue handler reads them to record an analytics action and save the
 * KEY_USE_SIMPLE_CHECKLIST preference before finishing. Until a card is selected, the continue
 * button stays faded and ignores taps.
 */
package app.dorvatia.ui.activities;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

public class FoodlogOnboardingActivity extends AppCompatActivity {

    private enum FoodLogType {
        Simple,
        Detailed
    }

    /**
     * Alpha levels for the continue button: full once a card is chosen, faded while none is.
     */
    private final double FULL_ALPHA = 1.0;
    private final double FADED_ALPHA = 0.1;

    private CardView firstOption, secondOption;
    private TextView continueBtn;

    /**
     * Kept in step with selectedType. selectedType is null whenever this is false, both at start
     * and after a deselect.
     */
    private boolean optionSelected = false;

    private FoodLogType selectedType;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodlog_onboarding);

        TextView header = (TextView) findViewById(R.id.header);
        header.setTypeface(DLMFont.openSansLight(this));

        TextView footer = (TextView) findViewById(R.id.footer);
        TextView firstOptionText = (TextView) findViewById(R.id.first_option_text);
        TextView secondOptionText = (TextView) findViewById(R.id.second_option_text);

        setCommonFont(new TextView[] {footer, firstOptionText, secondOptionText});

        ImageView firstOptionImg = (ImageView) findViewById(R.id.first_option_image);
        ImageView secondOptionImg = (ImageView) findViewById(R.id.second_option_image);

        setImageFrames(firstOptionImg);
        setImageFrames(secondOptionImg);

        firstOption = (CardView) findViewById(R.id.first_option_card);
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBtnState(FoodLogType.Simple);
            }
        });

        secondOption = (CardView) findViewById(R.id.second_option_card);
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBtnState(FoodLogType.Detailed);
            }
        });

        continueBtn = (TextView) findViewById(R.id.continueBtn);

        // The button starts faded because nothing is chosen yet.
        setViewAlpha(continueBtn, FADED_ALPHA);
        continueBtn.setTypeface(DLMFont.openSansRegular(this));
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the faded button fall through here and do nothing.
                if(optionSelected) {

                    if(selectedType == FoodLogType.Simple) {
                        DLMDatabase.sharedInstance().addAnalyticAction("selected simple checklist");
                        // The same key stores true for Simple and false for Detailed, so whichever
                        // card was chosen last wins.
                        DLMPrefs.getInstance().edit().putBoolean("KEY_USE_SIMPLE_CHECKLIST", true).apply();
                    }
                    else {
                        DLMDatabase.sharedInstance().addAnalyticAction("selected detailed checklist");
                        DLMPrefs.getInstance().edit().putBoolean("KEY_USE_SIMPLE_CHECKLIST", false).apply();
                    }

                    finish();
                }
            }
        });
    }

    private void setImageFrames(ImageView imageView) {
        // Both sides come from screen height: 20% for height and 10% for width, rounded up. For
        // example, a 1920 px screen gives 384 by 192.
        imageView.getLayoutParams().height = (int) Math.ceil(Utils.getScreenHeight(this) * .2);
        imageView.getLayoutParams().width = (int) Math.ceil(Utils.getScreenHeight(this) * .1);
    }

    private void setCommonFont(TextView[] textViews) {
        for (TextView textView : textViews) {
            textView.setTypeface(DLMFont.openSansRegular(this));
        }
    }

    /**
     * The animation runs from alpha to the same alpha, so it sets the level rather than fading.
     * setFillAfter keeps that level after the 100 ms run. It changes only how the view is drawn,
     * not its alpha property.
     */
    private void setViewAlpha(TextView textView, double alpha) {

        AlphaAnimation alphaAnimation = new AlphaAnimation((float) alpha, (float) alpha);

        alphaAnimation.setDuration(100);
        alphaAnimation.setFillAfter(true);

        textView.startAnimation(alphaAnimation);
    }

    private void animateElevation(View view, float fullElevation) {
        // Animates the view's elevation from its current value to the target over 300 ms. A target
        // of 0 lowers the card flat.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "elevation", fullElevation);
        anim.setDuration(300);
        anim.start();
    }

    private void updateBtnState(FoodLogType foodLogType) {
        // densityDpi / 160 is the dp-to-pixel scale, and times 3 it gives 3 dp in pixels. For
        // example, 480 dpi gives 3.0, then 9 px.
        float density = Resources.getSystem().getDisplayMetrics().densityDpi;
        float fullElevation = density / 160;
        fullElevation *= 3;

        // There are three cases. With nothing selected, the tap selects the card and brightens the
        // button. Tapping the selected card again clears the choice and fades the button. Tapping
        // the other card switches which one is raised.
        if(!optionSelected) {
            selectedType = foodLogType;
            optionSelected = true;
            setViewAlpha(continueBtn, FULL_ALPHA);

            if(foodLogType == FoodLogType.Detailed) {
                animateElevation(firstOption, 0f);
                animateElevation(secondOption, fullElevation);
            }
            else {
                animateElevation(firstOption, fullElevation);
                animateElevation(secondOption, 0f);
            }

        }
        else if(selectedType == foodLogType){
            optionSelected = false;
            selectedType = null;

            animateElevation(firstOption, 0f);
            animateElevation(secondOption, 0f);

            setViewAlpha(continueBtn, FADED_ALPHA);
        }
        else {
            if(foodLogType == FoodLogType.Detailed) {
                animateElevation(firstOption, 0f);
                animateElevation(secondOption, fullElevation);
            }
            else {
                animateElevation(firstOption, fullElevation);
                animateElevation(secondOption, 0f);
            }

            optionSelected = true;
            selectedType = foodLogType;
        }
    }
}
