/*
 * Gives direct typed access to the views of the recipe_list_recyclerview layout, whose root must
 * be a LinearLayout. The inflate overloads create the view tree and hand it to bind. bind looks up
 * six child views by id in a fixed order and builds the object only if every one is found. If one
 * is missing, it throws with the first missing id's name.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls.
 */
public final class RecipeListRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout editFrame;

  @NonNull
  public final Button filterButton;

  /**
   * Typed as a plain View, so any view class with the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recipelistRecyclerView;

  @NonNull
  public final Button sortByFrame;

  @NonNull
  public final TextView sortbyText;

  /**
   * Private, so no instance exists with a null view reference.
   */
  private RecipeListRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout editFrame, @NonNull Button filterButton, @NonNull View line,
      @NonNull RecyclerView recipelistRecyclerView, @NonNull Button sortByFrame,
      @NonNull TextView sortbyText) {
    this.rootView = rootView;
    this.editFrame = editFrame;
    this.filterButton = filterButton;
    this.line = line;
    this.recipelistRecyclerView = recipelistRecyclerView;
    this.sortByFrame = sortByFrame;
    this.sortbyText = sortbyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added to
    // parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recipe_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so a break leaves it holding the id that was not found.
      // For example, with editFrame and filter_button present but line absent, id is R.id.line at
      // the break.
      id = R.id.editFrame;
      RelativeLayout editFrame = rootView.findViewById(id);
      if (editFrame == null) {
        break missingId;
      }

      id = R.id.filter_button;
      Button filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recipelistRecyclerView;
      RecyclerView recipelistRecyclerView = rootView.findViewById(id);
      if (recipelistRecyclerView == null) {
        break missingId;
      }

      id = R.id.sort_by_frame;
      Button sortByFrame = rootView.findViewById(id);
      if (sortByFrame == null) {
        break missingId;
      }

      id = R.id.sortby_text;
      TextView sortbyText = rootView.findViewById(id);
      if (sortbyText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout, which
      // throws if the layout's root is another type.
      return new RecipeListRecyclerviewBinding((LinearLayout) rootView, editFrame, filterButton,
          line, recipelistRecyclerView, sortByFrame, sortbyText);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
