/*
 * Binds the activity_my_recipes layout, whose root is a CoordinatorLayout, to a back button, a
 * header text view and the root itself. inflate creates the tree and calls bind, which looks up
 * the two children by id in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ActivityMyRecipesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityMyRecipesBinding(@NonNull CoordinatorLayout rootView, @NonNull Button backBtn,
      @NonNull TextView headerText, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerText = headerText;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_recipes, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecipesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_btn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // mainContent is the root cast rather than a looked-up child, so it cannot be missing and is
      // the same object getRoot returns; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityMyRecipesBinding((CoordinatorLayout) rootView, backBtn, headerText,
          mainContent);
    }
    // Only back_btn or header_text can reach this point, as they are the only two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
