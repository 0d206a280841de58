/*
 * Inflates the page4_fragment layout and holds its content, header and logo views in final fields
 * set once by the private constructor. Instances come only from bind, reached directly or through
 * either inflate overload. bind finds each view under the root in the order content, header, logo.
 * On the first miss it throws NullPointerException with that view's resource name instead of
 * returning a partly filled binding.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class Page4FragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so binding a view of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo;

  private Page4FragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView header, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Page4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Page4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same tree as attaching
    // directly; a true flag with a null parent is not allowed.
    View root = inflater.inflate(R.layout.page4_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Page4FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early skips the constructor, so a binding is returned only when all three
    // lookups succeed; id then names the first missing view in the exception text.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      return new Page4FragmentBinding((RelativeLayout) rootView, content, header, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
