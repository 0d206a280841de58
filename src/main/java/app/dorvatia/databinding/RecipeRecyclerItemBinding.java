/*
 * Gives direct typed access to the views of the recipe_recycler_item layout, whose root must be a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind looks up bg and
 * then heading, and throws with the first missing id's name if either is absent. recipeFrame is
 * not looked up; it is the root itself.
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
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Instances come only from bind, and every field is final.
 */
public final class RecipeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView heading;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout recipeFrame;

  private RecipeRecyclerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull TextView heading, @NonNull RelativeLayout recipeFrame) {
    this.rootView = rootView;
    this.bg = bg;
    this.heading = heading;
    this.recipeFrame = recipeFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked for, happens through addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recipe_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this lookup fails, id is still R.id.bg at the break, so the exception names bg.
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout recipeFrame = (RelativeLayout) rootView;

      return new RecipeRecyclerItemBinding((RelativeLayout) rootView, bg, heading, recipeFrame);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
