/*
 * Holds one DLMEsoGroupType and the list of DLMEso items recorded under it, and turns that pair
 * into display data, JSON and a Parcel. The display methods all switch on the type. getName
 * returns the enum's fixed English label, while getNameText and getExplanationText read localized
 * strings through the DLMApp singleton's resources. getGraphicRes picks a drawable depending on
 * whether the list has entries. fillFromJson and toJsonObject share the keys "type" and "eso", and
 * writeToParcel and CREATOR must handle fields in the same order.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.DLMApp;
import app.dorvatia.R;

import java.util.ArrayList;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMEsoGroup implements UUJsonConvertible, Parcelable {

    /**
     * Set at construction and replaced by fillFromJson. Every name, text and graphic lookup
     * switches on it, and a switch on a null enum throws NullPointerException, so those methods
     * need it non-null.
     */
    private DLMEsoGroupType type;
    /**
     * Non-null after construction. setEsos and fillFromJson replace the reference outright, and
     * getEsos hands back whichever list was stored last, without copying it.
     */
    private ArrayList<DLMEso> esos;

    public static final Creator<DLMEsoGroup> CREATOR = new Creator<DLMEsoGroup>() {
        @Override
        public DLMEsoGroup createFromParcel(Parcel in) {
            // Read order must match writeToParcel: the type code string first, then the typed
            // list. The string goes back through fromString, so an unrecognized code leaves the
            // group with a null type.
            DLMEsoGroupType esoGroupType = DLMEsoGroupType.fromString(in.readString());
            DLMEsoGroup esoGroup = new DLMEsoGroup(esoGroupType);
            // Fills the empty list the constructor just created instead of allocating a new one.
            in.readTypedList(esoGroup.esos, DLMEso.CREATOR);
            return esoGroup;
        }

        @Override
        public DLMEsoGroup[] newArray(int size) {
            return new DLMEsoGroup[size];
        }
    };

    /**
     * Starts with an empty, non-null list, so safeAddEso and the parcel reader can append to it
     * straight away.
     */
    public DLMEsoGroup(DLMEsoGroupType type) {
        this.type = type;
        esos = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setEsos(ArrayList<DLMEso> esos) {
        this.esos = esos;
    }

    /**
     * Fixed English label from the enum, not the localized text that getNameText returns.
     */
    public String getName() {
        return type.nameOfGroup();
    }

    public DLMEsoGroupType getType() {
        return type;
    }

    /**
     * A null or empty list selects the unachieved drawable, otherwise the type-specific one. The
     * flag picks the large size when true and the small size when false. For example,
     * TAKE_10K_STEPS with two entries and true gives eso_10k_steps_lg; with no entries and true it
     * gives eso_unachieved_lg.
     */
    public int getGraphicRes(boolean isCurrentlyEarned) {
        if (esos == null || esos.size() <= 0) {
            return getUnearnedGraphicRes(isCurrentlyEarned);
        }
        return getEarnedGraphicRes(isCurrentlyEarned);
    }

    public String getNameText() {
        return getNameForType(type);
    }

    public String getExplanationText() {
        return getDescriptionForType(type);
    }

    /**
     * Entry count that treats a null list as 0, so callers need no null check.
     */
    public int getSafeTotalEsos() {
        if (esos == null || esos.size() <= 0) {
            return 0;
        }
        return esos.size();
    }

    /**
     * Returns the live list, so a caller's changes appear in this group's count, graphic choice,
     * JSON and parcel output.
     */
    public ArrayList<DLMEso> getEsos() {
        return esos;
    }

    /**
     * Appends to whatever list is currently stored, including one handed in through setEsos.
     */
    public void safeAddEso(DLMEso eso) {
        esos.add(eso);
    }


    //
    // private methods
    //

    private int getEarnedGraphicRes(boolean isCurrentlyEarned) {
        return isCurrentlyEarned ? getLargeEarnedRes() : getSmallEarnedRes();
    }

    private int getUnearnedGraphicRes(boolean isCurrentlyEarned) {
        return isCurrentlyEarned ? R.drawable.eso_unachieved_lg : R.drawable.eso_unachieved_sm;
    }

    /**
     * Several types reuse one drawable for both sizes: 5K steps, the pinata badge, BAM, the
     * checklist, both food badges and water. EMPTY, and any type without a case, fall back to
     * eso_unachieved_sm.
     */
    private int getSmallEarnedRes() {
        int resource;
        switch (type) {
            case INVITE_COMADRE:
                resource = R.drawable.eso_invite_comadre_sm;
                break;
            case LOG_ACTIVITY_1_DAY:
                resource = R.drawable.eso_log_activity_sm;
                break;
            case SHARE_WITH_COMADRE:
                resource = R.drawable.eso_share_w_comadre_sm;
                break;
            case LOG_ACTIVITY_5_DAY:
                resource = R.drawable.eso_log_activity_5_sm;
                break;
            case TAKE_5K_STEPS:
                resource = R.drawable.eso_5k_steps;
                break;
            case TAKE_10K_STEPS:
                resource = R.drawable.eso_10k_steps_sm;
                break;
            case SHARE_RECIPE:
                resource = R.drawable.eso_share_recipe_sm;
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
                resource = R.drawable.eso_unachieved_sm;
                break;
        }
        return resource;
    }

    /**
     * Large counterpart of getSmallEarnedRes. A new type needs a case in both switches, or it
     * shows the unachieved graphic in that size.
     */
    private int getLargeEarnedRes() {
        int resource;
        switch (type) {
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
            case TAKE_5K_STEPS:
                resource = R.drawable.eso_5k_steps;
                break;
            case TAKE_10K_STEPS:
                resource = R.drawable.eso_10k_steps_lg;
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

    /**
     * Gets the proper name for an ESO
     *
     * @param eso The ESO
     * @return The name for the ESO
     */
    public static String nameForEso(DLMEso eso) {
        // fromString returns null for an unknown code, which becomes an empty name here instead of
        // a switch on null inside getNameForType.
        DLMEsoGroupType groupType = DLMEsoGroupType.fromString(eso.getGroupType());
        return groupType != null ? getNameForType(groupType) : "";
    }

    /**
     * Static so that nameForEso can use it without a group instance. Strings come from the
     * application context of the DLMApp singleton, so they follow the current locale. EMPTY yields
     * an empty string.
     */
    private static String getNameForType(DLMEsoGroupType esoGroupType) {
        String name;
        Resources res = DLMApp.getInstance().getApplicationContext().getResources();
        switch (esoGroupType) {
            case INVITE_COMADRE:
                name = res.getString(R.string.eso_name_invite_comadre);
                break;
            case LOG_ACTIVITY_1_DAY:
                name = res.getString(R.string.eso_name_log_activity_one_day);
                break;
            case SHARE_WITH_COMADRE:
                name = res.getString(R.string.eso_name_share_with_comadre);
                break;
            case LOG_ACTIVITY_5_DAY:
                name = res.getString(R.string.eso_name_log_activity_five_day);
                break;
            case TAKE_5K_STEPS:
                name = res.getString(R.string.eso_name_five_k_steps);
                break;
            case TAKE_10K_STEPS:
                name = res.getString(R.string.eso_name_ten_k_steps);
                break;
            case SHARE_RECIPE:
                name = res.getString(R.string.eso_name_share_recipe);
                break;
            case ALL_GOALS_MET:
                name = res.getString(R.string.eso_name_all_your_goals);
                break;
            case BAM_YOU_ON_IT:
                name = res.getString(R.string.eso_name_bam_you_on_it);
                break;
            case CHECKLIST_COMPLETE_7_DAY:
                name = res.getString(R.string.eso_name_complete_checklist_seven_days);
                break;
            case EAT_FRUIT_AND_VEGGIES:
                name = res.getString(R.string.eso_name_eating_your_fruit_and_veggies);
                break;
            case EAT_VEGGIES:
                name = res.getString(R.string.eso_name_eating_your_veggies);
                break;
            case DRINK_WATER:
                name = res.getString(R.string.eso_name_drink_water);
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Only eight types have a description. EAT_VEGGIES, EAT_FRUIT_AND_VEGGIES, BAM_YOU_ON_IT,
     * ALL_GOALS_MET, CHECKLIST_COMPLETE_7_DAY and EMPTY all fall to the default and yield an empty
     * string, so callers get blank text for them.
     */
    private String getDescriptionForType(DLMEsoGroupType esoGroupType) {
        String description;
        Resources res = DLMApp.getInstance().getApplicationContext().getResources();
        switch (esoGroupType) {
            case INVITE_COMADRE:
                description = res.getString(R.string.eso_desc_invite_comadre);
                break;
            case LOG_ACTIVITY_1_DAY:
                description = res.getString(R.string.eso_desc_log_activity_one_day);
                break;
            case SHARE_WITH_COMADRE:
                description = res.getString(R.string.eso_desc_share_with_comadre);
                break;
            case LOG_ACTIVITY_5_DAY:
                description = res.getString(R.string.eso_desc_log_activity_five_day);
                break;
            case TAKE_5K_STEPS:
                description = res.getString(R.string.eso_desc_five_k_steps);
                break;
            case TAKE_10K_STEPS:
                description = res.getString(R.string.eso_desc_ten_k_steps);
                break;
            case SHARE_RECIPE:
                description = res.getString(R.string.eso_desc_share_recipe);
                break;
            case DRINK_WATER:
                description = res.getString(R.string.eso_desc_water);
                break;
            default:
                description = "";
                break;
        }
        return description;
    }


    //
    // UUJsonConvertible methods
    //

    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        // Replaces both fields. The key names must stay identical to those in toJsonObject so that
        // a round trip restores the group.
        type = DLMEsoGroupType.fromString(UUJson.safeGetString(jsonObject, "type"));
        esos = UUJson.safeGetArrayOfObjects(context, DLMEso.class, jsonObject, "eso");
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject resourceJson = new JSONObject();
        // The type is written as its string code, e.g. TAKE_5K_STEPS becomes "TAKE_5K_STEPS",
        // which fromString reads back in fillFromJson.
        UUJson.safePut(resourceJson, "type", type.stringValue());
        UUJson.safePut(resourceJson, "eso", esos);
        return resourceJson;
    }

    @Override
    public String toString() {
        // toJsonObject throws when type is null, because stringValue is called on it. In that case
        // this returns Object's default text instead of propagating the exception.
        try {
            return toJsonObject().toString();
        }
        catch (Exception e) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror createFromParcel: the type code first, then the list of parcelable
        // DLMEso items.
        dest.writeString(type.stringValue());
        dest.writeTypedList(esos);
    }
}
