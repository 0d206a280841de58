/*
 * Binds the activity_notification_settings layout: three image buttons, three text views, a
 * RelativeLayout and an included toolbar held as a ToolbarViewFriendDetailsBinding. inflate builds
 * the tree and calls bind, which checks each id in order and throws a NullPointerException naming
 * the first one not found, so a returned binding has every field set. mainContent is not looked
 * up; it is the CoordinatorLayout root itself.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView acheiveEso;

  @NonNull
  public final ImageButton esoButton;

  @NonNull
  public final ImageButton foodLogButton;

  @NonNull
  public final TextView foodLogEnter;

  @NonNull
  public final ImageButton goalsButton;

  @NonNull
  public final TextView healthyLivingGoals;

  /**
   * Named after the include's id; this nested binding wraps the view found under R.id.include.
   */
  @NonNull
  public final ToolbarViewFriendDetailsBinding include;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Looked up under R.id.relativeLayout, the last lookup in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView acheiveEso, @NonNull ImageButton esoButton,
      @NonNull ImageButton foodLogButton, @NonNull TextView foodLogEnter,
      @NonNull ImageButton goalsButton, @NonNull TextView healthyLivingGoals,
      @NonNull ToolbarViewFriendDetailsBinding include, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.acheiveEso = acheiveEso;
    this.esoButton = esoButton;
    this.foodLogButton = foodLogButton;
    this.foodLogEnter = foodLogEnter;
    this.goalsButton = goalsButton;
    this.healthyLivingGoals = healthyLivingGoals;
    this.include = include;
    this.mainContent = mainContent;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    // A null parent here fails on addView, so pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.acheive_eso;
      TextView acheiveEso = rootView.findViewById(id);
      if (acheiveEso == null) {
        break missingId;
      }

      id = R.id.eso_button;
      ImageButton esoButton = rootView.findViewById(id);
      if (esoButton == null) {
        break missingId;
      }

      id = R.id.food_log_button;
      ImageButton foodLogButton = rootView.findViewById(id);
      if (foodLogButton == null) {
        break missingId;
      }

      id = R.id.food_log_enter;
      TextView foodLogEnter = rootView.findViewById(id);
      if (foodLogEnter == null) {
        break missingId;
      }

      id = R.id.goals_button;
      ImageButton goalsButton = rootView.findViewById(id);
      if (goalsButton == null) {
        break missingId;
      }

      id = R.id.healthy_living_goals;
      TextView healthyLivingGoals = rootView.findViewById(id);
      if (healthyLivingGoals == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // This method verifies only the include's root id; the views inside it are handled by the
      // nested bind call.
      ToolbarViewFriendDetailsBinding binding_include = ToolbarViewFriendDetailsBinding.bind(include);

      // This cast runs before the relativeLayout lookup, so a root of another type fails with
      // ClassCastException even when relativeLayout is also missing.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootView is cast again to the same type as mainContent, so the rootView and mainContent
      // fields hold the same object.
      return new ActivityNotificationSettingsBinding((CoordinatorLayout) rootView, acheiveEso,
          esoButton, foodLogButton, foodLogEnter, goalsButton, healthyLivingGoals, binding_include,
          mainContent, relativeLayout);
    }
    // For example, a missing goals_button gives "Missing required view with ID:
    // app.dorvatia:id/goals_button", and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
