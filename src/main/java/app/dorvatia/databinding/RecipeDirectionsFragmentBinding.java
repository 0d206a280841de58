/*
 * Inflates the recipe_directions_fragment layout and binds two RecyclerViews and two TextViews to
 * final public fields. The layout ids mix styles, directionsRecyclerView and
 * ingredientsRecyclerView beside directions_txt and serving_size, while every field name is
 * camelCase. bind looks up directions list, directions text, ingredients list and serving size in
 * that order. It throws NullPointerException naming the first missing id, so a returned binding
 * holds four non-null views.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class RecipeDirectionsFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its layout id because that id is already camelCase;
   * directionsTxt and servingSize come from snake_case ids.
   */
  @NonNull
  public final RecyclerView directionsRecyclerView;

  @NonNull
  public final TextView directionsTxt;

  @NonNull
  public final RecyclerView ingredientsRecyclerView;

  @NonNull
  public final TextView servingSize;

  private RecipeDirectionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView directionsRecyclerView, @NonNull TextView directionsTxt,
      @NonNull RecyclerView ingredientsRecyclerView, @NonNull TextView servingSize) {
    this.rootView = rootView;
    this.directionsRecyclerView = directionsRecyclerView;
    this.directionsTxt = directionsTxt;
    this.ingredientsRecyclerView = ingredientsRecyclerView;
    this.servingSize = servingSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDirectionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDirectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only through the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recipe_directions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDirectionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress when the block is left. For example, a missing
    // serving_size leaves id at R.id.serving_size after three successes, and the message names
    // that resource.
    missingId: {
      id = R.id.directionsRecyclerView;
      RecyclerView directionsRecyclerView = rootView.findViewById(id);
      if (directionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.directions_txt;
      TextView directionsTxt = rootView.findViewById(id);
      if (directionsTxt == null) {
        break missingId;
      }

      // The ingredients list is checked after the directions text, so an error naming it means
      // both directions views were found.
      id = R.id.ingredientsRecyclerView;
      RecyclerView ingredientsRecyclerView = rootView.findViewById(id);
      if (ingredientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.serving_size;
      TextView servingSize = rootView.findViewById(id);
      if (servingSize == null) {
        break missingId;
      }

      // The constructor takes the four views in lookup order, with the two RecyclerViews in the
      // first and third positions.
      return new RecipeDirectionsFragmentBinding((LinearLayout) rootView, directionsRecyclerView,
          directionsTxt, ingredientsRecyclerView, servingSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
