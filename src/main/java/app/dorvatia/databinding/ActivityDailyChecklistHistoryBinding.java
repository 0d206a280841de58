/*
 * Declares the view fields of the daily checklist history screen as a data-binding holder rather
 * than a plain view binding: the class is abstract, and each inflate or bind path goes through
 * ViewDataBinding, which builds the instance for R.layout.activity_daily_checklist_history. The
 * fields cover a day panel and a week panel, a selector with two buttons, a ViewFlipper, four
 * ActivateProgressBar rows with count texts and four checkmark rows. The non-deprecated entry
 * points supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that
 * take an explicit component.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.ActivateProgressBar;

/**
 * Abstract, so instances come only from the ViewDataBinding calls below, which build a subclass;
 * every field is final and set once through the protected constructor.
 */
public abstract class ActivityDailyChecklistHistoryBinding extends ViewDataBinding {
  /**
   * No lookup happens in this class: each field holds whatever view the subclass passes to the
   * constructor.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView comadreCheckinCheckmark;

  @NonNull
  public final ImageView comadreCheckinIcon;

  @NonNull
  public final ConstraintLayout comadreCheckinLayout;

  @NonNull
  public final TextView comadreCheckinText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout dayBtn;

  @NonNull
  public final TextView dayBtnTxt;

  @NonNull
  public final CardView dayCardview;

  @NonNull
  public final ConstraintLayout dayViewLayout;

  @NonNull
  public final LinearLayout dayWeekSelector;

  @NonNull
  public final TextView fruitVeggiesCountText;

  @NonNull
  public final TextView glassesWaterCountText;

  /**
   * Guideline views only anchor ConstraintLayout constraints and draw nothing, so these two fields
   * are rarely touched from code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView junkFoodCheckmark;

  @NonNull
  public final ImageView junkFoodIcon;

  @NonNull
  public final ConstraintLayout junkFoodLayout;

  @NonNull
  public final TextView junkFoodText;

  @NonNull
  public final TextView leanProteinCountText;

  @NonNull
  public final ImageView moveIcon;

  @NonNull
  public final ConstraintLayout moveLayout;

  @NonNull
  public final ImageView moveThirtyCheckmark;

  @NonNull
  public final TextView moveThirtyText;

  @NonNull
  public final ImageView nextButton;

  /**
   * The four progress fields share the ActivateProgressBar widget type, each paired with a count
   * TextView declared above.
   */
  @NonNull
  public final ActivateProgressBar progressFruitVeggies;

  @NonNull
  public final ActivateProgressBar progressGlassesWater;

  @NonNull
  public final ActivateProgressBar progressLeanProtein;

  @NonNull
  public final ActivateProgressBar progressWholeGrains;

  @NonNull
  public final ImageView reduceSugarCheckmark;

  @NonNull
  public final ImageView reduceSugarIcon;

  @NonNull
  public final ConstraintLayout reduceSugarLayout;

  @NonNull
  public final TextView reduceSugarText;

  @NonNull
  public final TextView textView3;

