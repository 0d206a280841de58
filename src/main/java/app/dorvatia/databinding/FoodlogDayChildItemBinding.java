/*
 * Binds the foodlog_day_child_item layout. It carries the same meal_type, food_item_details, mood
 * and bottom_line views as food_log_today_item, plus activity and meal_cals_total text views. Here
 * mealType and foodItemDetails are typed TextView while moodText stays AppCompatTextView, and the
 * two binding classes share no type beyond ViewBinding. Code written against
 * FoodLogTodayItemBinding therefore cannot take this binding directly. inflate and bind behave as
 * in the other bindings: eight lookups in order, and the first missing id is thrown.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FoodlogDayChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activity;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView foodItemDetails;

  @NonNull
  public final Guideline iconGuideline;

  /**
   * Present only in this layout, not in food_log_today_item.
   */
  @NonNull
  public final TextView mealCalsTotal;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final ImageView moodImg;

  /**
   * Stays AppCompatTextView while the other text fields here are plain TextView, so replacing the
   * view with a plain TextView in the layout would fail the typed assignment in bind.
   */
  @NonNull
  public final AppCompatTextView moodText;

  private FoodlogDayChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activity, @NonNull View bottomLine, @NonNull TextView foodItemDetails,
      @NonNull Guideline iconGuideline, @NonNull TextView mealCalsTotal,
      @NonNull TextView mealType, @NonNull ImageView moodImg, @NonNull AppCompatTextView moodText) {
    this.rootView = rootView;
    this.activity = activity;
    this.bottomLine = bottomLine;
    this.foodItemDetails = foodItemDetails;
    this.iconGuideline = iconGuideline;
    this.mealCalsTotal = mealCalsTotal;
    this.mealType = mealType;
    this.moodImg = moodImg;
    this.moodText = moodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodlogDayChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodlogDayChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is added explicitly below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.foodlog_day_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodlogDayChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result breaks out naming that view. activity is
    // checked first, so a layout missing several views reports activity before any of the others.
    missingId: {
      id = R.id.activity;
      TextView activity = rootView.findViewById(id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.food_item_details;
      TextView foodItemDetails = rootView.findViewById(id);
      if (foodItemDetails == null) {
        break missingId;
      }

      id = R.id.iconGuideline;
      Guideline iconGuideline = rootView.findViewById(id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.meal_cals_total;
      TextView mealCalsTotal = rootView.findViewById(id);
      if (mealCalsTotal == null) {
        break missingId;
      }

      id = R.id.meal_type;
      TextView mealType = rootView.findViewById(id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.mood_img;
      ImageView moodImg = rootView.findViewById(id);
      if (moodImg == null) {
        break missingId;
      }

      id = R.id.mood_text;
      AppCompatTextView moodText = rootView.findViewById(id);
      if (moodText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FoodlogDayChildItemBinding((ConstraintLayout) rootView, activity, bottomLine,
          foodItemDetails, iconGuideline, mealCalsTotal, mealType, moodImg, moodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
