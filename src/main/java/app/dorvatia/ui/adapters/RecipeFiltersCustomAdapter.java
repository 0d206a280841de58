/*
 * Shows recipes as rows with name, difficulty, calories, cook time and thumbnail, and reports row
 * taps to a listener. The constructor's list becomes the data set. Each bind reads the recipe at
 * that position, fills the text views, loads or clears the thumbnail with Picasso, and attaches a
 * click handler that hands that recipe to the listener. Exceptions thrown by the listener are
 * logged instead of being passed on to the click dispatch.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipe;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;

public class RecipeFiltersCustomAdapter extends RecyclerView.Adapter<RecipeFiltersCustomAdapter.ViewHolder> {
    /**
     * The constructor replaces this with its own list, so the empty list is only held until
     * construction finishes.
     */
    private ArrayList<DLMRecipe> mDataset = new ArrayList<DLMRecipe>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView level;
        final TextView calories;
        final TextView minutes;
        final TextView name;

        final ImageView bg;

        public ViewHolder(View itemView) {
            super(itemView);
            this.bg = itemView.findViewById(R.id.bg);
            level = itemView.findViewById(R.id.level);
            calories = itemView.findViewById(R.id.calories);
            minutes = itemView.findViewById(R.id.minutes);
            name = itemView.findViewById(R.id.title);
        }

        public ImageView getBg() {
            return bg;
        }

        public TextView getLevel() {
            return level;
        }

        public TextView getCalories() {
            return calories;
        }

        public TextView getMinutes() {
            return minutes;
        }

        public TextView getName() {
            return name;
        }
    }

    /**
     * Receives the adapter and the recipe of the tapped row.
     */
    public interface Listener {
        void onRowClick(RecipeFiltersCustomAdapter sender, DLMRecipe dlmRecipe);

    }
    /**
     * May be null; safeNotifyOnClick then does nothing.
     */
    private final Listener listener;

    public RecipeFiltersCustomAdapter(Context c, Listener listener, ArrayList<DLMRecipe> data) {
        this.listener = listener;
        mDataset = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recipe_filters_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final DLMRecipe recipe = mDataset.get(position);

        viewHolder.getName().setText(recipe.getName());
        viewHolder.getLevel().setText(recipe.getDifficultyLevel());
        // Formatting through "%s" writes each value's string form, so these lines work whatever
        // type the getters return.
        viewHolder.getCalories().setText(String.format(Locale.getDefault(), "%s", recipe.getCalorieCount()));
        viewHolder.getMinutes().setText(String.format(Locale.getDefault(), "%s", recipe.getCookTimeMinutes()));

        final ImageView bg = viewHolder.getBg();
        // The URL is obtained per recipe using the image view's context.
        final String imageUrl = recipe.getThumbnailDownloadUrl(bg.getContext());
        // No load is started for an empty URL; any pending load is cancelled and the image cleared.
        if (UUString.isNotEmpty(imageUrl)) {
            Picasso.with(bg.getContext()).load(imageUrl).into(viewHolder.getBg());
        } else {
            Picasso.with(bg.getContext()).cancelRequest(bg);
            bg.setImageDrawable(null);
        }

        // The recipe is captured at bind time, so a tap reports the recipe this row was last bound
        // to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeNotifyOnClick(recipe);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Copies the listener to a local, skips the call when it is null, and catches any exception
     * from the handler, logging it at debug level.
     */
    private void safeNotifyOnClick(DLMRecipe recipe) {
        try {
            final Listener objListener = listener;
            if (objListener != null)
                objListener.onRowClick(this, recipe);
        }
        catch (Exception e) {
            UULog.debug(getClass(), "safeNotifyOnClick", e);
        }
    }
}
