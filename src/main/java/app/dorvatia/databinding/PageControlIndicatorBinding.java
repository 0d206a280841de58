/*
 * Inflates the page_control_indicator layout and binds seven plain View children, found by ids
 * dot_0 through dot_6, to fields dot0 through dot6. The ids are looked up one by one in ascending
 * order. A binding is built only when all seven are present; otherwise bind throws
 * NullPointerException naming the first missing id. Both inflate overloads funnel into bind after
 * an optional addView on the parent.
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

public final class PageControlIndicatorBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dot fields are typed as View, so any view class under these ids satisfies the lookup;
   * nothing here checks for a narrower widget type.
   */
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

  @NonNull
  public final View dot6;

  private PageControlIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View dot0,
      @NonNull View dot1, @NonNull View dot2, @NonNull View dot3, @NonNull View dot4,
      @NonNull View dot5, @NonNull View dot6) {
    this.rootView = rootView;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageControlIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageControlIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, so a true attachToParent needs a non-null parent;
    // a non-null parent also lets the inflater give the root layout params.
    View root = inflater.inflate(R.layout.page_control_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageControlIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If dot_3 and dot_5 were both missing, dot_0 to dot_2
    // succeed, id is left at R.id.dot_3, and only that name is reported.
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

      // The last check; reaching the constructor means all seven lookups returned views.
      id = R.id.dot_6;
      View dot6 = rootView.findViewById(id);
      if (dot6 == null) {
        break missingId;
      }

      return new PageControlIndicatorBinding((LinearLayout) rootView, dot0, dot1, dot2, dot3, dot4,
          dot5, dot6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
