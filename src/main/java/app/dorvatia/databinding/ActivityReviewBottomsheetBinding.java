/*
 * Binds the activity_review_bottomsheet layout: a sheet container, a comment field, a submit
 * button, two labels, five star buttons and a view named touchOutside. The inflate overloads
 * inflate the layout and forward the root to bind. bind resolves the twelve child views in a fixed
 * order and builds the binding only when all are present. There is no nested binding and no field
 * aliasing the root, which is kept privately and exposed through getRoot.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityReviewBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RelativeLayout reviewFrame;

  @NonNull
  public final TextView reviewRateTxt;

  @NonNull
  public final Button reviewSubmitBtn;

  @NonNull
  public final TextView reviewTapTxt;

  /**
   * Each star is a separate field; nothing here groups them or ties them to a number.
   */
  @NonNull
  public final Button star1;

  @NonNull
  public final Button star2;

  @NonNull
  public final Button star3;

  @NonNull
  public final Button star4;

  @NonNull
  public final Button star5;

  /**
   * Typed as plain View, so any widget with this id passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View touchOutside;

  /**
   * The star parameters share the Button type, so swapping two of them in a call would still
   * compile; bind passes them in star1 to star5 order.
   */
  private ActivityReviewBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull EditText commentEditText,
      @NonNull RelativeLayout reviewFrame, @NonNull TextView reviewRateTxt,
      @NonNull Button reviewSubmitBtn, @NonNull TextView reviewTapTxt, @NonNull Button star1,
      @NonNull Button star2, @NonNull Button star3, @NonNull Button star4, @NonNull Button star5,
      @NonNull View touchOutside) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.commentEditText = commentEditText;
    this.reviewFrame = reviewFrame;
    this.reviewRateTxt = reviewRateTxt;
    this.reviewSubmitBtn = reviewSubmitBtn;
    this.reviewTapTxt = reviewTapTxt;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_review_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if a view is missing, the exception comes after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = rootView.findViewById(id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.review_frame;
      RelativeLayout reviewFrame = rootView.findViewById(id);
      if (reviewFrame == null) {
        break missingId;
      }

      id = R.id.review_rate_txt;
      TextView reviewRateTxt = rootView.findViewById(id);
      if (reviewRateTxt == null) {
        break missingId;
      }

      id = R.id.review_submit_btn;
      Button reviewSubmitBtn = rootView.findViewById(id);
      if (reviewSubmitBtn == null) {
        break missingId;
      }

      id = R.id.review_tap_txt;
      TextView reviewTapTxt = rootView.findViewById(id);
      if (reviewTapTxt == null) {
        break missingId;
      }

      // Stars are checked in ascending order, so with star3 and star4 both absent, the message
      // names star3 only.
      id = R.id.star1;
      Button star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      Button star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      Button star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      Button star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      Button star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve lookups. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException only once every child was found.
      return new ActivityReviewBottomsheetBinding((CoordinatorLayout) rootView, bottomSheet,
          commentEditText, reviewFrame, reviewRateTxt, reviewSubmitBtn, reviewTapTxt, star1, star2,
          star3, star4, star5, touchOutside);
    }
    // id holds whichever id was written last before the break, and getResourceName renders it as a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
