/*
 * Binds favorite_recipe_category_item: a LinearLayout root with three text views and an image
 * view. bind finds the four children by ID in a fixed order and stops at the first one missing,
 * throwing with that ID's resource name. Each view is a public final field, so callers reach the
 * views straight from the binding.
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

public final class FavoriteRecipeCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryCountStaticTxt;

  @NonNull
  public final TextView categoryCountTxt;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final TextView categoryNameTxt;

  private FavoriteRecipeCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryCountStaticTxt, @NonNull TextView categoryCountTxt,
      @NonNull ImageView categoryImg, @NonNull TextView categoryNameTxt) {
    this.rootView = rootView;
    this.categoryCountStaticTxt = categoryCountStaticTxt;
    this.categoryCountTxt = categoryCountTxt;
    this.categoryImg = categoryImg;
    this.categoryNameTxt = categoryNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRecipeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload with no parent inflates without LayoutParams from a parent for the root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRecipeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_recipe_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRecipeCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing ID out of the block. For
    // example, if category_img is missing, the two text lookups before it pass and the message
    // names category_img.
    missingId: {
      id = R.id.category_count_static_txt;
      TextView categoryCountStaticTxt = rootView.findViewById(id);
      if (categoryCountStaticTxt == null) {
        break missingId;
      }

      id = R.id.category_count_txt;
      // This ID is distinct from category_count_static_txt above, and both must be present for
      // bind to succeed.
      TextView categoryCountTxt = rootView.findViewById(id);
      if (categoryCountTxt == null) {
        break missingId;
      }

      id = R.id.category_img;
      ImageView categoryImg = rootView.findViewById(id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_name_txt;
      TextView categoryNameTxt = rootView.findViewById(id);
      if (categoryNameTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root type throws ClassCastException
      // here.
      return new FavoriteRecipeCategoryItemBinding((LinearLayout) rootView, categoryCountStaticTxt,
          categoryCountTxt, categoryImg, categoryNameTxt);
    }
    // getResourceName gives the full "package:type/entry" form, such as
    // "app.dorvatia:id/category_name_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
