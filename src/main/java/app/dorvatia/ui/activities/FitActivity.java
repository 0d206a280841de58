/*
 * Shows one fitness measure (steps, calories, activity minutes or weight, picked by the "type"
 * extra) as a graph and a list over a day, week or month span the user can page through. onCreate
 * builds the views and colors for that measure, seeds filler data and calls reloadData. reloadData
 * turns the chart type and its offset into start and end times, refreshes the header, then asks
 * DLMDatabase for activity log days or weight entries. Each fetch callback rebuilds the shared
 * lists log_items (for the row adapters) and chartData (for the graph fragment), filling gaps with
 * zero or filler days. It then, on the main thread, makes the pager rebuild its single
 * ActivateGraph page and replaces the recycler adapter that suits the span. Clicks change the span
 * or its offset, or open the goal, logging and share screens, and results coming back trigger
 * further reloads.
 */
package app.dorvatia.ui.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.classes.DayActivity;
import app.dorvatia.classes.DayActivityChild;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMActivityLogDay;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.data.models.DLMWeightLog;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.adapters.DayActivityCustomAdapter;
import app.dorvatia.ui.adapters.FitDataCustomAdapter;
import app.dorvatia.ui.adapters.FitMonthDataCustomAdapter;
import app.dorvatia.ui.fragments.ActivateGraph;
import app.dorvatia.ui.widgets.WeekGraphFormat;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UULong;
import uu.toolbox.logging.UULog;

/**
 * Keeps the current span (state plus one offset per chart type) and the latest fetched lists in
 * fields. Every path that changes the span ends in reloadData, and every fetch ends by rebuilding
 * adapters on the main thread.
 */
public class FitActivity extends DLMToolbarActivity implements View.OnClickListener
{

    /**
     * Goals that onCreate uses when the user's stored goal is 0.
     */
    final float defaultSteps = 10000;
    final float defaultCalories = 350;
    final float defaultDuration = 30;
    /**
     * Request code for LogWeightActivity; when a result comes back with it, onActivityResult
     * queues one extra reload.
     */
    private static final int LOG_WEIGHT_REQUEST_CODE = 1102;
    /**
     * Month and day axis labels, looked up and given the semi-bold font by setTypeFace during
     * onCreate.
     */
    public TextView mm1, mm2, mm3, mm4, mm5, dm1, dm2, dm3;
    private TextView day_btn_text, week_btn_text, month_btn_text;
    private LinearLayout monthGraphFormat;
    /**
     * Set once in onCreate from the "type" extra. It stays null when the intent has no extras;
     * then typeToString reports "activities" and the goal text uses the plain-number format.
     */
    public FitType fitType;
    private CardView day_cardview, week_cardview, month_cardview;
    private FrameLayout day_btn, week_btn, month_btn;
    private RelativeLayout dayGraphFormat;
    public WeekGraphFormat weekGraphFormat;
    /**
     * Rows for the recycler adapters. The activity-log callback replaces this list; the weight
     * callback first clears it in place and then replaces it.
     */
    private List<DayActivity> log_items = new ArrayList<>();
    /**
     * Data handed to the graph fragment by PagerAdapter.getItem. It is always built as its own
     * ArrayList, a copy of log_items or a separate filler list, so it is never the same list
     * object as log_items.
     */
    private ArrayList<DayActivity> chartData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected RecyclerView mActivitiesRecyclerView;
    /**
     * Request code for the share chooser; its result also reaches onActivityResult, which reloads
     * as it does for any other result.
     */
    private final static int SHARE_ACTIVITY_REQUEST_CODE = 0;
    protected RecyclerView mMonthRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.LayoutManager mMonthLayoutManager;
    protected RecyclerView.LayoutManager mActivitiesLayoutManager;



    /**
     * Span shown by the graph and lists; onCreate starts in Week.
     */
    private enum ChartType {
        Day,
        Week,
        Month
    }

    /**
     * Measure shown by this screen, fixed for the activity's lifetime once onCreate has read the
     * intent.
     */
    private enum FitType {
        Calories,
        Steps,
        Activities,
        Weight
    }

    public interface DLMWeightDelegate {
        void onComplete(double weight);
    }

    /**
     * True while the lists hold filler instead of fetched days. DayActivityCustomAdapter receives
     * the value it has at the moment the activities list is rebuilt.
     */
    private boolean noLoggedDays = false;
    /**
     * Weight carried from day to day while organizeWeightLogs walks a span backward;
     * listWeightLogs resets it to 0 each time it starts a fetch.
     */
    private double lastWeight =0;

        /**
         * Names the span for the graph fragment and the list adapters. Any state other than Day or
         * Week, including null, gives "Month".
         */
        public String stateToString() {
            return state == ChartType.Day ? "Day" : state == ChartType.Week ? "Week" : "Month";
        }

        /**
         * Names the measure for the graph fragment and the adapters; both Activities and a null
         * fitType give "activities".
         */
        public String typeToString() {
            return fitType == FitType.Calories ? "calories" : fitType == FitType.Steps ? "steps" : fitType == FitType.Weight ? "weight" : "activities";
        }

        /**
         * Page count for the pager; with 1 the pager holds a single graph page.
         */
        public int viewpagerSize() {
            return 1;
        }
        /**
         * Created in onCreate. Calling notifyDataSetChanged on it after each fetch makes the pager
         * rebuild its one page from the new chartData.
         */
        FragmentStatePagerAdapter adapterViewPager;
        /**
         * Container that getFrame fills with seven thin vertical views in fitLineColor.
         */
        private FrameLayout graphFrame;
        private TextView headerLabel;
        public ChartType state;
        /**
         * Forward arrow. refreshHeaderLabel dims it to alpha 50 and makes it unclickable while the
         * span contains the current day, week or month.
         */
        private ImageButton go_next;
        /**
         * The one graph fragment, created on the first getItem call and reused by every later
         * call.
         */
        private ActivateGraph activateGraph;



