/*
 * Binds the activity_favorite_category_detail layout, whose CoordinatorLayout root is exposed both
 * through getRoot and as mainContent. bind looks up two LinearLayouts and the toolbar view, then
 * wraps the toolbar in its own ToolbarMainBinding so callers reach its children through the
 * toolbar field. inflate only creates the tree and defers to bind, so both paths yield the same
 * kind of object and fail the same way.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFavoriteCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activityFavoriteCategoryDetail;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout recipeListFragment;

  /**
   * Holds a nested binding built from the view with id toolbar, rather than that view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityFavoriteCategoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityFavoriteCategoryDetail,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout recipeListFragment,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.activityFavoriteCategoryDetail = activityFavoriteCategoryDetail;
    this.mainContent = mainContent;
    this.recipeListFragment = recipeListFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteCategoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_favorite_category_detail;
      LinearLayout activityFavoriteCategoryDetail = rootView.findViewById(id);
      if (activityFavoriteCategoryDetail == null) {
        break missingId;
      }

      // The root is cast after the first lookup, so a missing activity_favorite_category_detail is
      // reported before a root of the wrong type raises ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.recipe_list_fragment;
      LinearLayout recipeListFragment = rootView.findViewById(id);
      if (recipeListFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached once the toolbar view exists; anything ToolbarMainBinding.bind throws passes
      // straight out of this method uncaught.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityFavoriteCategoryDetailBinding((CoordinatorLayout) rootView,
          activityFavoriteCategoryDetail, mainContent, recipeListFragment, binding_toolbar);
    }
    // Turns the numeric id into its package:type/name form so the message names the view missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
