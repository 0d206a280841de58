/*
 * Lists fitness activity choices for a search screen and reports a tapped row back to
 * SearchFitActivity through OnActivitySelected, passing that row's database title. Each row shows
 * a heading and a divider line, and the divider is hidden on the last row. animateTo reshapes
 * mDataset into a new list through single removals, insertions and moves, each paired with its
 * matching notify call, and then asks for a full rebind. removeItem, addItem and moveItem keep the
 * list and the notifications in step, so any direct change to the public mDataset needs its own
 * notify call.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMFitActivityLookup;
import app.dorvatia.ui.activities.SearchFitActivity;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;

public class SearchFitCustomAdapter extends RecyclerView.Adapter<SearchFitCustomAdapter.ViewHolder> {

    public ArrayList<DLMFitActivityLookup> mDataset = new ArrayList<>();
    private final Context mContext;
    /**
     * Receives row taps; the adapter passes the selection to this activity instead of handling it
     * itself.
     */
    private final SearchFitActivity searchFitActivity;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView heading;
        private final View line;

        public ViewHolder(View view) {
            super(view);

            heading = (TextView) view.findViewById(R.id.activity);
            line = view.findViewById(R.id.divLine);
        }

        public TextView getHeading() {
            return heading;
        }
        public View getLine() { return line; }
    }

    public SearchFitCustomAdapter(Context context, ArrayList<DLMFitActivityLookup> data, SearchFitActivity activity) {

        mContext = context;
        mDataset = data;
        searchFitActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_fit_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        DLMFitActivityLookup rowData = mDataset.get(position);

        // The heading text comes from the lookup's display resource id. The font is set on every
        // bind so recycled rows stay alike.
        holder.getHeading().setText(rowData.getDisplayResourceId());
        holder.getHeading().setTypeface(DLMFont.openSansLight(mContext));

        // Hides the divider under the final row only. The else branch restores it because a
        // recycled holder may come from a row that was last.
        if (position == mDataset.size()-1)
            holder.getLine().setVisibility(View.GONE);
        else
            holder.getLine().setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the item at the position captured when this row was bound, and passes its
                // database title rather than its displayed text to the activity.
                DLMFitActivityLookup itemLookup = mDataset.get(position);
                searchFitActivity.OnActivitySelected(itemLookup.getDbTitle());
            }
        });
    }

    public DLMFitActivityLookup removeItem(int position) {
        final DLMFitActivityLookup model = mDataset.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, DLMFitActivityLookup model) {
        mDataset.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final DLMFitActivityLookup model = mDataset.remove(fromPosition);
        mDataset.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Example: current [A,B,C], target [C,A,D]. The removal pass drops B, giving [A,C]; the
     * addition pass inserts D at index 2, giving [A,C,D]; the move pass takes A from 0 to 1,
     * giving [C,A,D]. Items are matched with equals through contains and indexOf. The final
     * notifyDataSetChanged rebinds every row after the itemized notifications.
     */
    public void animateTo(ArrayList<DLMFitActivityLookup> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
        notifyDataSetChanged();
    }

    private void applyAndAnimateRemovals(ArrayList<DLMFitActivityLookup> newModels) {
        // Walks from the end so that removing index i does not shift the indices still to be
        // visited.
        for (int i = mDataset.size() - 1; i >= 0; i--) {
            final DLMFitActivityLookup model = mDataset.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<DLMFitActivityLookup> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final DLMFitActivityLookup model = newModels.get(i);
            if (!mDataset.contains(model)) {
                // Inserts at the model's index in the new list, so new items land near their final
                // place before the move pass.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<DLMFitActivityLookup> newModels) {
        // Walks target positions from the end and moves each found model into place; an indexOf
        // result of -1 means the model is absent, and it is skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final DLMFitActivityLookup model = newModels.get(toPosition);
            final int fromPosition = mDataset.indexOf(model);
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
