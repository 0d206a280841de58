/*
 * Binds favorite_recipes_listview_item: a RelativeLayout root with an image view, three text views
 * and a Button. bind finds the five children by ID in a fixed order and stops at the first one
 * missing. The instance keeps each view in a public final field for the caller. Some IDs, such as
 * category_img, also appear in other layouts, but each lookup searches only under this root.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FavoriteRecipesListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryNumRecipes;

  @NonNull
  public final TextView categoryNumRecipesStatic;

  /**
   * The lookup for this field must find a Button, and a view of another class at that ID throws
   * ClassCastException during bind instead of the missing-view exception.
   */
  @NonNull
  public final Button categoryRemoveBtn;

  private FavoriteRecipesListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryImg, @NonNull TextView categoryName,
      @NonNull TextView categoryNumRecipes, @NonNull TextView categoryNumRecipesStatic,
      @NonNull Button categoryRemoveBtn) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryName = categoryName;
    this.categoryNumRecipes = categoryNumRecipes;
    this.categoryNumRecipesStatic = categoryNumRecipesStatic;
    this.categoryRemoveBtn = categoryRemoveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRecipesListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRecipesListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.favorite_recipes_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRecipesListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break sends the failing ID to the message below. For
    // example, if only category_remove_btn is absent, the first four lookups pass and the message
    // names category_remove_btn.
    missingId: {
      id = R.id.category_img;
      ImageView categoryImg = rootView.findViewById(id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_num_recipes;
      TextView categoryNumRecipes = rootView.findViewById(id);
      if (categoryNumRecipes == null) {
        break missingId;
      }

      id = R.id.category_num_recipes_static;
      TextView categoryNumRecipesStatic = rootView.findViewById(id);
      if (categoryNumRecipesStatic == null) {
        break missingId;
      }

      id = R.id.category_remove_btn;
      // The found view is cast to Button when it is assigned, so a view of another type here
      // throws rather than breaking out.
      Button categoryRemoveBtn = rootView.findViewById(id);
      if (categoryRemoveBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FavoriteRecipesListviewItemBinding((RelativeLayout) rootView, categoryImg,
          categoryName, categoryNumRecipes, categoryNumRecipesStatic, categoryRemoveBtn);
    }
    // Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
