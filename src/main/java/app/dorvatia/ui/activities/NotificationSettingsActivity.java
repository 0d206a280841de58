/*
 * Lets the user toggle two notification preferences, healthy-living goals and eso, each stored
 * through DLMPrefs and drawn as a checked or unchecked image button. Each tap flips the stored
 * boolean and then redraws both buttons from the preferences, so the images follow the stored
 * values rather than a local copy. The header text and back button are wired here from the layout.
 */
package app.dorvatia.ui.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

public class NotificationSettingsActivity extends DLMToolbarActivity {

    //Buttons
    private ImageButton goalsButton;
    private ImageButton esoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Custom Toolbar
        setContentView(R.layout.activity_notification_settings);

        Button backButton = (Button) findViewById(R.id.back_btn);

        TextView headerText = ((TextView) findViewById(R.id.header_text));
        headerText.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        headerText.setText(getString(R.string.notification_settings));
        // The back button only finishes the activity; no settings need saving, because each tap
        // writes straight to DLMPrefs.
        backButton.setOnClickListener((v -> finish()));

        //setup the copy.
        TextView goalsNotificationsLabel = (TextView) findViewById(R.id.healthy_living_goals);
        TextView esoNotificationsLabel = (TextView) findViewById(R.id.acheive_eso);

        goalsNotificationsLabel.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
        esoNotificationsLabel.setTypeface(DLMFont.openSansRegular(getApplicationContext()));

        //Setup the images
        goalsButton = (ImageButton) findViewById(R.id.goals_button);
        esoButton = (ImageButton) findViewById(R.id.eso_button);

        //Set the button states
        refreshCheckBoxes();


        //Set events for the button.
        goalsButton.setOnClickListener((v) -> {
            // Reads the current preference, negates it and writes it back, e.g. true becomes
            // false.
            DLMPrefs.setUserWantsHealthyGoalsNotifications(!DLMPrefs.userWantsHealthyGoalsNotifications());
            // Must run after the write so the image reflects the new stored value.
            refreshCheckBoxes();
        });

        esoButton.setOnClickListener((v) -> {
            DLMPrefs.setUserWantsEsoNotifications(!DLMPrefs.userWantsEsoNotifications());
            refreshCheckBoxes();

        });
    }

    //Update the checkbox button images.
    private void refreshCheckBoxes() {
        // Both buttons are redrawn on every call, even though a tap changes only one preference.
        setButtonImageForBoolean(goalsButton,DLMPrefs.userWantsHealthyGoalsNotifications());
        setButtonImageForBoolean(esoButton,DLMPrefs.userWantsEsoNotifications());
    }

    //Update the button image for the button
    private void setButtonImageForBoolean(ImageButton button,boolean enabled) {
        // True shows the checked drawable and false the unchecked one.
        if(enabled) {
            button.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.checked));
        }else {
            button.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unchecked));

        }
    }
}
