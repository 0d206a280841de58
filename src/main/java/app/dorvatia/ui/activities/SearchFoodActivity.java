/*
 * Lets the user pick a recipe to add to a meal that the launching intent must supply under
 * MEAL_EXTRA; without it the screen finishes at once. Recipes are loaded from the server once. On
 * success they are kept in dlmRecipes, and the RecyclerView and adapter are built on the UI
 * thread, so searches or sorts before that point leave the screen unchanged. Typed text goes
 * through a one-second restartable timer and is then matched as a substring of recipe names. A
 * result from the sort sheet reorders dlmRecipes in place. Selecting a recipe returns it together
 * with the meal under RESULT_OK.
 */
package app.dorvatia.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.DLMApp;
import app.dorvatia.R;
import app.dorvatia.core.DLMRecipeSortMode;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.ui.adapters.SearchFoodCustomAdapter;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

import uu.toolbox.core.UUThread;
import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUActivity;

public class SearchFoodActivity extends DLMToolbarActivity
{
    /**
     * Stays null until the recipe load succeeds; doSearch and onActivityResult check it before
     * touching the list.
     */
    protected SearchFoodCustomAdapter mAdapter;
    /**
     * Assigned only in the load callback, just before mAdapter, so a non-null mAdapter means this
     * is set too.
     */
    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected LayoutManagerType mCurrentLayoutManagerType;

    private static final long SEARCH_DELAY = 1000L;	// Number of milliseconds to wait before taking action

    private Timer searchDelayTimer;

    /**
     * Empty until the server answers. After that it holds the server's list, which filtering reads
     * and sorting reorders in place.
     */
    ArrayList<DLMRecipe> dlmRecipes = new ArrayList<>();
    /**
     * onActivityResult acts only on the sort request code, so results returned under this code are
     * ignored.
     */
    private final int FAVORITE_ACTIVITY_REQUEST_CODE = 1;
    private final int SORT_ACTIVITY_REQUEST_CODE = 0;

