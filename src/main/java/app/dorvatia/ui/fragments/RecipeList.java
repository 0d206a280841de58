/*
 * Shows recipes in a two-column grid, optionally with a full-width first cell, and lets the user
 * sort, filter, favorite and rate them. newInstance packs the list and three flags into the
 * arguments; onCreate reads them back, and onCreateView builds the grid, optionally sorts A–Z
 * first, and wires the sort and filter controls. The sort, favorite and rating screens are started
 * for a result, and onActivityResult tells them apart by request code. A sort result re-sorts
 * tableData in place, drops the featured cell and animates the adapter to the new order. A
 * favorite result updates the heart on the row kept in tmpViewHolder.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.core.DLMRecipeSortMode;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.ui.DLMConstants;
import app.dorvatia.ui.activities.FavoriteRecipeCategoryActivity;
import app.dorvatia.ui.activities.FilterActivity;
import app.dorvatia.ui.activities.FoodLogBottomSheetActivity;
import app.dorvatia.ui.activities.ReviewBottomSheetActivity;
import app.dorvatia.ui.activities.SortByBottomSheetActivity;
import app.dorvatia.ui.adapters.RecipeListCustomAdapter;
import app.dorvatia.ui.widgets.ItemOffsetDecoration;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnRecipeSelected}
 * interface.
 */
public class RecipeList extends Fragment {
    protected GridLayoutManager mLayoutManager;
    protected RecyclerView mRecyclerView;
    /**
     * Built in onCreateView over tableData, and later given tableData again through animateTo, so
     * sorting that list in place is what reorders the grid.
     */
    protected RecipeListFavoritingCustomAdapter mAdapter;

    /**
     * Request codes that onActivityResult branches on; they must stay distinct from each other, or
     * one screen's result would be handled as another's.
     */
    private final int FAVORITE_ACTIVITY_REQUEST_CODE = 1;
    private final int REVIEW_ACTIVITY_REQUEST_CODE = 2;
    private final int SORT_ACTIVITY_REQUEST_CODE = 0;

    /**
     * Argument keys written by newInstance and read back by onCreate; the list key holds the
     * recipes shown in the grid.
     */
    private static final String ARG_DEVICE_LIST = "ARG_DEVICE_LIST";
    private static final String ARG_HAS_FEATURED_CELL = "ARG_HAS_FEATURED_CELL";
    private static final String ARG_HIDE_FRAME = "ARG_HIDE_FRAME";
    private static final String ARG_SORT_INITIAL = "ARG_SORT_INITIAL";

    private View rootView;
    private TextView sortByText;

    /**
     * When true, hideEditFrame hides the sort and filter bar, and the grid stops scrolling
     * vertically unless there is a featured cell.
     */
    private boolean hideFrame;
    private boolean sortInitial;
    /**
     * Starts from the arguments and is passed to the adapter, the span lookup and the sorter; a
     * sort result sets it to false and nothing sets it back.
     */
    public boolean hasFeaturedCell;

    /**
     * Row whose heart was tapped last, saved before the favorite screen starts so that
     * onActivityResult knows which heart to redraw; null until the first tap.
     */
    private RecipeListCustomAdapter.ViewHolder tmpViewHolder;

    /**
     * Reset to AZ on every onCreateView, so a rebuilt view starts at A–Z; afterwards it changes
     * only through a sort result.
     */
    private DLMRecipeSortMode currentSortMode;

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    protected LayoutManagerType mCurrentLayoutManagerType;

    private ArrayList<DLMRecipe> tableData;

    private RelativeLayout editFrame;
    private Button sort_frame;

