/*
 * Holds typed references to the two children of the food_for_thought_fragment layout, a
 * RecyclerView and a WebView under a LinearLayout root. The inflate overloads inflate the layout
 * detached, optionally add it to a parent and pass the root to bind. bind looks up the
 * RecyclerView first and the WebView second, and throws a NullPointerException naming the first
 * one missing.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FoodForThoughtFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodforthoughtRecyclerView;

  @NonNull
  public final WebView foodforthoughtWebView;

  private FoodForThoughtFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foodforthoughtRecyclerView, @NonNull WebView foodforthoughtWebView) {
    this.rootView = rootView;
    this.foodforthoughtRecyclerView = foodforthoughtRecyclerView;
    this.foodforthoughtWebView = foodforthoughtWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodForThoughtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodForThoughtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent without adding
    // the view. The explicit addView below then needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.food_for_thought_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodForThoughtFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null, so a root lacking both views reports only
    // foodforthoughtRecyclerView.
    missingId: {
      id = R.id.foodforthoughtRecyclerView;
      RecyclerView foodforthoughtRecyclerView = rootView.findViewById(id);
      if (foodforthoughtRecyclerView == null) {
        break missingId;
      }

      id = R.id.foodforthoughtWebView;
      // The result is cast to WebView, so a different view type at this id throws
      // ClassCastException.
      WebView foodforthoughtWebView = rootView.findViewById(id);
      if (foodforthoughtWebView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after both lookups succeed; a root of another
      // type throws ClassCastException.
      return new FoodForThoughtFragmentBinding((LinearLayout) rootView, foodforthoughtRecyclerView,
          foodforthoughtWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
