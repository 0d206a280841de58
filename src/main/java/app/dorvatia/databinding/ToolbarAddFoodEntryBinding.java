/*
 * Binds the toolbar_add_food_entry layout, rooted at an AppCompat Toolbar, to its back button and
 * image, header text and save button. The inflate overloads create the view tree and delegate to
 * bind, which resolves the views by id in declaration order. A NullPointerException names the
 * first id that is not found, so a binding that is returned always has every field non-null.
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

public final class ToolbarAddFoodEntryBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button saveHeaderButton;

  private ToolbarAddFoodEntryBinding(@NonNull Toolbar rootView, @NonNull Button backBtn,
      @NonNull ImageView backImg, @NonNull TextView headerText,
      @NonNull Button saveHeaderButton) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.headerText = headerText;
    this.saveHeaderButton = saveHeaderButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddFoodEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddFoodEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.toolbar_add_food_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddFoodEntryBinding bind(@NonNull View rootView) {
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
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // This is checked last, so when several views are missing the message names an earlier one.
      // For example, if both back_btn and save_header_button are absent, the message reports
      // back_btn.
      id = R.id.save_header_button;
      Button saveHeaderButton = rootView.findViewById(id);
      if (saveHeaderButton == null) {
        break missingId;
      }

      return new ToolbarAddFoodEntryBinding((Toolbar) rootView, backBtn, backImg, headerText,
          saveHeaderButton);
    }
    // getResourceName returns the id's full package:type/name form, and the message appends that
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
