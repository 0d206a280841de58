/*
 * Binds the activity_favorite_recipes layout. bind collects two buttons, a ListView, a
 * RelativeLayout and a TextView by id, reuses the CoordinatorLayout root as mainContent, and wraps
 * the toolbar view in a ToolbarCenteredTitleBinding. inflate creates the view tree from the layout
 * and delegates to bind, so a missing view fails the same way on either path. The finished object
 * only holds references and changes no view.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFavoriteRecipesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addCategoryBtn;

  @NonNull
  public final ListView favoriteCategoryListView;

  /**
   * Refers to the same CoordinatorLayout as rootView; getRoot and this field return one object.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final RelativeLayout shareFrame;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivityFavoriteRecipesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addCategoryBtn, @NonNull ListView favoriteCategoryListView,
      @NonNull CoordinatorLayout mainContent, @NonNull Button shareBtn,
      @NonNull RelativeLayout shareFrame, @NonNull TextView shareTxt,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.addCategoryBtn = addCategoryBtn;
    this.favoriteCategoryListView = favoriteCategoryListView;
    this.mainContent = mainContent;
    this.shareBtn = shareBtn;
    this.shareFrame = shareFrame;
    this.shareTxt = shareTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_favorite_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteRecipesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_category_btn;
      Button addCategoryBtn = rootView.findViewById(id);
      if (addCategoryBtn == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, so the layout must declare
      // favorite_category_listView exactly.
      id = R.id.favorite_category_listView;
      ListView favoriteCategoryListView = rootView.findViewById(id);
      if (favoriteCategoryListView == null) {
        break missingId;
      }

      // Casting the root between lookups means a root of another type throws ClassCastException
      // only after add_category_btn and favorite_category_listView were found.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.share_btn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_frame;
      RelativeLayout shareFrame = rootView.findViewById(id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.share_txt;
      TextView shareTxt = rootView.findViewById(id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside the toolbar view; a failure there is
      // neither caught nor renamed here.
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      return new ActivityFavoriteRecipesBinding((CoordinatorLayout) rootView, addCategoryBtn,
          favoriteCategoryListView, mainContent, shareBtn, shareFrame, shareTxt, binding_toolbar);
    }
    // Example: a layout with every view but share_txt passes the lookups before it and ends here
    // with share_txt's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
