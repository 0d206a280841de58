/*
 * Holds typed references to the title and subtext views of the food_for_thought_item layout, under
 * a LinearLayout root. inflate inflates the layout detached, optionally adds it to a parent and
 * passes it to bind. bind looks up subtext and then title, and throws a NullPointerException
 * naming the first one missing.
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

public final class FoodForThoughtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  private FoodForThoughtItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subtext,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodForThoughtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodForThoughtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.food_for_thought_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodForThoughtItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the ids are checked, so any LinearLayout root with subtext and title descendants binds,
    // whichever layout it was inflated from.
    missingId: {
      id = R.id.subtext;
      TextView subtext = rootView.findViewById(id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FoodForThoughtItemBinding((LinearLayout) rootView, subtext, title);
    }
    // id holds the failed lookup, so the message names subtext or title, whichever was absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
