/*
 * Binds the toolbar_fit_activity layout to typed references for a back button, a back image and a
 * header text, with the Toolbar root available from getRoot. The three-argument inflate creates
 * the tree and the one-argument form calls it with no parent, and both return through bind. bind
 * resolves each view by id and aborts with the missing view's resource name rather than returning
 * a binding with a null field.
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

public final class ToolbarFitActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView headerText;

  private ToolbarFitActivityBinding(@NonNull Toolbar rootView, @NonNull Button backBtn,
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
  public static ToolbarFitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand means the same bind path
    // runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.toolbar_fit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFitActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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
      // If only header_text is absent, the two earlier lookups succeed, id is left as
      // R.id.header_text, and the thrown message names that resource.
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The root must be a Toolbar for this cast to succeed.
      return new ToolbarFitActivityBinding((Toolbar) rootView, backBtn, backImg, headerText);
    }
    // The resource name comes from rootView's Resources, so it resolves against the same package
    // the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
