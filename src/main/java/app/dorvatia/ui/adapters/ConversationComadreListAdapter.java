/*
 * Shows a list of users with one extra row at the end, built from a blank DLMUser that serves as
 * an "add" entry. The constructor and updateComadreList both append that blank user.
 * onBindViewHolder picks it out by its null id and uses the holder's two getters to switch between
 * the add layout and the profile layout. A tap passes the user at the row's current layout
 * position to the listener, and that includes the blank entry.
 */
package app.dorvatia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMUser;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ConversationComadreListAdapter extends RecyclerView.Adapter<ConversationComadreListAdapter.ContactViewHolder> {
    
    private final ArrayList<DLMUser> comadreList;
    private final Context context;
    private final ContactItemClickListener listener;
    
    public ConversationComadreListAdapter(ArrayList<DLMUser> comadreList, Context c, ContactItemClickListener listener) {
        this.comadreList = comadreList;
        this.context = c;
        this.listener = listener;
        
        // The adapter keeps the caller's list itself rather than a copy, so the blank user is also
        // added to the list the caller passed in.
        this.comadreList.add(new DLMUser());
    }
    
    /**
     * Replaces the contents in place and appends the blank user again. If the argument is the very
     * list this adapter holds, clear() empties it before addAll, so only the blank entry remains.
     */
    public void updateComadreList(ArrayList<DLMUser> comadreList) {
        this.comadreList.clear();
        this.comadreList.addAll(comadreList);
        this.comadreList.add(new DLMUser());
        
        // Gives no details of what changed, so every visible row is rebound.
        notifyDataSetChanged();
    }
    
    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comadres_request_list_item, parent, false);
        ContactViewHolder holder = new ContactViewHolder(view);
        
        // The listener is attached once per holder, and the position is read at tap time, so a
        // recycled holder reports its current row. Tapping the add row passes the blank user,
        // whose id is null.
        holder.itemView.setOnClickListener(itemView -> listener.onItemClicked(comadreList.get(holder.getLayoutPosition())));
        
        return holder;
    }
    
    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        DLMUser user = comadreList.get(position);
        
        // Both holder getters also set visibility. getAddImageView hides the profile image and
        // chevron and shows the add image, and getProfileImage does the reverse. Recycled holders
        // keep the last state, so each branch resets it through its getter.
        if (user.getId() == null) {
            
            // last element, so add "Add Comadre" item
            Picasso.with(context)
                           .load(R.drawable.add_people_button)
                           .into(holder.getAddImageView());
            
            holder.setUserName(context.getResources().getString(R.string.add_comadre));
            
        } else {
            // The default picture goes in first and is then replaced by the URL or default request
            // below, because Picasso drops an earlier pending request for the same ImageView.
            Picasso.with(context)
               .load(R.drawable.default_profile_pic)
               .centerCrop()
               .fit()
               .into(holder.getProfileImage());
            
            String profileURLString = user.getPhotoUrl();
            
            // A null or empty URL falls back to the default picture.
            if (profileURLString != null && !"".equals(profileURLString)) {
                Picasso.with(context)
                   .load(profileURLString)
                   .centerCrop()
                   .fit()
                   .into(holder.getProfileImage());
            } else {
                Picasso.with(context)
                   .load(R.drawable.default_profile_pic)
                   .centerCrop()
                   .fit()
                   .into(holder.getProfileImage());
            }
            
            holder.setUserName(user.getFullName());
        }
    }
    
    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return comadreList == null ? 0 : comadreList.size();
    }
    
    public interface ContactItemClickListener {
        void onItemClicked(DLMUser contact);
    }
    
    /**
     * Its getters change which of the three images are visible as well as returning a view, so
     * calling one picks the row's layout.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        
        private final ImageView profileImage, addComadreImage, chevronImage;
        private final TextView userName;
        
        public ContactViewHolder(View v) {
            super(v);
            profileImage = v.findViewById(R.id.profileImage);
            addComadreImage = v.findViewById(R.id.addComadre);
            userName = v.findViewById(R.id.comadre_invite_name);
            chevronImage = v.findViewById(R.id.more_info_chevron);
        }
        
        public ImageView getProfileImage() {
            this.profileImage.setVisibility(View.VISIBLE);
            this.chevronImage.setVisibility(View.VISIBLE);
            this.addComadreImage.setVisibility(View.GONE);
            return this.profileImage;
        }
        
        public void setUserName(String userName) {
            this.userName.setText(userName);
        }
        
        public ImageView getAddImageView() {
            this.profileImage.setVisibility(View.GONE);
            this.chevronImage.setVisibility(View.GONE);
            this.addComadreImage.setVisibility(View.VISIBLE);
            return this.addComadreImage;
        }
    }
}
