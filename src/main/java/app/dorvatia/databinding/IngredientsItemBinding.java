/*
 * Binds the ingredients_item layout. inflate builds the tree from that resource, optionally adds
 * it to a parent, and calls bind. bind looks up the content and measurement text views and the
 * top_bar view by id and wraps them with the LinearLayout root. Binding either returns an object
 * whose three views are all non-null or throws a NullPointerException naming the first id it did
 * not find.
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

public final class IngredientsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView measurement;

  /**
   * Typed as plain View, so any view class under top_bar is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View topBar;

  private IngredientsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView measurement, @NonNull View topBar) {
    this.rootView = rootView;
    this.content = content;
    this.measurement = measurement;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params. Attaching is
    // done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ingredients_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.measurement;
      TextView measurement = rootView.findViewById(id);
      if (measurement == null) {
        break missingId;
      }

      // Checked last, so if content is also missing the message names content rather than top_bar.
      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new IngredientsItemBinding((LinearLayout) rootView, content, measurement, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
