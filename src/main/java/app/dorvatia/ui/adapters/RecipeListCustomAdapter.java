/*
 * Shows recipes as cards with name, level, favorite heart and photo, plus an optional larger
 * featured card at position 0. getItemViewType picks the header type only for position 0 while the
 * featured flag is on. onCreateViewHolder inflates the matching layout and sets its fonts, and
 * onBindViewHolder sizes the card from the screen and fills it from the recipe. animateTo changes
 * the current list into a new one by removals, then insertions, then moves, sending a per-item
 * notice for each step.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.ui.fragments.RecipeList;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecipeListCustomAdapter extends RecyclerView.Adapter<RecipeListCustomAdapter.ViewHolder> {
    /**
     * Holds the list passed to the constructor, not a copy, so removeItem, addItem and moveItem
     * change the caller's list too.
     */
    public ArrayList<DLMRecipe> mDataset = new ArrayList<DLMRecipe>();
    private Context mContext;
    private final RecipeList frag;

    /**
     * Per instance, so the constructor or setHasFeaturedCell changes the view types of this
     * instance only.
     */
    private boolean mHasFeaturedCell = false;

    /**
     * Codes returned by getItemViewType and tested in onCreateViewHolder; any code other than
     * TYPE_ITEM gets the featured layout.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;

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
        private final ImageButton elipse_button;


        public ViewHolder(View v) {
            super(v);

            this.heading = v.findViewById(R.id.heading);
            this.level = v.findViewById(R.id.level_text);
            this.frame = v.findViewById(R.id.recipe_frame);
            this.imageView = v.findViewById(R.id.bg);

            this.like_btn = v.findViewById(R.id.like_button);
            this.star_1 = v.findViewById(R.id.star1);
            this.star_2 = v.findViewById(R.id.star2);
            this.star_3 = v.findViewById(R.id.star3);
            this.star_4 = v.findViewById(R.id.star4);
            this.star_5 = v.findViewById(R.id.star5);
            this.elipse_button = v.findViewById(R.id.elipse_button);
        }

        public TextView getHeading() {
            return heading;
        }

        public TextView getLevel() {
            return level;
        }

        public LinearLayout getFrame() {
            return frame;
        }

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

        public ImageButton getElipse_button() {
            return elipse_button;
        }
    }


    public RecipeListCustomAdapter(Context c, RecipeList recipeList, ArrayList<DLMRecipe> data, boolean hasFeaturedCell) {
        mContext = c;
        frag = recipeList;
        mDataset = data;
        mHasFeaturedCell = hasFeaturedCell;
    }

    /**
     * Changes only the flag; rows already on screen keep their view type until the adapter is
     * notified.
     */
    public void setHasFeaturedCell(boolean hasFeaturedCell) {
        mHasFeaturedCell = hasFeaturedCell;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v;
        // Fonts are set here once per inflated view, so rebinding a recycled holder does not apply
        // them again.
        if (i == TYPE_ITEM) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.recipe_list_item, viewGroup, false);

            TextView level_text = v.findViewById(R.id.level_text);
            TextView heading_text = v.findViewById(R.id.heading);

            level_text.setTypeface(DLMFont.openSansSemiBold(mContext));
            heading_text.setTypeface(DLMFont.openSansRegular(mContext));


        } else {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.recipe_list_featured_item, viewGroup, false);

            TextView level_text = v.findViewById(R.id.level_text);
            TextView heading_text = v.findViewById(R.id.heading);
            TextView madrina_pick = v.findViewById(R.id.madrina_pick);

            level_text.setTypeface(DLMFont.openSansSemiBold(mContext));
            heading_text.setTypeface(DLMFont.openSansRegular(mContext));
            madrina_pick.setTypeface(DLMFont.openSansSemiBold(mContext));
        }

        ViewHolder vh = new ViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        int itemViewType = getItemViewType(position);

        // The screen width is divided by this to get the card width. On a screen 1080 pixels wide,
        // a normal card is ceil(1080 / 2.25) = 480 and the featured card is ceil(1080 / 1.1) =
        // 982.
        double targetWidth = 2.25;
        if (itemViewType == TYPE_HEADER) {
            targetWidth = 1.1;

            // Only the featured card sets its image height, to half the screen height.
            viewHolder.getImageView().getLayoutParams().height = (int)(Math.ceil(Utils.getScreenHeight(mContext) / 2));
        }

        viewHolder.getFrame().getLayoutParams().width = (int)(Math.ceil(Utils.getScreenWidth(mContext) / targetWidth));

        final DLMRecipe recipe = mDataset.get(position);

        viewHolder.getHeading().setText(recipe.getName());
        viewHolder.getLevel().setText(Utils.formattedRecipeLevel(mContext, recipe));

        // Both branches set the icon, so a recycled row never shows the previous recipe's favorite
        // state.
        if (recipe.getIsFavorite())
            viewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_filled_pink);
        else
            viewHolder.getLike_btn().setImageResource(R.drawable.favorite_heart_icon_empty_pink);


        final String photoDownloadUrl = recipe.getPhotoDownloadUrl(mContext);
        // A photo load starts only for a non-empty URL, and the image is centre-cropped to fit the
        // view.
        if (!"".equals(photoDownloadUrl))
            Picasso.with(mContext).load(photoDownloadUrl).centerCrop().fit().into(viewHolder.getImageView());

        // Uses the position captured at bind time and reads the recipe from the list when the tap
        // happens.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the analytics action only when the fragment's own hasFeaturedCell field
                // is false; the adapter's flag is not checked here.
                if (!frag.hasFeaturedCell) DLMDatabase.sharedInstance().addAnalyticAction("open recipe home screen");

                frag.mListener.OnRecipeSelected(mDataset.get(position));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mHasFeaturedCell)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }

    /**
     * Removes the recipe, notifies that one row is gone and returns the removed recipe; an index
     * outside the list throws.
     */
    public DLMRecipe removeItem(int position) {
        DLMRecipe recipe = mDataset.remove(position);
        notifyItemRemoved(position);
        return recipe;
    }

    public void addItem(int position, DLMRecipe recipe) {
        mDataset.add(position, recipe);
        notifyItemInserted(position);
    }

    /**
     * Removal shifts later items down, so toPosition is an index into the list after the removal.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final DLMRecipe recipe = mDataset.remove(fromPosition);
        mDataset.add(toPosition, recipe);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Order matters: removals leave only recipes found in models, additions insert each missing
     * one at its index in models, and moves then sort the rest. For example, [A, B, C] to [C, A,
     * D]: removing B gives [A, C], inserting D at 2 gives [A, C, D], and moving A from 0 to 1
     * gives [C, A, D]. Membership is tested with the recipes' equals.
     */
    public void animateTo(ArrayList<DLMRecipe> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
        // After the per-item notices, a full refresh rebinds every visible row.
        notifyDataSetChanged();
    }

    private void applyAndAnimateRemovals(ArrayList<DLMRecipe> newModels) {
        // Walks from the end so that removing index i does not shift items that are still to be
        // checked.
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
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final DLMRecipe model = newModels.get(toPosition);
            final int fromPosition = mDataset.indexOf(model);
            // Skips recipes not in the list and recipes already at their target index.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
