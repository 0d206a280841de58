/*
 * Inflates the page7_fragment layout and binds its content, header and logo views plus a sign-in
 * Button to final public fields. Either inflate overload inflates detached, optionally adds the
 * root to a parent, then calls bind. bind looks the four views up in the order content, header,
 * logo, sign_in_button. It throws NullPointerException with the resource name of the first absent
 * one, so every field of a returned binding is non-null.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class Page7FragmentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout without checking, so a root of another type throws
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

  @NonNull
  public final Button signInButton;

  private Page7FragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView header, @NonNull ImageView logo, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.logo = logo;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Page7FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Page7FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the explicit addView, so attachToParent true needs a non-null
    // parent; with a null parent the root gets no parent layout params.
    View root = inflater.inflate(R.layout.page7_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Page7FragmentBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup order. A layout lacking only sign_in_button passes the first three
    // checks and leaves id at R.id.sign_in_button for the message.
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

      // The Button lookup comes last, so an error about a missing sign-in button means the three
      // earlier views were all found.
      id = R.id.sign_in_button;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      return new Page7FragmentBinding((RelativeLayout) rootView, content, header, logo,
          signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
