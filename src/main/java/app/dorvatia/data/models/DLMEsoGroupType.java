/*
 * Lists the kinds of group a DLMEsoGroup can have and converts each between its enum constant and
 * the string code used in JSON and parcels. fromString and stringValue are inverses for the
 * thirteen named kinds. EMPTY has no code, so it is written as an empty string and read back as
 * null. nameOfGroup gives a fixed English label, and getESOResource maps a code string straight to
 * a large drawable id without building a group.
 */
package app.dorvatia.data.models;

import app.dorvatia.R;

public enum DLMEsoGroupType {

    INVITE_COMADRE,
    LOG_ACTIVITY_5_DAY,
    LOG_ACTIVITY_1_DAY,
    TAKE_10K_STEPS,
    TAKE_5K_STEPS,
    SHARE_RECIPE,
    SHARE_WITH_COMADRE,

    EAT_VEGGIES,
    EAT_FRUIT_AND_VEGGIES,
    BAM_YOU_ON_IT,
    ALL_GOALS_MET,
    CHECKLIST_COMPLETE_7_DAY,
    DRINK_WATER,

    /**
     * Constant with no string code, label or fromString mapping. Every switch in this enum leaves
     * it at that switch's default value.
     */
    EMPTY;

    /**
     * The codes are compile-time constants so they can serve as case labels in fromString. Each
     * one is spelled exactly like its enum constant.
     */
    private static final String INVITE_COMADRE_TEXT = "INVITE_COMADRE";
    private static final String LOG_ACTIVITY_5_DAY_TEXT = "LOG_ACTIVITY_5_DAY";
    private static final String LOG_ACTIVITY_1_DAY_TEXT = "LOG_ACTIVITY_1_DAY";
    private static final String TAKE_10K_STEPS_TEXT = "TAKE_10K_STEPS";
    private static final String TAKE_5K_STEPS_TEXT = "TAKE_5K_STEPS";
    private static final String SHARE_RECIPE_TEXT = "SHARE_RECIPE";
    private static final String SHARE_WITH_COMADRE_TEXT = "SHARE_WITH_COMADRE";

    private static final String EAT_VEGGIES_TEXT = "EAT_VEGGIES";
    private static final String EAT_FRUIT_AND_VEGGIES_TEXT = "EAT_FRUIT_AND_VEGGIES";
    private static final String BAM_YOU_ON_IT_TEXT = "BAM_YOU_ON_IT";
    private static final String ALL_GOALS_MET_TEXT = "ALL_GOALS_MET";
    private static final String CHECKLIST_COMPLETE_7_DAY_TEXT = "CHECKLIST_COMPLETE_7_DAY";
    private static final String DRINK_WATER_TEXT = "DRINK_WATER";


    /**
     * Matching is exact and case-sensitive. Anything unmatched, including "EMPTY" and lowercase
     * spellings, returns null, so callers must check the result. A null argument throws
     * NullPointerException from the string switch.
     */
    public static DLMEsoGroupType fromString(String value) {
        switch (value) {
            case INVITE_COMADRE_TEXT:
                return DLMEsoGroupType.INVITE_COMADRE;
            case LOG_ACTIVITY_5_DAY_TEXT:
                return DLMEsoGroupType.LOG_ACTIVITY_5_DAY;
            case LOG_ACTIVITY_1_DAY_TEXT:
                return DLMEsoGroupType.LOG_ACTIVITY_1_DAY;
            case TAKE_10K_STEPS_TEXT:
                return DLMEsoGroupType.TAKE_10K_STEPS;
            case TAKE_5K_STEPS_TEXT:
                return DLMEsoGroupType.TAKE_5K_STEPS;
            case SHARE_RECIPE_TEXT:
                return DLMEsoGroupType.SHARE_RECIPE;
            case SHARE_WITH_COMADRE_TEXT:
                return DLMEsoGroupType.SHARE_WITH_COMADRE;
            case EAT_VEGGIES_TEXT:
                return DLMEsoGroupType.EAT_VEGGIES;
            case EAT_FRUIT_AND_VEGGIES_TEXT:
                return DLMEsoGroupType.EAT_FRUIT_AND_VEGGIES;
            case BAM_YOU_ON_IT_TEXT:
                return DLMEsoGroupType.BAM_YOU_ON_IT;
            case ALL_GOALS_MET_TEXT:
                return DLMEsoGroupType.ALL_GOALS_MET;
            case CHECKLIST_COMPLETE_7_DAY_TEXT:
                return DLMEsoGroupType.CHECKLIST_COMPLETE_7_DAY;
            case DRINK_WATER_TEXT:
                return DLMEsoGroupType.DRINK_WATER;
        }

        // Null, not EMPTY, marks an unknown code. nameForEso and getESOResource both test for it.
        return null;
    }

