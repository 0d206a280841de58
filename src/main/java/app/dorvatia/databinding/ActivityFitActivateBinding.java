/*
 * Wraps the inflated R.layout.activity_fit_activate tree in an object that holds a typed, non-null
 * reference to each named view, so callers reach views through fields instead of repeated lookups.
 * Control runs one way: inflate builds the tree and passes it to bind, bind looks up each ID once
 * in a fixed order, and only if every lookup succeeds are the results passed to the private
 * constructor, which stores them in final fields. A missing ID ends the process with an exception
 * naming that ID. The toolbar entry is a nested binding rather than a raw view.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.WeekGraphFormat;

/**
 * Instances are created only by bind, because the constructor is private, so every public field is
 * either set to a found view or no object exists at all.
 */
public final class ActivityFitActivateBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the same root for mainContent, so these two refer to
   * one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activitiesRecyclerView;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final TextView dateSpan;

  @NonNull
  public final FrameLayout dayBtn;

  @NonNull
  public final TextView dayBtnTxt;

  @NonNull
  public final CardView dayCardview;

  @NonNull
  public final TextView dayMarker1;

  @NonNull
  public final TextView dayMarker2;

  @NonNull
  public final TextView dayMarker3;

  @NonNull
  public final LinearLayout editFrame;

  @NonNull
  public final TextView editGoal;

  @NonNull
  public final TextView fitGoalText;

  @NonNull
  public final RecyclerView fitactivitiesRecyclerView;

  @NonNull
  public final RelativeLayout formattedDay;

  @NonNull
  public final LinearLayout formattedMonth;

  /**
   * Declared with the app's own widget type, so the view under R.id.formattedWeek must be a
   * WeekGraphFormat or bind fails with a cast error.
   */
  @NonNull
  public final WeekGraphFormat formattedWeek;

  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final ImageButton goNext;

  @NonNull
  public final View goalLine;

  @NonNull
  public final FrameLayout graphFrame;

  @NonNull
  public final LinearLayout logFrame;

  @NonNull
  public final TextView logText;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout monthBtn;

  @NonNull
  public final TextView monthBtnTxt;

  @NonNull
  public final CardView monthCardview;

  @NonNull
  public final TextView monthMarker1;

  @NonNull
  public final TextView monthMarker2;

  @NonNull
  public final TextView monthMarker3;

  @NonNull
  public final TextView monthMarker4;

  @NonNull
  public final TextView monthMarker5;

  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final LinearLayout pview;

  @NonNull
  public final LinearLayout shareFrame;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ViewPager stepsPager;

  /**
   * Holds a nested binding, built by passing the view found under R.id.toolbar to
   * ToolbarCenteredTitleBinding.bind, so the toolbar's inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final FrameLayout weekBtn;

  @NonNull
  public final TextView weekBtnTxt;

  @NonNull
  public final CardView weekCardview;

  /**
   * Only stores its arguments; bind has already checked each one for null, so no check is repeated
   * here.
   */
  private ActivityFitActivateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activitiesRecyclerView, @NonNull ImageView activityImg,
      @NonNull TextView dateSpan, @NonNull FrameLayout dayBtn, @NonNull TextView dayBtnTxt,
      @NonNull CardView dayCardview, @NonNull TextView dayMarker1, @NonNull TextView dayMarker2,
      @NonNull TextView dayMarker3, @NonNull LinearLayout editFrame, @NonNull TextView editGoal,
      @NonNull TextView fitGoalText, @NonNull RecyclerView fitactivitiesRecyclerView,
      @NonNull RelativeLayout formattedDay, @NonNull LinearLayout formattedMonth,
      @NonNull WeekGraphFormat formattedWeek, @NonNull ImageButton goBack,
      @NonNull ImageButton goNext, @NonNull View goalLine, @NonNull FrameLayout graphFrame,
      @NonNull LinearLayout logFrame, @NonNull TextView logText,
      @NonNull CoordinatorLayout mainContent, @NonNull FrameLayout monthBtn,
      @NonNull TextView monthBtnTxt, @NonNull CardView monthCardview, @NonNull TextView monthMarker1,
      @NonNull TextView monthMarker2, @NonNull TextView monthMarker3,
      @NonNull TextView monthMarker4, @NonNull TextView monthMarker5,
      @NonNull RecyclerView monthRecyclerView, @NonNull LinearLayout pview,
      @NonNull LinearLayout shareFrame, @NonNull TextView shareText,
      @NonNull ViewPager stepsPager, @NonNull ToolbarCenteredTitleBinding toolbar, @NonNull View v1,
      @NonNull View v2, @NonNull FrameLayout weekBtn, @NonNull TextView weekBtnTxt,
      @NonNull CardView weekCardview) {
    this.rootView = rootView;
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.activityImg = activityImg;
    this.dateSpan = dateSpan;
    this.dayBtn = dayBtn;
    this.dayBtnTxt = dayBtnTxt;
    this.dayCardview = dayCardview;
    this.dayMarker1 = dayMarker1;
    this.dayMarker2 = dayMarker2;
    this.dayMarker3 = dayMarker3;
    this.editFrame = editFrame;
    this.editGoal = editGoal;
    this.fitGoalText = fitGoalText;
    this.fitactivitiesRecyclerView = fitactivitiesRecyclerView;
    this.formattedDay = formattedDay;
    this.formattedMonth = formattedMonth;
    this.formattedWeek = formattedWeek;
    this.goBack = goBack;
    this.goNext = goNext;
    this.goalLine = goalLine;
    this.graphFrame = graphFrame;
    this.logFrame = logFrame;
    this.logText = logText;
    this.mainContent = mainContent;
    this.monthBtn = monthBtn;
    this.monthBtnTxt = monthBtnTxt;
    this.monthCardview = monthCardview;
    this.monthMarker1 = monthMarker1;
    this.monthMarker2 = monthMarker2;
    this.monthMarker3 = monthMarker3;
    this.monthMarker4 = monthMarker4;
    this.monthMarker5 = monthMarker5;
    this.monthRecyclerView = monthRecyclerView;
    this.pview = pview;
    this.shareFrame = shareFrame;
    this.shareText = shareText;
    this.stepsPager = stepsPager;
    this.toolbar = toolbar;
    this.v1 = v1;
    this.v2 = v2;
    this.weekBtn = weekBtn;
    this.weekBtnTxt = weekBtnTxt;
    this.weekCardview = weekCardview;
  }

  /**
   * Satisfies ViewBinding by returning the root of the whole inflated tree, which contains every
   * field below it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivityFitActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityFitActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that parent, if any, only supplies layout params; with true,
    // inflate would return the parent instead of the layout's root, and bind would receive the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_fit_activate, parent, false);
    // Attaching here, after inflation, adds the root to parent at most once, and only when the
    // caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or of a tree with the same IDs and view types;
   * findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityFitActivateBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the ID whose lookup
    // returned null, and the message after the block can name it.
    int id;
    // Labeled block: each null lookup does break missingId, which skips the constructor call and
    // falls through to the throw; only a full set of successful lookups reaches the return inside.
    missingId: {
      // Lookups run in this fixed order and the first null stops the search, so when several views
      // are absent only the earliest in this sequence is reported.
      id = R.id.activitiesRecyclerView;
      RecyclerView activitiesRecyclerView = rootView.findViewById(id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_img;
      ImageView activityImg = rootView.findViewById(id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.date_span;
      TextView dateSpan = rootView.findViewById(id);
      if (dateSpan == null) {
        break missingId;
      }

      id = R.id.day_btn;
      FrameLayout dayBtn = rootView.findViewById(id);
      if (dayBtn == null) {
        break missingId;
      }

      id = R.id.day_btn_txt;
      TextView dayBtnTxt = rootView.findViewById(id);
      if (dayBtnTxt == null) {
        break missingId;
      }

      id = R.id.day_cardview;
      CardView dayCardview = rootView.findViewById(id);
      if (dayCardview == null) {
        break missingId;
      }

      id = R.id.dayMarker1;
      TextView dayMarker1 = rootView.findViewById(id);
      if (dayMarker1 == null) {
        break missingId;
      }

      id = R.id.dayMarker2;
      TextView dayMarker2 = rootView.findViewById(id);
      if (dayMarker2 == null) {
        break missingId;
      }

      id = R.id.dayMarker3;
      TextView dayMarker3 = rootView.findViewById(id);
      if (dayMarker3 == null) {
        break missingId;
      }

      id = R.id.edit_frame;
      LinearLayout editFrame = rootView.findViewById(id);
      if (editFrame == null) {
        break missingId;
      }

      id = R.id.edit_goal;
      TextView editGoal = rootView.findViewById(id);
      if (editGoal == null) {
        break missingId;
      }

      id = R.id.fitGoalText;
      TextView fitGoalText = rootView.findViewById(id);
      if (fitGoalText == null) {
        break missingId;
      }

      id = R.id.fitactivitiesRecyclerView;
      RecyclerView fitactivitiesRecyclerView = rootView.findViewById(id);
      if (fitactivitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.formattedDay;
      RelativeLayout formattedDay = rootView.findViewById(id);
      if (formattedDay == null) {
        break missingId;
      }

      id = R.id.formattedMonth;
      LinearLayout formattedMonth = rootView.findViewById(id);
      if (formattedMonth == null) {
        break missingId;
      }

      id = R.id.formattedWeek;
      // The local's declared type drives the unchecked cast inside findViewById, so a view under
      // the right ID but of the wrong class throws ClassCastException here instead of taking the
      // null branch.
      WeekGraphFormat formattedWeek = rootView.findViewById(id);
      if (formattedWeek == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageButton goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_next;
      ImageButton goNext = rootView.findViewById(id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.goalLine;
      View goalLine = rootView.findViewById(id);
      if (goalLine == null) {
        break missingId;
      }

      id = R.id.graphFrame;
      FrameLayout graphFrame = rootView.findViewById(id);
      if (graphFrame == null) {
        break missingId;
      }

      id = R.id.log_frame;
      LinearLayout logFrame = rootView.findViewById(id);
      if (logFrame == null) {
        break missingId;
      }

      id = R.id.log_text;
      TextView logText = rootView.findViewById(id);
      if (logText == null) {
        break missingId;
      }

      // No lookup: the root itself serves as mainContent, so if the root is not a
      // CoordinatorLayout this cast throws ClassCastException before any of the lookups after it
      // run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.month_btn;
      FrameLayout monthBtn = rootView.findViewById(id);
      if (monthBtn == null) {
        break missingId;
      }

      id = R.id.month_btn_txt;
      TextView monthBtnTxt = rootView.findViewById(id);
      if (monthBtnTxt == null) {
        break missingId;
      }

      id = R.id.month_cardview;
      CardView monthCardview = rootView.findViewById(id);
      if (monthCardview == null) {
        break missingId;
      }

      id = R.id.monthMarker1;
      TextView monthMarker1 = rootView.findViewById(id);
      if (monthMarker1 == null) {
        break missingId;
      }

      id = R.id.monthMarker2;
      TextView monthMarker2 = rootView.findViewById(id);
      if (monthMarker2 == null) {
        break missingId;
      }

      id = R.id.monthMarker3;
      TextView monthMarker3 = rootView.findViewById(id);
      if (monthMarker3 == null) {
        break missingId;
      }

      id = R.id.monthMarker4;
      TextView monthMarker4 = rootView.findViewById(id);
      if (monthMarker4 == null) {
        break missingId;
      }

      id = R.id.monthMarker5;
      TextView monthMarker5 = rootView.findViewById(id);
      if (monthMarker5 == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      RecyclerView monthRecyclerView = rootView.findViewById(id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      id = R.id.pview;
      LinearLayout pview = rootView.findViewById(id);
      if (pview == null) {
        break missingId;
      }

      id = R.id.share_frame;
      LinearLayout shareFrame = rootView.findViewById(id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.stepsPager;
      ViewPager stepsPager = rootView.findViewById(id);
      if (stepsPager == null) {
        break missingId;
      }

      // The toolbar is found as a plain View because only its non-null presence is checked here;
      // its inner views are resolved by the nested binding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; any
      // failure inside it comes from that binding, not from this block.
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.week_btn;
      FrameLayout weekBtn = rootView.findViewById(id);
      if (weekBtn == null) {
        break missingId;
      }

      id = R.id.week_btn_txt;
      TextView weekBtnTxt = rootView.findViewById(id);
      if (weekBtnTxt == null) {
        break missingId;
      }

      id = R.id.week_cardview;
      CardView weekCardview = rootView.findViewById(id);
      if (weekCardview == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // parameter, which gives rootView and mainContent the same object.
      return new ActivityFitActivateBinding((CoordinatorLayout) rootView, activitiesRecyclerView,
          activityImg, dateSpan, dayBtn, dayBtnTxt, dayCardview, dayMarker1, dayMarker2, dayMarker3,
          editFrame, editGoal, fitGoalText, fitactivitiesRecyclerView, formattedDay, formattedMonth,
          formattedWeek, goBack, goNext, goalLine, graphFrame, logFrame, logText, mainContent,
          monthBtn, monthBtnTxt, monthCardview, monthMarker1, monthMarker2, monthMarker3,
          monthMarker4, monthMarker5, monthRecyclerView, pview, shareFrame, shareText, stepsPager,
          binding_toolbar, v1, v2, weekBtn, weekBtnTxt, weekCardview);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable name.
    // Example: if activitiesRecyclerView, activity_img and date_span are found but day_btn is
    // absent, id holds R.id.day_btn here and the message ends with that ID's name in
    // package:id/day_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind hand callers either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
