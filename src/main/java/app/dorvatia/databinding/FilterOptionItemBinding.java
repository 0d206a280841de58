/*
 * Binds filter_option_item, a LinearLayout root holding a Button found by ID. The buttonFrame
 * field is the root itself, so it and getRoot return the same object. Both inflate overloads end
 * in bind, which throws with the resource name if the button is missing.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FilterOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonFrame;

  @NonNull
  public final Button filterButton;

  private FilterOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonFrame, @NonNull Button filterButton) {
    this.rootView = rootView;
    this.buttonFrame = buttonFrame;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since the view is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.filter_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // before the button is searched for.
      LinearLayout buttonFrame = (LinearLayout) rootView;

      id = R.id.filter_button;
      // A view found at this ID that is not a Button throws ClassCastException on assignment.
      Button filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      return new FilterOptionItemBinding((LinearLayout) rootView, buttonFrame, filterButton);
    }
    // Only filter_button can be named here, because it is the one ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
