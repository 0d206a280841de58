/*
 * Wraps the my_filters_item layout in a typed holder. inflate turns the layout into views, and
 * bind finds the filter_ident TextView inside the root and keeps it together with the LinearLayout
 * root. Callers reach the text view through the public field and the row itself through getRoot.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MyFiltersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterIdent;

  private MyFiltersItemBinding(@NonNull LinearLayout rootView, @NonNull TextView filterIdent) {
    this.rootView = rootView;
    this.filterIdent = filterIdent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent; parent only lends its layout parameters. Attaching happens by hand below, and parent
    // must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.my_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFiltersItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filter_ident;
      TextView filterIdent = rootView.findViewById(id);
      if (filterIdent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new MyFiltersItemBinding((LinearLayout) rootView, filterIdent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
