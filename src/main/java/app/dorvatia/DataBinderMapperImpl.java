/*
 * Maps twelve layouts to their binding classes in both directions. getDataBinder turns an R.layout
 * id into a local index from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root
 * view's tag with that layout's fixed "layout/<name>_0" string before building the matching
 * binding. getLayoutId goes the other way, from tag string to R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names. All tables are
 * static, are filled once in static initializers and are only read after that.
 */
package app.dorvatia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.databinding.ActivityDailyChecklistHistoryBindingImpl;
import app.dorvatia.databinding.ActivityGoogleFitTodayBindingImpl;
import app.dorvatia.databinding.ActivityInviteConnectBindingImpl;
import app.dorvatia.databinding.ActivityUpdateAccountBindingImpl;
import app.dorvatia.databinding.ChecklistWeeklyItemBindingImpl;
import app.dorvatia.databinding.ComadreProfileFragmentBindingImpl;
import app.dorvatia.databinding.CompleteSignupFragmentBindingImpl;
import app.dorvatia.databinding.DialogBottomSheetFragmentBindingImpl;
import app.dorvatia.databinding.DialogInviteBottomSheetFragmentBindingImpl;
import app.dorvatia.databinding.FitProgressFragmentBindingImpl;
import app.dorvatia.databinding.ManageConversationFragmentBindingImpl;
import app.dorvatia.databinding.TodayChecklistOverviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean that the layout is not one of these twelve.
   */
  private static final int LAYOUT_ACTIVITYDAILYCHECKLISTHISTORY = 1;

  private static final int LAYOUT_ACTIVITYGOOGLEFITTODAY = 2;

  private static final int LAYOUT_ACTIVITYINVITECONNECT = 3;

  private static final int LAYOUT_ACTIVITYUPDATEACCOUNT = 4;

  private static final int LAYOUT_CHECKLISTWEEKLYITEM = 5;

  private static final int LAYOUT_COMADREPROFILEFRAGMENT = 6;

  private static final int LAYOUT_COMPLETESIGNUPFRAGMENT = 7;

  private static final int LAYOUT_DIALOGBOTTOMSHEETFRAGMENT = 8;

  private static final int LAYOUT_DIALOGINVITEBOTTOMSHEETFRAGMENT = 9;

  private static final int LAYOUT_FITPROGRESSFRAGMENT = 10;

  private static final int LAYOUT_MANAGECONVERSATIONFRAGMENT = 11;

  private static final int LAYOUT_TODAYCHECKLISTOVERVIEWFRAGMENT = 12;

  /**
   * Keyed by R.layout id, with the local index as the value; the initial capacity of 12 matches
   * the twelve entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout that has no entry here gets index 0, and getDataBinder returns null for it even
    // when its tag is valid.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.activity_daily_checklist_history, LAYOUT_ACTIVITYDAILYCHECKLISTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.activity_google_fit_today, LAYOUT_ACTIVITYGOOGLEFITTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.activity_invite_connect, LAYOUT_ACTIVITYINVITECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.activity_update_account, LAYOUT_ACTIVITYUPDATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.checklist_weekly_item, LAYOUT_CHECKLISTWEEKLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.comadre_profile_fragment, LAYOUT_COMADREPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.complete_signup_fragment, LAYOUT_COMPLETESIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.dialog_bottom_sheet_fragment, LAYOUT_DIALOGBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.dialog_invite_bottom_sheet_fragment, LAYOUT_DIALOGINVITEBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.fit_progress_fragment, LAYOUT_FITPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.manage_conversation_fragment, LAYOUT_MANAGECONVERSATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.dorvatia.R.layout.today_checklist_overview_fragment, LAYOUT_TODAYCHECKLISTOVERVIEWFRAGMENT);
  }

  /**
   * Returns null for any layout id not in the table, throws if the view has no tag or the wrong
   * tag, and otherwise builds the binding on the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fit_progress_fragment this gives 10, which selects the fit_progress_fragment
    // case; an unknown id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Table values are exactly 1 to 12 and every case either returns or throws, so the final
      // return null is reached only when the index is 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDAILYCHECKLISTHISTORY: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and falls through to the exception.
          if("layout/activity_daily_checklist_history_0".equals(tag)) {
            return new ActivityDailyChecklistHistoryBindingImpl(component, view);
          }
          // Reached when, for example, a view tagged "layout/checklist_weekly_item_0" is passed
          // with the activity_daily_checklist_history id; the message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_daily_checklist_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLEFITTODAY: {
          if("layout/activity_google_fit_today_0".equals(tag)) {
            return new ActivityGoogleFitTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_fit_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECONNECT: {
          if("layout/activity_invite_connect_0".equals(tag)) {
            return new ActivityInviteConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEACCOUNT: {
          if("layout/activity_update_account_0".equals(tag)) {
            return new ActivityUpdateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_account is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLISTWEEKLYITEM: {
          if("layout/checklist_weekly_item_0".equals(tag)) {
            return new ChecklistWeeklyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checklist_weekly_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMADREPROFILEFRAGMENT: {
          if("layout/comadre_profile_fragment_0".equals(tag)) {
            return new ComadreProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comadre_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLETESIGNUPFRAGMENT: {
          if("layout/complete_signup_fragment_0".equals(tag)) {
            return new CompleteSignupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_signup_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETFRAGMENT: {
          if("layout/dialog_bottom_sheet_fragment_0".equals(tag)) {
            return new DialogBottomSheetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEBOTTOMSHEETFRAGMENT: {
          if("layout/dialog_invite_bottom_sheet_fragment_0".equals(tag)) {
            return new DialogInviteBottomSheetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FITPROGRESSFRAGMENT: {
          if("layout/fit_progress_fragment_0".equals(tag)) {
            return new FitProgressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fit_progress_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGECONVERSATIONFRAGMENT: {
          if("layout/manage_conversation_fragment_0".equals(tag)) {
            return new ManageConversationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_conversation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TODAYCHECKLISTOVERVIEWFRAGMENT: {
          if("layout/today_checklist_overview_fragment_0".equals(tag)) {
            return new TodayChecklistOverviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for today_checklist_overview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, because every known index returns or throws in the switch.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a known layout it only checks that the first view
   * has a tag, then returns null, since none of the twelve layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id; a null tag or an unknown tag
   * gives 0, the same "not found" value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checks for null before unboxing, so a tag missing from the map gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here ("_all", matching BR._all); SparseArray.get returns null for every
    // other id, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built when convertBrIdToString first touches it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a nested class, so this map is built on the first getLayoutId call; its keys must match
   * the tag literals in getDataBinder character for character.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // For example, getLayoutId("layout/checklist_weekly_item_0") returns
      // R.layout.checklist_weekly_item, which INTERNAL_LAYOUT_ID_LOOKUP then maps to local index
      // 5.
      sKeys.put("layout/activity_daily_checklist_history_0", app.dorvatia.R.layout.activity_daily_checklist_history);
      sKeys.put("layout/activity_google_fit_today_0", app.dorvatia.R.layout.activity_google_fit_today);
      sKeys.put("layout/activity_invite_connect_0", app.dorvatia.R.layout.activity_invite_connect);
      sKeys.put("layout/activity_update_account_0", app.dorvatia.R.layout.activity_update_account);
      sKeys.put("layout/checklist_weekly_item_0", app.dorvatia.R.layout.checklist_weekly_item);
      sKeys.put("layout/comadre_profile_fragment_0", app.dorvatia.R.layout.comadre_profile_fragment);
      sKeys.put("layout/complete_signup_fragment_0", app.dorvatia.R.layout.complete_signup_fragment);
      sKeys.put("layout/dialog_bottom_sheet_fragment_0", app.dorvatia.R.layout.dialog_bottom_sheet_fragment);
      sKeys.put("layout/dialog_invite_bottom_sheet_fragment_0", app.dorvatia.R.layout.dialog_invite_bottom_sheet_fragment);
      sKeys.put("layout/fit_progress_fragment_0", app.dorvatia.R.layout.fit_progress_fragment);
      sKeys.put("layout/manage_conversation_fragment_0", app.dorvatia.R.layout.manage_conversation_fragment);
      sKeys.put("layout/today_checklist_overview_fragment_0", app.dorvatia.R.layout.today_checklist_overview_fragment);
    }
  }
}
