/*
 * Lists conversations, each row showing the participants' names, the latest message's text and
 * date, a profile picture and an unread state. Filterable adds a search by name. getFilter returns
 * one RecordFilter, which searches originalConversationList and publishes the matches into
 * conversationList. getItemCount, onBindViewHolder and the click listener all read
 * conversationList. A tap reports the conversation at the row's current position to the
 * ConversationItemClickListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMConversation;
import app.dorvatia.data.models.DLMMessage;
import app.dorvatia.data.models.DLMUser;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessagesViewHolder> implements Filterable {

    public interface ConversationItemClickListener {
        void OnItemClicked(DLMConversation conversation);
    }

    private final Context                                context;
    /**
     * The list currently shown. It starts as the list passed to the constructor and is replaced by
     * each published filter result.
     */
    private       ArrayList<DLMConversation>             conversationList;
    /**
     * Every search runs against this list, so clearing the query brings all conversations back.
     */
    private final ArrayList<DLMConversation>             originalConversationList;
    private final ConversationItemClickListener          listener;
    private       Filter                                 fRecords;

    public MessagesAdapter(ArrayList<DLMConversation> conversationList, ConversationItemClickListener listener, Context context)
    {
        this.conversationList = conversationList;
        this.originalConversationList = conversationList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MessagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.messages_list_item, parent, false);

        final MessagesViewHolder holder = new MessagesViewHolder(view);

        // create the click event listener
        holder.itemView.setOnClickListener(isDeleted -> listener.OnItemClicked(conversationList.get(holder.getLayoutPosition())));

        return holder;
    }

    @Override
    public void onBindViewHolder(MessagesViewHolder holder, int position)
    {
        DLMConversation conversation = conversationList.get(position);
        DLMMessage message = conversation.getLatestMessage();
        // A conversation with no latest message gets its name, unread state and the default
        // picture, with empty message and date text.
        // The default picture is loaded first so a recycled row never shows the previous
        // conversation's photo. The URL load then replaces it when a URL is present.
        Picasso.with(context).load(R.drawable.default_profile_pic).centerCrop().fit().into(holder.getProfileImage());
        if (message != null) {
            String URL = conversation.getLatestMessageProfileImageUrl();
            if (URL != null && !"".equals(URL)) {
                Picasso.with(context).load(URL).centerCrop().fit().into(holder.getProfileImage());
            }
        }

        // Any positive unread count marks the row as unread.
        holder.showUnreadIndicator(conversation.getUnreadMessages() > 0);
        holder.setUserName(conversation.getConversationParticipantNames());
        holder.setMessageText(message != null ? message.getText() : "");
        holder.setDateText(message != null ? message.getFormattedDateString() : "");
    }

    @Override
    public int getItemCount() { return (conversationList == null) ? 0 : conversationList.size(); }

    @Override
    public Filter getFilter()
    {
        // Created on the first request and reused afterwards, so every caller shares one
        // RecordFilter.
        if (fRecords == null) fRecords = new RecordFilter();
        return fRecords;
    }

    public static class MessagesViewHolder extends RecyclerView.ViewHolder {

        private final ImageView profileImage, newMessageIndicator;
        private final TextView userName, messageText, dateText;

        public MessagesViewHolder(View itemView)
        {
            super(itemView);

            profileImage = itemView.findViewById(R.id.profile_image);
            newMessageIndicator = itemView.findViewById(R.id.new_message_indicator);
            userName = itemView.findViewById(R.id.comadre_invite_name);
            messageText = itemView.findViewById(R.id.message_text);
            dateText = itemView.findViewById(R.id.message_date_text);
        }

        public ImageView getProfileImage() { return profileImage; }
        public void setUserName(String userName) { this.userName.setText(userName); }
        public void setMessageText(String messageText) { this.messageText.setText(messageText); }
        public void setDateText(String dateText) { this.dateText.setText(dateText); }

        /**
         * Unread rows show the indicator on a white background. Read rows hide the indicator with
         * INVISIBLE, which keeps its space, and use the parchment color.
         */
        public void showUnreadIndicator(boolean isNew) {
            newMessageIndicator.setVisibility((isNew) ? View.VISIBLE : View.INVISIBLE);
            itemView.setBackgroundColor(
                isNew ? itemView.getContext().getResources().getColor(R.color.white, null) :
                        itemView.getContext().getResources().getColor(R.color.dlmlightParchment, null));
        }
    }

    private class RecordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence)
        {
            final FilterResults results = new FilterResults();
            // A null or empty query returns the full original list.
            if (charSequence == null || charSequence.length() == 0) {
                results.values = originalConversationList;
                results.count = originalConversationList.size();
            } else {
                ArrayList<DLMConversation> filteredList = new ArrayList<>();
                for (DLMConversation conversation : originalConversationList) {
                    for (DLMUser user : conversation.getUsers()) {
                        // A case-insensitive substring match on trimmed text. The query " ann "
                        // becomes ANN and matches the full name Joanne Smith.
                        if (user.getFullName().toUpperCase().trim().contains(charSequence.toString().toUpperCase().trim())) {
                            filteredList.add(conversation);
                            // Stops at the first matching participant, so a conversation is added
                            // at most once.
                            break;
                        }
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults)
        {
            // Replaces the shown list and redraws every row. The unchecked cast holds because
            // performFiltering only stores ArrayList values.
            conversationList = (ArrayList<DLMConversation>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
