/*
 * Binds the activity_friends_list layout, rooted in a CoordinatorLayout, to a RecyclerView, the
 * root itself and a nested toolbar binding. inflate inflates the layout detached, attaches it if
 * asked, and calls bind. bind looks up the list and toolbar views and either returns the binding
 * or throws naming the missing ID.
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

public final class ActivityFriendsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivityFriendsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listView, @NonNull CoordinatorLayout mainContent,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root rather than the parent, so the cast
    // in bind works.
    View root = inflater.inflate(R.layout.activity_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_view is checked before toolbar, so if both are missing the error names list_view.
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Uses the root itself, so no lookup can fail for this field.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding so its children are reached through the
      // toolbar field.
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      return new ActivityFriendsListBinding((CoordinatorLayout) rootView, listView, mainContent,
          binding_toolbar);
    }
    // id still holds the ID that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
