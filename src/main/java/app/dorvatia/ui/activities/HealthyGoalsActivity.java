/*
 * Lets the signed-in user edit daily step and duration goals while showing the calorie goal
 * read-only. onCreate sets up the toolbar, fonts and fields, fills the fields from the stored
 * user, then attaches text watchers. The watchers only raise the two changed flags, and the save
 * button reads those flags to decide which fields to parse. Accepted values are written into the
 * user object, which is then sent to the server; the screen closes only when that call reports no
 * error.
 */
package app.dorvatia.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMServer;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

import java.util.Locale;

import uu.toolbox.ui.UUActivity;

public class HealthyGoalsActivity extends DLMToolbarActivity {

    /**
     * Both fields are assigned in onCreate before the watchers are attached and before the save
     * button can be tapped, so the handlers only ever reach them once they are set.
     */
    private EditText stepsEditText;
    private EditText durationEditText;
    /**
     * Raised by the text watchers on any edit and never cleared; the save handler only parses a
     * field whose flag is set, so an untouched field keeps the goal already in the user.
     */
    private boolean stepsChanged;
    private boolean durationChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_goals);

        initToolbar();

        final ImageButton leftButton = toolbar.findViewById(R.id.left_button);
        leftButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener((l) ->
            finish());

        final TextView rightButton = toolbar.findViewById(R.id.right_text_button);
        rightButton.setText(R.string.save);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener((l) -> {
            // The user is read at save time, not kept from onCreate; when it is null no goal is
            // set, but the update call below still receives it.
            DLMUser user = DLMPrefs.currentUser();
            if (durationChanged) {
                final String durationText = durationEditText.getText().toString();
                // The analytic action is recorded as soon as the field was edited, before the text
                // is checked, so a blank, non-numeric or non-positive entry still counts once.
                DLMDatabase.sharedInstance().addAnalyticAction("edited goal");
                if (!"".equals(durationText)) {
                    try {
                        // Double.parseDouble accepts decimals, so "30" gives 30.0 and "2.5" gives
                        // 2.5; zero and negative results fail the check below and leave the goal
                        // unchanged.
                        double duration = Double.parseDouble(durationText);
                        if (user != null && duration > 0) {
                            user.setDurationGoal(duration);
                        }
                    } catch (NumberFormatException e) {
                        // Not a number, so the old goal stays.
                    }
                }
            }

            if (stepsChanged) {
                final String stepsText = stepsEditText.getText().toString();
                DLMDatabase.sharedInstance().addAnalyticAction("edited goal");
                if (!"".equals(stepsText) ) {
                    try {
                        double steps = Double.parseDouble(stepsText);

                        if (user != null && steps > 0 ) {
                            user.setStepsGoal(steps);
                        }
                    } catch (NumberFormatException e) {
                        // Not a number, so the old goal stays.
                    }
                }
            }

            // Sent on every save, whether or not a goal changed. The screen closes once the
            // server has saved; on an error it shows the error and stays open.
            DLMServer.sharedInstance().updateCurrentUser(getApplicationContext(), user, (error, updatedUser) -> {
                if (error != null) {
                    UUActivity.showToast(this, error.getMessageForUser(this), Toast.LENGTH_SHORT);
                    return;
                }
                finish();
            });
        });

        TextView header = findViewById(R.id.header);
        header.setTypeface(DLMFont.openSansLight(getApplicationContext()));

        setTitleText(getString(R.string.more_item_healthy_living_goals));

        final TextView caloriesPerDayTextView = findViewById(R.id.calories_per_day);
        stepsEditText = findViewById(R.id.steps_per_day);
        durationEditText = findViewById(R.id.duration_per_day);

        caloriesPerDayTextView.setTypeface(DLMFont.openSansLight(this));
        stepsEditText.setTypeface(DLMFont.openSansLight(this));
        durationEditText.setTypeface(DLMFont.openSansLight(this));

        TextView headerTextView;

        headerTextView = findViewById(R.id.steps_edit_heading);
        headerTextView.setTypeface(DLMFont.openSansRegular(this));

        headerTextView = findViewById(R.id.calories_edit_heading);
        headerTextView.setTypeface(DLMFont.openSansRegular(this));

        headerTextView = findViewById(R.id.duration_edit_heading);
        headerTextView.setTypeface(DLMFont.openSansRegular(this));

        TextView subTextView = findViewById(R.id.steps_sub_text);
        subTextView.setTypeface(DLMFont.openSansLight(this));

        DLMUser user = DLMPrefs.currentUser();
        if (user != null) {
            // %.0f rounds to a whole number with no decimals, so a goal of 7500.0 shows as 7500
            // and 12.6 as 13.
            caloriesPerDayTextView.setText(String.format(Locale.getDefault(), "%.0f", user.getCaloriesGoal()));
            stepsEditText.setText(String.format(Locale.getDefault(), "%.0f", user.getStepsGoal()));
            durationEditText.setText(String.format(Locale.getDefault(), "%.0f", user.getDurationGoal()));
        }

        // The watchers are attached only after the fields are filled above, so the initial setText
        // calls do not raise the changed flags; attaching them earlier would mark both fields as
        // edited before the user touches them.
        stepsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                stepsChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        durationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                durationChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
