/*
 * Lists fitness activity types, narrows the list as the user types, and opens a detail screen for
 * the chosen type. Each text change restarts a one-second timer through performDelayedSearch. When
 * the timer fires on its own thread, doSearch switches to the main thread, filters the full
 * activities list by name prefix and animates the adapter to the result. Choosing an entry starts
 * LogFitDetailsActivity for a result, and any result closes this screen as well. The timer is
 * cancelled in onDestroy, so a pending search does not run after the activity is gone.
 */
package app.dorvatia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.DLMApp;
import app.dorvatia.R;
import app.dorvatia.data.DLMFitActivityLookup;
import app.dorvatia.ui.adapters.SearchFitCustomAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import uu.toolbox.core.UUThread;
import uu.toolbox.logging.UULog;

public class SearchFitActivity extends DLMToolbarActivity
{

    protected RecyclerView mRecyclerView;
    protected SearchFitCustomAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * The full, unfiltered list; it is never reassigned, so every search starts again from all
     * entries.
     */
    ArrayList<DLMFitActivityLookup> activities = DLMFitActivityLookup.searchValues();
    /**
     * A second list from a separate searchValues() call; it is the adapter's starting content and
     * is replaced by each search result.
     */
    ArrayList<DLMFitActivityLookup> filteredList = DLMFitActivityLookup.searchValues();

    private static final int FIT_SEARCH_REQUEST_CODE = 1002;
    private static final long SEARCH_DELAY = 1000L;	// Number of milliseconds to wait before taking action

    // Member field : the timer we use to delay searches while we wait for user to type
    private Timer searchDelayTimer;







    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_fit);

        this.initToolbar();

        // This is a neat trick to resign the keyboard if you scroll the content of a
        // scroll view. I can't believe Android just does not do this by default ...
        NestedScrollView scrollView = this.findViewById(R.id.scrollView);
        // The getCurrentFocus() check keeps scrolling from doing anything when no view holds
        // focus.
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

        mRecyclerView = (RecyclerView) findViewById(R.id.searchfitRecyclerView);
        this.setRecyclerViewLayoutManager();
        // At this point filteredList still holds every activity, so the screen opens with the
        // complete list.
        mAdapter = new SearchFitCustomAdapter(DLMApp.getInstance(), this.filteredList, this);
        mRecyclerView.setAdapter(mAdapter);

        // This is how we set the title in the toolbar
        this.setTitleText(getString(R.string.log_activity_single_line));

        ((EditText) findViewById(R.id.message_search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                UULog.debug(getClass(), "onTextChanged", "Search input: " + s.toString());
                // Fires on every change, including deletions, so clearing the field also schedules
                // a search that brings back all entries.
                performDelayedSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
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
            // Copied into a final local so the anonymous TimerTask can capture it.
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
                // Reads the outer field rather than the previous result. For example, after "ru"
                // and then backspacing to "r", entries dropped by "ru" can match again.
                ArrayList<DLMFitActivityLookup> activities = SearchFitActivity.this.activities;

                filteredList = filter(activities, fText);

                mAdapter.animateTo(filteredList);
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Cancelled before super.onDestroy so no delayed search touches the adapter once teardown
        // begins.
        this.cancelSearchTimer();
        super.onDestroy();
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
     * Keeps entries whose localized display name starts with the query, with both sides
     * lower-cased in the default locale, and keeps the source order. For example, "ru" matches a
     * name such as "Running" but not "Trail run". An empty query matches every entry.
     */
    private ArrayList<DLMFitActivityLookup> filter(ArrayList<DLMFitActivityLookup> fitActivities, String query) {
        query = query.toLowerCase();

        final ArrayList<DLMFitActivityLookup> filteredModeList = new ArrayList<>();
        for (DLMFitActivityLookup activity: fitActivities) {

            final String text = getString(activity.getDisplayResourceId()).toLowerCase();
            if (text.startsWith(query.toLowerCase())) {
                filteredModeList.add(activity);
            }
        }
        return filteredModeList;
    }

    /**
     * Has a single value; it is only recorded in mCurrentLayoutManagerType.
     */
    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * Only the back button is handled; it cancels the screen. Clicks on any other view are ignored
     * here.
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
    }

    // Set RecyclerView's LayoutManager
    public void setRecyclerViewLayoutManager() {
        // Vertical scrolling is turned off on the list's own layout manager, so the enclosing
        // NestedScrollView scrolls the list together with the rest of the content.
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

    /**
     * Finishes this screen whatever the request code, result code or data, so returning from the
     * detail screen also leaves the search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        this.finish();
    }

    /**
     * Passes the chosen name to LogFitDetailsActivity under "activity" with request code 1002;
     * onActivityResult then closes this screen.
     */
    public void OnActivitySelected(String activityName)
    {
        Intent logDetailsIntent = new Intent(this, LogFitDetailsActivity.class);
        logDetailsIntent.putExtra("activity", activityName);
        this.startActivityForResult(logDetailsIntent, FIT_SEARCH_REQUEST_CODE);
    }


}
