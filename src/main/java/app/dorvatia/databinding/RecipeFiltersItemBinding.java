/*
 * Inflates the recipe_filters_item layout and binds eight views to final public fields: the view
 * found by id bg, the calories, level, minutes and title TextViews, and three LinearLayouts found
 * by ids frame1 to frame3. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks the views up in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that id's resource name. Only when every lookup succeeds does it build
 * the binding, so no field of an instance is null.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class RecipeFiltersItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView calories;

  /**
   * frame1 through frame3 are themselves LinearLayouts inside the root, typed so their children
   * can be managed through the LinearLayout API.
   */
  @NonNull
  public final LinearLayout frame1;

  @NonNull
  public final LinearLayout frame2;

  @NonNull
  public final LinearLayout frame3;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView title;

  private RecipeFiltersItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull TextView calories, @NonNull LinearLayout frame1, @NonNull LinearLayout frame2,
      @NonNull LinearLayout frame3, @NonNull TextView level, @NonNull TextView minutes,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.calories = calories;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.level = level;
    this.minutes = minutes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView, so attachToParent true requires a non-null
    // parent; a null parent leaves the root without parent layout params.
    View root = inflater.inflate(R.layout.recipe_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeFiltersItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bg, calories, frame1, frame2, frame3, level, minutes, title; id always
    // holds the one being checked. If title alone were absent, seven checks pass and the message
    // names R.id.title.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.calories;
      TextView calories = rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.frame1;
      // The locals include1 to include3 hold the frame1 to frame3 views; they reach the right
      // fields only through their positions in the constructor call, so changing that argument
      // order would swap the frames.
      LinearLayout include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      LinearLayout include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      LinearLayout include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order's names; include1
      // to include3 fill frame1 to frame3.
      return new RecipeFiltersItemBinding((LinearLayout) rootView, bg, calories, include1, include2,
          include3, level, minutes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
