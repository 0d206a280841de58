/*
 * Binds one yesterday_eso_item layout: a RelativeLayout root holding a count text, a nested
 * RelativeLayout frame, a heading text and an image. The inflate overloads create the root and
 * pass it to bind. bind resolves the four child ids in order and either returns a binding of all
 * of them or throws, naming the first one absent. The binding object itself is just a holder of
 * final references plus getRoot.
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

public final class YesterdayEsoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView esoCount;

  @NonNull
  public final RelativeLayout esoCountFrame;

  @NonNull
  public final TextView esoHeading;

  @NonNull
  public final ImageView imageFrame;

  private YesterdayEsoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView esoCount,
      @NonNull RelativeLayout esoCountFrame, @NonNull TextView esoHeading,
      @NonNull ImageView imageFrame) {
    this.rootView = rootView;
    this.esoCount = esoCount;
    this.esoCountFrame = esoCountFrame;
    this.esoHeading = esoHeading;
    this.imageFrame = imageFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YesterdayEsoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to generate layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YesterdayEsoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root; when attachToParent is
    // true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.yesterday_eso_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YesterdayEsoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.eso_count;
      TextView esoCount = rootView.findViewById(id);
      if (esoCount == null) {
        break missingId;
      }

      id = R.id.eso_count_frame;
      // eso_count_frame is itself a RelativeLayout inside the root. The view with this id must
      // also be of that type, otherwise the assignment fails with a ClassCastException.
      RelativeLayout esoCountFrame = rootView.findViewById(id);
      if (esoCountFrame == null) {
        break missingId;
      }

      id = R.id.eso_heading;
      TextView esoHeading = rootView.findViewById(id);
      if (esoHeading == null) {
        break missingId;
      }

      id = R.id.image_frame;
      ImageView imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout for the cast to succeed.
      return new YesterdayEsoItemBinding((RelativeLayout) rootView, esoCount, esoCountFrame,
          esoHeading, imageFrame);
    }
    // For instance, with every view present except image_frame, control breaks out at the last
    // check and the message names image_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
