/*
 * Wraps the alert_edittext_popup layout and gives typed, non-null references to a text input, a
 * description text, two buttons and two RelativeLayouts. Callers either use one of the inflate
 * overloads or pass an already inflated root straight to bind. The one-argument inflate calls the
 * three-argument one, and that one ends in bind. bind searches the root for every required child
 * and throws as soon as one is missing. An instance therefore only exists when every view
 * reference could be filled.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class AlertEdittextPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as activityAlertMessagePopup, because bind passes
   * the single cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAlertMessagePopup;

  @NonNull
  public final EditText categoryInput;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout relLayout;

  private AlertEdittextPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAlertMessagePopup, @NonNull EditText categoryInput,
      @NonNull Button closeBtn, @NonNull Button createBtn, @NonNull TextView desc,
      @NonNull RelativeLayout relLayout) {
    this.rootView = rootView;
    this.activityAlertMessagePopup = activityAlertMessagePopup;
    this.categoryInput = categoryInput;
    this.closeBtn = closeBtn;
    this.createBtn = createBtn;
    this.desc = desc;
    this.relLayout = relLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEdittextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEdittextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Passing parent only lets the inflater build matching
    // layout parameters for the root. Attaching happens separately below, and attachToParent true
    // with a null parent fails on parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.alert_edittext_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEdittextPopupBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Worked case: if category_input is found but close_btn is not, id holds R.id.close_btn when
    // the break leaves this block. The message below then names close_btn, not a view looked up
    // earlier.
    missingId: {
      // The root itself serves as this view, so the cast throws ClassCastException before any
      // lookup if the root is not a RelativeLayout.
      RelativeLayout activityAlertMessagePopup = (RelativeLayout) rootView;

      id = R.id.category_input;
      EditText categoryInput = rootView.findViewById(id);
      if (categoryInput == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.create_btn;
      Button createBtn = rootView.findViewById(id);
      if (createBtn == null) {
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

      return new AlertEdittextPopupBinding((RelativeLayout) rootView, activityAlertMessagePopup,
          categoryInput, closeBtn, createBtn, desc, relLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
