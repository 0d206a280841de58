package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.ActivateProgressBar;

/**
 * Base type for the data-binding form of fit_progress_fragment. The view fields are set once in
 * the constructor and never reassigned.
 */
public abstract class FitProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityFrame;

  @NonNull
  public final LinearLayout caloriesFrame;

  @NonNull
  public final TextView caloriesGoal;

  @NonNull
  public final TextView caloriesHeading;

  @NonNull
  public final TextView caloriesTotalText;

  @NonNull
  public final ActivateProgressBar circularprogressbar1;

  @NonNull
  public final ActivateProgressBar circularprogressbar2;

  @NonNull
  public final ActivateProgressBar circularprogressbar3;

  @NonNull
  public final TextView durationGoal;

  @NonNull
  public final TextView durationHeading;

  @NonNull
  public final TextView durationTotalText;

  @NonNull
  public final LinearLayout stepsFrame;

  @NonNull
  public final TextView stepsGoal;

  @NonNull
  public final TextView stepsHeading;

  @NonNull
  public final TextView stepsTotalText;

  /**
   * _localFieldCount is the number of observable fields this binding tracks, and the subclass
   * passes 0. The view arguments are positional and many share a type, so swapping two still
   * compiles but binds the wrong view.
   */
  protected FitProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityFrame, LinearLayout caloriesFrame, TextView caloriesGoal,
      TextView caloriesHeading, TextView caloriesTotalText, ActivateProgressBar circularprogressbar1,
      ActivateProgressBar circularprogressbar2, ActivateProgressBar circularprogressbar3,
      TextView durationGoal, TextView durationHeading, TextView durationTotalText,
      LinearLayout stepsFrame, TextView stepsGoal, TextView stepsHeading,
      TextView stepsTotalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFrame = activityFrame;
    this.caloriesFrame = caloriesFrame;
    this.caloriesGoal = caloriesGoal;
    this.caloriesHeading = caloriesHeading;
    this.caloriesTotalText = caloriesTotalText;
    this.circularprogressbar1 = circularprogressbar1;
    this.circularprogressbar2 = circularprogressbar2;
    this.circularprogressbar3 = circularprogressbar3;
    this.durationGoal = durationGoal;
    this.durationHeading = durationHeading;
    this.durationTotalText = durationTotalText;
    this.stepsFrame = stepsFrame;
    this.stepsGoal = stepsGoal;
    this.stepsHeading = stepsHeading;
    this.stepsTotalText = stepsTotalText;
  }

  @NonNull
  public static FitProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Application
   * class, if dataBinding is disabled. If you don't use Application class to
   * implement DataBindingComponent, you should pass the DataBindingComponent
   * instance to this method like the following code:
   * DataBindingUtil.inflate(inflater, R.layout.fit_progress_fragment, root,
   * attachToRoot, (ExampleComponent) DataBindingUtil.getDefaultComponent());
   */
  @NonNull
  @Deprecated
  public static FitProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<FitProgressFragmentBinding>inflateInternal(inflater, R.layout.fit_progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FitProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Application
   * class, if dataBinding is disabled. If you don't use Application class to
   * implement DataBindingComponent, you should pass the DataBindingComponent
   * instance to this method like the following code:
   * DataBindingUtil.inflate(inflater, R.layout.fit_progress_fragment,
   * null, false, (ExampleComponent) DataBindingUtil.getDefaultComponent())
   */
  @NonNull
  @Deprecated
  public static FitProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the result is never attached.
    return ViewDataBinding.<FitProgressFragmentBinding>inflateInternal(inflater, R.layout.fit_progress_fragment, null, false, component);
  }

  @NonNull
  public static FitProgressFragmentBinding bind(@NonNull View view) {
    // view must be the root of a view tree inflated from fit_progress_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Application
   * class, if dataBinding is disabled. If you don't use Application class to
   * implement DataBindingComponent, you should pass the DataBindingComponent
   * instance to this method like the following code:
   * DataBindingUtil.inflate(inflater, R.layout.fit_progress_fragment,
   * null, false, (ExampleComponent) DataBindingUtil.getDefaultComponent())
   */
  @NonNull
  @Deprecated
  public static FitProgressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed here tells the lookup which binding class to build for this view.
    return (FitProgressFragmentBinding)bind(component, view, R.layout.fit_progress_fragment);
  }
}
