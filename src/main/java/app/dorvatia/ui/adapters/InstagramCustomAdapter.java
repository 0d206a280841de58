/*
 * Shows a list of square image cells built from DLMInstagram items, each sized from the screen
 * width and loaded with Picasso. Tapping a cell opens the item's link URL with an ACTION_VIEW
 * intent. onCreateViewHolder inflates a cell, and ViewHolder looks up its ImageView once.
 * onBindViewHolder redoes all per-item work on every bind: sizing, loading or clearing the image,
 * and setting the click listener.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMInstagram;
import app.dorvatia.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class InstagramCustomAdapter extends RecyclerView.Adapter<InstagramCustomAdapter.ViewHolder> {

    private       ArrayList<DLMInstagram>  mDataset = new ArrayList<>();
    private final Context                  mContext;

    public InstagramCustomAdapter(Context mContext, ArrayList<DLMInstagram> dataSet)
    {
        this.mContext = mContext;
        this.mDataset = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View root = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.instagram_item, parent, false);

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final DLMInstagram instagram = mDataset.get(position);

        /**
         * 0.4 screen width to load images
         */
        float x       = holder.itemView.getX();
        // The cell side is 40% of Utils.getScreenWidth, rounded up. A width of 1081 gives 432.4,
        // so celSize is 433, and both height and width use it.
        int   celSize = (int) Math.ceil((Utils.getScreenWidth(mContext) * 0.4));
        ImageView img = holder.getImg();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) img.getLayoutParams();
        layoutParams.height = celSize;
        layoutParams.width  = celSize;

        String URL = instagram.getPhotoURL();
        // With a null or empty URL, the pending request for this view is cancelled and the image
        // cleared. A recycled cell then neither shows nor later receives the previous item's
        // photo.
        if (URL != null && !"".equals(URL)) {
            Picasso.with(mContext).load(URL).centerCrop().fit().into(img);
        } else {
            Picasso.with(mContext).cancelRequest(img);
            img.setImageDrawable(null);
        }

        // The listener is replaced on every bind, so it captures the item bound at that moment. It
        // records an analytics action first, then starts an ACTION_VIEW intent with the parsed
        // link URL.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Add Analytics Action
                DLMDatabase.sharedInstance().addAnalyticAction("tapped Daily Motivation");

                String instagramURL = instagram.getLinkURL();

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(instagramURL));

                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() { return mDataset.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageView img;

        public ViewHolder(View v)
        {
            super(v);
            img = v.findViewById(R.id.img);
        }

        public ImageView getImg() { return img; }
    }
}
