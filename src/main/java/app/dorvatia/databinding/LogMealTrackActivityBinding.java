/*
 * Binds the log_meal_track_activity layout, whose root is a ScrollView, to typed fields for its
 * RecyclerView and its included toolbar. The inflate overloads inflate the layout and delegate to
 * bind. bind finds both views by ID, wraps the toolbar in a ToolbarCenteredTitleBinding, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class LogMealTrackActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Nested binding for the included toolbar, built in bind from the view with ID toolbar.
   */
  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private LogMealTrackActivityBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView listView, @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogMealTrackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogMealTrackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent to get its layout params, but it is not attached here.
    // The optional addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.log_meal_track_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogMealTrackActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The ID list_view is stored in the camel-case field listView. It is checked first, so if
      // both views are missing the error names list_view.
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      // The root must be a ScrollView for this cast to succeed.
      return new LogMealTrackActivityBinding((ScrollView) rootView, listView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
