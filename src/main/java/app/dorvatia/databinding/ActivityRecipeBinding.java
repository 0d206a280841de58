/*
 * Binds the views of the activity_recipe layout to typed final fields so callers reach them
 * without repeated lookups. The inflate overloads inflate the layout and forward the new root to
 * bind, and callers that already hold an inflated root can call bind directly. bind resolves each
 * required view in a fixed order and constructs the binding only after all are found, so a
 * returned instance holds no null view. The toolbar gets its own ToolbarCenteredTitleBinding,
 * built from the toolbar view found here.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RecyclerWrapContentViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private, so instances come only from bind, and the final fields keep the
 * views that were found at bind time.
 */
public final class ActivityRecipeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView caloriesStatic;

  @NonNull
  public final TextView caloriesTxt;

  @NonNull
  public final TextView cookTimeStatic;

  @NonNull
  public final TextView cookTimeTxt;

  @NonNull
  public final ImageView favoriteBtn;

  @NonNull
  public final RelativeLayout favoriteFrame;

  @NonNull
  public final TextView favoriteTxt;

  @NonNull
  public final ImageView foodLogBtn;

  @NonNull
  public final RelativeLayout foodLogFrame;

  @NonNull
  public final TextView foodLogTxt;

  @NonNull
  public final TextView ingredientStatic;

  @NonNull
  public final TextView ingredientTxt;

  @NonNull
  public final TextView levelText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView overviewText;

  @NonNull
  public final Button overviewToggleBtn;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final TextView recipeName;

  @NonNull
  public final RecyclerWrapContentViewPager recipePager;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout shareFrame;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final TabLayout tabs;

  /**
   * A nested binding rather than a View, so the toolbar's children are reached through that
   * binding's fields.
   */
  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  /**
   * Many parameters share the TextView type, so swapped arguments would still compile; bind passes
   * them in the order of this list.
   */
  private ActivityRecipeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView caloriesStatic, @NonNull TextView caloriesTxt,
      @NonNull TextView cookTimeStatic, @NonNull TextView cookTimeTxt,
      @NonNull ImageView favoriteBtn, @NonNull RelativeLayout favoriteFrame,
      @NonNull TextView favoriteTxt, @NonNull ImageView foodLogBtn,
      @NonNull RelativeLayout foodLogFrame, @NonNull TextView foodLogTxt,
      @NonNull TextView ingredientStatic, @NonNull TextView ingredientTxt,
      @NonNull TextView levelText, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView overviewText, @NonNull Button overviewToggleBtn,
      @NonNull ImageView recipeImage, @NonNull TextView recipeName,
      @NonNull RecyclerWrapContentViewPager recipePager, @NonNull ImageView shareBtn,
      @NonNull RelativeLayout shareFrame, @NonNull TextView shareTxt, @NonNull TabLayout tabs,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.caloriesStatic = caloriesStatic;
    this.caloriesTxt = caloriesTxt;
    this.cookTimeStatic = cookTimeStatic;
    this.cookTimeTxt = cookTimeTxt;
    this.favoriteBtn = favoriteBtn;
    this.favoriteFrame = favoriteFrame;
    this.favoriteTxt = favoriteTxt;
    this.foodLogBtn = foodLogBtn;
    this.foodLogFrame = foodLogFrame;
    this.foodLogTxt = foodLogTxt;
    this.ingredientStatic = ingredientStatic;
    this.ingredientTxt = ingredientTxt;
    this.levelText = levelText;
    this.mainContent = mainContent;
    this.overviewText = overviewText;
    this.overviewToggleBtn = overviewToggleBtn;
    this.recipeImage = recipeImage;
    this.recipeName = recipeName;
    this.recipePager = recipePager;
    this.shareBtn = shareBtn;
    this.shareFrame = shareFrame;
    this.shareTxt = shareTxt;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for the root. Attaching
    // is left to the next step, which needs a non-null parent when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id before calling findViewById. For example, if calories_static is found
    // but calories_txt is not, id holds R.id.calories_txt and no later view is looked up.
    missingId: {
      id = R.id.calories_static;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with this id but of another class therefore throws
      // ClassCastException rather than giving null.
      TextView caloriesStatic = rootView.findViewById(id);
      if (caloriesStatic == null) {
        break missingId;
      }

      id = R.id.calories_txt;
      TextView caloriesTxt = rootView.findViewById(id);
      if (caloriesTxt == null) {
        break missingId;
      }

      id = R.id.cook_time_static;
      TextView cookTimeStatic = rootView.findViewById(id);
      if (cookTimeStatic == null) {
        break missingId;
      }

      id = R.id.cook_time_txt;
      TextView cookTimeTxt = rootView.findViewById(id);
      if (cookTimeTxt == null) {
        break missingId;
      }

      id = R.id.favorite_btn;
      ImageView favoriteBtn = rootView.findViewById(id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.favorite_frame;
      RelativeLayout favoriteFrame = rootView.findViewById(id);
      if (favoriteFrame == null) {
        break missingId;
      }

      id = R.id.favorite_txt;
      TextView favoriteTxt = rootView.findViewById(id);
      if (favoriteTxt == null) {
        break missingId;
      }

      id = R.id.food_log_btn;
      ImageView foodLogBtn = rootView.findViewById(id);
      if (foodLogBtn == null) {
        break missingId;
      }

      id = R.id.food_log_frame;
      RelativeLayout foodLogFrame = rootView.findViewById(id);
      if (foodLogFrame == null) {
        break missingId;
      }

      id = R.id.food_log_txt;
      TextView foodLogTxt = rootView.findViewById(id);
      if (foodLogTxt == null) {
        break missingId;
      }

      id = R.id.ingredient_static;
      TextView ingredientStatic = rootView.findViewById(id);
      if (ingredientStatic == null) {
        break missingId;
      }

      id = R.id.ingredient_txt;
      TextView ingredientTxt = rootView.findViewById(id);
      if (ingredientTxt == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a CoordinatorLayout throws
      // ClassCastException, but only after the thirteen earlier views were found.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.overview_text;
      TextView overviewText = rootView.findViewById(id);
      if (overviewText == null) {
        break missingId;
      }

      id = R.id.overview_toggle_btn;
      Button overviewToggleBtn = rootView.findViewById(id);
      if (overviewToggleBtn == null) {
        break missingId;
      }

      id = R.id.recipe_image;
      ImageView recipeImage = rootView.findViewById(id);
      if (recipeImage == null) {
        break missingId;
      }

      id = R.id.recipe_name;
      TextView recipeName = rootView.findViewById(id);
      if (recipeName == null) {
        break missingId;
      }

      id = R.id.recipePager;
      RecyclerWrapContentViewPager recipePager = rootView.findViewById(id);
      if (recipePager == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_frame;
      RelativeLayout shareFrame = rootView.findViewById(id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.share_txt;
      TextView shareTxt = rootView.findViewById(id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since only its presence is checked here; its children are left
      // to ToolbarCenteredTitleBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      // The root is cast again for the rootView field, so getRoot() and mainContent return the
      // same object.
      return new ActivityRecipeBinding((CoordinatorLayout) rootView, caloriesStatic, caloriesTxt,
          cookTimeStatic, cookTimeTxt, favoriteBtn, favoriteFrame, favoriteTxt, foodLogBtn,
          foodLogFrame, foodLogTxt, ingredientStatic, ingredientTxt, levelText, mainContent,
          overviewText, overviewToggleBtn, recipeImage, recipeName, recipePager, shareBtn,
          shareFrame, shareTxt, tabs, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads forward to bind, so their callers get this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
