/*
 * Shows a fixed six-point sample line chart with month labels, independent of any arguments or
 * stored data.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dorvatia.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class Calories extends Fragment {


    public static Calories newInstance() {
        Calories fragment = new Calories();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_fit_calories, container, false);

        LineChart chart = (LineChart) view.findViewById(R.id.chart);

        ArrayList<Entry> entries = new ArrayList<>();

        // Entry(value, xIndex): the first point has value 4 at x 0, drawn under the first label,
        // January.
        entries.add(new Entry(4, 0));
        entries.add(new Entry(8, 1));
        entries.add(new Entry(6, 2));
        entries.add(new Entry(2, 3));
        entries.add(new Entry(18, 4));
        entries.add(new Entry(9, 5));

        LineDataSet dataset = new LineDataSet(entries, "# of Calls");

        ArrayList<String> labels = new ArrayList<String>();
        labels.add("January");
        labels.add("February");
        labels.add("March");
        labels.add("April");
        labels.add("May");
        labels.add("June");

        // Labels and entries pair up by index, so both lists hold six items.
        LineData data = new LineData(labels, dataset);
        dataset.setColors(ColorTemplate.COLORFUL_COLORS);
        dataset.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataset.setDrawFilled(true);
        chart.setData(data);

        // The y values animate in over 5000 ms.
        chart.animateY(5000);
        dataset.setDrawFilled(true);

        return view;
    }

}