    /**
     * Starts from an empty string, so EMPTY, which has no case, serializes as "". Passing that
     * back to fromString gives null, not EMPTY.
     */
    public String stringValue() {
        String value = "";
        switch (this) {
            case INVITE_COMADRE:
                value = INVITE_COMADRE_TEXT;
                break;
            case LOG_ACTIVITY_5_DAY:
                value = LOG_ACTIVITY_5_DAY_TEXT;
                break;
            case LOG_ACTIVITY_1_DAY:
                value = LOG_ACTIVITY_1_DAY_TEXT;
                break;
            case TAKE_10K_STEPS:
                value = TAKE_10K_STEPS_TEXT;
                break;
            case TAKE_5K_STEPS:
                value = TAKE_5K_STEPS_TEXT;
                break;
            case SHARE_RECIPE:
                value = SHARE_RECIPE_TEXT;
                break;
            case SHARE_WITH_COMADRE:
                value = SHARE_WITH_COMADRE_TEXT;
                break;
            case EAT_VEGGIES:
                value = EAT_VEGGIES_TEXT;
                break;
            case EAT_FRUIT_AND_VEGGIES:
                value = EAT_FRUIT_AND_VEGGIES_TEXT;
                break;
            case BAM_YOU_ON_IT:
                value = BAM_YOU_ON_IT_TEXT;
                break;
            case ALL_GOALS_MET:
                value = ALL_GOALS_MET_TEXT;
                break;
            case CHECKLIST_COMPLETE_7_DAY:
                value = CHECKLIST_COMPLETE_7_DAY_TEXT;
                break;
            case DRINK_WATER:
                value = DRINK_WATER_TEXT;
                break;
        }

        return value;
    }

    /**
     * Plain English labels fixed in code, unlike the localized names DLMEsoGroup reads from string
     * resources. EMPTY gives an empty string.
     */
    public String nameOfGroup() {
        String name = "";
        switch (this) {
            case INVITE_COMADRE:
                name = "Invite a comadre";
                break;
            case LOG_ACTIVITY_5_DAY:
                name = "Log activity every day for 5 days in a row";
                break;
            case LOG_ACTIVITY_1_DAY:
                name = "Log activity each full day";
                break;
            case TAKE_10K_STEPS:
                name = "10,000 steps";
                break;
            case TAKE_5K_STEPS:
                name = "5,000 steps";
                break;
            case SHARE_RECIPE:
                name = "Share a recipe";
                break;
            case SHARE_WITH_COMADRE:
                name = "Share anything with your comadre";
                break;
            case EAT_VEGGIES:
                name = "Eat veggies";
                break;
            case EAT_FRUIT_AND_VEGGIES:
                name = "Eat fruit and veggies";
                break;
            case BAM_YOU_ON_IT:
                name = "BAM! You are on it";
                break;
            case ALL_GOALS_MET:
                name = "All goals met";
                break;
            case CHECKLIST_COMPLETE_7_DAY:
                name = "Checklist complete";
                break;
            case DRINK_WATER:
                name = "Drink water";
                break;
        }

        return name;
    }

    /**
     * Works from a code string rather than a constant. For example, "DRINK_WATER" gives
     * eso_drink_water and "water" gives -1. Since -1 is not a drawable id, callers must check for
     * it before loading an image.
     */
    public static int getESOResource(String type) {
        DLMEsoGroupType esoGroupType = DLMEsoGroupType.fromString(type);
        if (esoGroupType == null) {
            return -1;
        }

        // A new constant needs a case here as well as in DLMEsoGroup's drawable switches. Without
        // one, it gets eso_unachieved_lg.
        int resource;
        switch (esoGroupType) {
            case INVITE_COMADRE:
                resource = R.drawable.eso_invite_comadre_lg;
                break;
            case LOG_ACTIVITY_1_DAY:
                resource = R.drawable.eso_log_activity_lg;
                break;
            case SHARE_WITH_COMADRE:
                resource = R.drawable.eso_share_w_comadre_lg;
                break;
            case LOG_ACTIVITY_5_DAY:
                resource = R.drawable.eso_log_activity_5_lg;
                break;
            case TAKE_10K_STEPS:
                resource = R.drawable.eso_10k_steps;
                break;
            case TAKE_5K_STEPS:
                resource = R.drawable.eso_5k_steps;
                break;
            case SHARE_RECIPE:
                resource = R.drawable.eso_share_recipe_lg;
                break;
            case ALL_GOALS_MET:
                resource = R.drawable.icn_badge_pinata;
                break;
            case BAM_YOU_ON_IT:
                resource = R.drawable.eso_share_bam_lg;
                break;
            case CHECKLIST_COMPLETE_7_DAY:
                resource = R.drawable.eso_complete_checklist_7;
                break;
            case EAT_FRUIT_AND_VEGGIES:
                resource = R.drawable.icn_badge_allfruitveg;
                break;
            case EAT_VEGGIES:
                resource = R.drawable.icn_badge_allveg;
                break;
            case DRINK_WATER:
                resource = R.drawable.eso_drink_water;
                break;
            default:
                resource = R.drawable.eso_unachieved_lg;
                break;
        }
        return resource;
    }

}
