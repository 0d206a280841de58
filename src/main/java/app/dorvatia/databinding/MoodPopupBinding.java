/*
 * Binds the mood_popup layout, a LinearLayout with three TextViews and two plain Views, into final
 * fields. It can be inflated on its own or bound to a view that already sits in a larger tree.
 * MoodTrackerFragmentBinding takes the second path, calling bind on its popup child.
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

public final class MoodPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mealActivity;

  @NonNull
  public final TextView mealDetails;

  @NonNull
  public final TextView mealMood;

  @NonNull
  public final View viewTriangleLeft;

  @NonNull
  public final View viewTriangleRight;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that none of the five
   * children passed here is null.
   */
  private MoodPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView mealActivity,
      @NonNull TextView mealDetails, @NonNull TextView mealMood, @NonNull View viewTriangleLeft,
      @NonNull View viewTriangleRight) {
    this.rootView = rootView;
    this.mealActivity = mealActivity;
    this.mealDetails = mealDetails;
    this.mealMood = mealMood;
    this.viewTriangleLeft = viewTriangleLeft;
    this.viewTriangleRight = viewTriangleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.mood_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // The five ids are tried in the order written; after a break, id holds the first one not
    // found. For example, if meal_details is absent, the message names meal_details even when the
    // triangle views are also missing.
    missingId: {
      id = R.id.meal_activity;
      TextView mealActivity = rootView.findViewById(id);
      if (mealActivity == null) {
        break missingId;
      }

      id = R.id.meal_details;
      TextView mealDetails = rootView.findViewById(id);
      if (mealDetails == null) {
        break missingId;
      }

      id = R.id.meal_mood;
      TextView mealMood = rootView.findViewById(id);
      if (mealMood == null) {
        break missingId;
      }

      id = R.id.view_triangle_left;
      View viewTriangleLeft = rootView.findViewById(id);
      if (viewTriangleLeft == null) {
        break missingId;
      }

      id = R.id.view_triangle_right;
      View viewTriangleRight = rootView.findViewById(id);
      if (viewTriangleRight == null) {
        break missingId;
      }

      // A ClassCastException here means the view given to bind is not a LinearLayout; that also
      // holds when the popup child of the tracker fragment layout has another type.
      return new MoodPopupBinding((LinearLayout) rootView, mealActivity, mealDetails, mealMood,
          viewTriangleLeft, viewTriangleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
