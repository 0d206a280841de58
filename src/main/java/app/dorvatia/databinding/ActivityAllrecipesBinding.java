/*
 * Binds the all-recipes layout, whose root is a CoordinatorLayout that also fills the mainContent
 * field. inflate loads R.layout.activity_allrecipes and hands the tree to bind, which finds the
 * recipe list container and the included toolbar, wrapping the toolbar in a
 * ToolbarCenteredTitleBinding.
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

public final class ActivityAllrecipesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout recipeListFragment;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivityAllrecipesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout recipeListFragment,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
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
  public static ActivityAllrecipesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllrecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_allrecipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllrecipesBinding bind(@NonNull View rootView) {
    // Taken from the root before any lookup and without a null check; a root that is not a
    // CoordinatorLayout throws ClassCastException here, before any missing id can be reported.
    CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recipe_list_fragment;
      LinearLayout recipeListFragment = (LinearLayout) rootView.findViewById(id);
      if (recipeListFragment == null) {
        break missingId;
      }

      // Looked up after the recipe list, so when both ids are absent the error names the recipe
      // list id, not the toolbar.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      return new ActivityAllrecipesBinding((CoordinatorLayout) rootView, mainContent,
          recipeListFragment, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
