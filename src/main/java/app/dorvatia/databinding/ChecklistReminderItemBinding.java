/*
 * Wraps an inflated checklist_reminder_item layout and holds typed references to its
 * RelativeLayout root and eight views: a goal text, several icons and two LinearLayout frames.
 * Both inflate overloads end in bind, which can also be called directly on an existing view. bind
 * resolves all eight views by id before it builds the instance, so a returned binding has every
 * field set. If any lookup fails, it throws NullPointerException instead of returning a partial
 * binding.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ChecklistReminderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView healthyGoal;

  @NonNull
  public final ImageView healthyIcon;

  @NonNull
  public final ImageView noCheckedIcon;

  @NonNull
  public final LinearLayout noFrame;

  @NonNull
  public final ImageView noIcon;

  @NonNull
  public final ImageView siCheckedIcon;

  @NonNull
  public final LinearLayout siFrame;

  @NonNull
  public final ImageView siIcon;

  private ChecklistReminderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView healthyGoal, @NonNull ImageView healthyIcon,
      @NonNull ImageView noCheckedIcon, @NonNull LinearLayout noFrame, @NonNull ImageView noIcon,
      @NonNull ImageView siCheckedIcon, @NonNull LinearLayout siFrame, @NonNull ImageView siIcon) {
    this.rootView = rootView;
    this.healthyGoal = healthyGoal;
    this.healthyIcon = healthyIcon;
    this.noCheckedIcon = noCheckedIcon;
    this.noFrame = noFrame;
    this.noIcon = noIcon;
    this.siCheckedIcon = siCheckedIcon;
    this.siFrame = siFrame;
    this.siIcon = siIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same result as letting
    // the inflater attach the view. Either way, parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.checklist_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistReminderItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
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

      // The ids in this layout mix camelCase and snake_case, so each lookup must use the exact id
      // name declared in the layout resource.
      id = R.id.noCheckedIcon;
      ImageView noCheckedIcon = rootView.findViewById(id);
      if (noCheckedIcon == null) {
        break missingId;
      }

      id = R.id.noFrame;
      LinearLayout noFrame = rootView.findViewById(id);
      if (noFrame == null) {
        break missingId;
      }

      id = R.id.no_icon;
      ImageView noIcon = rootView.findViewById(id);
      if (noIcon == null) {
        break missingId;
      }

      id = R.id.siCheckedIcon;
      ImageView siCheckedIcon = rootView.findViewById(id);
      if (siCheckedIcon == null) {
        break missingId;
      }

      id = R.id.siFrame;
      LinearLayout siFrame = rootView.findViewById(id);
      if (siFrame == null) {
        break missingId;
      }

      id = R.id.si_icon;
      ImageView siIcon = rootView.findViewById(id);
      if (siIcon == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point. The cast still requires rootView to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ChecklistReminderItemBinding((RelativeLayout) rootView, healthyGoal, healthyIcon,
          noCheckedIcon, noFrame, noIcon, siCheckedIcon, siFrame, siIcon);
    }
    // Example: if the first five lookups succeed and siCheckedIcon is missing, the break leaves id
    // set to R.id.siCheckedIcon. The message then names that id rather than any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
