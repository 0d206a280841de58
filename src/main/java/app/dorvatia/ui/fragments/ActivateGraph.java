/*
 * Draws one day, week or month of fitness history as a filled, smoothed line chart, with grid
 * lines placed behind it by hand. onCreate reads the logs, the period name and the metric name
 * from the arguments, and picks a y-axis scale from the user's goal. onCreateView then fills the
 * shared entries and labels lists through one of the generate methods and builds the chart from
 * them. It waits for layout before adding horizontal and vertical line views to the frame. The
 * vertical line positions come from label views on the host FitActivity, so the host must be that
 * activity.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.classes.DayActivity;
import app.dorvatia.classes.DayActivityChild;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.ui.activities.FitActivity;
import app.dorvatia.ui.widgets.DividerView;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;

public class ActivateGraph extends Fragment {


    /**
     * Parcelable logs from the "data" argument. The generate methods read the first element for
     * the period's date, so the list must not be empty when the state is Day, Week or Month.
     */
    List<DayActivity> logs = new ArrayList<DayActivity>();
    /**
     * Period name from the "state" argument. Only "Day", "Week" and "Month" fill the chart; any
     * other value leaves it empty and adds no vertical lines.
     */
    private String state;
    public FitType fitType;

    /**
     * Runs parallel to labels: position i holds the point drawn at x index i. generateEntries
     * appends zeros and the generate methods overwrite slots. clearData empties both lists so a
     * later pass starts from zero length.
     */
    ArrayList<Entry> entries = new ArrayList<>();
    ArrayList<String> labels = new ArrayList<>();

    private LineChart lineChart;
    /**
     * Goal for the chosen metric, or its default when the goal is 0. The y axis runs to twice this
     * value, so an 8000 step goal gives an axis of 0 to 16000. The value stays 0 when
     * DLMPrefs.currentUser() returns null.
     */
    private float maxValue;
    /**
     * Fallbacks for a goal of 0. defaultDuration serves the Activites type, which reads its goal
     * from getDistanceGoal.
     */
    final float defaultSteps = 10000;
    final float defaultCalories = 1000;
    final float defaultDuration = 30;
    /**
     * Receives the grid-line views. After each batch of lines the chart is brought to the front so
     * it is drawn over them.
     */
    private FrameLayout graphFrame;

    /**
     * The arguments start empty. "data", "state" and "type" must be added to them before onCreate
     * runs, which reads all three directly.
     */
    public static ActivateGraph newInstance() {
        ActivateGraph fragment = new ActivateGraph();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        logs = args.getParcelableArrayList("data");
        this.state = args.getString("state");
        String type = args.getString("type");
        DLMUser currentUser = DLMPrefs.currentUser();
        if (type.equals("steps")){
            this.fitType = FitType.Steps;
            // Set maxvalue to be used for scaling the graph
            if (currentUser != null) {
                maxValue = (float) currentUser.getStepsGoal();
                if (maxValue == 0)
                    maxValue = defaultSteps;
            }
        }else if (type.equals("calories")){
            this.fitType = FitType.Calories;
            // Set maxvalue to be used for scaling the graph
            if (currentUser != null) {
                maxValue = (float) currentUser.getCaloriesGoal();
                if (maxValue == 0)
                    maxValue = defaultCalories;
            }
        }else if (type.equals("weight")){
            this.fitType = FitType.Weight;
            // Set maxvalue to be used for scaling the graph
            if (currentUser != null) {
                maxValue = 135;
                if (maxValue == 0)
                    maxValue = 1000;
            }
        } else{
            // Every other type string lands here.
            this.fitType = FitType.Activites;
            // Set maxvalue to be used for scaling the graph
            if (currentUser != null) {
                maxValue = (float) currentUser.getDistanceGoal();
                if (maxValue == 0)
                    maxValue = defaultDuration;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.steps_graph, container, false);

        this.lineChart = (LineChart) view.findViewById(R.id.chart);
        lineChart.setDescription("");
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setGridBackgroundColor(Color.TRANSPARENT);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setAxisMinValue(0f); // start at zero
        yAxis.setAxisMaxValue(2 * maxValue);

        // Fills entries and labels, so it must run before the LineDataSet below is built from
        // them.
        if(this.state.equals("Day")) {
            //Use generateDayData
            generateDayData();
        } else if (this.state.equals("Week")) {
            //Use generateWeekData
            generateWeekData();
        } else if (this.state.equals("Month")) {
            //Use generateMonthData
            generateMonthData();
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false);

        // Each label is a blank string, one per entry, since the x axis is hidden.
        LineData lineData = new LineData(labels, dataSet);
        // roundy chart
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        dataSet.setDrawFilled(true);

        if (this.fitType == FitType.Steps) {
            dataSet.setFillColor(ContextCompat.getColor(getContext(), R.color.carnation_pink));
            dataSet.setColors(Utils.STEPS_COLORS);
        }else if (this.fitType == FitType.Activites) {
            dataSet.setFillColor(ContextCompat.getColor(getContext(), R.color.progressGreen));
            dataSet.setColors(Utils.ACTIVITY_COLORS);
        }else if (this.fitType == FitType.Weight) {
            dataSet.setFillColor(ContextCompat.getColor(getContext(), R.color.salmon));
            dataSet.setColors(Utils.WEIGHT_COLORS);
        }else{
            dataSet.setFillColor(ContextCompat.getColor(getContext(), R.color.progressPurple));
            dataSet.setColors(Utils.CALORIES_COLORS);
        }

        // The fill is fully opaque, and a value text size of 0 keeps per-point numbers from
        // showing.
        dataSet.setFillAlpha(255);
        dataSet.setValueTextSize(0);
        dataSet.setDrawCircles(false);
        lineChart.setData(lineData);

        // Animates the y values in over 1000 ms.
        lineChart.animateY(1000);

        this.graphFrame = (FrameLayout) view.findViewById(R.id.graphFrame);

        // Add grid lines once the chart has been laid out
        lineChart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sizes are only known after layout, so the grid is added here rather than
                // directly in onCreateView. The chart's top (getY) is passed on, but
                // addHorizontalLines places lines from the height alone.
                float graphX = lineChart.getY();
                float graphHeight = lineChart.getHeight();

                addHorizontalLines(graphX, graphHeight);
                addVerticalLines();

                // Remove listener
                lineChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The cast requires a FitActivity host. Its day, week and month label views supply the
        // vertical line positions.
        final FitActivity activity = (FitActivity) getActivity();

        // A second vertical-line pass runs once the period's label row has been laid out, so the
        // label positions read in addVerticalLines are final. Each pass adds its own set of
        // DividerViews to the frame.
        if (this.state.equals("Day")) {
            activity.findViewById(R.id.formattedDay).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    addVerticalLines();

                    // Remove listener
                    activity.findViewById(R.id.formattedDay).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else if (this.state.equals("Week")) {
            activity.weekGraphFormat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    addVerticalLines();

                    // Remove listener
                    activity.weekGraphFormat.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }else if (this.state.equals("Month")) {
            activity.findViewById(R.id.formattedMonth).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    addVerticalLines();

                    // Remove listener
                    activity.findViewById(R.id.formattedMonth).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        return view;
    }

    /**
     * Acts only once the view exists. Emptying entries and labels matters because generateEntries
     * appends rather than replaces.
     */
    public void clearData() {
        if (lineChart != null) {
            lineChart.clear();
            entries.clear();
            labels.clear();
        }
    }

    /**
     * Adds five 1-pixel lines spaced (int) graphHeight / 5 apart, measured up from graphHeight,
     * with the first pulled up to graphHeight - 20. For a height of 500, amount is 100 and the
     * lines sit at y 480, 400, 300, 200 and 100. Each line starts 30 px in and is the screen width
     * minus 60 wide. graphX is not read.
     */
    public final void addHorizontalLines(float graphX, float graphHeight) {
        // Add 5 horizontal lines
        int amount = (int) graphHeight / 5;
        for (int i = 0; i < 5; i++) {
            View horizontalLine = new View(getContext());
            horizontalLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fitLineColor));
            horizontalLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            horizontalLine.setX(30);
            if (i == 0)
                horizontalLine.setY((graphHeight - 20));
            else
                horizontalLine.setY((graphHeight - amount*i));
            horizontalLine.getLayoutParams().width = Utils.getScreenWidth(getContext()) - 60;
            this.graphFrame.addView(horizontalLine);
        }
        // Keeps the chart above the grid views that were just added.
        this.graphFrame.bringChildToFront(this.lineChart);
    }

    /**
     * Reads the laid-out positions of the host's period labels: three for Day, seven weekday views
     * for Week and five for Month. For example, a label at x 100 with width 40 gives a line at
     * 120. Nothing is added once the fragment is detached, because getActivity() is then null.
     */
    public void addVerticalLines() {
        FitActivity activity = (FitActivity) getActivity();
        if (activity != null) {

            // X position of each vertical divider = label's X position + half its width
            if (this.state.equals("Day")) {
                addVerticalLine(activity.dm1.getX() + activity.dm1.getWidth()/2);
                addVerticalLine(activity.dm2.getX() + activity.dm2.getWidth()/2);
                addVerticalLine(activity.dm3.getX() + activity.dm3.getWidth()/2);
            } else if (this.state.equals("Week")) {
                addVerticalLine(activity.weekGraphFormat.sunday.getX() + activity.weekGraphFormat.sunday.getWidth() / 2);
                addVerticalLine(activity.weekGraphFormat.monday.getX() + activity.weekGraphFormat.monday.getWidth() / 2);
                addVerticalLine(activity.weekGraphFormat.tuesday.getX() + activity.weekGraphFormat.tuesday.getWidth() / 2);
                addVerticalLine(activity.weekGraphFormat.wednesday.getX() + activity.weekGraphFormat.wednesday.getWidth() / 2);
                addVerticalLine(activity.weekGraphFormat.thursday.getX() + activity.weekGraphFormat.thursday.getWidth() / 2);
                addVerticalLine(activity.weekGraphFormat.friday.getX() + activity.weekGraphFormat.friday.getWidth() / 2);
                addVerticalLine(activity.weekGraphFormat.saturday.getX() + activity.weekGraphFormat.saturday.getWidth() / 2);
            }else if (this.state.equals("Month")) {
                addVerticalLine(activity.mm1.getX() + activity.mm1.getWidth()/2);
                addVerticalLine(activity.mm2.getX() + activity.mm2.getWidth()/2);
                addVerticalLine(activity.mm3.getX() + activity.mm3.getWidth()/2);
                addVerticalLine(activity.mm4.getX() + activity.mm4.getWidth()/2);
                addVerticalLine(activity.mm5.getX() + activity.mm5.getWidth()/2);
            }

            this.graphFrame.bringChildToFront(this.lineChart);
        }
    }


    /**
     * Adds one DividerView, 1 px wide and as tall as the frame, at xPos from the frame's left
     * edge.
     */
    public void addVerticalLine(float xPos) {
        DividerView verticalLine = new DividerView(getContext());
        verticalLine.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        verticalLine.setX(xPos);
        verticalLine.setY(0);
        verticalLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.graphFrame.addView(verticalLine);
    }

    /**
     * Builds 7 slots. For each log it finds the day in Utils.lastDaysOfWeek that matches the log's
     * date in the default time zone, and that day's position in the list is the x index. A log
     * matching no day leaves its slot at 0. If two logs fall on the same day, the later one in the
     * list wins, because set replaces. Zero or negative totals are stored as 0, and weight is
     * converted to pounds.
     */
    public void generateWeekData() {
        int maxIndex = 7;
        generateEntries(maxIndex);

        // days of the week containing the first log's date
        long date = logs.get(0).getDate();
        ArrayList<Long> rangeRef = Utils.lastDaysOfWeek(date);

        for (DayActivity dayActivity : logs) {
            //check day of week
            int index = 0;
            for (Long day : rangeRef) {
                if (UUDate.areSameDay(day, dayActivity.getDate(), TimeZone.getDefault())) {

                    // check type
                    if (this.fitType == FitType.Steps) {
                        if (dayActivity.getTotalSteps() <= 0)
                            entries.set(index, new Entry(0, index));
                        else
                            entries.set(index, new Entry(dayActivity.getTotalSteps(), index));
                    } else if (this.fitType == FitType.Activites) {
                        // Minutes of valid activities for the whole day, summed as in
                        // getMinTotals.
                        int totalMin = (int) getMinTotals(dayActivity);
                        if (totalMin <= 0)
                            entries.set(index, new Entry(0, index));
                        else
                            entries.set(index, new Entry(totalMin, index));
                    } else if (this.fitType == FitType.Weight) {
                        if (dayActivity.getWeight() <= 0)
                            entries.set(index, new Entry(0, index));
                        else
                            entries.set(index, new Entry(Utils.kilogramsToPounds(dayActivity.getWeight()), index));
                    } else {
                        if (dayActivity.getTotalCaloriesBurned() <= 0)
                            entries.set(index, new Entry(0, index));
                        else
                            entries.set(index, new Entry(dayActivity.getTotalCaloriesBurned(), index));
                    }

                    // Stops at the first matching day so index is not advanced further.
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Uses only the first log and buckets its child records by hour into 24 slots. Each child's
     * steps, valid activity minutes or calories are added to its slot's running total. For
     * example, two children starting at hour 9 with 300 and 200 steps leave entry 9 at 500. For
     * weight nothing is added, so every slot stays 0. A child whose hour is outside 0 to 23
     * matches no slot and is skipped.
     */
    public void generateDayData() {
        int maxIndex = 24;
        generateEntries(maxIndex);

        DayActivity dayActivity = logs.get(0);
        for (DayActivityChild dayChild : dayActivity.getChildList()) {
            int hour = Utils.hrOfDay(dayChild.getStartDate());
            for (int i = 0; i < maxIndex; i++) {
                if (hour == i) {
                    float currentVal = entries.get(i).getVal();
                    if (this.fitType == FitType.Steps) {
                        currentVal += dayChild.getSteps();
                    } else if (this.fitType == FitType.Activites) {
                        // Each child's duration is truncated to whole minutes on its own, so two
                        // 90-second activities add 1 + 1 = 2 minutes, unlike getMinTotals.
                        if (dayChild.isValidActivity(getContext()))
                            currentVal += TimeUnit.MILLISECONDS.toMinutes(dayChild.getDuration());
                    } else if (this.fitType != FitType.Weight) {
                        currentVal += dayChild.getCaloriesBurned();
                    }
                    // A negative running total is stored as 0, and the next child in that hour
                    // adds to that 0.
                    if (currentVal <= 0)
                        entries.set(i, new Entry(0, i));
                    else
                        entries.set(i, new Entry(currentVal, i));
                    break;
                }
            }
        }
    }

    /**
     * Creates one slot per day of the first log's month, as counted by Utils.lastDayOfMonth. Each
     * log is then placed at the slot equal to Utils.dayofMonth of its date. Only day values from 0
     * to maxMonthDays - 1 find a slot; other values leave the log out. Later logs for the same day
     * overwrite earlier ones, and the per-metric rules match generateWeekData.
     */
    public void generateMonthData() {
        // find last day of month
        long date = logs.get(0).getDate();
        int maxMonthDays = Utils.lastDayOfMonth(date);

        generateEntries(maxMonthDays);

        for (DayActivity dayActivity : logs) {
            int dayOfMonth = Utils.dayofMonth(dayActivity.getDate());
            for (int i = 0; i < maxMonthDays; i++) {
                if(dayOfMonth == i) {
                    if (this.fitType == FitType.Steps) {
                        if (dayActivity.getTotalSteps() <= 0)
                            entries.set(i, new Entry(0, i));
                        else
                            entries.set(i, new Entry(dayActivity.getTotalSteps(), i));
                    } else if (this.fitType == FitType.Activites) {
                        int totalMin = (int) getMinTotals(dayActivity);
                        if (totalMin <= 0)
                            entries.set(i, new Entry(0, i));
                        else
                            entries.set(i, new Entry(totalMin, i));
                    } else if (this.fitType == FitType.Weight) {
                        if (dayActivity.getWeight() <= 0)
                            entries.set(i, new Entry(0, i));
                        else
                            entries.set(i, new Entry(Utils.kilogramsToPounds(dayActivity.getWeight()), i));
                    } else {
                        if (dayActivity.getTotalCaloriesBurned() <= 0)
                            entries.set(i, new Entry(0, i));
                        else
                            entries.set(i, new Entry(dayActivity.getTotalCaloriesBurned(), i));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Appends count zero-valued entries and blank labels with x indexes 0 to count - 1. It does
     * not clear first, so entries and labels are expected to be empty when it is called.
     */
    public void generateEntries(int count) {
        for (int i = 0; i < count; i++){
            entries.add(new Entry(0, i));
            labels.add("");
        }
    }

    /**
     * Adds the raw millisecond durations of valid children and converts only once, so truncation
     * applies to the total. Two 90,000 ms activities give 180,000 ms, which is 3 minutes. A day
     * with no valid children gives 0.
     */
    public long getMinTotals(DayActivity dayActivity) {
        long min = 0;
        for (DayActivityChild child : dayActivity.getChildList()) {
            if (child.isValidActivity(getContext()))
                min += child.getDuration();
        }

        return TimeUnit.MILLISECONDS.toMinutes(min);
    }

    /* Enums */
    private enum FitType {
        /**
         * The chart metric, chosen from the "type" argument. It selects the goal used for scaling,
         * the data field read and the fill colour.
         */
        Calories,
        Steps,
        Weight,
        Activites
    }

}