        /**
         * Bounds of the shown span, which reloadData sets to the start of its first day and the
         * end of its last day. The header, the weight day rows and the filler day all read them.
         */
        private long currentStartTime, currentEndTime;
        /**
         * Per-chart-type distance from the current period, in days, weeks and months: 0 is the
         * current period and negative values are earlier. Each offset keeps its value when the
         * user switches span. The forward arrow is disabled at the current period, so the arrows
         * never push an offset above 0.
         */
        private int dayOffset, weekOffset, monthOffset;


        /**
         * Single-page adapter that always hands back the shared ActivateGraph, re-armed with the
         * latest chartData, state and type.
         */
        public class PagerAdapter extends FragmentStatePagerAdapter {
            /**
             * Read from viewpagerSize once, when the adapter is built; stored as a float and cast
             * back in getCount.
             */
            private final float NUM_ITEMS = viewpagerSize();

            public PagerAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
            }

            /**
             * POSITION_NONE marks every existing page as stale, so notifyDataSetChanged makes the
             * pager call getItem again instead of keeping the old fragment.
             */
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public int getCount() {
                return (int) NUM_ITEMS;
            }

            /**
             * Clears the data the reused fragment holds, then gives it fresh arguments: the
             * chartData list, the span name and the measure name, all read at the time of the
             * call.
             */
            @Override
            public Fragment getItem(int position) {
                if (activateGraph != null) {
                    activateGraph.clearData();
                }
                if(activateGraph == null) {
                    activateGraph = ActivateGraph.newInstance();
                }
                Bundle args = new Bundle();
                args.putParcelableArrayList("data", chartData);
                args.putString("state", stateToString());
                args.putString("type", typeToString());
                activateGraph.setArguments(args);
                return activateGraph;

            }
        }

        /**
         * Reads the measure from the intent and styles the goal badge, lists and tabs for it. It
         * then wires every button to onClick, seeds filler data, starts the first fetch with
         * reloadData and adds the graph lines with getFrame. The Week span with all offsets at 0
         * is the starting state.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_fit_activate);
            initToolbar();
            TextView fitGoalText = findViewById(R.id.fitGoalText);
            fitGoalText.setTypeface(DLMFont.openSansSemiBold(this));

            View goalLine = findViewById(R.id.goalLine);
            LinearLayout logFrame = findViewById(R.id.log_frame);
            TextView logText = findViewById(R.id.log_text);
            View v1 = findViewById(R.id.v1);
            View v2 = findViewById(R.id.v2);

            setTypeFace();



            // May be null; then the goal stays 0 for every type and the badge shows 0 in that
            // type's format.
            DLMUser user = DLMPrefs.currentUser();

            Bundle bundle = getIntent().getExtras();
            // Stays 0 when the intent has no extras or there is no current user.
            float goal = 0;
            if (bundle != null) {
                String type = bundle.getString("type");
                // Any value other than steps, activities or weight selects Calories.
                switch (type) {
                    case "steps":
                        fitType = FitType.Steps;
                        setTitleText(R.string.steps);
                        if (user != null) {
                            goal = (float) user.getStepsGoal();
                            if (goal == 0) {   // Provide a default if user hasn't explicitly set a goal
                                goal = defaultSteps;
                            }
                        }
                        break;
                    case "activities":
                        fitType = FitType.Activities;
                        setTitleText(R.string.activity);
                        goalLine.setBackgroundColor(ContextCompat.getColor(this, R.color.darkish_green));
                        fitGoalText.setBackground(ContextCompat.getDrawable(this, R.drawable.green_goal_rounded));

                        if (user != null) {
                            goal = (float) user.getDurationGoal();
                            if (goal == 0) {   // Provide a default if user hasn't explicitly set a goal
                                goal = defaultDuration;
                            }
                        }
                        break;
                    case "weight":
                        fitType = FitType.Weight;
                        setTitleText(R.string.weight_title);
                        goalLine.setBackgroundColor(ContextCompat.getColor(this, R.color.orange_red));
                        fitGoalText.setBackground(ContextCompat.getDrawable(this, R.drawable.salmon_goal_rounded));

                        // Weight shows no goal, so the goal line and badge are hidden right after
                        // being colored.
                        goalLine.setVisibility(View.GONE);
                        fitGoalText.setVisibility(View.GONE);
                        if (user != null) {
                            goal = (float) user.getDistanceGoal();
                            if (goal == 0) {   // Provide a default if user hasn't explicitly set a goal
                                goal = defaultDuration;
                            }
                        }
                        break;
                    default:
                        fitType = FitType.Calories;
                        setTitleText(R.string.calories);
                        goalLine.setBackgroundColor(ContextCompat.getColor(this, R.color.caloriesPurple));
                        fitGoalText.setBackground(ContextCompat.getDrawable(this, R.drawable.purple_goal_rounded));

                        if (user != null) {
                            goal = (float) user.getCaloriesGoal();
                            if (goal == 0) {   // Provide a default if user hasn't explicitly set a goal
                                goal = defaultCalories;
                            }
                        }
                        break;
                }
            }

            // Formats the goal with no decimals and a unit suffix. For example, a calories goal of
            // 350 shows "350cal", a 30-minute activity goal shows "30min", and a steps goal of
            // 10000 shows just "10000".
            if (fitType == FitType.Activities) {
                fitGoalText.setText(String.format(Locale.getDefault(), "%.0fmin", goal));
            } else if (fitType == FitType.Weight) {
                fitGoalText.setText(String.format(Locale.getDefault(), "%.0flbs", goal));
            } else if (fitType == FitType.Calories) {
                fitGoalText.setText(String.format(Locale.getDefault(), "%.0fcal", goal));
            } else {
                fitGoalText.setText(String.format(Locale.getDefault(), "%.0f", goal));
            }

            headerLabel = findViewById(R.id.date_span);
            headerLabel.setTypeface(DLMFont.openSansSemiBold(this));

            // Both arrows, the frames and the span buttons all share onClick, which tells them
            // apart by view id.
            ImageButton go_back = findViewById(R.id.go_back);
            go_back.setOnClickListener(this);

            go_next = findViewById(R.id.go_next);
            go_next.setOnClickListener(this);
            graphFrame = findViewById(R.id.graphFrame);
            ViewPager stepsPager = findViewById(R.id.stepsPager);
            adapterViewPager = new PagerAdapter(getSupportFragmentManager());
            stepsPager.setAdapter(adapterViewPager);
            stepsPager.setCurrentItem(viewpagerSize());


            // Three lists share the space under the graph: mRecyclerView for day rows and
            // non-Activities week rows, mMonthRecyclerView for month rows, and
            // mActivitiesRecyclerView for the Activities week. reloadData switches which one is
            // visible.
            mRecyclerView = findViewById(R.id.fitactivitiesRecyclerView);
            mRecyclerView.setFocusable(false);
            mActivitiesRecyclerView = findViewById(R.id.activitiesRecyclerView);
            mActivitiesRecyclerView.setFocusable(false);
            mMonthRecyclerView = findViewById(R.id.monthRecyclerView);
            mMonthRecyclerView.setFocusable(false);



            // Steps and Calories show only the plain list. Activities and Weight also show the log
            // frame and its two separators, with log text for that type.
            if (fitType == FitType.Steps) {
                mActivitiesRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mMonthRecyclerView.setVisibility(View.GONE);

            } else if (fitType == FitType.Activities){
                mActivitiesRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mMonthRecyclerView.setVisibility(View.GONE);

                logFrame.setVisibility(View.VISIBLE);
                logText.setText(R.string.log_activity_txt);
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);

            } else if (fitType == FitType.Weight) {
                mActivitiesRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                logFrame.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                logText.setText(R.string.log_weight_txt);
                mMonthRecyclerView.setVisibility(View.GONE);
            } else {
                mActivitiesRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mMonthRecyclerView.setVisibility(View.GONE);
            }

            // Placeholder data until the first fetch returns, for the list and the graph. currentEndTime
            // is still 0 here, so the filler day has time 0.
            noLoggedDays = true;
            log_items = addFillerDay();
            chartData = new ArrayList<>(log_items);

            // Must be set before reloadData, which computes the span from it.
            state = ChartType.Week;

            day_btn = findViewById(R.id.day_btn);
            week_btn = findViewById(R.id.week_btn);
            month_btn = findViewById(R.id.month_btn);

            day_btn_text = findViewById(R.id.day_btn_txt);
            day_btn_text.setTypeface(DLMFont.openSansSemiBold(this));
            week_btn_text = findViewById(R.id.week_btn_txt);
            week_btn_text.setTypeface(DLMFont.openSansSemiBold(this));
            month_btn_text = findViewById(R.id.month_btn_txt);
            month_btn_text.setTypeface(DLMFont.openSansSemiBold(this));


            day_cardview = findViewById(R.id.day_cardview);
            week_cardview = findViewById(R.id.week_cardview);
            month_cardview = findViewById(R.id.month_cardview);


            LinearLayout editFrame = findViewById(R.id.edit_frame);
            editFrame.setOnClickListener(this);

            LinearLayout share_frame = findViewById(R.id.share_frame);
            share_frame.setOnClickListener(this);

            logFrame.setOnClickListener(this);
            logFrame.setOnClickListener(this);
            day_btn.setOnClickListener(this);
            week_btn.setOnClickListener(this);
            month_btn.setOnClickListener(this);

            ImageView activityImg = findViewById(R.id.activity_img);


            dayGraphFormat = findViewById(R.id.formattedDay);
            weekGraphFormat = findViewById(R.id.formattedWeek);
            monthGraphFormat = findViewById(R.id.formattedMonth);


            // Starting tab colors match Week being selected: the week label is dark and the others
            // take the type's color. For Weight only the day label's text view is hidden; the day
            // button itself still receives clicks.
            if (fitType == FitType.Steps) {
                day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                activityImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.page_1, null));
            } else if (fitType == FitType.Activities)  {
                day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                activityImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bike_icon1, null));
            } else if (fitType == FitType.Weight) {
                day_btn_text.setVisibility(View.GONE);
                week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.orange_red));
                activityImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.scale, null));
            } else {
                day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                activityImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.calories_icon, null));
            }

            // reloadData needs the views, state and fitType set above. getFrame runs only here,
            // because each call adds seven more views.
            reloadData();
            getFrame();
        }



        /**
         * Looks up the five month labels and three day labels into the public fields and gives
         * each the semi-bold font; it must run after setContentView.
         */
        public void setTypeFace() {
            mm1 = findViewById(R.id.monthMarker1);
            mm2 = findViewById(R.id.monthMarker2);
            mm3 = findViewById(R.id.monthMarker3);
            mm4 = findViewById(R.id.monthMarker4);
            mm5 = findViewById(R.id.monthMarker5);
            dm1 = findViewById(R.id.dayMarker1);
            dm2 = findViewById(R.id.dayMarker2);
            dm3 = findViewById(R.id.dayMarker3);

            mm1.setTypeface(DLMFont.openSansSemiBold(this));
            mm2.setTypeface(DLMFont.openSansSemiBold(this));
            mm3.setTypeface(DLMFont.openSansSemiBold(this));
            mm4.setTypeface(DLMFont.openSansSemiBold(this));
            mm5.setTypeface(DLMFont.openSansSemiBold(this));
            dm1.setTypeface(DLMFont.openSansSemiBold(this));
            dm2.setTypeface(DLMFont.openSansSemiBold(this));
            dm3.setTypeface(DLMFont.openSansSemiBold(this));
        }

        /**
         * Adds seven views to graphFrame, each 5 pixels wide, full height and filled with
         * fitLineColor. Nothing removes them, so every call adds another seven.
         */
        public void getFrame() {
            for (int i = 1; i <= 7; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                View view = new View(this);
                view.setLayoutParams(params);
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.fitLineColor));
                graphFrame.addView(view);
            }
        }

        /**
         * Shows the axis layout for the span, sets the header text, and enables the forward arrow
         * only when the span lies before the current day, week or month. It reads currentStartTime
         * and currentEndTime, so reloadData calls it only after setting them.
         */
        private void refreshHeaderLabel() {
            if (state == ChartType.Day) {
                dayGraphFormat.setVisibility(View.VISIBLE);
                weekGraphFormat.setVisibility(View.GONE);
                monthGraphFormat.setVisibility(View.GONE);
                String headerString;
                if (UUDate.isToday(currentEndTime, TimeZone.getDefault())) {
                    headerString = getResources().getString(R.string.today);
                    // Alpha 50 of 255 greys the arrow, and setClickable(false) stops onClick from
                    // firing, so the user cannot page past today.
                    go_next.getDrawable().setAlpha(50);
                    go_next.setClickable(false);
                } else {
                    headerString = DLMStrings.formatDayGraphHeader(currentStartTime, currentEndTime);
                    go_next.getDrawable().setAlpha(255);
                    go_next.setClickable(true);
                }
                headerLabel.setText(headerString);
            } else if (state == ChartType.Week) {
                // Compares the span's start with now: the arrow is disabled in the current week
                // and enabled in any earlier week.
                if (!UUDate.areSameWeek(currentStartTime, UUDate.now(), TimeZone.getDefault())) {
                    go_next.getDrawable().setAlpha(255);
                    go_next.setClickable(true);
                } else {
                    go_next.getDrawable().setAlpha(50);
                    go_next.setClickable(false);
                }
                String headerString = DLMStrings.formatWeekSpanMonth(currentStartTime, currentEndTime);
                headerLabel.setText(headerString);
                dayGraphFormat.setVisibility(View.GONE);
                weekGraphFormat.setVisibility(View.VISIBLE);
                monthGraphFormat.setVisibility(View.GONE);
                // Passes the span's first day to the week axis view.
                weekGraphFormat.setWeekFormat(currentStartTime);
            } else if (state == ChartType.Month) {
                if (!UUDate.areSameMonth(currentStartTime, UUDate.now(), TimeZone.getDefault())) {
                    go_next.getDrawable().setAlpha(255);
                    go_next.setClickable(true);
                } else {
                    go_next.getDrawable().setAlpha(50);
                    go_next.setClickable(false);
                }
                dayGraphFormat.setVisibility(View.GONE);
                weekGraphFormat.setVisibility(View.GONE);
                monthGraphFormat.setVisibility(View.VISIBLE);
                // Uses the span's end, which always lies inside the shown month.
                String headerString = DLMStrings.formatMonthGraphHeader(currentEndTime);
                headerLabel.setText(headerString);
            }
        }


        /**
         * Computes the span from the offset of the current chart type, then fetches data for it.
         * Week: the start of this week is shifted by weekOffset times 7 days, and the end is 6
         * days after the start. Month: now is shifted by monthOffset calendar months, and the span is
         * the calendar month containing that shifted day. Day: now shifted by dayOffset days, both
         * ends on that day.
         */
        private void reloadData() {
            long now = System.currentTimeMillis();
            long startTime;
            long endTime;

            if (state == ChartType.Day) {
                // Both ends start as the same moment, now shifted by dayOffset days; startOfDay
                // and endOfDay below widen them to the whole day. For example, on Wednesday at
                // 15:00 with dayOffset -1, both are Tuesday 15:00 and the span becomes all of
                // Tuesday.
                endTime = UUDate.daysFromDate(now, dayOffset);
                startTime = endTime;
                mRecyclerView.setVisibility(View.VISIBLE);
                mMonthRecyclerView.setVisibility(View.GONE);
                mActivitiesRecyclerView.setVisibility(View.GONE);
            } else if (state == ChartType.Week) {
                // For example, weekOffset -2 moves the start of this week back 14 days. The end is
                // set 6 days after that start, and endOfDay below stretches it to the end of that
                // seventh day.
                startTime = UUDate.daysFromDate(Utils.startOfWeek(now), 7 * weekOffset);
                endTime = UUDate.daysFromDate(startTime, 6);
                mRecyclerView.setVisibility(View.VISIBLE);
                mMonthRecyclerView.setVisibility(View.GONE);
                // Activities shows its week in its own list instead of mRecyclerView.
                if (fitType == FitType.Activities) {
                    mRecyclerView.setVisibility(View.GONE);
                    mActivitiesRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                Calendar monthCal = Calendar.getInstance();
                monthCal.setTimeInMillis(now);
                // Calendar.add keeps the day inside the target month, so March 31 with monthOffset
                // -1 becomes the last day of February, and the span is February, not March.
                monthCal.add(Calendar.MONTH, monthOffset);
                // The shifted month's last date is found first and its first date is taken from
                // that, so both ends fall in the same month.
                endTime = Utils.lastDateOfMonth(monthCal.getTimeInMillis());
                startTime = Utils.firstDateOfMonth(endTime);

                mRecyclerView.setVisibility(View.GONE);
                mMonthRecyclerView.setVisibility(View.VISIBLE);
                mActivitiesRecyclerView.setVisibility(View.GONE);
            }

            // Widens the ends to whole days and stores them; refreshHeaderLabel and both fetch
            // methods read these fields.
            currentEndTime = Utils.endOfDay(endTime);
            currentStartTime = Utils.startOfDay(startTime);
            refreshHeaderLabel();

            // Weight reads weight log entries; every other type reads activity log days.
            if (fitType == FitType.Weight) {
                listWeightLogs(currentStartTime, currentEndTime);
            } else {
                listActivityLogs(currentStartTime, currentEndTime);
            }
        }

        /**
         * Refreshes after any returning screen, whatever the request or result code, including the
         * share chooser and both logging screens.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            UULog.debug(getClass(), "onActivityResult", "requestCode: " + requestCode + ", resultCode: " + resultCode);

            // Fetches for the span as it currently stands; reloadData below then recomputes the
            // span from the offsets and fetches once more.
            if (fitType == FitType.Weight) {
                listWeightLogs(currentStartTime, currentEndTime);
            } else {
                listActivityLogs(currentStartTime, currentEndTime);
            }

            reloadData();
            // A logged weight reaches the local table through the weight job that LogWeightActivity
            // queued ahead of this on AsyncTask's serial executor.
            if (requestCode == LOG_WEIGHT_REQUEST_CODE) {
                // runOnUiThread moves reloadData back onto the main thread, which its view changes
                // need.
                AsyncTask.execute(() -> runOnUiThread(this::reloadData));
            }
        }

        /**
         * The arrows change only the offset of the span being shown, then reload. The span buttons
         * change state, restyle the tabs and reload. The frames open the goals screen, a logging
         * screen or the share chooser.
         */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.go_back) {
                if (state == ChartType.Day) {
                    dayOffset--;
                } else if (state == ChartType.Week) {
                    weekOffset--;
                } else {
                    monthOffset--;
                }
                reloadData();
            } else if (id == R.id.go_next) {
                if (state == ChartType.Day) {
                    dayOffset++;
                } else if (state == ChartType.Week) {
                    weekOffset++;
                } else {
                    monthOffset++;
                }
                reloadData();
            } else if (id == R.id.share_button) {
                // Only writes a log line; no screen opens.
                Log.i("FitActivity", "Share button");
            } else if (id == R.id.day_btn) {
                state = ChartType.Day;
                updateSpanBtnState();
                reloadData();
            } else if (id == R.id.week_btn) {
                state = ChartType.Week;
                updateSpanBtnState();
                reloadData();
            } else if (id == R.id.month_btn) {
                state = ChartType.Month;
                updateSpanBtnState();
                reloadData();
            } else if (id == R.id.edit_frame) {
                startActivity(new Intent(this, HealthyGoalsActivity.class));
            } else if (id == R.id.log_frame) {
                // Only Weight and Activities have a logging screen; for other types this click
                // does nothing.
                if (fitType == FitType.Weight) {
                    startActivityForResult(new Intent(this, LogWeightActivity.class), LOG_WEIGHT_REQUEST_CODE);
                } else if (fitType == FitType.Activities) {
                    Intent intent = new Intent(this, SetFitActivity.class);
                    intent.putExtra("type", "log");
                    // 1101 is the activity-logging request code; when that screen returns,
                    // onActivityResult reloads.
                    startActivityForResult(intent, 1101);
                }
            } else if (id == R.id.share_frame) {
                shareActivityData();
            }
        }

        /**
         * Asks DLMDatabase for activity log days between the two times. When the callback brings a
         * list, it rebuilds log_items and chartData, then the graph and the matching list on the
         * main thread. An error or a null list leaves every field as it was, so the screen keeps
         * showing its previous data.
         */
        public void listActivityLogs(long startTime, long endTime) {
            DLMDatabase.sharedInstance().listActivityLogs(startTime, endTime, (serverError, activityLogDays) -> {
                if(serverError != null || activityLogDays == null) {
                    return;
                }

                // New lists replace the old ones below: the graph and the rows still show the old
                // ones, on the main thread, until they are handed the new.
                if (activityLogDays.size() > 0) {
                    noLoggedDays = false;
                    log_items = organizeItems(activityLogDays);
                    // With fewer than 7 days from the server, the list is padded to seven
                    // consecutive days starting at startTime. This padding applies to the day and
                    // week spans.
                    if (activityLogDays.size() < 7 && state != ChartType.Month) {
                        log_items = addMissingDays(log_items, startTime);
                    }

                    chartData = new ArrayList<>(log_items);
                } else {
                    // With no days at all, the graph gets a single filler day dated
                    // currentEndTime, while the rows get seven filler days starting at startTime.
                    noLoggedDays = true;
                    chartData = new ArrayList<>(addFillerDay());
                    log_items = addFillerWeek(startTime);
                }

                // Reads state at the time this runs to pick the list: month rows for Month,
                // otherwise mRecyclerView, except that Activities in Week goes to the activities
                // list.
                runOnUiThread(() -> {
                    adapterViewPager.notifyDataSetChanged();
                    if (fitType == FitType.Activities) {
                        if (state == ChartType.Month) {
                            setupMonthAdapter(log_items);
                        } else if (state == ChartType.Day) {
                            setupAdapter(log_items);
                        } else {
                            otherRecyclerView(log_items);
                        }
                    } else {
                        if (state == ChartType.Month) {
                            setupMonthAdapter(log_items);
                        } else {
                            setupAdapter(log_items);
                        }
                    }
                });
            });
        }

        /**
         * Returns seven days starting at startTime. Each is a zero DayActivity unless log_items
         * has a day on the same calendar date in the default time zone, which then takes its
         * place. Days in log_items outside these seven are dropped. For example, a week starting
         * Monday with logs on Tuesday and Thursday gives Monday zero, Tuesday, Wednesday zero,
         * Thursday, then three zero days.
         */
        private List<DayActivity> addMissingDays(List<DayActivity> log_items, long startTime) {
            List<DayActivity> missingDays = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                // Day 0 uses startTime as given; each later day steps forward d calendar days with
                // daysFromDate.
                if (d > 0) {
                    missingDays.add(new DayActivity(UUDate.daysFromDate(startTime, d), new ArrayList<>(), 0, 0, 0, 0));
                } else {
                    missingDays.add(new DayActivity(startTime, new ArrayList<>(), 0, 0, 0, 0));
                }
            }
            for (DayActivity dailies : log_items) {
                for (DayActivity zeros : missingDays) {
                    if (UUDate.areSameDay(dailies.getDate(), zeros.getDate(), TimeZone.getDefault())) {
                        // set replaces an element without changing the list's size, so calling it
                        // while the inner loop walks missingDays is allowed.
                        missingDays.set(missingDays.indexOf(zeros), dailies);
                    }
                }
            }
            return missingDays;
        }

        /**
         * Fetches the span's weight entries and turns them into one row per day, each with a
         * carried weight, then rebuilds the graph and list on the main thread. An error or a null
         * list changes nothing.
         */
        public void listWeightLogs(long startTime, long endTime) {
            // organizeWeightLogs carries lastWeight from day to day, so each fetch must start it
            // from 0.
            lastWeight = 0;

            // Logs the span in UTC and in local time for debugging.
            UULog.debug(getClass(), "listWeightLogs", "StartUTC: " + UUDate.formatUtcRfc3999JavaDate(startTime));
            UULog.debug(getClass(), "listWeightLogs", "  EndUTC: " + UUDate.formatUtcRfc3999JavaDate(endTime));
            UULog.debug(getClass(), "listWeightLogs", "   Start: " + UUDate.formatRfc3999JavaDate(startTime));
            UULog.debug(getClass(), "listWeightLogs", "     End: " + UUDate.formatRfc3999JavaDate(endTime));

            DLMDatabase db = DLMDatabase.sharedInstance();
            db.listWeightLogEntries(startTime, endTime, new DLMListDelegate<DLMWeightLog>() {
                @Override
                public void onComplete(DLMServerError serverError, ArrayList<DLMWeightLog> weightLogs) {
                    if ((serverError == null) && (weightLogs != null)) {
                        // Both lists are emptied in place before being replaced below.
                        chartData.clear();
                        log_items.clear();

                        if (weightLogs.size() > 0) {
                            UULog.debug(getClass(), "listWeightLogs", weightLogs.size() + " weight log entries for this time period");
                            int counter = 0;
                            // Debug trace only: prints each entry's time and its weight converted
                            // with Utils.kilogramsToPounds.
                            for (DLMWeightLog log : weightLogs) {
                                String time = UUDate.formatRfc3999JavaDate(log.getRecordedAt());
                                UULog.debug(getClass(), "listWeightLogs", counter++ + ": " + time + " -> " + Utils.kilogramsToPounds(log.getWeight()));
                            }

                            noLoggedDays = false;
                            // Leaves one entry per calendar day, the latest of that day, in
                            // ascending time order, before the day rows are built.
                            ArrayList<DLMWeightLog> cleanWeightLogs = removeDuplicateDates(weightLogs);
                            log_items = organizeWeightLogs(cleanWeightLogs);
                            chartData = new ArrayList<>(log_items);
                        }
                        else
                        {
                            UULog.debug(getClass(), "listWeightLogs", "No weight logs for this time period");
                            // With no entries, organizeWeightLogs still builds one row per day of
                            // the span, each carrying the weight getPreviousWeight returns for the
                            // span's end. Only when the span yields no days at all do both lists
                            // fall back to a filler day.
                            ArrayList<DLMWeightLog> cleanWeightLogs = new ArrayList<>();
                            log_items = organizeWeightLogs(cleanWeightLogs);
                            chartData = new ArrayList<>(log_items);
                            if (log_items.size() <= 0) {
                                noLoggedDays = true;
                                chartData = new ArrayList<>(addFillerDay());
                                log_items = addFillerDay();
                            }
                        }

                        runOnUiThread(() -> {
                            adapterViewPager.notifyDataSetChanged();
                            // Weight rows always go to the plain list or the month list, never the
                            // activities list.
                            if (state == ChartType.Month) {
                                setupMonthAdapter(log_items);
                            } else {
                                setupAdapter(log_items);
                            }
                        });
                    }
                }
            });
        }

        /**
         * Synchronously lists every weight entry from time 0 to endDate, then scans from the last
         * entry toward the first for the first one recorded before endDate. If that yields 0
         * (nothing matched, or the match weighed 0), it scans from the first entry for the first
         * one recorded after endDate. Returns 0 if the list is empty or nothing matches.
         */
        public double getPreviousWeight(long endDate) {
            DLMDatabase db = DLMDatabase.sharedInstance();
            ArrayList<DLMWeightLog> logs = db.listWeightLogEntries(0, endDate);
            double weight = 0;
            if (logs.size() > 0) {
                for(int i = logs.size() - 1; i >= 0; i--) {
                    DLMWeightLog log = logs.get(i);
                    if (log.getRecordedAt() < endDate) {
                        weight = log.getWeight();
                        break;
                    }
                }
                if (weight == 0) {
                    for(int i = 0; i < logs.size(); i++) {
                        DLMWeightLog log = logs.get(i);
                        if (log.getRecordedAt() > endDate) {
                            weight = log.getWeight();
                            break;
                        }
                    }
                }
            }
            return weight;
        }

        /**
         * Styles the three span tabs for the current state. The selected tab gets a white
         * background, elevation 4 and compat padding; the others get background color 0 and no
         * elevation. The selected label is dark and the others take the type's color.
         */
        public void updateSpanBtnState() {

            if (state == ChartType.Day) {
                day_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                week_btn.setBackgroundColor(0);
                month_btn.setBackgroundColor(0);
                day_cardview.setCardElevation(4);
                week_cardview.setCardElevation(0);
                month_cardview.setCardElevation(0);
                day_cardview.setUseCompatPadding(true);

                if (fitType == FitType.Steps) {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                } else if (fitType == FitType.Activities)  {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                } else {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                }
            } else if (state == ChartType.Week) {
                week_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                day_btn.setBackgroundColor(0);
                month_btn.setBackgroundColor(0);
                week_cardview.setCardElevation(4);
                day_cardview.setCardElevation(0);
                month_cardview.setCardElevation(0);
                week_cardview.setUseCompatPadding(true);

                if (fitType == FitType.Steps) {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                } else if (fitType == FitType.Activities) {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                } else if (fitType == FitType.Weight) {
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.orange_red));
                } else {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                }

            } else {
                month_btn.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                day_btn.setBackgroundColor(0);
                week_btn.setBackgroundColor(0);
                week_cardview.setCardElevation(0);
                day_cardview.setCardElevation(0);
                month_cardview.setCardElevation(4);
                month_cardview.setUseCompatPadding(true);

                if (fitType == FitType.Steps) {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPink));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                } else if (fitType == FitType.Activities)  {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkish_green));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                } else if (fitType == FitType.Weight) {
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.orange_red));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                } else {
                    day_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                    week_btn_text.setTextColor(ContextCompat.getColor(this, R.color.dlmTextPurple));
                    month_btn_text.setTextColor(ContextCompat.getColor(this, R.color.darkText));
                }

            }

        }

        /**
         * Builds a new FitDataCustomAdapter over the given list with the span and measure names.
         * It pairs it with a layout manager whose canScrollVertically returns false, so the list
         * itself never scrolls. Called again after every fetch; nothing from the previous adapter
         * is reused.
         */
        private void setupAdapter(List<DayActivity> dayActivityList) {
            FitDataCustomAdapter mAdapter = new FitDataCustomAdapter(this, dayActivityList, stateToString(), typeToString());
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }

        /**
         * Same pattern for the month list, whose adapter receives only the measure name, not the
         * span.
         */
        private void setupMonthAdapter(List<DayActivity> dayActivityList) {
            FitMonthDataCustomAdapter mMonthAdapter = new FitMonthDataCustomAdapter(this, dayActivityList, typeToString());
            mMonthLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mMonthRecyclerView.setLayoutManager(mMonthLayoutManager);
            mMonthRecyclerView.setAdapter(mMonthAdapter);
        }

        /**
         * Activities week list. noLoggedDays is read at this moment, so the adapter knows whether
         * the rows are filler; it is given the application context, not the activity.
         */
        public void otherRecyclerView(List<DayActivity> dayActivityList) {
            DayActivityCustomAdapter otherAdapter = new DayActivityCustomAdapter(getApplicationContext(), dayActivityList, noLoggedDays);
            mActivitiesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mActivitiesRecyclerView.setLayoutManager(mActivitiesLayoutManager);
            mActivitiesRecyclerView.setAdapter(otherAdapter);
        }

        /**
         * Swaps in a new non-scrolling layout manager for mRecyclerView and scrolls to the first
         * completely visible row the old manager reported, or to position 0 when there was no
         * manager. It casts the old manager to LinearLayoutManager.
         */
        public void setRecyclerViewLayoutManager() {
            int scrollPosition = 0;
            if (mRecyclerView.getLayoutManager() != null) {
                scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            }
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.scrollToPosition(scrollPosition);
        }

        /**
         * Converts each server day into a DayActivity. Every log entry becomes a child with its
         * name, time, duration, calories rounded to a whole number, and steps. Each day carries
         * its distance converted from meters to miles, its total calories and its total steps. An
         * entry's name is replaced by the localized string whenever getStringResourceName returns
         * anything other than -1.
         */
        public List<DayActivity> organizeItems(ArrayList<DLMActivityLogDay> daysFromServer) {
            List<DayActivity> log_array = new ArrayList<>();

            for (DLMActivityLogDay day : daysFromServer) {
                ArrayList<DayActivityChild> childList = new ArrayList<>();
                for (DLMActivityLogEntry logEntry : day.getLogs()) {
                    String name = logEntry.getName();
                    int resourceId = logEntry.getStringResourceName();
                    if (resourceId != -1) {
                        name = getString(resourceId);
                    }
                    DayActivityChild child = new DayActivityChild(name, logEntry.getRecordedAt(), logEntry.getDuration(), Math.round(logEntry.getCalories()), 0, logEntry.getSteps());
                    childList.add(child);
                }
                // Any exception while building a day, such as from missing totals, is logged and
                // that day is left out, so the result can hold fewer days than the input.
                try {
                    DayActivity activity = new DayActivity(day.getDate(), childList, Utils.metersToMiles(day.getTotals().getDistance().doubleValue()), day.getTotals().getCalories().intValue(), day.getTotals().getSteps().intValue(), 0);
                    log_array.add(activity);
                } catch (Exception ex) {
                    UULog.error(getClass(), "organizeItems", ex);
                }
            }
            return log_array;
        }

        /**
         * Builds one entry per day from currentStartTime, stepping one calendar day, up to
         * maxTime. For a week starting Monday 00:00 and ending Sunday 23:59:59.999 this gives 7
         * entries, Monday to Sunday at 00:00. If the earliest log falls in the current week,
         * maxTime becomes now, so on a Wednesday at 10:00 only Monday, Tuesday and Wednesday are
         * built. With no logs, maxTime stays currentEndTime and the whole span is built.
         */
        public List<DayActivity> organizeWeightLogs(ArrayList<DLMWeightLog> weightLogs) {
            // Create a DayActivity for each day in the current time period
            ArrayList<DayActivity> activityLogs = new ArrayList<>();
            // maxTime bounds the days that get built. It is cut to now only when the earliest
            // entry falls in the current week; weightLogs is in ascending order here after
            // removeDuplicateDates.
            long maxTime = currentEndTime;
            if ((weightLogs.size() > 0) && UUDate.areSameWeek(weightLogs.get(0).getRecordedAt(), UUDate.now(), TimeZone.getDefault())) {
                maxTime = UUDate.now();
            }
            ArrayList<DLMWeightLog> allDays = new ArrayList<>();
            // Each placeholder record holds only its day's start time; the loop below sets its
            // weight.
            for (long time = currentStartTime; time < maxTime; time = UUDate.daysFromDate(time, 1)) {
                DLMWeightLog record = new DLMWeightLog();
                record.setRecordedAt(time);
                allDays.add(record);
            }

            // Walks from the latest day back so lastWeight carries toward earlier days: a day with
            // no entry takes the weight of the nearest later day that had one, and
            // getPreviousWeight fills in when no later day had one. For example, a week with
            // entries Tuesday 180 and Thursday 178 gives Monday and Tuesday 180, Wednesday and
            // Thursday 178, and Friday to Sunday whatever getPreviousWeight returns for the span's
            // end.
            for (int index = allDays.size() - 1; index >= 0; index--) {
                DLMWeightLog dummy = allDays.get(index);
                for (DLMWeightLog weightLog : weightLogs) {
                    if (UUDate.areSameDay(weightLog.getRecordedAt(), dummy.getRecordedAt(), TimeZone.getDefault())) {
                        lastWeight = weightLog.getWeight();
                        // Only the first same-day entry counts; removeDuplicateDates has already
                        // left at most one entry per day.
                        break;
                    }
                }

                if (lastWeight == 0) {
                    lastWeight = getPreviousWeight(currentEndTime);
                }
                dummy.setWeight(lastWeight);
                activityLogs.add(createWeightDayActivity(dummy));
            }

            // The loop added days newest first; sorting by date puts them back in ascending order.
            activityLogs.sort((obj1, obj2) -> UULong.compare(obj1.getDate(), obj2.getDate()));

            return activityLogs;
        }


        /**
         * Wraps one day's weight in a DayActivity with no children and zero distance, calories and
         * steps; returns null if the constructor throws.
         */
        public DayActivity createWeightDayActivity(DLMWeightLog weightLog) {
            ArrayList<DayActivityChild> childList = new ArrayList<>();
            try {
                return new DayActivity(weightLog.getRecordedAt(), childList, 0.0, 0, 0, weightLog.getWeight());
            } catch (Exception ex) {
                return null;
            }
        }


        /**
         * Returns a one-day list holding a single blank child with all zeros, dated with whatever
         * currentEndTime holds at the time of the call.
         */
        public List<DayActivity> addFillerDay() {
            List<DayActivity> weekToday = new ArrayList<>();

            ArrayList<DayActivityChild> childList = new ArrayList<>();

            DayActivityChild child = new DayActivityChild("", 0, 0, 0, 0, 0);

            childList.add(child);
            DayActivity activity = new DayActivity(currentEndTime, childList, 0, 0, 0, 0);
            weekToday.add(activity);

            return weekToday;

        }

        /**
         * Returns seven all-zero days starting at startDate, one calendar day apart. All seven
         * share one child list holding a single blank child, so changing that list changes every
         * day.
         */
        private List<DayActivity> addFillerWeek(long startDate) {
            List<DayActivity> log_items = new ArrayList<>();

            ArrayList<DayActivityChild> childList = new ArrayList<>();

            DayActivityChild child = new DayActivityChild("", 0, 0, 0, 0, 0);
            childList.add(child);

            for (int i = 0; i < 7; i++) {
                DayActivity first = new DayActivity(UUDate.daysFromDate(startDate, i), childList, 0, 0, 0, 0);
                log_items.add(first);
            }
            return log_items;
        }

        /**
         * Linear scan; true if any entry falls on the same calendar day as time in the default
         * time zone.
         */
        private static boolean hasLogForDay(ArrayList<DLMWeightLog> logList, long time) {
            for (DLMWeightLog log : logList) {
                if (UUDate.areSameDay(log.getRecordedAt(), time, TimeZone.getDefault())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Keeps one entry per calendar day, the latest recorded that day, and returns them oldest
         * first. Sorting newest first lets the first entry seen for each day win, and it leaves
         * the input list sorted newest first. For example, Tuesday 08:00 at 181, Tuesday 20:00 at
         * 180 and Thursday 07:00 at 178 give Tuesday 20:00 at 180, then Thursday 07:00 at 178.
         */
        public ArrayList<DLMWeightLog> removeDuplicateDates(ArrayList<DLMWeightLog> weightLogs) {
            weightLogs.sort((obj1, obj2) -> UULong.compare(obj2.getRecordedAt(), obj1.getRecordedAt()));
            ArrayList<DLMWeightLog> cleanUp = new ArrayList<>();
            for (DLMWeightLog weightLog : weightLogs) {
                boolean the_same = hasLogForDay(cleanUp, weightLog.getRecordedAt());
                if (!the_same) {
                    cleanUp.add(weightLog);
                }
            }
            cleanUp.sort((obj1, obj2) -> UULong.compare(obj1.getRecordedAt(), obj2.getRecordedAt()));
            return cleanUp;
        }

        /**
         * Builds one explicit ACTION_SEND plain-text intent per app that can take plain text, each
         * carrying the share text and subject, and opens a chooser over them. The first intent
         * becomes the chooser's target and the rest are offered through EXTRA_INITIAL_INTENTS.
         * Returns without opening a chooser when no app matches.
         */
        public void shareActivityData() {

            List<Intent> targetShareIntent = new ArrayList<>();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);
            if(resInfo.isEmpty()){
                return;
            }
            System.out.println("Have package");
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.packageName;
                String className = info.activityInfo.name;

                Log.i("Package Name", packageName);

                Intent targetShare = new Intent();
                targetShare.setComponent(new ComponentName(packageName, className));

                targetShare.setAction(Intent.ACTION_SEND);
                targetShare.setType("text/plain");
                // The share text takes the span word ("month", "week" or "day") followed by three
                // empty arguments.
                String share_link = getString(R.string.activity_share_content,
                        state == ChartType.Month ? "month" : state == ChartType.Week ? "week" : state == ChartType.Day ? "day" : "",
                        "", "", "");

                targetShare.putExtra(Intent.EXTRA_TEXT, share_link);
                targetShare.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.activity_share_subject));
                targetShare.setPackage(packageName);

                targetShareIntent.add(targetShare);

            }
            if (!targetShareIntent.isEmpty()) {
                System.out.println("Have Intent");
                Intent chooserIntent = Intent.createChooser(targetShareIntent.remove(0), "Share this activity");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntent.toArray(new Parcelable[]{}));
                // The chooser's result comes back to onActivityResult with request code 0, which
                // reloads the data.
                startActivityForResult(chooserIntent, SHARE_ACTIVITY_REQUEST_CODE);
            }
        }

}
