/*
 * Binds the instagram_item layout, exposing its card_view CardView, its img ImageView and its
 * LinearLayout root. inflate builds the tree and calls bind. bind checks the two ids in that order
 * and throws a NullPointerException naming the first one that is absent.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class InstagramItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView img;

  /**
   * The same object as rootView. bind fills it from the root itself rather than from a lookup, so
   * it gives public access to the root under a second name.
   */
  @NonNull
  public final LinearLayout linLayout;

  private InstagramItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView img, @NonNull LinearLayout linLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.img = img;
    this.linLayout = linLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstagramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstagramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so passing true for attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.instagram_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstagramItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // No findViewById call and no null check, because the root is reused. This cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout linLayout = (LinearLayout) rootView;

      return new InstagramItemBinding((LinearLayout) rootView, cardView, img, linLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
