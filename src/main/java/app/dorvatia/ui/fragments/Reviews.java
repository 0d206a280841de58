/*
 * Shows the reviews for one recipe along with a five-star rating row. The recipe comes in through
 * the argument Bundle and is read in onCreate. onCreateView uses the recipe's id to request its
 * reviews from the server, and the result fills a shared list that the adapter displays.
 * reloadData repeats that request later and passes the new list into the adapter that already
 * exists. Tapping a star redraws the row and reports the chosen number to the host activity, which
 * must implement OnReviewRecipe or attaching throws. Server callbacks reach the screen through the
 * host activity's UI thread.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.data.models.DLMRecipeReview;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.RecipeActivity;
import app.dorvatia.ui.adapters.ReviewCustomAdapter;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;

public class Reviews extends Fragment implements View.OnClickListener{

    protected RecyclerView.LayoutManager mLayoutManager;
    protected LayoutManagerType mCurrentLayoutManagerType;
    protected RecyclerView mRecyclerView;
    protected ReviewCustomAdapter mAdapter;

    /**
     * This field is static, so every Reviews instance shares it. onAttach sets it from the host
     * context and onDetach sets it back to null.
     */
    public static OnReviewRecipe mListener;
    private DLMRecipe dlmRecipe;
    /**
     * Holds the reviews being shown. The first load refills this list in place, while reloadData
     * points the field at the response list and hands that list to the adapter.
     */
    private ArrayList<DLMRecipeReview> dlmRecipeArrayList = new ArrayList<>();


    private Button star_1, star_2, star_3, star_4, star_5;
    private RecipeActivity activity;
    private TextView numberOfReviews;


    public static Reviews newInstance(DLMRecipe recipe) {
        Reviews fragment = new Reviews();
        Bundle args = new Bundle();
        // The recipe goes into the Bundle, so each Reviews instance reads its own, also when the
        // system creates it again. onCreate reads it before onCreateView needs it.
        args.putParcelable("recipe_object", recipe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, which reads the recipe's id and average rating.
        // newInstance always stores the recipe under this key.
        dlmRecipe = getArguments().getParcelable("recipe_object");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reviews_fragment, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.reviewRecyclerView);

        // Initialize the star buttons and set listeners to set the stars
        // on tap
        star_1 = (Button) view.findViewById(R.id.star1);
        star_1.setOnClickListener(this);
        star_2 = (Button) view.findViewById(R.id.star2);
        star_2.setOnClickListener(this);
        star_3 = (Button) view.findViewById(R.id.star3);
        star_3.setOnClickListener(this);
        star_4 = (Button) view.findViewById(R.id.star4);
        star_4.setOnClickListener(this);
        star_5 = (Button) view.findViewById(R.id.star5);
        star_5.setOnClickListener(this);

        numberOfReviews = view.findViewById(R.id.rf_num_reviews_txt);
        numberOfReviews.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView rateTxt = view.findViewById(R.id.rf_rate_txt);
        TextView tapStarsTxt = view.findViewById(R.id.rf_tap_stars_txt);
        rateTxt.setTypeface(DLMFont.openSansSemiBold(getContext()));
        tapStarsTxt.setTypeface(DLMFont.openSansRegular(getContext()));
        // The layout manager is set before the request below, so the RecyclerView can lay out rows
        // as soon as the callback attaches an adapter.
        setRecyclerViewLayoutManager();


        // On error the list and screen stay as they were. Otherwise the list is refilled in place
        // before setRecipeAdapter shows it.
        DLMServer.sharedInstance().getReviewsForRecipe(getContext(), dlmRecipe.getId(), (error, response) -> {
            if (error == null) {
                dlmRecipeArrayList.clear();
                dlmRecipeArrayList.addAll(response);
                setRecipeAdapter();
            }
        });

        // Draws the recipe's average before any tap, rounded to whole stars. For example, 3.6
        // rounds to 4 and fills stars 1 to 4, while 2.4 rounds to 2.
        setStars(Math.round(dlmRecipe.getAverageRating().floatValue()));
        return view;
    }

    /**
     * Builds a new adapter over the shared list on the UI thread and shows its size, so 7 reviews
     * give the text "7 Reviews". It returns without effect when the fragment has no host activity.
     */
    private void setRecipeAdapter() {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> {
            mAdapter = new ReviewCustomAdapter(hostActivity, dlmRecipeArrayList);
            mRecyclerView.setAdapter(mAdapter);
            numberOfReviews.setText(dlmRecipeArrayList.size() + " Reviews");
        });

    }

    /**
     * Fetches the reviews again and, on the UI thread, makes the response the shown list and
     * notifies the existing adapter. mAdapter must already have been set by an earlier successful
     * load. An error or a missing host activity leaves the screen unchanged.
     */
    public void reloadData() {
        DLMServer.sharedInstance().getReviewsForRecipe(getContext(), dlmRecipe.getId(), (error, response) -> {
            FragmentActivity hostActivity = getActivity();
            if (error == null && hostActivity != null) {
               hostActivity.runOnUiThread(() -> {
                   dlmRecipeArrayList.clear();
                   dlmRecipeArrayList = response;
                   mAdapter.setData(dlmRecipeArrayList);
                   numberOfReviews.setText(dlmRecipeArrayList.size() + " Reviews");
                   mAdapter.notifyDataSetChanged();
               });
            }
        });


    }



    @Override
    public void onClick(View view) {
        // Each star id paints that many stars and passes the same value, 1 to 5, to the host
        // listener. Clicks from any other view id do nothing.
        switch (view.getId()) {
            case R.id.star1:
                setStars(1);
                mListener.OnReviewRecipe(1);
                break;
            case R.id.star2:
                setStars(2);
                mListener.OnReviewRecipe(2);
                break;
            case R.id.star3:
                setStars(3);
                mListener.OnReviewRecipe(3);
                break;
            case R.id.star4:
                setStars(4);
                mListener.OnReviewRecipe(4);
                break;
            case R.id.star5:
                setStars(5);
                mListener.OnReviewRecipe(5);
                break;
        }
    }

    /**
     * All five stars are cleared first, so a lower rating never leaves higher stars filled. A
     * value outside 1 to 5, such as 0, leaves the whole row empty.
     */
    private void setStars(int stars) {
        star_1.setBackgroundResource(R.drawable.empty_star_sm);
        star_2.setBackgroundResource(R.drawable.empty_star_sm);
        star_3.setBackgroundResource(R.drawable.empty_star_sm);
        star_4.setBackgroundResource(R.drawable.empty_star_sm);
        star_5.setBackgroundResource(R.drawable.empty_star_sm);
        // Each case falls through to fill every lower star as well
        switch (stars) {
            case 5:
                star_5.setBackgroundResource(R.drawable.star_sm);
            case 4:
                star_4.setBackgroundResource(R.drawable.star_sm);
            case 3:
                star_3.setBackgroundResource(R.drawable.star_sm);
            case 2:
                star_2.setBackgroundResource(R.drawable.star_sm);
            case 1:
                star_1.setBackgroundResource(R.drawable.star_sm);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the callback; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof OnReviewRecipe) {
            mListener = (OnReviewRecipe) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnReviewRecipe");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnReviewRecipe {
        void OnReviewRecipe(int msg);
    }

    public void setRecyclerViewLayoutManager() {
        // Overriding canScrollVertically to return false stops this vertical list from scrolling
        // on its own.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
        // This tells the RecyclerView that changes to the adapter's contents do not change its own
        // size.
        mRecyclerView.setHasFixedSize(true);

    }

    private enum LayoutManagerType {

        LINEAR_LAYOUT_MANAGER
    }


}
