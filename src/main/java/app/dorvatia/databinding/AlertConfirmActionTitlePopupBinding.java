/*
 * Holds typed references to the views of the alert_confirm_action_title_popup layout: a title and
 * a description text, yes and no buttons, an inner container and the root. inflate creates the
 * view tree and passes it to bind, which takes the root itself as activityAlertMessagePopup, looks
 * up the others by id, and throws naming the first one absent. It uses the same ids as the popup
 * without a title, but relLayout is a ConstraintLayout here rather than a RelativeLayout.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * LayoutBinding class for java which referenced to xml
 */
public final class AlertConfirmActionTitlePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAlertMessagePopup;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button noBtn;

  /**
   * Declared as ConstraintLayout, so the view under rel_layout in this layout must be a
   * ConstraintLayout or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yesBtn;

  private AlertConfirmActionTitlePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAlertMessagePopup, @NonNull TextView desc,
      @NonNull Button noBtn, @NonNull ConstraintLayout relLayout, @NonNull TextView title,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.activityAlertMessagePopup = activityAlertMessagePopup;
    this.desc = desc;
    this.noBtn = noBtn;
    this.relLayout = relLayout;
    this.title = title;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmActionTitlePopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmActionTitlePopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when requested, so bind works the same for attached and
    // detached roots.
    View root = inflater.inflate(R.layout.alert_confirm_action_title_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmActionTitlePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root of another type fails with ClassCastException, not the
      // missing-id exception.
      RelativeLayout activityAlertMessagePopup = (RelativeLayout) rootView;

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.no_btn;
      Button noBtn = rootView.findViewById(id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      ConstraintLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
        break missingId;
      }

      // title is checked after rel_layout, so a layout missing both reports rel_layout.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      // Both root parameters receive the same RelativeLayout instance.
      return new AlertConfirmActionTitlePopupBinding((RelativeLayout) rootView,
          activityAlertMessagePopup, desc, noBtn, relLayout, title, yesBtn);
    }
    // Reached only by a break; the resource name of the failing id completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
