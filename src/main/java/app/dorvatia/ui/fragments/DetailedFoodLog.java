/*
 * Shows the food log for one day or one week, picked by the Day and Week tabs, with back and next
 * arrows that step through time. reloadData turns a day offset from today into day and week time
 * ranges and queries the shared database for the range of the current span. On success it stores
 * the records in chartData, then refreshes the header, calorie text and advice texts, and the
 * one-page pager rebuilds its graph fragment from that data. Two child fragments are hosted,
 * NutritionProgress and FoodLog, and FoodLog is handed the week range and reloaded on every
 * reload. onCreateView wires the views and child fragments before the first reload, because the
 * reload and refresh code write to them.
 */
package app.dorvatia.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.core.DLMDate;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.activities.PhilosophyActivity;
import app.dorvatia.ui.widgets.WeekGraphFormat;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUActivity;

public class DetailedFoodLog extends Fragment implements View.OnClickListener {
    /**
     * The span on screen. It picks the time range reloadData queries, which graph format and
     * advice texts appear, and how far one arrow tap moves.
     */
    private enum SpanState {
        Day,
        Week
    }

    public SpanState state;
    FragmentStatePagerAdapter adapterViewPager;
    private RelativeLayout dayGraphFormat;
    public WeekGraphFormat weekGraphFormat;
    private TextView headerLabel;
    private TextView adviceLabel;
    private TextView adviceCtaLabel;
    /**
     * Whole days from the start of today: 0 is today and negative values are past days. Arrows
     * change it by 1 in Day span and by 7 in Week span, and the next arrow is made unclickable on
     * today or the current week.
     */
    private int dayOffset;
    /**
     * The day range runs from the start of the day to 24 h later. The week range runs from
     * Utils.startOfWeek of the day start to the end of the sixth day after it. All four are
     * recomputed from dayOffset on each reloadData.
     */
    private long currentDayStartTime;
    private long currentDayEndTime;
    private long currentWeekStartTime;
    private long currentWeekEndTime;
    /**
     * Holds the records from the latest successful query. It is cleared and refilled in place, so
     * getCurrentDay and the pager adapter always read the same list.
     */
    private final ArrayList<DLMFoodLogDay> chartData = new ArrayList<>();
    private ViewPager vpPager;
    private FrameLayout graphFrame;
    private TextView calCount;
    private ImageButton go_next;
    private FrameLayout day_btn;
    private FrameLayout week_btn;
    private TextView logText;
    private CardView day_cardview;
    private CardView week_cardview;
    private FoodLog foodLog;
    private NutritionProgress nutritionProgress;

    /**
     * Starts with an empty argument bundle, so nothing is passed in and each new view begins at
     * today in Day span.
     */
    public static DetailedFoodLog newInstance() {
        DetailedFoodLog fragment = new DetailedFoodLog();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public DetailedFoodLog() {
    }

    private TextView day_btn_text, week_btn_text;

    public TextView mm1, mm2, mm3, mm4, mm5, dm1, dm2, dm3;

    /**
     * Drawable alpha values on the 0–255 scale. 50 dims the next arrow when it cannot move
     * forward, and 255 shows it in full.
     */
    private final int DIMMED_ALPHA = 50, FULL_ALPHA = 255;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detailed_food_log_fragment, container, false);


