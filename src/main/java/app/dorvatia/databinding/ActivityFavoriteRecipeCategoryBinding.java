/*
 * Exposes the seven required views of the activity_favorite_recipe_category layout; the
 * CoordinatorLayout root is kept private and returned by getRoot. Both inflate overloads end in
 * bind, which resolves each child by id in a fixed order and either builds the binding or throws
 * naming the first id it could not find. None of the fields is the root itself, so each one comes
 * from a findViewById search.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;

public final class ActivityFavoriteRecipeCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addCatBtn;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ViewPager categoryPager;

  @NonNull
  public final TextView instructionTxt;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final Button toggleAddRemoveBtn;

  /**
   * Typed only as View, so any widget carrying the touch_outside id satisfies the lookup.
   */
  @NonNull
  public final View touchOutside;

  private ActivityFavoriteRecipeCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addCatBtn, @NonNull RelativeLayout bottomSheet,
      @NonNull ViewPager categoryPager, @NonNull TextView instructionTxt,
      @NonNull RelativeLayout titlebar, @NonNull Button toggleAddRemoveBtn,
      @NonNull View touchOutside) {
    this.rootView = rootView;
    this.addCatBtn = addCatBtn;
    this.bottomSheet = bottomSheet;
    this.categoryPager = categoryPager;
    this.instructionTxt = instructionTxt;
    this.titlebar = titlebar;
    this.toggleAddRemoveBtn = toggleAddRemoveBtn;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteRecipeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteRecipeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take parent's layout params
    // without being added; the addView below does that only on request.
    View root = inflater.inflate(R.layout.activity_favorite_recipe_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteRecipeCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_cat_btn;
      // findViewById is generic, so assigning to Button inserts a cast: a view with this id but
      // another class throws ClassCastException here instead of taking the missing-id path.
      Button addCatBtn = rootView.findViewById(id);
      if (addCatBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.category_pager;
      ViewPager categoryPager = rootView.findViewById(id);
      if (categoryPager == null) {
        break missingId;
      }

      id = R.id.instruction_txt;
      TextView instructionTxt = rootView.findViewById(id);
      if (instructionTxt == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.toggle_add_remove_btn;
      Button toggleAddRemoveBtn = rootView.findViewById(id);
      if (toggleAddRemoveBtn == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup succeeded, so missing children are reported
      // before a root that is not a CoordinatorLayout would fail.
      return new ActivityFavoriteRecipeCategoryBinding((CoordinatorLayout) rootView, addCatBtn,
          bottomSheet, categoryPager, instructionTxt, titlebar, toggleAddRemoveBtn, touchOutside);
    }
    // Reached only through a break, with id still holding the failed lookup's id; for example, a
    // layout lacking titlebar gets past four lookups and reports titlebar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
