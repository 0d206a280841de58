/*
 * Wraps the checklist_header_item layout, a RelativeLayout root with one text view under
 * R.id.healthy_goal. inflate creates the layout and bind checks that the text view exists.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ChecklistHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference, and never null on a constructed instance.
   */
  @NonNull
  public final TextView healthyGoal;

  private ChecklistHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView healthyGoal) {
    this.rootView = rootView;
    this.healthyGoal = healthyGoal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by an optional addView, which fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.checklist_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistHeaderItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // There is only one lookup, so the missing-view error can only name healthy_goal.
    missingId: {
      id = R.id.healthy_goal;
      TextView healthyGoal = rootView.findViewById(id);
      if (healthyGoal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ChecklistHeaderItemBinding((RelativeLayout) rootView, healthyGoal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
