/*
 * Binds the chat_other_item layout, whose ConstraintLayout root holds a message container and
 * three images. It also holds three text views: the message text, textChatUserOther and
 * userInitials. Both inflate overloads create the layout and end in bind. bind checks the seven
 * children in a fixed order and throws on the first missing one. A returned instance therefore has
 * every view reference set, and its fields can be read without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ChatOtherItemBinding implements ViewBinding {
  /**
   * getRoot exposes this root with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardChatMessageOther;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView chatOtherTailImg;

  @NonNull
  public final ImageView imageChatProfileOther;

  @NonNull
  public final TextView textChatMessageOther;

  @NonNull
  public final TextView textChatUserOther;

  @NonNull
  public final TextView userInitials;

  /**
   * Private. bind calls it only after all seven lookups have returned non-null views.
   */
  private ChatOtherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardChatMessageOther, @NonNull ImageView chatImage,
      @NonNull ImageView chatOtherTailImg, @NonNull ImageView imageChatProfileOther,
      @NonNull TextView textChatMessageOther, @NonNull TextView textChatUserOther,
      @NonNull TextView userInitials) {
    this.rootView = rootView;
    this.cardChatMessageOther = cardChatMessageOther;
    this.chatImage = chatImage;
    this.chatOtherTailImg = chatOtherTailImg;
    this.imageChatProfileOther = imageChatProfileOther;
    this.textChatMessageOther = textChatMessageOther;
    this.textChatUserOther = textChatUserOther;
    this.userInitials = userInitials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this method does it with addView when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.chat_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOtherItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // There are seven lookups in this order. A layout lacking both image_chat_profile_other and
    // user_initials fails at image_chat_profile_other, the fourth lookup, and the later ones are
    // skipped.
    missingId: {
      id = R.id.card_chat_message_other;
      LinearLayout cardChatMessageOther = rootView.findViewById(id);
      if (cardChatMessageOther == null) {
        break missingId;
      }

      // chat_image is also looked up by the chat_me_item binding. findViewById searches only under
      // this root, so the two bindings do not pick up each other's views.
      id = R.id.chat_image;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.chat_other_tail_img;
      ImageView chatOtherTailImg = rootView.findViewById(id);
      if (chatOtherTailImg == null) {
        break missingId;
      }

      id = R.id.image_chat_profile_other;
      ImageView imageChatProfileOther = rootView.findViewById(id);
      if (imageChatProfileOther == null) {
        break missingId;
      }

      id = R.id.text_chat_message_other;
      TextView textChatMessageOther = rootView.findViewById(id);
      if (textChatMessageOther == null) {
        break missingId;
      }

      id = R.id.text_chat_user_other;
      TextView textChatUserOther = rootView.findViewById(id);
      if (textChatUserOther == null) {
        break missingId;
      }

      id = R.id.user_initials;
      TextView userInitials = rootView.findViewById(id);
      if (userInitials == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatOtherItemBinding((ConstraintLayout) rootView, cardChatMessageOther, chatImage,
          chatOtherTailImg, imageChatProfileOther, textChatMessageOther, textChatUserOther,
          userInitials);
    }
    // Only reached through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
