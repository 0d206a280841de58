/*
 * Wraps an inflated comadre_image_single_item layout and holds its ConstraintLayout root plus one
 * RoundedImageView. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. Only one lookup is needed, because the container field reuses the root.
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

public final class ComadreImageSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactItemContainer;

  @NonNull
  public final RoundedImageView profileImage;

  private ComadreImageSingleItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ComadreImageSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComadreImageSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.comadre_image_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComadreImageSingleItemBinding bind(@NonNull View rootView) {
    // The root itself serves as the contact item container.
    ConstraintLayout contactItemContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as contactItemContainer.
      return new ComadreImageSingleItemBinding((ConstraintLayout) rootView, contactItemContainer,
          profileImage);
    }
    // profile_image is the only lookup, so any failure message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
