/*
 * Binds the steps_graph layout to typed references for its line chart and the frame around it.
 * Both inflate overloads build the view tree and pass its root to bind, which resolves the chart
 * and then the frame by id, so a successful result always holds both views. The root must be a
 * LinearLayout, since bind casts it to that type.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

import com.github.mikephil.charting.charts.LineChart;

public final class StepsGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final FrameLayout graphFrame;

  private StepsGraphBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart,
      @NonNull FrameLayout graphFrame) {
    this.rootView = rootView;
    this.chart = chart;
    this.graphFrame = graphFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepsGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepsGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent only supplies layout params here.
    // Attaching happens through addView below, so passing attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.steps_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepsGraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.graphFrame;
      FrameLayout graphFrame = rootView.findViewById(id);
      if (graphFrame == null) {
        break missingId;
      }

      return new StepsGraphBinding((LinearLayout) rootView, chart, graphFrame);
    }
    // This is reached only through a break, so id still holds the last id tried. For example, if
    // the chart was found but the frame was not, id is R.id.graphFrame and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
