/*
 * Models one logged food entry with its brand, description, serving data and nutrient amounts. It
 * maps that entry three ways: to and from JSON, to and from a SQLite row in the dlm_food_log_item
 * table, and through a Parcel as the JSON text. The meal id exists only in the database form,
 * because no JSON key carries it, so JSON and parcel round trips lose it. Nutrients are nullable
 * Float objects, and the JSON reader leaves one untouched when its key is absent. Equality and
 * hashing consider only the identifying and headline fields.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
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

public class DLMFoodLogItem implements UUJsonConvertible, UUDataModel, Parcelable
{
	/**
	 * JSON names do not always match field names: what travels as description and carbs as
	 * carbohydrate. The column constants reuse the same strings, so a rename here should be
	 * mirrored there.
	 */
	private static final String ID_JSON_KEY              = "id";
	private static final String BRAND_JSON_KEY           = "brand";
	private static final String WHAT_JSON_KEY            = "description";
	private static final String CALORIES_JSON_KEY        = "calories";
	private static final String FAT_JSON_KEY             = "fat";
	private static final String SERVING_SIZE_JSON_KEY    = "serving_size";
	private static final String SERVING_UNITS_JSON_KEY   = "serving_units";
	private static final String SODIUM_JSON_KEY          = "sodium";
	private static final String CARBS_JSON_KEY           = "carbohydrate";
	private static final String SUGAR_JSON_KEY           = "sugar";
	private static final String PROTEIN_JSON_KEY         = "protein";
	private static final String SATURATED_JSON_KEY       = "saturated_fat";
	private static final String TRANS_FAT_JSON_KEY       = "trans_fat";
	private static final String CHOLESTEROL_JSON_KEY     = "cholesterol";
	private static final String FIBER_UNITS_JSON_KEY     = "fiber";
	private static final String VITAMIN_D_JSON_KEY       = "vitamin_d";
	private static final String CALCIUM_JSON_KEY         = "calcium";
	private static final String IRON_JSON_KEY            = "iron";
	private static final String POTASSIUM_JSON_KEY       = "potassium";
	private static final String SERVING_COUNT_JSON_KEY   = "serving_count";

	/**
	 * Public column names. The what field is stored under description, and meal_id appears only
	 * among the columns, never among the JSON keys.
	 */
	public static final String ID_COLUMN            = "id";
	public static final String BRAND_COLUMN         = "brand";
	public static final String DESCRIPTION_COLUMN   = "description";
	public static final String CALORIES_COLUMN      = "calories";
	public static final String FAT_COLUMN           = "fat";
	public static final String SERVING_SIZE_COLUMN  = "serving_size";
	public static final String SERVING_UNITS_COLUMN = "serving_units";
	public static final String SERVING_COUNT_COLUMN = "serving_count";
	public static final String MEAL_ID_COLUMN       = "meal_id";

	/**
	 * Value of the meal_id column, set through setMealId or read from a cursor. Objects rebuilt
	 * from JSON or a parcel start with it null.
	 */
	private Long   mealId;
	private Long   id;
	private String brand;
	private String what;
	private Float calories;
	private Float   fat;
	private Float   servingSize;
	private String servingUnits;
	private Float   sodium;
	private Float   carbs;
	private Float   sugar;
	private Float   protein;
	private Float   saturatedFat;
	private Float   transFat;
	private Float   cholesterol;
	private Float   fiber;
	private Float   vitaminD;
	private Float   calcium;
	private Float   iron;
	private Float   potassium;
	/**
	 * Multiplier applied to per-serving values. DLMFoodLogDay.calculateTotalCalories multiplies
	 * calories by it, and the DLMNutritionInfo constructor starts it at 1.
	 */
	private Float   servingCount;

	public Long getMealId()
	{
		return mealId;
	}

	/**
	 * Unboxes the stored Float, so callers receive a primitive float.
	 */
	public float getServingCount()
	{
		return servingCount;
	}

	public DLMFoodLogItem() {
	}

	/**
	 * Copies the id, meal id, brand, description, calories, fat, serving size and units.
	 * servingCount and the detailed nutrients start null on the copy. String and Float are
	 * immutable, so the copy and the source cannot affect each other through these shared
	 * references.
	 */
	public DLMFoodLogItem( DLMFoodLogItem item ) {
		mealId = item.mealId;
		id = item.id;
		brand = item.brand;
		what = item.what;
		calories = item.calories;
		fat = item.fat;
		servingSize = item.servingSize;
		servingUnits = item.servingUnits;
	}

	/**
	 * Takes the product name as the description and copies each nutrient. Brand, units, id and
	 * meal id stay null. servingCount is still null when checked, so it always starts at 1 on this
	 * path.
	 */
	public DLMFoodLogItem( DLMNutritionInfo nutritionInfo )
	{
		what = nutritionInfo.getName();
		calories = nutritionInfo.getCalories();
		fat = nutritionInfo.getFat();
		servingSize = nutritionInfo.getServingSize();

		sodium = nutritionInfo.getSodium();
		carbs = nutritionInfo.getCarbs();
		sugar = nutritionInfo.getSugar();
		protein = nutritionInfo.getProtein();
		saturatedFat = nutritionInfo.getSaturatedFat();
		transFat = nutritionInfo.getTransFat();
		cholesterol = nutritionInfo.getCholesterol();
		fiber = nutritionInfo.getFiber();
		vitaminD = nutritionInfo.getVitaminD();
		calcium = nutritionInfo.getCalcium();
		iron = nutritionInfo.getIron();
		potassium = nutritionInfo.getPotassium();

		if ( servingCount == null )
			servingCount = 1f;
	}

	public void setMealId( Long mealId )
	{
		this.mealId = mealId;
	}

	public Long getId()
	{
		return id;
	}

	public String getBrand()
	{
		return brand;
	}

	public String getWhat()
	{
		return what;
	}

	public Float getCalories()
	{
		return calories;
	}

	public Float getFat()
	{
		return fat;
	}

	public String getServingUnits()
	{
		return servingUnits;
	}

	public void setServingCount( float servingCount )
	{
		this.servingCount = servingCount;
	}

	public void setBrand( String brand )
	{
		this.brand = brand;
	}

	public void setWhat( String what )
	{
		this.what = what;
	}

	public void setCalories( Float calories )
	{
		this.calories = calories;
	}

	public void setFat( Float fat )
	{
		this.fat = fat;
	}

	public Float getSodium()
	{
		return sodium;
	}

	public void setSodium( Float sodium )
	{
		this.sodium = sodium;
	}

	public Float getCarbs()
	{
		return carbs;
	}

	public void setCarbs( Float carbs )
	{
		this.carbs = carbs;
	}

	public Float getSugar()
	{
		return sugar;
	}

	public void setSugar( Float sugar )
	{
		this.sugar = sugar;
	}

	public Float getProtein()
	{
		return protein;
	}

	public void setProtein( Float protein )
	{
		this.protein = protein;
	}

	public Float getCalcium()
	{
		return calcium;
	}

	public void setCalcium( Float calcium )
	{
		this.calcium = calcium;
	}

	public Float getSaturatedFat()
	{
		return saturatedFat;
	}

	public void setSaturatedFat( Float saturatedFat )
	{
		this.saturatedFat = saturatedFat;
	}

	public Float getCholesterol()
	{
		return cholesterol;
	}

	public void setCholesterol( Float cholesterol )
	{
		this.cholesterol = cholesterol;
	}

	public Float getIron()
	{
		return iron;
	}

	public void setIron( Float iron )
	{
		this.iron = iron;
	}

	public Float getServingSize()
	{
		return servingSize;
	}

	public void setServingSize( Float servingSize )
	{
		this.servingSize = servingSize;
	}

	public Float getTransFat()
	{
		return transFat;
	}

	public void setTransFat( Float transFat )
	{
		this.transFat = transFat;
	}

	public Float getFiber()
	{
		return fiber;
	}

	public void setFiber( Float fiber )
	{
		this.fiber = fiber;
	}

	public Float getPotassium()
	{
		return potassium;
	}

	public void setPotassium( Float potassium )
	{
		this.potassium = potassium;
	}

	public Float getVitaminD()
	{
		return vitaminD;
	}

	public void setVitaminD( Float vitaminD )
	{
		this.vitaminD = vitaminD;
	}

	/**
	 * Numeric fields, including servingCount, are assigned only when their key is present, so
	 * reading a partial object into an existing item keeps its earlier numbers. Brand, description
	 * and units are assigned from safeGetString unconditionally. The context argument is not read,
	 * which lets the parcel constructor pass null.
	 */
	@Override
	public void fillFromJson( Context context, JSONObject json )
	{
		// Guarded like the numbers, so JSON without an id leaves the current id in place.
		if ( json.has( ID_JSON_KEY ) )
		{
			id = UUJson.safeGetLong( json, ID_JSON_KEY );
		}
		brand = UUJson.safeGetString( json, BRAND_JSON_KEY );
		what = UUJson.safeGetString( json, WHAT_JSON_KEY );
		if ( json.has( CALORIES_JSON_KEY  ) )
		{
			calories = UUJson.safeGetFloat( json, CALORIES_JSON_KEY );
		}
		if ( json.has( SERVING_COUNT_JSON_KEY  ) )
		{
			servingCount = UUJson.safeGetFloat( json, SERVING_COUNT_JSON_KEY );
		}
		if ( json.has( FAT_JSON_KEY  ) )
		{
			fat = UUJson.safeGetFloat( json, FAT_JSON_KEY );
		}
		if ( json.has( SERVING_SIZE_JSON_KEY  ) )
		{
			servingSize = UUJson.safeGetFloat( json, SERVING_SIZE_JSON_KEY );
		}
		servingUnits = UUJson.safeGetString( json, SERVING_UNITS_JSON_KEY );

		if ( json.has( SODIUM_JSON_KEY ) )
		{
			sodium = UUJson.safeGetFloat( json, SODIUM_JSON_KEY );
		}
		if ( json.has( CARBS_JSON_KEY ) )
		{
			carbs = UUJson.safeGetFloat( json, CARBS_JSON_KEY );
		}
		if ( json.has( SUGAR_JSON_KEY ) )
		{
			sugar = UUJson.safeGetFloat( json, SUGAR_JSON_KEY );
		}
		if ( json.has( PROTEIN_JSON_KEY ) )
		{
			protein = UUJson.safeGetFloat( json, PROTEIN_JSON_KEY );
		}
		if ( json.has( SATURATED_JSON_KEY ) )
		{
			saturatedFat = UUJson.safeGetFloat( json, SATURATED_JSON_KEY );
		}
		if ( json.has( TRANS_FAT_JSON_KEY ) )
		{
			transFat = UUJson.safeGetFloat( json, TRANS_FAT_JSON_KEY );
		}
		if ( json.has( CHOLESTEROL_JSON_KEY ) )
		{
			cholesterol = UUJson.safeGetFloat( json, CHOLESTEROL_JSON_KEY );
		}
		if ( json.has( FIBER_UNITS_JSON_KEY ) )
		{
			fiber = UUJson.safeGetFloat( json, FIBER_UNITS_JSON_KEY );
		}
		if ( json.has( VITAMIN_D_JSON_KEY ) )
		{
			vitaminD = UUJson.safeGetFloat( json, VITAMIN_D_JSON_KEY );
		}
		if ( json.has( CALCIUM_JSON_KEY ) )
		{
			calcium = UUJson.safeGetFloat( json, CALCIUM_JSON_KEY );
		}
		if ( json.has( IRON_JSON_KEY ) )
		{
			iron = UUJson.safeGetFloat( json, IRON_JSON_KEY );
		}
		if ( json.has( POTASSIUM_JSON_KEY ) )
		{
			potassium = UUJson.safeGetFloat( json, POTASSIUM_JSON_KEY );
		}
	}

	/**
	 * Writes every field, including servingCount but not mealId. This is also the parcel format,
	 * so a new field has to be added both here and in fillFromJson to survive a parcel round trip.
	 */
	@Override
	public JSONObject toJsonObject()
	{
		JSONObject json = new JSONObject();
		UUJson.safePut( json, ID_JSON_KEY, id );
		UUJson.safePut( json, BRAND_JSON_KEY, brand );
		UUJson.safePut( json, WHAT_JSON_KEY, what );
		UUJson.safePut( json, CALORIES_JSON_KEY, calories );
		UUJson.safePut( json, FAT_JSON_KEY, fat );
		UUJson.safePut( json, SERVING_SIZE_JSON_KEY, servingSize );
		UUJson.safePut( json, SERVING_UNITS_JSON_KEY, servingUnits );

		UUJson.safePut( json, SODIUM_JSON_KEY, sodium );
		UUJson.safePut( json, CARBS_JSON_KEY, carbs );
		UUJson.safePut( json, SUGAR_JSON_KEY, sugar );
		UUJson.safePut( json, PROTEIN_JSON_KEY, protein );
		UUJson.safePut( json, SATURATED_JSON_KEY, saturatedFat );
		UUJson.safePut( json, TRANS_FAT_JSON_KEY, transFat );
		UUJson.safePut( json, CHOLESTEROL_JSON_KEY, cholesterol );
		UUJson.safePut( json, FIBER_UNITS_JSON_KEY, fiber );
		UUJson.safePut( json, VITAMIN_D_JSON_KEY, vitaminD );
		UUJson.safePut( json, CALCIUM_JSON_KEY, calcium );
		UUJson.safePut( json, IRON_JSON_KEY, iron );
		UUJson.safePut( json, POTASSIUM_JSON_KEY, potassium );
		UUJson.safePut( json, SERVING_COUNT_JSON_KEY, servingCount );

		return json;
	}

	@Override
	public String toString()
	{
		try
		{
			return toJsonObject().toString();
		}
		catch (Exception e)
		{
			return super.toString();
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Two items are equal when id, brand, description, calories, fat, serving size and units all
	 * match through the UU areEqual helpers. servingCount, mealId and the detailed nutrients are
	 * ignored, so the same food logged at two serving counts compares equal.
	 */
	@Override
	public boolean equals( Object object )
	{
		if ( object instanceof DLMFoodLogItem )
		{
			DLMFoodLogItem foodLogItem = (DLMFoodLogItem) object;
			if ( !UULong.areEqual( id, foodLogItem.id ) )
			{
				return false;
			}

			if ( !UUString.areEqual( brand, foodLogItem.brand ) )
			{
				return false;
			}

			if ( !UUString.areEqual( what, foodLogItem.what ) )
			{
				return false;
			}

			if ( !UUFloat.areEqual( calories, foodLogItem.calories ) )
			{
				return false;
			}

			if ( !UUFloat.areEqual( fat, foodLogItem.fat ) )
			{
				return false;
			}

			if ( !UUFloat.areEqual( servingSize, foodLogItem.servingSize ) )
			{
				return false;
			}

			if ( !UUString.areEqual( servingUnits, foodLogItem.servingUnits ) )
			{
				return false;
			}

			return true;
		}

		return false;
	}

	@Override
	public int hashCode()
	{
		// Only fields that equals compares by exact value are hashed.
		return Arrays.hashCode( new Object[]{ id, brand, what, servingUnits } );
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// Parcels the JSON text, so the receiving object gets a null mealId. The private Parcel
		// constructor must read exactly this one string.
		dest.writeString( UUJson.toJsonString( this ) );
	}

	public static final Creator<DLMFoodLogItem> CREATOR = new Creator<DLMFoodLogItem>()
	{
		public DLMFoodLogItem createFromParcel( Parcel in )
		{
			return new DLMFoodLogItem( in );
		}

		public DLMFoodLogItem[] newArray( int size )
		{
			return new DLMFoodLogItem[size];
		}
	};

	/**
	 * Rebuilds the item from the JSON string written by writeToParcel. Passing null context relies
	 * on fillFromJson not reading it.
	 */
	private DLMFoodLogItem( Parcel in )
	{
		fillFromJson( null, UUJson.toJsonObject( in.readString() ) );
	}

	/**
	 * Column names for the detailed nutrients, identical to their JSON keys, so both forms use the
	 * same names.
	 */
	private static final String CALCIUM_COLUMN        = "calcium";
	private static final String CARBS_COLUMN          = "carbohydrate";
	private static final String CHOLESTEROL_COLUMN = "cholesterol";
	private static final String FIBER_COLUMN       = "fiber";
	private static final String IRON_COLUMN        = "iron";
	private static final String POTASSIUM_COLUMN = "potassium";
	private static final String PROTEIN_COLUMN         = "protein";
	private static final String SATURATED_FAT_COLUMN = "saturated_fat";
	private static final String SODIUM_COLUMN    = "sodium";
	private static final String SUGAR_COLUMN        = "sugar";
	public static final String TABLE_NAME                      = "dlm_food_log_item";
	private static final String TRANS_FAT_COLUMN = "trans_fat";
	private static final String VITAMIN_D_COLUMN = "vitamin_d";

	/**
	 * Maps each column name to its SQLite type: the two ids as INTEGER(8), text fields as TEXT and
	 * every number as REAL. There are twenty-one columns, one per field. A HashMap gives no
	 * defined column order.
	 */
	@Override
	public HashMap<String, String> getColumnMap()
	{
		HashMap<String, String> columns = new HashMap<>();
		columns.put( MEAL_ID_COLUMN, "INTEGER(8)" );
		columns.put( ID_COLUMN, "INTEGER(8)" );
		columns.put( BRAND_COLUMN, "TEXT" );
		columns.put( DESCRIPTION_COLUMN, "TEXT" );
		columns.put( CALORIES_COLUMN, "REAL" );
		columns.put( FAT_COLUMN, "REAL" );
		columns.put( SERVING_SIZE_COLUMN, "REAL" );
		columns.put( SERVING_UNITS_COLUMN, "TEXT" );
		columns.put( SODIUM_COLUMN, "REAL" );
		columns.put( CARBS_COLUMN, "REAL" );
		columns.put( SUGAR_COLUMN, "REAL" );
		columns.put( PROTEIN_COLUMN, "REAL" );
		columns.put( SATURATED_FAT_COLUMN, "REAL" );
		columns.put( TRANS_FAT_COLUMN, "REAL" );
		columns.put( CHOLESTEROL_COLUMN, "REAL" );
		columns.put( FIBER_COLUMN, "REAL" );
		columns.put( VITAMIN_D_COLUMN, "REAL" );
		columns.put( CALCIUM_COLUMN, "REAL" );
		columns.put( IRON_COLUMN, "REAL" );
		columns.put( POTASSIUM_COLUMN, "REAL" );
		columns.put( SERVING_COUNT_COLUMN, "REAL" );
		return columns;
	}

	@Override
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * The item's own id is the key, and meal_id is an ordinary column.
	 */
	@Override
	public String getPrimaryKeyColumnName()
	{
		return ID_COLUMN;
	}

	/**
	 * Parameterised clause paired with getPrimaryKeyWhereArgs. Locale.US keeps the formatting
	 * independent of the device locale.
	 */
	@Override
	public String getPrimaryKeyWhereClause()
	{
		return String.format( Locale.US, "%s = ?", ID_COLUMN );
	}

	/**
	 * String.valueOf turns a null id into the four-letter text null instead of throwing.
	 */
	@Override
	public String[] getPrimaryKeyWhereArgs()
	{
		return new String[]{String.valueOf( id )};
	}

	/**
	 * Builds the row values from all twenty-one fields through putIfNotNull. mealId is one of
	 * them, so it must be set with setMealId before this call for the row to carry its meal link.
	 */
	@Override
	public ContentValues getContentValues()
	{
		ContentValues cv = new ContentValues();
		UUContentValues.putIfNotNull( cv, MEAL_ID_COLUMN, mealId );
		UUContentValues.putIfNotNull( cv, ID_COLUMN, id );
		UUContentValues.putIfNotNull( cv, BRAND_COLUMN, brand );
		UUContentValues.putIfNotNull( cv, DESCRIPTION_COLUMN, what );
		UUContentValues.putIfNotNull( cv, CALORIES_COLUMN, calories );
		UUContentValues.putIfNotNull( cv, FAT_COLUMN, fat );
		UUContentValues.putIfNotNull( cv, SERVING_SIZE_COLUMN, servingSize );
		UUContentValues.putIfNotNull( cv, SERVING_UNITS_COLUMN, servingUnits );

		UUContentValues.putIfNotNull( cv, SODIUM_COLUMN, sodium );
		UUContentValues.putIfNotNull( cv, CARBS_COLUMN, carbs );
		UUContentValues.putIfNotNull( cv, SUGAR_COLUMN, sugar );
		UUContentValues.putIfNotNull( cv, PROTEIN_COLUMN, protein );
		UUContentValues.putIfNotNull( cv, SATURATED_FAT_COLUMN, saturatedFat );
		UUContentValues.putIfNotNull( cv, TRANS_FAT_COLUMN, transFat );
		UUContentValues.putIfNotNull( cv, CHOLESTEROL_COLUMN, cholesterol );
		UUContentValues.putIfNotNull( cv, FIBER_COLUMN, fiber );
		UUContentValues.putIfNotNull( cv, VITAMIN_D_COLUMN, vitaminD );
		UUContentValues.putIfNotNull( cv, CALCIUM_COLUMN, calcium );
		UUContentValues.putIfNotNull( cv, IRON_COLUMN, iron );
		UUContentValues.putIfNotNull( cv, POTASSIUM_COLUMN, potassium );
		UUContentValues.putIfNotNull( cv, SERVING_COUNT_COLUMN, servingCount );
		return cv;
	}

	/**
	 * Reads every column by name, so the cursor's projection must contain these columns. Unlike
	 * fillFromJson, it assigns every field, mealId included, from whatever the cursor returns.
	 */
	@Override
	public void fillFromCursor( Cursor cursor )
	{
		mealId = UUCursor.safeGetLong( cursor, MEAL_ID_COLUMN );
		id = UUCursor.safeGetLong( cursor, ID_COLUMN );
		brand = UUCursor.safeGetString( cursor, BRAND_COLUMN );
		what = UUCursor.safeGetString( cursor, DESCRIPTION_COLUMN );
		calories = UUCursor.safeGetFloat( cursor, CALORIES_COLUMN );
		fat = UUCursor.safeGetFloat( cursor, FAT_COLUMN );
		servingSize = UUCursor.safeGetFloat( cursor, SERVING_SIZE_COLUMN );
		servingUnits = UUCursor.safeGetString( cursor, SERVING_UNITS_COLUMN );

		sodium = UUCursor.safeGetFloat( cursor, SODIUM_COLUMN );
		carbs = UUCursor.safeGetFloat( cursor, CARBS_COLUMN );
		sugar = UUCursor.safeGetFloat( cursor, SUGAR_COLUMN );
		protein = UUCursor.safeGetFloat( cursor, PROTEIN_COLUMN );
		saturatedFat = UUCursor.safeGetFloat( cursor, SATURATED_FAT_COLUMN );
		transFat = UUCursor.safeGetFloat( cursor, TRANS_FAT_COLUMN );
		fiber = UUCursor.safeGetFloat( cursor, FIBER_COLUMN );
		cholesterol = UUCursor.safeGetFloat( cursor, CHOLESTEROL_COLUMN );
		fiber = UUCursor.safeGetFloat( cursor, FIBER_COLUMN );
		vitaminD = UUCursor.safeGetFloat( cursor, VITAMIN_D_COLUMN );
		calcium = UUCursor.safeGetFloat( cursor, CALCIUM_COLUMN );
		iron = UUCursor.safeGetFloat( cursor, IRON_COLUMN );
		potassium = UUCursor.safeGetFloat( cursor, POTASSIUM_COLUMN );
		servingCount = UUCursor.safeGetFloat( cursor, SERVING_COUNT_COLUMN );
	}
}
