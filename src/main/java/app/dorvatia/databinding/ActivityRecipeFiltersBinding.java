/*
 * Binds the activity_recipe_filters layout: two lists, the root exposed as mainContent, and a
 * nested toolbar binding. bind checks the views in order, stops at the first missing one and
 * throws a NullPointerException naming it. The inflate overloads inflate the layout and forward
 * the root to bind.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityRecipeFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView filteredrecipesRecyclerView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView myfiltersRecyclerView;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  /**
   * Receives the root twice, once as rootView and once as mainContent, because bind passes the
   * same CoordinatorLayout for both.
   */
  private ActivityRecipeFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView filteredrecipesRecyclerView, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView myfiltersRecyclerView, @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.filteredrecipesRecyclerView = filteredrecipesRecyclerView;
    this.mainContent = mainContent;
    this.myfiltersRecyclerView = myfiltersRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recipe_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filteredrecipesRecyclerView;
      RecyclerView filteredrecipesRecyclerView = rootView.findViewById(id);
      if (filteredrecipesRecyclerView == null) {
        break missingId;
      }

      // The cast comes after the first list is found, so a missing filteredrecipesRecyclerView is
      // reported before a wrong root type would be.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.myfiltersRecyclerView;
      RecyclerView myfiltersRecyclerView = rootView.findViewById(id);
      if (myfiltersRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      return new ActivityRecipeFiltersBinding((CoordinatorLayout) rootView,
          filteredrecipesRecyclerView, mainContent, myfiltersRecyclerView, binding_toolbar);
    }
    // After a break, id holds the last id assigned, for example R.id.myfiltersRecyclerView when
    // only that list is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