    /**
     * The meal the chosen recipe will be added to; it is returned unchanged with the selection.
     */
    private DLMFoodLogMeal meal;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_food);

        this.initToolbar();

        // The intent should have a meal, otherwise quit
        Intent intent = this.getIntent();

        // Both a null intent and a missing extra leave meal null, and the check below handles both
        // the same way.
        if (intent != null)
        {
            if (intent.hasExtra(DLMConstants.MEAL_EXTRA))
            {
                this.meal = intent.getParcelableExtra(DLMConstants.MEAL_EXTRA);
            }
        }

        if (this.meal == null)
        {
            UULog.warn(getClass(), "onCreate", "Missing meal argument!");
            this.finish();
            // Returning here skips the view setup and the server request, so nothing below runs
            // without a meal.
            return;
        }


        // This is a neat trick to resign the keyboard if you scroll the content of a
        // scroll view. I can't believe Android just does not do this by default ...
        NestedScrollView scrollView = this.findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (getCurrentFocus() != null)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        });

        TextView sortByText = findViewById(R.id.sortby_text);
        Button filterButton = findViewById(R.id.filter_button);

        sortByText.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        filterButton.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));


        // This is how we set the title in the toolbar
        this.setTitleText(DLMStrings.formatAddToFoodLogTitle(this.meal));


        ((EditText) findViewById(R.id.message_search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                UULog.debug(getClass(), "onTextChanged", "Search input: " + s.toString());
                performDelayedSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Lets the anonymous delegate refer to the activity when it builds the error toast.
        final SearchFoodActivity thisActivity = this;

        // Issued once per creation; the list is not reloaded afterwards, so searches and sorts
        // work only on this copy.
        DLMServer.sharedInstance().listRecipes(this.getApplicationContext(), new DLMListDelegate<DLMRecipe>() {

            public void onComplete(DLMServerError error, final ArrayList<DLMRecipe> recipes) {
                if (error == null) {
                    // dlmRecipes and the new adapter both receive this same recipes reference.
                    dlmRecipes = recipes;

                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The RecyclerView is looked up only after data arrives, which is why
                            // mRecyclerView is null before then.
                            mRecyclerView = (RecyclerView) findViewById(R.id.searchfoodRecyclerView);

                            setRecyclerViewLayoutManager();
                            mAdapter = new SearchFoodCustomAdapter(DLMApp.getInstance(), recipes, SearchFoodActivity.this);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    });

                } else {
                    // On failure no adapter is created, so searches and sorts stay no-ops for the
                    // life of this screen.
                    String message = error.getMessageForUser((Activity)thisActivity);
                    // Show a small message with the error to the user
                    UUActivity.showToast((Activity) thisActivity, message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * In order not to search on every keystroke, we first wait a bit. Every time
     * the search text is updated, we cancel the previous delay and restart it. It's only
     * after a "quiet" delay that we perform the actual search.
     *
     * @param rawText - the string to search
     */
    private void performDelayedSearch(String rawText)
    {
        // Cancel any previous timer
        this.cancelSearchTimer();

        try
        {
            final String text = rawText;

            TimerTask timerTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    doSearch(text);
                }
            };

            // A new Timer is created on each call because a cancelled java.util.Timer cannot
            // schedule further tasks.
            this.searchDelayTimer = new Timer();
            this.searchDelayTimer.schedule(timerTask, SEARCH_DELAY);
        }
        catch(Exception e)
        {
            UULog.debug(getClass(), "performDelayedSearch", e);
        }
    }

    /**
     * Runs on the Timer's background thread, so all list and view work is posted to the main
     * thread.
     */
    private void doSearch(String text)
    {
        UULog.debug(getClass(), "doSearch", "Searching for: " + text);

        final String fText = text;

        // Switch to the main thread to update our UI
        UUThread.runOnMainThread(new Runnable()
        {
            public void run()
            {
                // Text typed before the recipes load is dropped rather than queued; the next edit
                // after loading searches again.
                if (mAdapter == null)
                {
                    return;
                }
                ArrayList<DLMRecipe> searchDlmRecipe = dlmRecipes;
                // Filters the full list, so matches keep the order set by the most recent sort.
                ArrayList<DLMRecipe> filteredList = filter(searchDlmRecipe, fText);
                mAdapter.animateTo(filteredList);
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Stops the pending timer, if any, and clears the field so the next call starts clean;
     * exceptions are logged and swallowed.
     */
    private void cancelSearchTimer()
    {
        try
        {
            if (this.searchDelayTimer != null)
            {
                this.searchDelayTimer.cancel();
                this.searchDelayTimer = null;
            }
        }
        catch (Exception e)
        {
            UULog.debug(getClass(), "cancelSearchTimer", e);
        }
    }

    /**
     * Keeps recipes whose lower-cased name contains the lower-cased query anywhere. For example,
     * "chick" matches a name such as "Grilled Chicken Salad". An empty query keeps every recipe.
     */
    private ArrayList<DLMRecipe> filter(ArrayList<DLMRecipe> dlmRecipes, String query) {
        query = query.toLowerCase();

        final ArrayList<DLMRecipe> filteredModeList = new ArrayList<>();
        for (DLMRecipe dlmRecipe : dlmRecipes) {
            final String text = dlmRecipe.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModeList.add(dlmRecipe);
            }
        }
        return filteredModeList;
    }



    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * The back button cancels, the sort frame opens the sort sheet for a result, and the filter
     * button opens FilterActivity.
     */
    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == R.id.back_btn)
        {
            setResult(RESULT_CANCELED);
            finish();
        }
        else if (id == R.id.sort_by_frame)
        {
            Intent sortByIntent = new Intent(SearchFoodActivity.this, SortByBottomSheetActivity.class);
            SearchFoodActivity.this.startActivityForResult(sortByIntent, SORT_ACTIVITY_REQUEST_CODE);
        }
        else if (id == R.id.filter_button)
        {
            Intent filterIntent = new Intent(SearchFoodActivity.this, FilterActivity.class);
            // Started without a request code, so nothing the filter screen returns reaches
            // onActivityResult.
            SearchFoodActivity.this.startActivity(filterIntent);
        }
    }

    // Set RecyclerView's LayoutManager
    public void setRecyclerViewLayoutManager() {
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == SORT_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK)
        {
            ArrayList<DLMRecipe> sortByDlmRecipeslist = new ArrayList<DLMRecipe>();

            // The sheet answers AZ, ZA or Rating under SORT_MODE_EXTRA, read here as "az", "za" and
            // "rating".
            String radioResult = DLMRecipeSortMode.fromString(data.getStringExtra(DLMConstants.SORT_MODE_EXTRA)).toString().toLowerCase(Locale.US);

            if (radioResult.equals("az"))
            {
                // String.compareTo orders by character code, so names starting with an uppercase
                // letter sort before lowercase ones, for example "Zucchini" before "apple".
                Collections.sort(dlmRecipes, new Comparator<DLMRecipe>() {
                    @Override
                    public int compare(DLMRecipe e1, DLMRecipe e2) {
                        return e1.getName().compareTo(e2.getName());
                    }
                });
            }
            else if (radioResult.equals("za"))
            {
                Collections.sort(dlmRecipes, new Comparator<DLMRecipe>() {
                    @Override
                    public int compare(DLMRecipe e1, DLMRecipe e2) {
                        return e1.getName().compareTo(e2.getName());
                    }
                });
                // Z to A is the A to Z order reversed, so it has the same case behaviour in the
                // opposite direction.
                Collections.reverse(dlmRecipes);
            }
            else if (radioResult.equals("rating"))
            {
                Collections.sort(dlmRecipes, new Comparator<DLMRecipe>() {
                    @Override
                    public int compare(DLMRecipe e1, DLMRecipe e2) {
                        // Sorts ascending by average rating, putting the lowest-rated recipes
                        // first.
                        return e1.getAverageRating().compareTo(e2.getAverageRating());
                    }
                });
            }

            // Shows the whole sorted list, so any search text currently typed is not applied again
            // until the next edit.
            if (mAdapter != null)
            {
                mAdapter.animateTo(dlmRecipes);
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Passes the recipe under "recipe_object" to FavoriteRecipeCategoryActivity; its result comes
     * back under FAVORITE_ACTIVITY_REQUEST_CODE.
     */
    public void onRecipeLiked(DLMRecipe recipe)
    {
        Intent intent = new Intent(getApplicationContext(), FavoriteRecipeCategoryActivity.class);
        Bundle bundle = new Bundle();

        bundle.putParcelable("recipe_object", recipe);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, FAVORITE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Returns the chosen recipe under RECIPE_EXTRA and the meal under MEAL_EXTRA, so the caller
     * knows which meal to add it to.
     */
    public void OnRecipeSelected(DLMRecipe recipe)
    {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(DLMConstants.RECIPE_EXTRA, recipe);
        resultIntent.putExtra(DLMConstants.MEAL_EXTRA, this.meal);
        this.setResult(RESULT_OK, resultIntent);
        this.finish();
    }
}
