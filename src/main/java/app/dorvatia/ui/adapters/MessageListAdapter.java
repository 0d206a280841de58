/*
 * Renders a chat thread from a list of DLMMessage. It picks one of two row layouts per message,
 * depending on whether the sender's id equals DLMPrefs.currentUserId(). getItemViewType chooses
 * the type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts
 * the holder back by that same type and calls its bind. The received holder reads the next and
 * previous messages from mMessageList, and the sent holder reads the list's size. The list's order
 * therefore decides tails, avatars and names. Taps go to the ChatItemClickListener with the
 * message at the row's current position.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMMessage;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.utils.DLMPrefs;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final List<DLMMessage> mMessageList;
    /**
     * Receives the message of a tapped row. It is called from listeners that are set once per
     * holder when the holder is created.
     */
    private final ChatItemClickListener listener;

    /**
     * getItemViewType returns only these two constants, and onCreateViewHolder and
     * onBindViewHolder both branch on them.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT     = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    public interface ChatItemClickListener {
        void onItemClicked(DLMMessage message);
    }

    public MessageListAdapter(Context context, List<DLMMessage> messageList, ChatItemClickListener listener)
    {
        mContext = context;
        mMessageList = messageList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() { return mMessageList.size(); }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position)
    {
        DLMMessage message = mMessageList.get(position);

        // The ids are compared with equals, so two distinct Long objects holding the same id still
        // count as a sent message.
        if (message.getUser().getId().equals(DLMPrefs.currentUserId())) {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            // If some other user sent the message
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                                 .inflate(R.layout.chat_me_item, parent, false);

            SentMessageHolder holder = new SentMessageHolder(view);

            // The listener is attached once at creation and looks up the message by
            // getLayoutPosition at tap time. It therefore follows whatever message the recycled
            // holder shows when tapped.
            holder.itemView.setOnClickListener(isDeleted -> listener.onItemClicked(mMessageList.get(holder.getLayoutPosition())));

            return holder;

        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                                 .inflate(R.layout.chat_other_item, parent, false);

            ReceivedMessageHolder holder = new ReceivedMessageHolder(view);

            holder.itemView.setOnClickListener(isDeleted -> listener.onItemClicked(mMessageList.get(holder.getLayoutPosition())));

            return holder;
        }

        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        DLMMessage message = mMessageList.get(position);

        // Uses the holder's own view type rather than recomputing it, so the cast always matches
        // the layout the holder was inflated with.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(message, position);
                break;

            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(message, position);
        }
    }

    // ------------------
    // SentMessageHolder
    // ------------------

    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        LinearLayout chatBubble;
        ImageView chatBubbleTail;
        ImageView chatImage;

        SentMessageHolder(View itemView)
        {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_chat_message_me);
            chatBubble = itemView.findViewById(R.id.card_chat_message_me);
            chatBubbleTail = itemView.findViewById(R.id.chat_me_tail_img);
            chatImage = itemView.findViewById(R.id.chat_image);
        }

        /**
         * Sets the text and shows the tail only on the last message of the whole list. It shows
         * the attached picture when the message has a recipe or an eso.
         */
        void bind(DLMMessage message, int position)
        {
            messageText.setText(message.getText());

            // With three messages, only position 2 gets a visible tail. INVISIBLE rather than GONE
            // keeps the tail's space, so the bubbles stay aligned.
            if (position == mMessageList.size() - 1) {
                chatBubbleTail.setVisibility(View.VISIBLE);
            } else {
                chatBubbleTail.setVisibility(View.INVISIBLE);
            }

            // If a message has both a recipe and an eso, the eso image is requested last into the
            // same view.
            DLMRecipe recipe = message.getRecipe();
            if (recipe != null) {
                chatImage.setVisibility(View.VISIBLE);
                String recipeImageUrl = recipe.getPhotoDownloadUrl(mContext);
                Picasso.with(mContext).load(recipeImageUrl).into(chatImage);
            }

            DLMEso eso = message.getEso();
            if (eso != null) {
                chatImage.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(eso.getEsoResource()).into(chatImage);
            }

            // Hiding the image here matters for recycled holders, which may still be VISIBLE from
            // an earlier message that had a picture.
            if (eso == null && recipe == null)
                chatImage.setVisibility(View.GONE);
        }
    }

    // ----------------------
    // ReceivedMessageHolder
    // ----------------------

    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        LinearLayout chatBubble;
        ImageView chatBubbleTail;
        TextView messageText, nameText, initialsText;
        ImageView profileImage;
        ImageView chatImage;

        ReceivedMessageHolder(View itemView)
        {
            super(itemView);

            chatBubble = itemView.findViewById(R.id.card_chat_message_other);
            chatBubbleTail = itemView.findViewById(R.id.chat_other_tail_img);
            messageText = itemView.findViewById(R.id.text_chat_message_other);
            nameText = itemView.findViewById(R.id.text_chat_user_other);
            profileImage = itemView.findViewById(R.id.image_chat_profile_other);
            initialsText = itemView.findViewById(R.id.user_initials);
            chatImage = itemView.findViewById(R.id.chat_image);
        }

        /**
         * Fills in the text, sender name and initials. It then uses the neighbouring messages to
         * group consecutive bubbles from one sender.
         */
        void bind(DLMMessage message, int position)
        {
            messageText.setText(message.getText());

            nameText.setText(message.getUser().getFullName());

            initialsText.setText(message.getUser().getInitials());

            // A reused row shows the sender again unless the branches below hide her.
            nameText.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.VISIBLE);
            initialsText.setVisibility(View.VISIBLE);

            // we are only concerned with updating the current chat bubble tail style

            if (position < mMessageList.size() - 1) {
                // The ids are Long objects, so equals compares their values where == would compare
                // references.
                Long currentUserId  = message.getUser().getId();
                Long nextUserId     = mMessageList.get(position + 1).getUser().getId();

                // if next message is from the same user, we need to show the tail for the current bubble
                if (currentUserId.equals(nextUserId)) {
                    chatBubbleTail.setVisibility(View.VISIBLE);
                    profileImage.setVisibility(View.INVISIBLE);
                    initialsText.setVisibility(View.INVISIBLE);
                } else {
                    chatBubbleTail.setVisibility(View.INVISIBLE);
                }
            } else {
                chatBubbleTail.setVisibility(View.INVISIBLE);
            }

            // Position 0 has no previous message, so its name stays visible. In the A, A, B
            // example, position 1 has its name set to GONE, which also removes the name's space.
            if (position > 0) {
                Long currentUserId = message.getUser().getId();
                Long previousUserId = mMessageList.get(position - 1).getUser().getId();

                // if previous message is from the same user,
                // we need to hide their name in the next bubble
                if (currentUserId.equals(previousUserId)) {
                    nameText.setVisibility(View.GONE);
                }
            }

            // Pictures work as in the sent holder: the recipe loads first, then the eso, and the
            // view is GONE when neither exists.
            DLMRecipe recipe = message.getRecipe();
            if (recipe != null) {
                chatImage.setVisibility(View.VISIBLE);
                String recipeImageUrl = recipe.getPhotoDownloadUrl(mContext);
                Picasso.with(mContext).load(recipeImageUrl).into(chatImage);
            }

            DLMEso eso = message.getEso();
            if (eso != null) {
                chatImage.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(eso.getEsoResource()).into(chatImage);
            }

            if (eso == null && recipe == null)
                chatImage.setVisibility(View.GONE);
        }
    }

}