    /**
     * featureFirst becomes hasFeaturedCell, and sortInitial asks onCreateView to sort the list A–Z
     * before the adapter first shows it.
     */
    public static RecipeList newInstance(ArrayList<DLMRecipe> list, boolean featureFirst,
                                         boolean hideFrame, boolean sortInitial) {
        RecipeList fragment = new RecipeList();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DEVICE_LIST, list);
        args.putBoolean(ARG_HAS_FEATURED_CELL, featureFirst);
        args.putBoolean(ARG_HIDE_FRAME, hideFrame);
        args.putBoolean(ARG_SORT_INITIAL, sortInitial);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RecipeList() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Each value is read only when its key is present, so a missing key leaves the field
        // default: false for the flags and null for tableData.
        if (bundle != null) {
            if (bundle.containsKey(ARG_DEVICE_LIST)) {
                tableData = bundle.getParcelableArrayList(ARG_DEVICE_LIST);
            }
            if (bundle.containsKey(ARG_HAS_FEATURED_CELL)) {
                hasFeaturedCell = bundle.getBoolean(ARG_HAS_FEATURED_CELL);
            }
            if (bundle.containsKey(ARG_HIDE_FRAME)) {
                hideFrame = bundle.getBoolean(ARG_HIDE_FRAME);
            }
            if (bundle.containsKey(ARG_SORT_INITIAL)) {
                sortInitial = bundle.getBoolean(ARG_SORT_INITIAL);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentSortMode = DLMRecipeSortMode.AZ;

        rootView = inflater.inflate(R.layout.recipe_list_recyclerview, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recipelistRecyclerView);
        // The layout manager reads hideFrame and hasFeaturedCell through its overrides each time
        // it asks, so later changes to those fields take effect without rebuilding it.
        setRecyclerViewLayoutManager();

        // Sorting happens before the adapter is created, so the first bind already shows the
        // sorted order.
        if (sortInitial) {
            Collections.sort(tableData, DLMRecipe.getSorter(currentSortMode, hasFeaturedCell));
        }

        // Set CustomAdapter as the adapter for RecyclerView.
        mAdapter = new RecipeListFavoritingCustomAdapter(getContext(), this, tableData);
        mRecyclerView.setAdapter(mAdapter);

        sortByText = (TextView) rootView.findViewById(R.id.sortby_text);
        Button filterByButton = (Button) rootView.findViewById(R.id.filter_button);
        sortByText.setTypeface(DLMFont.openSansSemiBold(getContext()));
        filterByButton.setTypeface(DLMFont.openSansSemiBold(getContext()));

        editFrame = (RelativeLayout) rootView.findViewById(R.id.editFrame);

        View sortByFrame = rootView.findViewById(R.id.sort_by_frame);
        sortByFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SortByBottomSheetActivity.class);
                // The current mode is sent as its string form; the sort screen's answer comes back
                // under the same key and is parsed with fromString.
                intent.putExtra(DLMConstants.SORT_MODE_EXTRA, currentSortMode.toString());
                startActivityForResult(intent, SORT_ACTIVITY_REQUEST_CODE);
            }
        });

        filterByButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FilterActivity.class);
                startActivity(intent);
            }
        });

        // Needs sortByText found and currentSortMode set, both done above.
        updateSortModeLabel();

        // hideEditFrame uses rootView and editFrame, so this call has to follow their assignment.
        if (hideFrame) {
            hideEditFrame();
        }

        return rootView;
    }

    public void setRecyclerViewLayoutManager() {

        int numColumns = 2;

        // Vertical scrolling is off only when the frame is hidden and there is no featured cell;
        // for example hideFrame true with hasFeaturedCell false gives false, while any other
        // combination gives true.
        mLayoutManager = new GridLayoutManager(getContext(), numColumns) {
            @Override
            public boolean canScrollVertically() {
                    return !hideFrame || hasFeaturedCell;
            }
        };

        // With a featured cell, position 0 takes both spans and fills the first row, and positions
        // 1 and 2 share the second row; without it, positions 0 and 1 share the first row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The featured first cell spans both columns.
                if (hasFeaturedCell && position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);

        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(15));
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public OnRecipeSelected mListener;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a host that lacks the interface fail as soon as the fragment is
        // attached.
        if (context instanceof OnRecipeSelected) {
            mListener = (OnRecipeSelected) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRecipeSelected");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnRecipeSelected {
        void OnRecipeSelected(DLMRecipe recipe);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data intent is ignored in every branch, so the list and hearts stay as
        // they were.
        if (data != null) {
            if (requestCode == FAVORITE_ACTIVITY_REQUEST_CODE) {
                // The favorite screen returns the recipe with its favorite state; the heart is
                // filled or emptied to match, and the analytics action is recorded only when it is
                // a favorite.
                DLMRecipe recipeObject = (DLMRecipe) data.getParcelableExtra("recipe_object");

                if (recipeObject.getIsFavorite()) {
                    if (tmpViewHolder != null) {
                        tmpViewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_filled_pink);
                    }
                    DLMDatabase.sharedInstance().addAnalyticAction("favorited recipe");
                } else if (tmpViewHolder != null) {
                    tmpViewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_empty_pink);
                }
            } else if (requestCode == REVIEW_ACTIVITY_REQUEST_CODE) {
                //no-op

            } else if (requestCode == SORT_ACTIVITY_REQUEST_CODE) {
                // If the extra is absent, currentSortMode keeps its old value, but the list is
                // still re-sorted and the featured cell still dropped below.
                if (data != null && data.hasExtra(DLMConstants.SORT_MODE_EXTRA)) {
                    currentSortMode = DLMRecipeSortMode.fromString(data.getStringExtra(DLMConstants.SORT_MODE_EXTRA));
                }

                updateSortModeLabel();

                // Both the field and the adapter are cleared so that the span lookup, the sorter
                // and the adapter agree that position 0 is an ordinary cell.
                hasFeaturedCell = false;
                mAdapter.setHasFeaturedCell(false);

                Collections.sort(tableData, DLMRecipe.getSorter(currentSortMode, hasFeaturedCell));
                // The same list, now sorted, is handed to the adapter, and the grid returns to the
                // top so the first item in the new order is visible.
                mAdapter.animateTo(tableData);
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Formats the current mode's string resource into sort_by_header_format and shows the result
     * in the header.
     */
    private void updateSortModeLabel() {
        Resources resources = getResources();
        StringBuilder sortLabel = new StringBuilder();
        sortLabel.append(resources.getString(currentSortMode.stringResource()));
        String sortByHeader = resources.getString(R.string.sort_by_header_format, sortLabel.toString());

        sortByText.setText(sortByHeader);
    }

    /**
     * Hides the separator line as well as the frame; it depends on rootView and editFrame, which
     * onCreateView assigns.
     */
    public void hideEditFrame() {
        editFrame.setVisibility(View.GONE);
        View lineView = rootView.findViewById(R.id.line);
        lineView.setVisibility(View.GONE);
    }

    /**
     * An inner class, so its listeners call this fragment's startActivityForResult, results reach
     * this fragment's onActivityResult, and taps can write tmpViewHolder.
     */
    class RecipeListFavoritingCustomAdapter extends RecipeListCustomAdapter {
        public RecipeListFavoritingCustomAdapter(final Context context, final RecipeList recipeFragment, ArrayList<DLMRecipe> dataSet) {
            // Receives the value of hasFeaturedCell at construction time; later changes reach it
            // only through setHasFeaturedCell.
            super(context, recipeFragment, dataSet, RecipeList.this.hasFeaturedCell);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
            // The base class binds the row first; setOnClickListener then replaces any listener
            // from an earlier bind of this recycled holder.
            super.onBindViewHolder(viewHolder, i);

            // The recipe is captured at bind time, so each listener acts on the recipe that was at
            // position i when the row was bound.
            final DLMRecipe rowData = mDataset.get(i);

            viewHolder.getLike_btn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tmpViewHolder = viewHolder;
                    Intent intent = new Intent(getContext(), FavoriteRecipeCategoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("recipe_object", rowData);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, FAVORITE_ACTIVITY_REQUEST_CODE);
                }
            });

            viewHolder.getElipse_button().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), FoodLogBottomSheetActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("recipe_object", rowData);
                    bundle.putBoolean("should_show_share_button", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // The average rating is rounded to whole stars: 3.5 becomes 4 and 2.4 becomes 2, and a
            // result of 0 leaves all five stars empty.
            setStars(viewHolder, Math.round(rowData.getAverageRating().floatValue()));
            setStarClickListeners(viewHolder, rowData);
        }

        /**
         * Each star opens the rating screen with its own number and then fills the stars at once,
         * without waiting for a result, since the review result is ignored.
         */
        private void setStarClickListeners(final ViewHolder viewHolder, final DLMRecipe recipe) {
            viewHolder.getStar_1().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRatingBottomSheet(1, recipe);
                    setStars(viewHolder, 1);
                }
            });
            viewHolder.getStar_2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRatingBottomSheet(2, recipe);
                    setStars(viewHolder, 2);
                }
            });
            viewHolder.getStar_3().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRatingBottomSheet(3, recipe);
                    setStars(viewHolder, 3);
                }
            });
            viewHolder.getStar_4().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRatingBottomSheet(4, recipe);
                    setStars(viewHolder, 4);
                }
            });
            viewHolder.getStar_5().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRatingBottomSheet(5, recipe);
                    setStars(viewHolder, 5);
                }
            });
        }

        /**
         * Started for a result under the review code, which onActivityResult treats as a no-op;
         * the analytics action is recorded when the screen opens, whatever happens in it.
         */
        private void showRatingBottomSheet(int num, final DLMRecipe recipe) {
            Intent intent = new Intent(getActivity(), ReviewBottomSheetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("recipe_object", recipe);
            bundle.putInt("selected_rating", num);
            intent.putExtras(bundle);
            startActivityForResult(intent, REVIEW_ACTIVITY_REQUEST_CODE);
            DLMDatabase.sharedInstance().addAnalyticAction("rated recipe");
        }

        /**
         * Clears all five stars, then fills the first num of them; a num outside 1 to 5 leaves all
         * five empty. The stars are looked up by id in itemView instead of through the holder's
         * getters.
         */
        private void setStars(final ViewHolder viewHolder, int num) {
            ImageButton star1 = (ImageButton) viewHolder.itemView.findViewById(R.id.star1);
            ImageButton star2 = (ImageButton) viewHolder.itemView.findViewById(R.id.star2);
            ImageButton star3 = (ImageButton) viewHolder.itemView.findViewById(R.id.star3);
            ImageButton star4 = (ImageButton) viewHolder.itemView.findViewById(R.id.star4);
            ImageButton star5 = (ImageButton) viewHolder.itemView.findViewById(R.id.star5);

            star1.setImageResource(R.drawable.empty_star_sm);
            star2.setImageResource(R.drawable.empty_star_sm);
            star3.setImageResource(R.drawable.empty_star_sm);
            star4.setImageResource(R.drawable.empty_star_sm);
            star5.setImageResource(R.drawable.empty_star_sm);

            switch(num) {
                case 1:
                    star1.setImageResource(R.drawable.star_sm);
                    break;
                case 2:
                    star1.setImageResource(R.drawable.star_sm);
                    star2.setImageResource(R.drawable.star_sm);
                    break;
                case 3:
                    star1.setImageResource(R.drawable.star_sm);
                    star2.setImageResource(R.drawable.star_sm);
                    star3.setImageResource(R.drawable.star_sm);
                    break;
                case 4:
                    star1.setImageResource(R.drawable.star_sm);
                    star2.setImageResource(R.drawable.star_sm);
                    star3.setImageResource(R.drawable.star_sm);
                    star4.setImageResource(R.drawable.star_sm);
                    break;
                case 5:
                    star1.setImageResource(R.drawable.star_sm);
                    star2.setImageResource(R.drawable.star_sm);
                    star3.setImageResource(R.drawable.star_sm);
                    star4.setImageResource(R.drawable.star_sm);
                    star5.setImageResource(R.drawable.star_sm);
                    break;
            }
        }
    }
}
