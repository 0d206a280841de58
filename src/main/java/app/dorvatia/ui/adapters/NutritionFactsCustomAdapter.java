/*
 * Shows a recipe's nutrition facts as a list of label and amount rows. The labels come from a
 * string-array resource read once in the constructor, and that array's length sets the row count.
 * onBindViewHolder puts label n beside the recipe value that a fixed switch picks for position n.
 * The constructor stores its context in a static field, and the row holder's constructor reads
 * that field to set fonts, so an adapter must exist before any holder is created.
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
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.ui.fragments.NutritionFacts;
import app.dorvatia.utils.DLMFont;

public class NutritionFactsCustomAdapter extends RecyclerView.Adapter<NutritionFactsCustomAdapter.ViewHolder> {

    private final DLMRecipe mDataset;
    /**
     * Static, so it is shared by every instance and the latest constructor call replaces it; the
     * static ViewHolder reads it because it has no outer instance.
     */
    private static Context mContext;
    private final NutritionFacts frag;

    private final String[] heading_strings;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView amount;

        public ViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.comadre_invite_name);
            this.amount = itemView.findViewById(R.id.amount);

            // Labels use the regular weight and amounts the semi-bold weight.
            this.name.setTypeface(DLMFont.openSansRegular(mContext));
            this.amount.setTypeface(DLMFont.openSansSemiBold(mContext));
        }

        public TextView getName() {
            return name;
        }

        public TextView getAmount() {
            return amount;
        }
    }

    public NutritionFactsCustomAdapter(Context c, NutritionFacts nutritionFacts, DLMRecipe dataSet) {
        mContext = c;
        frag = nutritionFacts;
        mDataset = dataSet;

        // Entries must be in the same order as the cases in onBindViewHolder, since the same
        // position indexes both.
        heading_strings = c.getResources().getStringArray(R.array.nutrition_fact_headings);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.nutirition_facts_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.getName().setText(heading_strings[position]);
        // Stays empty for any position outside 0 to 12, so if the array has more than 13 entries,
        // the extra rows show blank amounts.
        String amount = "";

        // Maps position to a value; for example, position 4 shows the sodium amount and position
        // 12 the potassium amount.
        switch (position) {
            case 0:
                amount = mDataset.getTotal_fat();
                break;
            case 1:
                amount = mDataset.getSaturated_fat();
                break;
            case 2:
                amount = mDataset.getTrans_fat();
                break;
            case 3:
                amount = mDataset.getCholesterol();
                break;
            case 4:
                amount = mDataset.getSodium();
                break;
            case 5:
                amount = mDataset.getCarbs();
                break;
            case 6:
                amount = mDataset.getFiber();
                break;
            case 7:
                amount = mDataset.getSugars();
                break;
            case 8:
                amount = mDataset.getProtein();
                break;
            case 9:
                amount = mDataset.getVitamin_d();
                break;
            case 10:
                amount = mDataset.getCalcium();
                break;
            case 11:
                amount = mDataset.getIron();
                break;
            case 12:
                amount = mDataset.getPotassium();
                break;
        }

        viewHolder.getAmount().setText(amount);
    }

    @Override
    public int getItemCount() {
        // One row per heading; the recipe itself does not affect the count.
        return heading_strings.length;
    }
}
