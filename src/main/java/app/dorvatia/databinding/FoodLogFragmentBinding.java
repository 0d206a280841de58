/*
 * Holds typed references to the views of the food_log_fragment layout so callers reach them
 * without repeated lookups. The constructor is private, so instances come only from inflate or
 * bind, and both inflate overloads end in bind. bind looks up seven child views by id and either
 * returns a binding holding all of them or throws naming the first id it could not find. getRoot
 * hands back the NestedScrollView root with its own type.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.WrapContentViewPager;

public final class FoodLogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout arrowFrame;

  @NonNull
  public final TextView dateSpan;

  @NonNull
  public final RecyclerView foodlogRecyclerView;

  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final ImageButton goNext;

  @NonNull
  public final TextView logHeader;

  @NonNull
  public final WrapContentViewPager moodPager;

  private FoodLogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout arrowFrame, @NonNull TextView dateSpan,
      @NonNull RecyclerView foodlogRecyclerView, @NonNull ImageButton goBack,
      @NonNull ImageButton goNext, @NonNull TextView logHeader,
      @NonNull WrapContentViewPager moodPager) {
    this.rootView = rootView;
    this.arrowFrame = arrowFrame;
    this.dateSpan = dateSpan;
    this.foodlogRecyclerView = foodlogRecyclerView;
    this.goBack = goBack;
    this.goNext = goNext;
    this.logHeader = logHeader;
    this.moodPager = moodPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the layout file are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the view is
    // added explicitly below. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.food_log_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id still naming
    // that view. The checks run in order, so only the first missing view is reported: if
    // arrowFrame is found but date_span is not, the message ends with the full resource name of
    // date_span.
    missingId: {
      id = R.id.arrowFrame;
      RelativeLayout arrowFrame = rootView.findViewById(id);
      if (arrowFrame == null) {
        break missingId;
      }

      id = R.id.date_span;
      TextView dateSpan = rootView.findViewById(id);
      if (dateSpan == null) {
        break missingId;
      }

      id = R.id.foodlogRecyclerView;
      RecyclerView foodlogRecyclerView = rootView.findViewById(id);
      if (foodlogRecyclerView == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageButton goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_next;
      ImageButton goNext = rootView.findViewById(id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.log_header;
      TextView logHeader = rootView.findViewById(id);
      if (logHeader == null) {
        break missingId;
      }

      id = R.id.moodPager;
      WrapContentViewPager moodPager = rootView.findViewById(id);
      if (moodPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FoodLogFragmentBinding((NestedScrollView) rootView, arrowFrame, dateSpan,
          foodlogRecyclerView, goBack, goNext, logHeader, moodPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
