/*
 * Binds the blog_page_item layout: a LinearLayout root containing a CardView, a cover ImageView,
 * an inner LinearLayout and two text views for the title and the published text. The inflate
 * overloads create the layout and call bind. bind checks the five child views in a fixed order and
 * throws on the first one that is absent. Every field of a returned instance is therefore
 * non-null.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class BlogPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.card_view; the field uses the camel-cased form of that id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private BlogPageItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView coverImg, @NonNull LinearLayout linLayout, @NonNull TextView published,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverImg = coverImg;
    this.linLayout = linLayout;
    this.published = published;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent only informs its layout parameters.
    // Attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.blog_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogPageItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Lookups run card_view, coverImg, linLayout, published, title. If both coverImg and title are
    // missing, id is R.id.coverImg at the break, and only that one is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.linLayout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = rootView.findViewById(id);
      if (published == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind gets a root of another type.
      return new BlogPageItemBinding((LinearLayout) rootView, cardView, coverImg, linLayout,
          published, title);
    }
    // Only a break reaches here, so id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
