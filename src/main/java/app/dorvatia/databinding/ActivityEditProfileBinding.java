/*
 * Binds the edit profile layout, whose root is a CoordinatorLayout, by looking up an exit button
 * and a header text by id. inflate builds the tree detached, optionally adds it to a parent, then
 * calls bind, which throws NullPointerException naming the first id it cannot find.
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

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  
  @NonNull
  public final Button exitBtn;
  
  @NonNull
  public final TextView headerText;
  
  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;
  
  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull Button exitBtn,
      @NonNull TextView headerText, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.headerText = headerText;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout parameters for the root.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.exit_btn;
      // A view of another type at exit_btn throws ClassCastException here instead of the
      // missing-view error.
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be reported missing.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, exitBtn, headerText,
          mainContent);
    }
    // id still holds the resource id of the failed lookup. Because the lookups run in order,
    // exit_btn is named if both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
