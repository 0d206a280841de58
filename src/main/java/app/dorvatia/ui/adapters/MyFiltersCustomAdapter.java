/*
 * Lists the user's saved recipe filters by name. Tapping one deletes it from DLMDatabase, removes
 * it from the list and asks RecipeFiltersActivity to reload the recipes. animateTo brings mDataset
 * in line with a target list by removals, then additions, then moves. Each step goes through
 * addItem, removeItem or moveItem, which change mDataset and send the matching notify call. A full
 * refresh follows at the end.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipeFilter;
import app.dorvatia.ui.activities.RecipeFiltersActivity;

import java.util.ArrayList;

public class MyFiltersCustomAdapter extends RecyclerView.Adapter<MyFiltersCustomAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView filter_ident;

        public ViewHolder(View v)
        {
            super(v);
            filter_ident = v.findViewById(R.id.filter_ident);
        }

        public TextView getFilter_ident() { return filter_ident; }
    }

    private       ArrayList<DLMRecipeFilter>   mDataset = new ArrayList<>();
    private final Context                      mContext;
    private final RecipeFiltersActivity        activity;

    public MyFiltersCustomAdapter(Context mContext, ArrayList<DLMRecipeFilter> dataSet,
        RecipeFiltersActivity activity)
    {
        this.mContext = mContext;
        this.mDataset = dataSet;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        View root = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.my_filters_item, parent, false);

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        TextView filter_ident = holder.getFilter_ident();
        filter_ident.setText(mDataset.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View)
            {
                // Uses the position captured when this row was bound, both for the database delete
                // and for the list removal.
                DLMDatabase.sharedInstance().deleteUserFilter(mDataset.get(position));
                mDataset.remove(position);
                animateTo(mDataset);
                activity.getFilteredRecipes();
            }
        });
    }

    public void addItem(int position, DLMRecipeFilter filter)
    {
        mDataset.add(position, filter);
        notifyItemInserted(position);
    }

    public DLMRecipeFilter removeItem(int position)
    {
        final DLMRecipeFilter filter = mDataset.remove(position);
        notifyItemRemoved(position);
        return filter;
    }

    public void moveItem(int fromPosition, int toPosition)
    {
        final DLMRecipeFilter filter = mDataset.remove(fromPosition);
        mDataset.add(toPosition, filter);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void animateTo(ArrayList<DLMRecipeFilter> filters)
    {
        // The order matters. Removals first leave only the items the target keeps, additions then
        // insert the missing ones at their target index, and moves fix the remaining order. For
        // current A, B, C and target C, A, B is removed, nothing is added, and A moves from 0 to
        // 1.
        applyAndAnimateRemovals(filters);
        applyAndAnimateAdditions(filters);
        applyAndAnimateMovedItems(filters);
        // The final full refresh rebinds every row, so each click listener captures its position
        // after the changes.
        notifyDataSetChanged();
    }

    private void applyAndAnimateAdditions(ArrayList<DLMRecipeFilter> newFilters)
    {
        for (int i = 0, count = newFilters.size(); i < count; i++) {
            final DLMRecipeFilter filter = newFilters.get(i);
            // Presence is tested with contains, so the result depends on DLMRecipeFilter's equals.
            if (!mDataset.contains(filter)) {
                addItem(i, filter);
            }
        }
    }

    private void applyAndAnimateRemovals(ArrayList<DLMRecipeFilter> newFilters)
    {
        // Walking from the end keeps the indices of not-yet-visited items unchanged when one is
        // removed.
        for (int i = mDataset.size() - 1; i >= 0; i--) {
            final DLMRecipeFilter filter = mDataset.get(i);
            if (!newFilters.contains(filter)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<DLMRecipeFilter> newFilters)
    {
        // Each filter is looked up again with indexOf after the earlier moves. It is moved only
        // when it is present and not already at its target index.
        for (int toPosition = newFilters.size() - 1; toPosition >= 0; toPosition--) {
            final DLMRecipeFilter filter = newFilters.get(toPosition);
            final int fromPosition = mDataset.indexOf(filter);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @Override
    public int getItemCount() { return mDataset.size(); }
}
