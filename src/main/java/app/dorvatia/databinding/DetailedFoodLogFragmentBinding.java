/*
 * Wraps an inflated detailed_food_log_fragment layout, whose root is a NestedScrollView, and keeps
 * typed references to 31 of its views. These include buttons and their labels, card views, marker
 * text views, a ViewPager, a WeekGraphFormat widget and several container frames. inflate creates
 * the view tree and passes its root to bind. bind looks up every view by id in a fixed order,
 * throws on the first one absent, and only then runs the private constructor, so each public field
 * is final and non-null for the life of the instance. Nothing here sets text, listeners or
 * visibility; callers do that through the fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.WeekGraphFormat;

public final class DetailedFoodLogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout adviceFrame;

  @NonNull
  public final TextView adviceLabel;

  @NonNull
  public final TextView calCount;

  @NonNull
  public final ViewPager caloriesPager;

  @NonNull
  public final TextView dateSpan;

  @NonNull
  public final FrameLayout dayBtn;

  @NonNull
  public final TextView dayBtnTxt;

  @NonNull
  public final CardView dayCardview;

  /**
   * dayMarker1 to dayMarker3 and monthMarker1 to monthMarker5 are separate fields, each needing
   * its own id in the layout; bind checks them in numeric order.
   */
  @NonNull
  public final TextView dayMarker1;

  @NonNull
  public final TextView dayMarker2;

  @NonNull
  public final TextView dayMarker3;

  @NonNull
  public final TextView fitGoalText;

  @NonNull
  public final FrameLayout foodLogFrag;

  @NonNull
  public final RelativeLayout formattedDay;

  @NonNull
  public final LinearLayout formattedMonth;

  /**
   * The only field whose type comes from the app's own widgets package rather than the platform or
   * androidx.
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
  public final ImageView imgView;

  @NonNull
  public final TextView importantLabel;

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
  public final FrameLayout nutritionFrag;

  @NonNull
  public final FrameLayout weekBtn;

  @NonNull
  public final TextView weekBtnTxt;

  @NonNull
  public final CardView weekCardview;

  /**
   * Private so that bind is its only caller, after all 31 lookups succeed. Arguments are
   * positional and many are TextView, so swapping two of them in the call in bind still compiles
   * and silently binds the wrong views.
   */
  private DetailedFoodLogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout adviceFrame, @NonNull TextView adviceLabel, @NonNull TextView calCount,
      @NonNull ViewPager caloriesPager, @NonNull TextView dateSpan, @NonNull FrameLayout dayBtn,
      @NonNull TextView dayBtnTxt, @NonNull CardView dayCardview, @NonNull TextView dayMarker1,
      @NonNull TextView dayMarker2, @NonNull TextView dayMarker3, @NonNull TextView fitGoalText,
      @NonNull FrameLayout foodLogFrag, @NonNull RelativeLayout formattedDay,
      @NonNull LinearLayout formattedMonth, @NonNull WeekGraphFormat formattedWeek,
      @NonNull ImageButton goBack, @NonNull ImageButton goNext, @NonNull View goalLine,
      @NonNull FrameLayout graphFrame, @NonNull ImageView imgView,
      @NonNull TextView importantLabel, @NonNull TextView monthMarker1,
      @NonNull TextView monthMarker2, @NonNull TextView monthMarker3, @NonNull TextView monthMarker4,
      @NonNull TextView monthMarker5, @NonNull FrameLayout nutritionFrag,
      @NonNull FrameLayout weekBtn, @NonNull TextView weekBtnTxt,
      @NonNull CardView weekCardview) {
    // Assignments only: nothing is checked here, because bind has already rejected every missing
    // view.
    this.rootView = rootView;
    this.adviceFrame = adviceFrame;
    this.adviceLabel = adviceLabel;
    this.calCount = calCount;
    this.caloriesPager = caloriesPager;
    this.dateSpan = dateSpan;
    this.dayBtn = dayBtn;
    this.dayBtnTxt = dayBtnTxt;
    this.dayCardview = dayCardview;
    this.dayMarker1 = dayMarker1;
    this.dayMarker2 = dayMarker2;
    this.dayMarker3 = dayMarker3;
    this.fitGoalText = fitGoalText;
    this.foodLogFrag = foodLogFrag;
    this.formattedDay = formattedDay;
    this.formattedMonth = formattedMonth;
    this.formattedWeek = formattedWeek;
    this.goBack = goBack;
    this.goNext = goNext;
    this.goalLine = goalLine;
    this.graphFrame = graphFrame;
    this.imgView = imgView;
    this.importantLabel = importantLabel;
    this.monthMarker1 = monthMarker1;
    this.monthMarker2 = monthMarker2;
    this.monthMarker3 = monthMarker3;
    this.monthMarker4 = monthMarker4;
    this.monthMarker5 = monthMarker5;
    this.nutritionFrag = nutritionFrag;
    this.weekBtn = weekBtn;
    this.weekBtnTxt = weekBtnTxt;
    this.weekCardview = weekCardview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root captured in bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static DetailedFoodLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailedFoodLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the inflater does not attach, so the
    // addView below is the only attachment and the root is never added twice.
    View root = inflater.inflate(R.layout.detailed_food_log_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailedFoodLogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the order below, so when several ids are absent the exception names the
    // earliest: with both go_back and week_btn missing, the message names go_back.
    missingId: {
      id = R.id.adviceFrame;
      // findViewById searches the root and its descendants; a null result only means no view in
      // that tree carries the id.
      LinearLayout adviceFrame = rootView.findViewById(id);
      if (adviceFrame == null) {
        break missingId;
      }

      id = R.id.adviceLabel;
      TextView adviceLabel = rootView.findViewById(id);
      if (adviceLabel == null) {
        break missingId;
      }

      id = R.id.calCount;
      TextView calCount = rootView.findViewById(id);
      if (calCount == null) {
        break missingId;
      }

      id = R.id.caloriesPager;
      ViewPager caloriesPager = rootView.findViewById(id);
      if (caloriesPager == null) {
        break missingId;
      }

      // Resource ids mix camelCase and snake_case (date_span here, calCount above) while the
      // fields are all camelCase, so match a field to the layout by its R.id name, not the field
      // name.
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

      id = R.id.fitGoalText;
      TextView fitGoalText = rootView.findViewById(id);
      if (fitGoalText == null) {
        break missingId;
      }

      id = R.id.foodLogFrag;
      FrameLayout foodLogFrag = rootView.findViewById(id);
      if (foodLogFrag == null) {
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
      // Assigned to WeekGraphFormat, so a view with this id of any other class throws
      // ClassCastException at this line rather than taking the null branch.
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

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.importantLabel;
      TextView importantLabel = rootView.findViewById(id);
      if (importantLabel == null) {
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

      id = R.id.nutritionFrag;
      FrameLayout nutritionFrag = rootView.findViewById(id);
      if (nutritionFrag == null) {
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

      // The cast requires the layout root to be a NestedScrollView; otherwise this throws
      // ClassCastException even though every lookup has passed.
      return new DetailedFoodLogFragmentBinding((NestedScrollView) rootView, adviceFrame,
          adviceLabel, calCount, caloriesPager, dateSpan, dayBtn, dayBtnTxt, dayCardview,
          dayMarker1, dayMarker2, dayMarker3, fitGoalText, foodLogFrag, formattedDay,
          formattedMonth, formattedWeek, goBack, goNext, goalLine, graphFrame, imgView,
          importantLabel, monthMarker1, monthMarker2, monthMarker3, monthMarker4, monthMarker5,
          nutritionFrag, weekBtn, weekBtnTxt, weekCardview);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName gives a
    // readable message and throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
