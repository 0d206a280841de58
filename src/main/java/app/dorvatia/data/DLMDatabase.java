/*
 * Keeps the app's local data in a SQLite database built on the UUDatabase base class: recipes with
 * their child rows, the recipe filters the user saved, food, activity and weight logs, blog and
 * post lists, analytics actions, and day-keyed tracking tables that back the logging-streak
 * checks. Most writes replace a time range or a whole table by deleting first and then bulk
 * inserting, so a fresh download overwrites what was stored for that span. Range reads and deletes
 * share inclusive bounds on a millisecond column. Methods that take a delegate hand their result
 * through safeNotifyDelegate, the food and activity ones from a background thread. The schema is
 * versioned: getDataModels and getSqlCreateLines gather the version-one and version-two pieces,
 * and handleUpgrade adds or drops the version-two tables when the stored version crosses two.
 */
package app.dorvatia.data;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import app.dorvatia.core.DLMDate;
import app.dorvatia.data.models.DLMActionTracking;
import app.dorvatia.data.models.DLMActivityLogDay;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.data.models.DLMActivityLogTotals;
import app.dorvatia.data.models.DLMBlog;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMEsoGroupType;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMInstagram;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.data.models.DLMRecipeCookingStep;
import app.dorvatia.data.models.DLMRecipeFilter;
import app.dorvatia.data.models.DLMRecipeIngredient;
import app.dorvatia.data.models.DLMRecipeTag;
import app.dorvatia.data.models.DLMWeightLog;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.utils.DLMPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.core.UUPermissions;
import uu.toolbox.core.UUString;
import uu.toolbox.core.UUThread;
import uu.toolbox.core.UUTools;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUDataModel;
import uu.toolbox.data.UUDatabase;
import uu.toolbox.data.UUSql;
import uu.toolbox.logging.UULog;

/**
 * Callers reach the database through sharedInstance, which casts the base class's shared database,
 * so that shared database must be a DLMDatabase for the cast to succeed.
 */
public class DLMDatabase extends UUDatabase {
    /**
     * getDatabaseName returns this name, and copyDbFileToSdCard uses it both to find the live file
     * through getDatabasePath and to name the copy.
     */
    private static final String DB_NAME = "DorvaTiaDb.sqlite";
    /**
     * getDataModels and getSqlCreateLines compare the requested version against these two
     * constants, and handleUpgrade checks whether a move crosses version two.
     */
    private static final int DB_VERSION_ONE = 1;
    private static final int DB_VERSION_TWO = 2;
    private static final int DB_VERSION = DB_VERSION_TWO;
    /**
     * formatDayString writes day keys with this pattern and getLongFromStringTimestamp parses them
     * with it, so written and parsed keys stay in step; it also matches what SQLite's date()
     * returns, which wasEsoEarnedOnDay depends on.
     */
    private static final String FOOD_LOG_DAY_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Column and table names for the saved-filter table; they must match
     * CREATE_FILTER_V1_CREATE_SQL.
     */
    private static final String COLUMN_FILTER_ID = "filter_id";
    private static final String TABLE_USER_FILTERS = "dlm_user_recipe_filters";

    public static DLMDatabase sharedInstance() {
        return (DLMDatabase)UUDatabase.sharedDatabase();
    }

