/*
 * Declares the data-binding type for activity_invite_connect: five view fields set once by the
 * protected constructor, plus static inflate and bind factories. Every factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the result
 * to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

@SuppressWarnings("deprecation")
public abstract class ActivityInviteConnectBinding extends ViewDataBinding {
  @NonNull
  public final Button becomeComadresButton;

  @NonNull
  public final Button completeLaterButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView header;

  @NonNull
  public final RoundedImageView profileImage;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed local fields;
   * ActivityInviteConnectBindingImpl passes 0.
   */
  protected ActivityInviteConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button becomeComadresButton, Button completeLaterButton, TextView content, TextView header,
      RoundedImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.becomeComadresButton = becomeComadresButton;
    this.completeLaterButton = completeLaterButton;
    this.content = content;
    this.header = header;
    this.profileImage = profileImage;
  }

  @NonNull
  public static ActivityInviteConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout id maps to a subclass of this type; the new view is
    // attached to root only when attachToRoot is true.
    return (ActivityInviteConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return (ActivityInviteConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_connect, null, false, component);
  }

  @NonNull
  public static ActivityInviteConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree instead of inflating; the layout id tells the library which binding
    // class to build for it.
    return (ActivityInviteConnectBinding)bind(component, view, R.layout.activity_invite_connect);
  }
}
