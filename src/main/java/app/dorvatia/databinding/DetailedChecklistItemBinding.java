/*
 * Wraps an inflated detailed_checklist_item layout and keeps direct references to its ten views.
 * inflate creates the view tree and passes its root to bind. bind looks up each view by id, throws
 * on the first one that is missing, and only then runs the private constructor. Because of that
 * order, every field is final and non-null for as long as the instance exists. getRoot returns the
 * RelativeLayout the layout was inflated into.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class DetailedChecklistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountCount;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView deckleView;

  @NonNull
  public final LinearLayout dragFrame;

  @NonNull
  public final View dragView;

  @NonNull
  public final AppCompatTextView healthyGoal;

  @NonNull
  public final TextView healthyGoalSub;

  @NonNull
  public final ImageView healthyIcon;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * succeeded; that is what lets each field be marked NonNull.
   */
  private DetailedChecklistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountCount, @NonNull View bottomLine, @NonNull ImageView check,
      @NonNull ImageView checkIcon, @NonNull ImageView deckleView, @NonNull LinearLayout dragFrame,
      @NonNull View dragView, @NonNull AppCompatTextView healthyGoal,
      @NonNull TextView healthyGoalSub, @NonNull ImageView healthyIcon) {
    this.rootView = rootView;
    this.amountCount = amountCount;
    this.bottomLine = bottomLine;
    this.check = check;
    this.checkIcon = checkIcon;
    this.deckleView = deckleView;
    this.dragFrame = dragFrame;
    this.dragView = dragView;
    this.healthyGoal = healthyGoal;
    this.healthyGoalSub = healthyGoalSub;
    this.healthyIcon = healthyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailedChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailedChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root; attaching
    // is left to the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.detailed_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailedChecklistItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.amountCount;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // reaching the null check.
      TextView amountCount = rootView.findViewById(id);
      if (amountCount == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.deckleView;
      ImageView deckleView = rootView.findViewById(id);
      if (deckleView == null) {
        break missingId;
      }

      id = R.id.dragFrame;
      LinearLayout dragFrame = rootView.findViewById(id);
      if (dragFrame == null) {
        break missingId;
      }

      id = R.id.dragView;
      View dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.healthy_goal;
      AppCompatTextView healthyGoal = rootView.findViewById(id);
      if (healthyGoal == null) {
        break missingId;
      }

      id = R.id.healthy_goal_sub;
      TextView healthyGoalSub = rootView.findViewById(id);
      if (healthyGoalSub == null) {
        break missingId;
      }

      id = R.id.healthy_icon;
      ImageView healthyIcon = rootView.findViewById(id);
      if (healthyIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, which getRoot's return type
      // relies on.
      return new DetailedChecklistItemBinding((RelativeLayout) rootView, amountCount, bottomLine,
          check, checkIcon, deckleView, dragFrame, dragView, healthyGoal, healthyGoalSub,
          healthyIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
