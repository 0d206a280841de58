/*
 * Shows a fixed menu of three recipe categories. Each is a tile with a title from a string-array
 * resource, a colored heading band and a background photo. Positions 0 and 1 each have their own
 * color and photo, and every later position uses the third style. A tap forwards the row's current
 * position to the static listener held by Recipes. The constructor stores its context in a static
 * field, which the holder's constructor reads to set the font and the tile height.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.ui.fragments.Recipes;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

public class RecipeFragmentCustomAdapter extends RecyclerView.Adapter<RecipeFragmentCustomAdapter.ViewHolder> {
    /**
     * Static so the static ViewHolder can read it; the latest constructor call sets it for every
     * instance.
     */
    private static Context mContext;
    private final Recipes frag;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView heading;
        private final ImageView bg;
        private final RelativeLayout frame;

        public ViewHolder(View v) {
            super(v);
            this.heading = v.findViewById(R.id.heading);
            this.frame = v.findViewById(R.id.recipe_frame);
            this.bg = v.findViewById(R.id.bg);
            heading.setTypeface(DLMFont.openSansSemiBold(mContext));
            // Tile height is fixed when the holder is created; a screen height of 1750 gives
            // ceil(1750 / 3.5) = 500.
            frame.getLayoutParams().height = (int)(Math.ceil(Utils.getScreenHeight(mContext) / 3.5));

        }

        public TextView getHeading() {
            return heading;
        }

        public RelativeLayout getFrame() {
            return frame;
        }

        public ImageView getBg() {
            return bg;
        }


    }

    public RecipeFragmentCustomAdapter(Context c, Recipes recipes) {
        mContext = c;
        frag = recipes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recipe_recycler_item, viewGroup, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Read again on every bind; the array needs at least three entries because getItemCount
        // always returns 3.
        String[] options = mContext.getResources().getStringArray(R.array.recipe_title_list);

        viewHolder.getHeading().setText(options[position]);

        if (position == 0) {
            viewHolder.getHeading().setBackgroundColor(ContextCompat.getColor(mContext, R.color.dlmPink));
            viewHolder.getBg().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.all_recipes_photo));

        } else if (position == 1) {
            viewHolder.getHeading().setBackgroundColor(ContextCompat.getColor(mContext, R.color.dlmCoral));
            viewHolder.getBg().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.favorite_recipes_photo));
        } else {
            viewHolder.getHeading().setBackgroundColor(ContextCompat.getColor(mContext, R.color.madrina_picks_bg));
            viewHolder.getBg().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.madrinas_picks_photo));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens, not when the row is bound, so it
                // reflects the holder's current place.
                Recipes.mListener.OnMenuItemSelected(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A fixed count that ignores the length of the title array.
        return 3;
    }
}
