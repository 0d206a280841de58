/*
 * Binds the messages_search_list_item layout, whose ConstraintLayout root holds one EditText, and
 * exposes that input through a final field. inflate builds the tree and passes it to bind, which
 * throws a NullPointerException naming message_search_input if the input is absent.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MessagesSearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText messageSearchInput;

  private MessagesSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText messageSearchInput) {
    this.rootView = rootView;
    this.messageSearchInput = messageSearchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent afterwards only
    // when asked, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.messages_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesSearchListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.message_search_input;
      EditText messageSearchInput = rootView.findViewById(id);
      if (messageSearchInput == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout.
      return new MessagesSearchListItemBinding((ConstraintLayout) rootView, messageSearchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
