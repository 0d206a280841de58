/*
 * Gives direct typed access to the recipes_fragment layout: a LinearLayout root holding one
 * required RecyclerView. The inflate overloads create the tree and pass it to bind. bind looks up
 * that RecyclerView by id and throws with its id's name if it is absent.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class RecipesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child checked by bind; if it is absent, construction fails.
   */
  @NonNull
  public final RecyclerView recipeselectionRecyclerView;

  private RecipesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recipeselectionRecyclerView) {
    this.rootView = rootView;
    this.recipeselectionRecyclerView = recipeselectionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; when attachToParent is true it is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.recipes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recipeselectionRecyclerView;
      RecyclerView recipeselectionRecyclerView = rootView.findViewById(id);
      if (recipeselectionRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new RecipesFragmentBinding((LinearLayout) rootView, recipeselectionRecyclerView);
    }
    // With only one lookup, id here is always R.id.recipeselectionRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
