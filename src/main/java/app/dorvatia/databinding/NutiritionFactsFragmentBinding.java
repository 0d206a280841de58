/*
 * Wraps the nutirition_facts_fragment layout in a holder for a RecyclerView and a serving-size
 * TextView under a LinearLayout root. inflate builds the views and hands the root to bind. bind
 * requires both children and otherwise throws NullPointerException naming the missing ID.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class NutiritionFactsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held here; no adapter or layout manager is set on it in this class, so
   * callers supply those.
   */
  @NonNull
  public final RecyclerView nutritionRecyclerView;

  @NonNull
  public final TextView servingSize;

  private NutiritionFactsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView nutritionRecyclerView, @NonNull TextView servingSize) {
    this.rootView = rootView;
    this.nutritionRecyclerView = nutritionRecyclerView;
    this.servingSize = servingSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutiritionFactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutiritionFactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LinearLayout root. The separate
    // addView keeps that true even when attachToParent is set.
    View root = inflater.inflate(R.layout.nutirition_facts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutiritionFactsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // nutritionRecyclerView is checked before serving_size, so when both are missing only the
    // list's ID appears in the message.
    missingId: {
      id = R.id.nutritionRecyclerView;
      RecyclerView nutritionRecyclerView = rootView.findViewById(id);
      if (nutritionRecyclerView == null) {
        break missingId;
      }

      id = R.id.serving_size;
      TextView servingSize = rootView.findViewById(id);
      if (servingSize == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast still needs the layout root to be a LinearLayout or it
      // throws ClassCastException.
      return new NutiritionFactsFragmentBinding((LinearLayout) rootView, nutritionRecyclerView,
          servingSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
