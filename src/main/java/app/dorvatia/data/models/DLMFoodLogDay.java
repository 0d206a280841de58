/*
 * Models one calendar day of a food log that holds at most one meal in each of four slots:
 * breakfast, lunch, dinner and snack. The day is the parent row of an expandable list, and its
 * children come from getChildList. groupFoodLogs creates one day for every date key in a range,
 * files each meal into its day by eaten-on key, and returns the days sorted by date. A day
 * converts to JSON with a key for the day and one per slot. Parcel transport writes that JSON text
 * as a single string and rebuilds the day through fillFromJson.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMDate;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.logging.UULog;

@SuppressWarnings("unused")
public class DLMFoodLogDay implements UUJsonConvertible, Parent<DLMFoodLogMeal>, Parcelable
{
	private static final String BREAKFAST_JSON_KEY  = "breakfast";
	private static final String LUNCH_JSON_KEY      = "lunch";
	private static final String DINNER_JSON_KEY     = "dinner";
	private static final String SNACK_JSON_KEY      = "snack";
	private static final String DAY_JSON_KEY        = "day";

	public static final int   PROTEIN_AMOUNT = 3;
	public static final int   FRUITS_AMOUNT  = 2;
	public static final int   VEGGIES_AMOUNT = 3;
	public static final int   GRAINS_AMOUNT  = 3;
	public static final int   WATER_AMOUNT   = 6;
	public static final int   MOVE_AMOUNT    = 30;
	public static final String WATER_AMOUNT_RANGE = "6-8";

	/**
	 * Date key string produced by DLMDate.buildYearMonthDayStrings and matched against
	 * DLMFoodLogMeal.getEatenOn. It is also parsed with DLMDate.parseYearMonthDay for sorting.
	 */
	private String           day;
	private DLMFoodLogMeal breakfast;
	private DLMFoodLogMeal lunch;
	private DLMFoodLogMeal dinner;
	private DLMFoodLogMeal snack;

	public String getDay()
	{
		return day;
	}

	public DLMFoodLogDay() {
	}

	public DLMFoodLogDay( String day )
	{
		this.day = day;
	}

	/**
	 * Puts the meal into the slot its type selects and replaces any meal already there, so with
	 * two breakfasts on one day the later call wins. A meal that reports none of the four types is
	 * dropped without notice, and a null meal throws NullPointerException.
	 */
	public void addMeal( DLMFoodLogMeal meal )
	{
		if ( meal.isBreakfast() )
		{
			breakfast = meal;
		}
		else if ( meal.isLunch() )
		{
			lunch = meal;
		}
		else if ( meal.isDinner() )
		{
			dinner = meal;
		}
		else if ( meal.isSnack() )
		{
			snack = meal;
		}
	}

	/**
	 * Clears the slot chosen by the meal's type without checking that the stored meal is the same
	 * object, so passing any lunch empties the lunch slot.
	 */
	public void removeMeal( DLMFoodLogMeal meal )
	{
		if ( meal.isBreakfast() )
		{
			breakfast = null;
		}
		else if ( meal.isLunch() )
		{
			lunch = null;
		}
		else if ( meal.isDinner() )
		{
			dinner = null;
		}
		else if ( meal.isSnack() )
		{
			snack = null;
		}
	}

	/**
	 * Every field is reassigned, so a slot missing from the JSON replaces any meal held before
	 * with whatever safeGetObject returns for it. The context argument is not read here, which is
	 * why the parcel constructor can pass null.
	 */
	@Override
	public void fillFromJson( Context context, JSONObject json )
	{
		day = UUJson.safeGetString( json, DAY_JSON_KEY );
		breakfast = UUJson.safeGetObject( DLMFoodLogMeal.class, json, BREAKFAST_JSON_KEY );
		lunch = UUJson.safeGetObject( DLMFoodLogMeal.class, json, LUNCH_JSON_KEY );
		dinner = UUJson.safeGetObject( DLMFoodLogMeal.class, json, DINNER_JSON_KEY );
		snack = UUJson.safeGetObject( DLMFoodLogMeal.class, json, SNACK_JSON_KEY );
	}

	@Override
	public JSONObject toJsonObject()
	{
		JSONObject json = new JSONObject();
		UUJson.safePut( json, DAY_JSON_KEY, getDay() );
		UUJson.safePut( json, BREAKFAST_JSON_KEY, breakfast );
		UUJson.safePut( json, LUNCH_JSON_KEY, lunch );
		UUJson.safePut( json, DINNER_JSON_KEY, dinner );
		UUJson.safePut( json, SNACK_JSON_KEY, snack );
		return json;
	}

	/**
	 * Creates an empty day for every key in the range first, so days without meals still appear in
	 * the result. Each meal is then looked up by its eaten-on key. For example, a three-day range
	 * with meals only on the first and third days gives three days, and the middle one shows four
	 * placeholder children. A meal dated outside the range is only logged, and a second meal for
	 * the same slot and day overwrites the first through addMeal.
	 */
	public static ArrayList<DLMFoodLogDay> groupFoodLogs( long startDate, long endDate, ArrayList<DLMFoodLogMeal> foodLogMeals )
	{
		HashMap<String, DLMFoodLogDay> dayMap = new HashMap<>();
		for (String dayKey : DLMDate.buildYearMonthDayStrings( startDate, endDate ))
		{
			UULog.debug( DLMFoodLogDay.class, "groupFoodLogs", "Adding day key: " + dayKey );
			dayMap.put( dayKey, new DLMFoodLogDay( dayKey ) );
		}

		for (DLMFoodLogMeal meal : foodLogMeals)
		{
			DLMFoodLogDay day = null;
			String dayKey = meal.getEatenOn();
			if ( dayMap.containsKey( dayKey ) )
			{
				day = dayMap.get( dayKey );
			}
			if ( day == null )
			{
				UULog.warn( DLMFoodLogDay.class, "groupFoodLogs", " **** WARNING!!! Got date that is not within range: " + dayKey );
			}
			else
			{
				long date = DLMDate.parseYearMonthDay( meal.getEatenOn() );
				if ( !meal.isOpenEntry() && date != 0 )
				{
					// only meals that are not open entries and have a parsable date are added
					day.addMeal( meal );
				}
			}
		}

		ArrayList<DLMFoodLogDay> results = new ArrayList<>();
		results.addAll( dayMap.values() );
		// Sorts by parsed day in ascending order, because HashMap.values has no defined order.
		// Days that parse to equal values keep whatever order the map produced.
		Collections.sort( results, new Comparator<DLMFoodLogDay>()
		{
			@Override
			public int compare( DLMFoodLogDay log1, DLMFoodLogDay log2 )
			{
				long date1 = DLMDate.parseYearMonthDay( log1.getDay() );
				long date2 = DLMDate.parseYearMonthDay( log2.getDay() );
				// Compares explicitly instead of subtracting, because the difference of two long
				// values may not fit the int return value.
				if ( date1 > date2 )
				{
					return 1;
				}
				else if ( date1 < date2 )
				{
					return -1;
				}
				else
				{
					return 0;
				}
			}
		} );
		return results;
	}

	@Override
	public String toString()
	{
		// Falls back to Object.toString when building the JSON throws, so toString does not pass
		// the exception on.
		try
		{
			return toJsonObject().toString();
		}
		catch (Exception e)
		{
			return super.toString();
		}
	}

	/**
	 * Always returns exactly four children, in the fixed order breakfast, lunch, dinner, snack,
	 * with an empty placeholder meal for the day's key wherever a slot is null. A new list is
	 * built on every call, so placeholders are never stored in the slots and changes to the list
	 * do not reach the day.
	 */
	@Override
	public List<DLMFoodLogMeal> getChildList()
	{
		ArrayList<DLMFoodLogMeal> meals = new ArrayList<>();
		if ( breakfast != null )
		{
			meals.add( breakfast );
		}
		else
		{
			meals.add( DLMFoodLogMeal.emptyBreakfast( day ) );
		}

		if ( lunch != null )
		{
			meals.add( lunch );
		}
		else
		{
			meals.add( DLMFoodLogMeal.emptyLunch( day ) );
		}

		if ( dinner != null )
		{
			meals.add( dinner );
		}
		else
		{
			meals.add( DLMFoodLogMeal.emptyDinner( day ) );
		}
		if ( snack != null )
		{
			meals.add( snack );
		}
		else
		{
			meals.add( DLMFoodLogMeal.emptySnack( day ) );
		}
		return meals;
	}

	/**
	 * Each day starts expanded in the list, showing its four meal rows.
	 */
	@Override
	public boolean isInitiallyExpanded()
	{
		return true;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The whole day, meals included, travels as one JSON string. The private Parcel
		// constructor reads exactly that one string back, so both sides must stay in step.
		dest.writeString( UUJson.toJsonString( this ) );
	}

	public static final Creator<DLMFoodLogDay> CREATOR = new Creator<DLMFoodLogDay>()
	{
		public DLMFoodLogDay createFromParcel( Parcel in )
		{
			return new DLMFoodLogDay( in );
		}

		public DLMFoodLogDay[] newArray( int size )
		{
			return new DLMFoodLogDay[size];
		}
	};

	private DLMFoodLogDay( Parcel in )
	{
		fillFromJson( null, UUJson.toJsonObject( in.readString() ) );
	}

	/**
	 * Adds calories times serving count over every item of the four children, and placeholder
	 * meals with a null item list add nothing. The int compound assignment drops fractions at each
	 * step. For example, 100 calories at 1.5 servings plus 200 at 1 gives 350, while 95 calories
	 * at 0.5 servings adds 47.
	 */
	public int calculateTotalCalories()
	{
		int totalCalories = 0;

		// getChildList always yields four entries here, and each call inside the loop builds a
		// fresh list with fresh placeholders.
		int groupItemsCount = getChildList().size();
		if ( groupItemsCount > 0 )
		{
			DLMFoodLogMeal foodLogMeal;
			ArrayList<DLMFoodLogItem> foodLogItems;

			for (int i = 0; i < groupItemsCount; i++)
			{
				foodLogMeal = getChildList().get( i );
				foodLogItems = foodLogMeal.getItems();
				if ( foodLogItems != null )
				{
					for (DLMFoodLogItem foodLogItem : foodLogItems)
					{
						totalCalories += ( foodLogItem.getCalories() * foodLogItem.getServingCount() );
					}
				}
			}
		}

		return totalCalories;
	}
}
