/*
 * Binds the meal_item layout, a LinearLayout root with three TextViews, to typed fields. inflate
 * creates the view and calls bind. bind finds name_amnt, nutrition_info and servings in that order
 * and throws a NullPointerException naming the first one it cannot find, so a returned binding
 * always holds all three.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameAmnt;

  @NonNull
  public final TextView nutritionInfo;

  @NonNull
  public final TextView servings;

  private MealItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameAmnt,
      @NonNull TextView nutritionInfo, @NonNull TextView servings) {
    this.rootView = rootView;
    this.nameAmnt = nameAmnt;
    this.nutritionInfo = nutritionInfo;
    this.servings = servings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent to get its layout params, but the inflater never
    // attaches it. If attachToParent is true, the next line adds it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.meal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // If name_amnt and servings are both absent, the search stops at name_amnt and only that
      // name is reported.
      id = R.id.name_amnt;
      TextView nameAmnt = rootView.findViewById(id);
      if (nameAmnt == null) {
        break missingId;
      }

      id = R.id.nutrition_info;
      TextView nutritionInfo = rootView.findViewById(id);
      if (nutritionInfo == null) {
        break missingId;
      }

      id = R.id.servings;
      TextView servings = rootView.findViewById(id);
      if (servings == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MealItemBinding((LinearLayout) rootView, nameAmnt, nutritionInfo, servings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
