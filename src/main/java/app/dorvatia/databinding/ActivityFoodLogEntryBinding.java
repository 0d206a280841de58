/*
 * Binds the activity_food_log_entry layout, rooted in a LinearLayout, to typed fields for the
 * add-item button, the edit_views container, the scroll view and the toolbar. inflate inflates the
 * layout detached, attaches it if asked, and hands the root to bind. bind checks each required ID
 * in turn and throws on the first one absent. The toolbar is exposed through a nested
 * ToolbarAddFoodEntryBinding rather than as a plain View.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFoodLogEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFoodItemButton;

  @NonNull
  public final LinearLayout editViews;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarAddFoodEntryBinding toolbar;

  private ActivityFoodLogEntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button addFoodItemButton, @NonNull LinearLayout editViews,
      @NonNull ScrollView scrollView, @NonNull ToolbarAddFoodEntryBinding toolbar) {
    this.rootView = rootView;
    this.addFoodItemButton = addFoodItemButton;
    this.editViews = editViews;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent; the parent is only used
    // for layout parameters here.
    View root = inflater.inflate(R.layout.activity_food_log_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodLogEntryBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a failed lookup can be reported by name after the
    // labeled block.
    int id;
    missingId: {
      // Lookups run in field order, so if both add_food_item_button and toolbar are missing, only
      // add_food_item_button is reported.
      id = R.id.add_food_item_button;
      Button addFoodItemButton = rootView.findViewById(id);
      if (addFoodItemButton == null) {
        break missingId;
      }

      id = R.id.edit_views;
      LinearLayout editViews = rootView.findViewById(id);
      if (editViews == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under R.id.toolbar is bound again with its own binding class, so callers
      // reach its children through toolbar rather than by further lookups.
      ToolbarAddFoodEntryBinding binding_toolbar = ToolbarAddFoodEntryBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityFoodLogEntryBinding((LinearLayout) rootView, addFoodItemButton, editViews,
          scrollView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
