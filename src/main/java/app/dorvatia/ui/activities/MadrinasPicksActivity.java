/*
 * Shows the Madrina picks recipe list and opens a recipe when one is chosen. onCreate reads the
 * picks from the shared DLMDatabase and puts a RecipeList fragment built from them into the
 * recipe_list_fragment container. The fragment reports selections through OnRecipeSelected, which
 * starts RecipeActivity with the recipe parcelled under "recipe_object".
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.ui.fragments.RecipeList;

import java.util.ArrayList;

public class MadrinasPicksActivity extends DLMToolbarActivity implements RecipeList.OnRecipeSelected
{
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_allrecipes);

		initToolbar();

		setTitleText(R.string.madrina_recipe_title);

		// The picks are queried on every creation, even on recreation, where the list goes unused.
		ArrayList<DLMRecipe> recipes = DLMDatabase.sharedInstance().listMadrinaPicks();

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		// After recreation the fragment manager restores the existing RecipeList, so the fragment
		// is added only on first creation and no duplicate appears.
		if (savedInstanceState == null)
		{
			ft.add(R.id.recipe_list_fragment, RecipeList.newInstance(recipes, false, false, true), "RecipeList");
			ft.commit();
		}
	}

	@Override public void OnRecipeSelected(DLMRecipe recipe)
	{
		Intent intent = new Intent(this, RecipeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("recipe_object", recipe);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
