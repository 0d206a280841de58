/*
 * Wraps the mycomadres_fragment layout, a LinearLayout root holding two RecyclerViews, in a typed
 * holder. inflate builds the views from the layout and hands the root to bind. bind looks up both
 * lists by ID and throws NullPointerException if either is absent. The fields are fixed at
 * construction, so a new root needs a new call to bind.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MycomadresFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView comadresRecyclerview;

  @NonNull
  public final RecyclerView userSearchRecyclerView;

  private MycomadresFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView comadresRecyclerview,
      @NonNull RecyclerView userSearchRecyclerView) {
    this.rootView = rootView;
    this.comadresRecyclerview = comadresRecyclerview;
    this.userSearchRecyclerView = userSearchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycomadresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycomadresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so this call returns the inflated root itself, which bind needs;
    // the optional addView below does any attaching.
    View root = inflater.inflate(R.layout.mycomadres_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycomadresFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id holds the ID tried last, so after a break it names the view that came back null. If both
    // lists are missing, comadres_recyclerview is the one reported because it is checked first.
    missingId: {
      id = R.id.comadres_recyclerview;
      RecyclerView comadresRecyclerview = rootView.findViewById(id);
      if (comadresRecyclerview == null) {
        break missingId;
      }

      id = R.id.user_search_recycler_view;
      RecyclerView userSearchRecyclerView = rootView.findViewById(id);
      if (userSearchRecyclerView == null) {
        break missingId;
      }

      return new MycomadresFragmentBinding((LinearLayout) rootView, comadresRecyclerview,
          userSearchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
