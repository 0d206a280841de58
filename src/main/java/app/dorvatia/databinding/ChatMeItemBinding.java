/*
 * Gives typed access to the four views of the chat_me_item layout under a ConstraintLayout root: a
 * message container, a chat image, a tail image and the message text. Inflation goes through the
 * two inflate overloads into bind. bind may also be used directly on a root that was inflated
 * elsewhere.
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

public final class ChatMeItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardChatMessageMe;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ImageView chatMeTailImg;

  @NonNull
  public final TextView textChatMessageMe;

  /**
   * Reachable only from bind, so all four child references are present.
   */
  private ChatMeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardChatMessageMe, @NonNull ImageView chatImage,
      @NonNull ImageView chatMeTailImg, @NonNull TextView textChatMessageMe) {
    this.rootView = rootView;
    this.cardChatMessageMe = cardChatMessageMe;
    this.chatImage = chatImage;
    this.chatMeTailImg = chatMeTailImg;
    this.textChatMessageMe = textChatMessageMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached. The optional attach below calls addView on parent, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMeItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Example: if chat_image exists but chat_me_tail_img does not, the block exits after the third
    // lookup with id set to R.id.chat_me_tail_img, and text_chat_message_me is never searched.
    missingId: {
      id = R.id.card_chat_message_me;
      LinearLayout cardChatMessageMe = rootView.findViewById(id);
      if (cardChatMessageMe == null) {
        break missingId;
      }

      id = R.id.chat_image;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.chat_me_tail_img;
      ImageView chatMeTailImg = rootView.findViewById(id);
      if (chatMeTailImg == null) {
        break missingId;
      }

      id = R.id.text_chat_message_me;
      TextView textChatMessageMe = rootView.findViewById(id);
      if (textChatMessageMe == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ChatMeItemBinding((ConstraintLayout) rootView, cardChatMessageMe, chatImage,
          chatMeTailImg, textChatMessageMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
