/*
 * Shows the food log as an expandable list of days whose children are meals, above a one-page
 * pager that hosts a MoodTracker fed the same days. reloadData asks DLMDatabase for the days
 * between currentStartTime and currentEndTime, keeps them in chartData in the order returned and
 * in tableData reversed, and then refreshes both adapters on the UI thread. Tapping a meal row
 * records its list positions and opens an entry or search activity. onActivityResult then saves or
 * deletes the meal through DLMServer, and each completion reloads this list and, where found, a
 * DetailedFoodLog and its NutritionProgress. resetTimes should be called before the view is
 * created, because onCreateView calls reloadData with whatever range is stored, and both fields
 * start at 0.
 */
package app.dorvatia.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.core.DLMDate;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.ui.activities.FoodLogEntryActivity;
import app.dorvatia.ui.activities.NutritionInfoSearchActivity;
import app.dorvatia.ui.widgets.WrapContentViewPager;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUActivity;

/**
 * This displays the food log
 */
public class FoodLog extends Fragment implements View.OnClickListener {
    /**
     * These two codes route results in onActivityResult. goToFoodEntry launches both of its
     * activities under FOOD_LOG_ENTRY_REQUEST_CODE, so that result branch cannot tell which
     * activity answered.
     */
    private static final int FOOD_LOG_ENTRY_REQUEST_CODE = 1000;
    private static final int ADD_TO_FOOD_LOG_CHOOSER_REQUEST_CODE = 1001;


    /**
     * This range is passed unchanged to listFoodLogs and is logged as UTC dates. It only changes
     * through resetTimes.
     */
    private long currentStartTime;
    private long currentEndTime;
    /**
     * saveMeal and deleteMeal set this in their completions. The next reloadData result reads it
     * to notify the tapped child row, then clears it.
     */
    private boolean dataChanged = false;
    private WrapContentViewPager vpPager;
    /**
     * reloadData calls notifyDataSetChanged on this adapter after each successful load.
     */
    FragmentStatePagerAdapter adapterViewPager;

    private DayCustomAdapter listViewAdapter;
    /**
     * This same list object is given to DayCustomAdapter. reloadData refills it in place and then
     * calls notifyParentDataSetChanged, so the field must never be reassigned.
     */
    private final ArrayList<DLMFoodLogDay> tableData = new ArrayList<>();
    /**
     * Holds the same days as tableData, but in database order rather than reversed. Every
     * MoodTracker page receives it under "moods".
     */
    private final ArrayList<DLMFoodLogDay> chartData= new ArrayList<>();

    private RecyclerView listView;

    // position of the last tapped meal, used to refresh that row after an edit
    private int tappedDayChildParentPostion;
    /**
     * Both positions are -1 until a meal row is tapped; onCreateView resets them each time the
     * view is rebuilt.
     */
    private int tappedDayChildChildPostion;

    /**
     * The fullscreen flag is stored under "type". onCreateView reads it and, when it is true,
     * hides the chart and header through setDetailedView.
     */
    public static FoodLog newInstance(boolean fullscreen) {
        FoodLog f = new FoodLog();

        Bundle args = new Bundle();
        args.putBoolean("type", fullscreen);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_log_fragment, container, false);

        // -1 marks that no meal row has been tapped yet.
        tappedDayChildParentPostion = tappedDayChildChildPostion = -1;

        final ImageButton goBack = view.findViewById(R.id.go_back);
        goBack.setOnClickListener(this);

        // The list is bound to tableData before reloadData runs, so a load that finishes later
        // only needs adapter notifications.
        listView = view.findViewById(R.id.foodlogRecyclerView);

        // create the adapter
        listViewAdapter = new DayCustomAdapter(getContext(), tableData);

        // canScrollVertically returns false for every call, so the list never scrolls on its own.
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        listView.setLayoutManager(myLayoutManager);
        listView.setAdapter(listViewAdapter);

