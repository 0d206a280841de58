/*
 * Holds typed references to the views of the alert_confirm_action_popup layout: a description
 * text, yes and no buttons, an inner container and the root. inflate creates the view tree and
 * passes it to bind, which treats the root itself as activityAlertMessagePopup, resolves the
 * remaining views by id, and throws naming the first id it cannot find.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * LayoutBinding class for java which referenced to xml
 */
public final class AlertConfirmActionPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout activityAlertMessagePopup;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final Button yesBtn;

  private AlertConfirmActionPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAlertMessagePopup, @NonNull TextView desc,
      @NonNull Button noBtn, @NonNull RelativeLayout relLayout, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.activityAlertMessagePopup = activityAlertMessagePopup;
    this.desc = desc;
    this.noBtn = noBtn;
    this.relLayout = relLayout;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmActionPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmActionPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.alert_confirm_action_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmActionPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs inside the labeled block but before any lookup, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      RelativeLayout activityAlertMessagePopup = (RelativeLayout) rootView;

      // Lookups follow the order desc, no_btn, rel_layout, yes_btn; with several views missing,
      // only the first in that order is reported.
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
      RelativeLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as the view getRoot returns and once as
      // activityAlertMessagePopup.
      return new AlertConfirmActionPopupBinding((RelativeLayout) rootView,
          activityAlertMessagePopup, desc, noBtn, relLayout, yesBtn);
    }
    // Builds the message from the full resource name of the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
