/*
 * Shows recipe search results as cards with a title, difficulty level, cook time in minutes, a
 * thumbnail, a favorite heart and up to five rating stars. Taps on the heart go to
 * SearchFoodActivity.onRecipeLiked and taps on the card go to OnRecipeSelected, each with the
 * recipe at the bound position. Thumbnails load through Picasso from a URL the recipe builds with
 * the context. animateTo turns the current list into a new one through removals, insertions and
 * moves, with a notify call for each, and then rebinds all rows.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.ui.activities.SearchFoodActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;

public class SearchFoodCustomAdapter extends RecyclerView.Adapter<SearchFoodCustomAdapter.ViewHolder> {

    /**
     * Used for Picasso requests and for building thumbnail URLs.
     */
    private Context mContext;
    /**
     * Read directly by binding, click handlers and getItemCount; the constructor replaces it by
     * reference with the caller's list.
     */
    public ArrayList<DLMRecipe> mDataset = new ArrayList<>();
    private final SearchFoodActivity searchFoodActivity;

    /**
     * Caches each card's child views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView heading;
        private final TextView level;
        private final LinearLayout frame;
        private final ImageView imageView;
        private final ImageButton like_btn;
        private final ImageButton star_1;
        private final ImageButton star_2;
        private final ImageButton star_3;
        private final ImageButton star_4;
        private final ImageButton star_5;
        private final TextView minutes;

        public ViewHolder(View view) {
            super(view);

            heading = (TextView) view.findViewById(R.id.title);
            level = (TextView) view.findViewById(R.id.level);
            frame = (LinearLayout) view.findViewById(R.id.recipe_frame);
            imageView = (ImageView) view.findViewById(R.id.bg);
            like_btn = (ImageButton) view.findViewById(R.id.like_button);
            star_1 = (ImageButton) view.findViewById(R.id.ri_star1);
            star_2 = (ImageButton) view.findViewById(R.id.ri_star2);
            star_3 = (ImageButton) view.findViewById(R.id.ri_star3);
            star_4 = (ImageButton) view.findViewById(R.id.ri_star4);
            star_5 = (ImageButton) view.findViewById(R.id.ri_star5);
            minutes = (TextView) view.findViewById(R.id.minutes);
        }

        public TextView getHeading() {
            return heading;
        }

        public TextView getLevel() {
            return level;
        }

        public LinearLayout getFrame() { return frame; }

        public ImageView getImageView() {
            return imageView;
        }

        public ImageButton getLike_btn() {
            return like_btn;
        }

        public ImageButton getStar_1() {
            return star_1;
        }

        public ImageButton getStar_2() {
            return star_2;
        }

        public ImageButton getStar_3() {
            return star_3;
        }

        public ImageButton getStar_4() {
            return star_4;
        }

        public ImageButton getStar_5() {
            return star_5;
        }

        public TextView getMinutes() {
            return minutes;
        }
    }

    public SearchFoodCustomAdapter(Context context, ArrayList<DLMRecipe> data, SearchFoodActivity activity) {

        mContext = context;
        mDataset = data;
        searchFoodActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_food_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

    final DLMRecipe rowData = mDataset.get(position);

    viewHolder.getHeading().setText(rowData.getName());
    viewHolder.getLevel().setText(rowData.getDifficultyLevel());
    // The cook time is turned into a string first, so setText shows the number itself rather than
    // using it as a resource lookup.
    viewHolder.getMinutes().setText(String.valueOf (rowData.getCookTimeMinutes()));

    // Both branches set an image, so a recycled card never keeps the heart of another recipe.
    if (rowData.getIsFavorite())
        viewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_filled_pink);

    else
        viewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_empty_pink);

    String url = rowData.getThumbnailDownloadUrl((mContext));

    // With a URL, the thumbnail loads asynchronously into the card's image. Without one,
    // cancelRequest stops any load still pending for this recycled view, which could otherwise
    // finish later and draw the previous recipe's picture, and the drawable is then cleared.
    if (UUString.isNotEmpty(url)) {
        UULog.debug(getClass(), "onBindViewHolder", "Loading thumbnail: " + url);
        Picasso.with(mContext).load(url).into(viewHolder.getImageView());
    } else {
        Picasso.with(mContext).cancelRequest(viewHolder.getImageView());
        viewHolder.getImageView().setImageDrawable(null);
    }

        // Stars are updated on every bind because visibility changes persist across recycling.
        setStars (viewHolder, rowData);

        // set listeners
        viewHolder.getLike_btn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks the recipe up again at the bound position instead of using rowData.
                searchFoodActivity.onRecipeLiked (mDataset.get(position));
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // After the activity handles the selection, the heart is redrawn from rowData's
                // current favorite flag, so a change to that flag on the same object shows on the
                // card.
                searchFoodActivity.OnRecipeSelected (mDataset.get(position));

                if (rowData.getIsFavorite())
                    viewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_filled_pink);

                else
                    viewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_empty_pink);

            }
        });
    }

    /**
     * Shows as many stars as the average rating rounded up and hides the rest; it changes
     * visibility only, never which star image is shown.
     */
    private void setStars (ViewHolder holder, DLMRecipe mRecipe) {

        // recycled holders may still have stars hidden from an earlier recipe
        holder.getStar_1().setVisibility(View.VISIBLE);
        holder.getStar_2().setVisibility(View.VISIBLE);
        holder.getStar_3().setVisibility(View.VISIBLE);
        holder.getStar_4().setVisibility(View.VISIBLE);
        holder.getStar_5().setVisibility(View.VISIBLE);

        // Math.ceil rounds up: an average of 0.3 shows one star, 3.2 shows four, and 4.1 shows all
        // five. A ceiling of 5 or more, or below 0, matches no branch and leaves all five visible.
        // getAverageRating must not return null.
        if (Math.ceil(mRecipe.getAverageRating().floatValue()) == 0) {

            holder.getStar_1().setVisibility(View.GONE);
            holder.getStar_2().setVisibility(View.GONE);
            holder.getStar_3().setVisibility(View.GONE);
            holder.getStar_4().setVisibility(View.GONE);
            holder.getStar_5().setVisibility(View.GONE);
        }

        else if (Math.ceil(mRecipe.getAverageRating().floatValue()) == 1) {

            holder.getStar_2().setVisibility(View.GONE);
            holder.getStar_3().setVisibility(View.GONE);
            holder.getStar_4().setVisibility(View.GONE);
            holder.getStar_5().setVisibility(View.GONE);
        }

        else if (Math.ceil(mRecipe.getAverageRating().floatValue()) == 2) {

            holder.getStar_3().setVisibility(View.GONE);
            holder.getStar_4().setVisibility(View.GONE);
            holder.getStar_5().setVisibility(View.GONE);
        }

        else if (Math.ceil(mRecipe.getAverageRating().floatValue()) == 3) {

            holder.getStar_4().setVisibility(View.GONE);
            holder.getStar_5().setVisibility(View.GONE);
        }

        else if (Math.ceil(mRecipe.getAverageRating().floatValue()) == 4) {

            holder.getStar_5().setVisibility(View.GONE);
        }
    }

    /**
     * Removes the recipe, notifies the removal and returns the removed recipe to the caller.
     */
    public DLMRecipe removeItem(int position) {
        final DLMRecipe model = mDataset.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, DLMRecipe model) {
        mDataset.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final DLMRecipe model = mDataset.remove(fromPosition);
        mDataset.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Example: current [A,B,C], target [B,D]. The removal pass drops A and C, leaving [B]; the
     * addition pass inserts D at index 1, giving [B,D]; the move pass finds nothing out of place.
     * Matching uses equals. notifyDataSetChanged then rebinds every row, which refreshes the
     * positions captured by the click listeners.
     */
    public void animateTo(ArrayList<DLMRecipe> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
        notifyDataSetChanged();
    }

    private void applyAndAnimateRemovals(ArrayList<DLMRecipe> newModels) {
        // Runs from the end so that each removal leaves the lower, not yet visited indices
        // unchanged.
        for (int i = mDataset.size() - 1; i >= 0; i--) {
            final DLMRecipe model = mDataset.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<DLMRecipe> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final DLMRecipe model = newModels.get(i);
            if (!mDataset.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<DLMRecipe> newModels) {
        // Walks target positions backward; indexOf returns -1 for a model that is not present, and
        // that model is skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final DLMRecipe model = newModels.get(toPosition);
            final int fromPosition = mDataset.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    // Return the size of the dataset (invoked by the layout manager)

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
