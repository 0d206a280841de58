/*
 * Lists a recipe's ingredients, one row per DLMRecipeIngredient in the given list, with a
 * measurement line and the ingredient name. The measurement prefers the ingredient's amount text
 * and falls back to a number built from its numeric amount plus units. A divider bar sits above
 * every row except the first.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMRecipeIngredient;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;

public class IngredientsCustomAdapter extends RecyclerView.Adapter<IngredientsCustomAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, so getItemCount and binding see any changes the caller makes to this
     * list.
     */
    private final ArrayList<DLMRecipeIngredient> mDataset;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView measurement;
        private final TextView content;
        private final View topBar;

        public ViewHolder(View v) {
            super(v);
            measurement = v.findViewById(R.id.measurement);
            content = v.findViewById(R.id.content);
            topBar = v.findViewById(R.id.top_bar);
        }

        public TextView getMeasurement() {
            return measurement;
        }

        public TextView getContent() {
            return content;
        }

        public View getTopBar() {
            return topBar;
        }
    }


    public IngredientsCustomAdapter(Context context, ArrayList<DLMRecipeIngredient> dataset) {
        mContext = context;
        mDataset = dataset;
    }

    @NonNull
    @Override
    public IngredientsCustomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ingredients_item, parent, false);
        return new IngredientsCustomAdapter.ViewHolder(v);
    }

    /**
     * Runs for every row shown; the fonts are set on each bind rather than once when the holder is
     * created.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.getMeasurement().setTypeface(DLMFont.bitterRegular(mContext));
        holder.getContent().setTypeface(DLMFont.bitterRegular(mContext));

        // Both branches set visibility because holders are reused: a holder that showed row 0 must
        // get its bar back on any other row.
        if (position == 0) {
            holder.getTopBar().setVisibility(View.INVISIBLE);
        } else {
            holder.getTopBar().setVisibility(View.VISIBLE);
        }

        // Non-empty amount text wins and is shown followed by a space and the units, even when the
        // units are empty.
        if (!mDataset.get(position).getAmount_text().equals("")) {
            holder.getMeasurement().setText(mDataset.get(position).getAmount_text() + " " + mDataset.get(position).getUnits());
        } else {
            String amount = "";

            // A whole amount such as 2.0 prints as "2"; a fractional one such as 1.5 uses Double's
            // text, "1.5". An amount of 0 or below leaves the number empty.
            if (mDataset.get(position).getAmount() % 1 == 0) {
                int intVersion = (int) (double) mDataset.get(position).getAmount();
                if (mDataset.get(position).getAmount() > 0) {
                    amount = Integer.toString(intVersion);
                }
            } else {
                if (mDataset.get(position).getAmount() > 0) {
                    amount = mDataset.get(position).getAmount().toString();
                }
            }

            // Units follow a space, so an empty number with units gives text that starts with a
            // space.
            if (!mDataset.get(position).getUnits().equals("")) {
                amount += " " + mDataset.get(position).getUnits();
            }

            holder.getMeasurement().setText(amount);
        }


        holder.getContent().setText(mDataset.get(position).getName());

        // The listener's body is empty; setting it still marks the row clickable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
