/*
 * Shows three rows of the meal_item layout in a RecyclerView. The holder finds the
 * name-and-amount, nutrition and serving text views, but binding writes nothing to them, so every
 * row shows the layout's inflated content and no data source is read.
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

public class FoodLogItemsAdapter extends RecyclerView.Adapter<FoodLogItemsAdapter.ViewHolder> {

    private final Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameAmount;
        final TextView nutritionInfo;
        final TextView servings;

        public ViewHolder(View v) {
            super(v);

            nameAmount = v.findViewById(R.id.name_amnt);
            nutritionInfo = v.findViewById(R.id.nutrition_info);
            servings = v.findViewById(R.id.serving_size);
        }

        public TextView getNameAmount() {
            return nameAmount;
        }

        public TextView getNutritionInfo() {
            return nutritionInfo;
        }

        public TextView getServings() {
            return servings;
        }
    }

    /**
     * Keeps the context; no other state is set.
     */
    public FoodLogItemsAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public FoodLogItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meal_item, parent, false);
        return new FoodLogItemsAdapter.ViewHolder(v);
    }

    /**
     * Leaves the views as inflated, so recycled rows carry nothing over from other rows.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three.
        return 3;
    }
}
