/*
 * Binds the day_activity_item layout, whose LinearLayout root contains a nested view with id
 * day_item. It exposes that view through a DayItemBinding rather than as a raw View. bind finds
 * the nested view and delegates to DayItemBinding.bind to resolve its children, so a failure in
 * either layout surfaces as a NullPointerException naming the missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class DayActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding, not a view, so callers reach day, line, parentListItemExpandArrow and total through
   * dayItem.
   */
  @NonNull
  public final DayItemBinding dayItem;

  private DayActivityItemBinding(@NonNull LinearLayout rootView, @NonNull DayItemBinding dayItem) {
    this.rootView = rootView;
    this.dayItem = dayItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.day_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayActivityItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.day_item;
      // Found as a plain View because DayItemBinding.bind does its own typing.
      View dayItem = rootView.findViewById(id);
      if (dayItem == null) {
        break missingId;
      }
      // Can throw its own NullPointerException naming an inner id, such as total, or a
      // ClassCastException if the nested root is not a RelativeLayout.
      DayItemBinding binding_dayItem = DayItemBinding.bind(dayItem);

      // The cast requires a LinearLayout root.
      return new DayActivityItemBinding((LinearLayout) rootView, binding_dayItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
