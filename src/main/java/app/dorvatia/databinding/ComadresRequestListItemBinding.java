/*
 * Keeps typed references to the five child views of the comadres_request_list_item layout: two
 * RoundedImageViews, a TextView, a Guideline and an ImageView, under a ConstraintLayout root.
 * inflate creates the tree from the layout resource and hands the root to bind. bind resolves
 * every child by id before calling the private constructor, and it fails fast on the first one it
 * cannot find.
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

public final class ComadresRequestListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView addComadre;

  @NonNull
  public final TextView comadreInviteName;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView moreInfoChevron;

  @NonNull
  public final RoundedImageView profileImage;

  private ComadresRequestListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView addComadre, @NonNull TextView comadreInviteName,
      @NonNull Guideline guideline2, @NonNull ImageView moreInfoChevron,
      @NonNull RoundedImageView profileImage) {
    this.rootView = rootView;
    this.addComadre = addComadre;
    this.comadreInviteName = comadreInviteName;
    this.guideline2 = guideline2;
    this.moreInfoChevron = moreInfoChevron;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComadresRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComadresRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, and attaching is done by addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.comadres_request_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComadresRequestListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Ids are used exactly as they appear in R.id, with addComadre and profileImage in camel
      // case and the rest in snake case. Renaming an id in the layout must be matched here.
      id = R.id.addComadre;
      RoundedImageView addComadre = rootView.findViewById(id);
      if (addComadre == null) {
        break missingId;
      }

      id = R.id.comadre_invite_name;
      TextView comadreInviteName = rootView.findViewById(id);
      if (comadreInviteName == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.more_info_chevron;
      ImageView moreInfoChevron = rootView.findViewById(id);
      if (moreInfoChevron == null) {
        break missingId;
      }

      id = R.id.profileImage;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ComadresRequestListItemBinding((ConstraintLayout) rootView, addComadre,
          comadreInviteName, guideline2, moreInfoChevron, profileImage);
    }
    // id holds the id of the lookup that returned null when control arrives here after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
