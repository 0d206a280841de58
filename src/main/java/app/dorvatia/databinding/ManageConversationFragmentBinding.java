/*
 * Declares the data-binding type for the manage_conversation_fragment layout: eight typed view
 * fields plus static factories, with the concrete subclass supplying the binding logic. Every
 * factory goes through ViewDataBinding. inflate calls inflateInternal with this layout's ID, and
 * bind calls the inherited bind with the same ID, and the result is then treated as this type. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public abstract class ManageConversationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat alertsSwitch;

  @NonNull
  public final RecyclerView comadresRecyclerview;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ConstraintLayout hideAlertsLayout;

  @NonNull
  public final LinearLayout leaveChatButton;

  @NonNull
  public final ImageView profileIllo;

  /**
   * RoundedImageView is a widget from this app, so the view at profile_image must be of that class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView titleText;

  /**
   * Protected: instances come from the subclass, which passes in the views it mapped from the
   * layout and the local field count for ViewDataBinding.
   */
  protected ManageConversationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat alertsSwitch, RecyclerView comadresRecyclerview,
      TextView doneButton, ConstraintLayout hideAlertsLayout, LinearLayout leaveChatButton,
      ImageView profileIllo, RoundedImageView profileImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsSwitch = alertsSwitch;
    this.comadresRecyclerview = comadresRecyclerview;
    this.doneButton = doneButton;
    this.hideAlertsLayout = hideAlertsLayout;
    this.leaveChatButton = leaveChatButton;
    this.profileIllo = profileIllo;
    this.profileImage = profileImage;
    this.titleText = titleText;
  }

  /**
   * root and attachToRoot are forwarded unchanged to inflateInternal, along with the default
   * component.
   */
  @NonNull
  public static ManageConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic result of inflateInternal to this class.
    return ViewDataBinding.<ManageConversationFragmentBinding>inflateInternal(inflater, R.layout.manage_conversation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ManageConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<ManageConversationFragmentBinding>inflateInternal(inflater, R.layout.manage_conversation_fragment, null, false, component);
  }

  public static ManageConversationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageConversationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ManageConversationFragmentBinding)bind(component, view, R.layout.manage_conversation_fragment);
  }
}
