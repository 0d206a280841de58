/*
 * Wraps the page1_fragment layout in a holder: a RelativeLayout root with a learn-more TextView, a
 * logo ImageView and a sign-in Button. inflate builds the tree and passes its root to bind. bind
 * finds the three children in that order and throws NullPointerException naming the first missing
 * one.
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

public final class Page1FragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button signInButton;

  private Page1FragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView learnMore,
      @NonNull ImageView logo, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.learnMore = learnMore;
    this.logo = logo;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Page1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Page1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the RelativeLayout itself. attachToParent
    // then adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.page1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Page1FragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The order is learn_more, logo, sign_in_button. If logo and sign_in_button are both missing,
    // the message names logo.
    missingId: {
      id = R.id.learn_more;
      TextView learnMore = rootView.findViewById(id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the top element of page1_fragment must be a
      // RelativeLayout or this throws ClassCastException.
      return new Page1FragmentBinding((RelativeLayout) rootView, learnMore, logo, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
