/*
 * Lets the user enter a weight in pounds and pick the day it applies to, then stores it through
 * DLMFitnessManager and closes with RESULT_OK. Tapping the date row shows the picker frame.
 * onClick handles the picker's OK and cancel buttons, and keeps a picked day only if it is today
 * or earlier, copying it into the year, month and day fields. The toolbar's right text triggers
 * logWeight, which builds the timestamp from those fields, parses and converts the weight, inserts
 * it and starts the weight read-and-upload job before finishing.
 */
package app.dorvatia.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.dorvatia.R;
import app.dorvatia.data.DLMFitnessManager;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.ui.UUAlert;

public class LogWeightActivity extends DLMToolbarActivity implements View.OnClickListener
{
	private Toolbar toolbar;
	private FrameLayout pickerFrame;
	private DatePicker datePicker;
	private TextView dateText;
	private EditText weightET;

	/**
	 * Timestamp to log under; it starts as the moment the screen opened and is replaced in
	 * logWeight only when a date has been picked.
	 */
	private long start;
	private int weight;
	/**
	 * Picked date parts, with the month zero-based as DatePicker reports it; all stay 0 until the
	 * OK button accepts a date.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Never assigned in this class, so they stay 0 and a picked date is logged at local midnight.
	 */
	private int hour;
	private int minute;
	/**
	 * Created on the first successful parse in logWeight and reused on later calls.
	 */
	private DLMFitnessManager fitnessManager;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_log_weight);
		initToolbar();
		setTitleText("Log Weight");

		toolbar = findViewById(R.id.toolbar);
		toolbar.findViewById(R.id.right_text).setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View view)
			{
				logWeight();
			}
		});

		pickerFrame = findViewById(R.id.pickerFrame);
		datePicker = findViewById(R.id.datePicker);
		weightET = findViewById(R.id.weightET);
		dateText = findViewById(R.id.dateText);
		TextView dateHeading = findViewById(R.id.dateHeading);

		start = UUDate.now();
		weight = 0;
		
		weightET.setTypeface(DLMFont.openSansLight(this));
		dateText.setTypeface(DLMFont.openSansLight(this));
		dateHeading.setTypeface(DLMFont.openSansLight(this));
		
		((TextView)findViewById(R.id.logWeightHeading)).setTypeface(DLMFont.openSansLight(this));
		((TextView)findViewById(R.id.lbsText)).setTypeface(DLMFont.openSansLight(this));
		((TextView)findViewById(R.id.weightHeading)).setTypeface(DLMFont.openSansLight(this));

		// Tapping the date row only shows the picker; onClick's OK and cancel branches hide it
		// again.
		findViewById(R.id.dateFrame).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				pickerFrame.setVisibility(View.VISIBLE);
				datePicker.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override public void onClick(View view)
	{
		final int id = view.getId();

		if(id == R.id.okBtn)
		{
			final int pickedDay = datePicker.getDayOfMonth();
			final int pickedMonth = datePicker.getMonth();
			final int pickedYear = datePicker.getYear();

			// The picked parts become a Date in the device's zone, used both for the today test
			// and for formatting.
			TimeZone timeZone = TimeZone.getDefault();
			Date date = UUDate.fromYearMonthDay(pickedYear, pickedMonth, pickedDay, timeZone);

			final Long startTime = date.getTime();
			boolean isToday = UUDate.isToday(startTime, timeZone);

			// Anything before the start of today counts as past, so together with isToday every
			// day up to today is accepted and any later day is rejected.
			boolean isPastDate = startTime < Utils.startOfDay(System.currentTimeMillis());

			if(isToday || isPastDate)
			{
				day = pickedDay;
				month = pickedMonth;
				year = pickedYear;

				if(isToday)
				{
					dateText.setText(R.string.today);
				}
				else
				{
					final String dateString = UUDate.formatDate(startTime, "MM/dd/yyyy", timeZone);
					dateText.setText(dateString);
				}
			}
			else
			{
				// A future date leaves year, month and day as they were, so the previous choice,
				// or none, still applies.
				UUAlert.showMessageBox(this, R.string.error_log_weight_in_future, R.string.ok_caps, null);
			}

			// The picker closes after OK whether the date was accepted or rejected.
			pickerFrame.setVisibility(View.GONE);
		}
		else if(id == R.id.cancelBtn)
		{
			pickerFrame.setVisibility(View.GONE);
		}
	}

	public void logWeight()
	{
		// Calendar.set leaves seconds and milliseconds at their current values, so the stored time
		// carries the current second within the chosen minute.
		final Calendar date = Calendar.getInstance();
		date.set(year, month, day, hour, minute);

		final long mills = date.getTimeInMillis();

		// With no date picked every part is 0, which the lenient Calendar rolls into 1 BC and
		// gives negative millis, so start keeps the screen-opening time; any picked date gives
		// positive millis and replaces it.
		if(mills > 0)
		{
			start = date.getTimeInMillis();
		}

		try
		{
			// Input such as "150.6" parses and rounds to 151 before conversion; non-numeric or
			// blank text throws, and the method returns with the screen still open and nothing
			// stored.
			weight = (int) Math.round(Double.parseDouble(weightET.getText().toString()));
		}
		catch(NumberFormatException e)
		{
			return;
		}

		if(fitnessManager == null)
		{
			fitnessManager = new DLMFitnessManager(this);
		}

		// The rounded pound value is converted before storage, and the result is kept as an int.
		weight = Utils.poundsToKilograms(weight);

		fitnessManager.insertWeightLog(start, weight);
		// The weight job, queued after the insert on the same client, brings the weight into the
		// local table the trends read; its throttle is cleared for it.
		DLMPrefs.setLastGoogleFitQueryTime(0);
		fitnessManager.readAndUploadWeight();

		setResult(RESULT_OK);
		finish();
	}
}
