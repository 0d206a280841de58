/*
 * Maps one tag attached to a recipe, a tag name within a group, onto a database row. The row's
 * primary key spans recipe id, group and tag, so a recipe can hold many tags and the same tag
 * under different groups. The class has only the database mapping, and its fields are set through
 * setters or fillFromCursor.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Locale;

import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

public class DLMRecipeTag implements UUDataModel {

    public static final String TABLE_NAME = "dlm_recipe_tag";
    public static final String RECIPE_ID_COLUMN = "recipe_id";
    /**
     * The backticks quote the column because group is an SQL keyword, and this quoted form is used
     * wherever SQL text or ContentValues keys are built.
     */
    public static final String GROUP_COLUMN = "`group`";
    public static final String TAG_COLUMN = "tag";

    private Long recipeId;
    private String group;
    private String tag;

    public Long getRecipeId() {
        return recipeId;
    }

    public String getGroup() {
        return group;
    }

    public String getTag() {
        return tag;
    }

    public DLMRecipeTag() {
    }

    public void setRecipeId(Long recipeId) {
        this.recipeId = recipeId;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /* UUDataModel Implementation */
    @Override public HashMap<String, String> getColumnMap() {
        HashMap<String, String> cm = new HashMap<>();

        cm.put(RECIPE_ID_COLUMN, "INTEGER(8)");
        cm.put(GROUP_COLUMN, "TEXT");
        cm.put(TAG_COLUMN, "TEXT");

        return cm;
    }

    @Override public String getTableName() {
        return TABLE_NAME;
    }

    @Override public String getPrimaryKeyColumnName() {
        return RECIPE_ID_COLUMN + "," + GROUP_COLUMN + "," + TAG_COLUMN;
    }

    @Override public String getPrimaryKeyWhereClause() {
        return String.format(Locale.US, "%s = ? AND %s = ? AND %s = ?", RECIPE_ID_COLUMN, GROUP_COLUMN, TAG_COLUMN);
    }

    @Override public String[] getPrimaryKeyWhereArgs() {
        // The group and tag are bound as given. For recipeId 5, group "diet" and tag "vegan" the
        // args are {"5", "diet", "vegan"}.
        return new String[] { String.valueOf(this.recipeId), this.group, this.tag};
    }

    @Override public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        UUContentValues.putIfNotNull(cv, RECIPE_ID_COLUMN, this.recipeId);
        UUContentValues.putIfNotNull(cv, GROUP_COLUMN, this.group);
        UUContentValues.putIfNotNull(cv, TAG_COLUMN, this.tag);

        return cv;
    }

    @Override public void fillFromCursor(Cursor cursor) {
        this.recipeId = UUCursor.safeGetLong(cursor, RECIPE_ID_COLUMN);
        // Reads the column by the bare name group, since the column name a cursor reports carries
        // no backticks.
        this.group = UUCursor.safeGetString(cursor, "group");
        this.tag = UUCursor.safeGetString(cursor, TAG_COLUMN);
    }
}
