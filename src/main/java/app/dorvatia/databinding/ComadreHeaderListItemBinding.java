/*
 * Wraps an inflated comadre_header_list_item layout and holds typed references to its
 * ConstraintLayout root, a header label and two background image views. Both inflate overloads end
 * in bind, which also works on a view inflated elsewhere. bind finds each view by id in a fixed
 * order and returns a binding only when all three exist. Otherwise it throws NullPointerException
 * naming the first absent id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ComadreHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBackgroundFooter;

  @NonNull
  public final ImageView cardBackgroundHeader;

  @NonNull
  public final TextView headerLabelText;

  private ComadreHeaderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBackgroundFooter, @NonNull ImageView cardBackgroundHeader,
      @NonNull TextView headerLabelText) {
    this.rootView = rootView;
    this.cardBackgroundFooter = cardBackgroundFooter;
    this.cardBackgroundHeader = cardBackgroundHeader;
    this.headerLabelText = headerLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComadreHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComadreHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachment happens below only when
    // asked. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comadre_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComadreHeaderListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.card_background_footer;
      ImageView cardBackgroundFooter = rootView.findViewById(id);
      if (cardBackgroundFooter == null) {
        break missingId;
      }

      id = R.id.card_background_header;
      ImageView cardBackgroundHeader = rootView.findViewById(id);
      if (cardBackgroundHeader == null) {
        break missingId;
      }

      id = R.id.header_label_text;
      TextView headerLabelText = rootView.findViewById(id);
      if (headerLabelText == null) {
        break missingId;
      }

      // Reaching this point means all three lookups returned views. The cast still needs rootView
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new ComadreHeaderListItemBinding((ConstraintLayout) rootView, cardBackgroundFooter,
          cardBackgroundHeader, headerLabelText);
    }
    // Example: if card_background_footer and card_background_header exist but header_label_text
    // does not, id holds R.id.header_label_text. The exception text then carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
