/*
 * Gives typed access to the three children of the search_user_result_row layout, whose root is a
 * ConstraintLayout: a RoundedImageView icon, an AppCompat invite icon and an AppCompat text label.
 * Both inflate overloads end in bind, which resolves icon, invite_icon and label in that order and
 * throws on the first one that is absent. Otherwise the views go to the private constructor and
 * stay fixed.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public final class SearchUserResultRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.icon must be the app's RoundedImageView or a subclass of it, or bind fails
   * with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final AppCompatImageView inviteIcon;

  @NonNull
  public final AppCompatTextView label;

  private SearchUserResultRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView icon, @NonNull AppCompatImageView inviteIcon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.inviteIcon = inviteIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added to the parent by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_user_result_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserResultRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invite_icon;
      AppCompatImageView inviteIcon = rootView.findViewById(id);
      if (inviteIcon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point, but if the root is a layout type other
      // than ConstraintLayout, the cast still throws ClassCastException.
      return new SearchUserResultRowBinding((ConstraintLayout) rootView, icon, inviteIcon, label);
    }
    // This is reached only through a break, with id holding the first missing view. For example,
    // if icon was found but invite_icon was not, the message names invite_icon and label is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
