/*
 * Holds one numbered ingredient line of a recipe: a name, a numeric amount, its units and a text
 * form of the amount. It converts between a JSON object, an Android Parcel that carries that JSON
 * as one string, and a database row keyed by recipe id plus position number. The JSON holds only
 * the name, amount, units and amount_text, so recipeId and number enter through setRecipeId and
 * setNumber or through fillFromCursor. getColumnMap, getContentValues and fillFromCursor share the
 * same column constants, so the rows that are written and read line up.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

public class DLMRecipeIngredient implements UUJsonConvertible, UUDataModel, Parcelable {

    public static final String TABLE_NAME = "dlm_recipe_ingredient";
    public static final String RECIPE_ID_COLUMN = "recipe_id";
    public static final String NAME_COLUMN = "name";
    public static final String AMOUNT_COLUMN = "amount";
    public static final String UNITS_COLUMN = "units";
    public static final String NUMBER_COLUMN = "number";
    public static final String AMOUNT_TEXT_COLUMN = "amount_text";

    private Long recipeId;
    private String name;
    /**
     * The amount is boxed so an ingredient without a numeric quantity can hold null, and it is
     * stored in a REAL column.
     */
    private Double amount;
    private String units;
    private Integer number;
    /**
     * Holds the amount as text, kept beside the numeric amount in its own TEXT column.
     */
    private String amount_text;

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }

    public String getUnits() {
        return units;
    }

    public String getAmount_text() {
        return amount_text;
    }

    public DLMRecipeIngredient() {
    }

    public void setRecipeId(Long recipeId) {
        this.recipeId = recipeId;
    }

    /**
     * Accepts a primitive int, so this setter cannot set the number back to null.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /* UUJsonConvertible Implementation */
    private static final String NAME_JSON_KEY = "name";
    private static final String AMOUNT_JSON_KEY = "amount";
    private static final String UNITS_JSON_KEY = "units";
    private static final String AMOUNT_TEXT_JSON_KEY = "amount_text";

    @Override public void fillFromJson(Context context, JSONObject jsonObject) {
        this.name = UUJson.safeGetString(jsonObject, NAME_JSON_KEY);
        this.amount = UUJson.safeGetDouble(jsonObject, AMOUNT_JSON_KEY);
        this.units = UUJson.safeGetString(jsonObject, UNITS_JSON_KEY);
        // This is the only JSON field read with an extra argument, an empty string, used as its
        // fallback value.
        this.amount_text = UUJson.safeGetString(jsonObject, AMOUNT_TEXT_JSON_KEY, "");
    }

    @Override public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        UUJson.safePut(jsonObject, NAME_JSON_KEY, this.name);
        UUJson.safePut(jsonObject, AMOUNT_JSON_KEY, this.amount);
        UUJson.safePut(jsonObject, UNITS_JSON_KEY, this.units);
        UUJson.safePut(jsonObject, AMOUNT_TEXT_JSON_KEY, this.amount_text);

        return jsonObject;
    }

    @Override public String toString() {
        try {
            return toJsonObject().toString();
        } catch (Exception ignore) {
            return super.toString();
        }
    }

    /* Parcelable Implementation */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The whole ingredient travels as one JSON string and is rebuilt through fillFromJson in
        // the private constructor.
        dest.writeString(UUJson.toJsonString(this));
    }

    public static final Creator<DLMRecipeIngredient> CREATOR = new Creator<DLMRecipeIngredient>() {
        @Override public DLMRecipeIngredient createFromParcel(Parcel source) {
            return new DLMRecipeIngredient(source);
        }

        @Override public DLMRecipeIngredient[] newArray(int size) {
            return new DLMRecipeIngredient[size];
        }
    };

    private DLMRecipeIngredient(Parcel in) {
        // Passes a null Context to fillFromJson, which does not use it here. recipeId and number
        // are not in the JSON, so they are null after unparceling.
        fillFromJson(null, UUJson.toJsonObject(in.readString()));
    }

    /* UUDataModel Implementation */
    @Override public HashMap<String, String> getColumnMap() {
        HashMap<String, String> cm = new HashMap<>();
        cm.put(RECIPE_ID_COLUMN, "INTEGER(8)");
        cm.put(NAME_COLUMN, "TEXT");
        cm.put(AMOUNT_COLUMN, "REAL");
        cm.put(AMOUNT_TEXT_COLUMN, "TEXT");
        cm.put(UNITS_COLUMN, "TEXT");
        cm.put(NUMBER_COLUMN, "INTEGER(4)");

        return cm;
    }

    @Override public String getTableName() {
        return TABLE_NAME;
    }

    @Override public String getPrimaryKeyColumnName() {
        // The composite key lets one recipe hold many ingredients, told apart by their number.
        return RECIPE_ID_COLUMN + ", " + NUMBER_COLUMN;
    }

    @Override public String getPrimaryKeyWhereClause() {
        return String.format(Locale.US, "%s = ? AND %s = ?", RECIPE_ID_COLUMN, NUMBER_COLUMN);
    }

    @Override public String[] getPrimaryKeyWhereArgs() {
        // For recipeId 12 and number 0 this gives {"12", "0"}, in the order of the placeholders in
        // getPrimaryKeyWhereClause.
        return new String[] { String.valueOf(this.recipeId), String.valueOf(this.number)};
    }

    @Override public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        UUContentValues.putIfNotNull(cv, RECIPE_ID_COLUMN, this.recipeId);
        UUContentValues.putIfNotNull(cv, NAME_COLUMN, this.name);
        UUContentValues.putIfNotNull(cv, AMOUNT_COLUMN, this.amount);
        UUContentValues.putIfNotNull(cv, AMOUNT_TEXT_COLUMN, this.amount_text);
        UUContentValues.putIfNotNull(cv, UNITS_COLUMN, this.units);
        UUContentValues.putIfNotNull(cv, NUMBER_COLUMN, this.number);

        return cv;
    }

    @Override public void fillFromCursor(Cursor cursor) {
        this.recipeId = UUCursor.safeGetLong(cursor, RECIPE_ID_COLUMN);
        this.name = UUCursor.safeGetString(cursor, NAME_COLUMN);
        this.amount = UUCursor.safeGetDouble(cursor, AMOUNT_COLUMN);
        // Reads amount_text with the same empty-string argument that fillFromJson uses, so both
        // entry paths treat it alike.
        this.amount_text = UUCursor.safeGetString(cursor, AMOUNT_TEXT_COLUMN, "");
        this.units = UUCursor.safeGetString(cursor, UNITS_COLUMN);
        this.number = UUCursor.safeGetInt(cursor, NUMBER_COLUMN);
    }
}
