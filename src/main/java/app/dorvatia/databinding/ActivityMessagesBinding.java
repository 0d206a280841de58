/*
 * Gives typed access to the views of the activity_messages layout. inflate builds the tree and
 * always finishes in bind, which finds each required id in order, wraps the toolbar subtree in
 * ToolbarMessagingBinding, and throws naming the first id it cannot find. The root must be a
 * ConstraintLayout.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Only bind can create an instance, because the constructor is private, so each field refers to a
 * view that was found.
 */
public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMessageSend;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView messagesRecyclerview;

  /**
   * Holds a binding for the included toolbar subtree rather than a view.
   */
  @NonNull
  public final ToolbarMessagingBinding toolbar;

  @NonNull
  public final FrameLayout userProfileFragment;

  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMessageSend, @NonNull EditText editMessage,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView messagesRecyclerview,
      @NonNull ToolbarMessagingBinding toolbar, @NonNull FrameLayout userProfileFragment) {
    this.rootView = rootView;
    this.buttonMessageSend = buttonMessageSend;
    this.editMessage = editMessage;
    this.loadingProgress = loadingProgress;
    this.messagesRecyclerview = messagesRecyclerview;
    this.toolbar = toolbar;
    this.userProfileFragment = userProfileFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the inflater returns the layout's own root, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw below, leaving id set to the failing id; a full success
    // returns from inside the block.
    missingId: {
      id = R.id.button_message_send;
      ImageButton buttonMessageSend = rootView.findViewById(id);
      if (buttonMessageSend == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = rootView.findViewById(id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.messages_recyclerview;
      RecyclerView messagesRecyclerview = rootView.findViewById(id);
      if (messagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarMessagingBinding.bind propagates unchanged;
      // user_profile_fragment is looked up only after it returns.
      ToolbarMessagingBinding binding_toolbar = ToolbarMessagingBinding.bind(toolbar);

      id = R.id.user_profile_fragment;
      FrameLayout userProfileFragment = rootView.findViewById(id);
      if (userProfileFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout, even when every id was found.
      return new ActivityMessagesBinding((ConstraintLayout) rootView, buttonMessageSend, editMessage,
          loadingProgress, messagesRecyclerview, binding_toolbar, userProfileFragment);
    }
    // getResourceName turns the failed integer id into its resource name for the message, and
    // itself throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
