/*
 * Binds the yesterdays_eso_fragment layout: a FrameLayout root holding a RecyclerView and an
 * included placeholder whose own binding is nested inside this one. inflate creates the root and
 * hands it to bind. bind finds the placeholder view, builds its EmptyPlaceholderBinding, then
 * finds the recycler, throwing if either id is absent.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class YesterdaysEsoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, built from the view with id empty_placeholder.
   */
  @NonNull
  public final EmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final RecyclerView esoRecyclerView;

  private YesterdaysEsoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyPlaceholderBinding emptyPlaceholder,
      @NonNull RecyclerView esoRecyclerView) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.esoRecyclerView = esoRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YesterdaysEsoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YesterdaysEsoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yesterdays_eso_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YesterdaysEsoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_placeholder;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by EmptyPlaceholderBinding.bind.
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // This runs before the recycler lookup, so any exception from the nested bind surfaces even
      // when esoRecyclerView is missing too.
      EmptyPlaceholderBinding binding_emptyPlaceholder = EmptyPlaceholderBinding.bind(emptyPlaceholder);

      // This id is camel case, unlike the snake-case ids elsewhere, and the missing-view message
      // reports it in that form.
      id = R.id.esoRecyclerView;
      RecyclerView esoRecyclerView = rootView.findViewById(id);
      if (esoRecyclerView == null) {
        break missingId;
      }

      return new YesterdaysEsoFragmentBinding((FrameLayout) rootView, binding_emptyPlaceholder,
          esoRecyclerView);
    }
    // Reports whichever of the two ids failed first; an exception thrown inside the nested binding
    // propagates past this line instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
