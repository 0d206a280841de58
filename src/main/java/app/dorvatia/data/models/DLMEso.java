/*
 * Holds one eso record that can come from server JSON, a Parcel or a local SQLite row, and can be
 * written back to each. The JSON side uses the *_KEY names and DLMJson server-date conversion for
 * the four timestamps, while the database side uses the *_COLUMN names through getColumnMap,
 * getContentValues and fillFromCursor and stores the longs as they are. Group name and type are
 * named differently in each: text and kind in JSON, group_name and group_type as columns.
 * Parceling wraps the JSON form, so the Parcel and JSON shapes match.
 */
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

public class DLMEso implements UUJsonConvertible, Parcelable, UUDataModel {

    private static final String ID_KEY = "id";
    private static final String CREATED_AT_KEY = "created_at";
    private static final String RECORDED_AT_KEY = "recorded_at";
    private static final String GROUP_NAME_KEY = "text";
    private static final String GROUP_TYPE_KEY = "kind";
    private static final String START_DATE_KEY = "start_date";
    private static final String END_DATE_KEY = "end_date";


    public static final String TABLE_NAME = "dlm_eso";

    /**
     * Four columns reuse the JSON key strings, so renaming one of those keys also renames its
     * column.
     */
    public static final String ID_COLUMN = ID_KEY;
    public static final String RECORDED_AT_COLUMN = RECORDED_AT_KEY;
    public static final String CREATED_AT_COLUMN = CREATED_AT_KEY;
    public static final String GROUP_NAME_COLUMN = "group_name";
    public static final String GROUP_TYPE_COLUMN = "group_type";
    public static final String START_DATE_COLUMN = START_DATE_KEY;
    public static final String END_DATE_COLUMN = END_DATE_KEY;


    /**
     * All fields are boxed so a missing value can stay null; getContentValues then leaves that
     * column out.
     */
    private Long id;
    private Long createdAt;
    private Long recordedAt;
    private String groupName;
    private String groupType;
    private Long startDate;
    private Long endDate;

    public DLMEso() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setRecordedAt(Long recordedAt) {
        this.recordedAt = recordedAt;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getId() {
        return id;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getRecordedAt() {
        return recordedAt;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    @Override
    public void fillFromJson(Context context, JSONObject json) {
        id = UUJson.safeGetLong(json, ID_KEY);
        // The four dates go through DLMJson server-date parsing, unlike fillFromCursor, which
        // reads stored longs directly.
        createdAt = DLMJson.safeGetServerDate(json, CREATED_AT_KEY);
        recordedAt = DLMJson.safeGetServerDate(json, RECORDED_AT_KEY);
        groupName = UUJson.safeGetString(json, GROUP_NAME_KEY);
        groupType = UUJson.safeGetString(json, GROUP_TYPE_KEY);
        startDate = DLMJson.safeGetServerDate(json, START_DATE_KEY);
        endDate = DLMJson.safeGetServerDate(json, END_DATE_KEY);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        UUJson.safePut(json, ID_KEY, id);
        DLMJson.safePutServerDate(json, CREATED_AT_KEY, createdAt);
        DLMJson.safePutServerDate(json, RECORDED_AT_KEY, recordedAt);
        UUJson.safePut(json, GROUP_NAME_KEY, groupName);
        UUJson.safePut(json, GROUP_TYPE_KEY, groupType);
        DLMJson.safePutServerDate(json, START_DATE_KEY, startDate);
        DLMJson.safePutServerDate(json, END_DATE_KEY, endDate);
        return json;
    }

    @Override
    public String toString() {
        try {
            return this.toJsonObject().toString();
        } catch (Exception e) {
            return super.toString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the JSON string of this object; CREATOR below rebuilds it by parsing that string
        // into a fresh instance.
        dest.writeString(UUJson.toJsonString(this));
    }

    public static final Creator<DLMEso> CREATOR = new Creator<DLMEso>() {
        @Override
        public DLMEso createFromParcel(Parcel in) {
            JSONObject json = UUJson.toJsonObject(in.readString());
            DLMEso e = new DLMEso();
            // Context is null for this fill, as in the DLMConversation Parcel constructor.
            e.fillFromJson(null, json);
            return e;
        }

        @Override
        public DLMEso[] newArray(int size) {
            return new DLMEso[size];
        }
    };

    @Override
    public HashMap<String, String> getColumnMap() {
        // Maps each column name to the SQL type text for its declaration; getColumnMap,
        // getContentValues and fillFromCursor must name the same column constant for a field to be
        // stored and read back.
        HashMap<String, String> map = new HashMap<>();
        map.put(ID_COLUMN, "INTEGER(8)");
        map.put(CREATED_AT_COLUMN, "INTEGER(8)");
        map.put(RECORDED_AT_COLUMN, "INTEGER(8)");
        map.put(GROUP_NAME_COLUMN, "TEXT");
        map.put(GROUP_TYPE_COLUMN, "INTEGER(1)");
        map.put(START_DATE_COLUMN, "INTEGER(8)");
        map.put(END_DATE_COLUMN, "INTEGER(8)");
        return map;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getPrimaryKeyColumnName() {
        return ID_COLUMN;
    }

    @Override
    public String getPrimaryKeyWhereClause() {
        // Locale.US keeps the formatted clause free of device locale effects; the single ?
        // placeholder pairs with the one element of getPrimaryKeyWhereArgs.
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    @Override
    public String[] getPrimaryKeyWhereArgs() {
        // String.valueOf turns the boxed id into its decimal text, so id 42 binds as "42".
        return new String[]{String.valueOf(id)};
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // putIfNotNull skips null fields, so they are absent from the values rather than stored as
        // null.
        UUContentValues.putIfNotNull(values, ID_COLUMN, getId());
        UUContentValues.putIfNotNull(values, CREATED_AT_COLUMN, getCreatedAt());
        UUContentValues.putIfNotNull(values, RECORDED_AT_COLUMN, getRecordedAt());
        UUContentValues.putIfNotNull(values, GROUP_NAME_COLUMN, getGroupName());
        UUContentValues.putIfNotNull(values, GROUP_TYPE_COLUMN, getGroupType());
        UUContentValues.putIfNotNull(values, START_DATE_COLUMN, getStartDate());
        UUContentValues.putIfNotNull(values, END_DATE_COLUMN, getEndDate());
        return values;
    }

    @Override
    public void fillFromCursor(Cursor cursor) {
        // Reads each column by name through UUCursor, so the cursor must expose these columns
        // under the *_COLUMN names; dates come back as the raw stored longs.
        setId(UUCursor.safeGetLong(cursor, ID_COLUMN));
        setCreatedAt(UUCursor.safeGetLong(cursor, CREATED_AT_COLUMN));
        setRecordedAt(UUCursor.safeGetLong(cursor, RECORDED_AT_COLUMN));
        setGroupName(UUCursor.safeGetString(cursor, GROUP_NAME_COLUMN));
        setGroupType(UUCursor.safeGetString(cursor, GROUP_TYPE_COLUMN));
        setStartDate(UUCursor.safeGetLong(cursor, START_DATE_COLUMN));
        setEndDate(UUCursor.safeGetLong(cursor, END_DATE_COLUMN));
    }

    public int getEsoResource() {
        // Delegates to DLMEsoGroupType with the stored group type string, the same lookup
        // DLMEsoDay.getSmallEarnedRes performs.
        return DLMEsoGroupType.getESOResource(this.groupType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
