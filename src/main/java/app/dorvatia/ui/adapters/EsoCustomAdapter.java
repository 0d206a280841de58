/*
 * Shows groups as cells, each with a name, an image and a count badge. The constructor pads the
 * list with an EMPTY group in one case, and that group binds as an invisible cell that still takes
 * up space. The image size is worked out from the screen width in the holder constructor, through
 * a static context set by the adapter.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.data.models.DLMEsoGroupType;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class EsoCustomAdapter extends RecyclerView.Adapter<EsoCustomAdapter.ViewHolder> {
    protected final ArrayList<DLMEsoGroup> mDataset;
    /**
     * Static, because the static ViewHolder reads it. Each new adapter overwrites it, so every
     * holder uses the context of the most recently constructed adapter.
     */
    private static Context mContext;
    
    public EsoCustomAdapter(Context context, ArrayList<DLMEsoGroup> dataset) {
        mContext = context;
        
        // When the size leaves a remainder of 1 when divided by three, an EMPTY group goes in just
        // before the last item. [A,B,C,D] becomes [A,B,C,EMPTY,D], and [A] becomes [EMPTY,A]. A
        // remainder of 2 is left alone. The caller's list itself is changed.
        if (dataset.size() % 3 == 1) {
            dataset.add(dataset.size() - 1, new DLMEsoGroup(DLMEsoGroupType.EMPTY));
        }
        
        mDataset = dataset;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.eso_item, parent, false);
        return new ViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        DLMEsoGroup esoGroup = mDataset.get(position);
        
        viewHolder.getHeading().setText(esoGroup.getNameText());
        viewHolder.getHeading().setTypeface(DLMFont.bitterRegular(mContext));
        viewHolder.getCount().setTypeface(DLMFont.bitterRegular(mContext));
        // Heading, fonts and image are set before the EMPTY check, so even the placeholder gets
        // them.
        viewHolder.getImageView().setImageResource(esoGroup.getGraphicRes(false));
        
        // INVISIBLE rather than GONE keeps the cell's space.
        if (esoGroup.getType() == DLMEsoGroupType.EMPTY) {
            viewHolder.esoItemLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.esoItemLayout.setVisibility(View.VISIBLE);
            int total = esoGroup.getSafeTotalEsos();
            
            // The badge shows only for a positive total. Locale.US keeps the digits ASCII.
            if (total > 0) {
                viewHolder.getCount().setVisibility(View.VISIBLE);
                viewHolder.getCount().setText(String.format(Locale.US, "%d", total));
                viewHolder.getCountFrame().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getCount().setVisibility(View.INVISIBLE);
                viewHolder.getCountFrame().setVisibility(View.INVISIBLE);
            }
        }
    }
    
    @Override
    public int getItemCount() {
        if (mDataset != null) {
            return mDataset.size();
        } else {
            return 0;
        }
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView heading, count;
        private final RelativeLayout esoItemLayout, countFrame;
        
        public ViewHolder(View v) {
            super(v);
            
            imageView = v.findViewById(R.id.image_frame);
            // The image is a square of the screen width divided by 3.5, rounded up, so a width of
            // 1080 gives 308.57 and then 309 px.
            int widthStd = (int)Math.ceil((double)Utils.getScreenWidth(mContext)/3.5);
            imageView.getLayoutParams().height = widthStd;
            imageView.getLayoutParams().width = widthStd;
            
            heading = v.findViewById(R.id.eso_heading);
            count = v.findViewById(R.id.eso_count);
            countFrame = v.findViewById(R.id.eso_count_frame);
            esoItemLayout = v.findViewById(R.id.eso_item_layout);
        }
        
        
        public ImageView getImageView() {
            return imageView;
        }
        
        public TextView getHeading() {
            return heading;
        }
        
        public TextView getCount() {
            return count;
        }
        
        public RelativeLayout getCountFrame() {
            return countFrame;
        }
    }
}
