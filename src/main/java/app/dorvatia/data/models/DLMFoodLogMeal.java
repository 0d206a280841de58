/*
 * Holds one logged meal (its label, mood, eaten-on date, creation time, activity, notes and a list
 * of DLMFoodLogItem entries) and converts it to and from JSON, Android parcels and a SQLite row.
 * JSON is the central form: writeToParcel and the private Parcel constructor reuse toJsonObject
 * and fillFromJson by passing one JSON string, so any field that toJsonObject leaves out is also
 * lost across a parcel. The table holds only the scalar columns, and neither getContentValues nor
 * fillFromCursor touches items, so a meal loaded from a cursor needs its items attached afterwards
 * through setItems or addFoodLogItem. Meals come from the empty static creators, from a deep copy,
 * or from a recipe.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.R;
import app.dorvatia.core.DLMDate;
import app.dorvatia.core.DLMJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUFloat;
import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.core.UULong;
import uu.toolbox.core.UUString;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

public class DLMFoodLogMeal implements UUJsonConvertible, UUDataModel, Parcelable
{
    //region Keys
    private static final String ID_JSON_KEY = "id";
    private static final String MEAL_JSON_KEY = "meal";
    private static final String FEELING_JSON_KEY = "feeling";
    private static final String EATEN_ON_JSON_KEY = "eaten_on";
    private static final String ACTIVITY_JSON_KEY = "activity";
    private static final String NOTES_JSON_KEY = "notes";
    private static final String ITEMS_JSON_KEY = "items";
    //endregion

    public static final String TABLE_NAME = "dlm_food_log_meal";
    /**
     * SQLite column names used by getColumnMap, getContentValues and fillFromCursor; the feeling
     * field is stored under MOOD_COLUMN, and each string here is the literal column name, so
     * changing one changes the schema that getColumnMap reports and existing rows would no longer
     * be read back under it.
     */
    public static final String ID_COLUMN = "id";
    public static final String MEAL_COLUMN = "meal";
    public static final String MOOD_COLUMN = "mood";
    public static final String EATEN_ON_COLUMN = "eaten_on";
    public static final String EATEN_ON_TIME_COLUMN = "eaten_on_time";
    public static final String ACTIVITY_COLUMN = "ativity";
    public static final String NOTES_COLUMN = "notes";

    /**
     * Labels assigned by the empty creators; the isBreakfast, isLunch, isDinner and isSnack checks
     * compare against them with equalsIgnoreCase, so a meal value of "breakfast" from JSON or the
     * database also counts as breakfast.
     */
    private static final String BREAKFAST = "Breakfast";
    private static final String LUNCH = "Lunch";
    private static final String DINNER = "Dinner";
    private static final String SNACK = "Snack";

    /**
     * Boxed so it can stay null when the JSON has no id key; a meal built from a recipe takes the
     * recipe's id here.
     */
    private Long id;
    private String meal;
    private String feeling;
    /**
     * Date text set by the creators, setEatonOn or the recipe constructor, which formats the
     * current time with DLMDate.formatYearMonthDay.
     */
    private String eatenOn;
    /**
     * Filled from the server's created_at value in fillFromJson or from the eaten_on_time column;
     * toJsonObject does not write it and equals does not compare it, so it does not survive a
     * parcel round trip.
     */
    private long eatenOnTime;
    private String activity;
    private String notes;

    /**
     * Null until set or until addFoodLogItem first runs; isOpenEntry treats a null list and an
     * empty list alike.
     */
    private ArrayList<DLMFoodLogItem> items;

    public Long getId()
    {
        return id;
    }

    public String getMeal()
    {
        return meal;
    }

    public String getFeeling()
    {
        return feeling;
    }

    public String getEatenOn()
    {
        return eatenOn;
    }

    public String getActivity()
    {
        return activity;
    }

    public String getNotes()
    {
        return notes;
    }

    public long getEatonOnTime()
    {
        return eatenOnTime;
    }

    public ArrayList<DLMFoodLogItem> getItems()
    {
        return items;
    }

    public void setEatonOn(String eatonOn)
    {
        this.eatenOn = eatonOn;
    }

    public DLMFoodLogMeal()
    {
    }

    /**
     * Scalar fields are copied directly, while each item is rebuilt with the DLMFoodLogItem copy
     * constructor into a new list, so changing the copy's items leaves the source list alone; a
     * null source list leaves items null.
     */
    public DLMFoodLogMeal(DLMFoodLogMeal another)
    {
        id = another.id;
        meal = another.meal;
        feeling = another.feeling;
        eatenOn = another.eatenOn;
        eatenOnTime = another.eatenOnTime;
        activity = another.activity;
        notes = another.notes;

        if (another.items != null)
        {
            items = new ArrayList<>();
            DLMFoodLogItem itemCopy;
            for (DLMFoodLogItem item : another.items)
            {
                itemCopy = new DLMFoodLogItem(item);
                items.add(itemCopy);
            }
        }
    }

    /**
     * Turns a recipe into a meal holding exactly one item, dated today, with empty strings rather
     * than null for mood, activity and notes. Each nutrient string from the recipe goes through
     * UUFloat.safeParse with 0 as the fallback argument, and serving size is fixed at 0.
     */
    public DLMFoodLogMeal(DLMRecipe recipe, String meal)
    {
        items = new ArrayList<>();

        id = recipe.getId();
        this.meal = meal;
        this.eatenOn = DLMDate.formatYearMonthDay(System.currentTimeMillis());

        feeling = "";
        activity = "";
        notes = "";

        DLMFoodLogItem item = new DLMFoodLogItem();
        item.setWhat(recipe.getName());
        // Calories pass through intValue before the float cast, so any fractional part is dropped,
        // e.g. a count of 250.7 would become 250f.
        item.setCalories((float) recipe.getCalorieCount().intValue());
        item.setFat(UUFloat.safeParse(recipe.getTotal_fat(), 0f));
        // The recipe's serving size text becomes the item's serving count, with 1 as its fallback
        // instead of 0.
        item.setServingCount(UUFloat.safeParse(recipe.getServingSize(), 1f));
        item.setServingSize(0f);
        item.setSodium(UUFloat.safeParse(recipe.getSodium(), 0f));
        item.setCarbs(UUFloat.safeParse(recipe.getCarbs(), 0f));
        item.setSugar(UUFloat.safeParse(recipe.getSugars(), 0f));
        item.setProtein(UUFloat.safeParse(recipe.getProtein(), 0f));
        item.setSaturatedFat(UUFloat.safeParse(recipe.getSaturated_fat(), 0f));
        item.setTransFat(UUFloat.safeParse(recipe.getTrans_fat(), 0f));
        item.setCholesterol(UUFloat.safeParse(recipe.getCholesterol(), 0f));
        item.setFiber(UUFloat.safeParse(recipe.getFiber(), 0f));
        item.setVitaminD(UUFloat.safeParse(recipe.getVitamin_d(), 0f));
        item.setCalcium(UUFloat.safeParse(recipe.getCalcium(), 0f));
        item.setIron(UUFloat.safeParse(recipe.getIron(), 0f));
        item.setPotassium(UUFloat.safeParse(recipe.getPotassium(), 0f));

        items.add(item);
    }

    public void setFeeling(String feeling)
    {
        this.feeling = feeling;
    }

    public void setActivity(String activity)
    {
        this.activity = activity;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public void setItems(ArrayList<DLMFoodLogItem> items)
    {
        this.items = items;
    }

    /**
     * True when the meal has no items, whether the list is null or empty, which is the state the
     * empty creators leave a meal in.
     */
    public boolean isOpenEntry()
    {
        return items == null || items.size() <= 0;
    }

    public boolean isBreakfast()
    {
        return BREAKFAST.equalsIgnoreCase(meal);
    }

    public boolean isLunch()
    {
        return LUNCH.equalsIgnoreCase(meal);
    }

    public boolean isDinner()
    {
        return DINNER.equalsIgnoreCase(meal);
    }

    public boolean isSnack()
    {
        return SNACK.equalsIgnoreCase(meal);
    }

    /**
     * Creates the list on first use so meals from the default constructor, the empty creators or
     * fillFromCursor, which have a null list, can take items.
     */
    public void addFoodLogItem(DLMFoodLogItem item)
    {
        if (items == null)
        {
            items = new ArrayList<>();
        }

        items.add(item);
    }

    /**
     * Compares feeling, ignoring case, with each localized mood string in turn and returns the
     * drawable of the first match. An empty feeling, or text that matches none of the eight mood
     * strings, yields null. The strings come from the current Resources, so a feeling stored as
     * text from a different string set finds no match.
     */
    public Drawable getMoodImageDrawable(Context context)
    {
        if (UUString.isEmpty(feeling))
            return null;

        Resources res = context.getResources();
        Drawable moodDrawable = null;

        if (feeling.equalsIgnoreCase(res.getString(R.string.mood_happy)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_happy, null);
        }
        else if (feeling.equalsIgnoreCase(res.getString(R.string.mood_satisfied)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_satisfied, null);
        }
        else if (feeling.equalsIgnoreCase(res.getString(R.string.mood_proud)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_proud, null);
        }
        else if (feeling.equalsIgnoreCase(res.getString(R.string.mood_neutral)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_neutral, null);
        }
        else if (feeling.equalsIgnoreCase(res.getString(R.string.mood_discouraged)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_discouraged, null);
        }
        else if (feeling.equalsIgnoreCase(res.getString(R.string.mood_tired)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_tired, null);
        }
        else if (feeling.equalsIgnoreCase(res.getString(R.string.mood_stuffed)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_stuffed, null);
        }
        else if (feeling.equalsIgnoreCase(res.getString(R.string.mood_sad)))
        {
            moodDrawable = res.getDrawable(R.drawable.mood_sad, null);
        }

        return moodDrawable;
    }

    //region UUJSONConvertible
    @Override
    public void fillFromJson(Context context, JSONObject json)
    {
        // id is only replaced when the key exists, so an object refilled from JSON without an id
        // keeps its earlier id; every other field is overwritten with whatever the UUJson getters
        // return, even for a missing key.
        if (json.has(ID_JSON_KEY))
            id = UUJson.safeGetLong(json, ID_JSON_KEY);

        meal = UUJson.safeGetString(json, MEAL_JSON_KEY);
        feeling = UUJson.safeGetString(json, FEELING_JSON_KEY);
        eatenOn = UUJson.safeGetString(json, EATEN_ON_JSON_KEY);
        // The timestamp comes from the created_at key, not from eaten_on.
        eatenOnTime = DLMJson.safeGetServerDate(json, "created_at");
        activity = UUJson.safeGetString(json, ACTIVITY_JSON_KEY);
        notes = UUJson.safeGetString(json, NOTES_JSON_KEY);
        // The context is passed through to item parsing; it is null when this runs from the Parcel
        // constructor.
        setItems(UUJson.safeGetArrayOfObjects(context, DLMFoodLogItem.class, json, ITEMS_JSON_KEY));
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = new JSONObject();

        // An id equal to 0 is left out of the output.
        if (!UULong.areEqual(id, 0L))
            UUJson.safePut(json, ID_JSON_KEY, id);

        UUJson.safePut(json, MEAL_JSON_KEY, meal);
        UUJson.safePut(json, FEELING_JSON_KEY, feeling);
        UUJson.safePut(json, EATEN_ON_JSON_KEY, eatenOn);
        UUJson.safePut(json, ACTIVITY_JSON_KEY, activity);
        UUJson.safePut(json, NOTES_JSON_KEY, notes);
        UUJson.safePutArray(json, ITEMS_JSON_KEY, getItems());

        return json;
    }

    @Override
    public String toString()
    {
        // Falls back to Object.toString if building the JSON throws.
        try
        {
            JSONObject json = toJsonObject();
            return json.toString();
        }
        catch (Exception ex)
        {
            return super.toString();
        }
    }
    //endregion

    //region Creators
    public static DLMFoodLogMeal emptyBreakfast(String eatenOn)
    {
        // Each empty creator sets only the meal label and the date, leaving items null (so
        // isOpenEntry is true) and id, mood, activity and notes null.
        DLMFoodLogMeal meal = new DLMFoodLogMeal();
        meal.meal = BREAKFAST;
        meal.eatenOn = eatenOn;
        return meal;
    }

    public static DLMFoodLogMeal emptyLunch(String eatenOn)
    {
        DLMFoodLogMeal meal = new DLMFoodLogMeal();
        meal.meal = LUNCH;
        meal.eatenOn = eatenOn;
        return meal;
    }

    public static DLMFoodLogMeal emptyDinner(String eatenOn)
    {
        DLMFoodLogMeal meal = new DLMFoodLogMeal();
        meal.meal = DINNER;
        meal.eatenOn = eatenOn;
        return meal;
    }

    public static DLMFoodLogMeal emptySnack(String eatenOn)
    {
        DLMFoodLogMeal meal = new DLMFoodLogMeal();
        meal.meal = SNACK;
        meal.eatenOn = eatenOn;
        return meal;
    }
    //endregion

    //region Equality
    @Override
    public boolean equals(Object otherObject)
    {
        // Compares id and the text fields with null-aware helpers, then the items in list order
        // using DLMFoodLogItem.equals; eatenOnTime is not compared, so two meals that differ only
        // in creation time count as equal.
        if (otherObject instanceof DLMFoodLogMeal)
        {
            DLMFoodLogMeal otherMeal = (DLMFoodLogMeal) otherObject;

            if (!UULong.areEqual(id, otherMeal.id))
                return false;

            if (!UUString.areEqual(meal, otherMeal.meal))
                return false;

            if (!UUString.areEqual(feeling, otherMeal.feeling))
                return false;

            if (!UUString.areEqual(eatenOn, otherMeal.eatenOn))
                return false;

            if (!UUString.areEqual(activity, otherMeal.activity))
                return false;

            if (!UUString.areEqual(notes, otherMeal.notes))
                return false;

            // A null list and an empty list count as different here, unlike in isOpenEntry.
            if (items == null && otherMeal.items != null)
                return false;

            if (items != null && otherMeal.items == null)
                return false;

            if (items != null && otherMeal.items != null)
            {
                if (items.size() != otherMeal.items.size())
                    return false;

                DLMFoodLogItem item, otherItem;
                for (int i = 0; i < items.size(); i++)
                {
                    item = items.get(i);
                    otherItem = otherMeal.items.get(i);

                    if (!item.equals(otherItem))
                        return false;
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }
    //endregion

    //region Parcelable
    public static final Parcelable.Creator<DLMFoodLogMeal> CREATOR = new Parcelable.Creator<DLMFoodLogMeal>()
    {
        @Override
        public DLMFoodLogMeal createFromParcel(Parcel in)
        {
            return new DLMFoodLogMeal(in);
        }

        @Override
        public DLMFoodLogMeal[] newArray(int size)
        {
            return new DLMFoodLogMeal[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parcel carries a single JSON string, which the Parcel constructor reads back with
        // one readString.
        dest.writeString(UUJson.toJsonString(this));
    }

    private DLMFoodLogMeal(Parcel in)
    {
        String jsonData = in.readString();
        JSONObject json = UUJson.toJsonObject(jsonData);
        // Passes a null context, which fillFromJson hands on to item parsing.
        fillFromJson(null, json);
    }
    //endregion

    //region UUDataModel Methods
    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }

    @Override
    public HashMap<String, String> getColumnMap()
    {
        // The map has no column for items; nested items are not stored in this table.
        HashMap<String, String> columnMap = new HashMap<>();
        columnMap.put(ID_COLUMN, "INTEGER(8)");
        columnMap.put(MEAL_COLUMN, "TEXT");
        columnMap.put(MOOD_COLUMN, "TEXT");
        columnMap.put(EATEN_ON_COLUMN, "TEXT");
        columnMap.put(EATEN_ON_TIME_COLUMN, "INTEGER(8)");
        columnMap.put(ACTIVITY_COLUMN, "TEXT");
        columnMap.put(NOTES_COLUMN, "TEXT");

        return columnMap;
    }

    @Override
    public String getPrimaryKeyColumnName()
    {
        return ID_COLUMN;
    }

    @Override
    public String getPrimaryKeyWhereClause()
    {
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    @Override
    public String[] getPrimaryKeyWhereArgs()
    {
        // Uses the current id; with a null id, String.valueOf yields the text "null".
        return new String[]{String.valueOf(this.id)};
    }

    @Override
    public ContentValues getContentValues()
    {
        ContentValues cv = new ContentValues();
        UUContentValues.putIfNotNull(cv, ID_COLUMN, id);
        UUContentValues.putIfNotNull(cv, MEAL_COLUMN, meal);
        UUContentValues.putIfNotNull(cv, MOOD_COLUMN, feeling);
        UUContentValues.putIfNotNull(cv, EATEN_ON_COLUMN, eatenOn);
        // eatenOnTime is boxed, so it is never null and is always written, as 0 if it was never
        // set.
        UUContentValues.putIfNotNull(cv, EATEN_ON_TIME_COLUMN, Long.valueOf(eatenOnTime));
        UUContentValues.putIfNotNull(cv, ACTIVITY_COLUMN, activity);
        UUContentValues.putIfNotNull(cv, NOTES_COLUMN, notes);
        return cv;
    }

    @Override
    public void fillFromCursor(Cursor cursor)
    {
        // Overwrites only the scalar fields; items keep their previous value, which is null on a
        // fresh object.
        this.id = UUCursor.safeGetLong(cursor, ID_COLUMN);
        this.meal = UUCursor.safeGetString(cursor, MEAL_COLUMN);
        this.feeling = UUCursor.safeGetString(cursor, MOOD_COLUMN);
        this.eatenOn = UUCursor.safeGetString(cursor, EATEN_ON_COLUMN);
        this.eatenOnTime = UUCursor.safeGetLong(cursor, EATEN_ON_TIME_COLUMN);
        this.activity = UUCursor.safeGetString(cursor, ACTIVITY_COLUMN);
        this.notes = UUCursor.safeGetString(cursor, NOTES_COLUMN);
    }
    //endregion
}
