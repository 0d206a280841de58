/*
 * Holds the single RecyclerView of the articles_fragment layout together with its LinearLayout
 * root. inflate builds the layout and forwards the root to bind. bind needs only that list view to
 * be present and otherwise throws, naming its id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ArticlesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.articlesRecyclerView, and non-null on any instance that exists.
   */
  @NonNull
  public final RecyclerView articlesRecyclerView;

  /**
   * Reached only from bind, after the list lookup has succeeded.
   */
  private ArticlesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView articlesRecyclerView) {
    this.rootView = rootView;
    this.articlesRecyclerView = articlesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent right
    // after, which fails if parent is null.
    View root = inflater.inflate(R.layout.articles_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // With a single lookup, the missing-view error can only name articlesRecyclerView.
    missingId: {
      id = R.id.articlesRecyclerView;
      RecyclerView articlesRecyclerView = rootView.findViewById(id);
      if (articlesRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ArticlesFragmentBinding((LinearLayout) rootView, articlesRecyclerView);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
