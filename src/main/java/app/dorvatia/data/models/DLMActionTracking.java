package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMJson;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

/**
 * @apiDefine DLMActionTracking ActionTracking
 *
 * @apiSuccess (DLMActionTracking) {Number} id Id
 * @apiSuccess (DLMActionTracking) {number} recorded_at Recorded at.
 * @apiSuccess (DLMActionTracking) {String} action Action
 */
public class DLMActionTracking implements UUDataModel, UUJsonConvertible, Parcelable {
    /**
     * Fields are boxed so an unset value stays null rather than zero. getContentValues relies on
     * this to leave unset columns out.
     */
    private Long id;
    private Long recordedAt;
    private String action;

    /**
     * Table name
     */
    public static final String TABLE_NAME = "dlm_action_tracking";

    /**
     * ID column
     */
    public static final String ID_COLUMN = "id";

    /**
     * RECORDED_AT column
     */
    public static final String RECORDED_AT_COLUMN = "recorded_at";

    /**
     * ACTION column
     */
    public static final String ACTION_COLUMN = "action";

    /**
     * ID key
     */
    private static final String ID_KEY = "id";

    /**
     * Recorded At key
     */
    private static final String RECORDED_AT_KEY = "recorded_at";

    /**
     * Action key
     */
    private static final String ACTION_KEY = "action";

    /**
     * Sets an id
     * @param id Tracking entry id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Get ID
     * @return Number that represents an ID
     */
    public Long getId() {
        return id;
    }

    /**
     * Get recorded at
     * @return Number, Activity recorded as date in milliseconds
     */
    public Long getRecordedAt() {
        return recordedAt;
    }

    /**
     * Sets an Action
     * @param action Tracking action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Get Action
     * @return String that represents an action
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets a recorded at
     * @param recordedAt Activity recorded as date in milliseconds
     */
    public void setRecordedAt(Long recordedAt) {
        this.recordedAt = recordedAt;
    }


    @Override
    public void fillFromJson(Context context, JSONObject json) {

    }

    @Override
    public JSONObject toJsonObject() {
        // recordedAt is written through the server date helper rather than as a plain number.
        JSONObject jsonObject = new JSONObject();
        UUJson.safePut(jsonObject, ID_KEY, id);
        DLMJson.safePutServerDate(jsonObject, RECORDED_AT_KEY, recordedAt);
        UUJson.safePut(jsonObject, ACTION_KEY, action);
        return jsonObject;
    }

    @Override
    public String toString() {
        try {
            return toJsonObject().toString();
        }
        catch (Exception ex) {
            // If building the JSON throws an Exception, the default Object text is returned
            // instead.
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole object crosses the parcel as one JSON string. createFromParcel must read it
        // back with a single readString.
        parcel.writeString(UUJson.toJsonString(this));
    }

    /**
     * Static creator to instantiate from parcelable
     */
    public static final Parcelable.Creator<DLMActionTracking> CREATOR = new Parcelable.Creator<DLMActionTracking>() {
        @Override
        public DLMActionTracking createFromParcel(Parcel parcel) {
            DLMActionTracking actionTracking = new DLMActionTracking();
            String jsonString = parcel.readString();
            JSONObject json = UUJson.toJsonObject(jsonString);
            // The context is null here, so fillFromJson must not depend on it.
            actionTracking.fillFromJson(null, json);
            return actionTracking;
        }

        @Override
        public DLMActionTracking[] newArray(int size) {
            return new DLMActionTracking[size];
        }
    };

    // UUDataModel

    /**
     * Returns the column map for this data model. The map contains
     * the column name as the key, and the column type as the value.
     * @return Map containing the column name and type
     */
    @Override
    public HashMap<String, String> getColumnMap() {
        HashMap<String, String> columnMap = new HashMap<>();

        // SQLite ignores the length in INTEGER(8). The column gets integer affinity and holds a
        // 64-bit value.
        columnMap.put(ID_COLUMN, "INTEGER(8)");
        columnMap.put(RECORDED_AT_COLUMN, "INTEGER(8)");
        columnMap.put(ACTION_COLUMN, "TEXT");

        return columnMap;
    }

    /**
     * Returns the name of the table for this data model
     * @return The name of the table for this data model
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the name of the primary key column for this data model
     * @return The name of the primary key column for this data model
     */
    @Override
    public String getPrimaryKeyColumnName() {
        return ID_COLUMN;
    }

    /**
     * Returns the where clause for the primary key
     * @return Where clause for the primary key
     */
    @Override
    public String getPrimaryKeyWhereClause() {
        // The placeholder keeps the id out of the SQL text. getPrimaryKeyWhereArgs supplies the
        // value, so the two must stay paired one to one.
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    /**
     * Returns where args for the primary key
     * @return Where args for the primary key
     */
    @Override
    public String[] getPrimaryKeyWhereArgs() {
        // String.valueOf on a null id gives the text "null", so the arg is never a Java null.
        return new String[] { String.valueOf(id)};
    }

    /**
     * Returns a <code>ContentValues</code> instance containing the columns and values
     * for this data model
     * @return <code>ContentValues</code> for this data model
     */
    @Override
    public ContentValues getContentValues() {
        ContentValues contentValues = new ContentValues();

        // putIfNotNull leaves null fields out. An update then keeps the existing column value, and
        // an insert leaves the column to SQLite.
        UUContentValues.putIfNotNull(contentValues, ID_COLUMN, getId());
        UUContentValues.putIfNotNull(contentValues, RECORDED_AT_COLUMN, getRecordedAt());
        UUContentValues.putIfNotNull(contentValues, ACTION_COLUMN, getAction());

        return contentValues;
    }

    /**
     * Fills the values of this data model from the cursor
     * @param cursor <code>Cursor</code>
     */
    @Override
    public void fillFromCursor(Cursor cursor) {
        setId(UUCursor.safeGetLong(cursor, ID_COLUMN));
        setRecordedAt(UUCursor.safeGetLong(cursor, RECORDED_AT_COLUMN));
        setAction(UUCursor.safeGetString(cursor, ACTION_COLUMN));
    }

}
