/*
 * Shows today's food log as four meal cards (breakfast, lunch, dinner, snack), each with its food
 * names, mood text and mood icon, plus a calorie total, or shows an empty-state placeholder that
 * links to the full food log. onCreateView binds the card views and computes the current week's
 * time window. It then asks the shared database for that week's day entries. The callback picks
 * the entry whose day is today and, on the UI thread, hands it to setMeals, which fills each card
 * by fixed list position. formatMealString builds each card's styled multi-line text. When today's
 * entry exists, the day frame is shown only if some meal has a non-null item list; otherwise the
 * placeholder is shown.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.dorvatia.R;
import app.dorvatia.core.DLMDate;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUString;
import uu.toolbox.ui.UUActivity;

public class FoodLogToday extends Fragment {

    /**
     * Root of the inflated layout, set in onCreateView.
     */
    private View view;
    private int weekOffset;
    /**
     * Query window bounds in epoch milliseconds: the start of the current week through the end of
     * its seventh day.
     */
    private long currentStartTime;
    private long currentEndTime;
    /**
     * Today's entry from the load callback; stays null when the week's results hold no entry for
     * today.
     */
    private DLMFoodLogDay day;
    private final ArrayList<DLMFoodLogDay> chartData = new ArrayList<>();
    private TextView calsTV;
    private ImageView breakfastmoodIcon;
    private TextView breakfastmoodTV;
    private ImageView dinnermoodIcon;
    private TextView dinnermoodTV;
    private ImageView lunchmoodIcon;
    private TextView lunchmoodTV;
    private ImageView snackmoodIcon;
    private TextView snackmoodTV;
    private TextView breakfastDetails;
    private TextView lunchDetails;
    private TextView dinnerDetails;
    private TextView snackDetails;
    private LinearLayout noResultsFrame;
    private LinearLayout dayFrame;

    private TextView noLogsText;
    private ConstraintLayout breakfast;
    private ConstraintLayout lunch;
    private ConstraintLayout dinner;
    private ConstraintLayout snack;

    public FoodLogToday() {
        // Required empty public constructor
    }

    public static FoodLogToday newInstance() {
        FoodLogToday fragment = new FoodLogToday();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.food_log_today_fragment, container, false);

        breakfast = view.findViewById(R.id.breakfast);
        lunch = view.findViewById(R.id.lunch);
        dinner = view.findViewById(R.id.dinner);
        snack = view.findViewById(R.id.snack);

        // Every card uses the same child ids, so each lookup is scoped to its own card container
        // to reach that card's views.
        TextView tv1 = breakfast.findViewById(R.id.meal_type);
        TextView tv2 = lunch.findViewById(R.id.meal_type);
        TextView tv3 = dinner.findViewById(R.id.meal_type);
        TextView tv4 = snack.findViewById(R.id.meal_type);

        tv1.setTypeface(DLMFont.openSansSemiBold(getContext()));
        tv2.setTypeface(DLMFont.openSansSemiBold(getContext()));
        tv3.setTypeface(DLMFont.openSansSemiBold(getContext()));
        tv4.setTypeface(DLMFont.openSansSemiBold(getContext()));

        tv1.setText(getString(R.string.breakfast_type));
        tv2.setText(getString(R.string.lunch_type));
        tv3.setText(getString(R.string.dinner_type));
        tv4.setText(getString(R.string.snack_type));

        calsTV = view.findViewById(R.id.total);

        breakfastmoodIcon = breakfast.findViewById(R.id.mood_img);
        breakfastmoodTV = breakfast.findViewById(R.id.mood_text);
        lunchmoodIcon = lunch.findViewById(R.id.mood_img);
        lunchmoodTV = lunch.findViewById(R.id.mood_text);
        dinnermoodIcon = dinner.findViewById(R.id.mood_img);
        dinnermoodTV = dinner.findViewById(R.id.mood_text);
        snackmoodIcon = snack.findViewById(R.id.mood_img);
        snackmoodTV = snack.findViewById(R.id.mood_text);

        breakfastDetails = breakfast.findViewById(R.id.food_item_details);
        lunchDetails = lunch.findViewById(R.id.food_item_details);
        dinnerDetails = dinner.findViewById(R.id.food_item_details);
        snackDetails = snack.findViewById(R.id.food_item_details);

        // Snap now to the start of the day, then back to the week's first day, so the query covers
        // whole days.
        currentStartTime = Utils.startOfDay(System.currentTimeMillis());
        currentStartTime = Utils.startOfWeek(currentStartTime);

        // Adding six days lands on the week's last day, and endOfDay extends it to that day's end,
        // so the window spans seven days inclusive.
        currentEndTime = currentStartTime + (6 * DateUtils.DAY_IN_MILLIS);
        currentEndTime = Utils.endOfDay(currentEndTime);
        noResultsFrame = view.findViewById(R.id.empty_placeholder);
        dayFrame = view.findViewById(R.id.day_frame);
        // Placeholder content is filled in before the query starts, so it is ready whatever the
        // result.
        setNoResultsFrame();

        noLogsText = view.findViewById(R.id.no_logs_text);
        noLogsText.setTypeface(DLMFont.openSansLight(getContext()));

        // On success the callback gets the week's day entries; view updates are posted with
        // runOnUiThread so they happen on the main thread.
        DLMDatabase.sharedInstance().listFoodLogs(currentStartTime, currentEndTime, new DLMListDelegate<DLMFoodLogDay>() {
            @Override
            public void onComplete(DLMServerError error, ArrayList<DLMFoodLogDay> items) {
                if (error == null) {
                    chartData.clear();
                    for (DLMFoodLogDay item : items) {
                        // Each entry's day string is parsed and compared with the current date in
                        // the device's default time zone; if several entries match, the last one
                        // wins.
                        if (UUDate.isToday(DLMDate.parseYearMonthDay(item.getDay()), TimeZone.getDefault())) {
                            day = item;
                        }
                    }

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The placeholder is shown first and swapped for the day frame as soon
                            // as any meal has a non-null item list; with no entry for today,
                            // neither frame is changed here.
                            if (day != null) {
                                noResultsFrame.setVisibility(View.VISIBLE);
                                dayFrame.setVisibility(View.GONE);
                                setMeals(day);
                                for (int i = 0; i < day.getChildList().size(); i++) {
                                    if (day.getChildList().get(i).getItems() != null) {
                                        noResultsFrame.setVisibility(View.GONE);
                                        dayFrame.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                            }
                        }
                    });

                } else {
                    // On failure only a short toast with the user-facing message appears, and both
                    // frames keep their previous visibility.
                    String errorString = error.getMessageForUser(getContext());
                    UUActivity.showToast(getActivity(), errorString, Toast.LENGTH_SHORT);
                }

            }
        });

        return view;
    }

    /**
     * Fills the empty-state placeholder with its icon, message and button. The button's click
     * handler casts the host activity to MainActivity, so this fragment must be hosted there. A
     * tap opens the food log and records an analytics action.
     */
    private void setNoResultsFrame(){
        ImageView icon = noResultsFrame.findViewById(R.id.empty_icon);
        icon.setImageDrawable(getContext().getDrawable(R.drawable.foodlog_empty_icon));

        TextView typeHere = noResultsFrame.findViewById(R.id.no_logs_text);
        typeHere.setText(R.string.empty_foodlog);
        typeHere.setTypeface(DLMFont.openSansLight(getContext()));


        TextView continueBtn = noResultsFrame.findViewById(R.id.continueBtn);
        continueBtn.setText(R.string.my_food_log);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openWithFoodLog();
                DLMDatabase.sharedInstance().addAnalyticAction("tapped My Food Log Highlights Empty");
            }
        });
    }

    /**
     * Maps list positions to cards: 0 is breakfast, 1 lunch, 2 dinner and 3 snack, so the child
     * list needs at least four entries. A null entry leaves its card unchanged. The calorie line
     * is rewritten on every call.
     */
    public void setMeals(DLMFoodLogDay day){
        //Set Breakfast
        if (day.getChildList().get(0) != null){
            DLMFoodLogMeal breakfastItem = day.getChildList().get(0);
            breakfastDetails.setText(formatMealString(breakfastItem));
            breakfastmoodTV.setText(breakfastItem.getFeeling());
            Drawable d = breakfastItem.getMoodImageDrawable(getContext());
            breakfastmoodIcon.setImageDrawable(d);
        }

        //Set Lunch
        if (day.getChildList().get(1) != null){
            DLMFoodLogMeal lunchItem = day.getChildList().get(1);
            lunchDetails.setText(formatMealString(lunchItem));
            lunchmoodTV.setText(lunchItem.getFeeling());
            Drawable d = lunchItem.getMoodImageDrawable(getContext());
            lunchmoodIcon.setImageDrawable(d);
        }
        //Set Dinner
        if (day.getChildList().get(2) != null){
            DLMFoodLogMeal dinnerItem  = day.getChildList().get(2);
            dinnerDetails.setText(formatMealString(dinnerItem));
            dinnermoodTV.setText(dinnerItem.getFeeling());
            Drawable d = dinnerItem.getMoodImageDrawable(getContext());
            dinnermoodIcon.setImageDrawable(d);
        }
        //Set Snack
        if (day.getChildList().get(3) != null){
            DLMFoodLogMeal snackItem  = day.getChildList().get(3);
            snackDetails.setText(formatMealString(snackItem));
            snackmoodTV.setText(snackItem.getFeeling());
            Drawable d = snackItem.getMoodImageDrawable(getContext());
            snackmoodIcon.setImageDrawable(d);
        }

        // For example, a total of 1850 yields "1850 cals consumed"; the default locale controls
        // how the digits are formatted.
        calsTV.setText(String.format(Locale.getDefault(), "%d cals consumed", getTotalCalories(day)));
    }

    /**
     * The day's calories, each item's times its servings, as the detailed food log counts them.
     */
    private int getTotalCalories(DLMFoodLogDay dayToGet){
        return dayToGet.calculateTotalCalories();
    }

    /**
     * Joins the meal's non-empty food names, one per line, and records each name's start and end
     * offsets so they can be styled after the string is built. Returns null for an open entry, and
     * passing null to setText clears the card's text.
     */
    private SpannableString formatMealString(DLMFoodLogMeal item) {

        if (item.isOpenEntry()) return null;

        Context context = getContext();
        Resources resources = getResources();

        StringBuilder buffer = new StringBuilder();
        ArrayList<Pair<Integer, Integer>> boldSpots = new ArrayList<>();
        for (DLMFoodLogItem foodItem : item.getItems()) {
            // The separator goes in before the start index is taken, so each recorded span begins
            // after its newline. For example, "Eggs" and "Toast" give "Eggs\nToast" with spans 0–4
            // and 5–10.
            if (buffer.length() > 0) buffer.append("\n");

            int startIndex = buffer.length();
            String what = foodItem.getWhat();
            if (UUString.isEmpty(what)) continue;

            buffer.append(what);
            int endIndex = startIndex + what.length();
            boldSpots.add(new Pair<>(startIndex, endIndex));
        }

        Typeface normalFont = DLMFont.openSansRegular(context);
        Typeface boldFont = DLMFont.openSansSemiBold(context);

        String desc = buffer.toString();
        SpannableString spannable = new SpannableString(desc);
        // A base span covers the whole text, and each name span is laid on top of it. StyleSpan
        // takes only the Typeface's style constant, not the font itself.
        spannable.setSpan(new StyleSpan(normalFont.getStyle()), 0, desc.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        for (Pair<Integer, Integer> boldSpot : boldSpots) {
            int startIndex = boldSpot.first;
            int endIndex = boldSpot.second;
            spannable.setSpan(new StyleSpan(boldFont.getStyle()), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannable;
    }


}
