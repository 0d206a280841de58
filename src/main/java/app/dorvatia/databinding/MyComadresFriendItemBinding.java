/*
 * Binds the my_comadres_friend_item layout, a RelativeLayout holding a name TextView and a
 * RoundedImageView from app.dorvatia.ui.widgets. bind checks comadre_invite_name, then
 * profile_image, and throws with the resource name of the first one absent. A returned binding
 * therefore holds no null field.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public final class MyComadresFriendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comadreInviteName;

  /**
   * Declared as RoundedImageView, so a plain ImageView carrying this id fails the implicit cast of
   * findViewById with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundedImageView profileImage;

  private MyComadresFriendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView comadreInviteName, @NonNull RoundedImageView profileImage) {
    this.rootView = rootView;
    this.comadreInviteName = comadreInviteName;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyComadresFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyComadresFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters, and addView runs
    // afterwards only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.my_comadres_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyComadresFriendItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.comadre_invite_name;
      TextView comadreInviteName = rootView.findViewById(id);
      if (comadreInviteName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast root is checked last, so a root of another type is only reported once both child
      // lookups have succeeded.
      return new MyComadresFriendItemBinding((RelativeLayout) rootView, comadreInviteName,
          profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
