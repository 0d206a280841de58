/*
 * Binds the food_log_today_item layout, which FoodLogTodayFragmentBinding reuses for its
 * breakfast, lunch, dinner and snack slots by calling bind on each slot view. It can also be
 * inflated on its own, and inflate ends in the same bind. bind looks up six children in a fixed
 * order and returns a binding holding all of them, or throws naming the first id it could not
 * find.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FoodLogTodayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup imposes no type beyond View on this element.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView foodItemDetails;

  /**
   * A Guideline is a real view in the hierarchy, so it is looked up and null-checked like the
   * visible children.
   */
  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final AppCompatTextView mealType;

  @NonNull
  public final ImageView moodImg;

  @NonNull
  public final AppCompatTextView moodText;

  private FoodLogTodayItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView foodItemDetails, @NonNull Guideline iconGuideline,
      @NonNull AppCompatTextView mealType, @NonNull ImageView moodImg,
      @NonNull AppCompatTextView moodText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.foodItemDetails = foodItemDetails;
    this.iconGuideline = iconGuideline;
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
  public static FoodLogTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLogTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is added explicitly below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.food_log_today_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLogTodayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for reporting: id is set before each search, so a break names the first
      // absent view, starting with bottom_line. When called from FoodLogTodayFragmentBinding,
      // rootView is the included slot view.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.food_item_details;
      AppCompatTextView foodItemDetails = rootView.findViewById(id);
      if (foodItemDetails == null) {
        break missingId;
      }

      id = R.id.iconGuideline;
      Guideline iconGuideline = rootView.findViewById(id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.meal_type;
      AppCompatTextView mealType = rootView.findViewById(id);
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
      return new FoodLogTodayItemBinding((ConstraintLayout) rootView, bottomLine, foodItemDetails,
          iconGuideline, mealType, moodImg, moodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
