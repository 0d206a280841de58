/*
 * Binds the invite_fragment layout, exposing nine views under its ConstraintLayout root: three
 * plain Views, three TextViews, two ImageViews and one EditText for the invite message. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind looks up each id in
 * a fixed order and builds the binding only when all nine are present. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class InviteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderDivider;

  /**
   * Typed as TextView, so the element under cancel_button may be any TextView subclass, Button
   * included.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView dlmintiveimage;

  @NonNull
  public final EditText inviteMessageText;

  /**
   * Found as ImageView, so an ImageButton in the layout also satisfies this type.
   */
  @NonNull
  public final ImageView sendInviteButton;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final TextView toLabel;

  /**
   * Held as plain View, so toolbar-specific methods need a cast before they can be used through
   * this field.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView userName;

  private InviteFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View borderDivider,
      @NonNull TextView cancelButton, @NonNull ImageView dlmintiveimage,
      @NonNull EditText inviteMessageText, @NonNull ImageView sendInviteButton,
      @NonNull View shareDivider, @NonNull TextView toLabel, @NonNull View toolbar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.borderDivider = borderDivider;
    this.cancelButton = cancelButton;
    this.dlmintiveimage = dlmintiveimage;
    this.inviteMessageText = inviteMessageText;
    this.sendInviteButton = sendInviteButton;
    this.shareDivider = shareDivider;
    this.toLabel = toLabel;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, addView is called on parent, which
    // therefore must not be null.
    View root = inflater.inflate(R.layout.invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, with both to_label and
      // toolbar missing, id is still R.id.to_label when the break happens, so the message names
      // to_label.
      id = R.id.border_divider;
      View borderDivider = rootView.findViewById(id);
      if (borderDivider == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dlmintiveimage;
      ImageView dlmintiveimage = rootView.findViewById(id);
      if (dlmintiveimage == null) {
        break missingId;
      }

      id = R.id.invite_message_text;
      // An EditText is required here. A plain TextView under invite_message_text would fail the
      // typed assignment with ClassCastException instead of reaching the missing-view message.
      EditText inviteMessageText = rootView.findViewById(id);
      if (inviteMessageText == null) {
        break missingId;
      }

      id = R.id.send_invite_button;
      ImageView sendInviteButton = rootView.findViewById(id);
      if (sendInviteButton == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = rootView.findViewById(id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = rootView.findViewById(id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last. A failure here means all eight earlier ids were found.
      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new InviteFragmentBinding((ConstraintLayout) rootView, borderDivider, cancelButton,
          dlmintiveimage, inviteMessageText, sendInviteButton, shareDivider, toLabel, toolbar,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
