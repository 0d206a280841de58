/*
 * Binds the activity_filter_bottomsheet layout: a LinearLayout root holding a RecyclerView, a find
 * button and a toolbar, the last exposed as a nested ToolbarCenteredTitleBinding. inflate builds
 * the tree and passes it to bind. bind checks the three ids in order and throws on the first one
 * absent, so a returned instance holds non-null references for all three looked-up views.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFilterBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final Button findButton;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivityFilterBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterRecyclerView, @NonNull Button findButton,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.findButton = findButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on this layout's root; with true, the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_filter_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = rootView.findViewById(id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.find_button;
      Button findButton = rootView.findViewById(id);
      if (findButton == null) {
        break missingId;
      }

      // The toolbar is found as a plain View because only its nested binding, not the view type,
      // is kept.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      // The LinearLayout cast is the last step, so a wrong root type surfaces only once all three
      // children are present.
      return new ActivityFilterBottomsheetBinding((LinearLayout) rootView, filterRecyclerView,
          findButton, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
