/*
 * Shows the profile pictures of a list of users in a RecyclerView, one image per user. The layout
 * is chosen when a holder is created, based on whether the list holds more than one user. Each
 * bind loads a default picture and then the user's photo when a URL is present. updateComadresData
 * swaps in a new list reference and redraws every row.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMUser;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ComadresImageAdapter extends RecyclerView.Adapter<ComadresImageAdapter.ComadresImageViewHolder>
{
    private final Context context;
    private ArrayList<DLMUser> comadresList;

    public ComadresImageAdapter(ArrayList<DLMUser> comadresList, Context context)
    {
        // The list is kept by reference, so it reflects later changes the caller makes to the same
        // object.
        this.comadresList = comadresList;
        this.context = context;
    }

    public void updateComadresData(ArrayList<DLMUser> comadresList)
    {
        this.comadresList = comadresList;
        notifyDataSetChanged();
    }

    @Override
    public ComadresImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Chosen at holder creation, not at bind: a list of one user gets the single-item layout,
        // and two or more get the regular one.
        int item = (comadresList.size() > 1) ? R.layout.comadre_image_item : R.layout.comadre_image_single_item;
        View v = LayoutInflater.from(parent.getContext()).inflate(item, parent, false);
        return new ComadresImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ComadresImageViewHolder viewHolder, int position)
    {
        DLMUser user = comadresList.get(position);
        // The default picture goes in first so a recycled holder drops its old photo; a present
        // URL then overrides it.
        Picasso.with(context).load(R.drawable.default_profile_pic).centerCrop().fit().into(viewHolder.getProfileImage());
        String imageUrl = user.getPhotoUrl();
        if (imageUrl != null && !"".equals(imageUrl))
        {
            Picasso.with(context).load(imageUrl).centerCrop().fit().into(viewHolder.getProfileImage());
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list shows no rows.
        return (comadresList == null) ? 0 : comadresList.size();
    }

    public static class ComadresImageViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageView profileImage;

        public ComadresImageViewHolder(View v)
        {
            super(v);

            profileImage = v.findViewById(R.id.profile_image);
        }

        public ImageView getProfileImage()
        {
            return profileImage;
        }
    }
}
