/*
 * Draws a filled calorie line chart from food-log days, either by hour for one day (24 points) or
 * by day for a week (7 points). The "state" argument picks the mode and must be "Day" or "Week".
 * The generate methods fill the shared entries and labels lists before onCreateView builds the
 * data set from them. After layout, five horizontal guide lines are added into graphFrame.
 * Vertical lines are placed at the centres of day or hour labels owned by a DetailedFoodLog, found
 * inside a La_Concina fragment. The chart is then brought to the front so it draws over the lines.
 */
package app.dorvatia.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.ui.widgets.DividerView;
import app.dorvatia.utils.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class NutritionGraph extends Fragment {

    private LineChart lineChart;
    private FrameLayout graphFrame;
    /**
     * Any value other than "Day" or "Week" leaves the entries empty and the chart blank. A null
     * value throws at the first equals call.
     */
    private String state;
    /**
     * Only ever set to defaultCalories here, so the left axis runs from 0 to 4000.
     */
    private float maxValue;

    public NutritionGraph() {
    }

    public static NutritionGraph newInstance() {

        NutritionGraph fragment = new NutritionGraph();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        // The arguments must carry the "data" list and the "state" string; the bundle from
        // newInstance is used as is.
        logs = args.getParcelableArrayList("data");
        state = args.getString("state");
        if(maxValue == 0)
            maxValue = defaultCalories;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.steps_graph, container, false);

        lineChart = v.findViewById(R.id.chart);
        lineChart.setDescription("");
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setGridBackgroundColor(Color.TRANSPARENT);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinValue(0);
        leftAxis.setAxisMaxValue(maxValue * 2);

        // This step must run before the LineDataSet is built at the next step, since the set reads
        // the entries list filled here.
        if(state.equals("Day"))
            generateDayData();
        else if (state.equals("Week"))
            generateWeekData();

        LineDataSet set = new LineDataSet(entries, "");

        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setEnabled(false);
        // This chart API takes string x-labels. generateEntries gives one blank label per entry so
        // both lists have the same length.
        LineData data = new LineData(labels, set);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawFilled(true);
        set.setFillColor(ContextCompat.getColor(getContext(), R.color.carnation_pink));
        set.setColors(Utils.STEPS_COLORS);
        set.setFillAlpha(255);
        // A text size of 0 hides the number printed at each point.
        set.setValueTextSize(0f);
        set.setDrawCircles(false);

        lineChart.setData(data);
        lineChart.animateY(1000);

        graphFrame = v.findViewById(R.id.graphFrame);

        ViewTreeObserver viewTreeObserver = lineChart.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A page the pager dropped before its first layout has no context left to draw in.
                if (getContext() == null) {
                    return;
                }

                float yStart = lineChart.getY(); // Chart top
                float yEnd = lineChart.getHeight(); // Chart height

                addHorizontalLines(yStart, yEnd);
                addVerticalLines();
                // Only needed once
                lineChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The label views belong to another fragment and may be laid out after the chart. Both
        // listeners therefore call addVerticalLines, and each call adds its own lines.
        DetailedFoodLog detailedFoodLog = getDetailFragment();
        if(detailedFoodLog != null) {
            if(state.equals("Day")) {
                detailedFoodLog.getView().findViewById(R.id.formattedDay).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        addVerticalLines();
                        // Only needed once
                        detailedFoodLog.getView().findViewById(R.id.formattedDay).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

            } else if(state.equals("Week")){
                detailedFoodLog.weekGraphFormat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        addVerticalLines();
                        // Only needed once
                        detailedFoodLog.weekGraphFormat.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }

        return v;

    }

    List<DLMFoodLogDay> logs = new ArrayList<>();
    ArrayList<Entry> entries = new ArrayList<>();
    ArrayList<String> labels = new ArrayList<>();
    final float defaultCalories = 2000f;

    /**
     * y1 is not read. Worked example with a height y2 of 500: the spacing is 100, so the lines sit
     * at y 480, 400, 300, 200 and 100. The first line is lifted 20 pixels so it stays inside the
     * frame. Each line starts at x 30 and is 60 pixels narrower than the screen, leaving 30 pixels
     * on each side.
     */
    public final void addHorizontalLines(float y1, float y2) {

        int lineCount = 5;
        int lineSpacing = (int)y2 / lineCount;
        for (int i = 0; i < lineCount; i++) {

            View lineView = new View(getContext());
            lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fitLineColor));
            lineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            lineView.setX(30);

            if(i == 0) lineView.setY(y2 - 20);
            else lineView.setY(y2 - lineSpacing * i);
            lineView.getLayoutParams().width = Utils.getScreenWidth(getContext()) - 60;
            graphFrame.addView(lineView);
        }
        graphFrame.bringChildToFront(lineChart);

    }

    /**
     * Each line goes at a label's centre, its x plus half its width. A label at x 100 with width
     * 40 puts its line at x 120. Day mode uses the three markers dm1 to dm3, and week mode uses
     * the seven weekday labels.
     */
    public void addVerticalLines() {

        DetailedFoodLog detailedFoodLog = getDetailFragment();
        if(detailedFoodLog != null) {
            if(state.equals("Day")) {
                addVerticalLine(detailedFoodLog.dm1.getX() + (detailedFoodLog.dm1.getWidth()/2));
                addVerticalLine(detailedFoodLog.dm2.getX() + (detailedFoodLog.dm2.getWidth()/2));
                addVerticalLine(detailedFoodLog.dm3.getX() + (detailedFoodLog.dm3.getWidth()/2));
            }
            else if(state.equals("Week")) {
                addVerticalLine(detailedFoodLog.weekGraphFormat.sunday.getX() + (detailedFoodLog.weekGraphFormat.sunday.getWidth()/2));
                addVerticalLine(detailedFoodLog.weekGraphFormat.monday.getX() + (detailedFoodLog.weekGraphFormat.monday.getWidth()/2));
                addVerticalLine(detailedFoodLog.weekGraphFormat.tuesday.getX() + (detailedFoodLog.weekGraphFormat.tuesday.getWidth()/2));
                addVerticalLine(detailedFoodLog.weekGraphFormat.wednesday.getX() + (detailedFoodLog.weekGraphFormat.wednesday.getWidth()/2));
                addVerticalLine(detailedFoodLog.weekGraphFormat.thursday.getX() + (detailedFoodLog.weekGraphFormat.thursday.getWidth()/2));
                addVerticalLine(detailedFoodLog.weekGraphFormat.friday.getX() + (detailedFoodLog.weekGraphFormat.friday.getWidth()/2));
                addVerticalLine(detailedFoodLog.weekGraphFormat.saturday.getX() + (detailedFoodLog.weekGraphFormat.saturday.getWidth()/2));
            }
            graphFrame.bringChildToFront(lineChart);
        }
    }

    public void addVerticalLine(float x) {

        DividerView vLine = new DividerView(getContext());
        // One pixel wide and as tall as graphFrame, starting at the top.
        vLine.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        vLine.setX(x);
        vLine.setY(0);
        vLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        graphFrame.addView(vLine);

    }

    /**
     * The i-th log fills point i, and a total of 0 or less is plotted as 0. More than seven logs
     * would make set() throw IndexOutOfBoundsException at the eighth.
     */
    public void generateWeekData() {

        generateEntries(7);
        if(logs.size() > 0) {
            int index = 0;
            for (DLMFoodLogDay day : logs) {
                int totalCals = day.calculateTotalCalories();
                if(totalCals > 0)
                    entries.set(index, new Entry(totalCals, index));
                else
                    entries.set(index, new Entry(0, index));
                index++;
            }
        }

    }

    /**
     * Point values are added only when exactly one log is given; otherwise all 24 points stay at
     * zero. Each meal adds calories times serving count to the point for its hour. A 13:xx meal
     * with items of 200 calories at 1.5 servings and 100 calories at 1 serving adds 400 to point
     * 13. Meals in the same hour add up.
     */
    public void generateDayData() {

        generateEntries(24);
        if(logs.size() == 1) {
            DLMFoodLogDay log = logs.get(0);
            if(log != null) {
                // The double cast assumes every child of the day log is a DLMFoodLogMeal; a
                // different child type fails in the loop below.
                ArrayList<DLMFoodLogMeal> meals = (ArrayList<DLMFoodLogMeal>) (ArrayList) log.getChildList();
                for (DLMFoodLogMeal meal : meals) {
                    if(meal != null) {
                        int mealHour = Utils.hrOfDay(meal.getEatonOnTime());
                        for (int i = 0; i < 24; i++) {
                            // An hour outside 0 to 23 matches no point, so that meal is skipped. A
                            // meal whose items list is null is skipped as well.
                            if(mealHour == i) {
                                float entryVal = entries.get(i).getVal();
                                ArrayList<DLMFoodLogItem> items = meal.getItems();
                                if(items != null) {
                                    for (DLMFoodLogItem item : items) {
                                        entryVal += item.getCalories() * item.getServingCount();
                                    }
                                    if (entryVal > 0)
                                        entries.set(i, new Entry(entryVal, i));
                                    else
                                        entries.set(i, new Entry(0, i));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Replaces any previous contents, adding one zero entry and one empty label per index.
     */
    public void generateEntries(int size) {

        entries.clear();
        labels.clear();
        for (int i = 0; i < size; i++) {
            entries.add(new Entry(0, i));
            labels.add("");
        }

    }

    /**
     * Searches the activity's fragments for a La_Concina and then its child fragments for a
     * DetailedFoodLog. Returns null if none is found or the fragment is not attached.
     */
    private DetailedFoodLog getDetailFragment() {
        if (getActivity() == null) {
            return null;
        }
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof La_Concina) {
                List<Fragment> fragments1 = ((La_Concina)fragment).getChildFragmentManager().getFragments();
                for(Fragment fragment1 : fragments1) {
                    // The first DetailedFoodLog found under the first matching La_Concina is
                    // returned.
                    if(fragment1 instanceof DetailedFoodLog)
                        return (DetailedFoodLog)fragment1;
                }
            }
        }
        return null;
    }

}
