/*
 * Shows a bottom sheet where the user picks a one-to-five star rating and writes a comment for a
 * recipe, then posts both to the server. The recipe comes in as the "recipe_object" extra and the
 * starting rating as "selected_rating". Each star tap overwrites selectedRating and repaints all
 * five stars through setStars. On submit, a server success is moved to the UI thread, shows a
 * congratulation alert and finishes with RESULT_OK once the alert completes. A server error or a
 * tap outside the sheet finishes with RESULT_CANCELED, and both of those paths put the recipe in a
 * result bundle under "recipe_object".
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.DLMEsoManagerDelegate;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.utils.DLMFont;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ReviewBottomSheetActivity extends AppCompatActivity
{
    // Member fields : ui elements
    private Button star1, star2, star3, star4, star5;
    private Button submit;
    private EditText commentEntry;

    /**
     * Read once from the launching intent; its id is what the rating is posted against, and it is
     * placed in the result bundle by completeWithResult.
     */
    private DLMRecipe recipe;
    /**
     * Current star count, from 0 to 5; submit sends whatever it holds, so it is 0 if the intent
     * had no "selected_rating" and no star was tapped.
     */
    private int selectedRating;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_bottomsheet);

        this.recipe = getIntent().getParcelableExtra("recipe_object");
        // Defaults to 0 when the extra is absent, which setStars draws as five empty stars.
        this.selectedRating = getIntent().getIntExtra("selected_rating", 0);

        TextView rateTxt = findViewById(R.id.review_rate_txt);
        TextView tapTxt = findViewById(R.id.review_tap_txt);
        this.submit = findViewById(R.id.review_submit_btn);
        this.commentEntry = findViewById(R.id.comment_edit_text);
        this.star1 = findViewById(R.id.star1);
        this.star2 = findViewById(R.id.star2);
        this.star3 = findViewById(R.id.star3);
        this.star4 = findViewById(R.id.star4);
        this.star5 = findViewById(R.id.star5);

        rateTxt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        tapTxt.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
        this.submit.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        this.commentEntry.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        // Applied once here and again on every sheet state change except hidden, so the status bar
        // keeps the faded colour while the sheet moves.
        setStatusBarDim();

        // A tap on the area outside the sheet is treated as a cancel and still hands the recipe
        // back to the caller.
        findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                completeWithResult(RESULT_CANCELED);
            }
        });

        // Paints the incoming rating before any listener is attached, so the sheet opens showing
        // the caller's choice.
        setStars(selectedRating);

        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        // Every state except STATE_HIDDEN only re-applies the status bar colour. Hiding calls
        // finish() without setResult, so the caller gets the platform default of RESULT_CANCELED
        // with no data.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(View bottomSheet, int newState)
            {
                switch (newState)
                {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        setStatusBarDim();
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                        finish();
                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        setStatusBarDim();
                        break;

                    default:
                        setStatusBarDim();
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset)
            {
            }
        });


        // The five star listeners differ only in the number they store; each writes it to
        // selectedRating and calls setStars, so the most recent tap wins.
        this.star1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedRating = 1;
                setStars(selectedRating);
            }
        });

        this.star2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedRating = 2;
                setStars(selectedRating);
            }
        });

        this.star3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedRating = 3;
                setStars(selectedRating);
            }
        });

        this.star4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedRating = 4;
                setStars(selectedRating);
            }
        });

        this.star5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedRating = 5;
                setStars(selectedRating);
            }
        });

        this.submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Posts the recipe id, the current star count and the raw comment text, which may
                // be empty.
                DLMServer.sharedInstance().addRecipeRating(getApplicationContext(), recipe.getId(), selectedRating, commentEntry.getText().toString(), new DLMServerDelegate()
                {
                    @Override
                    public void onComplete(DLMServerError error)
                    {
                        if (error == null)
                        {

                            // The success path is posted to the UI thread before it shows the
                            // alert, since onComplete is not assumed to run there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    prepareToCompleteWithResult(RESULT_OK);
                                }
                            });

                        } else
                        {
                            completeWithResult(RESULT_CANCELED);
                        }

                    }

                });
            }
        });

    }
    /**
     * For RESULT_OK, waits for the alert's onComplete before finishing, so the activity stays open
     * while the message is on screen; any other code finishes at once.
     */
    private void prepareToCompleteWithResult(int result)
    {
        if (result == RESULT_OK)
        {
            DLMEsoManager.sharedInstance().showAlertMessage(this, "Congratulations! You just reviewed a recipe!", new DLMEsoManagerDelegate()
            {
                @Override
                public void onComplete()
                {
                    completeWithResult(RESULT_OK);
                }
            });
        }
        else
        {
            completeWithResult(result);
        }
    }


    /**
     * Builds a result Intent whose bundle holds the recipe under "recipe_object", records it with
     * the given code and closes the activity.
     */
    private void completeWithResult(int result)
    {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("recipe_object", this.recipe);
        setResult(result, returnIntent);
        returnIntent.putExtras(bundle);
        finish();
    }

    /**
     * Sets the window's status bar colour to R.color.fadedWhite.
     */
    private void setStatusBarDim()
    {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.fadedWhite));
    }


    /**
     * Resolves a theme attribute to the resource id it points at, returning 0 when the attribute
     * has no resource value. The TypedArray is recycled before returning.
     */
    private int getThemedResId(int id)
    {
        TypedArray a = getTheme().obtainStyledAttributes(new int[] {id});
        int resId = a.getResourceId(0, 0);
        a.recycle();
        return resId;
    }

    /**
     * Resets all five stars to the empty drawable first, then fills stars 1 through rating. For
     * example, rating 3 fills stars 1 to 3 and leaves 4 and 5 empty. Any value outside 1 to 5,
     * including 0, matches no case and leaves every star empty.
     */
    private void setStars(int rating)
    {


        this.star1.setBackgroundResource(R.drawable.empty_star_sm);
        this.star2.setBackgroundResource(R.drawable.empty_star_sm);
        this.star3.setBackgroundResource(R.drawable.empty_star_sm);
        this.star4.setBackgroundResource(R.drawable.empty_star_sm);
        this.star5.setBackgroundResource(R.drawable.empty_star_sm);

        switch(rating)
        {
            case 5:

                this.star1.setBackgroundResource(R.drawable.star_sm);
                this.star2.setBackgroundResource(R.drawable.star_sm);
                this.star3.setBackgroundResource(R.drawable.star_sm);
                this.star4.setBackgroundResource(R.drawable.star_sm);
                this.star5.setBackgroundResource(R.drawable.star_sm);
                break;

            case 4:

                this.star1.setBackgroundResource(R.drawable.star_sm);
                this.star2.setBackgroundResource(R.drawable.star_sm);
                this.star3.setBackgroundResource(R.drawable.star_sm);
                this.star4.setBackgroundResource(R.drawable.star_sm);
                break;

            case 3:

                this.star1.setBackgroundResource(R.drawable.star_sm);
                this.star2.setBackgroundResource(R.drawable.star_sm);
                this.star3.setBackgroundResource(R.drawable.star_sm);
                break;

            case 2:

                this.star1.setBackgroundResource(R.drawable.star_sm);
                this.star2.setBackgroundResource(R.drawable.star_sm);
                break;

            case 1:

                this.star1.setBackgroundResource(R.drawable.star_sm);
                break;
        }
    }
}
