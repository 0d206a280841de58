/*
 * Lets the user choose how to add food to the meal passed in the launching intent. The options are
 * looking up nutrition info, creating an entry, or searching for food. Each choice starts a child
 * activity for a result. A lookup result is added to the meal and then forwarded into the
 * new-entry screen. Any other result is passed back to the caller, and this screen finishes.
 */
package app.dorvatia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dorvatia.R;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMNutritionInfo;
import app.dorvatia.ui.DLMConstants;

import uu.toolbox.logging.UULog;

public class AddToFoodLogChooserActivity extends DLMToolbarActivity {

    private static final int FOOD_LOOKUP_REQUEST_CODE = 3000;
    private static final int NEW_ENTRY_REQUEST_CODE = 3001;
    private static final int RECIPE_SEARCH_REQUEST_CODE = 3002;

    private DLMFoodLogMeal meal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_food_log_chooser);
        initToolbar();
        
        Intent intent = getIntent();
        // The meal is the object every child screen receives, and it is where a lookup result is
        // added.
        if (intent != null && intent.hasExtra(DLMConstants.MEAL_EXTRA)) {
            meal = intent.getParcelableExtra(DLMConstants.MEAL_EXTRA);
        }

        if (meal == null) {
            UULog.warn(getClass(), "onCreate", "Missing meal argument!");
            finish();
        }

        setTitleText(DLMStrings.formatAddToFoodLogTitle(meal));
    }

    public void onLookUpFoodClicked(View button) {
        Intent intent = new Intent(this, NutritionInfoSearchActivity.class);
        startActivityForResult(intent, FOOD_LOOKUP_REQUEST_CODE);
    }

    public void onCreateNewFoodClicked(View button) {
        Intent intent = new Intent(this, FoodLogEntryActivity.class);
        intent.putExtra(DLMConstants.MEAL_EXTRA, meal);
        startActivityForResult(intent, NEW_ENTRY_REQUEST_CODE);
    }

    public void onSearchForFoodClicked(View button) {
        Intent intent = new Intent(this, SearchFoodActivity.class);
        intent.putExtra(DLMConstants.MEAL_EXTRA, meal);
        startActivityForResult(intent, RECIPE_SEARCH_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child, from any request, leaves the chooser open so the user can choose
        // again.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        
        // After a lookup, the new-entry screen always opens: on RESULT_OK with the found item
        // added to the meal, otherwise with the meal unchanged.
        if (requestCode == FOOD_LOOKUP_REQUEST_CODE) {
            Intent intent = new Intent(this, FoodLogEntryActivity.class);
            if (resultCode == Activity.RESULT_OK && data != null) {
                DLMNutritionInfo nutritionInfo = data.getParcelableExtra(DLMConstants.NUTRITION_INFO_EXTRA);
                if (nutritionInfo != null) {
                    DLMFoodLogItem item = new DLMFoodLogItem(nutritionInfo);
                    meal.addFoodLogItem(item);
                }
            }

            intent.putExtra(DLMConstants.MEAL_EXTRA, meal);
            startActivityForResult(intent, NEW_ENTRY_REQUEST_CODE);
        }
        else {
            // Results from the new-entry and search screens end the chooser and pass their code
            // and data to the caller.
            setResult(resultCode, data);
            finish();
        }
    }
}