        vpPager = view.findViewById(R.id.moodPager);
        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment.
        adapterViewPager = new PagerAdapter(getChildFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        // viewpagerSize() returns 1, so this asks for index 1 while the only page is index 0.
        // ViewPager clamps the index to the last page, so page 0 is shown.
        vpPager.setCurrentItem(viewpagerSize());

        // load the data
        reloadData();

        // Arguments must exist, as newInstance sets them; the flag stored under "type" selects the
        // detailed view.
        if (getArguments().getBoolean("type"))
            setDetailedView(view);

        return view;
    }

    @Override
    public void onClick(View v) {
    }

    public void resetTimes(long startTime, long endTime) {
        currentStartTime = startTime;
        currentEndTime = endTime;
    }

    public void reloadData() {
        // Logs the range being requested, which helps when the list comes back empty.
        UULog.debug(getClass(), "reloadData", "Start: " + UUDate.formatUtcRfc3999JavaDate(currentStartTime));
        UULog.debug(getClass(), "reloadData", "  End: " + UUDate.formatUtcRfc3999JavaDate(currentEndTime));

        // The delegate receives either an error or the list of days; a null error is treated as
        // success.
        DLMDatabase.sharedInstance().listFoodLogs(currentStartTime, currentEndTime, new DLMListDelegate<DLMFoodLogDay>() {
            @Override
            public void onComplete(DLMServerError error, final ArrayList<DLMFoodLogDay> dates) {
                if(error == null) {
                    chartData.clear();
                    // chartData keeps the database order, while tableData is reversed just below.
                    chartData.addAll(dates);

                    tableData.clear();
                    tableData.addAll(dates);

                    // Make sure we have the most recent data first
                    Collections.reverse(tableData);

                    // Adapter notifications must run on the UI thread. The fragment must still be
                    // attached when the callback fires, because getActivity() is dereferenced
                    // here.
                    FoodLog.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After a save or delete, the tapped child row is notified first, and
                            // then every parent row is refreshed.
                            if (dataChanged) {
                                listViewAdapter.notifyChildChanged(tappedDayChildParentPostion, tappedDayChildChildPostion);
                                dataChanged = false;
                            }
                            // The false argument tells the library not to keep the current
                            // expansion state while it rebuilds the rows from tableData.
                            listViewAdapter.notifyParentDataSetChanged(false);
                            adapterViewPager.notifyDataSetChanged();
                        }
                    });
                }
                else {
                    // On failure only a toast is shown; tableData and chartData keep their
                    // previous contents.
                    Context context = FoodLog.this.getContext();
                    String errorStr = error.getMessageForUser(context);
                    UUActivity.showToast(FoodLog.this.getActivity(), errorStr, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * This single value sets both the pager's page count and its starting item.
     */
    public int viewpagerSize() {
        return 1;
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Read once, when the adapter is constructed, and cast to int in getCount.
         */
        private final float NUM_ITEMS = viewpagerSize();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return (int) NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Every call builds a new MoodTracker. putParcelableArrayList requires DLMFoodLogDay
            // to be Parcelable.
            MoodTracker mT = MoodTracker.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("moods", chartData);
            mT.setArguments(bundle);

            return mT;
        }
    }

    /**
     * Hides the arrow frame, the mood pager and the log header. The view passed in must be the
     * inflated root that contains those ids.
     */
    public void setDetailedView(View convertView) {
        convertView.findViewById(R.id.arrowFrame).setVisibility(View.GONE);
        convertView.findViewById(R.id.moodPager).setVisibility(View.GONE);
        convertView.findViewById(R.id.log_header).setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Start a food entry for the given meal type
    private void goToFoodEntry(DLMFoodLogMeal meal, int parentPosition, int childPosition)
    {
        // The positions are stored before launching, so that once a save or delete completes,
        // reloadData can notify this exact child row.
        tappedDayChildParentPostion = parentPosition;
        tappedDayChildChildPostion = childPosition;

        // Open entries go to NutritionInfoSearchActivity and all other meals go to
        // FoodLogEntryActivity. Both activities receive the meal under MEAL_EXTRA.
        if (meal.isOpenEntry()) {
            Intent intent = new Intent(getContext(), NutritionInfoSearchActivity.class);
            intent.putExtra(DLMConstants.MEAL_EXTRA, meal);
            startActivityForResult(intent, FOOD_LOG_ENTRY_REQUEST_CODE);
        }
        else {
            Intent intent = new Intent(getContext(), FoodLogEntryActivity.class);
            intent.putExtra(DLMConstants.MEAL_EXTRA, meal);
            startActivityForResult(intent, FOOD_LOG_ENTRY_REQUEST_CODE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UULog.debug(getClass(), "onActivityResult", "requestCode: " + requestCode + ", resultCode: " + resultCode);
        if (requestCode == FOOD_LOG_ENTRY_REQUEST_CODE) {
            // A cancelled edit only logs; no server call is made and the list is left as it is.
            if (resultCode == Activity.RESULT_CANCELED)
                UULog.debug(getClass(), "onActivityResult", "User cancelled food entry edit");

            else if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // When the extra is absent, the -1 default matches neither branch below, so
                    // nothing is saved or deleted.
                    int action = data.getIntExtra(DLMConstants.ACTION_EXTRA, -1);
                    // This meal is passed straight to saveMeal or deleteMeal, and both dereference
                    // it.
                    DLMFoodLogMeal meal = data.getParcelableExtra(DLMConstants.MEAL_EXTRA);

                    UULog.debug(getClass(), "onActivityResult", "Food entry done, parentIndex: " + tappedDayChildParentPostion + ", childIndex: " + tappedDayChildChildPostion + "action: " + action + ", meal: " + meal);
                    // 2 = save, 1 = delete
                    if (action == 2)
                        saveMeal(meal);
                    else if (action == 1)
                        deleteMeal(meal);
                }
                else
                    UULog.debug(getClass(), "onActivityResult", "Return intent data is null, nothing to do");
            }
        }

        else if (requestCode == ADD_TO_FOOD_LOG_CHOOSER_REQUEST_CODE) {
            // As with the entry branch, a cancellation here only logs.
            if (resultCode == Activity.RESULT_CANCELED)
                UULog.debug(getClass(), "onActivityResult", "User cancelled recipe search");

            else if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    DLMFoodLogMeal meal = data.getParcelableExtra(DLMConstants.MEAL_EXTRA);
                    // The recipe is optional in this result. The meal is used for its type and
                    // eaten-on time when a recipe comes back.
                    DLMRecipe recipe = data.getParcelableExtra(DLMConstants.RECIPE_EXTRA);

                    UULog.debug(getClass(), "onActivityResult", "Food entry done, parentIndex: " + tappedDayChildParentPostion + ", childIndex: " + tappedDayChildChildPostion + "action: 16842797, meal: " + meal + ", recipe: " + recipe);

                    // When a recipe is returned, a new meal is built from it using the original
                    // meal's type and eaten-on time, and it replaces the returned meal. The
                    // returned meal must therefore be non-null in this case.
                    if (recipe != null) {
                        DLMFoodLogMeal newMeal = new DLMFoodLogMeal(recipe, meal.getMeal());
                        newMeal.setEatonOn(meal.getEatenOn());
                        meal = newMeal;
                    }
                    saveMeal(meal);
                }
                else
                    UULog.debug(getClass(), "onActivityResult", "Return intent data is null, nothing to do");
            }
        }
    }

    /**
     * Removes the entry by id through DLMServer. The completion runs the same refresh whether or
     * not an error came back: it marks dataChanged, reloads this list, and reloads the detail and
     * progress fragments when they are found. The error toast comes last.
     */
    private void deleteMeal(DLMFoodLogMeal meal) {
        DLMServerDelegate delegate = new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                dataChanged = true;
                reloadData();

                // getDetailFragment calls getActivity(), so the fragment must still be attached
                // when the server answers.
                DetailedFoodLog detailedFoodLog =getDetailFragment();
                if (detailedFoodLog != null) {
                    getDetailFragment().reloadData();
                    NutritionProgress nutritionProgress = getProgressFragment(detailedFoodLog);
                    if(nutritionProgress != null) {
                        nutritionProgress.reloadData();
                    }
                }
                if (error != null) {
                    String errStr = error.getMessageForUser(getContext());
                    UUActivity.showToast(getActivity(), errStr, Toast.LENGTH_SHORT);
                }
            }
        };

