/*
 * Binds the activity_food_log_bottomsheet layout, whose root must be a CoordinatorLayout, to typed
 * final fields. Both inflate overloads end in bind, which looks up the bottom sheet, share button
 * and touch-outside views in that order. It then returns a binding holding all three, or throws
 * naming the first one it could not find. Only bind creates instances, so every public field is
 * non-null.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFoodLogBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final View touchOutside;

  private ActivityFoodLogBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button shareBtn, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.shareBtn = shareBtn;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodLogBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodLogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; parent still supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_food_log_bottomsheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodLogBottomsheetBinding bind(@NonNull View rootView) {
    // id keeps the ID tried last, so after a failed lookup the code below the block can name
    // exactly that view.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      return new ActivityFoodLogBottomsheetBinding((CoordinatorLayout) rootView, bottomSheet,
          shareBtn, touchOutside);
    }
    // getResourceName turns the integer into package:type/name form, for example one ending in
    // id/share_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
