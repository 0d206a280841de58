/*
 * Holds one numbered cooking step of a recipe and moves it between three forms: a JSON object with
 * photo_url and text, an Android Parcel that carries that same JSON as one string, and a database
 * row keyed by recipe id plus step number. The JSON and parcel paths carry only the photo and the
 * text, so recipeId and number come from setRecipeId and setNumber or from fillFromCursor.
 * getColumnMap, getContentValues and fillFromCursor share the same column constants, which keeps
 * the rows that are written and read aligned.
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

public class DLMRecipeCookingStep implements UUJsonConvertible, UUDataModel, Parcelable {

    public static final String TABLE_NAME = "dlm_recipe_cooking_step";
    public static final String RECIPE_ID_COLUMN = "recipe_id";
    public static final String PHOTO_URL_COLUMN = "photo_url";
    public static final String TEXT_COLUMN = "text";
    public static final String NUMBER_COLUMN = "number";

    /**
     * Together with number, this forms the composite primary key, and neither of the two appears
     * in the JSON form.
     */
    private Long recipeId;
    private String photoUrl;
    private String text;
    private Integer number;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getText() {
        return text;
    }

    public DLMRecipeCookingStep() {
    }

    public void setRecipeId(Long recipeId) {
        this.recipeId = recipeId;
    }

    /**
     * Takes a primitive int, so this setter cannot clear the number back to null.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /* UUJsonConvertible Implementation */
    private static final String PHOTOURL_JSON_KEY = "photo_url";
    private static final String TEXT_JSON_KEY = "text";

    @Override public void fillFromJson(Context context, JSONObject jsonObject) {
        this.photoUrl = UUJson.safeGetString(jsonObject, PHOTOURL_JSON_KEY);
        this.text = UUJson.safeGetString(jsonObject, TEXT_JSON_KEY);
    }

    @Override public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        UUJson.safePut(jsonObject, PHOTOURL_JSON_KEY, this.photoUrl);
        UUJson.safePut(jsonObject, TEXT_JSON_KEY, this.text);

        return jsonObject;
    }

    /**
     * Falls back to the default Object text if building the JSON throws.
     */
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
        // The whole object goes into the parcel as a single JSON string, which the private Parcel
        // constructor reads back.
        dest.writeString(UUJson.toJsonString(this));
    }

    public static final Creator<DLMRecipeCookingStep> CREATOR = new Creator<DLMRecipeCookingStep>() {
        @Override public DLMRecipeCookingStep createFromParcel(Parcel source) {
            return new DLMRecipeCookingStep(source);
        }

        @Override public DLMRecipeCookingStep[] newArray(int size) {
            return new DLMRecipeCookingStep[size];
        }
    };

    private DLMRecipeCookingStep(Parcel in) {
        // Only photoUrl and text are restored here, and recipeId and number stay null until they
        // are set again. A step rebuilt from a parcel therefore yields the string "null" for both
        // values in getPrimaryKeyWhereArgs.
        fillFromJson(null, UUJson.toJsonObject(in.readString()));
    }

    /* UUDataModel Implementation */
    @Override public HashMap<String, String> getColumnMap() {
        HashMap<String, String> cm = new HashMap<>();
        cm.put(RECIPE_ID_COLUMN, "INTEGER(8)");
        cm.put(PHOTO_URL_COLUMN, "TEXT");
        cm.put(TEXT_COLUMN, "TEXT");
        cm.put(NUMBER_COLUMN, "INTEGER(4)");

        return cm;
    }

    @Override public String getTableName() {
        return TABLE_NAME;
    }

    @Override public String getPrimaryKeyColumnName() {
        // The key spans two columns, so one recipe can hold many steps as long as each has a
        // distinct number.
        return RECIPE_ID_COLUMN + ", " + NUMBER_COLUMN;
    }

    @Override public String getPrimaryKeyWhereClause() {
        return String.format(Locale.US, "%s = ? AND %s = ?", RECIPE_ID_COLUMN, NUMBER_COLUMN);
    }

    @Override public String[] getPrimaryKeyWhereArgs() {
        // String.valueOf turns the boxed values into text. For recipeId 42 and number 3 this gives
        // {"42", "3"}, in the same order as the two placeholders of getPrimaryKeyWhereClause.
        return new String[] { String.valueOf(this.recipeId), String.valueOf(this.number) };
    }

    @Override public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        UUContentValues.putIfNotNull(cv, RECIPE_ID_COLUMN, this.recipeId);
        UUContentValues.putIfNotNull(cv, PHOTO_URL_COLUMN, this.photoUrl);
        UUContentValues.putIfNotNull(cv, TEXT_COLUMN, this.text);
        UUContentValues.putIfNotNull(cv, NUMBER_COLUMN, this.number);

        return cv;
    }

    @Override public void fillFromCursor(Cursor cursor) {
        this.recipeId = UUCursor.safeGetLong(cursor, RECIPE_ID_COLUMN);
        this.photoUrl = UUCursor.safeGetString(cursor, PHOTO_URL_COLUMN);
        this.text = UUCursor.safeGetString(cursor, TEXT_COLUMN);
        // The column names here are the same constants used in getColumnMap, so a row saved from
        // getContentValues fills every field back.
        this.number = UUCursor.safeGetInt(cursor, NUMBER_COLUMN);
    }
}
