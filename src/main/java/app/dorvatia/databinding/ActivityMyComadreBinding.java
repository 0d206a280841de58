/*
 * Gives typed access to the activity_my_comadre layout. Its root doubles as mainContent, and it
 * has an included toolbar and a FrameLayout with the user_profile_fragment id. inflate always
 * finishes in bind, which casts the root, wraps the toolbar in ToolbarViewFriendDetailsBinding,
 * and throws naming the first missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityMyComadreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as the private rootView, because bind casts the root instead of
   * looking it up.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ToolbarViewFriendDetailsBinding toolbar;

  @NonNull
  public final FrameLayout userProfileFragment;

  private ActivityMyComadreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull ToolbarViewFriendDetailsBinding toolbar,
      @NonNull FrameLayout userProfileFragment) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
    this.userProfileFragment = userProfileFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyComadreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyComadreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_comadre, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyComadreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a CoordinatorLayout throws ClassCastException
      // before any id is searched.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarViewFriendDetailsBinding.bind propagates unchanged, and
      // user_profile_fragment is not checked.
      ToolbarViewFriendDetailsBinding binding_toolbar = ToolbarViewFriendDetailsBinding.bind(toolbar);

      id = R.id.user_profile_fragment;
      FrameLayout userProfileFragment = rootView.findViewById(id);
      if (userProfileFragment == null) {
        break missingId;
      }

      // The root is cast again for rootView; the cast above has already proven its type.
      return new ActivityMyComadreBinding((CoordinatorLayout) rootView, mainContent,
          binding_toolbar, userProfileFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
