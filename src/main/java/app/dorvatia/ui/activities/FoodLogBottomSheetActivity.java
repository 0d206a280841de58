package app.dorvatia.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.databinding.ActivityFoodLogBottomsheetBinding;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.fragments.ShareBottomSheet;
import app.dorvatia.utils.Utils;
import uu.toolbox.ui.UUActivity;

/**
 * Adds the recipe passed as recipe_object to today's food log as a snack: into today's snack when
 * there is one, else as a new meal. Tapping outside the sheet leaves without adding it; the share
 * button, shown unless should_show_share_button is false, opens the app's share sheet.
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
        binding.shareBtn.setOnClickListener(v -> ShareBottomSheet.newInstance(recipe).show(getSupportFragmentManager(), "BottomSheetShare"));
        binding.touchOutside.setOnClickListener(v -> finish());
        binding.bottomSheet.setOnClickListener(v -> {
            DLMFoodLogMeal added = new DLMFoodLogMeal(recipe, getString(R.string.snack_type));
            long now = System.currentTimeMillis();
            DLMDatabase.sharedInstance().listFoodLogs(Utils.startOfDay(now), Utils.endOfDay(now), (error, days) -> {
                // Today's meals as the day view shows them: the recipe joins the one of its type.
                DLMFoodLogMeal meal = added;
                for (DLMFoodLogMeal shown : days.get(0).getChildList()) {
                    if (!shown.isOpenEntry() && shown.getMeal().equals(added.getMeal())) {
                        shown.addFoodLogItem(added.getItems().get(0));
                        meal = shown;
                    }
                }
                DLMServer.sharedInstance().addFoodLogMeal(this, meal, serverError -> {
                    if (serverError != null) {
                        UUActivity.showToast(this, serverError.getMessageForUser(this), Toast.LENGTH_SHORT);
                    } else {
                        finish();
                    }
                });
            });
        });
    }
}
