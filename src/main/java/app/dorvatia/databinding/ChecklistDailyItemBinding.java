/*
 * Binds the checklist_daily_item layout, a FrameLayout root holding a background image, a day text
 * and an indicator image. bind looks up the three children in order and throws on the first absent
 * one. The dayFrame field is the root itself, not a looked-up child.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ChecklistDailyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checklistBackground;

  @NonNull
  public final TextView checklistDay;

  @NonNull
  public final FrameLayout dayFrame;

  @NonNull
  public final ImageView indicatorImage;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as dayFrame.
   */
  private ChecklistDailyItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checklistBackground, @NonNull TextView checklistDay,
      @NonNull FrameLayout dayFrame, @NonNull ImageView indicatorImage) {
    this.rootView = rootView;
    this.checklistBackground = checklistBackground;
    this.checklistDay = checklistDay;
    this.dayFrame = dayFrame;
    this.indicatorImage = indicatorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the root detached. Attaching is done afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checklist_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistDailyItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Example: with checklistDay absent, the block exits after the second lookup, indicatorImage
    // is never searched, and the error names checklistDay.
    missingId: {
      id = R.id.checklistBackground;
      ImageView checklistBackground = rootView.findViewById(id);
      if (checklistBackground == null) {
        break missingId;
      }

      id = R.id.checklistDay;
      TextView checklistDay = rootView.findViewById(id);
      if (checklistDay == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it has no null check and cannot trigger the
      // missing-view error. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout dayFrame = (FrameLayout) rootView;

      id = R.id.indicatorImage;
      ImageView indicatorImage = rootView.findViewById(id);
      if (indicatorImage == null) {
        break missingId;
      }

      return new ChecklistDailyItemBinding((FrameLayout) rootView, checklistBackground,
          checklistDay, dayFrame, indicatorImage);
    }
    // Turns the id from the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
