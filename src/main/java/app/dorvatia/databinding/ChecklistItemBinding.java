/*
 * Wraps an inflated checklist_item layout and holds typed references to its RelativeLayout root
 * and three views inside it. Both inflate overloads end in bind. Callers can also pass an existing
 * view straight to bind. bind looks up every view by id and throws if any is missing, so a
 * returned instance never holds a null field.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ChecklistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView healthyGoal;

  @NonNull
  public final ImageView healthyIcon;

  private ChecklistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIcon,
      @NonNull TextView healthyGoal, @NonNull ImageView healthyIcon) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.healthyGoal = healthyGoal;
    this.healthyIcon = healthyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is done below by hand. Because of that, parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.healthy_goal;
      TextView healthyGoal = rootView.findViewById(id);
      if (healthyGoal == null) {
        break missingId;
      }

      id = R.id.healthy_icon;
      ImageView healthyIcon = rootView.findViewById(id);
      if (healthyIcon == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; a view of any other type fails
      // here with ClassCastException.
      return new ChecklistItemBinding((RelativeLayout) rootView, checkIcon, healthyGoal,
          healthyIcon);
    }
    // Example: if check_icon is found but healthy_goal is not, id still holds R.id.healthy_goal
    // here. getResourceName turns that into a package:id/healthy_goal style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
