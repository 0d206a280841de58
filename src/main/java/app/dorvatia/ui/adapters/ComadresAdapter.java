/*
 * Shows users as a sectioned, searchable list: pending invites under one header, then the other
 * users between a header and a footer. updateData splits the input and builds one flat list,
 * marking the sections with placeholder users that have negative ids. getItemViewType maps each
 * entry to a layout resource id, and onCreateViewHolder inflates that same id and picks the holder
 * class for it. The filter searches the full built list by name and swaps the matches into
 * comadresList. Every holder binds by reading that shared list and reports taps through the
 * listener.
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
import app.dorvatia.data.models.DLMUser;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ComadresAdapter extends RecyclerView.Adapter<ComadresAdapter.ComadresBaseViewHolder> implements Filterable
{
    /**
     * Placeholder ids are all negative, so getItemViewType treats any id below zero as a header
     * row; the three distinct values let HeaderViewHolder tell which one to draw.
     */
    private static final long COMADRE_HEADER = -1L;
    private static final long COMADRE_FOOTER = -2L;
    private static final long INVITE_HEADER = -3L;

    public interface ComadresItemClickListener
    {
        void onItemClicked(Long userId);

        void onStartConversationClicked(DLMUser user);
    }

    private final Context context;
    private final ComadresItemClickListener listener;

    private ArrayList<DLMUser> comadresList = new ArrayList<>();
    /**
     * The full built list that the filter searches; it is read in performFiltering, which Filter
     * runs on a worker thread.
     */
    private volatile ArrayList<DLMUser> originalComadresList;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter fRecords;
    /**
     * Number of non-invite users from the last updateData that had any, shown in that section's
     * header.
     */
    private int comadreCount = 0;

    public ComadresAdapter(Context context, ComadresItemClickListener listener)
    {
        // Both fields start as the same list object, and updateData points both at a newly built
        // list.
        originalComadresList = comadresList;
        this.listener = listener;
        this.context = context;
    }

    public void updateData(ArrayList<DLMUser> users)
    {
        ArrayList<DLMUser> invites = new ArrayList<>();
        ArrayList<DLMUser> comadres = new ArrayList<>();
        for (DLMUser user : users)
        {
            if (user.isPendingInvite())
                invites.add(user);
            else
                comadres.add(user);
        }

        // For example, two invites and three other users give [INVITE_HEADER, invite, invite,
        // COMADRE_HEADER, user, user, user, COMADRE_FOOTER], eight entries; an empty group adds
        // neither its users nor its markers.
        ArrayList<DLMUser> sortedList = new ArrayList<>();
        if (!invites.isEmpty())
        {
            sortedList.add(new DLMUser(INVITE_HEADER));
            sortedList.addAll(invites);
        }

        if (!comadres.isEmpty())
        {
            sortedList.add(new DLMUser(COMADRE_HEADER));
            comadreCount = comadres.size();
            sortedList.addAll(comadres);
            sortedList.add(new DLMUser(COMADRE_FOOTER));
        }

        // Both fields now point at the new list, so any earlier filter result is dropped until
        // filtering runs again.
        originalComadresList = sortedList;
        comadresList = sortedList;
        notifyDataSetChanged();
    }

    @Override
    public ComadresBaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutId)
    {
        // The view type is itself a layout id, so it can be inflated directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ComadresBaseViewHolder holder = null;

        switch (layoutId)
        {
            case R.layout.comadres_request_list_item:
                holder = new ComadresRequestViewHolder(v);
                break;
            case R.layout.comadre_header_list_item:
                holder = new HeaderViewHolder(v);
                break;
            case R.layout.comadres_list_item:
                holder = new ComadresViewHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position)
    {
        DLMUser user = comadresList.get(position);
        // The negative-id check comes first, so placeholder users never reach isPendingInvite.
        if (user.getId() < 0)
            return R.layout.comadre_header_list_item;

        if (user.isPendingInvite())
            return R.layout.comadres_request_list_item;

        return R.layout.comadres_list_item;
    }

    @Override
    public void onBindViewHolder(final ComadresBaseViewHolder holder, int listPosition)
    {
        // The row is read by the holder's adapter position rather than the listPosition argument.
        int position = holder.getAdapterPosition();
        holder.bind(position);
    }

    @Override
    public int getItemCount()
    {
        // A null list shows no rows.
        return (comadresList == null) ? 0 : comadresList.size();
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

            // A null or empty query restores the full built list, headers included.
            if (constraint == null || constraint.length() == 0)
            {
                results.values = originalComadresList;
                results.count = originalComadresList.size();
            }
            else
            {
                ArrayList<DLMUser> filterResultsData = new ArrayList<>();

                for (DLMUser data : originalComadresList)
                {
                    // Case-insensitive substring match on the full name with both sides trimmed,
                    // e.g. the query " an " becomes "AN" and matches any name containing "an" in
                    // any case.
                    if (data.getFullName().toUpperCase().trim().contains(constraint.toString().toUpperCase().trim()))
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
            // The cast matches what performFiltering stores, which is always an ArrayList of
            // DLMUser.
            comadresList = (ArrayList<DLMUser>) results.values;
            notifyDataSetChanged();
        }
    }

    public abstract static class ComadresBaseViewHolder extends RecyclerView.ViewHolder
    {
        public ComadresBaseViewHolder(View itemView)
        {
            super(itemView);
        }

        /**
         * Implementations read the entry at this position from the adapter's current comadresList.
         */
        abstract void bind(int position);
    }

    private class HeaderViewHolder extends ComadresBaseViewHolder
    {
        TextView headerText;
        ImageView headerBackground;
        ImageView footerBackground;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);

            headerBackground = itemView.findViewById(R.id.card_background_header);
            footerBackground = itemView.findViewById(R.id.card_background_footer);
            headerText = itemView.findViewById(R.id.header_label_text);
        }

        /**
         * The three id checks are exclusive; each one sets the label and decides which card edge
         * image, top or bottom, is visible.
         */
        void bind(int position)
        {
            DLMUser header = comadresList.get(position);
            if (header.getId() == COMADRE_HEADER)
            {
                // A count of 1 uses the singular format and any other count the plural, e.g. 3
                // fills x_comadres with 3.
                String text = (comadreCount == 1) ? String.format(context.getResources().getString(R.string.x_comadre), comadreCount) : String.format(context.getResources().getString(R.string.x_comadres), comadreCount);
                headerText.setText(text);

                headerBackground.setVisibility(View.VISIBLE);
                footerBackground.setVisibility(View.INVISIBLE);
            }

            if (header.getId() == INVITE_HEADER)
            {
                headerText.setText(R.string.comadre_requests);

                headerBackground.setVisibility(View.INVISIBLE);
                footerBackground.setVisibility(View.INVISIBLE);
            }

            if (header.getId() == COMADRE_FOOTER)
            {
                // The footer row only draws the card's bottom edge, so its label is cleared.
                headerText.setText("");

                headerBackground.setVisibility(View.INVISIBLE);
                footerBackground.setVisibility(View.VISIBLE);
            }
        }
    }

    private class ComadresRequestViewHolder extends ComadresBaseViewHolder
    {
        private final ImageView profileImage;
        private final TextView userName;

        public ComadresRequestViewHolder(View v)
        {
            super(v);

            profileImage = itemView.findViewById(R.id.profileImage);
            userName = itemView.findViewById(R.id.comadre_invite_name);
        }

        void bind(int position)
        {
            final DLMUser user = comadresList.get(position);

            // The default picture is loaded first so a recycled row never shows the previous
            // user's photo; when a URL exists, the later load into the same view replaces it.
            Picasso.with(context).load(R.drawable.default_profile_pic).centerCrop().fit().into(profileImage);
            String imageUrl = user.getPhotoUrl();
            if (imageUrl != null && !"".equals(imageUrl))
            {
                Picasso.with(context).load(imageUrl).centerCrop().fit().into(profileImage);
            }

            userName.setText(user.getFullName());
            // The click reports the id captured at bind time.
            itemView.setOnClickListener(v -> {
                listener.onItemClicked(user.getId());
            });
        }
    }

    public class ComadresViewHolder extends ComadresBaseViewHolder
    {
        private final ImageView profileImage;
        private final TextView userName;
        private final TextView comadresCount;
        private final ImageView chatButton;

        public ComadresViewHolder(View v)
        {
            super(v);

            profileImage = v.findViewById(R.id.profile_image);
            userName = v.findViewById(R.id.comadre_invite_name);
            comadresCount = v.findViewById(R.id.message_text);
            chatButton = v.findViewById(R.id.message_comadres_button);
        }

        void bind(int position)
        {
            final DLMUser user = comadresList.get(position);

            Picasso.with(context).load(R.drawable.default_profile_pic).centerCrop().fit().into(profileImage);
            String imageUrl = user.getPhotoUrl();
            if (imageUrl != null && !"".equals(imageUrl))
            {
                Picasso.with(context).load(imageUrl).centerCrop().fit().into(profileImage);
            }

            userName.setText(user.getFullName());
            int count = user.getFriendCount();
            // A count of 1 picks the singular format, and 0 or 2 and up pick the plural.
            int format = (count == 1) ? R.string.my_comadres_friend_count_format_singular : R.string.my_comadres_friend_count_format_plural;
            comadresCount.setText(String.format(context.getResources().getString(format), count));

            // The chat button passes the whole user to start a conversation, while a tap anywhere
            // else on the row passes only the id.
            chatButton.setOnClickListener(v -> {
                listener.onStartConversationClicked(user);
            });

            itemView.setOnClickListener(v -> {
                listener.onItemClicked(user.getId());
            });
        }
    }
}
