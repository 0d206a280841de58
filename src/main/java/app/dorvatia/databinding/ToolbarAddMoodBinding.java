/*
 * Binds the toolbar_add_mood layout, rooted at an AppCompat Toolbar, to typed view references,
 * including a save button, a skip button and a plain divider view. The inflate overloads build the
 * tree and pass the root to bind, which finds the views by id in a fixed sequence. bind stops at
 * the first missing view and throws a NullPointerException carrying its resource name. The
 * returned binding only holds references; it sets no listeners or text.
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

public final class ToolbarAddMoodBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView backImg;

  /**
   * div is held as a plain View, so any view type under that id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View div;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button saveHeaderButton;

  @NonNull
  public final Button skipHeaderButton;

  private ToolbarAddMoodBinding(@NonNull Toolbar rootView, @NonNull Button backBtn,
      @NonNull ImageView backImg, @NonNull View div, @NonNull TextView headerText,
      @NonNull Button saveHeaderButton, @NonNull Button skipHeaderButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.div = div;
    this.headerText = headerText;
    this.saveHeaderButton = saveHeaderButton;
    this.skipHeaderButton = skipHeaderButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and attaching happens through
    // addView. Passing attachToParent true with a null parent therefore throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_add_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddMoodBinding bind(@NonNull View rootView) {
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

      // The lookups run in this fixed order, and each reassignment of id keeps the failure message
      // pointing at the view being checked.
      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.save_header_button;
      Button saveHeaderButton = rootView.findViewById(id);
      if (saveHeaderButton == null) {
        break missingId;
      }

      // This is the last of the six lookups. A layout lacking only skip_header_button still fails
      // the whole bind, with skip_header_button in the message.
      id = R.id.skip_header_button;
      Button skipHeaderButton = rootView.findViewById(id);
      if (skipHeaderButton == null) {
        break missingId;
      }

      // The Toolbar cast assumes the layout's root is a Toolbar; any other root throws a
      // ClassCastException here.
      return new ToolbarAddMoodBinding((Toolbar) rootView, backBtn, backImg, div, headerText,
          saveHeaderButton, skipHeaderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
