/*
 * Gives typed access to the eight child views of the datapoint_popup layout under a LinearLayout
 * root. Six are TextViews, grouped as value and heading for calsBurned, miles and steps. The other
 * two are plain Views named viewTriangleLeft and viewTriangleRight. inflate creates the tree and
 * passes it to bind, which finds every child by id and stops at the first missing one.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class DatapointPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; the eight public fields are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calsBurned;

  @NonNull
  public final TextView calsBurnedHeading;

  @NonNull
  public final TextView miles;

  @NonNull
  public final TextView milesHeading;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView stepsHeading;

  /**
   * Typed as View, so any widget class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewTriangleLeft;

  @NonNull
  public final View viewTriangleRight;

  private DatapointPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView calsBurned,
      @NonNull TextView calsBurnedHeading, @NonNull TextView miles, @NonNull TextView milesHeading,
      @NonNull TextView steps, @NonNull TextView stepsHeading, @NonNull View viewTriangleLeft,
      @NonNull View viewTriangleRight) {
    this.rootView = rootView;
    this.calsBurned = calsBurned;
    this.calsBurnedHeading = calsBurnedHeading;
    this.miles = miles;
    this.milesHeading = milesHeading;
    this.steps = steps;
    this.stepsHeading = stepsHeading;
    this.viewTriangleLeft = viewTriangleLeft;
    this.viewTriangleRight = viewTriangleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatapointPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to produce
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatapointPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attaching is left
    // to addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.datapoint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatapointPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The order of the lookups sets which id is reported: if both cals_burned and steps are
      // absent, the message names cals_burned.
      id = R.id.cals_burned;
      TextView calsBurned = rootView.findViewById(id);
      if (calsBurned == null) {
        break missingId;
      }

      id = R.id.cals_burned_heading;
      TextView calsBurnedHeading = rootView.findViewById(id);
      if (calsBurnedHeading == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = rootView.findViewById(id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.miles_heading;
      TextView milesHeading = rootView.findViewById(id);
      if (milesHeading == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = rootView.findViewById(id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.steps_heading;
      TextView stepsHeading = rootView.findViewById(id);
      if (stepsHeading == null) {
        break missingId;
      }

      id = R.id.view_triangle_left;
      // A plain View lookup succeeds for any view with this id, whatever its type.
      View viewTriangleLeft = rootView.findViewById(id);
      if (viewTriangleLeft == null) {
        break missingId;
      }

      id = R.id.view_triangle_right;
      View viewTriangleRight = rootView.findViewById(id);
      if (viewTriangleRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new DatapointPopupBinding((LinearLayout) rootView, calsBurned, calsBurnedHeading,
          miles, milesHeading, steps, stepsHeading, viewTriangleLeft, viewTriangleRight);
    }
    // id still holds the id whose lookup came back null, and getResourceName turns it into the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
