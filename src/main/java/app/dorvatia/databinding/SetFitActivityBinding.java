/*
 * Binds the set_fit_activity layout: a CoordinatorLayout root that holds six activity choices
 * (bicycling, dancing, hiking, swimming, walking, yoga), each with a frame, a text and an icon,
 * plus a search input, a search button, a full frame and an included toolbar. bind looks up every
 * child by id in a fixed order and throws naming the first one that is absent. The toolbar view is
 * not stored itself; it is handed to ToolbarFitActivityBinding.bind, and the nested binding is
 * kept in the toolbar field. The root itself is exposed twice, through getRoot and through
 * mainContent.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class SetFitActivityBinding implements ViewBinding {
  /**
   * This is the same object as mainContent, since bind takes both from rootView, so code may use
   * either one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bicyclingFrame;

  @NonNull
  public final TextView bicyclingText;

  @NonNull
  public final LinearLayout dancingFrame;

  @NonNull
  public final TextView dancingText;

  @NonNull
  public final LinearLayout fullFrame;

  @NonNull
  public final LinearLayout hikingFrame;

  @NonNull
  public final TextView hikingText;

  @NonNull
  public final ImageView iconBicycling;

  @NonNull
  public final ImageView iconDancing;

  @NonNull
  public final ImageView iconHiking;

  @NonNull
  public final ImageView iconSwimming;

  @NonNull
  public final ImageView iconWalking;

  @NonNull
  public final ImageView iconYoga;

  /**
   * This field is not looked up by id: bind assigns the root view itself here, so mainContent and
   * getRoot() are the same object in every instance.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final EditText messageSearchInput;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout swimmingFrame;

  @NonNull
  public final TextView swimmingText;

  /**
   * This is a nested binding built from the view found under R.id.toolbar rather than that view
   * itself; what it exposes is defined by ToolbarFitActivityBinding.
   */
  @NonNull
  public final ToolbarFitActivityBinding toolbar;

  @NonNull
  public final LinearLayout walkingFrame;

  @NonNull
  public final TextView walkingText;

  @NonNull
  public final LinearLayout yogaFrame;

  @NonNull
  public final TextView yogaText;

  private SetFitActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bicyclingFrame, @NonNull TextView bicyclingText,
      @NonNull LinearLayout dancingFrame, @NonNull TextView dancingText,
      @NonNull LinearLayout fullFrame, @NonNull LinearLayout hikingFrame,
      @NonNull TextView hikingText, @NonNull ImageView iconBicycling,
      @NonNull ImageView iconDancing, @NonNull ImageView iconHiking, @NonNull ImageView iconSwimming,
      @NonNull ImageView iconWalking, @NonNull ImageView iconYoga,
      @NonNull CoordinatorLayout mainContent, @NonNull EditText messageSearchInput,
      @NonNull Button searchBtn, @NonNull LinearLayout swimmingFrame,
      @NonNull TextView swimmingText, @NonNull ToolbarFitActivityBinding toolbar,
      @NonNull LinearLayout walkingFrame, @NonNull TextView walkingText,
      @NonNull LinearLayout yogaFrame, @NonNull TextView yogaText) {
    this.rootView = rootView;
    this.bicyclingFrame = bicyclingFrame;
    this.bicyclingText = bicyclingText;
    this.dancingFrame = dancingFrame;
    this.dancingText = dancingText;
    this.fullFrame = fullFrame;
    this.hikingFrame = hikingFrame;
    this.hikingText = hikingText;
    this.iconBicycling = iconBicycling;
    this.iconDancing = iconDancing;
    this.iconHiking = iconHiking;
    this.iconSwimming = iconSwimming;
    this.iconWalking = iconWalking;
    this.iconYoga = iconYoga;
    this.mainContent = mainContent;
    this.messageSearchInput = messageSearchInput;
    this.searchBtn = searchBtn;
    this.swimmingFrame = swimmingFrame;
    this.swimmingText = swimmingText;
    this.toolbar = toolbar;
    this.walkingFrame = walkingFrame;
    this.walkingText = walkingText;
    this.yogaFrame = yogaFrame;
    this.yogaText = yogaText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetFitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetFitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the layout's own root, with layout
    // parameters derived from the parent. If attachToParent is true and the parent is null,
    // addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.set_fit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFitActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // first missing view.
    int id;
    missingId: {
      // The fixed order of the lookups decides which view is reported when several are missing: if
      // both bicyclingFrame and yogaText are absent, only bicyclingFrame is named.
      id = R.id.bicyclingFrame;
      LinearLayout bicyclingFrame = rootView.findViewById(id);
      if (bicyclingFrame == null) {
        break missingId;
      }

      id = R.id.bicyclingText;
      TextView bicyclingText = rootView.findViewById(id);
      if (bicyclingText == null) {
        break missingId;
      }

      id = R.id.dancingFrame;
      LinearLayout dancingFrame = rootView.findViewById(id);
      if (dancingFrame == null) {
        break missingId;
      }

      id = R.id.dancingText;
      TextView dancingText = rootView.findViewById(id);
      if (dancingText == null) {
        break missingId;
      }

      id = R.id.full_frame;
      LinearLayout fullFrame = rootView.findViewById(id);
      if (fullFrame == null) {
        break missingId;
      }

      id = R.id.hikingFrame;
      LinearLayout hikingFrame = rootView.findViewById(id);
      if (hikingFrame == null) {
        break missingId;
      }

      id = R.id.hikingText;
      TextView hikingText = rootView.findViewById(id);
      if (hikingText == null) {
        break missingId;
      }

      id = R.id.icon_bicycling;
      ImageView iconBicycling = rootView.findViewById(id);
      if (iconBicycling == null) {
        break missingId;
      }

      id = R.id.icon_dancing;
      ImageView iconDancing = rootView.findViewById(id);
      if (iconDancing == null) {
        break missingId;
      }

      id = R.id.icon_hiking;
      ImageView iconHiking = rootView.findViewById(id);
      if (iconHiking == null) {
        break missingId;
      }

      id = R.id.icon_swimming;
      ImageView iconSwimming = rootView.findViewById(id);
      if (iconSwimming == null) {
        break missingId;
      }

      id = R.id.icon_walking;
      ImageView iconWalking = rootView.findViewById(id);
      if (iconWalking == null) {
        break missingId;
      }

      id = R.id.icon_yoga;
      ImageView iconYoga = rootView.findViewById(id);
      if (iconYoga == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException before message_search_input and the later ids
      // are checked, and no missing-view error for them can appear.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.message_search_input;
      EditText messageSearchInput = rootView.findViewById(id);
      if (messageSearchInput == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.swimmingFrame;
      LinearLayout swimmingFrame = rootView.findViewById(id);
      if (swimmingFrame == null) {
        break missingId;
      }

      id = R.id.swimmingText;
      TextView swimmingText = rootView.findViewById(id);
      if (swimmingText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is only passed on; if it is null,
      // toolbar is reported as missing like any other child.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before walkingFrame, walkingText, yogaFrame and yogaText are
      // checked, so any exception that ToolbarFitActivityBinding.bind throws takes precedence over
      // a missing view later in the list.
      ToolbarFitActivityBinding binding_toolbar = ToolbarFitActivityBinding.bind(toolbar);

      id = R.id.walkingFrame;
      LinearLayout walkingFrame = rootView.findViewById(id);
      if (walkingFrame == null) {
        break missingId;
      }

      id = R.id.walkingText;
      TextView walkingText = rootView.findViewById(id);
      if (walkingText == null) {
        break missingId;
      }

      id = R.id.yogaFrame;
      LinearLayout yogaFrame = rootView.findViewById(id);
      if (yogaFrame == null) {
        break missingId;
      }

      id = R.id.yogaText;
      TextView yogaText = rootView.findViewById(id);
      if (yogaText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; this cast cannot fail, because the
      // same cast already succeeded for mainContent.
      return new SetFitActivityBinding((CoordinatorLayout) rootView, bicyclingFrame, bicyclingText,
          dancingFrame, dancingText, fullFrame, hikingFrame, hikingText, iconBicycling, iconDancing,
          iconHiking, iconSwimming, iconWalking, iconYoga, mainContent, messageSearchInput,
          searchBtn, swimmingFrame, swimmingText, binding_toolbar, walkingFrame, walkingText,
          yogaFrame, yogaText);
    }
    // Example: if every view up to searchBtn exists but swimmingFrame does not, id is
    // R.id.swimmingFrame at the break. The toolbar has not yet been bound, and the message carries
    // swimmingFrame's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
