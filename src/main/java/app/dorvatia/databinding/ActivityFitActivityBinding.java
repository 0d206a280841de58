/*
 * Binds R.layout.activity_fit_activity, whose LinearLayout root holds an MPAndroidChart LineChart
 * and a toolbar. inflate builds the tree and calls bind, which finds the chart and toolbar by ID,
 * wraps the toolbar in ToolbarCenteredTitleBinding and passes both to the private constructor; a
 * missing ID raises an exception naming it.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

import com.github.mikephil.charting.charts.LineChart;

public final class ActivityFitActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivityFitActivityBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull ToolbarCenteredTitleBinding toolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value, while parent only supplies layout
    // params; attachment follows below.
    View root = inflater.inflate(R.layout.activity_fit_activity, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart is looked up first, so if both views are absent the error names the chart's ID.
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // both lookups have passed.
      return new ActivityFitActivityBinding((LinearLayout) rootView, chart, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
