/*
 * Lists a recipe's cooking steps, one row per entry in the given list. Each row shows a numbered
 * step label, the step's text and a background image whose height comes from the screen height.
 * Fonts are applied on every bind rather than once when the holder is created.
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
import app.dorvatia.data.models.DLMRecipeCookingStep;
import app.dorvatia.ui.fragments.RecipeDirections;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;

public class RecipeDirectionsCustomAdapter extends RecyclerView.Adapter<RecipeDirectionsCustomAdapter.ViewHolder> {
    private final ArrayList<DLMRecipeCookingStep> mDataset;
    private Context mContext;
    private final RecipeDirections frag;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView count;
        private final TextView direction;
        private final ImageView bg;


        public ViewHolder(View v) {
            super(v);
            this.count = v.findViewById(R.id.directions_step);
            this.direction = v.findViewById(R.id.direction);
            this.bg = v.findViewById(R.id.bg);

        }

        public TextView getCount() {
            return count;
        }

        public TextView getDirection() {
            return direction;
        }

        public ImageView getBg() {
            return bg;
        }


    }

    /**
     * Keeps the caller's list itself, so the row count and order follow any later changes the
     * caller makes to it.
     */
    public RecipeDirectionsCustomAdapter(Context c, RecipeDirections recipeDirections, ArrayList<DLMRecipeCookingStep> dataSet) {
        mContext = c;
        frag = recipeDirections;
        mDataset = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.directions_item, viewGroup, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Replaces the passed position with the holder's current adapter position, and that value
        // both numbers the row and indexes the list.
        position = viewHolder.getAdapterPosition();

        // Steps are numbered from 1: position 0 passes "1" to the format and position 4 passes
        // "5".
        viewHolder.getCount().setText(mContext.getString(R.string.recipe_step_format, Integer.toString(position + 1)));

        DLMRecipeCookingStep step = mDataset.get(position);
        // Falls back to empty text when the list holds null at this position or the step has no
        // text.
        String description = "";
        if (step != null)
            if (step.getText() != null)
                description = step.getText();

        viewHolder.getDirection().setText(description);
        // Rounded up to a whole pixel; a screen height of 1800 gives 1800 / 2.25 = 800.
        viewHolder.getBg().getLayoutParams().height = (int) (Math.ceil(Utils.getScreenHeight(mContext) / 2.25));

        viewHolder.getCount().setTypeface(DLMFont.openSansSemiBold(mContext));
        viewHolder.getDirection().setTypeface(DLMFont.bitterRegular(mContext));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mDataset.size();
    }
}
