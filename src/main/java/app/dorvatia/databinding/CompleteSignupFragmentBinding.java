/*
 * Declares the data-binding base type for the complete_signup_fragment layout, exposing its three
 * buttons as final fields. View mapping and rebind tracking live in
 * CompleteSignupFragmentBindingImpl, which calls the protected constructor. Every inflate and bind
 * overload funnels into a ViewDataBinding static helper with the layout id. When no component is
 * passed, DataBindingUtil's default component is used.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;

public abstract class CompleteSignupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptCompleteButton;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final Button termsConditionsButton;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the shown
   * subclass passes 0.
   */
  protected CompleteSignupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptCompleteButton, Button privacyButton, Button termsConditionsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCompleteButton = acceptCompleteButton;
    this.privacyButton = privacyButton;
    this.termsConditionsButton = termsConditionsButton;
  }

  @NonNull
  public static CompleteSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<CompleteSignupFragmentBinding>inflateInternal(inflater, R.layout.complete_signup_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CompleteSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<CompleteSignupFragmentBinding>inflateInternal(inflater, R.layout.complete_signup_fragment, null, false, component);
  }

  public static CompleteSignupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteSignupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for the view from the layout id. The cast
    // assumes that id maps to this class.
    return (CompleteSignupFragmentBinding)bind(component, view, R.layout.complete_signup_fragment);
  }
}
