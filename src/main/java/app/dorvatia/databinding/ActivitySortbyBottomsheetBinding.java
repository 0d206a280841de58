/*
 * Holds typed references to the views of the activity_sortby_bottomsheet layout: a bottom sheet
 * with three sortable rows, each a frame plus a check image, a title text and a touch-outside
 * area. inflate creates the view tree and hands it to bind; bind resolves each id in order and
 * throws naming the first one not found. A returned binding therefore has every field set and its
 * root typed as CoordinatorLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * LayoutBinding class for java which referenced to xml
 */
public final class ActivitySortbyBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView azCheck;

  @NonNull
  public final RelativeLayout azFrame;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ratingCheck;

  @NonNull
  public final RelativeLayout ratingFrame;

  @NonNull
  public final TextView sortbyText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final ImageView zaCheck;

  @NonNull
  public final RelativeLayout zaFrame;

  private ActivitySortbyBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView azCheck, @NonNull RelativeLayout azFrame,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ratingCheck,
      @NonNull RelativeLayout ratingFrame, @NonNull TextView sortbyText,
      @NonNull View touchOutside, @NonNull ImageView zaCheck, @NonNull RelativeLayout zaFrame) {
    this.rootView = rootView;
    this.azCheck = azCheck;
    this.azFrame = azFrame;
    this.bottomSheet = bottomSheet;
    this.ratingCheck = ratingCheck;
    this.ratingFrame = ratingFrame;
    this.sortbyText = sortbyText;
    this.touchOutside = touchOutside;
    this.zaCheck = zaCheck;
    this.zaFrame = zaFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortbyBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortbyBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; attachment happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sortby_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortbyBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.az_check;
      ImageView azCheck = rootView.findViewById(id);
      if (azCheck == null) {
        break missingId;
      }

      // The frame ids use camelCase names (azFrame, ratingFrame, zaFrame) while the check ids use
      // snake_case; each constant must match the name in the layout exactly.
      id = R.id.azFrame;
      RelativeLayout azFrame = rootView.findViewById(id);
      if (azFrame == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.rating_check;
      ImageView ratingCheck = rootView.findViewById(id);
      if (ratingCheck == null) {
        break missingId;
      }

      id = R.id.ratingFrame;
      RelativeLayout ratingFrame = rootView.findViewById(id);
      if (ratingFrame == null) {
        break missingId;
      }

      id = R.id.sortby_text;
      TextView sortbyText = rootView.findViewById(id);
      if (sortbyText == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.za_check;
      ImageView zaCheck = rootView.findViewById(id);
      if (zaCheck == null) {
        break missingId;
      }

      id = R.id.zaFrame;
      RelativeLayout zaFrame = rootView.findViewById(id);
      if (zaFrame == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ActivitySortbyBottomsheetBinding((CoordinatorLayout) rootView, azCheck, azFrame,
          bottomSheet, ratingCheck, ratingFrame, sortbyText, touchOutside, zaCheck, zaFrame);
    }
    // Reached only through a break; the exception message carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
