/*
 * Binds activity_log_weight: a CoordinatorLayout root with a weight field, date text and picker,
 * OK and Cancel buttons and an included toolbar. The inflate methods load the layout and call
 * bind. bind looks up twelve ids in field order, takes mainContent as the root itself and wraps
 * the toolbar view in a ToolbarActiveBinding. All thirteen values then go to the private
 * constructor; the first id not found instead ends bind with a NullPointerException naming it.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityLogWeightBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout dateFrame;

  @NonNull
  public final TextView dateHeading;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView lbsText;

  @NonNull
  public final TextView logWeightHeading;

  /**
   * Same object as rootView rather than a separate child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final FrameLayout pickerFrame;

  /**
   * A nested binding for the included toolbar; the toolbar's own children are reached through it,
   * not through fields here.
   */
  @NonNull
  public final ToolbarActiveBinding toolbar;

  @NonNull
  public final EditText weightET;

  @NonNull
  public final TextView weightHeading;

  /**
   * Private so that instances come only from bind once every view was found.
   */
  private ActivityLogWeightBinding(@NonNull CoordinatorLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout dateFrame, @NonNull TextView dateHeading,
      @NonNull DatePicker datePicker, @NonNull TextView dateText, @NonNull TextView lbsText,
      @NonNull TextView logWeightHeading, @NonNull CoordinatorLayout mainContent,
      @NonNull Button okBtn, @NonNull FrameLayout pickerFrame, @NonNull ToolbarActiveBinding toolbar,
      @NonNull EditText weightET, @NonNull TextView weightHeading) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dateFrame = dateFrame;
    this.dateHeading = dateHeading;
    this.datePicker = datePicker;
    this.dateText = dateText;
    this.lbsText = lbsText;
    this.logWeightHeading = logWeightHeading;
    this.mainContent = mainContent;
    this.okBtn = okBtn;
    this.pickerFrame = pickerFrame;
    this.toolbar = toolbar;
    this.weightET = weightET;
    this.weightHeading = weightHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value. addView then
    // joins it to the parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_log_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Checks run in this order, so if both okBtn and weightET were absent only okBtn would be
    // named, as it comes first.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dateFrame;
      LinearLayout dateFrame = rootView.findViewById(id);
      if (dateFrame == null) {
        break missingId;
      }

      id = R.id.dateHeading;
      TextView dateHeading = rootView.findViewById(id);
      if (dateHeading == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.lbsText;
      TextView lbsText = rootView.findViewById(id);
      if (lbsText == null) {
        break missingId;
      }

      id = R.id.logWeightHeading;
      TextView logWeightHeading = rootView.findViewById(id);
      if (logWeightHeading == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it has no null check; the cast fails with
      // ClassCastException on another root type.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.okBtn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pickerFrame;
      FrameLayout pickerFrame = rootView.findViewById(id);
      if (pickerFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is null-checked above so a missing toolbar id is reported here; lookups
      // inside the include are left to ToolbarActiveBinding.bind.
      ToolbarActiveBinding binding_toolbar = ToolbarActiveBinding.bind(toolbar);

      id = R.id.weightET;
      EditText weightET = rootView.findViewById(id);
      if (weightET == null) {
        break missingId;
      }

      id = R.id.weightHeading;
      TextView weightHeading = rootView.findViewById(id);
      if (weightHeading == null) {
        break missingId;
      }

      return new ActivityLogWeightBinding((CoordinatorLayout) rootView, cancelBtn, dateFrame,
          dateHeading, datePicker, dateText, lbsText, logWeightHeading, mainContent, okBtn,
          pickerFrame, binding_toolbar, weightET, weightHeading);
    }
    // id holds the last value set before the break; for example, a missing dateText leaves
    // R.id.dateText there, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
