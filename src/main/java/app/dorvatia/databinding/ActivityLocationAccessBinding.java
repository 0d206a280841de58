/*
 * Binds activity_location_access, a CoordinatorLayout root with an exit button and a header text.
 * The inflate methods load the layout and call bind, which looks up those two views by id and
 * reuses the root itself as mainContent. A missing id makes bind throw a NullPointerException
 * naming it.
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

public final class ActivityLocationAccessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView headerText;

  /**
   * Same object as rootView, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityLocationAccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button exitBtn, @NonNull TextView headerText,
      @NonNull CoordinatorLayout mainContent) {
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
  public static ActivityLocationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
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

      // Not looked up, so no null check applies; a root of another type fails this cast with
      // ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new ActivityLocationAccessBinding((CoordinatorLayout) rootView, exitBtn, headerText,
          mainContent);
    }
    // Only exit_btn or header_text can reach this point, as they are the only ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
