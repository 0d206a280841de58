/*
 * Holds typed references to the views of the activity_time_zone layout: an exit button, a header
 * text and the root container. inflate creates the view tree and passes it to bind, which resolves
 * the button and text by id and throws naming the first missing one; mainContent needs no lookup
 * because it is the root itself.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * LayoutBinding class for java which referenced to xml
 */
public final class ActivityTimeZoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView headerText;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ActivityTimeZoneBinding(@NonNull CoordinatorLayout rootView, @NonNull Button exitBtn,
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
  public static ActivityTimeZoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, exit_btn first, so if both views are missing the message names
    // exit_btn.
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

      // The root view itself is the main content container
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // The root appears twice here, once as the value returned by getRoot and once as
      // mainContent, and both casts require a CoordinatorLayout root.
      return new ActivityTimeZoneBinding((CoordinatorLayout) rootView, exitBtn, headerText,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
