/*
 * Holds typed references to the views of the activity_story_behind layout: the root container plus
 * a title and a story text. inflate creates the view tree and passes it to bind, which resolves
 * the two texts by id and throws naming the first one missing.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * LayoutBinding class for java which referenced to xml
 */
public final class ActivityStoryBehindBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as the root view, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView story;

  @NonNull
  public final TextView title;

  private ActivityStoryBehindBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView story, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.story = story;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBehindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBehindBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_story_behind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBehindBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
    // ClassCastException before any missing-id check.
    CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

    // Only the story and title lookups can break out; id ends up holding whichever of the two
    // failed first.
    int id;
    missingId: {
      id = R.id.story;
      TextView story = rootView.findViewById(id);
      if (story == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityStoryBehindBinding((CoordinatorLayout) rootView, mainContent, story,
          title);
    }
    // Builds the message from the resource name of the failing id, such as one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
