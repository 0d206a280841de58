/*
 * Gives typed access to the eight views of the main_fragment layout: six buttons and two
 * LinearLayout containers under a RelativeLayout root. inflate builds the view tree and hands its
 * root to bind. bind resolves each view by ID in field order and either returns a complete binding
 * or throws a NullPointerException with the resource name of the first missing ID. No listeners or
 * state are set here; callers wire behaviour through the public fields.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activateBtn;

  @NonNull
  public final Button esoBtn;

  @NonNull
  public final Button laCocinaBtn;

  /**
   * Declared as a Button like the others, so the view with ID la_cocina_btn_img must itself be a
   * Button or a subclass of it. Because findViewById is generic, a view of another type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button laCocinaBtnImg;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final Button myProfileBtn;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * Private, so that bind, which checks every view first, is the only way to get an instance.
   */
  private MainFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button activateBtn,
      @NonNull Button esoBtn, @NonNull Button laCocinaBtn, @NonNull Button laCocinaBtnImg,
      @NonNull LinearLayout menuContainer, @NonNull Button moreBtn, @NonNull Button myProfileBtn,
      @NonNull LinearLayout tabBar) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.esoBtn = esoBtn;
    this.laCocinaBtn = laCocinaBtn;
    this.laCocinaBtnImg = laCocinaBtnImg;
    this.menuContainer = menuContainer;
    this.moreBtn = moreBtn;
    this.myProfileBtn = myProfileBtn;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    // Adding the view after inflation, rather than letting the inflater attach it, keeps the
    // return value as the inflated root, which bind needs. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, a layout lacking eso_btn leaves id at
      // R.id.eso_btn, skips the remaining six checks, and reports eso_btn.
      id = R.id.activate_btn;
      Button activateBtn = rootView.findViewById(id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.eso_btn;
      Button esoBtn = rootView.findViewById(id);
      if (esoBtn == null) {
        break missingId;
      }

      id = R.id.la_cocina_btn;
      Button laCocinaBtn = rootView.findViewById(id);
      if (laCocinaBtn == null) {
        break missingId;
      }

      id = R.id.la_cocina_btn_img;
      Button laCocinaBtnImg = rootView.findViewById(id);
      if (laCocinaBtnImg == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.more_btn;
      Button moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.my_profile_btn;
      Button myProfileBtn = rootView.findViewById(id);
      if (myProfileBtn == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when every child view was found.
      return new MainFragmentBinding((RelativeLayout) rootView, activateBtn, esoBtn, laCocinaBtn,
          laCocinaBtnImg, menuContainer, moreBtn, myProfileBtn, tabBar);
    }
    // Reached only by a break; the numeric id is translated to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
