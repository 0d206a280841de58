/*
 * Inflates the directions_item layout and keeps its LinearLayout root together with an image view
 * and two text views found by ID. Both inflate overloads end in bind, which checks the three views
 * in a fixed order. bind stops at the first one that is missing and throws with that view's
 * resource name.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class DirectionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView directionsStep;

  private DirectionsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull TextView direction, @NonNull TextView directionsStep) {
    this.rootView = rootView;
    this.bg = bg;
    this.direction = direction;
    this.directionsStep = directionsStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to build LayoutParams from the root element's
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind gets the layout's own
    // root and never the parent. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.directions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still holding the ID that failed, so
    // the message below names exactly that view. A successful pass returns from inside the block.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = rootView.findViewById(id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.directions_step;
      TextView directionsStep = rootView.findViewById(id);
      if (directionsStep == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a layout with a different root type throws
      // ClassCastException here.
      return new DirectionsItemBinding((LinearLayout) rootView, bg, direction, directionsStep);
    }
    // getResourceName gives the full "package:type/entry" name, for example "app.dorvatia:id/bg"
    // when the image view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
