/*
 * Models a blog entry as a row of dlm_blog and as a JSON object. getContentValues stores it,
 * fillFromCursor reloads it, and rows are matched on id. The JSON form covers name, photo URL,
 * link URL and publish time but never id, so an id only arrives from a cursor or from setId.
 * publishedAt is held as a string in memory and is read back from its INTEGER(8) column as a
 * string.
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

public class DLMBlog implements UUJsonConvertible, UUDataModel {
    // Database

    @Override public String getPrimaryKeyColumnName() {
        return null;
    }

    @Override public String getPrimaryKeyWhereClause() {
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    /**
     * String.valueOf turns a null id into the text "null" for the placeholder.
     */
    @Override public String[] getPrimaryKeyWhereArgs() {
        return new String[] { String.valueOf(id) };
    }

    @Override public String getTableName() {
        return TABLE_NAME;
    }
    public static final String TABLE_NAME = "dlm_blog";

    public static final String ID_COLUMN = "id";
    public static final String NAME_COLUMN = "name";
    public static final String PHOTO_URL_COLUMN = "photo_url";
    public static final String LINK_URL_COLUMN = "link_url";
    public static final String PUBLISHED_AT_COLUMN = "published_at";

    @Override public HashMap<String,String> getColumnMap() {
        HashMap<String, String> map = new HashMap<>();

        // AUTOINCREMENT lets SQLite assign id to rows inserted without one.
        map.put(ID_COLUMN, "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put(NAME_COLUMN, "TEXT");
        map.put(PHOTO_URL_COLUMN, "TEXT");
        map.put(LINK_URL_COLUMN, "TEXT");
        map.put(PUBLISHED_AT_COLUMN, "INTEGER(8)");

        return map;
    }

    /**
     * id stays null on a new blog filled only from JSON, because fillFromJson never sets it.
     */
    @Override public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        UUContentValues.putIfNotNull(values, ID_COLUMN, id);
        UUContentValues.putIfNotNull(values, NAME_COLUMN, name);
        UUContentValues.putIfNotNull(values, PHOTO_URL_COLUMN, photoURL);
        UUContentValues.putIfNotNull(values, LINK_URL_COLUMN, linkURL);
        UUContentValues.putIfNotNull(values, PUBLISHED_AT_COLUMN, publishedAt);

        return values;
    }

    /**
     * publishedAt is read through the string getter, so the numeric column value comes back as
     * text.
     */
    @Override public void fillFromCursor(Cursor cursor) {
        this.id = UUCursor.safeGetLong(cursor, ID_COLUMN);
        this.name = UUCursor.safeGetString(cursor, NAME_COLUMN);
        this.photoURL = UUCursor.safeGetString(cursor, PHOTO_URL_COLUMN);
        this.linkURL = UUCursor.safeGetString(cursor, LINK_URL_COLUMN);
        this.publishedAt = UUCursor.safeGetString(cursor, PUBLISHED_AT_COLUMN);
    }

    // JSON

    public static final String ID_KEY="id";
    public static final String NAME_KEY = "name";
    public static final String PHOTO_URL_KEY = "photo_url";
    public static final String LINK_URL_KEY = "link_url";
    public static final String PUBLISHED_AT_KEY = "published_at";

    /**
     * Sets the four content fields and leaves id as it was, so refilling a blog loaded from the
     * database keeps its id.
     */
    @Override public void fillFromJson(Context context, JSONObject object) {
        this.name = UUJson.safeGetString(object, NAME_KEY);
        this.photoURL = UUJson.safeGetString(object, PHOTO_URL_KEY);
        this.linkURL = UUJson.safeGetString(object, LINK_URL_KEY);
        this.publishedAt = UUJson.safeGetString(object, PUBLISHED_AT_KEY);
    }

    private ArrayList<String> safeGetStrings(JSONObject object, String key) {
        final Object value = UUJson.toJson(UUJson.safeGetString(object, key));
        if (value != null && value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            return UUJson.safeGetJsonStrings(jsonArray);
        }
        return new ArrayList<>();
    }

    /**
     * Writes the same four keys that fillFromJson reads, and id is left out.
     */
    @Override public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        UUJson.safePut(object, NAME_KEY, this.name);
        UUJson.safePut(object, PHOTO_URL_KEY, this.photoURL);
        UUJson.safePut(object, LINK_URL_KEY, this.linkURL);
        UUJson.safePut(object, PUBLISHED_AT_KEY, this.publishedAt);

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
     * id is boxed so that a blog can exist before it has a row; the other fields stay null until
     * filled.
     */
    private Long id;
    private String name;
    private String linkURL;
    private String photoURL;
    private String publishedAt;

    public Long getId() { return this.id; }
    public String getName() { return this.name; }
    public String getLinkURL() { return this.linkURL; }
    public String getPhotoURL() { return this.photoURL; }
    public String getPublishedAt() { return this.publishedAt; }
    public void setId(Long id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setLinkURL(String linkURL) { this.linkURL = linkURL; }
    public void setPhotoURL(String photoURL) { this.photoURL = photoURL; }
    public void setPublishedAt(String publishedAt) { this.publishedAt = publishedAt; }

}
