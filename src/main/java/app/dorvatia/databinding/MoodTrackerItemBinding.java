/*
 * Binds the mood_tracker_item layout into final fields: a LinearLayout with date and day
 * TextViews, four ImageViews named for breakfast, lunch, dinner and snack, and a plain View. Each
 * inflate overload produces the tree and passes it to bind. bind checks the seven children in the
 * listed order and builds the binding only when all are found.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MoodTrackerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView breakfastMood;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView dinnerMood;

  @NonNull
  public final ImageView lunchMood;

  @NonNull
  public final ImageView snackMood;

  /**
   * Typed as View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View verticalView;

  /**
   * Private; instances come only from bind, after all seven children have been found non-null.
   */
  private MoodTrackerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView breakfastMood, @NonNull TextView date, @NonNull TextView day,
      @NonNull ImageView dinnerMood, @NonNull ImageView lunchMood, @NonNull ImageView snackMood,
      @NonNull View verticalView) {
    this.rootView = rootView;
    this.breakfastMood = breakfastMood;
    this.date = date;
    this.day = day;
    this.dinnerMood = dinnerMood;
    this.lunchMood = lunchMood;
    this.snackMood = snackMood;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodTrackerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodTrackerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mood_tracker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodTrackerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Each lookup overwrites id first, so a break leaves it at the failing id. For example, if
    // date is present but day and dinner_mood are not, the message names day.
    missingId: {
      id = R.id.breakfast_mood;
      ImageView breakfastMood = rootView.findViewById(id);
      if (breakfastMood == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dinner_mood;
      ImageView dinnerMood = rootView.findViewById(id);
      if (dinnerMood == null) {
        break missingId;
      }

      id = R.id.lunch_mood;
      ImageView lunchMood = rootView.findViewById(id);
      if (lunchMood == null) {
        break missingId;
      }

      id = R.id.snack_mood;
      ImageView snackMood = rootView.findViewById(id);
      if (snackMood == null) {
        break missingId;
      }

      id = R.id.vertical_view;
      View verticalView = rootView.findViewById(id);
      if (verticalView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after every child lookup has succeeded.
      return new MoodTrackerItemBinding((LinearLayout) rootView, breakfastMood, date, day,
          dinnerMood, lunchMood, snackMood, verticalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
