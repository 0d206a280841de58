/*
 * Holds typed references to the views of the fitactivities_fragment layout, whose root is a
 * ScrollView. The layout has eight required children, including a FrameLayout container, two
 * LinearLayout sections with their headings, a share TextView and a start Button. Both inflate
 * overloads inflate detached, optionally add the root to a parent and hand it to bind. bind
 * resolves each id in a fixed order and builds the binding only when every view is present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FitactivitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View centerShim;

  @NonNull
  public final FrameLayout fitProgressFragment;

  @NonNull
  public final LinearLayout logActivity;

  @NonNull
  public final TextView logHeading;

  @NonNull
  public final TextView shareImg;

  @NonNull
  public final Button startActivityBtn;

  @NonNull
  public final TextView weightHeading;

  @NonNull
  public final LinearLayout weightTrends;

  private FitactivitiesFragmentBinding(@NonNull ScrollView rootView, @NonNull View centerShim,
      @NonNull FrameLayout fitProgressFragment, @NonNull LinearLayout logActivity,
      @NonNull TextView logHeading, @NonNull TextView shareImg, @NonNull Button startActivityBtn,
      @NonNull TextView weightHeading, @NonNull LinearLayout weightTrends) {
    this.rootView = rootView;
    this.centerShim = centerShim;
    this.fitProgressFragment = fitProgressFragment;
    this.logActivity = logActivity;
    this.logHeading = logHeading;
    this.shareImg = shareImg;
    this.startActivityBtn = startActivityBtn;
    this.weightHeading = weightHeading;
    this.weightTrends = weightTrends;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FitactivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitactivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false still lets the inflater derive layout params
    // from parent, without adding the view twice.
    View root = inflater.inflate(R.layout.fitactivities_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitactivitiesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below, and the first missing view breaks out of the block. Later
    // ids are never checked, so only one missing id is reported per call even when several are
    // absent.
    missingId: {
      id = R.id.centerShim;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the ScrollView.
      View centerShim = rootView.findViewById(id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.fit_progress_fragment;
      FrameLayout fitProgressFragment = rootView.findViewById(id);
      if (fitProgressFragment == null) {
        break missingId;
      }

      id = R.id.logActivity;
      LinearLayout logActivity = rootView.findViewById(id);
      if (logActivity == null) {
        break missingId;
      }

      id = R.id.logHeading;
      TextView logHeading = rootView.findViewById(id);
      if (logHeading == null) {
        break missingId;
      }

      id = R.id.share_img;
      TextView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.start_activity_btn;
      // The returned view is cast to the declared type, so a view of another type at this id
      // throws ClassCastException instead of reaching the null check.
      Button startActivityBtn = rootView.findViewById(id);
      if (startActivityBtn == null) {
        break missingId;
      }

      id = R.id.weightHeading;
      TextView weightHeading = rootView.findViewById(id);
      if (weightHeading == null) {
        break missingId;
      }

      id = R.id.weightTrends;
      LinearLayout weightTrends = rootView.findViewById(id);
      if (weightTrends == null) {
        break missingId;
      }

      // The root cast is checked only at run time. A root that is not a ScrollView throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new FitactivitiesFragmentBinding((ScrollView) rootView, centerShim, fitProgressFragment,
          logActivity, logHeading, shareImg, startActivityBtn, weightHeading, weightTrends);
    }
    // On failure, id holds the id whose lookup returned null, and getResourceName renders it in
    // package:type/entry form. For example, if only weightTrends is absent, the name ends in
    // id/weightTrends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
