/*
 * Binds the activity_friend_eso_list layout, rooted in a CoordinatorLayout, to typed fields. These
 * are a RelativeLayout container, a banner image, three text views, a RecyclerView, a second
 * image, the root itself and a nested toolbar binding. inflate inflates the layout without
 * attaching, optionally adds it to the parent, then runs bind. bind looks up each required child
 * in turn and returns a fully populated binding, or throws naming the first ID it could not find.
 * The toolbar's children are reached through a ToolbarCenteredTitleBinding built from the toolbar
 * view.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityFriendEsoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activityFriendEsoList;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView esoDescriptionTxt;

  @NonNull
  public final TextView esoEarnedTxt;

  @NonNull
  public final TextView esoNumEarnedTxt;

  @NonNull
  public final RecyclerView esoRecyclerView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the root view itself, so mainContent and getRoot return the same object.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * A nested binding rather than a View, so toolbar children are accessed as fields of this
   * object.
   */
  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivityFriendEsoListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activityFriendEsoList, @NonNull ImageView bannerImg,
      @NonNull TextView esoDescriptionTxt, @NonNull TextView esoEarnedTxt,
      @NonNull TextView esoNumEarnedTxt, @NonNull RecyclerView esoRecyclerView,
      @NonNull ImageView imageView, @NonNull CoordinatorLayout mainContent,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.activityFriendEsoList = activityFriendEsoList;
    this.bannerImg = bannerImg;
    this.esoDescriptionTxt = esoDescriptionTxt;
    this.esoEarnedTxt = esoEarnedTxt;
    this.esoNumEarnedTxt = esoNumEarnedTxt;
    this.esoRecyclerView = esoRecyclerView;
    this.imageView = imageView;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendEsoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendEsoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's root view, which bind casts to
    // CoordinatorLayout; attaching is done by hand so the same root reaches bind.
    View root = inflater.inflate(R.layout.activity_friend_eso_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendEsoListBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently tried, which is what the error path reports after a
    // break.
    int id;
    missingId: {
      // Checks run top to bottom in this order, so if banner_img and imageView are both absent the
      // exception names banner_img.
      id = R.id.activity_friend_eso_list;
      RelativeLayout activityFriendEsoList = rootView.findViewById(id);
      if (activityFriendEsoList == null) {
        break missingId;
      }

      id = R.id.banner_img;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.eso_description_txt;
      TextView esoDescriptionTxt = rootView.findViewById(id);
      if (esoDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.eso_earned_txt;
      TextView esoEarnedTxt = rootView.findViewById(id);
      if (esoEarnedTxt == null) {
        break missingId;
      }

      id = R.id.eso_num_earned_txt;
      TextView esoNumEarnedTxt = rootView.findViewById(id);
      if (esoNumEarnedTxt == null) {
        break missingId;
      }

      id = R.id.esoRecyclerView;
      RecyclerView esoRecyclerView = rootView.findViewById(id);
      if (esoRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-ID error; the
      // toolbar is still checked after it.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached once the toolbar view exists; its own binding is built from that view.
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      // Every local passed here has survived a null check, which is what backs the @NonNull
      // fields.
      return new ActivityFriendEsoListBinding((CoordinatorLayout) rootView, activityFriendEsoList,
          bannerImg, esoDescriptionTxt, esoEarnedTxt, esoNumEarnedTxt, esoRecyclerView, imageView,
          mainContent, binding_toolbar);
    }
    // Converts the failed integer ID to its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
