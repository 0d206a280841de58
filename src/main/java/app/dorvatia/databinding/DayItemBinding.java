/*
 * Gives typed access to the four children of the day_item layout under a RelativeLayout root: day
 * and total TextViews, a plain View named line, and an ImageButton. The same bind is used directly
 * after inflate and also by DayActivityItemBinding for the nested day_item view. In both cases it
 * resolves every child by id, in order, before constructing the instance.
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
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class DayItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Typed as RelativeLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final View line;

  @NonNull
  public final ImageButton parentListItemExpandArrow;

  @NonNull
  public final TextView total;

  private DayItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView day, @NonNull View line,
      @NonNull ImageButton parentListItemExpandArrow, @NonNull TextView total) {
    this.rootView = rootView;
    this.day = day;
    this.line = line;
    this.parentListItemExpandArrow = parentListItemExpandArrow;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups go day, line, parent_list_item_expand_arrow, total, so the first of these that is
      // missing is the one reported.
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as View, so any widget type with id line is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent_list_item_expand_arrow;
      ImageButton parentListItemExpandArrow = rootView.findViewById(id);
      if (parentListItemExpandArrow == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-RelativeLayout root. Nested use from
      // DayActivityItemBinding relies on this same check.
      return new DayItemBinding((RelativeLayout) rootView, day, line, parentListItemExpandArrow,
          total);
    }
    // id holds the id that came back null, and getResourceName converts it for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