  /**
   * Held as the nested ToolbarCenteredTitleBinding for the included toolbar, as in the view
   * bindings of this package, rather than as the toolbar view itself.
   */
  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  /**
   * ViewFlipper shows one child at a time, selected by its displayed-child index.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ImageView weekBackButton;

  @NonNull
  public final FrameLayout weekBtn;

  @NonNull
  public final TextView weekBtnTxt;

  @NonNull
  public final CardView weekCardview;

  @NonNull
  public final TextView weekDateText;

  /**
   * Week-level list of days; its adapter and layout manager are not set by this class and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView weekDaysRecyclerView;

  @NonNull
  public final ImageView weekNextButton;

  @NonNull
  public final ConstraintLayout weekViewLayout;

  @NonNull
  public final ListView weeklyChecklistListview;

  @NonNull
  public final TextView wholeGrainsCountText;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the remaining ones are stored in
   * the same order as the field declarations.
   */
  protected ActivityDailyChecklistHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView comadreCheckinCheckmark,
      ImageView comadreCheckinIcon, ConstraintLayout comadreCheckinLayout,
      TextView comadreCheckinText, TextView dateText, FrameLayout dayBtn, TextView dayBtnTxt,
      CardView dayCardview, ConstraintLayout dayViewLayout, LinearLayout dayWeekSelector,
      TextView fruitVeggiesCountText, TextView glassesWaterCountText, Guideline guideline,
      Guideline guideline2, ImageView junkFoodCheckmark, ImageView junkFoodIcon,
      ConstraintLayout junkFoodLayout, TextView junkFoodText, TextView leanProteinCountText,
      ImageView moveIcon, ConstraintLayout moveLayout, ImageView moveThirtyCheckmark,
      TextView moveThirtyText, ImageView nextButton, ActivateProgressBar progressFruitVeggies,
      ActivateProgressBar progressGlassesWater, ActivateProgressBar progressLeanProtein,
      ActivateProgressBar progressWholeGrains, ImageView reduceSugarCheckmark,
      ImageView reduceSugarIcon, ConstraintLayout reduceSugarLayout, TextView reduceSugarText,
      TextView textView3, ToolbarCenteredTitleBinding toolbar, ViewFlipper viewFlipper,
      ImageView weekBackButton, FrameLayout weekBtn, TextView weekBtnTxt, CardView weekCardview,
      TextView weekDateText, RecyclerView weekDaysRecyclerView, ImageView weekNextButton,
      ConstraintLayout weekViewLayout, ListView weeklyChecklistListview,
      TextView wholeGrainsCountText) {
    // The base class records the component and root before any field is assigned, as Java requires
    // super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.comadreCheckinCheckmark = comadreCheckinCheckmark;
    this.comadreCheckinIcon = comadreCheckinIcon;
    this.comadreCheckinLayout = comadreCheckinLayout;
    this.comadreCheckinText = comadreCheckinText;
    this.dateText = dateText;
    this.dayBtn = dayBtn;
    this.dayBtnTxt = dayBtnTxt;
    this.dayCardview = dayCardview;
    this.dayViewLayout = dayViewLayout;
    this.dayWeekSelector = dayWeekSelector;
    this.fruitVeggiesCountText = fruitVeggiesCountText;
    this.glassesWaterCountText = glassesWaterCountText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.junkFoodCheckmark = junkFoodCheckmark;
    this.junkFoodIcon = junkFoodIcon;
    this.junkFoodLayout = junkFoodLayout;
    this.junkFoodText = junkFoodText;
    this.leanProteinCountText = leanProteinCountText;
    this.moveIcon = moveIcon;
    this.moveLayout = moveLayout;
    this.moveThirtyCheckmark = moveThirtyCheckmark;
    this.moveThirtyText = moveThirtyText;
    this.nextButton = nextButton;
    this.progressFruitVeggies = progressFruitVeggies;
    this.progressGlassesWater = progressGlassesWater;
    this.progressLeanProtein = progressLeanProtein;
    this.progressWholeGrains = progressWholeGrains;
    this.reduceSugarCheckmark = reduceSugarCheckmark;
    this.reduceSugarIcon = reduceSugarIcon;
    this.reduceSugarLayout = reduceSugarLayout;
    this.reduceSugarText = reduceSugarText;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.weekBackButton = weekBackButton;
    this.weekBtn = weekBtn;
    this.weekBtnTxt = weekBtnTxt;
    this.weekCardview = weekCardview;
    this.weekDateText = weekDateText;
    this.weekDaysRecyclerView = weekDaysRecyclerView;
    this.weekNextButton = weekNextButton;
    this.weekViewLayout = weekViewLayout;
    this.weeklyChecklistListview = weeklyChecklistListview;
    this.wholeGrainsCountText = wholeGrainsCountText;
  }

  @NonNull
  public static ActivityDailyChecklistHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns whatever component was set through DataBindingUtil, or null when
    // none was set, and that value is handed to the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyChecklistHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds it through the library's layout-to-class
    // lookup; unlike the view bindings here, attachToParent is passed straight through rather than
    // handled by a separate addView.
    return ViewDataBinding.<ActivityDailyChecklistHistoryBinding>inflateInternal(inflater, R.layout.activity_daily_checklist_history, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDailyChecklistHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyChecklistHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the root detached, matching the one-argument inflate of
    // the view bindings in this package.
    return ViewDataBinding.<ActivityDailyChecklistHistoryBinding>inflateInternal(inflater, R.layout.activity_daily_checklist_history, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.activity_daily_checklist_history for the
   * library lookup to yield this type.
   */
  public static ActivityDailyChecklistHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyChecklistHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding by layout id and returns the base
    // type, hence the cast to this class.
    return (ActivityDailyChecklistHistoryBinding)bind(component, view, R.layout.activity_daily_checklist_history);
  }
}
