/*
 * Binds a detail screen layout with a CoordinatorLayout root, holding one reference per child view
 * plus the root under two names. inflate creates the tree without attaching it, adds it to parent
 * only when asked, and hands it to bind. bind checks nine ids in a fixed order and throws
 * NullPointerException with the resource name of the first absent one, so a returned binding
 * always has every field set.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityEsoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  
  /**
   * Unlike the root, this LinearLayout is a child found by its own id.
   */
  @NonNull
  public final LinearLayout activityEsoDetail;
  
  @NonNull
  public final RelativeLayout backButtonFrame;
  
  @NonNull
  public final ImageView backImg;
  
  @NonNull
  public final ImageView bannerImg;
  
  @NonNull
  public final TextView esoDetailTxt;
  
  @NonNull
  public final ImageView esoImg;
  
  @NonNull
  public final TextView esoNameTxt;
  
  @NonNull
  public final Button esoShareButton;
  
  @NonNull
  public final TextView headerText;
  
  /**
   * The root itself, cast in bind rather than found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;
  
  /**
   * Private, so only bind can create an instance, and only after all lookups pass.
   */
  private ActivityEsoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityEsoDetail, @NonNull RelativeLayout backButtonFrame,
      @NonNull ImageView backImg, @NonNull ImageView bannerImg, @NonNull TextView esoDetailTxt,
      @NonNull ImageView esoImg, @NonNull TextView esoNameTxt, @NonNull Button esoShareButton,
      @NonNull TextView headerText, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.activityEsoDetail = activityEsoDetail;
    this.backButtonFrame = backButtonFrame;
    this.backImg = backImg;
    this.bannerImg = bannerImg;
    this.esoDetailTxt = esoDetailTxt;
    this.esoImg = esoImg;
    this.esoNameTxt = esoNameTxt;
    this.esoShareButton = esoShareButton;
    this.headerText = headerText;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eso_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsoDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.activity_eso_detail;
      // A view of a different type at this id fails with ClassCastException at this assignment,
      // not with the missing-view error.
      LinearLayout activityEsoDetail = rootView.findViewById(id);
      if (activityEsoDetail == null) {
        break missingId;
      }

      id = R.id.back_button_frame;
      RelativeLayout backButtonFrame = rootView.findViewById(id);
      if (backButtonFrame == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.banner_img;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.eso_detail_txt;
      TextView esoDetailTxt = rootView.findViewById(id);
      if (esoDetailTxt == null) {
        break missingId;
      }

      id = R.id.eso_img;
      ImageView esoImg = rootView.findViewById(id);
      if (esoImg == null) {
        break missingId;
      }

      id = R.id.eso_name_txt;
      TextView esoNameTxt = rootView.findViewById(id);
      if (esoNameTxt == null) {
        break missingId;
      }

      id = R.id.eso_share_button;
      Button esoShareButton = rootView.findViewById(id);
      if (esoShareButton == null) {
        break missingId;
      }

      // header_text is checked last, so if it and an earlier id are both absent, the error names
      // the earlier one.
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // Cast instead of looked up, so the root cannot be reported missing; a root of another type
      // fails with ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityEsoDetailBinding((CoordinatorLayout) rootView, activityEsoDetail,
          backButtonFrame, backImg, bannerImg, esoDetailTxt, esoImg, esoNameTxt, esoShareButton,
          headerText, mainContent);
    }
    // id holds the resource id of the failed lookup. getResourceName turns it into a name, and
    // would itself throw Resources.NotFoundException if the id had no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
