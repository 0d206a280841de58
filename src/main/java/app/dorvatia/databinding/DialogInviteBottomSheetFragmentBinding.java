/*
 * Declares, for the data-binding library, the six typed views of the
 * dialog_invite_bottom_sheet_fragment layout: an EditText, a Button, an ImageView and three
 * TextViews. A concrete subclass supplies the views through the protected constructor. Callers
 * obtain an instance through the static inflate or bind methods, which forward this layout id to
 * ViewDataBinding. They use DataBindingUtil's default component unless one is passed to the
 * deprecated overloads.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;

public abstract class DialogInviteBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText dialogPhoneEmail;

  @NonNull
  public final TextView emailInviteCancelButton;

  @NonNull
  public final ImageView headerDecoration;

  @NonNull
  public final TextView inviteEmailDialogTitle;

  @NonNull
  public final TextView inviteEmailSuccessMessage;

  @NonNull
  public final Button sendInviteButton;

  /**
   * Stores the resolved views as given; the component, root and count go to ViewDataBinding
   * unchanged.
   */
  protected DialogInviteBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText dialogPhoneEmail, TextView emailInviteCancelButton,
      ImageView headerDecoration, TextView inviteEmailDialogTitle,
      TextView inviteEmailSuccessMessage, Button sendInviteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPhoneEmail = dialogPhoneEmail;
    this.emailInviteCancelButton = emailInviteCancelButton;
    this.headerDecoration = headerDecoration;
    this.inviteEmailDialogTitle = inviteEmailDialogTitle;
    this.inviteEmailSuccessMessage = inviteEmailSuccessMessage;
    this.sendInviteButton = sendInviteButton;
  }

  @NonNull
  public static DialogInviteBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; a non-null root still supplies layout
    // params either way.
    return ViewDataBinding.<DialogInviteBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.dialog_invite_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached, with no layout params from a container.
    return ViewDataBinding.<DialogInviteBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.dialog_invite_bottom_sheet_fragment, null, false, component);
  }

  public static DialogInviteBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteBottomSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // assumes the view came from this layout.
    return (DialogInviteBottomSheetFragmentBinding)bind(component, view, R.layout.dialog_invite_bottom_sheet_fragment);
  }
}
