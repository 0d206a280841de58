/*
 * Wraps the view tree of the messages_list_item layout so callers reach its nine child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the tree
 * and hands it to bind. bind can also be called on a tree inflated elsewhere. It finds each child
 * by id, stops at the first one absent and throws with that id's resource name. The root and
 * messageListItemView are one and the same ConstraintLayout, since bind reuses the root rather
 * than searching for it.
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

public final class MessagesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView comadreInviteName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final TextView messageDateText;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout messageListItemView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView newMessageIndicator;

  @NonNull
  public final RoundedImageView profileImage;

  /**
   * Private, so instances come only from bind, which has already checked every child for null
   * before calling it.
   */
  private MessagesListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView comadreInviteName, @NonNull Guideline guideline,
      @NonNull Guideline horizontalGuideline, @NonNull TextView messageDateText,
      @NonNull ConstraintLayout messageListItemView, @NonNull TextView messageText,
      @NonNull ImageView newMessageIndicator, @NonNull RoundedImageView profileImage) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.comadreInviteName = comadreInviteName;
    this.guideline = guideline;
    this.horizontalGuideline = horizontalGuideline;
    this.messageDateText = messageDateText;
    this.messageListItemView = messageListItemView;
    this.messageText = messageText;
    this.newMessageIndicator = newMessageIndicator;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters; the
    // root is added by hand afterwards. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.messages_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed. For
    // example, if chevron exists but comadre_invite_name does not, the error names
    // comadre_invite_name and the later views are never searched.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.comadre_invite_name;
      TextView comadreInviteName = rootView.findViewById(id);
      if (comadreInviteName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.message_date_text;
      TextView messageDateText = rootView.findViewById(id);
      if (messageDateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout, before any of the remaining lookups run.
      ConstraintLayout messageListItemView = (ConstraintLayout) rootView;

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.new_message_indicator;
      ImageView newMessageIndicator = rootView.findViewById(id);
      if (newMessageIndicator == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      return new MessagesListItemBinding((ConstraintLayout) rootView, chevron, comadreInviteName,
          guideline, horizontalGuideline, messageDateText, messageListItemView, messageText,
          newMessageIndicator, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
