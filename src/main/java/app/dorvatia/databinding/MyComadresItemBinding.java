/*
 * Binds the my_comadres_item layout into final fields: a RelativeLayout holding invite and accept
 * buttons, a reject control, TextViews for name, location, friend count and pending invite, a
 * RoundedImageView and a FrameLayout container. Both inflate overloads end in bind. bind looks up
 * nine children by id in the listed order and throws with the first absent id's resource name. The
 * relativeLayout field is not looked up but set to the root view itself, so it and getRoot return
 * the same object.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public final class MyComadresItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptInviteButton;

  @NonNull
  public final TextView comadreInviteName;

  @NonNull
  public final TextView friendCount;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView pendingInviteLabel;

  @NonNull
  public final RoundedImageView profileImage;

  /**
   * Typed as TextView, so the lookup accepts a Button or any other TextView subclass that carries
   * this id.
   */
  @NonNull
  public final TextView rejectInviteButton;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout rightSideContainer;

  /**
   * Private, so instances come only from bind, which has verified every child before calling it.
   */
  private MyComadresItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptInviteButton, @NonNull TextView comadreInviteName,
      @NonNull TextView friendCount, @NonNull Button inviteButton, @NonNull TextView location,
      @NonNull TextView pendingInviteLabel, @NonNull RoundedImageView profileImage,
      @NonNull TextView rejectInviteButton, @NonNull RelativeLayout relativeLayout,
      @NonNull FrameLayout rightSideContainer) {
    this.rootView = rootView;
    this.acceptInviteButton = acceptInviteButton;
    this.comadreInviteName = comadreInviteName;
    this.friendCount = friendCount;
    this.inviteButton = inviteButton;
    this.location = location;
    this.pendingInviteLabel = pendingInviteLabel;
    this.profileImage = profileImage;
    this.rejectInviteButton = rejectInviteButton;
    this.relativeLayout = relativeLayout;
    this.rightSideContainer = rightSideContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyComadresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyComadresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; the root is added by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_comadres_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyComadresItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Each lookup sets id first, so a break leaves it at the failing id. For example, with
    // accept_invite_button, comadre_invite_name and friend_count present but invite_button absent,
    // the error names invite_button and location onward is never searched.
    missingId: {
      id = R.id.accept_invite_button;
      Button acceptInviteButton = rootView.findViewById(id);
      if (acceptInviteButton == null) {
        break missingId;
      }

      id = R.id.comadre_invite_name;
      TextView comadreInviteName = rootView.findViewById(id);
      if (comadreInviteName == null) {
        break missingId;
      }

      id = R.id.friend_count;
      TextView friendCount = rootView.findViewById(id);
      if (friendCount == null) {
        break missingId;
      }

      id = R.id.invite_button;
      Button inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.pending_invite_label;
      TextView pendingInviteLabel = rootView.findViewById(id);
      if (pendingInviteLabel == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.reject_invite_button;
      TextView rejectInviteButton = rootView.findViewById(id);
      if (rejectInviteButton == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so this step has no missing-view case; the
      // cast still throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.right_side_container;
      FrameLayout rightSideContainer = rootView.findViewById(id);
      if (rightSideContainer == null) {
        break missingId;
      }

      return new MyComadresItemBinding((RelativeLayout) rootView, acceptInviteButton,
          comadreInviteName, friendCount, inviteButton, location, pendingInviteLabel, profileImage,
          rejectInviteButton, relativeLayout, rightSideContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
