/*
 * Gives direct typed access to the views of the recipe_list_featured_item layout, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and callers can also
 * pass an existing root straight to bind. bind looks up each required child by id in a fixed order
 * and builds the object only when every lookup succeeds. If any lookup fails it throws, naming the
 * first missing id. The root must be a LinearLayout, and recipeFrame refers to that same root
 * object.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind and never change afterwards.
 */
public final class RecipeListFeaturedItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the same object as recipeFrame.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageButton elipseButton;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final TextView madrinaPick;

  @NonNull
  public final LinearLayout recipeFrame;

  @NonNull
  public final ImageButton star1;

  @NonNull
  public final ImageButton star2;

  @NonNull
  public final ImageButton star3;

  @NonNull
  public final ImageButton star4;

  @NonNull
  public final ImageButton star5;

  /**
   * Private, so an instance exists only after bind has found every view and none of them is null.
   */
  private RecipeListFeaturedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull ImageButton elipseButton, @NonNull TextView heading, @NonNull TextView levelText,
      @NonNull ImageButton likeButton, @NonNull TextView madrinaPick,
      @NonNull LinearLayout recipeFrame, @NonNull ImageButton star1, @NonNull ImageButton star2,
      @NonNull ImageButton star3, @NonNull ImageButton star4, @NonNull ImageButton star5) {
    this.rootView = rootView;
    this.bg = bg;
    this.elipseButton = elipseButton;
    this.heading = heading;
    this.levelText = levelText;
    this.likeButton = likeButton;
    this.madrinaPick = madrinaPick;
    this.recipeFrame = recipeFrame;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeListFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets it build layout params for the root. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recipe_list_featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListFeaturedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so at a break it still holds the id that failed. For
      // example, if bg is found but elipse_button is not, id equals R.id.elipse_button when the
      // block is left.
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.elipse_button;
      ImageButton elipseButton = rootView.findViewById(id);
      if (elipseButton == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.madrina_pick;
      TextView madrinaPick = rootView.findViewById(id);
      if (madrinaPick == null) {
        break missingId;
      }

      // There is no lookup here: recipeFrame is the root itself, so a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout recipeFrame = (LinearLayout) rootView;

      id = R.id.star1;
      ImageButton star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageButton star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageButton star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageButton star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageButton star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new RecipeListFeaturedItemBinding((LinearLayout) rootView, bg, elipseButton, heading,
          levelText, likeButton, madrinaPick, recipeFrame, star1, star2, star3, star4, star5);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
