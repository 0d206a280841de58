/*
 * Binds the empty_placeholder layout: a LinearLayout root holding a continue text view, an icon
 * image and a message text view. bind finds the three children by ID in that order and stops at
 * the first one missing. The noResultsFrame field is the root itself, so it and getRoot return the
 * same object.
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

public final class EmptyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView noLogsText;

  @NonNull
  public final LinearLayout noResultsFrame;

  private EmptyPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView continueBtn,
      @NonNull ImageView emptyIcon, @NonNull TextView noLogsText,
      @NonNull LinearLayout noResultsFrame) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.emptyIcon = emptyIcon;
    this.noLogsText = noLogsText;
    this.noResultsFrame = noResultsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only on request, so attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.empty_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just searched for, so a break here makes the message below name the
    // missing view. For example, if empty_icon is absent, it names empty_icon after continueBtn
    // was found.
    missingId: {
      id = R.id.continueBtn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.no_logs_text;
      TextView noLogsText = rootView.findViewById(id);
      if (noLogsText == null) {
        break missingId;
      }

      // The root is reused, not looked up, so it can never be the missing view, but a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout noResultsFrame = (LinearLayout) rootView;

      return new EmptyPlaceholderBinding((LinearLayout) rootView, continueBtn, emptyIcon,
          noLogsText, noResultsFrame);
    }
    // Only the first missing ID is reported, and views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
