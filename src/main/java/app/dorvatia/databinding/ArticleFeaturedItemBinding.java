/*
 * Binds the article_featured_item layout, a LinearLayout root holding a title and a subtext text
 * view, to typed fields. The inflate overloads create the views and pass the root to bind, which
 * checks that both are present.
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

public final class ArticleFeaturedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path to an instance, and both text views are never null on one.
   */
  private ArticleFeaturedItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subtext,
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
  public static ArticleFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the root detached and attaching is done here. attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.article_featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFeaturedItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // subtext is searched before title, so when both are missing the error names subtext.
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

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type, even after both lookups have succeeded.
      return new ArticleFeaturedItemBinding((LinearLayout) rootView, subtext, title);
    }
    // id still holds the failed lookup's id, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
