/*
 * Binds the messages_fragment layout, which has a RelativeLayout root, to typed fields for a
 * RecyclerView, a divider View and a SwipeRefreshLayout. The inflate methods inflate the layout
 * and hand its root to bind. bind resolves the three IDs in order and either returns the binding
 * or throws a NullPointerException naming the first missing ID.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView messagesRecyclerview;

  /**
   * Typed as a plain View, so a view of any class with the ID share_divider satisfies bind.
   */
  @NonNull
  public final View shareDivider;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private MessagesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView messagesRecyclerview, @NonNull View shareDivider,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.messagesRecyclerview = messagesRecyclerview;
    this.shareDivider = shareDivider;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only to get layout params; attaching happens on the next lines and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.messages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView, so each view may sit at any depth
      // below the root.
      id = R.id.messages_recyclerview;
      RecyclerView messagesRecyclerview = rootView.findViewById(id);
      if (messagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = rootView.findViewById(id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new MessagesFragmentBinding((RelativeLayout) rootView, messagesRecyclerview,
          shareDivider, swipeContainer);
    }
    // id holds whichever lookup broke out. For example, with share_divider missing, the message
    // names share_divider and swipe_container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
