/*
 * Gives typed access to the goal-editing screen in R.layout.activity_fit_goals, whose root is a
 * NestedScrollView. inflate builds the tree and hands it to bind; bind finds each input, heading
 * and text view by ID in order, uses the root itself for scrollView2, wraps the toolbar in a
 * ToolbarMainBinding, and calls the private constructor. The first ID whose lookup returns null
 * aborts the bind with a NullPointerException naming that ID.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFitGoalsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView caloriesEditHeading;

  /**
   * Declared as a TextView, unlike durationPerDay and stepsPerDay, which bind requires to be
   * EditText.
   */
  @NonNull
  public final TextView caloriesPerDay;

  @NonNull
  public final TextView durationEditHeading;

  @NonNull
  public final EditText durationPerDay;

  @NonNull
  public final TextView header;

  /**
   * The root view itself, not a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView stepsEditHeading;

  @NonNull
  public final EditText stepsPerDay;

  @NonNull
  public final TextView stepsSubText;

  /**
   * A nested binding of a different type from the toolbars in the other screens; its fields come
   * from ToolbarMainBinding.bind.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityFitGoalsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView caloriesEditHeading, @NonNull TextView caloriesPerDay,
      @NonNull TextView durationEditHeading, @NonNull EditText durationPerDay,
      @NonNull TextView header, @NonNull NestedScrollView scrollView2,
      @NonNull TextView stepsEditHeading, @NonNull EditText stepsPerDay,
      @NonNull TextView stepsSubText, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.caloriesEditHeading = caloriesEditHeading;
    this.caloriesPerDay = caloriesPerDay;
    this.durationEditHeading = durationEditHeading;
    this.durationPerDay = durationPerDay;
    this.header = header;
    this.scrollView2 = scrollView2;
    this.stepsEditHeading = stepsEditHeading;
    this.stepsPerDay = stepsPerDay;
    this.stepsSubText = stepsSubText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's NestedScrollView root even when a parent is given; the parent
    // then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fit_goals, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitGoalsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, with id still holding the ID that was not
    // found.
    missingId: {
      id = R.id.calories_edit_heading;
      TextView caloriesEditHeading = rootView.findViewById(id);
      if (caloriesEditHeading == null) {
        break missingId;
      }

      id = R.id.calories_per_day;
      TextView caloriesPerDay = rootView.findViewById(id);
      if (caloriesPerDay == null) {
        break missingId;
      }

      id = R.id.duration_edit_heading;
      TextView durationEditHeading = rootView.findViewById(id);
      if (durationEditHeading == null) {
        break missingId;
      }

      id = R.id.duration_per_day;
      // Typed as EditText, so a plain TextView under this ID would fail with a cast error rather
      // than the null branch.
      EditText durationPerDay = rootView.findViewById(id);
      if (durationPerDay == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Not a lookup and so never triggers the break; it throws ClassCastException if the root is
      // not a NestedScrollView, before the remaining lookups run.
      NestedScrollView scrollView2 = (NestedScrollView) rootView;

      id = R.id.steps_edit_heading;
      TextView stepsEditHeading = rootView.findViewById(id);
      if (stepsEditHeading == null) {
        break missingId;
      }

      id = R.id.steps_per_day;
      EditText stepsPerDay = rootView.findViewById(id);
      if (stepsPerDay == null) {
        break missingId;
      }

      id = R.id.steps_sub_text;
      TextView stepsSubText = rootView.findViewById(id);
      if (stepsSubText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar is found, so the nested bind receives a non-null view.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Reached only when every lookup succeeded; the root is cast again, so rootView and
      // scrollView2 hold one object.
      return new ActivityFitGoalsBinding((NestedScrollView) rootView, caloriesEditHeading,
          caloriesPerDay, durationEditHeading, durationPerDay, header, scrollView2, stepsEditHeading,
          stepsPerDay, stepsSubText, binding_toolbar);
    }
    // Example: if header is missing but the four views before it are present, id holds R.id.header
    // here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
