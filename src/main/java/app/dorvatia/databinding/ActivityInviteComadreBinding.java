/*
 * Gives typed access to the thirteen named child views of the activity_invite_comadre layout and
 * to its ConstraintLayout root. Both inflate methods load the layout and then call bind, and bind
 * also serves callers that already hold an inflated tree. bind looks up each view by id in a fixed
 * order. It passes all of them to the private constructor only if every lookup succeeded;
 * otherwise it throws a NullPointerException naming the first id it could not find. The fields are
 * final, so a binding always refers to the views of one tree.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityInviteComadreBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMessageSend;

  @NonNull
  public final EditText editInviteMessage;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final Toolbar navigationBar;

  @NonNull
  public final AppCompatTextView navigationLeftButton;

  @NonNull
  public final AppCompatTextView navigationTitle;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final RecyclerView selectedUserList;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView toLabel;

  /**
   * Private so that instances come only from bind after all lookups passed; it stores each
   * argument as is.
   */
  private ActivityInviteComadreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonMessageSend, @NonNull EditText editInviteMessage,
      @NonNull EditText inputBox, @NonNull View inputDivider, @NonNull Toolbar navigationBar,
      @NonNull AppCompatTextView navigationLeftButton, @NonNull AppCompatTextView navigationTitle,
      @NonNull RecyclerView searchResults, @NonNull RecyclerView selectedUserList,
      @NonNull View shareDivider, @NonNull ImageView shareImage,
      @NonNull ConstraintLayout shareLayout, @NonNull AppCompatTextView toLabel) {
    this.rootView = rootView;
    this.buttonMessageSend = buttonMessageSend;
    this.editInviteMessage = editInviteMessage;
    this.inputBox = inputBox;
    this.inputDivider = inputDivider;
    this.navigationBar = navigationBar;
    this.navigationLeftButton = navigationLeftButton;
    this.navigationTitle = navigationTitle;
    this.searchResults = searchResults;
    this.selectedUserList = selectedUserList;
    this.shareDivider = shareDivider;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.toLabel = toLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteComadreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteComadreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because inflate would otherwise return the parent rather
    // than the layout's own root, which bind needs; the parent is used only to build layout
    // parameters. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_comadre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteComadreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Views are checked one at a time in this order, so when several are absent only the
      // earliest one is reported.
      id = R.id.button_message_send;
      ImageButton buttonMessageSend = rootView.findViewById(id);
      if (buttonMessageSend == null) {
        break missingId;
      }

      id = R.id.edit_invite_message;
      EditText editInviteMessage = rootView.findViewById(id);
      if (editInviteMessage == null) {
        break missingId;
      }

      id = R.id.inputBox;
      EditText inputBox = rootView.findViewById(id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.inputDivider;
      View inputDivider = rootView.findViewById(id);
      if (inputDivider == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      Toolbar navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigationLeftButton;
      AppCompatTextView navigationLeftButton = rootView.findViewById(id);
      if (navigationLeftButton == null) {
        break missingId;
      }

      id = R.id.navigationTitle;
      AppCompatTextView navigationTitle = rootView.findViewById(id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = rootView.findViewById(id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.selectedUserList;
      RecyclerView selectedUserList = rootView.findViewById(id);
      if (selectedUserList == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = rootView.findViewById(id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.to_label;
      AppCompatTextView toLabel = rootView.findViewById(id);
      if (toLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is cast to
      // ConstraintLayout, so a tree with another root type fails with ClassCastException instead.
      return new ActivityInviteComadreBinding((ConstraintLayout) rootView, buttonMessageSend,
          editInviteMessage, inputBox, inputDivider, navigationBar, navigationLeftButton,
          navigationTitle, searchResults, selectedUserList, shareDivider, shareImage, shareLayout,
          toLabel);
    }
    // id still holds the failing lookup's value; for example, if search_results is absent, the
    // seven earlier lookups succeeded and the message carries the resource name of
    // R.id.search_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
