/*
 * Declares the data-binding form of the activity_update_account layout, exposing the fragment
 * container, three edit texts, the rounded profile image and the sign-up button. Unlike the view
 * bindings beside it, it does no id lookups itself: the static methods delegate to the data
 * binding library, which inflates or binds the layout and creates a concrete subclass such as
 * ActivityUpdateAccountBindingImpl. That subclass fills these fields through the protected
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

/**
 * LayoutBinding class for java which referenced to xml
 */
@SuppressWarnings("deprecation")
public abstract class ActivityUpdateAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final EditText invitecodeEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final Button signUpButton;

  /**
   * Hands the component, root and local field count to ViewDataBinding before storing the views;
   * the count is the number of observed fields the subclass tracks.
   */
  protected ActivityUpdateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragContainer, EditText invitecodeEditText, EditText nameEditText,
      EditText phoneEditText, RoundedImageView profileImage, Button signUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragContainer = fragContainer;
    this.invitecodeEditText = invitecodeEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.profileImage = profileImage;
    this.signUpButton = signUpButton;
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this and the four-argument overload produce the
    // same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id under root and lets the library create the
    // matching binding class, which is returned typed as this class.
    return ViewDataBinding.<ActivityUpdateAccountBinding>inflateInternal(inflater, R.layout.activity_update_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its layout params come from no
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateAccountBinding>inflateInternal(inflater, R.layout.activity_update_account, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; unlike inflate, this method carries no NonNull
   * annotation.
   */
  public static ActivityUpdateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding registered for this layout id on the view and casts the
    // result to this type.
    return (ActivityUpdateAccountBinding)bind(component, view, R.layout.activity_update_account);
  }
}
