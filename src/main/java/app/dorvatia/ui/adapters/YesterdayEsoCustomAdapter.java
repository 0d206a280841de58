/*
 * Lists DLMEsoDay entries as tiles, each with an image chosen by the eso's group type, the eso's
 * name and a count badge. Each tile's image is sized to a square from the screen width when its
 * holder is created. Tapping a tile groups that single eso through DLMEsoManager and opens
 * EsoDetailActivity with the first non-empty group as a parcelable extra.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMEsoDay;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.ui.activities.EsoDetailActivity;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class YesterdayEsoCustomAdapter extends RecyclerView.Adapter<YesterdayEsoCustomAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference from the constructor; it must be non-null because getItemCount reads its
     * size.
     */
    public ArrayList<DLMEsoDay> mDataSet;

    public YesterdayEsoCustomAdapter(Context context, ArrayList<DLMEsoDay> list) {

        mContext = context;
        mDataSet = list;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yesterday_eso_item, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final DLMEsoDay esoDay = mDataSet.get(position);

        holder.getHeading().setText(DLMEsoGroup.nameForEso(esoDay.getEso()));
        holder.getHeading().setTypeface(DLMFont.bitterRegular(mContext));
        holder.getCount().setTypeface(DLMFont.bitterRegular(mContext));
        // The small earned image resource is picked from the day using the eso's group type.
        holder.getImageView().setImageResource(esoDay.getSmallEarnedRes(esoDay.getEso().getGroupType()));

        // A count of zero or less hides the count and its frame with INVISIBLE rather than GONE,
        // so they still take up space and every tile keeps the same layout. The VISIBLE branch is
        // needed because holders are recycled.
        if (esoDay.getCount() > 0) {
            holder.getCount().setVisibility(View.VISIBLE);
            // Locale.US fixes the number format regardless of the device locale, so a count of 12
            // is shown as "12".
            holder.getCount().setText(String.format(Locale.US, "%d", esoDay.getCount()));
            holder.getCountFrame().setVisibility(View.VISIBLE);
        }

        else {
            holder.getCount().setVisibility(View.INVISIBLE);
            holder.getCountFrame().setVisibility(View.INVISIBLE);
        }

        // set listeners
        holder.itemView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The manager groups a list, so the tapped eso is wrapped in a one-element list.
                ArrayList list = new ArrayList<>();
                list.add (esoDay.getEso());
                Iterable<DLMEsoGroup> groups = DLMEsoManager.sharedInstance().groupEsos(list);
                // get first group that has esos
                DLMEsoGroup selectedGroup = null;

                // Picks the first group holding at least one eso; if no group qualifies, the tap
                // does nothing.
                for (DLMEsoGroup group : groups) {

                    if (group.getEsos().size() > 0) {

                        selectedGroup = group;
                        break;
                    }
                }

                if (selectedGroup != null) {
                    Intent detailIntent = new Intent(mContext, EsoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("eso_group_object", selectedGroup);
                    detailIntent.putExtras(bundle);
                    mContext.startActivity(detailIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
    

    /**
     * Not static, so each holder can read the adapter's mContext to size its image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView heading;
        private final TextView count;
        private final RelativeLayout countFrame;

        public ViewHolder (View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.image_frame);

            // The side length is the screen width divided by 3.5 and rounded up: a width of 1080
            // gives 308.57, so 309.
            int width = (int) Math.ceil(Utils.getScreenWidth(mContext)/3.5);

            // Setting both height and width to the same value makes the image a square of that
            // side.
            imageView.getLayoutParams().height = width;
            imageView.getLayoutParams().width = width;

            heading = (TextView) view.findViewById (R.id.eso_heading);
            count = (TextView) view.findViewById (R.id.eso_count);
            countFrame = (RelativeLayout) view.findViewById(R.id.eso_count_frame);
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

        public RelativeLayout getCountFrame() { return countFrame; }
    }
}
