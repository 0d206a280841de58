package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.ui.adapters.IngredientsCustomAdapter;
import app.dorvatia.ui.adapters.RecipeDirectionsCustomAdapter;
import app.dorvatia.utils.DLMFont;

/**
 * Shows the serving size, ingredients and cooking steps of a recipe.
 */
public class RecipeDirections extends Fragment {
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView mRecyclerView;
    protected RecipeDirectionsCustomAdapter mAdapter;

    protected RecyclerView ingredients_recyclerview;
    protected RecyclerView.LayoutManager ingredients_layoutmanager;
    protected IngredientsCustomAdapter ingredientsCustomAdapter;
    private TextView serving_size;

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    protected LayoutManagerType mCurrentLayoutManagerType;
    protected LayoutManagerType ingredientsCurrentLayoutManagerType;

    /**
     * Read from the arguments, so each instance keeps its own recipe, also when the system
     * creates the fragment again.
     */
    private DLMRecipe recipe;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RecipeDirections() {
    }

    /**
     * The recipe goes into the arguments, which onCreate reads before the view is created. A null
     * recipe fails in onCreateView on the first getter.
     */
    public static RecipeDirections newInstance(DLMRecipe recipe ) {
        RecipeDirections fragment = new RecipeDirections();
        Bundle args = new Bundle();
        args.putParcelable("recipe_object", recipe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recipe = getArguments().getParcelable("recipe_object");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_directions_fragment, container, false);

        serving_size = (TextView) view.findViewById(R.id.serving_size);
        serving_size.setText(recipe.getServingSize());
        serving_size.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView textView = (TextView) view.findViewById(R.id.directions_txt);
        textView.setTypeface(DLMFont.openSansSemiBold(getContext()));

        // The view is looked up before the layout-manager helper runs, because that helper
        // dereferences ingredients_recyclerview.
        ingredients_recyclerview = (RecyclerView) view.findViewById(R.id.ingredientsRecyclerView);
        setRecyclerIngredientsViewLayoutManager();
        // Set CustomAdapter as the adapter for RecyclerView.
        ingredientsCustomAdapter = new IngredientsCustomAdapter(getContext(), recipe.getIngredients());
        ingredients_recyclerview.setAdapter(ingredientsCustomAdapter);

        // Same order as for ingredients: mRecyclerView must be assigned before
        // setRecyclerViewLayoutManager uses it.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.directionsRecyclerView);
        setRecyclerViewLayoutManager();

        // Set CustomAdapter as the adapter for RecyclerView.
        mAdapter = new RecipeDirectionsCustomAdapter(getContext(), this, recipe.getCookingSteps());
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Vertical scrolling is turned off, so the steps list never scrolls by itself. Scroll gestures
     * are left to whatever contains it.
     */
    public void setRecyclerViewLayoutManager() {
        // Set default orientation to Linear Layout.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
        // Declares that adapter changes never change the list's own size, so RecyclerView skips
        // re-measuring itself on updates.
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * Same non-scrolling vertical setup as the steps list, applied to the ingredients list.
     */
    public void setRecyclerIngredientsViewLayoutManager() {
        // Set default orientation to Linear Layout.
        ingredients_layoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ingredientsCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        ingredients_recyclerview.setLayoutManager(ingredients_layoutmanager);
        ingredients_recyclerview.scrollToPosition(0);
        ingredients_recyclerview.setHasFixedSize(true);
    }
}
