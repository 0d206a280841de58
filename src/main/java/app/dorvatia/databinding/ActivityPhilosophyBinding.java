/*
 * Binds the activity_philosophy layout, a ScrollView holding a heading, three line text views and
 * an included toolbar. inflate builds the tree and passes it to bind, which checks each id in
 * order and throws a NullPointerException naming the first one missing. The toolbar view is
 * wrapped in a ToolbarFitActivityBinding.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityPhilosophyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  /**
   * A ToolbarFitActivityBinding built from the view under R.id.toolbar; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarFitActivityBinding toolbar;

  private ActivityPhilosophyBinding(@NonNull ScrollView rootView, @NonNull TextView heading,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull ToolbarFitActivityBinding toolbar) {
    this.rootView = rootView;
    this.heading = heading;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView root that bind received, the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityPhilosophyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhilosophyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_philosophy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhilosophyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view has been found, so the nested bind never receives null.
      ToolbarFitActivityBinding binding_toolbar = ToolbarFitActivityBinding.bind(toolbar);

      // rootView must be a ScrollView; any other root type throws ClassCastException here, after
      // every lookup has passed.
      return new ActivityPhilosophyBinding((ScrollView) rootView, heading, line1, line2, line3,
          binding_toolbar);
    }
    // For example, a missing line2 gives "Missing required view with ID: app.dorvatia:id/line2",
    // and line3 and toolbar are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
