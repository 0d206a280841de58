/*
 * Lists the recipes that match the user's saved filters. The saved filters are shown in a grid at
 * the top, and the matching recipes in a non-scrolling list below, both read from DLMDatabase.
 * Tapping a recipe opens RecipeActivity with that recipe under "recipe_object". getFilteredRecipes
 * reads the filters again and builds a new list adapter each time it is called, so calling it
 * again shows the current saved filters.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.data.models.DLMRecipeFilter;
import app.dorvatia.ui.adapters.MyFiltersCustomAdapter;
import app.dorvatia.ui.adapters.RecipeFiltersCustomAdapter;
import app.dorvatia.ui.fragments.RecipeList;

import java.util.ArrayList;

public class RecipeFiltersActivity extends DLMToolbarActivity implements RecipeFiltersCustomAdapter.Listener {

    protected RecyclerView mRecyclerView, myFiltersRecyclerView;
    protected RecipeFiltersCustomAdapter mAdapter;
    protected MyFiltersCustomAdapter myFiltersAdapter;
    protected RecyclerView.LayoutManager mLayoutManager,myFilterLayoutManager;
    public static RecipeList.OnRecipeSelected mListener;
    protected LayoutManagerType mCurrentLayoutManagerType;
    private ArrayList<DLMRecipeFilter> filters;

    private Toolbar toolbar;
    private TextView tool_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_filters);
        initToolbar();

        setTitleText("Recipe Filters");

        myFiltersRecyclerView = findViewById(R.id.myfiltersRecyclerView);
        setMyFiltersRecyclerViewLayoutManager();
        filters = DLMDatabase.sharedInstance().getUserFilters();
        myFiltersAdapter = new MyFiltersCustomAdapter(getApplicationContext(), filters, this);
        myFiltersRecyclerView.setAdapter(myFiltersAdapter);
        getFilteredRecipes();
    }

    public void getFilteredRecipes()
    {
        // The filters are fetched again rather than reused from onCreate, so the list matches what
        // is saved at call time.
        filters = DLMDatabase.sharedInstance().getUserFilters();
        ArrayList<DLMRecipe> recipes = DLMDatabase.sharedInstance().listFilteredRecipes(filters);
        mRecyclerView = (RecyclerView) findViewById((R.id.filteredrecipesRecyclerView));
        setRecyclerViewLayoutManager();
        // A new adapter replaces any earlier one, so calling this again rebuilds the whole list.
        mAdapter = new RecipeFiltersCustomAdapter(this, this, recipes);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.back_btn:
                break;
        }
    }

    public void setMyFiltersRecyclerViewLayoutManager() {
        // Four columns with scrolling turned off in both directions, so every filter is laid out
        // in rows of four and the grid never scrolls on its own.
        GridLayoutManager lManager = new GridLayoutManager(getApplicationContext(), 4)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }

            @Override
            public boolean canScrollHorizontally()
            {
                return false;
            }
        };
        myFiltersRecyclerView.setLayoutManager(lManager);
        myFiltersRecyclerView.scrollToPosition(0);
    }

    public void setRecyclerViewLayoutManager() {
        // A vertical list whose vertical scrolling is turned off, so all matching recipes are laid
        // out at full height.
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false)
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size.
        mRecyclerView.setHasFixedSize(true);
    }

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    @Override
    public void onRowClick(RecipeFiltersCustomAdapter caller, DLMRecipe recipe) {
        Intent intent = new Intent(RecipeFiltersActivity.this, RecipeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("recipe_object", recipe);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
