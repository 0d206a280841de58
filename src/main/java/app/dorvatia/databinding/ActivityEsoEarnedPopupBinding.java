/*
 * Gives typed access to the views of the activity_eso_earned_popup layout. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id; the resulting object keeps
 * those references for the caller. The root is exposed both through getRoot and as the
 * activityEsoEarnedPopup field. The constructor is private and only bind calls it, so each
 * looked-up field is non-null once an instance exists. A layout lacking any listed id fails inside
 * bind with that id's resource name.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityEsoEarnedPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout activityEsoEarnedPopup;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button viewBtn;

  private ActivityEsoEarnedPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEsoEarnedPopup, @NonNull ImageButton closeBtn,
      @NonNull TextView desc, @NonNull ImageView imageView, @NonNull RelativeLayout relLayout,
      @NonNull Button shareBtn, @NonNull TextView title, @NonNull Button viewBtn) {
    this.rootView = rootView;
    this.activityEsoEarnedPopup = activityEsoEarnedPopup;
    this.closeBtn = closeBtn;
    this.desc = desc;
    this.imageView = imageView;
    this.relLayout = relLayout;
    this.shareBtn = shareBtn;
    this.title = title;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsoEarnedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsoEarnedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params and
    // bind gets the layout's own root rather than parent; attaching happens separately below. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_eso_earned_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsoEarnedPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view, checked in the order close_btn, desc, image_view and onward. The cast of the root
    // comes before any lookup and throws ClassCastException if the root is not a RelativeLayout.
    missingId: {
      RelativeLayout activityEsoEarnedPopup = (RelativeLayout) rootView;

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      RelativeLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_btn;
      Button viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      return new ActivityEsoEarnedPopupBinding((RelativeLayout) rootView,
          activityEsoEarnedPopup, closeBtn, desc, imageView, relLayout, shareBtn, title, viewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
