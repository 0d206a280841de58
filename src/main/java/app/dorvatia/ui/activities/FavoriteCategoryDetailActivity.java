/*
 * Lists the user's favorite recipes in one category, passed in under "category_object". The
 * category's name becomes the custom toolbar title, and the server is asked for that category's
 * favorites. On success a RecipeList fragment tagged "RecipeList" is placed in the layout on the
 * UI thread. Toolbar taps go through onClick, where a sort request is started from that fragment
 * so the result returns to it. A recipe picked in the list comes back through OnRecipeSelected and
 * opens RecipeActivity.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.data.models.DLMRecipeCategory;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.fragments.RecipeList;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;

public class FavoriteCategoryDetailActivity extends AppCompatActivity implements RecipeList.OnRecipeSelected {

    /**
     * Stays null when the intent has no extras; initToolbar and the server call both use it.
     */
    private DLMRecipeCategory category;

    private Toolbar toolbar;
    private TextView tool_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_category_detail);

        //grab data from parent activity
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            category = bundle.getParcelable("category_object");
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must follow setSupportActionBar, because initToolbar reads getSupportActionBar.
        initToolbar();

        DLMServer.sharedInstance().getFavoritesForCategory(getApplicationContext(), category, new DLMListDelegate<DLMRecipe>() {
            @Override
            public void onComplete(DLMServerError e, final ArrayList<DLMRecipe> dlmRecipeArrayList) {
                if (e == null) {

                    FavoriteCategoryDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fragmentManager = getSupportFragmentManager();

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // The "RecipeList" tag is what onClick looks up for sorting, and
                            // replace keeps just one list in the container.
                            fragmentTransaction.replace(R.id.recipe_list_fragment, RecipeList.newInstance(dlmRecipeArrayList, false , false, true), "RecipeList");
                            fragmentTransaction.commit();
                        }
                    });

                } else {
                    e.getMessageForUser(getApplicationContext());
                    Toast.makeText(FavoriteCategoryDetailActivity.this, "Failed to Authenticate with De Las Mias servers", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets up the toolbar fragment's attributes.
     */
    public void initToolbar() {
        // Hides the default title so the custom header TextView shows the category name instead.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        tool_title = toolbar.findViewById(R.id.header_text);
        tool_title.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        tool_title.setText(category.getName());
    }

    /**
     * Handle click events for the toolbar buttons and elements.
     * @param view the view that was clicked
     */
    public void onClick (View view) {
        // Ids other than the three below are ignored.
        int id = view.getId();

        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.sort_by_frame) {
            Intent intent = new Intent(this, SortByBottomSheetActivity.class);
            // Asked through the list, so the sheet's answer reaches the list's sort (request 0).
            Fragment recipeList = getSupportFragmentManager().findFragmentByTag("RecipeList");
            // Until the favorites load, no fragment exists and a sort tap does nothing.
            if (recipeList != null) {
                recipeList.startActivityForResult(intent, 0);
            }
        } else if (id == R.id.filter_button) {
            Intent intent = new Intent(this, FilterActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void OnRecipeSelected(DLMRecipe recipe) {
        // Called by RecipeList; the recipe travels under "recipe_object" to RecipeActivity.
        Intent intent = new Intent(this, RecipeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("recipe_object", recipe);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
