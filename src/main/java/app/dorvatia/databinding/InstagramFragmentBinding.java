/*
 * Wraps the instagram_fragment layout, whose LinearLayout root must contain a RecyclerView with id
 * instagramRecyclerView. inflate creates the tree and passes the root to bind. bind either returns
 * a binding holding both views or throws a NullPointerException with the resource name of the
 * missing id.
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

public final class InstagramFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView instagramRecyclerView;

  private InstagramFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView instagramRecyclerView) {
    this.rootView = rootView;
    this.instagramRecyclerView = instagramRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstagramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstagramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true the root is added with addView, so
    // parent cannot be null in that case.
    View root = inflater.inflate(R.layout.instagram_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstagramFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.instagramRecyclerView;
      // The only required view. A null here skips the constructor call and reaches the throw with
      // id still set to R.id.instagramRecyclerView.
      RecyclerView instagramRecyclerView = rootView.findViewById(id);
      if (instagramRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new InstagramFragmentBinding((LinearLayout) rootView, instagramRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
