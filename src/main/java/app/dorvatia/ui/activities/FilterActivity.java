/*
 * Builds the filter screen from view binding: a vertical list whose adapter gets the filters that
 * DLMDatabase lists when the screen is created, a back button that only finishes, and a Find
 * button that opens RecipeFiltersActivity.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dorvatia.data.DLMDatabase;
import app.dorvatia.databinding.ActivityFilterBottomsheetBinding;
import app.dorvatia.ui.adapters.FilterCustomAdapter;

/**
 * Lists the recipe filters; FilterCustomAdapter keeps the user's choice in DLMDatabase. Find shows
 * the recipes that match.
 */
public class FilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFilterBottomsheetBinding binding = ActivityFilterBottomsheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.backBtn.setOnClickListener(v -> finish());
        binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.filterRecyclerView.setAdapter(new FilterCustomAdapter(this, DLMDatabase.sharedInstance().listRecipeFilters()));
        binding.findButton.setOnClickListener(v -> {
            startActivity(new Intent(this, RecipeFiltersActivity.class));
            // Finishing after starting the results screen takes this screen off the back stack, so
            // back from the results skips it.
            finish();
        });
    }
}
