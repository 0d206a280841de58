/*
 * Binds fit_activity_item: a RelativeLayout root with a text view, a divider view and an image
 * view. bind finds the three children by ID in a fixed order and stops at the first one missing.
 * The fitFrame field is the root itself, so it and getRoot return the same object.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FitActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activity;

  /**
   * This field is typed as a plain View, so any view class at this ID is accepted.
   */
  @NonNull
  public final View divLine;

  @NonNull
  public final RelativeLayout fitFrame;

  @NonNull
  public final ImageView img;

  private FitActivityItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView activity,
      @NonNull View divLine, @NonNull RelativeLayout fitFrame, @NonNull ImageView img) {
    this.rootView = rootView;
    this.activity = activity;
    this.divLine = divLine;
    this.fitFrame = fitFrame;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fit_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitActivityItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break makes the message name it. For example, a
    // missing img reports img after activity and divLine were found.
    missingId: {
      id = R.id.activity;
      TextView activity = rootView.findViewById(id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.divLine;
      View divLine = rootView.findViewById(id);
      if (divLine == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before img is checked.
      RelativeLayout fitFrame = (RelativeLayout) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new FitActivityItemBinding((RelativeLayout) rootView, activity, divLine, fitFrame,
          img);
    }
    // Only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
