/*
 * Shows one recipe's nutrition facts: a serving-size label and a list built by
 * NutritionFactsCustomAdapter. The recipe arrives as a Parcelable argument under "recipe_object".
 * The list sits in a vertical RecyclerView that does not scroll on its own.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.ui.adapters.NutritionFactsCustomAdapter;
import app.dorvatia.utils.DLMFont;

public class NutritionFacts extends Fragment {

    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * Read from the arguments, so each instance shows the recipe from its own newInstance call,
     * also when the system creates the fragment again.
     */
    private DLMRecipe dlmRecipe;
    protected RecyclerView mRecyclerView;
    protected NutritionFactsCustomAdapter mAdapter;
    protected LayoutManagerType mCurrentLayoutManagerType;
    private TextView serving_size;

    public NutritionFacts() {}

    public static NutritionFacts newInstance(DLMRecipe recipe) {

        NutritionFacts fragment = new NutritionFacts();
        Bundle args = new Bundle();
        args.putParcelable("recipe_object", recipe);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance; with no arguments bundle this line throws
        // NullPointerException.
        dlmRecipe = getArguments().getParcelable("recipe_object");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.nutirition_facts_fragment, container, false);
        serving_size = v.findViewById(R.id.serving_size);
        serving_size.setTypeface(DLMFont.openSansSemiBold(getContext()));

        // Without a recipe, only the styled serving label is shown and the list gets no layout
        // manager or adapter.
        if (dlmRecipe == null)
            return v;

        // A null serving size leaves the layout's default text in place.
        if(dlmRecipe.getServingSize() != null)
            serving_size.setText(dlmRecipe.getServingSize());
        mRecyclerView = (RecyclerView) v.findViewById(R.id.nutritionRecyclerView);

        setRecyclerViewLayoutManager();

        mAdapter = new NutritionFactsCustomAdapter(getContext(), this, dlmRecipe);
        mRecyclerView.setAdapter(mAdapter);

        return v;

    }

    /**
     * Sets a vertical LinearLayoutManager that does not scroll by itself.
     */
    public void setRecyclerViewLayoutManager() {

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            // Returning false stops the list from scrolling by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
        // Fixed size tells the RecyclerView that adapter changes never alter its own dimensions.
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * The single value is only recorded in mCurrentLayoutManagerType.
     */
    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }

}
