/*
 * Binds the mood_tracker_fragment layout and nests a MoodPopupBinding for its popup child, so
 * callers reach the popup's views through popup's own fields. bind finds mood_frame and
 * moodTrackerRecyclerView, then the popup view. Only after that does it delegate to
 * MoodPopupBinding.bind.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MoodTrackerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout moodFrame;

  @NonNull
  public final RecyclerView moodTrackerRecyclerView;

  /**
   * Holds a binding rather than a view; the popup's root view is reached through popup.getRoot().
   */
  @NonNull
  public final MoodPopupBinding popup;

  private MoodTrackerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout moodFrame, @NonNull RecyclerView moodTrackerRecyclerView,
      @NonNull MoodPopupBinding popup) {
    this.rootView = rootView;
    this.moodFrame = moodFrame;
    this.moodTrackerRecyclerView = moodTrackerRecyclerView;
    this.popup = popup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mood_tracker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodTrackerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.mood_frame;
      FrameLayout moodFrame = rootView.findViewById(id);
      if (moodFrame == null) {
        break missingId;
      }

      id = R.id.moodTrackerRecyclerView;
      RecyclerView moodTrackerRecyclerView = rootView.findViewById(id);
      if (moodTrackerRecyclerView == null) {
        break missingId;
      }

      id = R.id.popup;
      // The popup view must be found here before its own children are checked. A failure inside
      // MoodPopupBinding.bind is not caught, so a popup lacking meal_mood throws with meal_mood's
      // name rather than popup's.
      View popup = rootView.findViewById(id);
      if (popup == null) {
        break missingId;
      }
      MoodPopupBinding binding_popup = MoodPopupBinding.bind(popup);

      return new MoodTrackerFragmentBinding((LinearLayout) rootView, moodFrame,
          moodTrackerRecyclerView, binding_popup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
