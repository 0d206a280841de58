/*
 * Stores one weight reading with an optional id and a recorded-at time as a long, and moves it
 * between server JSON and a local database table. The JSON side converts the time through
 * DLMJson's server date helpers, while the table stores the long as it is.
 * getPrimaryKeyWhereClause and getPrimaryKeyWhereArgs pair up to pick out one row by id.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.dorvatia.core.DLMJson;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

import static uu.toolbox.core.UUJson.safeGetDouble;
import static uu.toolbox.core.UUJson.safeGetLong;
import static uu.toolbox.core.UUJson.safePut;

public class DLMWeightLog implements UUJsonConvertible, UUDataModel
{
    /**
     * Column names and JSON keys hold the same text but are separate constants, so either side can
     * change alone.
     */
    public static final String TABLE_NAME = "dlm_weight_log";
    public static final String ID_COLUMN = "id";
    public static final String RECORDED_AT_COLUMN = "recorded_at";
    public static final String WEIGHT_COLUMN = "weight";
    private static final String ID_KEY = "id";
    private static final String RECORDED_AT_KEY = "recorded_at";
    private static final String WEIGHT_KEY = "weight";

    private Long id;
    private long recordedAt;
    private double weight;

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setRecordedAt(long recordedAt)
    {
        this.recordedAt = recordedAt;
    }

    public void setWeight(double weight)
    {
        this.weight = weight;
    }

    public Long getId()
    {
        return id;
    }

    public long getRecordedAt()
    {
        return recordedAt;
    }

    public double getWeight()
    {
        return weight;
    }

    @Override
    public void fillFromJson(Context context, JSONObject jsonObject)
    {
        id = safeGetLong(jsonObject, ID_KEY);
        // The current weight is passed as the third argument, the fallback for this read.
        weight = safeGetDouble(jsonObject, WEIGHT_KEY, weight);
        // The server date text is converted to a long here, and toJsonObject converts it back with
        // the matching DLMJson put helper.
        recordedAt = DLMJson.safeGetServerDate(jsonObject, RECORDED_AT_KEY);
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject jsonObject = new JSONObject();
        safePut(jsonObject, ID_KEY, id);
        safePut(jsonObject, WEIGHT_KEY, weight);
        DLMJson.safePutServerDate(jsonObject,RECORDED_AT_KEY, recordedAt);
        return jsonObject;
    }

    @Override
    public HashMap<String, String> getColumnMap()
    {
        HashMap<String, String> map = new HashMap<>();
        // The id column is an autoincrement primary key, so a row inserted without an id gets one
        // from the database.
        map.put(ID_COLUMN, "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(RECORDED_AT_COLUMN, "INTEGER(8)");
        map.put(WEIGHT_COLUMN,"INTEGER(8)");
        return map;
    }

    @Override
    public String getPrimaryKeyColumnName()
    {
        return null;
    }

    @Override
    public String getPrimaryKeyWhereClause()
    {
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    /**
     * Binds the id to the single placeholder in the where clause; a null id becomes the text
     * "null" through String.valueOf.
     */
    @Override
    public String[] getPrimaryKeyWhereArgs()
    {
        return new String[]{String.valueOf(id)};
    }

    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }

    @Override
    public ContentValues getContentValues()
    {
        ContentValues contentValues = new ContentValues();
        // recordedAt and weight are primitives boxed to non-null values, so only id can be left
        // out here.
        UUContentValues.putIfNotNull(contentValues, ID_COLUMN, id);
        UUContentValues.putIfNotNull(contentValues, RECORDED_AT_COLUMN, recordedAt);
        UUContentValues.putIfNotNull(contentValues, WEIGHT_COLUMN, weight);
        return contentValues;
    }

    @Override
    public void fillFromCursor(Cursor cursor)
    {
        // Reads back the three columns named in getColumnMap by name.
        id = UUCursor.safeGetLong(cursor, ID_COLUMN);
        recordedAt = UUCursor.safeGetLong(cursor, RECORDED_AT_COLUMN);
        weight = UUCursor.safeGetDouble(cursor, WEIGHT_COLUMN);
    }
}