        // meal.getId() requires a non-null meal, so a result without MEAL_EXTRA would fail at this
        // point.
        DLMServer.sharedInstance().removeFoodLogEntry(getContext(), meal.getId(), delegate);
    }

    /**
     * addFoodLogMeal handles both new and edited meals. The completion matches deleteMeal's,
     * except that the progress fragment also gets updateEndTime before it reloads.
     */
    private void saveMeal(DLMFoodLogMeal meal) {
        DLMServerDelegate delegate = new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                dataChanged = true;
                reloadData();

                DetailedFoodLog detailedFoodLog = getDetailFragment();
                if (detailedFoodLog != null) {
                    getDetailFragment().reloadData();
                    NutritionProgress nutritionProgress = getProgressFragment(detailedFoodLog);
                    if(nutritionProgress != null) {
                        // Only the save path calls updateEndTime before reloadData; the delete
                        // path just reloads.
                        nutritionProgress.updateEndTime();
                        nutritionProgress.reloadData();
                    }
                }
               if (error != null) {
                    String errStr = error.getMessageForUser(getContext());
                    UUActivity.showToast(getActivity(), errStr, Toast.LENGTH_SHORT);
                }
            }
        };

        DLMServer.sharedInstance().addFoodLogMeal(getContext(), meal, delegate);
    }

    /**
     * Returns null for open entries. Otherwise each item becomes one line: the name in bold, ", ",
     * an optional space and units, a servings count when it is above 1, and then the calories. For
     * example, "Apple" with no units, servingCount 1.5 and 80 calories gives "Apple, 1.5 servings,
     * 120" followed by the calories_plural string.
     */
    private SpannableString formatMealString(DLMFoodLogMeal meal) {
        if (meal.isOpenEntry())
            return null;

        Context context = getContext();
        Resources resources = getResources();

        StringBuilder sb = new StringBuilder();

        ArrayList<Pair<Integer, Integer>> boldSegments = new ArrayList<>();
        for(DLMFoodLogItem item: meal.getItems()) {
            // A serving count of 0 is treated as 1, so the item's calories are still shown and the
            // servings text is skipped.
            float servingCount = item.getServingCount() != 0 ? item.getServingCount() : 1;

            // The line break is added before the name check, and the name's start index is taken
            // after it.
            if (sb.length() > 0)
                sb.append("\n");
            int startIdx = sb.length();

            String what = item.getWhat();
            // Items with an empty name add no text and no bold segment.
            if (UUString.isEmpty(what))
                continue;

            sb.append(what);
            int endIdx = startIdx + what.length();
            // Records the name as a half-open [start, end) range within the builder. These ranges
            // become the bold spans once the whole string is built.
            boldSegments.add(new Pair<>(startIdx, endIdx));

            sb.append(", ");

            String units = item.getServingUnits();
            if (UUString.isNotEmpty(units)) {
                sb.append(" ");
                sb.append(units);
            }

            if (servingCount > 1) {
                int nServings = (int) servingCount;
                // Whole counts print without decimals, so 2.0 gives "2 servings", while 2.5 gives
                // "2.5 servings" through the one-decimal template.
                if (nServings == servingCount) {
                    String tmpl = "%d servings";
                    sb.append(String.format(Locale.getDefault(), tmpl, nServings));
                }
                else {
                    String tmpl = "%.1f servings";
                    sb.append(String.format(Locale.getDefault(), tmpl, servingCount));
                }

                sb.append(", ");
            }

            // Total calories are rounded to whole numbers in the default locale, so 1.5 × 80
            // prints as 120.
            String fmt = "%.0f";
            sb.append(String.format(Locale.getDefault(), fmt, item.getCalories() * servingCount));
            sb.append(" ");
            sb.append(resources.getString(R.string.calories_plural));
        }

        Typeface regularFont = DLMFont.openSansRegular(context);
        Typeface boldFont = DLMFont.openSansSemiBold(context);

        String str = sb.toString();
        SpannableString mealStr = new SpannableString(str);
        // StyleSpan takes a style int, so only the style flags from getStyle() are applied, not
        // the typeface itself. The regular span covers the whole string and each bold span is laid
        // over one name.
        mealStr.setSpan(new StyleSpan(regularFont.getStyle()), 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        for (Pair<Integer, Integer> bold: boldSegments) {
            int startIdx = bold.first;
            int endIdx = bold.second;
            mealStr.setSpan(new StyleSpan(boldFont.getStyle()), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return mealStr;
    }

    /**
     * Formats the meal's activity through a string resource, then styles everything before the
     * first space in bold and the rest in regular style.
     */
    private SpannableString formatActivityString(DLMFoodLogMeal meal) {
        Context context = getContext();

        Typeface regularFont = DLMFont.openSansRegular(context);
        Typeface boldFont = DLMFont.openSansSemiBold(context);

        // This is how you go from R to String
        String str = getResources().getString(R.string.food_log_activity_format, meal.getActivity());
        // The formatted string is expected to contain a space. If it does not, indexOf returns -1,
        // which setSpan rejects as a span end.
        int split = str.indexOf(" ");
        SpannableString activityStr = new SpannableString(str);
        activityStr.setSpan(new StyleSpan(boldFont.getStyle()), 0, split, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        activityStr.setSpan(new StyleSpan(regularFont.getStyle()), split, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return activityStr;
    }

    /**
     * Returns the DetailedFoodLog that holds this fragment; failing that, it looks through the
     * activity's fragments, then the children of any La_Concina. It returns null if there is none.
     * The fragment must be attached, since getActivity is used directly.
     */
    private DetailedFoodLog getDetailFragment() {
        if (getParentFragment() instanceof DetailedFoodLog)
            return (DetailedFoodLog) getParentFragment();
        Fragment[] fragments = getActivity().getSupportFragmentManager().getFragments().toArray(new Fragment[0]);
        for (Fragment f: fragments) {
            if (f instanceof La_Concina) {
                Fragment laConi[] = ((La_Concina) f).getChildFragmentManager().getFragments().toArray(new Fragment[0]);
                for (Fragment laConiChild : laConi)
                    if (laConiChild instanceof DetailedFoodLog)
                        return (DetailedFoodLog) laConiChild;
            }
        }

        return null;
    }

    /**
     * Searches only the direct children of the given DetailedFoodLog. Returns the first
     * NutritionProgress it finds, or null if there is none.
     */
    private NutritionProgress getProgressFragment(DetailedFoodLog detailedFoodLog) {
        Fragment[] fragments = detailedFoodLog.getChildFragmentManager().getFragments().toArray(new Fragment[0]);
        for (Fragment child : fragments)
            if (child instanceof NutritionProgress)
                return (NutritionProgress) child;

        return null;
    }

    // MARK: ------------------- DayCustomAdapter ----------------------

    /*
     * Adapter to maintain a table of foodlog entries grouped by day.
     */
    class DayCustomAdapter extends ExpandableRecyclerAdapter<DLMFoodLogDay, DLMFoodLogMeal, DLMFoodLogDayViewHolder, DLMFoodLogMealViewHolder> {

        private final LayoutInflater mInflater;
        private final Context mContext;

        private TextView totalCalories;

        /**
         * dayList is tableData, so the adapter shows whatever reloadData last put into that list.
         */
        DayCustomAdapter(Context context, List<DLMFoodLogDay> dayList) {
            super(dayList);

            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        @Override
        public DLMFoodLogDayViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
            View parentView = mInflater.inflate(R.layout.day_item, parentViewGroup, false);
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            // Each day row is one eleventh of the screen height; for example, a screen 2200 pixels
            // tall gives rows of 200.
            params.height = Utils.getScreenHeight(mContext) / 11;

            totalCalories = parentView.findViewById(R.id.total);
            totalCalories.setTypeface(DLMFont.openSansSemiBold(mContext));

            return new DLMFoodLogDayViewHolder(parentView);
        }

        @Override
        public DLMFoodLogMealViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
            View foodLogChild = mInflater.inflate(R.layout.foodlog_day_child_item, childViewGroup, false);
            return new DLMFoodLogMealViewHolder(foodLogChild);
        }

        @Override
        public void onBindParentViewHolder(DLMFoodLogDayViewHolder parentViewHolder, int parentPosition, DLMFoodLogDay parentDLMFoodLogDay) {
            parentViewHolder.bind(parentDLMFoodLogDay);
        }

        @Override
        public void onBindChildViewHolder(DLMFoodLogMealViewHolder childViewHolder, int parentPosition, final int childPosition, final DLMFoodLogMeal childDLMFoodLogMeal) {
            // The click listener is set on every bind, so it always captures the positions the row
            // is being bound at, rather than those of an earlier use of the same view.
            childViewHolder.bind(childDLMFoodLogMeal);

            childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the meal and both positions to goToFoodEntry, which stores the
                    // positions for the refresh after the edit.
                    goToFoodEntry(childDLMFoodLogMeal, parentPosition, childPosition);
                }
            });
        }
    }

    // MARK: -------- DLMFoodLogDayViewHolder ----------------
    class DLMFoodLogDayViewHolder extends  ParentViewHolder {
        /**
         * The arrow sits at 0 degrees when the day is expanded and at 180 degrees when it is
         * collapsed.
         */
        private static final float INITIAL_POSITION = 0.0f;
        private static final float ROTATED_POSITION = 180f;

        private final TextView headerLabel;
        private final TextView totalCalories;
        private final ImageButton dropDownArrow;
        private final View line;

        DLMFoodLogDayViewHolder(View itemView) {
            super(itemView);

            headerLabel = itemView.findViewById(R.id.day);
            headerLabel.setTypeface(DLMFont.openSansSemiBold(getContext()));

            dropDownArrow = itemView.findViewById(R.id.parent_list_item_expand_arrow);

            totalCalories = itemView.findViewById(R.id.total);
            totalCalories.setTypeface(DLMFont.openSansSemiBold(getContext()));

            line = itemView.findViewById(R.id.line);
            headerLabel.setTypeface(DLMFont.openSansSemiBold(itemView.getContext()));
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            if (expanded)
                dropDownArrow.setRotation(INITIAL_POSITION);
            else
                dropDownArrow.setRotation(ROTATED_POSITION);

        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

            RotateAnimation rotateAnimation;
            if (expanded) { // rotate clockwise
                rotateAnimation = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                line.setVisibility(View.VISIBLE);
            }
            else { // rotate counterclockwise
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION, INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                line.setVisibility(View.GONE);
            }

            // Each animation lasts 200 ms and pivots on the arrow's center. setFillAfter holds the
            // final frame once it ends.
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            dropDownArrow.startAnimation(rotateAnimation);
        }

        void bind(DLMFoodLogDay day) {
            // The day string is parsed as a year-month-day value. Today is labelled with
            // R.string.today in pink; days within a week show the weekday name; older days show
            // the weekday, month and day.
            long dayTime = DLMDate.parseYearMonthDay(day.getDay());
            if (UUDate.isToday(dayTime, TimeZone.getDefault())) {
                headerLabel.setText(R.string.today);
                headerLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.dlmPink));
            }
            else if (Utils.withinWeek(dayTime))
                headerLabel.setText(DLMStrings.formatDayOfWeek(dayTime));
            else
                headerLabel.setText(DLMStrings.formatDayOfWeekMonthDay(dayTime));

            // The day total comes from DLMStrings.formatCals for the whole day object.
            totalCalories.setText(DLMStrings.formatCals(day));
        }
    }

    class DLMFoodLogMealViewHolder extends ChildViewHolder {
        private final TextView headerLabel;     // shows the meal type: breakfast, lunch, etc
        private final TextView feelingLabel;    // show how i was feeling: sick, happy, etc
        private final TextView activityLabel;
        private final TextView mealDetailsLabel;
        private final ImageView moodIcon;
        private final TextView mealCalsTotal;

        DLMFoodLogMealViewHolder(View view) {
            super(view);

            headerLabel = view.findViewById(R.id.meal_type);
            feelingLabel = view.findViewById(R.id.mood_text);
            activityLabel = view.findViewById(R.id.activity);
            mealDetailsLabel = view.findViewById(R.id.food_item_details);
            moodIcon = view.findViewById(R.id.mood_img);
            mealCalsTotal = view.findViewById(R.id.meal_cals_total);

            Context context = view.getContext();
            headerLabel.setTypeface(DLMFont.openSansSemiBold(context));
            feelingLabel.setTypeface(DLMFont.openSansSemiBold(context));
            activityLabel.setTypeface(DLMFont.openSansRegular(context));
        }

        /**
         * Matches the meal type without regard to case against breakfast, lunch, dinner and snack.
         * A null meal, an empty type or any other value gives "".
         */
        private String translateMealType(DLMFoodLogMeal meal) {
            if (meal == null)
                return "";
            String mealType = meal.getMeal();
            if (UUString.isEmpty(mealType))
                return "";
            switch(mealType.toLowerCase()) {
                case "breakfast": return getString(R.string.breakfast_type);
                case "lunch": return getString(R.string.lunch_type);
                case "dinner": return getString(R.string.dinner_type);
                case "snack": return getString(R.string.snack_type);
            }

            return "";
        }

        void bind(DLMFoodLogMeal meal) {
            headerLabel.setText(translateMealType(meal));

            feelingLabel.setText(meal.getFeeling());
            mealDetailsLabel.setText(formatMealString(meal));
            activityLabel.setText(formatActivityString(meal));

            // When the total is 0 the label's text is left as it was. Both branches below make the
            // label invisible in that case, so no stale total is shown.
            int mealCalTotal = getMealCalTotal(meal);
            if (mealCalTotal > 0)
                 mealCalsTotal.setText(DLMStrings.formatCals(mealCalTotal));

            Drawable moodImg = meal.getMoodImageDrawable(getContext());
            moodIcon.setImageDrawable(moodImg);

            headerLabel.setVisibility(View.VISIBLE);
            // Open entries show only the meal type header. The mood icon and the total become
            // INVISIBLE, keeping their space, while the other views are removed from the layout.
            if (meal.isOpenEntry()) {
                activityLabel.setVisibility(View.GONE);

                moodIcon.setVisibility(View.INVISIBLE);
                feelingLabel.setVisibility(View.GONE);

                mealDetailsLabel.setVisibility(View.GONE);
                mealCalsTotal.setVisibility(View.INVISIBLE);
            }
            else {
                mealDetailsLabel.setVisibility(View.VISIBLE);

                activityLabel.setVisibility(UUString.isNotEmpty(meal.getActivity()) ? View.VISIBLE : View.GONE);

                // The mood icon keeps its space when there is no feeling, but the feeling label
                // collapses.
                moodIcon.setVisibility(UUString.isNotEmpty(meal.getFeeling()) ? View.VISIBLE : View.INVISIBLE);
                feelingLabel.setVisibility(UUString.isNotEmpty(meal.getFeeling()) ? View.VISIBLE : View.GONE);
                mealCalsTotal.setVisibility(getMealCalTotal(meal) > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }

        /**
         * Returns 0 when the eaten-on time is below 1. Otherwise it adds servingCount × calories
         * for each item, and each addition is cut to an int by the compound assignment. For
         * example, items of 1.5 × 75 and 1 × 100 give 0 + 112.5 → 112, then 112 + 100 = 212.
         * Unlike formatMealString, a serving count of 0 is not replaced by 1, so such an item adds
         * 0.
         */
        private int getMealCalTotal(DLMFoodLogMeal meal) {
            long eatenOnTime = meal.getEatonOnTime();
            if (eatenOnTime < 1)
                // meals without an eaten-on time have no total
                return 0;

            int mealCalTotal = 0;
            for (DLMFoodLogItem item : meal.getItems()) {
                float servingCount = item.getServingCount();
                mealCalTotal += servingCount * item.getCalories();
            }
            return mealCalTotal;
        }
    }
}
