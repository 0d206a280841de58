/*
 * Gives typed access to the views of the activity_mood layout: a heading, nine numbered
 * LinearLayout frames, ten TextViews, and an included toolbar. Callers build it through inflate,
 * which always finishes in bind, or call bind on a tree they inflated themselves. bind looks up
 * each required id in a fixed order, wraps the toolbar in ToolbarAddMoodBinding, and throws naming
 * the first id it cannot find. The root must be a LinearLayout, or the final cast throws
 * ClassCastException.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

/**
 * Only bind can create an instance, because the constructor is private; once built, every field is
 * final and non-null.
 */
public final class ActivityMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discouragedText;

  /**
   * Each of frame1 through frame9 maps to the resource id with the same name; nothing here ties a
   * frame to any of the TextViews.
   */
  @NonNull
  public final LinearLayout frame1;

  @NonNull
  public final LinearLayout frame2;

  @NonNull
  public final LinearLayout frame3;

  @NonNull
  public final LinearLayout frame4;

  @NonNull
  public final LinearLayout frame5;

  @NonNull
  public final LinearLayout frame6;

  @NonNull
  public final LinearLayout frame7;

  @NonNull
  public final LinearLayout frame8;

  @NonNull
  public final LinearLayout frame9;

  @NonNull
  public final TextView hangryText;

  @NonNull
  public final TextView happyText;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView neutralText;

  @NonNull
  public final TextView proudText;

  @NonNull
  public final TextView sadText;

  @NonNull
  public final TextView satisfiedText;

  @NonNull
  public final TextView stuffedText;

  @NonNull
  public final TextView tiredText;

  /**
   * Holds a binding for the included toolbar subtree rather than a plain view.
   */
  @NonNull
  public final ToolbarAddMoodBinding toolbar;

  /**
   * Stores the references without checking them; bind calls this only once every lookup has
   * succeeded.
   */
  private ActivityMoodBinding(@NonNull LinearLayout rootView, @NonNull TextView discouragedText,
      @NonNull LinearLayout frame1, @NonNull LinearLayout frame2, @NonNull LinearLayout frame3,
      @NonNull LinearLayout frame4, @NonNull LinearLayout frame5, @NonNull LinearLayout frame6,
      @NonNull LinearLayout frame7, @NonNull LinearLayout frame8, @NonNull LinearLayout frame9,
      @NonNull TextView hangryText, @NonNull TextView happyText, @NonNull TextView heading,
      @NonNull TextView neutralText, @NonNull TextView proudText, @NonNull TextView sadText,
      @NonNull TextView satisfiedText, @NonNull TextView stuffedText, @NonNull TextView tiredText,
      @NonNull ToolbarAddMoodBinding toolbar) {
    this.rootView = rootView;
    this.discouragedText = discouragedText;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.frame8 = frame8;
    this.frame9 = frame9;
    this.hangryText = hangryText;
    this.happyText = happyText;
    this.heading = heading;
    this.neutralText = neutralText;
    this.proudText = proudText;
    this.sadText = sadText;
    this.satisfiedText = satisfiedText;
    this.stuffedText = stuffedText;
    this.tiredText = tiredText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes the inflater return the layout's own root rather than
    // parent, which bind needs. parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_mood, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree inflated from activity_mood. rootView and its descendants are searched, so the
   * ids may sit at any depth below the root.
   */
  @NonNull
  public static ActivityMoodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw below with id still set to the failing id; a full
    // success returns from inside the block.
    missingId: {
      id = R.id.discouraged_text;
      // findViewById returns the first match in a depth-first search, so a repeated id resolves to
      // its earliest occurrence.
      TextView discouragedText = rootView.findViewById(id);
      if (discouragedText == null) {
        break missingId;
      }

      // The frames are checked in number order, so if both frame3 and frame7 are missing, the
      // message names frame3 only.
      id = R.id.frame1;
      LinearLayout frame1 = rootView.findViewById(id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      LinearLayout frame2 = rootView.findViewById(id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      LinearLayout frame3 = rootView.findViewById(id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.frame4;
      LinearLayout frame4 = rootView.findViewById(id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.frame5;
      LinearLayout frame5 = rootView.findViewById(id);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.frame6;
      LinearLayout frame6 = rootView.findViewById(id);
      if (frame6 == null) {
        break missingId;
      }

      id = R.id.frame7;
      LinearLayout frame7 = rootView.findViewById(id);
      if (frame7 == null) {
        break missingId;
      }

      id = R.id.frame8;
      LinearLayout frame8 = rootView.findViewById(id);
      if (frame8 == null) {
        break missingId;
      }

      id = R.id.frame9;
      LinearLayout frame9 = rootView.findViewById(id);
      if (frame9 == null) {
        break missingId;
      }

      id = R.id.hangry_text;
      TextView hangryText = rootView.findViewById(id);
      if (hangryText == null) {
        break missingId;
      }

      id = R.id.happy_text;
      TextView happyText = rootView.findViewById(id);
      if (happyText == null) {
        break missingId;
      }

      // heading is required like every other view here; its absence alone is enough to make bind
      // throw.
      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.neutral_text;
      TextView neutralText = rootView.findViewById(id);
      if (neutralText == null) {
        break missingId;
      }

      id = R.id.proud_text;
      TextView proudText = rootView.findViewById(id);
      if (proudText == null) {
        break missingId;
      }

      id = R.id.sad_text;
      TextView sadText = rootView.findViewById(id);
      if (sadText == null) {
        break missingId;
      }

      id = R.id.satisfied_text;
      TextView satisfiedText = rootView.findViewById(id);
      if (satisfiedText == null) {
        break missingId;
      }

      id = R.id.stuffed_text;
      TextView stuffedText = rootView.findViewById(id);
      if (stuffedText == null) {
        break missingId;
      }

      id = R.id.tired_text;
      TextView tiredText = rootView.findViewById(id);
      if (tiredText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarAddMoodBinding.bind for ids inside the toolbar subtree
      // propagates unchanged.
      ToolbarAddMoodBinding binding_toolbar = ToolbarAddMoodBinding.bind(toolbar);

      // The cast throws ClassCastException if the root is not a LinearLayout; this check comes
      // only after every lookup has succeeded.
      return new ActivityMoodBinding((LinearLayout) rootView, discouragedText, frame1, frame2,
          frame3, frame4, frame5, frame6, frame7, frame8, frame9, hangryText, happyText, heading,
          neutralText, proudText, sadText, satisfiedText, stuffedText, tiredText, binding_toolbar);
    }
    // Runs only after a break. getResourceName turns the integer id into its full resource name
    // and throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
