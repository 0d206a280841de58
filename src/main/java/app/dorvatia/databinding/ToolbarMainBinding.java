/*
 * Holds typed references to the views of the toolbar_main layout, whose root must be a Toolbar.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up the header text, two image buttons
 * and a text button by id and throws as soon as one is absent. The resulting object only stores
 * those references and hands back the Toolbar root through getRoot.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView rightTextButton;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull TextView headerText,
      @NonNull ImageButton leftButton, @NonNull ImageButton rightButton,
      @NonNull TextView rightTextButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rightTextButton = rightTextButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach is false; attaching happens
    // explicitly below. A true attachToParent with a null parent throws a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageButton leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_text_button;
      TextView rightTextButton = rootView.findViewById(id);
      if (rightTextButton == null) {
        break missingId;
      }

      // The cast assumes the bound root is a Toolbar; any other view type raises a
      // ClassCastException here, after all four lookups have succeeded.
      return new ToolbarMainBinding((Toolbar) rootView, headerText, leftButton, rightButton,
          rightTextButton);
    }
    // Only the first missing id in lookup order is reported: if left_button and right_button are
    // both absent, the message names left_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
