/*
 * Binds the celebration screen: inflate loads R.layout.activity_celebrate and bind looks up eight
 * children of a ConstraintLayout root, among them two headers, two images, a share control with
 * its label, a recipe link and an included toolbar. The toolbar view is wrapped in a
 * ToolbarFitActivityBinding rather than the centered-title holder the other screens here use.
 * Lookups run in a fixed order and stop at the first missing id, which is named in the
 * NullPointerException, so a partly filled holder is never built.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityCelebrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView celebrationHeader;

  @NonNull
  public final ImageView celebrationImage;

  @NonNull
  public final AppCompatTextView celebrationsubHeader;

  @NonNull
  public final ImageView fullScreenCelebrationImage;

  /**
   * The share control is a RelativeLayout container; its text is the separate shareTxt field.
   */
  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final ToolbarFitActivityBinding toolbar;

  @NonNull
  public final TextView viewRecipe;

  private ActivityCelebrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView celebrationHeader, @NonNull ImageView celebrationImage,
      @NonNull AppCompatTextView celebrationsubHeader, @NonNull ImageView fullScreenCelebrationImage,
      @NonNull RelativeLayout shareButton, @NonNull TextView shareTxt,
      @NonNull ToolbarFitActivityBinding toolbar, @NonNull TextView viewRecipe) {
    this.rootView = rootView;
    this.celebrationHeader = celebrationHeader;
    this.celebrationImage = celebrationImage;
    this.celebrationsubHeader = celebrationsubHeader;
    this.fullScreenCelebrationImage = fullScreenCelebrationImage;
    this.shareButton = shareButton;
    this.shareTxt = shareTxt;
    this.toolbar = toolbar;
    this.viewRecipe = viewRecipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCelebrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCelebrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true and then added explicitly, because
    // inflating with attach on would return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_celebrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCelebrateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.celebrationHeader;
      // The cast uses the field's declared type, so a view whose id matches but whose class is not
      // AppCompatTextView throws ClassCastException rather than the missing-view error.
      AppCompatTextView celebrationHeader = (AppCompatTextView) rootView.findViewById(id);
      if (celebrationHeader == null) {
        break missingId;
      }

      id = R.id.celebrationImage;
      ImageView celebrationImage = (ImageView) rootView.findViewById(id);
      if (celebrationImage == null) {
        break missingId;
      }

      id = R.id.celebrationsubHeader;
      AppCompatTextView celebrationsubHeader = (AppCompatTextView) rootView.findViewById(id);
      if (celebrationsubHeader == null) {
        break missingId;
      }

      id = R.id.fullScreenCelebrationImage;
      ImageView fullScreenCelebrationImage = (ImageView) rootView.findViewById(id);
      if (fullScreenCelebrationImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      RelativeLayout shareButton = (RelativeLayout) rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_txt;
      TextView shareTxt = (TextView) rootView.findViewById(id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the viewRecipe lookup; a missing viewRecipe still
      // throws after this nested bind has run.
      ToolbarFitActivityBinding binding_toolbar = ToolbarFitActivityBinding.bind(toolbar);

      id = R.id.viewRecipe;
      TextView viewRecipe = (TextView) rootView.findViewById(id);
      if (viewRecipe == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded; the root must be a ConstraintLayout or
      // this cast fails.
      return new ActivityCelebrateBinding((ConstraintLayout) rootView, celebrationHeader,
          celebrationImage, celebrationsubHeader, fullScreenCelebrationImage, shareButton, shareTxt,
          binding_toolbar, viewRecipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
