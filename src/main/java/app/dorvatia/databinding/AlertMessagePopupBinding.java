/*
 * Gives typed, non-null access to the views of the alert_message_popup layout: a description text,
 * one close button and two RelativeLayouts. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind throws on the first missing child, so a returned
 * instance is complete.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class AlertMessagePopupBinding implements ViewBinding {
  /**
   * Same object as activityAlertMessagePopup; both come from the single root cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAlertMessagePopup;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout relLayout;

  /**
   * Private, so bind is the only way to build one, and it calls this only once all three lookups
   * have succeeded.
   */
  private AlertMessagePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAlertMessagePopup, @NonNull Button closeBtn,
      @NonNull TextView desc, @NonNull RelativeLayout relLayout) {
    this.rootView = rootView;
    this.activityAlertMessagePopup = activityAlertMessagePopup;
    this.closeBtn = closeBtn;
    this.desc = desc;
    this.relLayout = relLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout parameters. attachToParent
    // true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.alert_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessagePopupBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // The order of the three lookups decides which id is reported. With desc and rel_layout both
    // absent, the block exits at desc and rel_layout is never searched.
    missingId: {
      RelativeLayout activityAlertMessagePopup = (RelativeLayout) rootView;

      id = R.id.close_btn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      RelativeLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
        break missingId;
      }

      return new AlertMessagePopupBinding((RelativeLayout) rootView, activityAlertMessagePopup,
          closeBtn, desc, relLayout);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
