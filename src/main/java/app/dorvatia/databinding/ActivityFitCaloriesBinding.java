/*
 * Same shape as the other chart binding, but for R.layout.activity_fit_calories: a LinearLayout
 * root with a LineChart and a centered-title toolbar. bind resolves both IDs in order, wraps the
 * toolbar in its own binding and builds the object; any absent ID stops it with an exception
 * carrying that ID's resource name.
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

public final class ActivityFitCaloriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ToolbarCenteredTitleBinding toolbar;

  private ActivityFitCaloriesBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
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
  public static ActivityFitCaloriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitCaloriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_fit_calories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitCaloriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // The toolbar check follows the chart, so the toolbar ID is reported only when the chart
      // exists.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCenteredTitleBinding binding_toolbar = ToolbarCenteredTitleBinding.bind(toolbar);

      return new ActivityFitCaloriesBinding((LinearLayout) rootView, chart, binding_toolbar);
    }
    // id still holds whichever lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
