/*
 * Gives direct typed access to the two views of the search_fit_item layout, whose root must be a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind looks up the
 * activity text and then the divider, and throws naming the first one that is absent.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class SearchFitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activity;

  /**
   * Typed as a plain View, so any view class carrying the divLine id passes the lookup.
   */
  @NonNull
  public final View divLine;

  /**
   * Private, so only bind creates instances, after both views have been found.
   */
  private SearchFitItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView activity,
      @NonNull View divLine) {
    this.rootView = rootView;
    this.activity = activity;
    this.divLine = divLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_fit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If activity is absent, the block is left with id still set to R.id.activity, so divLine is
      // never checked.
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

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // is another type.
      return new SearchFitItemBinding((RelativeLayout) rootView, activity, divLine);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
