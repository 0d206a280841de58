/*
 * Turns the about screen layout into a typed holder: inflate builds the tree from
 * R.layout.about_fragment and passes it to bind, which finds the contact button and the contact
 * layout by id. The constructor is private and only bind calls it, so a layout missing either id
 * fails at creation with a NullPointerException naming that id and callers never receive a holder
 * with a null field.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final LinearLayout contactUsLayout;

  private AboutFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contactUsButton, @NonNull LinearLayout contactUsLayout) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.contactUsLayout = contactUsLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies layout params, and passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contact_us_button;
      TextView contactUsButton = (TextView) rootView.findViewById(id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      LinearLayout contactUsLayout = (LinearLayout) rootView.findViewById(id);
      if (contactUsLayout == null) {
        break missingId;
      }

      // The root itself is cast to NestedScrollView, so a layout whose top view has another type
      // throws ClassCastException here instead of the missing-view error.
      return new AboutFragmentBinding((NestedScrollView) rootView, contactUsButton, contactUsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
