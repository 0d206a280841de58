/*
 * Represents a recipe filter choice with an id, a display name and a group, and reads it from JSON
 * or a database row and writes it back to either. headerFilter builds a separate kind of entry
 * that marks the start of a group. That entry carries only the group name and sets isHeader, a
 * flag that no JSON, column or cursor path reads or writes, so it exists only in memory. The group
 * is stored under the column group_name but under the JSON key group.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

public class DLMRecipeFilter implements UUJsonConvertible, UUDataModel {

    public static final String TABLE_NAME = "dlm_recipe_filter";
    public static final String ID_COLUMN = "id";
    public static final String NAME_COLUMN = "name";
    public static final String GROUP_COLUMN = "group_name";

    private Long identifier;
    private String name;
    private String group;
    /**
     * Only headerFilter sets this flag, and every other instance keeps the default false.
     */
    private boolean isHeader;

    public Long getIdentifier() {
        return this.identifier;
    }

    public String getName() {
        return name;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getGroup() {
        return group;
    }

    /**
     * The identifier and name stay null on a header, so its primary-key where args come out as the
     * string "null".
     */
    public static DLMRecipeFilter headerFilter(String group) {
        DLMRecipeFilter filter = new DLMRecipeFilter();
        filter.isHeader = true;
        filter.group = group;

        return filter;
    }

    /* UUJsonConvertible Implementation */
    private static final String IDENTIFIER_JSON_KEY = "id";
    private static final String NAME_JSON_KEY = "name";
    /**
     * This key differs from GROUP_COLUMN, which is group_name.
     */
    private static final String GROUP_JSON_KEY = "group";

    @Override public void fillFromJson(Context context, JSONObject jsonObject) {
        this.identifier = UUJson.safeGetLong(jsonObject, IDENTIFIER_JSON_KEY);
        this.name = UUJson.safeGetString(jsonObject, NAME_JSON_KEY);
        this.group = UUJson.safeGetString(jsonObject, GROUP_JSON_KEY);
    }

    @Override public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        UUJson.safePut(jsonObject, IDENTIFIER_JSON_KEY, this.identifier);
        UUJson.safePut(jsonObject, NAME_JSON_KEY, this.name);
        UUJson.safePut(jsonObject, GROUP_JSON_KEY, this.group);

        return jsonObject;
    }

    @Override public String toString() {
        try {
            return toJsonObject().toString();
        } catch (Exception ignore) {
            return super.toString();
        }
    }

    /* UUDataModel Implementation */
    @Override public HashMap<String, String> getColumnMap() {
        HashMap<String, String> cm = new HashMap<>();

        // id is the single-column primary key here, so getPrimaryKeyWhereClause binds one
        // argument.
        cm.put(ID_COLUMN, "INTEGER(8)");
        cm.put(NAME_COLUMN, "TEXT");
        cm.put(GROUP_COLUMN, "TEXT");

        return cm;
    }

    @Override public String getTableName() {
        return TABLE_NAME;
    }

    @Override public String getPrimaryKeyColumnName() {
        return ID_COLUMN;
    }

    @Override public String getPrimaryKeyWhereClause() {
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    @Override public String[] getPrimaryKeyWhereArgs() {
        // For identifier 7 this gives {"7"}, which is bound to the lone placeholder in "id = ?".
        return new String[] { String.valueOf(this.identifier) };
    }

    @Override public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        UUContentValues.putIfNotNull(cv, ID_COLUMN, this.identifier);
        UUContentValues.putIfNotNull(cv, NAME_COLUMN, this.name);
        UUContentValues.putIfNotNull(cv, GROUP_COLUMN, this.group);

        return cv;
    }

    /**
     * isHeader is left untouched, so an object created by headerFilter keeps its header mark after
     * being filled from a row.
     */
    @Override public void fillFromCursor(Cursor cursor) {
        this.identifier = UUCursor.safeGetLong(cursor, ID_COLUMN);
        this.name = UUCursor.safeGetString(cursor, NAME_COLUMN);
        this.group = UUCursor.safeGetString(cursor, GROUP_COLUMN);
    }
}
