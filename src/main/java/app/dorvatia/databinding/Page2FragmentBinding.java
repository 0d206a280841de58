/*
 * Inflates the page2_fragment layout and keeps direct references to its content, header, logo and
 * subheader views, so callers can reach them without repeated lookups. Both inflate overloads end
 * in bind, which searches the root for each required view in a fixed order. bind either builds an
 * instance from the views it found or throws, naming the first one it could not find. The fields
 * are final and set once in the private constructor, so an instance never points at a view other
 * than the ones bind found.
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
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class Page2FragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so a root of
   * any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subheader;

  private Page2FragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView header, @NonNull ImageView logo, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.logo = logo;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Page2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Page2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the add is done separately below. A non-null parent
    // still lets the inflater build layout params for the root, while a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.page2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Page2FragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the labeled block is left early it still holds
    // the first missing id. For example, if content is found but header is absent, id equals
    // R.id.header and the message names that resource.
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

      id = R.id.subheader;
      TextView subheader = rootView.findViewById(id);
      if (subheader == null) {
        break missingId;
      }

      return new Page2FragmentBinding((LinearLayout) rootView, content, header, logo, subheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
