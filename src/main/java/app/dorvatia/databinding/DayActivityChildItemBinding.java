/*
 * Resolves the nine TextViews of the day_activity_child_item layout once, so callers write
 * straight into them. The fields form value and Static pairs for cal burned, duration and steps,
 * plus daciActivityTitle, daciOther and daciTime. The root is a LinearLayout. inflate builds the
 * tree and delegates to bind. bind looks up each id in a fixed order, then constructs the
 * instance.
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

public final class DayActivityChildItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; all nine TextView fields sit beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daciActivityTitle;

  @NonNull
  public final TextView daciCalBurned;

  /**
   * Found by its own id and kept separate from daciCalBurned, so each of the pair can be set
   * independently.
   */
  @NonNull
  public final TextView daciCalBurnedStatic;

  @NonNull
  public final TextView daciDuration;

  @NonNull
  public final TextView daciDurationStatic;

  @NonNull
  public final TextView daciOther;

  @NonNull
  public final TextView daciSteps;

  @NonNull
  public final TextView daciStepsStatic;

  @NonNull
  public final TextView daciTime;

  /**
   * Parameter order must match the argument order in bind, because all nine views share the
   * TextView type and a swap would still compile.
   */
  private DayActivityChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daciActivityTitle, @NonNull TextView daciCalBurned,
      @NonNull TextView daciCalBurnedStatic, @NonNull TextView daciDuration,
      @NonNull TextView daciDurationStatic, @NonNull TextView daciOther,
      @NonNull TextView daciSteps, @NonNull TextView daciStepsStatic, @NonNull TextView daciTime) {
    this.rootView = rootView;
    this.daciActivityTitle = daciActivityTitle;
    this.daciCalBurned = daciCalBurned;
    this.daciCalBurnedStatic = daciCalBurnedStatic;
    this.daciDuration = daciDuration;
    this.daciDurationStatic = daciDurationStatic;
    this.daciOther = daciOther;
    this.daciSteps = daciSteps;
    this.daciStepsStatic = daciStepsStatic;
    this.daciTime = daciTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayActivityChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the inflater's defaults rather than a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayActivityChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching goes through addView below. A true attachToParent
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.day_activity_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayActivityChildItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The id daci_activityTitle mixes cases and is used as it stands, so the layout must keep
      // that exact spelling.
      id = R.id.daci_activityTitle;
      TextView daciActivityTitle = rootView.findViewById(id);
      if (daciActivityTitle == null) {
        break missingId;
      }

      id = R.id.daci_cal_burned;
      TextView daciCalBurned = rootView.findViewById(id);
      if (daciCalBurned == null) {
        break missingId;
      }

      id = R.id.daci_cal_burned_static;
      TextView daciCalBurnedStatic = rootView.findViewById(id);
      if (daciCalBurnedStatic == null) {
        break missingId;
      }

      id = R.id.daci_duration;
      TextView daciDuration = rootView.findViewById(id);
      if (daciDuration == null) {
        break missingId;
      }

      id = R.id.daci_duration_static;
      TextView daciDurationStatic = rootView.findViewById(id);
      if (daciDurationStatic == null) {
        break missingId;
      }

      id = R.id.daci_other;
      TextView daciOther = rootView.findViewById(id);
      if (daciOther == null) {
        break missingId;
      }

      id = R.id.daci_steps;
      TextView daciSteps = rootView.findViewById(id);
      if (daciSteps == null) {
        break missingId;
      }

      id = R.id.daci_steps_static;
      TextView daciStepsStatic = rootView.findViewById(id);
      if (daciStepsStatic == null) {
        break missingId;
      }

      // daci_time is checked last, so it is named in the message only when all eight earlier views
      // were found.
      id = R.id.daci_time;
      TextView daciTime = rootView.findViewById(id);
      if (daciTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DayActivityChildItemBinding((LinearLayout) rootView, daciActivityTitle,
          daciCalBurned, daciCalBurnedStatic, daciDuration, daciDurationStatic, daciOther,
          daciSteps, daciStepsStatic, daciTime);
    }
    // Reached after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