        // The child fragments are added only while the fields are null. If the view is recreated
        // on the same instance, they are not added a second time, and when the system creates
        // this fragment again, the children its child manager brought back are used.
        if (nutritionProgress == null) {
            nutritionProgress = (NutritionProgress) getChildFragmentManager().findFragmentByTag("NutritionProgress");
        }
        if (nutritionProgress == null) {
            nutritionProgress = NutritionProgress.newInstance();

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.nutritionFrag,  nutritionProgress , "NutritionProgress");
            transaction.commit();
        }


        if (foodLog == null) {
            foodLog = (FoodLog) getChildFragmentManager().findFragmentByTag("FoodLog");
        }
        if (foodLog == null) {
            foodLog = FoodLog.newInstance(true);

            FragmentTransaction transaction2 = getChildFragmentManager().beginTransaction();
            transaction2.add(R.id.foodLogFrag, foodLog, "FoodLog");
            transaction2.commit();
        }
        // The views are wired before reloadData, because the reload and its refresh write to them.
        // The state is reset to Day on every view creation.
        setupViews(view);

        this.state = SpanState.Day;
        this.reloadData();
        // getFrame needs graphFrame from setupViews, and each call adds seven more lines, so it
        // runs once per created view.
        getFrame();
        // On the first creation NutritionProgress usually has no view yet, because a committed
        // transaction runs later. The null check in updateViewStates then leaves its visibility
        // untouched.
        updateViewStates();

        return view;
    }

    /**
     * Finds and styles the tab, arrow, header, graph and advice views. It makes this fragment the
     * click listener for both tabs, both arrows and the advice frame, and gives the pager an
     * adapter on the child fragment manager.
     */
    public void setupViews(View view) {
        calCount = (TextView) view.findViewById(R.id.calCount);

        day_btn = (FrameLayout) view.findViewById(R.id.day_btn);
        week_btn = (FrameLayout) view.findViewById(R.id.week_btn);

        day_btn.setOnClickListener(this);
        week_btn.setOnClickListener(this);

        day_cardview = (CardView) view.findViewById(R.id.day_cardview);
        week_cardview = (CardView) view.findViewById(R.id.week_cardview);

        day_btn_text = (TextView) view.findViewById(R.id.day_btn_txt);
        day_btn_text.setTypeface(DLMFont.openSansSemiBold(getContext()));
        week_btn_text = (TextView) view.findViewById(R.id.week_btn_txt);
        week_btn_text.setTypeface(DLMFont.openSansSemiBold(getContext()));

        headerLabel = (TextView) view.findViewById(R.id.date_span);
        headerLabel.setTypeface(DLMFont.openSansSemiBold(getContext()));
        dayGraphFormat = (RelativeLayout) view.findViewById(R.id.formattedDay);
        weekGraphFormat = (WeekGraphFormat) view.findViewById(R.id.formattedWeek);

        ImageButton go_back = (ImageButton) view.findViewById(R.id.go_back);
        go_back.setOnClickListener(this);
        go_next = (ImageButton) view.findViewById(R.id.go_next);
        go_next.setOnClickListener(this);

        graphFrame = (FrameLayout) view.findViewById(R.id.graphFrame);
        vpPager = (ViewPager) view.findViewById(R.id.caloriesPager);

        this.adapterViewPager = new PagerAdapter(getChildFragmentManager());
        vpPager.setAdapter(this.adapterViewPager);
        vpPager.setCurrentItem(viewpagerSize());

        adviceLabel = (TextView) view.findViewById(R.id.adviceLabel);
        adviceCtaLabel = (TextView) view.findViewById(R.id.importantLabel);

        adviceLabel.setTypeface(DLMFont.openSansSemiBold(getContext()));
        adviceCtaLabel.setTypeface(DLMFont.openSansSemiBold(getContext()));

        view.findViewById(R.id.adviceFrame).setOnClickListener(this);

        setTypeFace(view);
    }

    /**
     * Also assigns the public month and day marker fields before it gives them the semibold font.
     */
    public void setTypeFace(View view) {
        mm1 = (TextView) view.findViewById(R.id.monthMarker1);
        mm2 = (TextView) view.findViewById(R.id.monthMarker2);
        mm3 = (TextView) view.findViewById(R.id.monthMarker3);
        mm4 = (TextView) view.findViewById(R.id.monthMarker4);
        mm5 = (TextView) view.findViewById(R.id.monthMarker5);
        dm1 = (TextView) view.findViewById(R.id.dayMarker1);
        dm2 = (TextView) view.findViewById(R.id.dayMarker2);
        dm3 = (TextView) view.findViewById(R.id.dayMarker3);

        mm1.setTypeface(DLMFont.openSansSemiBold(getContext()));
        mm2.setTypeface(DLMFont.openSansSemiBold(getContext()));
        mm3.setTypeface(DLMFont.openSansSemiBold(getContext()));
        mm4.setTypeface(DLMFont.openSansSemiBold(getContext()));
        mm5.setTypeface(DLMFont.openSansSemiBold(getContext()));
        dm1.setTypeface(DLMFont.openSansSemiBold(getContext()));
        dm2.setTypeface(DLMFont.openSansSemiBold(getContext()));
        dm3.setTypeface(DLMFont.openSansSemiBold(getContext()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.day_btn) {
            this.state = SpanState.Day;

            updateViewStates();
            reloadData();
        }
        else if (id == R.id.week_btn) {
            this.state = SpanState.Week;

            updateViewStates();
            reloadData();
        }
        else if (id == R.id.go_back) {
            if (this.state == SpanState.Day) {
                dayOffset--;
            }
            else if (this.state == SpanState.Week) {
                dayOffset -= 7;
            }

            reloadData();
        }
        else if (id == R.id.go_next) {
            if (this.state == SpanState.Day) {
                dayOffset++;
            }
            else if (this.state == SpanState.Week) {
                dayOffset += 7;
            }

            reloadData();
        }
        else if (id == R.id.adviceFrame) {
            // PhilosophyActivity receives "type" as a boolean: true for Day span, false for Week.
            boolean dayState = this.state == SpanState.Day;
            Intent i = new Intent(getContext(), PhilosophyActivity.class);
            i.putExtra("type", dayState);
            startActivity(i);
        }
    }

    /**
     * The selected tab gets a white background, elevation 4 and dark text, and the other tab turns
     * transparent with pink text. The calorie count shows only in Day span and becomes INVISIBLE
     * in Week, while the NutritionProgress view becomes GONE.
     */
    private void updateViewStates() {
        if (this.state == SpanState.Day) {
            day_btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            week_btn.setBackgroundColor(Color.TRANSPARENT);
            day_cardview.setCardElevation(4.0f);
            week_cardview.setCardElevation(0);
            day_cardview.setUseCompatPadding(true);
            calCount.setVisibility(View.VISIBLE);
            day_btn_text.setTextColor(getResources().getColor(R.color.darkText));
            week_btn_text.setTextColor(getResources().getColor(R.color.pinkTextColor));
            // The child fragment or its view may not exist yet, so both are checked before
            // visibility is changed.
            if (nutritionProgress != null) {
                View tempView = nutritionProgress.getView();
                if (tempView != null)
                    tempView.setVisibility(View.VISIBLE);
            }
        } else if (this.state == SpanState.Week) {
            week_btn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            day_btn.setBackgroundColor(Color.TRANSPARENT);
            week_cardview.setCardElevation(4.0f);
            day_cardview.setCardElevation(0);
            week_cardview.setUseCompatPadding(true);
            calCount.setVisibility(View.INVISIBLE);
            day_btn_text.setTextColor(getResources().getColor(R.color.pinkTextColor));
            week_btn_text.setTextColor(getResources().getColor(R.color.darkText));
            if (nutritionProgress != null) {
                View tempView = nutritionProgress.getView();
                if (tempView != null)
                    tempView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after each successful query. Besides the header text, it swaps the day and week graph
     * formats, sets the calorie text and picks the advice strings for the span.
     */
    private void refreshHeaderLabel() {
        if (this.state == SpanState.Day) {
            this.dayGraphFormat.setVisibility(View.VISIBLE);
            this.weekGraphFormat.setVisibility(View.GONE);

            String label;
            // When the shown day is today, the next arrow is dimmed and made unclickable so it
            // cannot step into future days; on any other day it is restored.
            if (UUDate.isToday(currentDayStartTime, TimeZone.getDefault())) {
                label = getContext().getString(R.string.today);
                go_next.getDrawable().setAlpha(DIMMED_ALPHA);
                go_next.setClickable(false);
            } else {
                label = DLMDate.formatFullDay(currentDayStartTime);
                go_next.getDrawable().setAlpha(FULL_ALPHA);
                go_next.setClickable(true);
            }

            this.headerLabel.setText(label);

            // If no record matches the shown day, the calorie text is left empty.
            DLMFoodLogDay day = this.getCurrentDay();
            if (day != null) {
                this.calCount.setText(DLMStrings.formatCals(day));
            }
            else {
                this.calCount.setText("");
            }

            this.adviceLabel.setText(R.string.food_log_day_advice);
            this.adviceCtaLabel.setText(R.string.food_log_day_advice_cta);
        }
        else if (this.state == SpanState.Week) {
            // The same rule holds for weeks: the arrow stays disabled while the shown week
            // contains the present moment.
            if (UUDate.areSameWeek(currentWeekStartTime, UUDate.now(), TimeZone.getDefault())) {
                go_next.getDrawable().setAlpha(DIMMED_ALPHA);
                go_next.setClickable(false);
            } else {
                go_next.getDrawable().setAlpha(FULL_ALPHA);
                go_next.setClickable(true);
            }

            String span = DLMStrings.formatWeekSpan(currentWeekStartTime, currentWeekEndTime);
            this.headerLabel.setText(span);

            this.dayGraphFormat.setVisibility(View.GONE);
            this.weekGraphFormat.setVisibility(View.VISIBLE);
            this.weekGraphFormat.setWeekFormat(currentWeekStartTime);
            this.calCount.setText("");

            this.adviceLabel.setText(R.string.food_log_week_advice);
            this.adviceCtaLabel.setText(R.string.food_log_week_advice_cta);
        }
    }

    /**
     * Formats the shown day's start with DLMDate.formatYearMonthDay and compares it, ignoring
     * case, with each record's getDay. It returns the first match, or null when the list is empty
     * or nothing matches.
     */
    public DLMFoodLogDay getCurrentDay() {
        String currentDay = DLMDate.formatYearMonthDay(currentDayStartTime);

        if (this.chartData.size() > 0) {
            for (DLMFoodLogDay item : this.chartData) {
                if (item.getDay().equalsIgnoreCase(currentDay))
                    return item;
            }
        }

        return null;
    }

    /**
     * Adds seven views in fitLineColor to graphFrame, each 5 px wide and full height. Nothing
     * removes the earlier ones, so every call adds seven more.
     */
    public void getFrame() {
        for (int i = 1; i <= 7; i++) {
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(5, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fitLineColor));
            graphFrame.addView(view);
        }
    }


    /**
     * Turns dayOffset into time ranges, queries the range for the current span and updates the
     * screen from the callback. It then reloads FoodLog with the week range in either span.
     */
    protected void reloadData() {
        long now = System.currentTimeMillis();
        now = Utils.startOfDay(now);
        // The long cast keeps the product from overflowing. 86,400,000 ms per day times dayOffset
        // -3 moves the start back 259,200,000 ms. In int arithmetic the product would overflow
        // once the offset passes 24 days in either direction.
        now += 24 * 3600 * 1000 * ((long) this.dayOffset);

        this.currentDayStartTime = now;
        // The end is exactly 24 h after the start, which is where the next day's range begins.
        this.currentDayEndTime = now + 24 * 3600 * 1000;
        this.currentWeekStartTime = Utils.startOfWeek(this.currentDayStartTime);
        // 6 × 24 × 3600 × 1000 = 518,400,000 still fits in an int. Added to the week start it
        // lands on the sixth day after, and Utils.endOfDay moves it to that day's end.
        this.currentWeekEndTime = Utils.endOfDay(this.currentWeekStartTime + 6 * 24 * 3600 * 1000);

        long start;
        long end;
        // Any state other than Day uses the week range.
        if (this.state == SpanState.Day) {
            start = this.currentDayStartTime;
            end = this.currentDayEndTime;
        } else {
            start = this.currentWeekStartTime;
            end = this.currentWeekEndTime;
        }

        UULog.debug(getClass(), "reloadData", "Start: " + UUDate.formatUtcRfc3999JavaDate(start));
        UULog.debug(getClass(), "reloadData", "  End: " + UUDate.formatUtcRfc3999JavaDate(end));

        DLMDatabase db = DLMDatabase.sharedInstance();

        db.listFoodLogs(start, end, new DLMListDelegate<DLMFoodLogDay>() {
            @Override
            public void onComplete(DLMServerError e, ArrayList<DLMFoodLogDay> objects) {
                // chartData is replaced before posting to the UI thread, so refreshHeaderLabel and
                // the adapter's getItem read the new records.
                if (e == null) {
                    chartData.clear();
                    chartData.addAll(objects);

                    // The refresh and the pager notification go through runOnUiThread because they
                    // touch views. The thread that calls onComplete is not set by this code.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshHeaderLabel();
                            adapterViewPager.notifyDataSetChanged();
                        }
                    });
                }
                else {
                    // On failure, chartData and the labels keep their earlier values, and only a
                    // toast with the error's user message appears.
                    String errorMessage = e.getMessageForUser(getContext());
                    UUActivity.showToast(getActivity(), errorMessage, Toast.LENGTH_SHORT);
                }
            }
        });

        // FoodLog always gets the week range, even in Day span. It reloads right away instead of
        // waiting for the query above to finish.
        foodLog.resetTimes(this.currentWeekStartTime, this.currentWeekEndTime);
        foodLog.reloadData();
    }

    /**
     * Builds a NutritionGraph page from chartData for the current span. Because getItemPosition
     * reports every page as changed, the page is rebuilt whenever notifyDataSetChanged runs after
     * a reload.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Read once from viewpagerSize() (1) when the adapter is built, stored as a float and cast
         * back in getCount.
         */
        private final float NUM_ITEMS = viewpagerSize();

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages

        @Override
        public int getCount() {
            return (int) NUM_ITEMS;
        }

        // Returns the fragment to display for that page

        @Override
        public Fragment getItem(int position) {

            NutritionGraph fragment = NutritionGraph.newInstance();
            Bundle bundle = new Bundle();
            ArrayList<DLMFoodLogDay> data = new ArrayList<>();

            // Day span passes at most one record, the one for the shown day, or an empty list if
            // there is none. Week span passes every record from the last query.
            if (state == SpanState.Day) {
                DLMFoodLogDay day = getCurrentDay();
                if (day != null) {
                    data.add(day);
                }
            }
            else {
                data.addAll(chartData);
            }

            bundle.putParcelableArrayList("data", data);
            // The graph reads the span as the string "Day" or "Week".
            bundle.putString("state", stateToString());
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop the current page on notifyDataSetChanged and call
            // getItem again. Without it, the graph would keep the bundle from its first creation.
            return POSITION_NONE;
        }
    }


    /**
     * Any state other than Day maps to "Week".
     */
    public String stateToString() {
        return this.state == SpanState.Day ? "Day" : "Week";
    }

    /**
     * Page count for the calorie pager. setupViews also passes it to setCurrentItem.
     */
    public int viewpagerSize() {
        return 1;
    }
}
