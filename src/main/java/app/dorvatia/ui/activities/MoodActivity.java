/*
 * Lets the user tag a meal with one of nine moods and returns the meal with that mood to the
 * caller. onCreate reads the meal from the intent, loads mood names from the moods string array,
 * binds each text and frame pair by index, clears all highlights and then highlights the meal's
 * saved feeling if it has one. Tapping a frame highlights its text and records its mood in
 * current_mood. Either header button calls finishActivity, which writes current_mood into the meal
 * and sends it back with ACTION_SAVED under RESULT_OK.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.utils.DLMFont;

import uu.toolbox.core.UUString;

public class MoodActivity extends DLMToolbarActivity
{
	public static final int ACTION_SKIPPED = 1;
	public static final int ACTION_SAVED = 2;
	private static final int MOOD_REQUEST_CODE = 1001;

	/**
	 * The text and frame arrays, the pairs table and the moods resource are matched by index, so
	 * the resource needs at least nine names in the same order as the pairs.
	 */
	private final int moodCount = 9;
	private final TextView[] tvs = new TextView[moodCount];
	private final View[] frames = new View[moodCount];
	private DLMFoodLogMeal meal;
	private String current_mood = "";
	private Button skipHeaderButton;
	private Button saveHeaderButton;
	private String[] moods;
	private final String mood = "";

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mood);

		initToolbar();

		Intent intent = getIntent();
		if (intent != null)
		{
			if (intent.hasExtra(DLMConstants.MEAL_EXTRA))
			{
				meal = intent.getParcelableExtra(DLMConstants.MEAL_EXTRA);
			}
		}

		// Mood names must be loaded before initMoodItems, which hands moods[i] to each click
		// listener.
		moods = getResources().getStringArray(R.array.moods);

		initMoodItems();

		saveHeaderButton = toolbar.findViewById(R.id.save_header_button);
		saveHeaderButton.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
		saveHeaderButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishActivity();
			}
		});
		skipHeaderButton = toolbar.findViewById(R.id.skip_header_button);
		skipHeaderButton.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
		skipHeaderButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishActivity();
			}
		});

		setTitleText(getString(R.string.mood_prefix));

		((TextView)findViewById(R.id.heading)).setTypeface(DLMFont.openSansLight(this));
		// Runs after initMoodItems because it walks tvs, whose entries are filled there.
		unsetMoodIndicators();
		if(meal != null)
		{
			if(meal.getFeeling() != null)
			{
				setMood(meal.getFeeling());
			}
		}
	}

	public void setMood(String moodStr)
	{
		// current_mood is cleared first, so an unmatched string leaves it null, and finishActivity
		// then keeps the meal's feeling unchanged.
		current_mood = null;
		unsetMoodIndicators();
		int mood = -1;
		// A linear search for the first exact match; its index also picks the text view to
		// highlight.
		for(int i = 0; i < moods.length; i++)
		{
			if(UUString.areEqual(moods[i], moodStr))
			{
				mood = i;
				break;
			}
		}
		// Unknown mood: leave every indicator unset
		if(mood < 0)
		{
			return;
		}
		tvs[mood].setTextColor(ContextCompat.getColor(this, R.color.dlmPink));
		tvs[mood].setTypeface(DLMFont.openSansSemiBold(this));
		current_mood = moods[mood];
	}

	public void initMoodItems()
	{
		final int pairs[][] = {{R.id.happy_text, R.id.frame1}, {R.id.satisfied_text, R.id.frame2}, {R.id.proud_text, R.id.frame3},
				{R.id.neutral_text, R.id.frame4}, {R.id.discouraged_text, R.id.frame5}, {R.id.tired_text, R.id.frame6},
				{R.id.stuffed_text, R.id.frame7}, {R.id.sad_text, R.id.frame8}, {R.id.hangry_text, R.id.frame9}};

		for (int i = 0; i < moodCount; i++)
		{
			final int pair[] = pairs[i];

			tvs[i] = findViewById(pair[0]);
			frames[i] = findViewById(pair[1]);
			setupFrameClickListener(frames[i], tvs[i], moods[i]);
		}
	}

	private void setupFrameClickListener(View view, TextView textView, String mood)
	{
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clearing every highlight first means only one mood shows as selected; the mood
				// name captured when the listener was built becomes current_mood.
				unsetMoodIndicators();
				textView.setTextColor(ContextCompat.getColor(MoodActivity.this, R.color.dlmPink));
				textView.setTypeface(DLMFont.openSansSemiBold(MoodActivity.this));
				current_mood = mood;
			}
		});
	}

	public void unsetMoodIndicators()
	{
		for(TextView tv : tvs)
		{
			tv.setTextColor(ContextCompat.getColor(this, R.color.darkText));
			tv.setTypeface(DLMFont.openSansLight(this));
		}
	}

	private void finishActivity()
	{
		// Null only after setMood found no match; in that case the meal keeps the feeling it
		// already had.
		if(current_mood != null)
		{
			meal.setFeeling(current_mood);
		}
		Intent intent = new Intent();
		// The meal goes back parcelled in the result intent, so the caller reads the updated copy
		// rather than its own object.
		intent.putExtra(DLMConstants.ACTION_EXTRA, ACTION_SAVED);
		intent.putExtra(DLMConstants.MEAL_EXTRA, meal);
		setResult(RESULT_OK, intent);
		finish();
	}
}
