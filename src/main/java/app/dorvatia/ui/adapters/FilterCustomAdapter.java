/*
 * Lists recipe filters under header rows. Each filter is a button that adds it to or removes it
 * from the user's filters in the shared DLMDatabase instance. getItemViewType returns 2 for
 * headers and 1 otherwise, and onCreateViewHolder inflates the header or button layout to match.
 * Each bind reads the database to style the button, and each tap changes both the database and the
 * style.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipeFilter;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;

public class FilterCustomAdapter extends RecyclerView.Adapter<FilterCustomAdapter.ViewHolder> {
    private ArrayList<DLMRecipeFilter> mDataset;
    private final Context mContext;
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Button button;
        private final TextView heading;
        
        public ViewHolder(View v) {
            super(v);
            button = v.findViewById(R.id.filter_button);
            heading = v.findViewById(R.id.heading);
        }
        
        public Button getButton() {
            return button;
        }
        
        public TextView getHeading() {
            return heading;
        }
    }
    
    public FilterCustomAdapter(Context context, ArrayList<DLMRecipeFilter> dataset) {
        mDataset = new ArrayList<>();
        mContext = context;
        // The adapter holds the caller's list itself.
        mDataset = dataset;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        
        // 1 inflates the button layout. 2 and any other value inflate the header layout, so these
        // case values have to match TYPE_ITEM and TYPE_HEADER below.
        switch (viewType) {
            case 1: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_option_item, parent, false);
                break;
            }
            case 2:
            default: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_header, parent, false);
                break;
            }
        }
        return new ViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final DLMRecipeFilter filter = mDataset.get(position);
        
        if (filter.isHeader()) {
            viewHolder.getHeading().setTypeface(DLMFont.openSansLight(mContext));
            viewHolder.getHeading().setText(filter.getGroup());
        } else {
            viewHolder.getButton().setTypeface(DLMFont.openSansSemiBold(mContext));
            // A button cell is one third of the screen width, rounded up, so 1080 px gives 360.
            viewHolder.itemView.getLayoutParams().width = (int)Math.ceil((double)Utils.getScreenWidth(mContext)/3.0);
            
            // Resets to unselected first, so a recycled holder styled as selected does not carry
            // that style into this row.
            styleButtonForUnselected(viewHolder.getButton());
            
            // check for selected state
            if (DLMDatabase.sharedInstance().isMyFilter(filter)) {
                styleButtonForSelected(viewHolder.getButton());
            }

            viewHolder.getButton().setText(mDataset.get(position).getName());
            // Each bind sets a new listener, replacing the last one, so a tap acts on the filter
            // bound most recently.
            viewHolder.getButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFilter(filter, viewHolder.getButton());
                }
            });
        }
    }
    
    /**
     * Decides by asking the database at tap time rather than reading the button's style. The style
     * is updated before the database call.
     */
    private void toggleFilter(DLMRecipeFilter filter, Button button) {
        if (DLMDatabase.sharedInstance().isMyFilter(filter)) {
            styleButtonForUnselected(button);
            DLMDatabase.sharedInstance().deleteUserFilter(filter);
        } else {
            styleButtonForSelected(button);
            DLMDatabase.sharedInstance().addUserFilter(filter);
        }
    }
    
    private void styleButtonForSelected(Button button) {
        button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_selected));
        button.setTextColor(ContextCompat.getColor(mContext, R.color.dlmIris));
    }
    
    private void styleButtonForUnselected(Button button) {
        button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_button));
        // Fully opaque white in ARGB.
        button.setTextColor(0xFFFFFFFF);
    }
    
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
    
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    
    @Override
    public int getItemViewType(int position) {
        // A header row gets TYPE_HEADER, and any other row gets TYPE_ITEM.
        if (mDataset.get(position).isHeader()) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }
}
