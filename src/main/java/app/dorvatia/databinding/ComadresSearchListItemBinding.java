/*
 * Wraps the comadres_search_list_item layout, exposing its EditText and ImageButton. Its
 * ConstraintLayout root is available through getRoot. inflate builds the tree and passes it to
 * bind. bind finds both children by id, then constructs the binding, or throws a
 * NullPointerException that names the first id not found.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ComadresSearchListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; both public fields are looked up under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText comadresSearchInput;

  @NonNull
  public final ImageButton inviteComadresBtn;

  private ComadresSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText comadresSearchInput, @NonNull ImageButton inviteComadresBtn) {
    this.rootView = rootView;
    this.comadresSearchInput = comadresSearchInput;
    this.inviteComadresBtn = inviteComadresBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComadresSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComadresSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here, because attachToRoot is false.
    // Attaching happens in the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comadres_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComadresSearchListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The input is checked before the button, so if both are missing the message names
      // comadres_search_input.
      id = R.id.comadres_search_input;
      EditText comadresSearchInput = rootView.findViewById(id);
      if (comadresSearchInput == null) {
        break missingId;
      }

      id = R.id.invite_comadres_btn;
      ImageButton inviteComadresBtn = rootView.findViewById(id);
      if (inviteComadresBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ComadresSearchListItemBinding((ConstraintLayout) rootView, comadresSearchInput,
          inviteComadresBtn);
    }
    // id is the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
