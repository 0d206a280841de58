/*
 * Holds direct references to the six child views of the comadres_list_item layout, whose root is a
 * ConstraintLayout, so callers avoid repeated findViewById calls. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up each child by id and
 * constructs the instance, and it can also wrap a view that was inflated elsewhere. All fields are
 * final and are set once in the private constructor.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public final class ComadresListItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. Its type is ConstraintLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comadreInviteName;

  @NonNull
  public final ImageView comadresMoreInfoButton;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView messageComadresButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RoundedImageView profileImage;

  private ComadresListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comadreInviteName, @NonNull ImageView comadresMoreInfoButton,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView messageComadresButton,
      @NonNull TextView messageText, @NonNull RoundedImageView profileImage) {
    this.rootView = rootView;
    this.comadreInviteName = comadreInviteName;
    this.comadresMoreInfoButton = comadresMoreInfoButton;
    this.horizontalGuideline = horizontalGuideline;
    this.messageComadresButton = messageComadresButton;
    this.messageText = messageText;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComadresListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComadresListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching. Passing attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.comadres_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComadresListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the first one is
      // reported. For example, with both comadre_invite_name and profile_image absent, the message
      // names comadre_invite_name.
      id = R.id.comadre_invite_name;
      TextView comadreInviteName = rootView.findViewById(id);
      if (comadreInviteName == null) {
        break missingId;
      }

      id = R.id.comadres_more_info_button;
      ImageView comadresMoreInfoButton = rootView.findViewById(id);
      if (comadresMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.message_comadres_button;
      ImageView messageComadresButton = rootView.findViewById(id);
      if (messageComadresButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // six children were found.
      return new ComadresListItemBinding((ConstraintLayout) rootView, comadreInviteName,
          comadresMoreInfoButton, horizontalGuideline, messageComadresButton, messageText,
          profileImage);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
