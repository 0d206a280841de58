/*
 * Keeps one DLMFoodEntryController per food item in rows, in the order they were added, with this
 * activity as the listener of every row. Rows come first from the meal's items, then from the
 * optional extra food, and later from the add button. A lookup tap stores its row in lookupRow
 * until the search result arrives. Saving rebuilds the meal's item list from the valid rows alone,
 * so a row with invalid fields is dropped without any message.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMNutritionInfo;
import app.dorvatia.databinding.ActivityFoodLogEntryBinding;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.ui.widgets.DLMFoodEntryController;

/**
 * Edits the foods of the meal passed as dlm_meal, one DLMFoodEntryController row each, with the
 * food passed as dlm_nutrition_info added. Saving goes on to MoodActivity, which returns the meal with
 * dlm_action 2; with no food left it returns dlm_action 1, so the caller deletes the meal. A tap on a
 * row's food opens NutritionInfoSearchActivity, and the food picked there fills that row.
 */
public class FoodLogEntryActivity extends AppCompatActivity implements DLMFoodEntryController.Listener {
    /**
     * Both constants are 1 but unrelated: one is the result action sent back to the caller, the
     * other is the request code for the food search.
     */
    private static final int ACTION_DELETE = 1;
    private static final int LOOKUP_FOOD_REQUEST_CODE = 1;

    private ActivityFoodLogEntryBinding binding;
    private DLMFoodLogMeal meal;
    private final ArrayList<DLMFoodEntryController> rows = new ArrayList<>();
    /**
     * The row waiting on the food search. It stays set after the result comes back, and the next
     * lookup tap replaces it.
     */
    private DLMFoodEntryController lookupRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        meal = getIntent().getParcelableExtra(DLMConstants.MEAL_EXTRA);
        // With no meal extra a new meal is used, so save can still set items on it.
        if (meal == null) {
            meal = new DLMFoodLogMeal();
        }
        // A meal's item list may be null, for example on the new meal above, which gives no rows.
        if (meal.getItems() != null) {
            for (DLMFoodLogItem item : meal.getItems()) {
                addRow(item);
            }
        }
        DLMNutritionInfo nutritionInfo = getIntent().getParcelableExtra(DLMConstants.NUTRITION_INFO_EXTRA);
        if (nutritionInfo != null) {
            // The extra food becomes the last row, after the meal's existing items.
            addRow(new DLMFoodLogItem(nutritionInfo));
        }

        binding.toolbar.headerText.setText(meal.getMeal());
        binding.toolbar.backBtn.setOnClickListener(v -> finish());
        binding.toolbar.saveHeaderButton.setOnClickListener(v -> save());
        binding.addFoodItemButton.setOnClickListener(v -> {
            DLMFoodLogItem item = new DLMFoodLogItem();
            // A new blank row starts at one serving.
            item.setServingCount(1f);
            addRow(item);
        });
    }

    private void addRow(DLMFoodLogItem item) {
        // Each row is given editViews as its container. onRemoveFoodItemClicked takes the row's
        // root view out of that same container, which keeps rows in step with what is on screen.
        DLMFoodEntryController row = new DLMFoodEntryController(binding.editViews, this);
        row.setOriginalItem(item);
        rows.add(row);
    }

    private void save() {
        ArrayList<DLMFoodLogItem> items = new ArrayList<>();
        for (DLMFoodEntryController row : rows) {
            // Rows that fail validation are left out. For example, three rows with one invalid
            // save a meal of two items.
            if (row.areFieldsValid()) {
                items.add(row.getFoodLogItem());
            }
        }
        meal.setItems(items);
        // When every row is invalid or removed, the caller is told to delete the meal rather than
        // keep an empty one.
        if (items.isEmpty()) {
            Intent result = new Intent();
            result.putExtra(DLMConstants.ACTION_EXTRA, ACTION_DELETE);
            result.putExtra(DLMConstants.MEAL_EXTRA, meal);
            setResult(RESULT_OK, result);
        } else {
            // The mood screen comes next and hands the saved meal back to our caller.
            Intent mood = new Intent(this, MoodActivity.class);
            mood.putExtra(DLMConstants.MEAL_EXTRA, meal);
            // The forward flag hands this activity's result duty to MoodActivity, so the result it
            // sets reaches our caller. This works only when this activity was itself started for a
            // result.
            mood.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(mood);
        }
        // Finishing in both branches returns control: directly with the delete result, or by way
        // of the mood screen.
        finish();
    }

    @Override
    public void onEditFieldsChanged(DLMFoodEntryController controller) {
    }

    @Override
    public void onLookupFoodItemClicked(DLMFoodEntryController controller) {
        lookupRow = controller;
        startActivityForResult(new Intent(this, NutritionInfoSearchActivity.class), LOOKUP_FOOD_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, a missing intent or no pending row leaves every row as it was.
        if (requestCode == LOOKUP_FOOD_REQUEST_CODE && resultCode == RESULT_OK && data != null && lookupRow != null) {
            DLMNutritionInfo nutritionInfo = data.getParcelableExtra(DLMConstants.NUTRITION_INFO_EXTRA);
            if (nutritionInfo != null) {
                // The picked food becomes the row's item, and the row keeps its place in rows.
                lookupRow.setOriginalItem(new DLMFoodLogItem(nutritionInfo));
            }
        }
    }

    @Override
    public void onRemoveFoodItemClicked(DLMFoodEntryController controller) {
        // Dropping the row from rows is what keeps its item out of the next save.
        rows.remove(controller);
        binding.editViews.removeView(controller.getRootView());
    }
}
