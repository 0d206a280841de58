/*
 * Holds typed references to the views of the log_fit_details layout, so callers need no
 * findViewById calls of their own. Both inflate methods inflate that layout and pass its root to
 * bind. bind looks up seventeen views by ID, wraps the toolbar view in its own ToolbarFitBinding,
 * and builds the instance through the private constructor. The fields are final, so a binding
 * keeps the views found at bind time. A missing view ends bind with a NullPointerException that
 * names the absent ID, instead of returning a partly filled object.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class LogFitDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout; bind
   * casts the given root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout dateFrame;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView ninetymin;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final EditText otherET;

  @NonNull
  public final FrameLayout pickerFrame;

  @NonNull
  public final TextView sixtymin;

  @NonNull
  public final TextView thirtymin;

  @NonNull
  public final LinearLayout timeFrame;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView timeText;

  /**
   * This is not a view but the nested binding of the included toolbar, so the toolbar's child
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarFitBinding toolbar;

  /**
   * Only bind calls this, and only after every view has been found, so each argument is non-null
   * by the time it is stored.
   */
  private LogFitDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView activityIcon,
      @NonNull Button cancelBtn, @NonNull LinearLayout dateFrame, @NonNull DatePicker datePicker,
      @NonNull TextView dateText, @NonNull EditText description, @NonNull TextView header,
      @NonNull TextView ninetymin, @NonNull Button okBtn, @NonNull EditText otherET,
      @NonNull FrameLayout pickerFrame, @NonNull TextView sixtymin, @NonNull TextView thirtymin,
      @NonNull LinearLayout timeFrame, @NonNull TimePicker timePicker, @NonNull TextView timeText,
      @NonNull ToolbarFitBinding toolbar) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.cancelBtn = cancelBtn;
    this.dateFrame = dateFrame;
    this.datePicker = datePicker;
    this.dateText = dateText;
    this.description = description;
    this.header = header;
    this.ninetymin = ninetymin;
    this.okBtn = okBtn;
    this.otherET = otherET;
    this.pickerFrame = pickerFrame;
    this.sixtymin = sixtymin;
    this.thirtymin = thirtymin;
    this.timeFrame = timeFrame;
    this.timePicker = timePicker;
    this.timeText = timeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated without parent-derived layout params and is not
   * attached anywhere, so the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static LogFitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogFitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root rather than the parent. Attaching is then done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.log_fit_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, so its lookups run only inside the freshly inflated tree.
    return bind(root);
  }

  @NonNull
  public static LogFitDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so at a break it still holds the ID that failed. For
    // example, if dateFrame is absent, id equals R.id.dateFrame, the views after it are never
    // searched, and that name reaches the message.
    missingId: {
      id = R.id.activityIcon;
      ImageView activityIcon = rootView.findViewById(id);
      if (activityIcon == null) {
        break missingId;
      }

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

      id = R.id.description;
      EditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ninetymin;
      TextView ninetymin = rootView.findViewById(id);
      if (ninetymin == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.otherET;
      EditText otherET = rootView.findViewById(id);
      if (otherET == null) {
        break missingId;
      }

      id = R.id.pickerFrame;
      FrameLayout pickerFrame = rootView.findViewById(id);
      if (pickerFrame == null) {
        break missingId;
      }

      id = R.id.sixtymin;
      TextView sixtymin = rootView.findViewById(id);
      if (sixtymin == null) {
        break missingId;
      }

      id = R.id.thirtymin;
      TextView thirtymin = rootView.findViewById(id);
      if (thirtymin == null) {
        break missingId;
      }

      id = R.id.timeFrame;
      LinearLayout timeFrame = rootView.findViewById(id);
      if (timeFrame == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because it is handed straight to
      // ToolbarFitBinding.bind, which resolves its inner views. Any exception thrown there passes
      // out of this method, since nothing here catches it.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarFitBinding binding_toolbar = ToolbarFitBinding.bind(toolbar);

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new LogFitDetailsBinding((RelativeLayout) rootView, activityIcon, cancelBtn,
          dateFrame, datePicker, dateText, description, header, ninetymin, okBtn, otherET,
          pickerFrame, sixtymin, thirtymin, timeFrame, timePicker, timeText, binding_toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name, in package:type/entry form, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
