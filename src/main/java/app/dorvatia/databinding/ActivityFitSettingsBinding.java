/*
 * Binds R.layout.activity_fit_settings, a CoordinatorLayout root holding an exit button and a
 * header text. inflate builds the tree and passes it to bind, which finds the two views by ID,
 * uses the root for mainContent and calls the private constructor; a missing ID stops it with an
 * exception naming that ID.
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

public final class ActivityFitSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView headerText;

  /**
   * Same object as rootView, because bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityFitSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button exitBtn,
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
  public static ActivityFitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this layout's root as the return value; the optional parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_fit_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before header_text, so if both are missing the error names exit_btn.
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

      // Not a lookup: throws ClassCastException if the root is not a CoordinatorLayout, though
      // only after both lookups have passed.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // Reached only when both views were found; the root is passed twice, as rootView and as
      // mainContent.
      return new ActivityFitSettingsBinding((CoordinatorLayout) rootView, exitBtn, headerText,
          mainContent);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
