/*
 * Holds a record made of a contentful_id, a photo URL and a link URL plus a local row id, and maps
 * it to JSON and to a SQLite row. JSON carries only the three text fields, while the row also has
 * an auto-incrementing id, so id comes from fillFromCursor or setId and never from fillFromJson.
 * The public constants serve both as JSON keys and as column names.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

public class DLMInstagram implements UUJsonConvertible, UUDataModel
{
    //region Public Constants
    public static final String TABLE_NAME = "dlm_instagram";
    public static final String CONTENTFUL_ID_KEY = "contentful_id";
    public static final String PHOTO_URL_KEY = "photo_url";
    public static final String LINK_URL_KEY = "link_url";
    public static final String ID_KEY = "id";
    /**
     * Each column name is an alias of the JSON key, so renaming a key also renames its column.
     */
    public static final String ID_COLUMN = ID_KEY;
    public static final String CONTENTFUL_ID_COLUMN = CONTENTFUL_ID_KEY;
    public static final String PHOTO_URL_COLUMN = PHOTO_URL_KEY;
    public static final String LINK_URL_COLUMN = LINK_URL_KEY;
    //endregion Public Constants

    //region Member Variables
    private Long id;
    private String contentfulID;
    private String photoURL;
    private String linkURL;
    //endregion Member Variables

    //region Getters
    public Long getId()
    {
        return id;
    }

    public String getContentfulID()
    {
        return contentfulID;
    }

    public String getLinkURL()
    {
        return linkURL;
    }

    public String getPhotoURL()
    {
        return photoURL;
    }
    //endregion Getters

    //region Setters
    public void setId(Long id)
    {
        this.id = id;
    }

    public void setContentfulID(String contentfulID)
    {
        this.contentfulID = contentfulID;
    }

    public void setLinkURL(String linkURL)
    {
        this.linkURL = linkURL;
    }

    public void setPhotoURL(String photoURL)
    {
        this.photoURL = photoURL;
    }
    //endregion Setters

    //region UUJsonConvertible Methods
    @Override
    public void fillFromJson(Context context, JSONObject json)
    {
        // Leaves id untouched, since the JSON form has no id.
        contentfulID = UUJson.safeGetString(json, CONTENTFUL_ID_KEY);
        photoURL = UUJson.safeGetString(json, PHOTO_URL_KEY);
        linkURL = UUJson.safeGetString(json, LINK_URL_KEY);
    }

    /**
     * Reads the value at key as a string, parses that string as JSON, and returns its string
     * elements only when the result is a JSON array; otherwise it returns a new empty list. For
     * example, the text ["a","b"] yields a list of a and b.
     */
    private ArrayList<String> safeGetStrings(JSONObject json, String key)
    {
        Object nameArrayProbableString = UUJson.toJson(UUJson.safeGetString(json, key));
        if (nameArrayProbableString != null && nameArrayProbableString instanceof JSONArray)
        {
            JSONArray nameArray = (JSONArray) nameArrayProbableString;
            return UUJson.safeGetJsonStrings(nameArray);
        }

        return new ArrayList<>();
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = new JSONObject();
        UUJson.safePut(json, CONTENTFUL_ID_KEY, contentfulID);
        UUJson.safePut(json, PHOTO_URL_KEY, photoURL);
        UUJson.safePut(json, LINK_URL_KEY, linkURL);
        return json;
    }

    @Override
    public String toString()
    {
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
    //endregion UUJsonConvertible Methods

    //region UUDataModel Methods
    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }

    @Override
    public String getPrimaryKeyColumnName()
    {
        // Returns null, while getPrimaryKeyWhereClause and getPrimaryKeyWhereArgs still target the
        // id column.
        return null;
    }

    @Override
    public HashMap<String, String> getColumnMap()
    {
        HashMap<String, String> columnMap = new HashMap<>();
        // In SQLite, an INTEGER PRIMARY KEY AUTOINCREMENT column aliases the rowid, so SQLite
        // assigns a value when an insert leaves it out.
        columnMap.put(ID_COLUMN, "INTEGER PRIMARY KEY AUTOINCREMENT");
        columnMap.put(CONTENTFUL_ID_COLUMN, "TEXT");
        columnMap.put(PHOTO_URL_COLUMN, "TEXT");
        columnMap.put(LINK_URL_COLUMN, "TEXT");
        return columnMap;
    }

    @Override
    public String getPrimaryKeyWhereClause()
    {
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    @Override
    public String[] getPrimaryKeyWhereArgs()
    {
        // Built from the current id, so rows can only be matched once id has been set, e.g. by
        // fillFromCursor.
        return new String[]{String.valueOf(id)};
    }

    @Override
    public ContentValues getContentValues()
    {
        ContentValues cv = new ContentValues();
        // A null id is left out of the values, letting SQLite assign one on insert.
        UUContentValues.putIfNotNull(cv, ID_COLUMN, id);
        UUContentValues.putIfNotNull(cv, CONTENTFUL_ID_COLUMN, contentfulID);
        UUContentValues.putIfNotNull(cv, PHOTO_URL_COLUMN, photoURL);
        UUContentValues.putIfNotNull(cv, LINK_URL_COLUMN, linkURL);
        return cv;
    }

    @Override
    public void fillFromCursor(Cursor cursor)
    {
        // Reads all four columns, including id, which fillFromJson does not set.
        this.id = UUCursor.safeGetLong(cursor, DLMInstagram.ID_COLUMN);
        this.contentfulID = UUCursor.safeGetString(cursor, DLMInstagram.CONTENTFUL_ID_COLUMN);
        this.photoURL = UUCursor.safeGetString(cursor, DLMInstagram.PHOTO_URL_COLUMN);
        this.linkURL = UUCursor.safeGetString(cursor, DLMInstagram.LINK_URL_COLUMN);
    }
    //endregion UUDataModel Methods
}
