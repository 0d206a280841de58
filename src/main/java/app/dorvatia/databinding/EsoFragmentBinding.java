/*
 * Binds eso_fragment: a LinearLayout root with two image views, three text views, a RecyclerView
 * and an included toolbar. bind finds seven views by ID in a fixed order and stops at the first
 * one missing. The toolbar is found as a plain View and passed to ToolbarFitActivityBinding.bind,
 * so that nested binding runs its own checks. The result holds the nested binding, not the toolbar
 * view, as its toolbar field.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class EsoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * This holds the nested binding object, and the toolbar view itself is reached through its
   * getRoot.
   */
  @NonNull
  public final ToolbarFitActivityBinding toolbar;

  private EsoFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImg,
      @NonNull TextView esoDescriptionTxt, @NonNull TextView esoEarnedTxt,
      @NonNull TextView esoNumEarnedTxt, @NonNull RecyclerView esoRecyclerView,
      @NonNull ImageView imageView, @NonNull ToolbarFitActivityBinding toolbar) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.esoDescriptionTxt = esoDescriptionTxt;
    this.esoEarnedTxt = esoEarnedTxt;
    this.esoNumEarnedTxt = esoNumEarnedTxt;
    this.esoRecyclerView = esoRecyclerView;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent here, so the root's layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must
    // then not be null.
    View root = inflater.inflate(R.layout.eso_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID for the message. For example, if
    // the RecyclerView is missing, the first four lookups pass and the message names
    // esoRecyclerView.
    missingId: {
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
      // The RecyclerView is matched by its ID, and if the view found there is another class, the
      // assignment throws ClassCastException instead of breaking out.
      RecyclerView esoRecyclerView = rootView.findViewById(id);
      if (esoRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because its type is checked by the nested binding
      // rather than here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the other six views are found, and it throws its own missing-view
      // exception, naming an ID inside the toolbar, if the included layout lacks one of its
      // required children.
      ToolbarFitActivityBinding binding_toolbar = ToolbarFitActivityBinding.bind(toolbar);

      return new EsoFragmentBinding((LinearLayout) rootView, bannerImg, esoDescriptionTxt,
          esoEarnedTxt, esoNumEarnedTxt, esoRecyclerView, imageView, binding_toolbar);
    }
    // Reports only the first missing ID in lookup order, with toolbar last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
