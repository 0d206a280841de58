/*
 * Records one fitness session. The activity name comes from the launching intent's "activity"
 * extra and selects the header text and icon. The user picks a date and start time in a shared
 * picker frame, and a duration from three presets or a free-entry field. Picker state lives in
 * day, month, year, hour and minute; the duration choice lives in activityDuration and
 * otherWasUsed. Tapping the toolbar's right text runs logFitActivity, which builds an entry with a
 * start time, a duration in milliseconds and an estimated calorie count, uploads it, stores it
 * locally and finishes with RESULT_OK.
 */
package app.dorvatia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.DLMFitActivityLookup;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.server.DLMServer;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUString;
import uu.toolbox.ui.UUAlert;

public class LogFitDetailsActivity extends DLMToolbarActivity implements View.OnClickListener{

        private FrameLayout pickerFrame;
        private TimePicker timePicker;
        private DatePicker datePicker;
        /**
         * month is zero-based as DatePicker gives it; day, month and year stay 0 until a date of
         * today or earlier is confirmed, and hour and minute are written by setTimeText.
         */
        private int day, month, year, hour, minute;
        private long start;
        private TextView timeText, dateText;
        private TextView thirtyMin, sixtyMin, ninetyMin;
        private EditText other;
        /**
         * Set by every text change in the free-entry field, including the clears done by the
         * preset buttons, which is why those buttons reset it to false afterwards.
         */
        private boolean otherWasUsed;
        private String currentActivity;

        /**
         * Duration in minutes; stays 0 until a preset is tapped or a positive number typed into
         * the free-entry field is applied in logFitActivity.
         */
        private long activityDuration = 0;

