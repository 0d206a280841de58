/*
 * Binds the activity_foodlogitem layout, rooted in a CoordinatorLayout, to an exit button, a
 * header text and the root itself. inflate inflates detached, optionally attaches to the parent,
 * and calls bind. bind finds the two child views or throws with the missing ID's name.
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

public final class ActivityFoodlogitemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView headerText;

  /**
   * mainContent is the same object as getRoot, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityFoodlogitemBinding(@NonNull CoordinatorLayout rootView, @NonNull Button exitBtn,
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
  public static ActivityFoodlogitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlogitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind expects; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.activity_foodlogitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlogitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so a missing exit_btn is reported even if header_text is also
      // missing.
      id = R.id.exit_btn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The root is used directly instead of looked up, so this view can never be the cause of the
      // missing-ID exception.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityFoodlogitemBinding((CoordinatorLayout) rootView, exitBtn, headerText,
          mainContent);
    }
    // id still holds the failed lookup's ID here, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