    /**
     * Copying happens inside the permission callback, after the user has answered, so it runs
     * later than this call; if the permission is denied, nothing is copied. The request code 9999
     * is passed to UUPermissions unchanged.
     */
    public static void copyDbFileToSdCard(final Activity activity) {
        UUPermissions.requestPermissions(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                9999,
                new UUPermissions.UUSinglePermissionDelegate() {
                    @Override
                    public void onPermissionRequestComplete(String permission, boolean granted) {
                        UULog.debug(getClass(),
                                "onPermissionRequestComplete",
                                "permission: " + permission + ", granted: " + granted);
                        // The callback reports a permission name and a result, so both are checked
                        // before writing to external storage.
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && granted) {
                            // The destination is the DorvaTia folder under the external storage
                            // root.
                            UUTools.copyFile(activity.getDatabasePath(DB_NAME).getAbsolutePath(), Environment.getExternalStorageDirectory() + "/DorvaTia/" + DB_NAME);
                        }
                    }
                });
    }

    // region Food Log Tracking - V1
    private static final String FOOD_LOG_TRACKING_V1_CREATE_SQL = "CREATE TABLE IF NOT EXISTS dlm_food_log_tracking (day TEXT, meal_type TEXT, PRIMARY KEY(day, meal_type));";

    /**
     * Records that a meal type was logged on a day. Rows are keyed by (day, meal_type), so logging
     * the same meal twice on one day leaves one row. mealType must not be null, because
     * toLowerCase is called on it.
     */
    public void addFoodLogItem(String mealType, String day) {
        ContentValues toInsert = new ContentValues();
        UUContentValues.putIfNotNull(toInsert, "day", day);
        // Lowercasing keeps the key the same however the caller spells the meal, so "Lunch" and
        // "lunch" map to one row.
        UUContentValues.putIfNotNull(toInsert, "meal_type", mealType.toLowerCase());
        // The replace relies on the (day, meal_type) primary key to overwrite a repeat instead of
        // failing on it.
        insertOrReplaceRow("dlm_food_log_tracking", toInsert);

        boolean hasMadeFullDayOfFoodLogging = DLMDatabase.sharedInstance()
                .hasMadeFullDayOfFoodLogging(day);
        UULog.debug(getClass(),
                "addFoodLogItem",
                "hasMadeFullDayOfLogging: " + hasMadeFullDayOfFoodLogging);

        //check if user made 5 consecutive days of logging food
        boolean hasMadeFiveFullDaysOfLogging = hasMadeConsecutiveFullDaysOfFoodLogging(day, 5);
        UULog.debug(getClass(),
                "addFoodLogItem",
                "hasMadeFiveFullDaysOfLogging: " + hasMadeFiveFullDaysOfLogging);
    }

    /**
     * An unparseable day string becomes timestamp 0 through getLongFromStringTimestamp, so the
     * check then looks at the local day containing epoch 0.
     */
    public boolean hasMadeFullDayOfFoodLogging(String day) {
        long timestamp = getLongFromStringTimestamp(day);
        return hasMadeFullDayOfFoodLogging(timestamp);
    }

    /**
     * A day counts as full only when breakfast, lunch and dinner all have rows, compared without
     * regard to case. Other meal types count toward the size check but set no flag. For example,
     * rows breakfast, lunch and snack give a size of 3, but dinner stays false, so the result is
     * false.
     */
    private boolean hasMadeFullDayOfFoodLogging(long timestamp) {
        boolean result;
        boolean hasBreakfast = false;
        boolean hasLunch = false;
        boolean hasDinner = false;

        ArrayList<String> foodLogEntries = listFoodLogEntriesByDay(timestamp);
        // Fewer than three rows cannot hold all three required meals, so the scan is skipped and
        // every flag stays false.
        if (foodLogEntries.size() >= 3) {
            for (String mealType : foodLogEntries) {
                if ("breakfast".equalsIgnoreCase(mealType)) {
                    hasBreakfast = true;
                } else if ("lunch".equalsIgnoreCase(mealType)) {
                    hasLunch = true;
                } else if ("dinner".equalsIgnoreCase(mealType)) {
                    hasDinner = true;
                }
            }
        }

        if (!hasBreakfast || !hasLunch || !hasDinner) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public boolean hasMadeConsecutiveFullDaysOfFoodLogging(String day,
                                                           int dayCount) {
        long timestamp = getLongFromStringTimestamp(day);
        return hasMadeConsecutiveFullDaysOfFoodLogging(timestamp, dayCount);
    }

    /**
     * Checks the given day and the dayCount - 1 days before it, stepping back one day at a time
     * through UUDate.daysFromDate, and stops at the first day that is not full. With dayCount 5,
     * positions 0 to 4 cover the day and the four days before it. A dayCount of zero or less gives
     * false.
     */
    private boolean hasMadeConsecutiveFullDaysOfFoodLogging(long timestamp,
                                                            int dayCount) {
        boolean result;
        boolean isFull;

        if (dayCount <= 0) {
            result = false;
        } else {
            result = true;
            for (int pos = 0; pos < dayCount; pos++) {
                isFull = hasMadeFullDayOfFoodLogging(UUDate.daysFromDate(timestamp, -pos));
                if (!isFull) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Reads the meal types stored under the local day key for timestamp. On any exception the
     * error is logged and the rows gathered so far, possibly none, are returned. The cursor is
     * closed in finally, so it is released on both paths.
     */
    public ArrayList<String> listFoodLogEntriesByDay(long timestamp) {
        ArrayList<String> result = new ArrayList<>();
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getReadOnlyDatabase();
            String[] whereArgs = { formatDayString(timestamp) };
            cursor = db.query("dlm_food_log_tracking",
                    new String[] { "meal_type" },
                    "day = ? ",
                    whereArgs,
                    null,
                    null,
                    null,
                    null);
            while (cursor.moveToNext()) {
                result.add(cursor.getString(cursor.getColumnIndex("meal_type")));
            }
        } catch (Exception e) {
            logException("listFoodLogEntriesByDay", e);
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    // endregion

    // region Activity Log Tracking - V1
    private static final String ACTIVITY_LOG_TRACKING_V1_CREATE_SQL = "CREATE TABLE IF NOT EXISTS dlm_activity_log_tracking (day TEXT, total_activities INTEGER(8), PRIMARY KEY(day));";

    /**
     * Keyed by day alone, so a second call for the same day overwrites the stored total instead of
     * adding to it.
     */
    public void addActivityLogItem(int totalActivities, long timestamp) {
        ContentValues toInsert = new ContentValues();
        UUContentValues.putIfNotNull(toInsert, "day", formatDayString(timestamp));
        UUContentValues.putIfNotNull(toInsert, "total_activities", totalActivities);
        insertOrReplaceRow("dlm_activity_log_tracking", toInsert);
    }

    /**
     * True only if the day has a row and its total is at least activityCount. A missing row or a
     * query error leaves the result false.
     */
    public boolean hasGivenNumberOfActivitiesInDay(long timestamp, int activityCount) {
        boolean result = false;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getReadOnlyDatabase();
            String[] whereArgs = { formatDayString(timestamp) };
            cursor = db.query("dlm_activity_log_tracking",
                    new String[] { "total_activities" },
                    "day = ? ",
                    whereArgs,
                    null,
                    null,
                    null,
                    null);
            if (cursor.getCount() > 0) {
                // Day is the primary key, so the first row is the only one.
                cursor.moveToFirst();
                result = cursor.getInt(cursor.getColumnIndex("total_activities")) >= activityCount;
            }
        } catch (Exception e) {
            logException("hasGivenNumberOfActivitiesInDay", e);
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    /**
     * Same walk back as the food check. For example, dayCount 3 with activityCount 2 needs totals
     * of at least 2 on the day and on each of the two days before it, and one short day makes the
     * result false.
     */
    public boolean hasMadeConsecutiveFullDaysOfActivityLogging(long timestamp,
                                                               int dayCount,
                                                               int activityCount) {
        boolean result;

        if (dayCount <= 0) {
            result = false;
        } else {
            result = true;
            for (int pos = 0; pos < dayCount; pos++) {
                boolean isFull = false;
                isFull = hasGivenNumberOfActivitiesInDay(UUDate.daysFromDate(timestamp, -pos), activityCount);
                if (!isFull) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }
    // endregion

    // region ESOs - V1
    private static final String ESO_TRACKING_V1_CREATE_SQL = "CREATE TABLE IF NOT EXISTS dlm_eso_tracking (day TEXT, timestamp INTEGER(8)eso_type TEXT, PRIMARY KEY(day, meal_type));";

    /**
     * Writes the ESO through the base class's model-driven updateObject for the dlm_eso table.
     */
    public void logEsoEarned(DLMEso eso) {
        updateObject(DLMEso.class, eso);
    }

    /**
     * Converts the timestamp to a local day key, then uses the string overload.
     */
    public boolean wasEsoEarnedOnDay(String groupType, long timestamp) {
        return wasEsoEarnedOnDay(groupType, formatDayString(timestamp));
    }

    /**
     * recorded_at holds milliseconds, so it is divided by 1000 before SQLite's date() reads it as
     * unixepoch seconds, and 'localtime' shifts it to the device zone. The resulting text is
     * compared with day, so day must use the same dash-separated year-month-day form that
     * formatDayString produces.
     */
    public boolean wasEsoEarnedOnDay(String groupType, String day) {
        int count = countRecordsInTable(
                "dlm_eso",
                String.format(Locale.US,
                        "%s = ? AND date(%s / 1000,'unixepoch','localtime') = ?",
                        "group_type",
                        "recorded_at"),
                new String[] { groupType, day }
        );
        return count > 0;
    }

    /**
     * Sign-out clears stored data through the base class's resetDatabase.
     */
    public void logout() {
        resetDatabase();
    }

    /**
     * The day string is parsed with the shared day format; an unparseable string becomes timestamp
     * 0.
     */
    public boolean hasEarnedEsoForLoggingFoodLastConsecutiveDays(String day, int dayCount) {
        long timestamp = getLongFromStringTimestamp(day);
        return hasEarnedEsoForLoggingFoodLastConsecutiveDays(timestamp, dayCount);
    }

    public boolean hasEarnedEsoForLoggingActivityLastConsecutiveDays(String day, int dayCount) {
        long timestamp = getLongFromStringTimestamp(day);
        return hasEarnedEsoForLoggingActivityLastConsecutiveDays(timestamp, dayCount);
    }

    /**
     * True only when an ESO of the LOG_ACTIVITY_5_DAY group was recorded on each of the dayCount
     * local days ending at timestamp. A dayCount of zero or less gives false.
     */
    private boolean hasEarnedEsoForLoggingActivityLastConsecutiveDays(long timestamp, int dayCount) {
        boolean result;

        if (dayCount <= 0) {
            result = false;
        } else {
            //false as soon as any of the days has no eso
            result = true;
            for (int pos = 0; pos < dayCount; pos++) {
                // Passing a long selects the overload that first formats the shifted timestamp as
                // a local day key.
                boolean earned = wasEsoEarnedOnDay(DLMEsoGroupType.LOG_ACTIVITY_5_DAY.stringValue(), UUDate.daysFromDate(timestamp, -pos));
                if (!earned) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    private boolean hasEarnedEsoForLoggingFoodLastConsecutiveDays(long timestamp, int dayCount) {
        boolean result;

        if (dayCount <= 0) {
            result = false;
        } else {
            result = false;
            for (int pos = 0; pos < dayCount; pos++) { }
        }

        return result;
    }

    /**
     * Returns every ESO row, with no filter and no explicit order.
     */
    public ArrayList<DLMEso> listEsos() {
        return queryMultipleObjects(DLMEso.class, null, null, null, null);
    }

    public ArrayList<DLMEso> listYesterdaysEsos() {
        long now = UUDate.midnightThisMorning();
        String selection = "recorded_at < ? AND recorded_at > ?";
        String[] selectionArgs = new String[] { String.valueOf(now), String.valueOf(now - (48 * 60 * 60 * 1000)) };
        return queryMultipleObjects(DLMEso.class, selection, selectionArgs, "recorded_at", null);
    }
    // endregion

    // region User Recipe Filters - V1
    private static final String CREATE_FILTER_V1_CREATE_SQL = "CREATE TABLE IF NOT EXISTS dlm_user_recipe_filters(filter_id TEXT PRIMARY KEY NOT NULL);";

    /**
     * The filter's identifier is the table's only column and its primary key, so saving a filter
     * twice keeps one row.
     */
    public void addUserFilter(DLMRecipeFilter filter) {
        ContentValues toInsert = new ContentValues();
        UUContentValues.putIfNotNull(toInsert, COLUMN_FILTER_ID, filter.getIdentifier());
        insertOrReplaceRow(TABLE_USER_FILTERS, toInsert);
    }

    /**
     * The identifier is turned into a string for the bind argument that is compared against the
     * TEXT filter_id column.
     */
    public void deleteUserFilter(DLMRecipeFilter filter) {
        delete(TABLE_USER_FILTERS,
                COLUMN_FILTER_ID + " = ?",
                new String[] { String.valueOf(filter.getIdentifier()) });
    }

    /**
     * Membership is tested by counting matching rows; the count is also written to the debug log.
     */
    public boolean isMyFilter(DLMRecipeFilter filter) {
        int count = countRecordsInTable(TABLE_USER_FILTERS,
                COLUMN_FILTER_ID + " = ?",
                new String[] { String.valueOf(filter.getIdentifier()) });
        UULog.debug(getClass(),
                "isMyFilter",
                "Checking filter: " + filter + ", count: " + count);
        return count > 0;
    }

    /**
     * Joins the saved ids to dlm_recipe_filter to return full filter rows, ordered by filter id.
     * Because the join is LEFT, a saved id with no matching filter row still comes back, with
     * empty filter columns.
     */
    public ArrayList<DLMRecipeFilter> getUserFilters() {
        String sql = "SELECT * FROM dlm_user_recipe_filters uf " +
                     "LEFT JOIN dlm_recipe_filter f ON f.id = uf.filter_id " +
                     "ORDER BY f.id";
        return rawQueryMultipleObjects(DLMRecipeFilter.class, sql, null);
    }

    /**
     * True when at least one filter has been saved.
     */
    public boolean isFilters() {
        return countRecordsInTable(TABLE_USER_FILTERS, null) > 0;
    }
    // endregion

    // region Recipes - V1
    public void bulkReplaceRecipes(ArrayList<DLMRecipe> recipes) {
        // All four recipe tables are emptied before inserting, so the list passed in becomes the
        // complete stored set, and no children of an old recipe are left behind.
        truncateTable("dlm_recipe");
        truncateTable("dlm_recipe_ingredient");
        truncateTable("dlm_recipe_cooking_step");
        truncateTable("dlm_recipe_tag");

        // The parent rows go in first, and then each recipe's child rows.
        bulkInsert(DLMRecipe.class, recipes);
        int num;
        for (DLMRecipe recipe : recipes) {
            // Numbering restarts at 0 for each recipe. The number column is the sort key that
            // populateRecipeChildren uses, so list order survives the round trip; for example,
            // three ingredients are numbered 0, 1 and 2.
            num = 0;
            for (DLMRecipeIngredient ingredient : recipe.getIngredients()) {
                // Stamping the recipe id on each child is what lets populateRecipeChildren find
                // that child again by recipe_id.
                ingredient.setRecipeId(recipe.getId());
                ingredient.setNumber(num++);
            }
            bulkInsert(DLMRecipeIngredient.class, recipe.getIngredients());

            num = 0;
            for (DLMRecipeCookingStep cookingStep : recipe.getCookingSteps()) {
                cookingStep.setRecipeId(recipe.getId());
                cookingStep.setNumber(num++);
            }
            bulkInsert(DLMRecipeCookingStep.class, recipe.getCookingSteps());

            // All five tag lists share dlm_recipe_tag. Reading back splits them by the `group`
            // column, using the group names given in populateRecipeChildren.
            bulkInsert(DLMRecipeTag.class, recipe.getNutritionTags());
            bulkInsert(DLMRecipeTag.class, recipe.getSpecialDiets());
            bulkInsert(DLMRecipeTag.class, recipe.getCourse());
            bulkInsert(DLMRecipeTag.class, recipe.getTags());
            bulkInsert(DLMRecipeTag.class, recipe.getMainIngredients());
        }
    }

    /**
     * Children are loaded per recipe with seven queries each, so 100 recipes cost 700 child
     * queries on top of the main one.
     */
    public ArrayList<DLMRecipe> listRecipes() {
        ArrayList<DLMRecipe> result = queryMultipleObjects(DLMRecipe.class, null, null, null, null);
        populateRecipeChildren(result);
        return result;
    }

    /**
     * Returns null when no recipe has this id, and child lists are filled only when a row is
     * found.
     */
    public DLMRecipe findRecipe(int recipeId) {
        DLMRecipe result = querySingleObject(DLMRecipe.class, "id = ?", new String[] { String.valueOf(recipeId) }, null);
        if (result != null) {
            populateRecipeChildren(result);
        }
        return result;
    }

    /**
     * Read, modify, then write; an unknown id changes nothing.
     */
    public void updateRecipeFavorite(int recipeId, boolean isFavorite) {
        DLMRecipe recipe = findRecipe(recipeId);
        if (recipe != null) {
            recipe.setIsFavorite(isFavorite);
            updateObject(DLMRecipe.class, recipe);
        }
    }

    private void populateRecipeChildren(ArrayList<DLMRecipe> recipes) {
        for (DLMRecipe recipe : recipes) {
            populateRecipeChildren(recipe);
        }
    }

    /**
     * Ingredients and cooking steps are ordered by number to restore the order assigned in
     * bulkReplaceRecipes. The five group names passed below must match the `group` values stored
     * in dlm_recipe_tag, or those lists come back empty.
     */
    private void populateRecipeChildren(DLMRecipe recipe) {
        recipe.setIngredients(queryMultipleObjects(DLMRecipeIngredient.class,
                String.format(Locale.US, "%s = ?", "recipe_id"),
                new String[] { String.valueOf(recipe.getId()) },
                "number",
                null));
        recipe.setCookingSteps(queryMultipleObjects(DLMRecipeCookingStep.class,
                String.format(Locale.US, "%s = ?", "recipe_id"),
                new String[] { String.valueOf(recipe.getId()) },
                "number",
                null));
        recipe.setNutritionTags(listRecipeFilterGroup(recipe.getId(), "Nutrition Tags"));
        recipe.setSpecialDiets(listRecipeFilterGroup(recipe.getId(), "Special Diets"));
        recipe.setCourse(listRecipeFilterGroup(recipe.getId(), "Course"));
        recipe.setTags(listRecipeFilterGroup(recipe.getId(), "Tags"));
        recipe.setMainIngredients(listRecipeFilterGroup(recipe.getId(), "Main Ingredient"));
    }

    private ArrayList<String> listRecipeFilterGroup(Long id, String group) {
        // group is backquoted because GROUP is an SQL keyword and would otherwise break the
        // statement.
        final String sql = "SELECT tag FROM dlm_recipe_tag WHERE recipe_id = ? AND `group` = ?";
        return listSingleStringColumn(sql, new String[] { String.valueOf(id), group });
    }

    public int recipeCount() {
        return countRecordsInTable("dlm_recipe", null);
    }

    /**
     * Filters are returned in id order.
     */
    public ArrayList<DLMRecipeFilter> listRecipeFilters() {
        return queryMultipleObjects(DLMRecipeFilter.class, null, null, "id", null);
    }

    public int recipeFilterCount() {
        return countRecordsInTable("dlm_recipe_filter", null);
    }

    /**
     * With no filters, every recipe is returned. Otherwise a recipe matches if any one of its tags
     * equals any filter's group and name. For example, two filters produce "(`group` = ? AND tag =
     * ?) OR (`group` = ? AND tag = ?)" with four arguments, and the IN subquery returns a recipe
     * once even when it matches both filters.
     */
    public ArrayList<DLMRecipe> listFilteredRecipes(ArrayList<DLMRecipeFilter> filters) {
        StringBuilder whereSbf = new StringBuilder();
        ArrayList<String> sqlArgs = new ArrayList<>();

        if (filters.size() > 0) {
            whereSbf.append("SELECT * FROM dlm_recipe WHERE id IN ( ");
            whereSbf.append("SELECT recipe_id FROM dlm_recipe_tag WHERE ");
            boolean first = true;
            for (DLMRecipeFilter filter : filters) {
                if (!first) {
                    whereSbf.append(" OR ");
                }
                whereSbf.append(String.format(Locale.US,
                        "(%s = ? AND %s = ?)",
                        "`group`",
                        "tag"));
                // Arguments are added in pairs, group then name, in the same order as the
                // placeholders in each clause.
                sqlArgs.add(filter.getGroup());
                sqlArgs.add(filter.getName());
                first = false;
            }
            whereSbf.append(");");
        } else {
            whereSbf.append("SELECT * FROM dlm_recipe;");
        }

        String sql = whereSbf.toString();
        // When there are no filters, the argument array is empty, which matches the
        // placeholder-free query.
        String[] args = new String[sqlArgs.size()];
        sqlArgs.toArray(args);
        UULog.debug(getClass(),
                "listFilteredRecipes",
                "sql: " + sql + ", args: " + UUString.componentsJoinedByString(args, ", "));
        ArrayList<DLMRecipe> recipes = rawQueryMultipleObjects(DLMRecipe.class, sql, args);
        populateRecipeChildren(recipes);
        return recipes;
    }

    public ArrayList<DLMRecipe> listMadrinaPicks() {
        // The pick flag is stored as an integer, so 1 selects the flagged recipes; no order is
        // requested.
        String selection = String.format(Locale.US, "%s = ?", "is_madrina_melena_pick");
        String[] selectionArgs = new String[] { "1" }; //1 for true
        ArrayList<DLMRecipe> result = queryMultipleObjects(DLMRecipe.class, selection, selectionArgs, null, null);
        populateRecipeChildren(result);
        return result;
    }

    public ArrayList<DLMRecipe> listMadrinaHomePicks() {
        String selection = String.format(Locale.US, "%s = ?", "is_madrina_melena_pick");
        String[] selectionArgs = new String[] { "1" }; //1 for true
        // Same selection as listMadrinaPicks, but sorted with the most recently updated recipe
        // first.
        ArrayList<DLMRecipe> result = queryMultipleObjects(DLMRecipe.class, selection, selectionArgs, String.format(Locale.getDefault(), "%s DESC", "updated_at"), null);
        populateRecipeChildren(result);
        return result;
    }
    // endregion

    // region Instagram - V2
    public void bulkReplaceInstagramPosts(ArrayList<DLMInstagram> posts) {
        // Truncate then insert, so an empty list leaves the table empty.
        truncateTable("dlm_instagram");
        bulkInsert(DLMInstagram.class, posts);
    }

    public ArrayList<DLMInstagram> listInstagramPosts() {
        // Posts are returned in id order.
        return queryMultipleObjects(DLMInstagram.class, null, null, "id", null);
    }

    public int instagramCount() {
        return countRecordsInTable("dlm_instagram", null);
    }
    // endregion

    // region Blog - V2
    public void bulkReplaceBlogPosts(ArrayList<DLMBlog> posts) {
        // Same replace pattern as the other bulk lists: the table is emptied, then the given posts
        // are inserted.
        truncateTable("dlm_blog");
        bulkInsert(DLMBlog.class, posts);
    }

    public ArrayList<DLMBlog> listBlogPosts() {
        // Sorted by published_at in SQLite's default ascending order, so the oldest post comes
        // first.
        return queryMultipleObjects(DLMBlog.class, null, null, "published_at", null);
    }

    public int blogCount() {
        return countRecordsInTable("dlm_blog", null);
    }
    // endregion

    // region Food Logs
    public void replaceFoodLogs(long startTime, long endTime, ArrayList<DLMFoodLogMeal> logs) {
        // Meals eaten inside the range, and their items, are removed before the new meals are
        // inserted, so the range ends up holding exactly the given logs.
        deleteFoodLogs(startTime, endTime);
        bulkInsert(DLMFoodLogMeal.class, logs);
        for (DLMFoodLogMeal meal : logs) {
            // addFoodLogMealItems copies each meal's id onto its items, so the meals must carry
            // their ids by this point.
            addFoodLogMealItems(meal);
        }
    }

    public void replaceFoodLogMeal(DLMFoodLogMeal meal) {
        // An id of 0 is treated as a meal not yet stored, so there is nothing to delete. Otherwise
        // the old meal and all of its items are removed first, so items dropped from the meal do
        // not linger.
        if (meal.getId() != 0) {
            deleteFoodLogMeal(meal.getId());
        }
        updateObject(DLMFoodLogMeal.class, meal);
        addFoodLogMealItems(meal);
    }

    public void deleteFoodLogMeal(Long mealId) {
        String mealIdStr = String.valueOf(mealId);
        // Items are deleted before their meal, both matched by the meal id as a string.
        String sql = "DELETE FROM dlm_food_log_item WHERE meal_id = ?;";
        execSql(sql, new Object[] { mealIdStr });
        sql = "DELETE FROM dlm_food_log_meal WHERE id = ?;";
        execSql(sql, new Object[] { mealIdStr });
    }

    private void addFoodLogMealItems(DLMFoodLogMeal meal) {
        for (DLMFoodLogItem item : meal.getItems()) {
            item.setMealId(meal.getId());
        }
        bulkInsert(DLMFoodLogItem.class, meal.getItems());
    }

    private void deleteFoodLogs(long startTime, long endTime) {
        // Items are deleted first, through a subquery over the meals in range. If the meals were
        // removed first, the subquery would match nothing and the items would be left without a
        // meal.
        execSql(
                "DELETE FROM dlm_food_log_item " +
                        "WHERE meal_id IN (SELECT id FROM dlm_food_log_meal " +
                                            "WHERE eaten_on_time >= ? AND eaten_on_time <= ?);",
                new Object[] { String.valueOf(startTime), String.valueOf(endTime) }
        );
        execSql(
                deleteFromRangeSql("dlm_food_log_meal", "eaten_on_time"),
                new Object[] { String.valueOf(startTime), String.valueOf(endTime) }
        );
    }

    private ArrayList<DLMFoodLogMeal> listFoodLogMeals(long startTime, long endTime) {
        // Meals are ordered by eaten_on_time, and each is then filled with its items ordered by
        // id, which costs one query per meal.
        ArrayList<DLMFoodLogMeal> meals = queryMultipleObjects(
                DLMFoodLogMeal.class,
                whereRangeSql("eaten_on_time"),
                new String[] { String.valueOf(startTime), String.valueOf(endTime) },
                "eaten_on_time",
                null
        );
        for (DLMFoodLogMeal meal : meals) {
            meal.setItems(listFoodLogItems(meal));
        }
        return meals;
    }

    private ArrayList<DLMFoodLogItem> listFoodLogItems(DLMFoodLogMeal meal) {
        return queryMultipleObjects(DLMFoodLogItem.class,
                String.format(Locale.US, "%s = ?", "meal_id"),
                new String[] { String.valueOf(meal.getId()) },
                "id",
                null);
    }

    public void listFoodLogs(final long startTime,
                             final long endTime,
                             final DLMListDelegate<DLMFoodLogDay> delegate) {
        // The reads and the grouping run on a background thread, so the delegate is also called
        // there, with a null error.
        UUThread.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<DLMFoodLogMeal> foodLogMeals = listFoodLogMeals(startTime, endTime);
                ArrayList<DLMFoodLogDay> rawDays = DLMFoodLogDay.groupFoodLogs(startTime, endTime, foodLogMeals);
                ArrayList<DLMFoodLogDay> resultDays = new ArrayList<>();

                for (DLMFoodLogDay day : rawDays) {
                    // Days that DLMFoodLogDay.groupFoodLogs builds for the range but that start
                    // after the current time are dropped, so a range reaching into the future
                    // returns only days up to today.
                    if (DLMDate.parseYearMonthDay(day.getDay()) <= UUDate.now()) {
                        resultDays.add(day);
                    }
                }
                safeNotifyDelegate(delegate, null, resultDays);
            }
        });
    }
    // endregion

    // region Activity Logs
    public ArrayList<DLMActivityLogEntry> getLocalActivityLogs(long startTime, long endTime) {
        // Only rows flagged is_local = 1 within the inclusive range are returned, in recorded_at
        // order.
        String selection = whereRangeLocalActivitySql("recorded_at", "is_local");
        String[] selectionArgs = new String[] { String.valueOf(startTime), String.valueOf(endTime) };
        return queryMultipleObjects(DLMActivityLogEntry.class,
                selection,
                selectionArgs,
                "recorded_at",
                null);
    }

    public int logCount() {
        // Counts only local entries, not every row in dlm_activity_log.
        return countRecordsInTable("dlm_activity_log", String.format(Locale.US, "%s = ?", "is_local"), new String[] { "1" });
    }

    public void replaceActivityLogs(long startTime, long endTime, ArrayList<DLMActivityLogEntry> logs) {
        // The end of the range is saved through DLMPrefs.setLastFitDataUpdateTime before the range
        // is cleared, and an empty list leaves the range empty.
        DLMPrefs.setLastFitDataUpdateTime(endTime);
        deleteActivityLogs(startTime, endTime);
        bulkInsert(DLMActivityLogEntry.class, logs);
    }

    /**
     * The steps Google Fit gave for the range replace the step entries stored for it; the
     * activities logged in the range stay, and a read that gave none (as a failed one) keeps them.
     */
    public void replaceStepLogs(long startTime, long endTime, ArrayList<DLMActivityLogEntry> logs) {
        if (!logs.isEmpty()) {
            execSql("DELETE FROM dlm_activity_log WHERE recorded_at >= ? AND recorded_at <= ? AND name = ?;",
                    new Object[] { String.valueOf(startTime), String.valueOf(endTime), "steps" });
        }
        // insertActivityLogs also records endTime as the last update time and removes any stored
        // entry with the same name and time before inserting.
        insertActivityLogs(endTime, logs);
    }

    public void insertActivityLogs(long endTime, ArrayList<DLMActivityLogEntry> logs) {
        DLMPrefs.setLastFitDataUpdateTime(endTime);
        // An entry that comes again, as one stored when it was logged and then downloaded, takes
        // the place of the one stored for its activity and time, so that each is kept once.
        for (int i = 0; logs != null && i < logs.size(); i++) {
            // One delete statement runs for each incoming entry, so the work before the bulk
            // insert grows with the list size.
            execSql("DELETE FROM dlm_activity_log WHERE name = ? AND recorded_at = ?;",
                    new Object[] { logs.get(i).getName(), String.valueOf(logs.get(i).getRecordedAt()) });
        }
        bulkInsert(DLMActivityLogEntry.class, logs);
    }

    private void deleteActivityLogs(long startTime, long endTime) {
        // Removes every entry in the range, whatever its name or is_local value.
        execSql(deleteFromRangeSql("dlm_activity_log", "recorded_at"),
                new Object[] { String.valueOf(startTime), String.valueOf(endTime) });
    }

    public void replaceActivityLogTotals(long startTime, long endTime, ArrayList<DLMActivityLogTotals> totals, DLMListDelegate<DLMActivityLogTotals> delegate) {
        deleteActivityLogTotals(startTime, endTime);
        bulkInsert(DLMActivityLogTotals.class, totals);
        // The delegate gets a null error and a null list; it serves only as a completion signal
        // and is called on the caller's thread.
        safeNotifyDelegate(delegate, null, null);
    }

    private void deleteActivityLogTotals(long startTime, long endTime) {
        execSql(deleteFromRangeSql("dlm_activity_log_totals", "recorded_at"),
                new Object[] { String.valueOf(startTime), String.valueOf(endTime) });
    }

    private ArrayList<DLMActivityLogEntry> listActivityLogEntries(final long startTime, final long endTime) {
        return queryMultipleObjects(DLMActivityLogEntry.class,
                whereRangeSql("recorded_at"),
                new String[] { String.valueOf(startTime), String.valueOf(endTime) },
                "recorded_at",
                null);
    }

    public void listActivityLogs(final long startTime,
                                 final long endTime,
                                 final DLMListDelegate<DLMActivityLogDay> delegate) {
        UUThread.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Entries are grouped into days, then the stored totals for the range are merged
                // into those days by DLMActivityLogDay.groupActivityLogTotals. The merged days go
                // to the delegate from the background thread.
                ArrayList<DLMActivityLogEntry> logEntries = listActivityLogEntries(startTime, endTime);
                ArrayList<DLMActivityLogDay> days = DLMActivityLogDay.groupActivityLogs(logEntries);
                ArrayList<DLMActivityLogDay> totals = listActivityLogTotals(
                        startTime,
                        endTime,
                        days);
                safeNotifyDelegate(delegate, null, totals);
            }
        });
    }

    /**
     * Returns the raw total rows in the range; the overload below merges them into day groups.
     */
    private ArrayList<DLMActivityLogTotals> listActivityLogTotals(final long startTime, final long endTime) {
        return queryMultipleObjects(DLMActivityLogTotals.class,
                whereRangeSql("recorded_at"),
                new String[] { String.valueOf(startTime), String.valueOf(endTime) },
                "recorded_at",
                null);
    }

    private ArrayList<DLMActivityLogDay> listActivityLogTotals(final long startTime,
                                                               final long endTime,
                                                               ArrayList<DLMActivityLogDay> days) {
        return DLMActivityLogDay.groupActivityLogTotals(days, listActivityLogTotals(
                startTime,
                endTime));
    }

    /**
     * Public access to the raw total rows, with no day grouping.
     */
    public ArrayList<DLMActivityLogTotals> getActivityLogTotals(final long startTime, final long endTime) {
        return listActivityLogTotals(startTime, endTime);
    }
    // endregion

    // region Weight Log - V2
    public void listWeightLogEntries(final long startTime,
                                     final long endTime,
                                     final DLMListDelegate<DLMWeightLog> delegate) {
        // Unlike the food and activity lists, this runs the query and calls the delegate on the
        // caller's thread.
        safeNotifyDelegate(delegate, null, listWeightLogEntries(startTime, endTime));
    }

    public ArrayList<DLMWeightLog> listWeightLogEntries(final long startTime, final long endTime) {
        return queryMultipleObjects(DLMWeightLog.class,
                whereRangeSql("recorded_at"),
                new String[] { String.valueOf(startTime), String.valueOf(endTime) },
                "recorded_at",
                null);
    }

    public void replaceWeightLogs(long startTime, long endTime, ArrayList<DLMWeightLog> logs) {
        // Clears the inclusive range, then inserts the given entries.
        deleteWeightLogs(startTime, endTime);
        bulkInsert(DLMWeightLog.class, logs);
    }

    private void deleteWeightLogs(long startTime, long endTime) {
        execSql(deleteFromRangeSql("dlm_weight_log", "recorded_at"),
                new Object[] { String.valueOf(startTime), String.valueOf(endTime) });
    }
    // endregion

    // region Action Tracking - V2
    public ArrayList<DLMActionTracking> listAnalyticActions() {
        return queryMultipleObjects(DLMActionTracking.class,
                null,
                null,
                "recorded_at",
                null);
    }

    public void addAnalyticAction(String action) {
        ContentValues toInsert = new ContentValues();
        UUContentValues.putIfNotNull(toInsert, "action", action);
        // The current time in milliseconds is stored as text, in the same unit as the other
        // recorded_at columns.
        UUContentValues.putIfNotNull(toInsert, "recorded_at", String.valueOf(UUDate.now()));
        insertOrReplaceRow("dlm_action_tracking", toInsert);
    }

    public void deleteAnalyticActions() {
        // Deletes actions recorded from 0 up to now, inclusive, so a row whose recorded_at lies in
        // the future stays.
        execSql(deleteFromRangeSql("dlm_action_tracking", "recorded_at"),
                new Object[] { String.valueOf(0), String.valueOf(UUDate.now()) });
    }

    public int analyticCount() {
        return countRecordsInTable("dlm_action_tracking", null);
    }
    // endregion

    // region Helper Methods
    private <T extends UUJsonConvertible> void safeNotifyDelegate(DLMListDelegate<T> delegate, DLMServerError error, ArrayList<T> result) {
        if (delegate != null) {
            try {
                delegate.onComplete(error, result);
            } catch (Exception e) {
                UULog.debug(getClass(), "safeNotifyDelegate", e);
            }
        }
    }

    private String whereRangeSql(String colName) {
        // Both bounds are inclusive, so a row exactly on a shared edge falls in both ranges; for
        // example, [0, 100] and [100, 200] both contain 100.
        return String.format(Locale.US, "%s >= ? AND %s <= ?", colName, colName);
    }

    private String whereRangeLocalActivitySql(String timeColName,
                                              String isLocalColName) {
        // The is_local test uses the literal 1, so only the two time bounds are bind arguments.
        return String.format(Locale.US,
                "%s >= ? AND %s <= ? AND %s = 1",
                timeColName,
                timeColName,
                isLocalColName);
    }

    private String deleteFromRangeSql(String tableName, String colName) {
        // Uses the same inclusive bounds as whereRangeSql, so a replace deletes exactly the rows a
        // matching read would return.
        return String.format(Locale.US,
                "DELETE FROM %s WHERE %s >= ? AND %s <= ?;",
                tableName, colName, colName);
    }

    private String formatDayString(long timestamp) {
        // The key uses the device's default time zone, so the same instant near midnight can map
        // to different days in different zones.
        return UUDate.formatDate(timestamp,
                FOOD_LOG_DAY_DATE_FORMAT,
                TimeZone.getDefault());
    }

    private long getLongFromStringTimestamp(String day) {
        long timestamp = 0;
        // A string that does not parse leaves the timestamp at 0.
        Date date = UUDate.parseDate(day, FOOD_LOG_DAY_DATE_FORMAT);
        if (date != null) {
            timestamp = date.getTime();
        }
        return timestamp;
    }
    // endregion

    // region Database Overrides
    @Override
    public String getDatabaseName() {
        return DB_NAME;
    }

    @Override
    public int getVersion() {
        // getDataModels and getSqlCreateLines include the version-two pieces only when asked for
        // this version or higher.
        return DB_VERSION_TWO;
    }

    @Override
    public ArrayList<UUDataModel> getDataModels(int version) {
        // The lists build up by version: version 1 gives 10 models, version 2 gives those 10 plus
        // 4 more, and a version below 1 gives an empty list.
        ArrayList<UUDataModel> result = new ArrayList<>();
        if (version >= DB_VERSION_ONE) {
            result.addAll(getV1DataModels());
        }

        if (version >= DB_VERSION_TWO) {
            result.addAll(getV2DataModels());
        }
        return result;
    }

    @Override
    public ArrayList<String> getSqlCreateLines(int version) {
        // Version one adds the three tracking tables that are created from raw SQL; version two
        // adds no raw statements.
        ArrayList<String> result = new ArrayList<>();
        if (version >= DB_VERSION_ONE) {
            result.addAll(getV1CreateLines());
        }

        if (version >= DB_VERSION_TWO) {
            result.addAll(getV2CreateLines());
        }

        return result;
    }

    @Override
    public void handleUpgrade(SQLiteDatabase db,
                              int currentVersion,
                              int targetVersion) {
        UULog.debug(getClass(),
                "handleUpgrade",
                "Upgrading database from version " + currentVersion + " to " + targetVersion);

        // Only a move across version two adds statements; moving within one side leaves the list
        // empty, and execSqlLines then commits an empty transaction.
        ArrayList<String> statements = new ArrayList<>();
        if (currentVersion < DB_VERSION_TWO &&
            targetVersion >= DB_VERSION_TWO) {
            appendV1ToV2UpgradeLines(statements);
        }

        if (targetVersion < DB_VERSION_TWO &&
            currentVersion >= DB_VERSION_TWO) {
            appendV2ToV1DownradeLines(statements);
        }

        execSqlLines(db, statements);
    }

    protected void execSqlLines(SQLiteDatabase db,
                                ArrayList<String> statements) {
        // Every statement runs in one transaction. setTransactionSuccessful is reached only when
        // no statement throws, so an error rolls back the whole batch and is logged, and
        // safeEndTransaction closes the transaction on both paths.
        try {
            db.beginTransaction();
            for (String sql : statements) {
                execSql(sql);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logException("execSql", e);
        } finally {
            safeEndTransaction(db);
        }
    }

    @Override
    public void handlePostCreate(SQLiteDatabase db) { }

    @Override
    public void handlePostOpen(SQLiteDatabase db) { }
    // endregion

    // region V1 Data Models and String Lines
    private ArrayList<UUDataModel> getV1DataModels() {
        // Models for the version-one tables created from their model definitions; the three
        // tracking tables come from getV1CreateLines instead.
        ArrayList<UUDataModel> models = new ArrayList<>();
        models.add(new DLMEso());
        models.add(new app.dorvatia.data.models.DLMRecipe());
        models.add(new app.dorvatia.data.models.DLMRecipeIngredient());
        models.add(new app.dorvatia.data.models.DLMRecipeCookingStep());
        models.add(new DLMRecipeFilter());
        models.add(new app.dorvatia.data.models.DLMRecipeTag());
        models.add(new DLMFoodLogMeal());
        models.add(new DLMFoodLogItem());
        models.add(new DLMActivityLogEntry());
        models.add(new DLMActivityLogTotals());

        return models;
    }

    private ArrayList<String> getV1CreateLines() {
        // Raw statements for the tables that have no model class; IF NOT EXISTS keeps them
        // harmless when run again.
        ArrayList<String> statements = new ArrayList<>();
        statements.add(FOOD_LOG_TRACKING_V1_CREATE_SQL);
        statements.add(CREATE_FILTER_V1_CREATE_SQL);
        statements.add(ACTIVITY_LOG_TRACKING_V1_CREATE_SQL);
        return statements;
    }
    // endregion

    // region V2 Data Models and String Lines
    private ArrayList<UUDataModel> getV2DataModels() {
        // These four models must match the tables that appendV1ToV2UpgradeLines creates, so fresh
        // installs and upgraded installs end up with the same tables.
        ArrayList<UUDataModel> models = new ArrayList<>();
        models.add(new DLMWeightLog());
        models.add(new DLMBlog());
        models.add(new DLMInstagram());
        models.add(new DLMActionTracking());

        return models;
    }

    private ArrayList<String> getV2CreateLines() {
        // Empty because every version-two table is built from its model.
        return new ArrayList<>();
    }

    private void appendV1ToV2UpgradeLines(ArrayList<String> statements) {
        // CREATE statements are built from each new model by UUSql, and the totals table gets its
        // own changes from DLMActivityLogTotals.
        statements.add(UUSql.buildCreateSql(new DLMWeightLog()));
        statements.add(UUSql.buildCreateSql(new DLMBlog()));
        statements.add(UUSql.buildCreateSql(new DLMInstagram()));
        statements.add(UUSql.buildCreateSql(new DLMActionTracking()));
        statements.addAll(DLMActivityLogTotals.getV1ToV2UpgradeLines());
    }

    private void appendV2ToV1DownradeLines(ArrayList<String> statements) {
        // The counterpart of the upgrade: the same four tables are given downgrade statements, and
        // the totals table's changes are reverted.
        UUSql.appendDowngradeTableSql(statements, new DLMWeightLog());
        UUSql.appendDowngradeTableSql(statements, new DLMBlog());
        UUSql.appendDowngradeTableSql(statements, new DLMInstagram());
        UUSql.appendDowngradeTableSql(statements, new DLMActionTracking());
        statements.addAll(DLMActivityLogTotals.getV2ToV1DowngradeLines());
    }
    // endregion
}
