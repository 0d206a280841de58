/*
 * Gives direct typed access to the views of the reviews_fragment layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind looks up ten child
 * views by id in a fixed order: a frame, a RecyclerView, three text views and five star buttons.
 * It builds the object only when all ten are present, and otherwise throws naming the first id
 * that was not found.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Instances are built only by bind, and every field is final, so the references never change once
 * created.
 */
public final class ReviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reviewFrame;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final TextView rfNumReviewsTxt;

  @NonNull
  public final TextView rfRateTxt;

  @NonNull
  public final TextView rfTapStarsTxt;

  /**
   * These stars are typed as Button, not ImageButton. The views with ids star1 to star5 in this
   * layout must be Buttons, or the lookups in bind fail with ClassCastException.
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
   * Private, so an instance exists only after all ten views were found.
   */
  private ReviewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reviewFrame, @NonNull RecyclerView reviewRecyclerView,
      @NonNull TextView rfNumReviewsTxt, @NonNull TextView rfRateTxt,
      @NonNull TextView rfTapStarsTxt, @NonNull Button star1, @NonNull Button star2,
      @NonNull Button star3, @NonNull Button star4, @NonNull Button star5) {
    this.rootView = rootView;
    this.reviewFrame = reviewFrame;
    this.reviewRecyclerView = reviewRecyclerView;
    this.rfNumReviewsTxt = rfNumReviewsTxt;
    this.rfRateTxt = rfRateTxt;
    this.rfTapStarsTxt = rfTapStarsTxt;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater uses parent only for layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup; if review_frame is found but reviewRecyclerView is
      // not, id equals R.id.reviewRecyclerView when the block is left.
      id = R.id.review_frame;
      RelativeLayout reviewFrame = rootView.findViewById(id);
      if (reviewFrame == null) {
        break missingId;
      }

      id = R.id.reviewRecyclerView;
      RecyclerView reviewRecyclerView = rootView.findViewById(id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.rf_num_reviews_txt;
      TextView rfNumReviewsTxt = rootView.findViewById(id);
      if (rfNumReviewsTxt == null) {
        break missingId;
      }

      id = R.id.rf_rate_txt;
      TextView rfRateTxt = rootView.findViewById(id);
      if (rfRateTxt == null) {
        break missingId;
      }

      id = R.id.rf_tap_stars_txt;
      TextView rfTapStarsTxt = rootView.findViewById(id);
      if (rfTapStarsTxt == null) {
        break missingId;
      }

      // The same star ids are used by the recipe list item layouts, but findViewById searches only
      // within this root, so only this layout's views are matched.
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

      // Reached only when all ten lookups succeeded; the root cast throws if the root is not a
      // LinearLayout.
      return new ReviewsFragmentBinding((LinearLayout) rootView, reviewFrame, reviewRecyclerView,
          rfNumReviewsTxt, rfRateTxt, rfTapStarsTxt, star1, star2, star3, star4, star5);
    }
    // Resolves the failing numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
