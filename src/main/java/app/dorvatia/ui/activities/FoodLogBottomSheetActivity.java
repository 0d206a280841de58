package app.dorvatia.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.databinding.ActivityFoodLogBottomsheetBinding;
import app.dorvatia.server.DLMServer;
import uu.toolbox.ui.UUActivity;

/**
 * Adds the recipe passed as recipe_object to today's food log as a snack; tapping outside the
 * sheet leaves without adding it.
 */
public class FoodLogBottomSheetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFoodLogBottomsheetBinding binding = ActivityFoodLogBottomsheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DLMRecipe recipe = getIntent().getParcelableExtra("recipe_object");
        boolean showShare = getIntent().getBooleanExtra("should_show_share_button", true);
        binding.shareBtn.setVisibility(showShare ? View.VISIBLE : View.GONE);
        binding.touchOutside.setOnClickListener(v -> finish());
        binding.bottomSheet.setOnClickListener(v -> {
            DLMFoodLogMeal meal = new DLMFoodLogMeal(recipe, getString(R.string.snack_type));
            DLMServer.sharedInstance().addFoodLogMeal(this, meal, error -> {
                if (error != null) {
                    UUActivity.showToast(this, error.getMessageForUser(this), Toast.LENGTH_SHORT);
                } else {
                    finish();
                }
            });
        });
    }
}
