/*
 * Wraps the nutrition_progress_fragment layout in a holder for its LinearLayout root and twelve
 * required children. These are three LinearLayout frames, three ActivateProgressBar widgets from
 * the app's own widget package, and six TextViews. inflate builds the tree and hands the root to
 * bind, which resolves the children one by one in a fixed order and stops at the first absent one.
 * The holder only exposes these views through final fields and sets no values on them.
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
import app.dorvatia.ui.widgets.ActivateProgressBar;

public final class NutritionProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * activityFrame, caloriesFrame and stepsFrame are looked up as LinearLayout, so each of those
   * IDs must sit on a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout activityFrame;

  @NonNull
  public final LinearLayout caloriesFrame;

  @NonNull
  public final TextView caloriesTotalText;

  @NonNull
  public final TextView carbsHeading;

  /**
   * The three progress bars are distinct views; each field maps to the circularprogressbar ID that
   * ends in the same digit.
   */
  @NonNull
  public final ActivateProgressBar circularprogressbar1;

  @NonNull
  public final ActivateProgressBar circularprogressbar2;

  @NonNull
  public final ActivateProgressBar circularprogressbar3;

  @NonNull
  public final TextView durationTotalText;

  @NonNull
  public final TextView fatsHeading;

  @NonNull
  public final TextView proteinHeading;

  @NonNull
  public final LinearLayout stepsFrame;

  @NonNull
  public final TextView stepsTotalText;

  /**
   * Private, so bind is the single entry point; it supplies these thirteen arguments only after
   * checking each child for null.
   */
  private NutritionProgressFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFrame, @NonNull LinearLayout caloriesFrame,
      @NonNull TextView caloriesTotalText, @NonNull TextView carbsHeading,
      @NonNull ActivateProgressBar circularprogressbar1,
      @NonNull ActivateProgressBar circularprogressbar2,
      @NonNull ActivateProgressBar circularprogressbar3, @NonNull TextView durationTotalText,
      @NonNull TextView fatsHeading, @NonNull TextView proteinHeading,
      @NonNull LinearLayout stepsFrame, @NonNull TextView stepsTotalText) {
    this.rootView = rootView;
    this.activityFrame = activityFrame;
    this.caloriesFrame = caloriesFrame;
    this.caloriesTotalText = caloriesTotalText;
    this.carbsHeading = carbsHeading;
    this.circularprogressbar1 = circularprogressbar1;
    this.circularprogressbar2 = circularprogressbar2;
    this.circularprogressbar3 = circularprogressbar3;
    this.durationTotalText = durationTotalText;
    this.fatsHeading = fatsHeading;
    this.proteinHeading = proteinHeading;
    this.stepsFrame = stepsFrame;
    this.stepsTotalText = stepsTotalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that this call returns the root view, which bind then casts; adding it to
    // parent happens just below when requested.
    View root = inflater.inflate(R.layout.nutrition_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionProgressFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The IDs mix camel case (activityFrame, caloriesFrame, stepsFrame) with underscores
      // (calories_total_text and others). Each reference must match its layout entry exactly.
      id = R.id.activityFrame;
      LinearLayout activityFrame = rootView.findViewById(id);
      if (activityFrame == null) {
        break missingId;
      }

      id = R.id.caloriesFrame;
      LinearLayout caloriesFrame = rootView.findViewById(id);
      if (caloriesFrame == null) {
        break missingId;
      }

      id = R.id.calories_total_text;
      TextView caloriesTotalText = rootView.findViewById(id);
      if (caloriesTotalText == null) {
        break missingId;
      }

      id = R.id.carbs_heading;
      TextView carbsHeading = rootView.findViewById(id);
      if (carbsHeading == null) {
        break missingId;
      }

      // If the view at this ID is some other View class, the assignment throws ClassCastException
      // instead of reaching the null check.
      id = R.id.circularprogressbar1;
      ActivateProgressBar circularprogressbar1 = rootView.findViewById(id);
      if (circularprogressbar1 == null) {
        break missingId;
      }

      id = R.id.circularprogressbar2;
      ActivateProgressBar circularprogressbar2 = rootView.findViewById(id);
      if (circularprogressbar2 == null) {
        break missingId;
      }

      id = R.id.circularprogressbar3;
      ActivateProgressBar circularprogressbar3 = rootView.findViewById(id);
      if (circularprogressbar3 == null) {
        break missingId;
      }

      id = R.id.duration_total_text;
      TextView durationTotalText = rootView.findViewById(id);
      if (durationTotalText == null) {
        break missingId;
      }

      id = R.id.fats_heading;
      TextView fatsHeading = rootView.findViewById(id);
      if (fatsHeading == null) {
        break missingId;
      }

      id = R.id.protein_heading;
      TextView proteinHeading = rootView.findViewById(id);
      if (proteinHeading == null) {
        break missingId;
      }

      id = R.id.stepsFrame;
      LinearLayout stepsFrame = rootView.findViewById(id);
      if (stepsFrame == null) {
        break missingId;
      }

      id = R.id.steps_total_text;
      TextView stepsTotalText = rootView.findViewById(id);
      if (stepsTotalText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast requires a LinearLayout.
      return new NutritionProgressFragmentBinding((LinearLayout) rootView, activityFrame,
          caloriesFrame, caloriesTotalText, carbsHeading, circularprogressbar1,
          circularprogressbar2, circularprogressbar3, durationTotalText, fatsHeading,
          proteinHeading, stepsFrame, stepsTotalText);
    }
    // For example, a layout that lacks fats_heading but has every earlier view arrives here with
    // id set to R.id.fats_heading, and the message ends in id/fats_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
