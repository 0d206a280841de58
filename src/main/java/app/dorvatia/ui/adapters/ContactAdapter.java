/*
 * Lists device contacts with a picture and a name, and supports name search through Filterable.
 * The constructor keeps the given list as both the full list and the shown list. The filter builds
 * a subset from the full list, and publishResults swaps that subset into the shown list. The click
 * listener is attached once per holder and looks up the contact by layout position at tap time, so
 * it reports whatever contact the shown list holds at that spot.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMLocalContact;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> implements Filterable
{
    public interface ContactItemClickListener
    {
        void onItemClicked(DLMLocalContact contact);
    }

    private final Context context;
    private final ContactItemClickListener listener;
    /**
     * The list currently shown, which is replaced by each filter result.
     */
    private ArrayList<DLMLocalContact> contactList;
    /**
     * The full list the filter always searches; it starts as the same object passed to the
     * constructor and is never reassigned.
     */
    private final ArrayList<DLMLocalContact> originalContactList;
    private Filter fRecords;

    public ContactAdapter(ArrayList<DLMLocalContact> contactList, ContactItemClickListener listener, Context context)
    {
        this.contactList = contactList;
        originalContactList = contactList;
        this.context = context;
        this.listener = listener;
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageView profileImage;
        private final TextView userName;

        public ContactViewHolder(View v)
        {
            super(v);

            profileImage = v.findViewById(R.id.profile_image);
            userName = v.findViewById(R.id.comadre_invite_name);
        }

        public ImageView getProfileImage()
        {
            return profileImage;
        }

        public void setUserName(String name)
        {
            userName.setText(name);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_comadres_friend_item, viewGroup, false);
        ContactViewHolder holder = new ContactViewHolder(v);
        // Set once here rather than on every bind. It reads contactList when tapped, so after
        // filtering it returns the contact from the filtered list.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClicked(contactList.get(holder.getLayoutPosition()));
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder viewHolder, int position)
    {
        DLMLocalContact contact = contactList.get(position);
        // The default picture goes in first so a recycled row drops the previous contact's photo.
        Picasso.with(context).load(R.drawable.default_profile_pic).centerCrop().fit().into(viewHolder.getProfileImage());
        String imageUrl = contact.getPhotoUri();
        // A null or empty photo URI leaves the default picture in place.
        if (imageUrl != null && !"".equals(imageUrl))
        {
            Picasso.with(context).load(imageUrl).centerCrop().fit().into(viewHolder.getProfileImage());
        }
        else
        {
            Picasso.with(context).load(R.drawable.default_profile_pic).centerCrop().fit().into(viewHolder.getProfileImage());
        }
        viewHolder.setUserName(contact.getName());
    }

    @Override
    public int getItemCount()
    {
        // A null list shows no rows.
        return (contactList == null) ? 0 : contactList.size();
    }

    @Override
    public Filter getFilter()
    {
        if (fRecords == null) fRecords = new RecordFilter();
        return fRecords;
    }

    private class RecordFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();

            // A null or empty query restores the full list.
            if (constraint == null || constraint.length() == 0)
            {
                results.values = originalContactList;
                results.count = originalContactList.size();
            }
            else
            {
                ArrayList<DLMLocalContact> filterResultsData = new ArrayList<>();

                for (DLMLocalContact data : originalContactList)
                {
                    // Case-insensitive substring match on the contact name with both sides
                    // trimmed, e.g. the query "an " becomes "AN" and matches any name containing
                    // "an" in any case.
                    if (data.getName().toUpperCase().trim().contains(constraint.toString().toUpperCase().trim()))
                    {
                        filterResultsData.add(data);
                    }
                }

                results.values = filterResultsData;
                results.count = filterResultsData.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // The cast matches what performFiltering stores, always an ArrayList of
            // DLMLocalContact, and the redraw shows the new subset.
            contactList = (ArrayList<DLMLocalContact>) results.values;
            notifyDataSetChanged();
        }
    }
}
