/*
 * Lets the user search for a food by combining local recipes whose names contain the typed text
 * with nutrition entries returned by the server, then passes the chosen item back to the caller or
 * on to a food log entry screen. Each keystroke restarts a one-second timer. When the timer fires,
 * doSearch queries the server, and on the UI thread any reply that no longer matches the latest
 * text is dropped before tableData and filteredList are refreshed. The adapter lists filteredList
 * rows first and tableData rows after them, so both lists must be updated before
 * notifyDataSetChanged. The meal passed in the intent decides whether a pick opens
 * FoodLogEntryActivity or finishes with a result.
 */
package app.dorvatia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMNutritionInfo;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.ui.fragments.ProgressFragment;
import app.dorvatia.ui.widgets.CustomTypefaceSpan;
import app.dorvatia.utils.DLMFont;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import uu.toolbox.logging.UULog;

/**
 * This is where you search for nutritional information.
 *
 * The search bar queries the server for nutrition info one second after the last keystroke, and then
 * displays the matching local recipes followed by the server results.
 *
 */

public class NutritionInfoSearchActivity extends DLMToolbarActivity {

    /**
     * Delay in milliseconds between the last keystroke and the server query.
     */
    private static final long SEARCH_DELAY = 1000;

    /**
     * Request code matched in onActivityResult to recognise the reply from the food log entry
     * screen.
     */
    private static final int FOOD_LOG_ENTRY_REQUEST_CODE = 1000;

    private SearchResultsAdapter tableAdapter;
    /**
     * Server results for the latest search. The adapter places them after the recipe rows, so
     * index i here is adapter position filteredList.size() + i.
     */
    private final ArrayList<DLMNutritionInfo> tableData = new ArrayList<>();
    /**
     * Meal read from the launching intent. It may stay null, in which case a pick is returned to
     * the caller instead of opening an entry screen.
     */
    private DLMFoodLogMeal meal;
    private TextView empty_result_text;
    private TextView madrinaHeader;
    /**
     * Container for the empty-result message. It is hidden on each keystroke and shown again by
     * doSearch only when neither source returned anything.
     */
    private FrameLayout nutrition_info_fragment_container_text;

