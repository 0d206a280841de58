/*
 * Gives direct typed access to the views of the recipe_list_item layout, whose root must be a
 * CardView. The inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by id in a fixed order and builds the object only when all are present, otherwise
 * it throws with the first missing id's name. Here cardView is the root itself, while recipeFrame
 * is a LinearLayout found inside it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Instances are built only by bind; all fields are final, so the view references stay fixed for
 * the object's lifetime.
 */
public final class RecipeListItemBinding implements ViewBinding {
  /**
   * This is the same object as cardView, and getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton elipseButton;

  /**
   * Typed as AppCompatTextView, so the view with id heading in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageButton likeButton;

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
   * Private, so an instance exists only after bind has checked every required view.
   */
  private RecipeListItemBinding(@NonNull CardView rootView, @NonNull ImageView bg,
      @NonNull CardView cardView, @NonNull ImageButton elipseButton,
      @NonNull AppCompatTextView heading, @NonNull TextView levelText,
      @NonNull ImageButton likeButton, @NonNull LinearLayout recipeFrame,
      @NonNull ImageButton star1, @NonNull ImageButton star2, @NonNull ImageButton star3,
      @NonNull ImageButton star4, @NonNull ImageButton star5) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardView = cardView;
    this.elipseButton = elipseButton;
    this.heading = heading;
    this.levelText = levelText;
    this.likeButton = likeButton;
    this.recipeFrame = recipeFrame;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done separately with addView, so the inflater only uses parent to build
    // layout params. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.recipe_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      // On a null result the block is left with id still set to R.id.bg, which becomes the name in
      // the exception.
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // cardView is not looked up: it is the root cast to CardView, so another root type throws
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.elipse_button;
      ImageButton elipseButton = rootView.findViewById(id);
      if (elipseButton == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = rootView.findViewById(id);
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

      // Unlike the featured item, recipeFrame here is a child found by id rather than the root.
      id = R.id.recipe_frame;
      LinearLayout recipeFrame = rootView.findViewById(id);
      if (recipeFrame == null) {
        break missingId;
      }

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

      // Reached only when all eleven child lookups succeeded.
      return new RecipeListItemBinding((CardView) rootView, bg, cardView, elipseButton, heading,
          levelText, likeButton, recipeFrame, star1, star2, star3, star4, star5);
    }
    // Resolves the failing numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
