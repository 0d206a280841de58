/*
 * Binds the toolbar_messaging layout, a Toolbar holding a back button, a header text view and a
 * RecyclerView, to typed fields. Both inflate overloads route through bind, which resolves the
 * three views by id in a fixed order and throws if one is missing, so a constructed binding never
 * carries a null field. The binding keeps no other state and returns the Toolbar root from
 * getRoot.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class ToolbarMessagingBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView headerTitleTextButton;

  @NonNull
  public final RecyclerView imageList;

  private ToolbarMessagingBinding(@NonNull Toolbar rootView, @NonNull ImageButton backButton,
      @NonNull TextView headerTitleTextButton, @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerTitleTextButton = headerTitleTextButton;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attach false; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added afterwards only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMessagingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_title_text_button;
      TextView headerTitleTextButton = rootView.findViewById(id);
      if (headerTitleTextButton == null) {
        break missingId;
      }

      id = R.id.image_list;
      // The list is found as a plain view; this binding sets no adapter or layout manager on it.
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      return new ToolbarMessagingBinding((Toolbar) rootView, backButton, headerTitleTextButton,
          imageList);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view; for
    // example, image_list if the back button and header were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