    /**
     * Timer holding the pending search. It is replaced on each keystroke, so only the last text
     * typed within the delay is searched.
     */
    private Timer searchDelayTimer;
    /**
     * Set on each keystroke and cleared when a search result is applied. The Done key uses it to
     * decide whether to show progress and clear stale rows.
     */
    private boolean textDidChange = false;
    private boolean search_returned = false;
    /**
     * Text from the most recent keystroke. doSearch compares each reply against it and discards
     * replies for older text.
     */
    private String latestSearchText;
    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * All local recipes, loaded once in onCreate. filteredList is the subset whose names contain
     * the current search text.
     */
    private ArrayList<DLMRecipe> list = new ArrayList<>();
    private ArrayList<DLMRecipe> filteredList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_info_search);
        initToolbar();
        setTitleText(R.string.food_log_lower);

        // Recipes are read once here, and later searches filter this in-memory list rather than
        // querying the database again.
        list = DLMDatabase.sharedInstance().listRecipes();

        // Before any search the whole recipe list is shown, so the screen opens listing every
        // local recipe.
        filteredList.addAll(list);

        Intent intent = getIntent();
        if((intent != null) && intent.hasExtra(DLMConstants.MEAL_EXTRA)) {
            meal = intent.getParcelableExtra(DLMConstants.MEAL_EXTRA);
        }

        // A missing meal is only logged, and addFoodFromSearchResult then takes the
        // return-to-caller path.
        if(meal == null) {
            UULog.warn(getClass(), "onCreate", "No meal");
        }

        empty_result_text = (TextView) findViewById(R.id.empty_result_text);
        empty_result_text.setTypeface(DLMFont.openSansRegular(this));
        madrinaHeader = (TextView) findViewById(R.id.madrina_header);
        madrinaHeader.setTypeface(DLMFont.openSansSemiBold(this));

        nutrition_info_fragment_container_text = (FrameLayout) findViewById(R.id.nutrition_info_fragment_container_text);
        EditText searchInputEditText = (EditText) findViewById(R.id.message_search_input);

        searchInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the old empty-result message and any progress indicator, because
                // both describe the previous text.
                if (nutrition_info_fragment_container_text.getVisibility() == View.VISIBLE){
                    nutrition_info_fragment_container_text.setVisibility(View.GONE);
                }

                hideProgress();
                UULog.debug(getClass(), "onTextChanged", "Search input: " + s.toString());
                // Each change restarts the timer. For example, typing "app" quickly queues three
                // timers, but the first two are cancelled and only "app" is searched.
                performDelayedSearch(s.toString());
                textDidChange = true;
                search_returned = false;
            }
        });

        searchInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done shows progress only while a search is outstanding (the text changed since
                // the last applied result) and no progress fragment is already present.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();

                    if (getSupportFragmentManager().findFragmentByTag("progress") == null) {
                        if (textDidChange)
                            showProgress(R.string.search_text);
                    }

                    // Clearing tableData removes server rows for older text while the pending
                    // search runs. Recipe rows stay until the reply arrives.
                    if(textDidChange) {
                        tableData.clear();
                        tableAdapter.notifyDataSetChanged();
                    }

                    return true;
                }
                return false;
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        RecyclerView listView = (RecyclerView) findViewById(R.id.list_view);
        listView.setLayoutManager(mLayoutManager);

        tableAdapter = new SearchResultsAdapter();

        listView.setAdapter(tableAdapter);
    }

    /**
     * Begins a search timer that will run a search a second after whenever a key is pressed.
     */
    private void performDelayedSearch(final String text) {
        // Cancelling first keeps at most one search timer pending.
        cancelSearchTimer();
        latestSearchText = text;
        try {
            // The task runs on the Timer's background thread, which is why doSearch switches to
            // the UI thread before touching views.
            TimerTask doAsyncTask = new TimerTask() {
                @Override
                public void run() {
                    doSearch(text);
                }
            };
            searchDelayTimer = new Timer();
            searchDelayTimer.schedule(doAsyncTask, SEARCH_DELAY);
        }
        catch(Exception e) {
            UULog.debug(getClass(), "performDelayedSearch", e);
        }
    }

    private void doSearch(final String text) {
        UULog.debug(getClass(), "doSearch", "Searching for: " + text);
        // The server call is asynchronous, and replies arrive in onComplete, possibly out of order
        // when several searches overlap.
        DLMServer.sharedInstance().listNutritionInfo(this, text, new DLMListDelegate<DLMNutritionInfo>() {

            public void onComplete(DLMServerError error, final ArrayList<DLMNutritionInfo> response) {
                runOnUiThread(new Runnable() {
                    public void run() {

                        // Late replies for superseded text are dropped, so a slow reply for "ap"
                        // cannot overwrite the results for "apple".
                        if (!text.equals(latestSearchText)) {
                            return;
                        }

                        // tableData is cleared even when response is null, so a failed call leaves
                        // no server rows.
                        tableData.clear();
                        hideProgress();

                        if (response != null) {
                            tableData.addAll(response);

                            // An empty reply only sets the message text. Whether the message is
                            // shown depends on hasResults below.
                            if (response.size() < 1) {
                                empty_result_text.setText(getString(R.string.no_search_results, text));
                                hideKeyboard();
                            }
                        }

                        // The field is replaced with a new list, and the adapter reads the field
                        // on every call, so it sees the new list.
                        filteredList.clear();
                        filteredList =  filter(list,text);
                        madrinaHeader.setVisibility(filteredList.size() > 0 ? View.VISIBLE : View.GONE);

                        // The empty-result text is only shown when neither source returned anything
                        boolean hasResults = (response != null && response.size() > 0) || filteredList.size() > 0;
                        nutrition_info_fragment_container_text.setVisibility(hasResults ? View.GONE : View.VISIBLE);

                        // Marks the current text as searched, so a later Done press neither shows
                        // progress nor clears rows.
                        textDidChange = false;
                        tableAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }


    /**
     * Table Adapter using RecyclerView for displaying Search Results
     */
    class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultViewHolder>{

        /**
         * These values match the literal 0 tested in onCreateViewHolder and onBindViewHolder.
         */
        private final int RECIPE_VIEW_TYPE = 0;
        private final int NUTRITION_VIEW_TYPE = 1;


        @Override
        public SearchResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;

            // Recipe rows inflate the recipe layout and all other rows inflate the food search
            // layout.
            if (viewType == 0){

                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.search_madrina_extra_item, viewGroup, false);
            } else {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.food_search_item, viewGroup, false);
            }

            return new SearchResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SearchResultViewHolder holder, int position) {

            if (holder.getItemViewType() == 0) {
                final DLMRecipe recipe = filteredList.get(position);

                holder.title.setText(recipe.getName());
                holder.title.setTypeface(DLMFont.openSansLight(getApplicationContext()));

                getResources();
                Picasso.with(getApplicationContext()).load(recipe.getPhotoDownloadUrl(getApplicationContext())).into(holder.img);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addMadrinaRecipe(recipe);
                    }
                });

            } else {

                // Server rows start after the recipes. For example, with 3 recipes, position 5
                // reads tableData.get(2).
                final DLMNutritionInfo rowData = tableData.get(position - filteredList.size());
                String name = rowData.getName();
                // The name is split at its last comma: text up to and including the comma is set
                // regular and the rest light. With no comma, lastIndexOf gives -1, so the first
                // span is empty and the whole name is light.
                int selectIndex = name.lastIndexOf(",");
                SpannableString idealString = new SpannableString(name);
                idealString.setSpan(new CustomTypefaceSpan("", DLMFont.openSansRegular(NutritionInfoSearchActivity.this)), 0, selectIndex + 1, 0);
                idealString.setSpan(new CustomTypefaceSpan("", DLMFont.openSansLight(NutritionInfoSearchActivity.this)), selectIndex + 1, idealString.length(), 0);
                holder.textLabel.setText(idealString);
                // For server rows only the text label is clickable, whereas recipe rows use the
                // whole item view.
                holder.textLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addFoodFromSearchResult(rowData);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count is recipes plus server results, matching the split in getItemViewType.
            return filteredList.size() + tableData.size();
        }

        @Override
        public int getItemViewType(int position) {

            if(position < filteredList.size()) //do the filteredlist first then start getting items from tableData
                return RECIPE_VIEW_TYPE;
            else
                return NUTRITION_VIEW_TYPE;
                             }

    }

    /**
     * Viewholder for the table
     */
    class SearchResultViewHolder extends RecyclerView.ViewHolder {

        final TextView textLabel;
        final ImageView img;
        final TextView title;

        /**
         * All three ids are looked up whichever layout was inflated, so a view whose id is absent
         * from that layout is null for the row.
         */
        SearchResultViewHolder(View view) {
            super(view);
            textLabel = (TextView) view.findViewById(R.id.text);
            img = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.recipe_title);

        }
    }

    /**
     * Performs a case-insensitive substring match and keeps the input order without modifying
     * recipeList. For example, the query "Soup" matches "Tomato soup".
     */
    private ArrayList<DLMRecipe> filter(ArrayList<DLMRecipe> recipeList, String query) {
        query = query.toLowerCase();

        final ArrayList<DLMRecipe> filteredModelList = new ArrayList<>();
        for (DLMRecipe recipe : recipeList) {
            final String text = recipe.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(recipe);
            }
        }
        return filteredModelList;
    }

    /**
     * Hides the keyboard from view
     */
    private void hideKeyboard() {

        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if(getCurrentFocus() != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    /**
     * Cancels the pending search so it is not run later than expected.
     */
    private void cancelSearchTimer() {
        try {
            if(searchDelayTimer != null) {
                // Timer.cancel drops the scheduled task if it has not started, but a task that is
                // already running finishes. Nulling the field lets later calls skip the cancel.
                searchDelayTimer.cancel();
                searchDelayTimer = null;
            }
        }
        catch(Exception e) {
            UULog.debug(getClass(), "cancelSearchTimer", e);
        }
    }

    /**
     * Opens the food log entry screen for the chosen result, or returns it to the caller
     * when the meal is not an open entry.
     */
    private void addFoodFromSearchResult(DLMNutritionInfo nutritionInfo) {
        // Open-entry meals go to FoodLogEntryActivity, and its reply comes back through
        // onActivityResult. Otherwise the item is returned directly as this activity's result.
        if((meal != null) && meal.isOpenEntry()) {
            Intent intent = new Intent(this, FoodLogEntryActivity.class);
            intent.putExtra(DLMConstants.MEAL_EXTRA, meal);
            intent.putExtra(DLMConstants.NUTRITION_INFO_EXTRA, nutritionInfo);
            startActivityForResult(intent, FOOD_LOG_ENTRY_REQUEST_CODE);
        } else {
            Intent intent = new Intent();
            intent.putExtra(DLMConstants.NUTRITION_INFO_EXTRA, nutritionInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending search from firing after the activity is gone.
        cancelSearchTimer();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful entry-screen reply that carries a meal is forwarded, with the action
        // defaulting to -1 when absent. Finishing hands the meal and action straight to this
        // activity's caller; any other reply leaves the user on the search screen.
        if((requestCode == FOOD_LOG_ENTRY_REQUEST_CODE) && (resultCode == RESULT_OK) && (intent != null)) {
            DLMFoodLogMeal map = intent.getParcelableExtra(DLMConstants.MEAL_EXTRA);
            int action = intent.getIntExtra(DLMConstants.ACTION_EXTRA, -1);
            if(map != null) {
                Intent result = new Intent();
                result.putExtra(DLMConstants.ACTION_EXTRA, action);
                result.putExtra(DLMConstants.MEAL_EXTRA, map);
                setResult(RESULT_OK, result);
                finish();
            }
        }
    }

    /**
     * Indicate something is loading.
     */
    private void showProgress(int resource) {
        // Uses the tag "progress", the same tag that hideProgress and the Done handler look up.
        ProgressFragment.createAndShow(this, R.id.nutrition_info_fragment_container, "progress", getResources().getString(resource), 1000);
    }

    /**
     * No longer indicate something is loading
     */
    private void hideProgress() {
        // Dismisses only a ProgressFragment under that tag, so calling this when none is shown
        // does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("progress");
        if(fragment != null && fragment instanceof ProgressFragment) {
            ((ProgressFragment) fragment).dismiss();
        }
    }

    /**
     * Wraps the recipe as a DLMNutritionInfo, so recipe picks follow the same path as server
     * results.
     */
    public void addMadrinaRecipe(DLMRecipe recipe) {
        DLMNutritionInfo recipeAsNutritionInfo = new DLMNutritionInfo(recipe);
        addFoodFromSearchResult(recipeAsNutritionInfo);

    }

}
