/*
 * Gives typed access to the views of the activity_main layout, so callers use fields instead of
 * repeated id lookups. A caller either inflates the layout with inflate, which always finishes in
 * bind, or passes an already inflated tree straight to bind. bind finds each required id under the
 * root and wraps the fab and toolbar subtrees in their own binding classes. If an id is missing,
 * it throws with the resource name of the first one it cannot find. Every field is final and set
 * once, and getRoot returns the same CoordinatorLayout that mainContent refers to.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Only bind can create an instance, because the constructor is private, so every field of a
 * constructed object points to a view that bind actually found.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CoordinatorLayout; getRoot hands it out.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activateBtnImg;

  @NonNull
  public final LinearLayout activateFrame;

  @NonNull
  public final TextView activateTxt;

  @NonNull
  public final LinearLayout cocinaFrame;

  /**
   * Holds a binding object rather than a view, because the fab id roots an included subtree; reach
   * its inner views through this object.
   */
  @NonNull
  public final DlmFabBinding fab;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ImageView homeBtnImg;

  @NonNull
  public final LinearLayout homeFrame;

  @NonNull
  public final TextView homeTxt;

  @NonNull
  public final ImageView laCocinaBtnImg;

  @NonNull
  public final TextView laCocinaTxt;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for it
   * by id.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ImageView moreBtnImg;

  @NonNull
  public final LinearLayout moreFrame;

  @NonNull
  public final ImageView msgBubble;

  @NonNull
  public final TextView msgCount;

  @NonNull
  public final ConstraintLayout msgCountLayout;

  @NonNull
  public final ConstraintLayout myComadresFrame;

  @NonNull
  public final ImageView myProfileBtnImg;

  @NonNull
  public final TextView myProfileTxt;

  @NonNull
  public final TextView profileTxt;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * Wraps the included toolbar subtree, resolved through ToolbarMainBinding.bind in the same way
   * as fab.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Stores the references without checking them; bind calls this only after every lookup has
   * succeeded.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activateBtnImg, @NonNull LinearLayout activateFrame,
      @NonNull TextView activateTxt, @NonNull LinearLayout cocinaFrame, @NonNull DlmFabBinding fab,
      @NonNull FrameLayout fragContainer, @NonNull ImageView homeBtnImg,
      @NonNull LinearLayout homeFrame, @NonNull TextView homeTxt,
      @NonNull ImageView laCocinaBtnImg, @NonNull TextView laCocinaTxt,
      @NonNull CoordinatorLayout mainContent, @NonNull ImageView moreBtnImg,
      @NonNull LinearLayout moreFrame, @NonNull ImageView msgBubble, @NonNull TextView msgCount,
      @NonNull ConstraintLayout msgCountLayout, @NonNull ConstraintLayout myComadresFrame,
      @NonNull ImageView myProfileBtnImg, @NonNull TextView myProfileTxt,
      @NonNull TextView profileTxt, @NonNull LinearLayout tabBar,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.activateBtnImg = activateBtnImg;
    this.activateFrame = activateFrame;
    this.activateTxt = activateTxt;
    this.cocinaFrame = cocinaFrame;
    this.fab = fab;
    this.fragContainer = fragContainer;
    this.homeBtnImg = homeBtnImg;
    this.homeFrame = homeFrame;
    this.homeTxt = homeTxt;
    this.laCocinaBtnImg = laCocinaBtnImg;
    this.laCocinaTxt = laCocinaTxt;
    this.mainContent = mainContent;
    this.moreBtnImg = moreBtnImg;
    this.moreFrame = moreFrame;
    this.msgBubble = msgBubble;
    this.msgCount = msgCount;
    this.msgCountLayout = msgCountLayout;
    this.myComadresFrame = myComadresFrame;
    this.myProfileBtnImg = myProfileBtnImg;
    this.myProfileTxt = myProfileTxt;
    this.profileTxt = profileTxt;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater can still use parent to build layout params for the
    // root. It returns the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the newly inflated tree, whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Expects a tree inflated from activity_main whose root is a CoordinatorLayout. A root of
   * another type fails with ClassCastException at the mainContent cast, after the lookups before
   * it have already run.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. A full success returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.activate_btn_img;
      // findViewById checks rootView and then its descendants depth-first, returning the first
      // match, so a repeated id resolves to its earliest occurrence.
      ImageView activateBtnImg = rootView.findViewById(id);
      if (activateBtnImg == null) {
        break missingId;
      }

      id = R.id.activate_frame;
      LinearLayout activateFrame = rootView.findViewById(id);
      if (activateFrame == null) {
        break missingId;
      }

      id = R.id.activate_txt;
      TextView activateTxt = rootView.findViewById(id);
      if (activateTxt == null) {
        break missingId;
      }

      id = R.id.cocina_frame;
      LinearLayout cocinaFrame = rootView.findViewById(id);
      if (cocinaFrame == null) {
        break missingId;
      }

      id = R.id.fab;
      // Kept as a plain View because it is the root of an included layout whose typed views come
      // from DlmFabBinding.
      View fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from DlmFabBinding.bind leaves this
      // method unchanged.
      DlmFabBinding binding_fab = DlmFabBinding.bind(fab);

      id = R.id.frag_container;
      FrameLayout fragContainer = rootView.findViewById(id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.home_btn_img;
      ImageView homeBtnImg = rootView.findViewById(id);
      if (homeBtnImg == null) {
        break missingId;
      }

      id = R.id.home_frame;
      LinearLayout homeFrame = rootView.findViewById(id);
      if (homeFrame == null) {
        break missingId;
      }

      id = R.id.home_txt;
      TextView homeTxt = rootView.findViewById(id);
      if (homeTxt == null) {
        break missingId;
      }

      id = R.id.la_cocina_btn_img;
      ImageView laCocinaBtnImg = rootView.findViewById(id);
      if (laCocinaBtnImg == null) {
        break missingId;
      }

      id = R.id.la_cocina_txt;
      TextView laCocinaTxt = rootView.findViewById(id);
      if (laCocinaTxt == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the previous value, la_cocina_txt, until the next
      // assignment.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.more_btn_img;
      ImageView moreBtnImg = rootView.findViewById(id);
      if (moreBtnImg == null) {
        break missingId;
      }

      id = R.id.more_frame;
      LinearLayout moreFrame = rootView.findViewById(id);
      if (moreFrame == null) {
        break missingId;
      }

      id = R.id.msg_bubble;
      ImageView msgBubble = rootView.findViewById(id);
      if (msgBubble == null) {
        break missingId;
      }

      id = R.id.msg_count;
      TextView msgCount = rootView.findViewById(id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.msg_count_layout;
      ConstraintLayout msgCountLayout = rootView.findViewById(id);
      if (msgCountLayout == null) {
        break missingId;
      }

      id = R.id.my_comadres_frame;
      ConstraintLayout myComadresFrame = rootView.findViewById(id);
      if (myComadresFrame == null) {
        break missingId;
      }

      id = R.id.my_profile_btn_img;
      ImageView myProfileBtnImg = rootView.findViewById(id);
      if (myProfileBtnImg == null) {
        break missingId;
      }

      id = R.id.my_profile_txt;
      TextView myProfileTxt = rootView.findViewById(id);
      if (myProfileTxt == null) {
        break missingId;
      }

      id = R.id.profile_txt;
      TextView profileTxt = rootView.findViewById(id);
      if (profileTxt == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Like the fab, the toolbar subtree is handed to its own binding class, and any exception
      // from it propagates as is.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // The root is cast again for the rootView field; the earlier cast has already proven it is a
      // CoordinatorLayout, so this one cannot fail.
      return new ActivityMainBinding((CoordinatorLayout) rootView, activateBtnImg, activateFrame,
          activateTxt, cocinaFrame, binding_fab, fragContainer, homeBtnImg, homeFrame, homeTxt,
          laCocinaBtnImg, laCocinaTxt, mainContent, moreBtnImg, moreFrame, msgBubble, msgCount,
          msgCountLayout, myComadresFrame, myProfileBtnImg, myProfileTxt, profileTxt, tabBar,
          binding_toolbar);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name
    // for the message, and throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every lookup up to msg_bubble succeeds and msg_count is absent, the message
    // names msg_count and no later id is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
