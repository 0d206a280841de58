/*
 * Binds the invite_friend_fragment layout: a back ImageButton, a title TextView, a RecyclerView, a
 * SwipeRefreshLayout and a search section. The search view is not stored directly. bind hands it
 * to MessagesSearchListItemBinding.bind and keeps the binding that call returns. inflate builds
 * the tree and calls bind, which checks ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class InviteFriendFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView friendsRecyclerview;

  /**
   * Holds a binding object rather than a View, built from the view with id search.
   */
  @NonNull
  public final MessagesSearchListItemBinding search;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView title;

  private InviteFriendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView friendsRecyclerview,
      @NonNull MessagesSearchListItemBinding search, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.friendsRecyclerview = friendsRecyclerview;
    this.search = search;
    this.swipeContainer = swipeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation. A true attachToParent with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.invite_friend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.friends_recyclerview;
      RecyclerView friendsRecyclerview = rootView.findViewById(id);
      if (friendsRecyclerview == null) {
        break missingId;
      }

      id = R.id.search;
      // Found as plain View, because it is only passed on to the nested binding and is not kept
      // itself.
      View search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }
      // Runs before swipe_container and title are checked, so a failure inside this call surfaces
      // before those ids are tried. That failure does not go through the missing-view message
      // below.
      MessagesSearchListItemBinding searchBinding = MessagesSearchListItemBinding.bind(search);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new InviteFriendFragmentBinding((ConstraintLayout) rootView, backButton,
          friendsRecyclerview, searchBinding, swipeContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
