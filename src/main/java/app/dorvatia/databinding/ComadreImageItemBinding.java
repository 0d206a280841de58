/*
 * Wraps an inflated comadre_image_item layout and holds its ConstraintLayout root plus one
 * RoundedImageView. Both inflate overloads end in bind. bind needs only one lookup, because the
 * container field is the root view itself.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

public final class ComadreImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactItemContainer;

  @NonNull
  public final RoundedImageView profileImage;

  private ComadreImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactItemContainer, @NonNull RoundedImageView profileImage) {
    this.rootView = rootView;
    this.contactItemContainer = contactItemContainer;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComadreImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComadreImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comadre_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComadreImageItemBinding bind(@NonNull View rootView) {
    // The root itself serves as the contact item container.
    ConstraintLayout contactItemContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // contactItemContainer and rootView are the same object, so both fields point at the root.
      return new ComadreImageItemBinding((ConstraintLayout) rootView, contactItemContainer,
          profileImage);
    }
    // Only profile_image can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
