/*
 * Inflates the pager_control layout and binds six plain View children, found by ids dot_0 through
 * dot_5, to fields dot0 through dot5. It reuses the same id names as the seven-dot indicator but
 * checks only six of them, so a dot_6 in this layout would be ignored. bind resolves the ids in
 * ascending order and throws NullPointerException naming the first one it cannot find. Both
 * inflate overloads call bind after inflating.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class PagerControlBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout because bind casts to it without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  private PagerControlBinding(@NonNull LinearLayout rootView, @NonNull View dot0, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull View dot4, @NonNull View dot5) {
    this.rootView = rootView;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the optional attach step below requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerControlBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so the failure message reflects the first gap. For
    // example, a layout lacking dot_4 passes four checks and reports R.id.dot_4.
    missingId: {
      id = R.id.dot_0;
      View dot0 = rootView.findViewById(id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot_1;
      View dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      View dot3 = rootView.findViewById(id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      View dot4 = rootView.findViewById(id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot_5;
      View dot5 = rootView.findViewById(id);
      if (dot5 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new PagerControlBinding((LinearLayout) rootView, dot0, dot1, dot2, dot3, dot4, dot5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
