/*
 * Declares the data-binding base for the activity_google_fit_today layout, exposing three
 * TextViews for steps, activity and calories. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one. Those in
 * turn call ViewDataBinding's inflateInternal or bind with this layout's ID. The library then
 * supplies the concrete subclass, which fills these fields through the protected constructor.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;

public abstract class ActivityGoogleFitTodayBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityText;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView stepsText;

  /**
   * _localFieldCount goes to the superclass, which uses it to size its tracking of observed
   * fields; the three views arrive already resolved from the layout.
   */
  protected ActivityGoogleFitTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityText, TextView caloriesText, TextView stepsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityText = activityText;
    this.caloriesText = caloriesText;
    this.stepsText = stepsText;
  }

  @NonNull
  public static ActivityGoogleFitTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers without one share one code path with the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleFitTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the binding for it; root and attachToRoot
    // are passed through unchanged.
    return ViewDataBinding.<ActivityGoogleFitTodayBinding>inflateInternal(inflater, R.layout.activity_google_fit_today, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoogleFitTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleFitTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoogleFitTodayBinding>inflateInternal(inflater, R.layout.activity_google_fit_today, null, false, component);
  }

  @NonNull
  public static ActivityGoogleFitTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoogleFitTodayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout ID against the given view; the result is cast to this
    // base type.
    return (ActivityGoogleFitTodayBinding)bind(component, view, R.layout.activity_google_fit_today);
  }
}
