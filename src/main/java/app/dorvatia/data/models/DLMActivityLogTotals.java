/*
 * Models a row of the dlm_activity_log_totals table and supplies the SQL that moves that table
 * between schema versions 1 and 2. The version 1 columns come from getV1ColumnMap. getColumnMap
 * adds duration on top of that map for version 2, and the downgrade rebuilds the table from the
 * same version 1 map, so both schemas share one definition. Rows are written with getContentValues
 * and read with fillFromCursor, and toJsonObject exposes the values with a formatted timestamp.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;
import uu.toolbox.data.UUSql;

public class DLMActivityLogTotals implements UUJsonConvertible, UUDataModel {

    // Database
    @Override public String getPrimaryKeyColumnName() {
        return null;
    }

    /**
     * Rows are identified by id through a single placeholder filled by getPrimaryKeyWhereArgs.
     */
    @Override public String getPrimaryKeyWhereClause() {
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    @Override public String[] getPrimaryKeyWhereArgs() {
        return new String[] { String.valueOf(id) };
    }

    @Override public String getTableName() {
        return TABLE_NAME;
    }
    public static final String TABLE_NAME = "dlm_activity_log_totals";

    public static final String ID_COLUMN = "id";
    public static final String NAME_COLUMN = "name";
    public static final String DISTANCE_COLUMN = "distance";
    public static final String DURATION_COLUMN = "duration";
    public static final String STEPS_COLUMN = "steps";
    public static final String CALORIES_COLUMN = "calories";
    public static final String RECORDED_AT_COLUMN = "recorded_at";

    /**
     * Starts from a fresh version 1 map on every call and adds duration, so the current schema is
     * version 1 plus one column.
     */
    @Override public HashMap<String,String> getColumnMap() {
        HashMap<String, String> map = getV1ColumnMap();

        map.put(DURATION_COLUMN, "INTEGER(4)");

        return map;
    }

    /**
     * recordedAt is the only primitive here; the other five fields are boxed and may be null, for
     * example id on a row not yet inserted.
     */
    @Override public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        UUContentValues.putIfNotNull(values, ID_COLUMN, id);
        UUContentValues.putIfNotNull(values, DISTANCE_COLUMN, distance);
        UUContentValues.putIfNotNull(values, STEPS_COLUMN, steps);
        UUContentValues.putIfNotNull(values, CALORIES_COLUMN, calories);
        UUContentValues.putIfNotNull(values, RECORDED_AT_COLUMN, recordedAt);
        UUContentValues.putIfNotNull(values, DURATION_COLUMN, duration);

        return values;
    }

    /**
     * Missing distance, steps and calories become 0, but duration, id and recordedAt are read with
     * no default.
     */
    @Override public void fillFromCursor(Cursor cursor) {
        id = UUCursor.safeGetLong(cursor, ID_COLUMN);
        distance = UUCursor.safeGetDouble(cursor, DISTANCE_COLUMN, 0.0);
        steps = UUCursor.safeGetInt(cursor, STEPS_COLUMN, 0);
        calories = UUCursor.safeGetInt(cursor, CALORIES_COLUMN, 0);
        recordedAt = UUCursor.safeGetLong(cursor, RECORDED_AT_COLUMN);
        duration = UUCursor.safeGetInt(cursor, DURATION_COLUMN);
    }

    /**
     * Returns the single statement that adds duration to an existing version 1 table; rows already
     * there hold NULL in the new column, which getDuration later reports as null.
     */
    public static ArrayList<String> getV1ToV2UpgradeLines() {
        ArrayList<String> upgradeLines = new ArrayList<>();

        upgradeLines.add(UUSql.buildAddColumnSql(TABLE_NAME, DURATION_COLUMN, "INTEGER(8)"));

        return upgradeLines;
    }

    /**
     * The steps must run in this order: rename the table to dlm_activity_log_totals_old, create
     * dlm_activity_log_totals from the version 1 columns, copy those columns across, and drop the
     * renamed table. Renaming first frees the name for the new table, and copying before the drop
     * keeps the rows.
     */
    public static ArrayList<String> getV2ToV1DowngradeLines() {
        ArrayList<String> downgradeLines = new ArrayList<>();

        String oldTableTempName = TABLE_NAME + "_old";
        downgradeLines.add(UUSql.buildRenameTableSql(TABLE_NAME, oldTableTempName));

        HashMap<String,String> tableColumns = getV1ColumnMap();

        downgradeLines.add(UUSql.buildCreateSql(TABLE_NAME, tableColumns, null));

        // The copy uses exactly the version 1 keys, so id, distance, steps, calories and
        // recorded_at carry over and duration is discarded.
        String[] copyColumns = new String[tableColumns.size()];
        tableColumns.keySet().toArray(copyColumns);

        downgradeLines.add(UUSql.buildSelectIntoTableCopy(oldTableTempName, TABLE_NAME, copyColumns));

        downgradeLines.add(UUSql.buildDropTableSql(oldTableTempName));

        return downgradeLines;
    }

    /**
     * Builds a new map on each call, so getColumnMap can add to it without changing what the
     * downgrade sees.
     */
    private static HashMap<String,String> getV1ColumnMap() {
        HashMap<String, String> map = new HashMap<>();

        map.put(ID_COLUMN, "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(DISTANCE_COLUMN, "REAL");
        map.put(STEPS_COLUMN, "INTEGER(4)");
        map.put(CALORIES_COLUMN, "REAL");
        map.put(RECORDED_AT_COLUMN, "INTEGER(8)");

        return map;
    }

    // JSON

    @Override public void fillFromJson(Context context, JSONObject object) {

    }

    public static final String RECORDED_AT_KEY = "recorded_at";
    private static final String DISTANCE_KEY = "distance";
    private static final String STEPS_KEY = "steps";
    private static final String CALORIES_KEY = "calories";
    private static final String DURATION_KEY = "duration";

    /**
     * recordedAt is written as a string from UUDate.formatExtendedJavaDate rather than as a
     * number. The getters replace null distance, steps and calories with 0, while duration is
     * passed as stored.
     */
    @Override public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        UUJson.safePut(object, RECORDED_AT_KEY, UUDate.formatExtendedJavaDate(this.recordedAt));
        UUJson.safePut(object, DISTANCE_KEY, this.getDistance());
        UUJson.safePut(object, STEPS_KEY, this.getSteps());
        UUJson.safePut(object, DURATION_KEY, this.getDuration());
        UUJson.safePut(object, CALORIES_KEY, this.getCalories());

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
     * Boxed fields let a row carry no value for a column; recordedAt is a primitive and defaults
     * to 0.
     */
    private Long id;
    private Double distance;
    private Integer duration;
    private Integer steps;
    private Integer calories;
    private long recordedAt;

    public long getId() {
        return id;
    }

    /**
     * Reports 0.0 when no distance has been set or read.
     */
    public Double getDistance() {
        if(this.distance != null) {
            return this.distance;
        }
        return 0.0;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Unlike the other total getters, this one returns null when no duration is stored, so callers
     * that unbox it must check first.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getSteps() {
        // Reports 0 in place of a missing step count.
        if(this.steps != null) {
            return this.steps;
        }
        return 0;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public Integer getCalories() {
        // Reports 0 in place of a missing calorie count.
        if(this.calories != null) {
            return calories;
        }
        return 0;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public long getRecordedAt() {
        return this.recordedAt;
    }

    public void setRecordedAt(long recordedAt) {
        this.recordedAt = recordedAt;
    }
}
