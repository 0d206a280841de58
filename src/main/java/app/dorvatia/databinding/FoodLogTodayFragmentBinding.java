/*
 * Binds the food_log_today_fragment layout: the day and total text views, the day_frame linear
 * layout, and five included sub-layouts, each wrapped in its own nested binding. breakfast, lunch,
 * dinner and snack each get a FoodLogTodayItemBinding and empty_placeholder gets an
 * EmptyPlaceholderBinding, so a caller reaches a slot's children through fields such as
 * breakfast.mealType. As in the other bindings, inflate always ends in bind, which either fills
 * every field or throws naming a missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FoodLogTodayFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four meal slots use the same item binding type, so each exposes identical field names
   * under a different parent field.
   */
  @NonNull
  public final FoodLogTodayItemBinding breakfast;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout dayFrame;

  @NonNull
  public final FoodLogTodayItemBinding dinner;

  /**
   * A nested binding rather than a view, so its children are reached through this field's own
   * members.
   */
  @NonNull
  public final EmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final FoodLogTodayItemBinding lunch;

  @NonNull
  public final FoodLogTodayItemBinding snack;

  @NonNull
  public final TextView total;

  private FoodLogTodayFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FoodLogTodayItemBinding breakfast, @NonNull TextView day,
      @NonNull LinearLayout dayFrame, @NonNull FoodLogTodayItemBinding dinner,
      @NonNull EmptyPlaceholderBinding emptyPlaceholder, @NonNull FoodLogTodayItemBinding lunch,
      @NonNull FoodLogTodayItemBinding snack, @NonNull TextView total) {
    this.rootView = rootView;
    this.breakfast = breakfast;
    this.day = day;
    this.dayFrame = dayFrame;
    this.dinner = dinner;
    this.emptyPlaceholder = emptyPlaceholder;
    this.lunch = lunch;
    this.snack = snack;
    this.total = total;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodLogTodayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLogTodayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is added explicitly only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.food_log_today_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLogTodayFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.breakfast;
      // Only the included view's presence is checked here. The nested bind then checks that view's
      // own children and throws its own NullPointerException, so a failure can name an id from
      // food_log_today_item rather than from this layout.
      View breakfast = rootView.findViewById(id);
      if (breakfast == null) {
        break missingId;
      }
      FoodLogTodayItemBinding binding_breakfast = FoodLogTodayItemBinding.bind(breakfast);

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_frame;
      LinearLayout dayFrame = rootView.findViewById(id);
      if (dayFrame == null) {
        break missingId;
      }

      id = R.id.dinner;
      View dinner = rootView.findViewById(id);
      if (dinner == null) {
        break missingId;
      }
      FoodLogTodayItemBinding binding_dinner = FoodLogTodayItemBinding.bind(dinner);

      id = R.id.empty_placeholder;
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // Same two-stage check as the meal slots: a missing child inside the placeholder is reported
      // by EmptyPlaceholderBinding.bind.
      EmptyPlaceholderBinding binding_emptyPlaceholder = EmptyPlaceholderBinding.bind(emptyPlaceholder);

      id = R.id.lunch;
      View lunch = rootView.findViewById(id);
      if (lunch == null) {
        break missingId;
      }
      FoodLogTodayItemBinding binding_lunch = FoodLogTodayItemBinding.bind(lunch);

      id = R.id.snack;
      View snack = rootView.findViewById(id);
      if (snack == null) {
        break missingId;
      }
      FoodLogTodayItemBinding binding_snack = FoodLogTodayItemBinding.bind(snack);

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FoodLogTodayFragmentBinding((FrameLayout) rootView, binding_breakfast, day,
          dayFrame, binding_dinner, binding_emptyPlaceholder, binding_lunch, binding_snack, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
