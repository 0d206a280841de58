/*
 * Binds the two required children of the search_madrina_extra_item layout, an image and a title
 * text, to fields of a binding whose root is a LinearLayout. Both inflate overloads end in bind,
 * which checks img and then recipe_title and throws naming whichever is missing first.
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
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class SearchMadrinaExtraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView recipeTitle;

  private SearchMadrinaExtraItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView recipeTitle) {
    this.rootView = rootView;
    this.img = img;
    this.recipeTitle = recipeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMadrinaExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMadrinaExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; if attachToParent is true it must be
    // non-null, or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_madrina_extra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMadrinaExtraItemBinding bind(@NonNull View rootView) {
    int id;
    // If img is missing, the block is left before recipe_title is looked up, so only img is
    // reported even when both views are absent.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recipe_title;
      TextView recipeTitle = rootView.findViewById(id);
      if (recipeTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after both
      // children have been found.
      return new SearchMadrinaExtraItemBinding((LinearLayout) rootView, img, recipeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