        /**
         * These names must match the activity extra exactly, because setActivityIcon and
         * calculateCalories switch on them; an unmatched name keeps the layout's icon and yields 0
         * calories.
         */
        private final String YOGA = "Yoga";
        private final String BICYCLING = "Bicycling";
        private final String SWIMMING = "Swimming";
        private final String HIKING = "Hiking";
        private final String DANCING = "Dancing";
        private final String WALKING = "Walking";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.log_fit_details);

                initToolbar();

                setTitleText(getString(R.string.log_activity_single_line));

                final TextView header = findViewById(R.id.header);
                header.setTypeface(DLMFont.openSansLight(
                        getApplicationContext()));

                Intent previousIntent = getIntent();

                // Defaults to an empty string so the lookup below and calculateCalories receive a
                // non-null value when the intent has no extra.
                currentActivity = "";

                if (previousIntent != null && previousIntent.hasExtra("activity")) {
                        currentActivity = previousIntent.getStringExtra("activity");
                        setActivityIcon(currentActivity);
                }

                // The lookup returns -1 for a name it does not know, which falls back to the
                // UNKNOWN entry's display text.
                int location = DLMFitActivityLookup.stringResourceForDbName(currentActivity);

                if (location != -1) {
                        ((TextView) findViewById(R.id.header)).setText(location);
                } else {
                        ((TextView) findViewById(R.id.header)).setText(DLMFitActivityLookup.UNKNOWN.getDisplayResourceId());
                }

                final Toolbar toolbar = findViewById(R.id.toolbar);
                View text = toolbar.findViewById(R.id.right_text);
                text.setOnClickListener((l) -> logFitActivity());

                pickerFrame = (FrameLayout) findViewById(R.id.pickerFrame);
                timePicker = (TimePicker) findViewById(R.id.timePicker);
                datePicker = (DatePicker) findViewById(R.id.datePicker);

                timeText = (TextView) findViewById(R.id.timeText);
                dateText = (TextView) findViewById(R.id.dateText);

                // setTimeText reads the picker's current hour and minute, so the time label starts
                // at the picker's initial time.
                start = UUDate.now();
                setTimeText();

                // Date and time share one frame; showing one picker and hiding the other lets
                // onClick tell which one was being edited from the time picker's visibility.
                findViewById(R.id.dateFrame).setOnClickListener(v -> {
                        pickerFrame.setVisibility(View.VISIBLE);
                        timePicker.setVisibility(View.GONE);
                        datePicker.setVisibility(View.VISIBLE);
                });

                findViewById(R.id.timeFrame).setOnClickListener(v -> {
                        pickerFrame.setVisibility(View.VISIBLE);
                        timePicker.setVisibility(View.VISIBLE);
                        datePicker.setVisibility(View.GONE);
                });

                thirtyMin = (TextView) findViewById(R.id.thirtymin);
                sixtyMin = (TextView) findViewById(R.id.sixtymin);
                ninetyMin = (TextView) findViewById(R.id.ninetymin);
                other = (EditText) findViewById(R.id.otherET);


                thirtyMin.setText(getString(R.string.minutes_format, String.valueOf(30)));
                sixtyMin.setText(getString(R.string.minutes_format, String.valueOf(60)));
                ninetyMin.setText(getString(R.string.minutes_format, String.valueOf(90)));

                // Tapping a preset clears the free-entry field, then highlights itself. The
                // setText("") call fires the text watcher, which sets otherWasUsed to true, so
                // otherWasUsed = false has to come last or the cleared field would still count as
                // used.
                thirtyMin.setOnClickListener((l) -> {
                        hideKeyboard();
                        other.clearFocus();
                        other.setText("");
                        resetTVs();
                        thirtyMin.setTextColor(ContextCompat.getColor(this, R.color.white));
                        thirtyMin.setBackground(ContextCompat.getDrawable(this, R.drawable.pink_selected));
                        activityDuration = 30;
                        otherWasUsed = false;
                });

                sixtyMin.setOnClickListener((l) -> {
                        hideKeyboard();
                        other.clearFocus();
                        other.setText("");
                        resetTVs();
                        sixtyMin.setTextColor(ContextCompat.getColor(this, R.color.white));
                        sixtyMin.setBackground(ContextCompat.getDrawable(this, R.drawable.pink_selected));
                        activityDuration = 60;
                        otherWasUsed = false;
                });

                ninetyMin.setOnClickListener((l) -> {
                        hideKeyboard();
                        other.clearFocus();
                        other.setText("");
                        resetTVs();
                        ninetyMin.setTextColor(ContextCompat.getColor(this, R.color.white));
                        ninetyMin.setBackground(ContextCompat.getDrawable(this, R.drawable.pink_selected));
                        activityDuration = 90;
                        otherWasUsed = false;
                });

                // Gaining focus only changes the highlight; activityDuration is not touched until
                // typed text is parsed in logFitActivity.
                other.setOnFocusChangeListener((view, hasFocus) -> {
                        if (hasFocus) {
                                resetTVs();
                                other.setTextColor(ContextCompat.getColor(this, R.color.white));
                                other.setBackground(ContextCompat.getDrawable(this, R.drawable.pink_selected));
                        }
                });

                other.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                otherWasUsed = true;
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                                // Keeps the cursor at the end of the text after each change.
                                String text = other.getText().toString();
                                if (UUString.isNotEmpty(text)) {
                                        other.setSelection(text.length());
                                }
                        }
                });
        }

        /**
         * Hides the soft keyboard from whichever view holds focus; nothing happens when no view is
         * focused.
         */
        private void hideKeyboard() {
                View view = this.getCurrentFocus();
                if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
        }

        public void setActivityIcon(String item) {
                ImageView v = (ImageView) findViewById(R.id.activityIcon);
                switch (item) {
                        case BICYCLING:
                                v.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_bicycling));
                                break;
                        case DANCING:
                                v.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_dancing));
                                break;
                        case HIKING:
                                v.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.group_2));
                                break;
                        case SWIMMING:
                                v.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_swimming));
                                break;
                        case YOGA:
                                v.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_yoga));
                                break;
                        case WALKING:
                                v.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_walking));
                                break;
                }
        }

        @Override
        public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.okBtn) {
                        // A time confirmation just copies the picker into hour and minute and
                        // refreshes the label.
                        if (timePicker.getVisibility() == View.VISIBLE) { // we were choosing a time
                                setTimeText();
                        } else { // we were choosing a day
                                int pickedDay = datePicker.getDayOfMonth();
                                int pickedMonth = datePicker.getMonth();
                                int pickedYear = datePicker.getYear();
                                Date now = new Date();
                                // The picked date keeps the current time of day so it can be
                                // compared with now: a later day lands after now and is rejected,
                                // while today passes through isToday even though its time equals
                                // now.
                                Calendar calendarInput = Calendar.getInstance();
                                calendarInput.setTime(now);
                                calendarInput.set(Calendar.YEAR, pickedYear);
                                calendarInput.set(Calendar.MONTH, pickedMonth);
                                calendarInput.set(Calendar.DAY_OF_MONTH, pickedDay);
                                if (!UUDate.isToday(calendarInput.getTimeInMillis(), TimeZone.getDefault()) &&
                                        (calendarInput.getTimeInMillis() >= UUDate.now())) {
                                        // On rejection day, month, year and the label keep their
                                        // previous values, and the frame still closes below.
                                        UUAlert.showMessageBox(this,
                                                "You can't log an activity in the future!","OK", null);
                                } else {
                                        day = pickedDay;
                                        month = pickedMonth;
                                        year = pickedYear;
                                        // A confirmed today shows the today string; logFitActivity
                                        // compares the label with that same string to decide
                                        // whether to use the current time.
                                        if (UUDate.isToday(calendarInput.getTimeInMillis(), TimeZone.getDefault())) {
                                                dateText.setText(getString(R.string.today));
                                        } else {
                                                // DatePicker months are zero-based
                                                String date = String.format(Locale.getDefault(), "%d/%d/%d", month + 1, day, year);
                                                dateText.setText(date);


                                        }
                                }

                        }
                        pickerFrame.setVisibility(View.GONE);
                } else if (id == R.id.cancelBtn) {
                        pickerFrame.setVisibility(View.GONE);
                }
        }

        private void logFitActivity() {
                DLMActivityLogEntry entry = new DLMActivityLogEntry();
                entry.setName(currentActivity);
                Calendar calendar = Calendar.getInstance();
                // Calendar.set leaves seconds and milliseconds at the values of the current moment
                // taken by getInstance.
                calendar.set(year, month, day, hour, minute);
                start = calendar.getTimeInMillis();
                // The picked date and time are replaced by the current moment when the label reads
                // today, or when hour and minute are both 0, for example a picked time of
                // midnight.
                if (dateText.getText().toString().equals(getString(R.string.today))) {
                        start = UUDate.now();
                }
                if (minute == 0 && hour == 0) {
                        start = UUDate.now();
                }

                // A typed value replaces the preset only when it parses to a positive integer;
                // blank, non-numeric or non-positive text leaves the last preset, or 0, in place.
                if (otherWasUsed) {

                        if (UUString.isNotEmpty(other.getText().toString())) {
                                int otherM;
                                try {
                                        otherM = Integer.parseInt(other.getText().toString());
                                } catch (NumberFormatException e) {
                                        otherM = 0;
                                }
                                if (otherM > 0) {
                                        activityDuration = otherM;
                                }
                        }

                }

                // Minutes become milliseconds: 30 minutes gives 30 × 60 × 1000 = 1,800,000.
                entry.setDuration((int) (activityDuration * 60 * 1000));
                entry.setRecordedAt(start);
                entry.setLocal(true);
                // Calories use the final duration, so 45 typed minutes of walking give 0.75 × 149
                // = 111.75, rounded to 112.
                entry.setCalories(calculateCalories(activityDuration, currentActivity));

                // The callback does not check the error: the entry is added to the local database
                // and the screen finishes with RESULT_OK whatever the upload outcome.
                DLMServer.sharedInstance().uploadSingleActivityLog(this, entry, (error) -> {
                        DLMDatabase.sharedInstance().addObject(DLMActivityLogEntry.class, entry);
                        setResult(RESULT_OK);
                        finish();
                });
        }

        /**
         * Returns all four duration choices to the unselected look before one of them is
         * highlighted.
         */
        private void resetTVs() {
                thirtyMin.setTextColor(ContextCompat.getColor(this, R.color.pinkTextColor));
                sixtyMin.setTextColor(ContextCompat.getColor(this, R.color.pinkTextColor));
                ninetyMin.setTextColor(ContextCompat.getColor(this, R.color.pinkTextColor));
                other.setTextColor(ContextCompat.getColor(this, R.color.pinkTextColor));
                thirtyMin.setBackground(null);
                sixtyMin.setBackground(null);
                ninetyMin.setBackground(null);
                other.setBackground(null);
        }

        // input duration in minutes, returns estimated calories burned
        private long calculateCalories(long duration, String activity) {
                // Minutes are converted to hours as a float, then multiplied by a per-activity
                // hourly rate and rounded: 90 minutes of hiking gives 1.5 × 223 = 334.5, which
                // rounds to 335.
                float hours = duration / (float) 60;
                switch (activity) {
                        case BICYCLING:
                                return Math.round(hours * 198);
                        case DANCING:
                                return Math.round(hours * 149);
                        case HIKING:
                                return Math.round(hours * 223);
                        case SWIMMING:
                                return Math.round(hours * 223);
                        case YOGA:
                                return Math.round(hours * 149);
                        case WALKING:
                                return Math.round(hours * 149);
                }
                // Any other name, including the empty default, is estimated at 0 calories.
                return 0;
        }

        /**
         * Stores the picker's 24-hour hour and minute, then builds the label from
         * Utils.hourFormatted for the hour, the minute padded to two digits (7 becomes 07) and a
         * pm suffix when Utils.isPM(hour) is true.
         */
        private void setTimeText(){
                hour = timePicker.getHour();
                minute = timePicker.getMinute();
                String time;

                String am = "am";
                String pm = "pm";

                am = Utils.isPM(hour) ? pm : am;
                String template = "%d:%02d %s";
                time = String.format(Locale.getDefault(), template, Utils.hourFormatted(hour), minute, am);
                timeText.setText(time);
        }
}
