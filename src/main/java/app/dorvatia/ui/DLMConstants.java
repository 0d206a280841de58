/*
 * Shared intent-extra keys passed between screens, plus the sentinel value for a missing user ID.
 */
package app.dorvatia.ui;

public class DLMConstants {

    public static String ACTION_EXTRA = "dlm_action";
    public static String ACTION_FIT_EXTRA = "fit_activity";
    public static int INVALID_USER_ID = -1;
    public static String MEAL_EXTRA = "dlm_meal";
    public static String NUTRITION_INFO_EXTRA = "dlm_nutrition_info";
    public static String RECIPE_EXTRA = "dlm_recipe";
    public static String SORT_MODE_EXTRA = "dlm_sort_mode";

}
