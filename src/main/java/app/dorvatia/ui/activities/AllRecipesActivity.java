/*
 * Shows all server recipes in a RecipeList fragment, with the madrina pick moved first. The list
 * loads once in onCreate. The callback reorders it and swaps in the fragment on the UI thread, or
 * shows a toast on error. Selecting a recipe opens RecipeActivity with that recipe in the extras.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.fragments.RecipeList;

import java.util.ArrayList;

public class AllRecipesActivity extends DLMToolbarActivity implements RecipeList.OnRecipeSelected {

    private final int SORT_ACTIVITY_REQUEST_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allrecipes);
        initToolbar();
        setTitleText(R.string.all_recipes_title);

        refreshData();
    }

    private void refreshData() {
        DLMServer.sharedInstance().listRecipes(getApplicationContext(), new DLMListDelegate<DLMRecipe>() {
            @Override
            public void onComplete(DLMServerError error, ArrayList<DLMRecipe> list) {
                // A null error is treated as success, and the returned list is reordered in place.
                if (error == null) {
                    ArrayList<DLMRecipe> newList = list;

                    // Move the madrina pick to the top of the list
                    DLMRecipe madrinaPick = null;
                    // Only the first flagged recipe moves; for example, [A, B*, C, D*] becomes
                    // [B*, A, C, D*].
                    for (final DLMRecipe recipe : newList) {
                        if (recipe.getIsMadrinaPick()) {
                         int madrinaIndx = newList.indexOf(recipe);
                            madrinaPick = recipe;
                            break;
                        }
                    }
                    // The move happens after the loop, because changing the list during for-each
                    // iteration would throw ConcurrentModificationException.
                    if(madrinaPick != null){
                        newList.remove(madrinaPick);
                        newList.add(0,madrinaPick);
                    }
                    final ArrayList<DLMRecipe> recipes = newList;

                    // The fragment transaction is posted to the UI thread, since the callback's
                    // thread is not fixed here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fm = getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();

                            RecipeList fragment = RecipeList.newInstance(recipes, true, false, true);
                            // replace clears the container first, so refreshing again does not
                            // stack lists.
                            ft.replace(R.id.recipe_list_fragment, fragment, "RecipeList");
                            ft.commit();
                        }
                    });
                }
                else {
                    Toast.makeText(AllRecipesActivity.this, error.getMessageForUser(getApplicationContext()), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void OnRecipeSelected(DLMRecipe recipe) {
        Intent detailIntent = new Intent(this, RecipeActivity.class);

        Bundle bundle = new Bundle();
        // The recipe is stored under "recipe_object", the same key CelebrationActivity uses to
        // launch RecipeActivity.
        bundle.putParcelable("recipe_object", recipe);
        detailIntent.putExtras(bundle);
        startActivity(detailIntent);
    }
}
