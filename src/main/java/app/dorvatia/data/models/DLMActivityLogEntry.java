/*
 * Models one logged activity in three forms: a row of dlm_activity_log, a JSON object and an
 * Android Parcel. All three read and write the same eight fields. getColumnMap gives each column's
 * SQL type, getContentValues and fillFromCursor move fields to and from a row, and rows are
 * matched on the id column. JSON goes through fillFromJson and toJsonObject, and the timestamp
 * passes through the server-date helpers in DLMJson. writeToParcel and CREATOR must handle the
 * fields in the same order, and the activity name is also handed to DLMFitActivityLookup for a
 * string resource and a validity check.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMJson;
import app.dorvatia.data.DLMFitActivityLookup;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

public class DLMActivityLogEntry implements UUJsonConvertible, UUDataModel, Parcelable {

    // Database

    @Override public String getTableName() {
        return TABLE_NAME;
    }
    public static final String TABLE_NAME = "dlm_activity_log";

    /**
     * No key column name is reported; the where clause and args below identify a row by id alone.
     */
    @Override public String getPrimaryKeyColumnName() {
        return null;
    }

    @Override public String getPrimaryKeyWhereClause() {
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    /**
     * Supplies the one argument for the single placeholder in the where clause; String.valueOf
     * turns a null id into the text "null".
     */
    @Override public String[] getPrimaryKeyWhereArgs() {
        return new String[] { String.valueOf(id) };
    }

    public static final String ID_COLUMN = "id";
    public static final String NAME_COLUMN = "name";
    public static final String DURATION_COLUMN  = "duration";
    public static final String DISTANCE_COLUMN  = "distance";
    public static final String STEPS_COLUMN  = "steps";
    public static final String CALORIES_COLUMN  = "calories";
    public static final String RECORDED_AT_COLUMN = "recorded_at";
    public static final String LOCAL_COLUMN = "is_local";

    @Override public HashMap<String,String> getColumnMap() {
        HashMap<String, String> map = new HashMap<>();

        // AUTOINCREMENT lets SQLite assign id when a row is inserted without one.
        map.put(ID_COLUMN, "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(NAME_COLUMN, "TEXT");
        map.put(DURATION_COLUMN, "INTEGER(4)");
        map.put(DISTANCE_COLUMN, "REAL");
        map.put(STEPS_COLUMN, "INTEGER(4)");
        map.put(CALORIES_COLUMN, "REAL");
        map.put(RECORDED_AT_COLUMN, "INTEGER(8)");
        map.put(LOCAL_COLUMN, "INTEGER(1)");

        return map;
    }

    /**
     * Only id and name are references that can be null; the six primitive fields are boxed on the
     * way in, so they always reach putIfNotNull with a value.
     */
    @Override public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        UUContentValues.putIfNotNull(values, ID_COLUMN, id);
        UUContentValues.putIfNotNull(values, NAME_COLUMN, name);
        UUContentValues.putIfNotNull(values, DURATION_COLUMN, duration);
        UUContentValues.putIfNotNull(values, DISTANCE_COLUMN, distance);
        UUContentValues.putIfNotNull(values, STEPS_COLUMN, steps);
        UUContentValues.putIfNotNull(values, CALORIES_COLUMN, calories);
        UUContentValues.putIfNotNull(values, RECORDED_AT_COLUMN, recordedAt);
        UUContentValues.putIfNotNull(values, LOCAL_COLUMN, local);

        return values;
    }

    /**
     * Missing numeric columns fall back to the zero defaults passed here, while id, name,
     * recordedAt and local use the overloads without a default.
     */
    @Override public void fillFromCursor(Cursor cursor) {
        id = UUCursor.safeGetLong(cursor, ID_COLUMN);
        name = UUCursor.safeGetString(cursor, NAME_COLUMN);
        duration = UUCursor.safeGetInt(cursor, DURATION_COLUMN, 0);
        // distance and calories are REAL columns but are read into floats, so they keep only float
        // precision in memory.
        distance = UUCursor.safeGetFloat(cursor, DISTANCE_COLUMN, 0.0f);
        steps = UUCursor.safeGetInt(cursor, STEPS_COLUMN, 0);
        calories = UUCursor.safeGetFloat(cursor, CALORIES_COLUMN, 0.0f);
        recordedAt = UUCursor.safeGetLong(cursor, RECORDED_AT_COLUMN);
        local = UUCursor.safeGetBoolean(cursor, LOCAL_COLUMN);
    }

    // JSON

    private static final String ID_KEY = "id";
    private static final String NAME_KEY = "name";
    private static final String DURATION_KEY = "duration";
    private static final String DISTANCE_KEY = "distance";
    private static final String STEPS_KEY = "steps";
    private static final String CALORIES_KEY  = "calories";
    private static final String RECORDED_AT_KEY = "recorded_at";
    public static final String LOCAL_KEY = "is_local";

    /**
     * Overwrites every field, and numbers missing from the JSON become the given zero defaults.
     * recorded_at is parsed by DLMJson.safeGetServerDate rather than read as a plain long.
     */
    @Override public void fillFromJson(Context context, JSONObject object) {
        id = UUJson.safeGetLong(object, ID_KEY);
        name = UUJson.safeGetString(object, NAME_KEY);
        duration = UUJson.safeGetInt(object, DURATION_KEY, 0);
        distance = UUJson.safeGetFloat(object, DISTANCE_KEY, 0.0f);
        steps = UUJson.safeGetInt(object, STEPS_KEY, 0);
        calories = UUJson.safeGetFloat(object, CALORIES_KEY, 0.0f);
        recordedAt = DLMJson.safeGetServerDate(object, RECORDED_AT_KEY);
        local = UUJson.safeGetBool(object, LOCAL_KEY);
    }

    /**
     * Uses the same keys as fillFromJson, with recordedAt formatted by DLMJson.safePutServerDate
     * to match the server-date parsing there.
     */
    @Override public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        UUJson.safePut(object, ID_KEY, id);
        UUJson.safePut(object, NAME_KEY, name);
        UUJson.safePut(object, DURATION_KEY, duration);
        UUJson.safePut(object, DISTANCE_KEY, distance);
        UUJson.safePut(object, STEPS_KEY, steps);
        UUJson.safePut(object, CALORIES_KEY, calories);
        DLMJson.safePutServerDate(object, RECORDED_AT_KEY, recordedAt);
        UUJson.safePut(object, LOCAL_KEY, local);

        return object;
    }

    /**
     * If building the JSON throws, the default Object representation is returned instead.
     */
    @Override public String toString() {
        try {
            return this.toJsonObject().toString();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * Boxed so that an entry can exist before it has an id; every other field is a primitive that
     * starts at zero or false.
     */
    private Long id;
    private String name;
    private int duration;
    private float distance;
    private int steps;
    private float calories;
    private long recordedAt;
    private boolean local;

    /**
     * Unboxes id, so id must already have been set by a cursor, JSON or parcel read.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isLocal() {
        return this.local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public long getRecordedAt() {
        return recordedAt;
    }

    public void setRecordedAt(long recordedAt) {
        this.recordedAt = recordedAt;
    }

    /**
     * Maps the stored activity name to a resource id through DLMFitActivityLookup.
     */
    public int getStringResourceName() {
        return DLMFitActivityLookup.stringResourceForDbName(this.name);
    }

    /**
     * Hands the name and context to DLMFitActivityLookup.isValidEntry and returns its answer.
     */
    public boolean isValidActivity(Context context) {
        return DLMFitActivityLookup.isValidEntry(context, this.name);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel format: createFromParcel reads in exactly this
     * sequence, so adding or moving a field means changing both. writeLong unboxes id, so id must
     * be set before parceling.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.duration);
        dest.writeFloat(this.distance);
        dest.writeInt(this.steps);
        dest.writeFloat(this.calories);
        dest.writeLong(this.recordedAt);
        // local is sent as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.local ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an entry by reading fields in the order writeToParcel wrote them.
     */
    public static final Creator<DLMActivityLogEntry> CREATOR = new Creator<DLMActivityLogEntry>() {
        @Override public DLMActivityLogEntry createFromParcel(Parcel source) {
            DLMActivityLogEntry entry = new DLMActivityLogEntry();
            entry.id = source.readLong();
            entry.name = source.readString();
            entry.duration = source.readInt();
            entry.distance = source.readFloat();
            entry.steps = source.readInt();
            entry.calories = source.readFloat();
            entry.recordedAt = source.readLong();
            entry.local = source.readByte() != 0;
            return entry;
        }

        // Required by Parcelable.Creator for typed arrays; every slot starts out null.
        @Override public DLMActivityLogEntry[] newArray(int size) {
            return new DLMActivityLogEntry[size];
        }
    };
}
