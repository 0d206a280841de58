/*
 * Binds the add-to-food-log chooser layout: inflate loads
 * R.layout.activity_add_to_food_log_chooser and bind resolves three buttons, an included toolbar
 * and a widget container under a RelativeLayout root. The toolbar is found as a plain View and
 * wrapped in its own ToolbarCenteredTitleBinding, so callers reach its children through that
 * nested holder. Every lookup must succeed before the constructor runs; the first missing id ends
 * the labeled block and is reported by name.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityAddToFoodLogChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFromRecipeButton;

  @NonNull
  public final Button createNewFoodButton;

  @NonNull
  public final Button lookUpFoodButton;

  /**
   * Nested holder for the included toolbar layout, built by bind from the view with id toolbar
   * rather than stored as a direct view reference.
   */
  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  @NonNull
  public final LinearLayout widgetContainer;

  private ActivityAddToFoodLogChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addFromRecipeButton, @NonNull Button createNewFoodButton,
      @NonNull Button lookUpFoodButton, @NonNull ToolbarCenteredTitleBinding toolbar,
      @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.addFromRecipeButton = addFromRecipeButton;
    this.createNewFoodButton = createNewFoodButton;
    this.lookUpFoodButton = lookUpFoodButton;
    this.toolbar = toolbar;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToFoodLogChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToFoodLogChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_to_food_log_chooser, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToFoodLogChooserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_from_recipe_button;
      Button addFromRecipeButton = (Button) rootView.findViewById(id);
      if (addFromRecipeButton == null) {
        break missingId;
      }

      id = R.id.create_new_food_button;
      Button createNewFoodButton = (Button) rootView.findViewById(id);
      if (createNewFoodButton == null) {
        break missingId;
      }

      id = R.id.look_up_food_button;
      Button lookUpFoodButton = (Button) rootView.findViewById(id);
      if (lookUpFoodButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched untyped because only the nested binding's bind uses it; that call runs before the
      // widget container lookup, so a missing container still throws after the toolbar has been
      // wrapped.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      id = R.id.widget_container;
      LinearLayout widgetContainer = (LinearLayout) rootView.findViewById(id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires the layout's
      // top view to be a RelativeLayout.
      return new ActivityAddToFoodLogChooserBinding((RelativeLayout) rootView, addFromRecipeButton,
          createNewFoodButton, lookUpFoodButton, binding_toolbar, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
