/*
 * Binds eso_item: a RelativeLayout root with a count text view inside a count frame, a heading
 * text view and an image view. bind finds the children by ID in a fixed order and stops at the
 * first one missing. The esoItemLayout field is the root itself, so it and getRoot return the same
 * object.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class EsoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView esoCount;

  /**
   * The count frame is expected to be a RelativeLayout, and a view of another type at that ID
   * throws ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout esoCountFrame;

  @NonNull
  public final TextView esoHeading;

  @NonNull
  public final RelativeLayout esoItemLayout;

  @NonNull
  public final ImageView imageFrame;

  private EsoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView esoCount,
      @NonNull RelativeLayout esoCountFrame, @NonNull TextView esoHeading,
      @NonNull RelativeLayout esoItemLayout, @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.esoCount = esoCount;
    this.esoCountFrame = esoCountFrame;
    this.esoHeading = esoHeading;
    this.esoItemLayout = esoItemLayout;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the view is added to parent only after inflation, so parent
    // must then not be null.
    View root = inflater.inflate(R.layout.eso_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsoItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that was not found, so the exception names it. For example, if
    // image_frame is missing, it names image_frame even though the three earlier views were found.
    missingId: {
      id = R.id.eso_count;
      TextView esoCount = rootView.findViewById(id);
      if (esoCount == null) {
        break missingId;
      }

      id = R.id.eso_count_frame;
      RelativeLayout esoCountFrame = rootView.findViewById(id);
      if (esoCountFrame == null) {
        break missingId;
      }

      id = R.id.eso_heading;
      TextView esoHeading = rootView.findViewById(id);
      if (esoHeading == null) {
        break missingId;
      }

      // The root is cast between two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before image_frame is ever checked.
      RelativeLayout esoItemLayout = (RelativeLayout) rootView;

      id = R.id.image_frame;
      ImageView imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      return new EsoItemBinding((RelativeLayout) rootView, esoCount, esoCountFrame, esoHeading,
          esoItemLayout, imageFrame);
    }
    // Only the first missing view is named, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
