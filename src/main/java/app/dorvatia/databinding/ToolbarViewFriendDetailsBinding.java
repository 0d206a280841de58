/*
 * Wraps the toolbar_view_friend_details layout, a Toolbar containing a back Button, a back
 * ImageView and a header TextView. Inflation and binding follow one path: either inflate overload
 * produces a root view and hands it to bind. bind checks each required id in order and builds the
 * immutable binding only when all three are found.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ToolbarViewFriendDetailsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView headerText;

  private ToolbarViewFriendDetailsBinding(@NonNull Toolbar rootView, @NonNull Button backBtn,
      @NonNull ImageView backImg, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewFriendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewFriendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so bind always receives the inflated
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.toolbar_view_friend_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewFriendDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // back_btn and back_img are separate views, so both must exist for binding to succeed.
      id = R.id.back_btn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // rootView must be a Toolbar; calling bind on a view of another type fails with a
      // ClassCastException after the lookups.
      return new ToolbarViewFriendDetailsBinding((Toolbar) rootView, backBtn, backImg, headerText);
    }
    // Reached only by a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
