/*
 * Shows the meal passed in through the launching intent as a vertical list that does not scroll on
 * its own. onCreate reads the meal extra, closes the screen if it is absent, titles the screen
 * from the meal and then builds the list. setRecyclerView relies on mRecyclerView having been
 * looked up first.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.ui.adapters.FoodLogItemsAdapter;
import app.dorvatia.ui.widgets.VerticalSpaceItemDecoration;

import java.util.ArrayList;

import uu.toolbox.logging.UULog;

public class FoodLogMealTrackerActivity extends DLMToolbarActivity {

    private DLMFoodLogMeal meal;
    private ArrayList<DLMFoodLogItem> meals;

    private static final int VERTICAL_SPACING = 40;

    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView mRecyclerView;
    protected FoodLogItemsAdapter mAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.log_meal_track_activity);

        initToolbar();

        Intent intent = getIntent();
        if(intent != null) {
            if(intent.hasExtra(DLMConstants.MEAL_EXTRA))
                this.meal = intent.getParcelableExtra(DLMConstants.MEAL_EXTRA);

            boolean shouldLogFoodDirectly = intent.hasExtra(DLMConstants.NUTRITION_INFO_EXTRA);

        }

        // Without a meal there is nothing to title or list, so the activity logs a warning and
        // finishes. The return keeps the view setup below from running on a closing screen.
        if(meal == null) {
            UULog.warn(getClass(), "onCreate", "Missing meal argument!");
            finish();
            return;
        }

        meal.getItems();


        setTitleText(DLMStrings.formatAddToFoodLogTitle(meal));
        // This lookup has to come before setRecyclerView, which dereferences mRecyclerView
        // straight away.
        mRecyclerView = (RecyclerView) findViewById(R.id.list_view);

        setRecyclerView();


    }

    public void setRecyclerView(){
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Disables vertical scrolling
                return false;
            }
        };

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);

        // Each call adds another decoration, so calling setRecyclerView twice would stack the
        // 40-unit gaps.
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(VERTICAL_SPACING));

        mAdapter = new FoodLogItemsAdapter(getApplicationContext());


        mRecyclerView.setAdapter(mAdapter);
    }
}
