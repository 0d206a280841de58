/*
 * Inflates the progress_fragment layout and binds an ImageView found by id progress_spinner and a
 * TextView found by id progress_text to final fields. inflate builds the tree, adds it to parent
 * when asked, and passes the root to bind. bind checks the spinner first and then the text. It
 * throws NullPointerException naming the first id that has no view, and otherwise returns a
 * binding whose fields are both non-null.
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

public final class ProgressFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView progressSpinner;

  @NonNull
  public final TextView progressText;

  private ProgressFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView progressSpinner, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate plus explicit addView means attachToParent true needs a non-null
    // parent; with a null parent the root gets no parent layout params.
    View root = inflater.inflate(R.layout.progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: if both views are missing, R.id.progress_spinner is
    // reported because it is checked first.
    missingId: {
      id = R.id.progress_spinner;
      ImageView progressSpinner = rootView.findViewById(id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so the two-view binding is complete.
      return new ProgressFragmentBinding((RelativeLayout) rootView, progressSpinner, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
