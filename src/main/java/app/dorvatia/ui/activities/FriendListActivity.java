/*
 * Lists the friends of the user passed in USER_EXTRA and lets the viewer act on each row according
 * to its friend state. onCreate requires the user, sets the header and list, then asks DLMServer
 * for that user's friends. Each reply goes through handleFriendsListChanged, which makes sure
 * doHandleFriendsListChanged runs on the main thread to replace tableData and rebind. Row taps go
 * to onFriendTapped, which opens a friend, shows a pending notice or confirms an invite. The
 * invite button calls inviteFriend directly, and a successful invite marks the row pending.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.dialogs.DLMDialogs;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUActivity;
import uu.toolbox.ui.UUAlert;

public class FriendListActivity extends AppCompatActivity {

    /**
     * The key is prefixed with this class's name so it does not clash with other extras.
     */
    public static final String USER_EXTRA = FriendListActivity.class.getName() + "_USER_EXTRA";

    /**
     * Shared by the adapter, which reads it, and the update paths. Both doHandleFriendsListChanged
     * and inviteFriend's success block change it on the UI thread.
     */
    private final ArrayList<DLMUser> tableData = new ArrayList<>();
    private FriendsRecyclerAdapter tableAdapter;

    private DLMUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_list);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        final TextView headerTxt = (TextView) toolbar.findViewById(R.id.header_text);
        headerTxt.setTypeface(DLMFont.openSansSemiBold(this));

        final Intent intent = getIntent();
        if(intent != null) {
            this.user = intent.getParcelableExtra(USER_EXTRA);
        }
        // A user is required, because the header and refreshFriendsFromServer both read it.
        if(this.user == null) {
            UULog.error(getClass(), "onCreate", "Must pass a DLMUser to this Activity!");
            finish();
            return;
        }

        // A null first name is replaced with an empty string so the formatted header never prints
        // "null".
        headerTxt.setText(getResources().getString(R.string.user_friends_header_format, (this.user.getFirstName() != null) ? this.user.getFirstName() : "", String.valueOf(this.user.getFriendCount())));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView listView = (RecyclerView) findViewById(R.id.list_view);
        listView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_trans_chat));
        listView.addItemDecoration(itemDecoration);

        this.tableAdapter = new FriendsRecyclerAdapter();
        listView.setAdapter(this.tableAdapter);

        refreshFriendsFromServer();
    }

    public void onToolbarBackClicked(@SuppressWarnings("unused") View sender) {
        finish();
    }

    private void refreshFriendsFromServer() {
        // Even after an error the callback passes friends on, so a null list clears the table to
        // empty rather than leaving stale rows.
        DLMServer.sharedInstance().listFriendsOfFriends(this, this.user.getId(), ((error, friends) -> {
            if(error != null) {
                UUActivity.showToast(FriendListActivity.this, error.getMessageForUser(FriendListActivity.this), Toast.LENGTH_SHORT);
            }
            handleFriendsListChanged(friends);
        }));
    }

    private void handleFriendsListChanged(ArrayList<DLMUser> list) {
        // Comparing the main looper with the current thread's looper tells whether the callback
        // arrived on the UI thread. If it did not, the update is posted there.
        if(Looper.getMainLooper() != Looper.myLooper()) {
            runOnUiThread(() -> doHandleFriendsListChanged(list));
        }
        else {
            doHandleFriendsListChanged(list);
        }
    }

    private void doHandleFriendsListChanged(ArrayList<DLMUser> list) {
        // Clearing first makes this a replacement rather than an append. A null list leaves the
        // table empty.
        this.tableData.clear();
        if(list != null) {
            this.tableData.addAll(list);
        }

        this.tableAdapter.notifyDataSetChanged();
    }

    private void inviteFriend(DLMUser user, int position) {
        FriendListActivity context = this;
        // The friend id goes to the server as a decimal string built from the long.
        DLMServer.sharedInstance().inviteFriend(this, user.getEmail(), "", Long.toString(user.getId()), "", error -> {
            if(error != null) {
                UUActivity.showToast(context, error.getMessageForUser(context), Toast.LENGTH_SHORT);
            }
            else {
                UUActivity.showToast(context, R.string.invite_sent, Toast.LENGTH_SHORT);

                // Flags the user at the tapped position as pending and rebinds, posted to the UI
                // thread because this runs in the server callback.
                context.runOnUiThread(() -> {
                    tableData.get(position).setIsPending(true);
                    tableAdapter.notifyDataSetChanged();
                });

                // The result of this call is ignored by the empty callback.
                DLMEsoManager.sharedInstance().userInvitedComadre(getApplicationContext(), (x) -> {});
            }
        });
    }

    private void viewFriend(DLMUser friend) {
        Intent myComadreIntent = new Intent(this, MyComadreActivity.class);
        // Only the friend's id is passed; MyComadreActivity receives no user object.
        myComadreIntent.putExtra(MyComadreActivity.FRIEND_ID_EXTRA, friend.getId());
        this.startActivity(myComadreIntent);
    }

    private void onFriendTapped(@NonNull DLMUser user, int position) {
        // Tapping the signed-in user's own row does nothing.
        if (user.getId() == DLMPrefs.currentUserId()) {
            return;
        }
        if (user.getIsFriend()) {
            viewFriend(user);
        } else if(user.isPendingInvite()) {
            DLMDialogs.showInviteIsPendingMessage(this, getResources().getString(R.string.comadre_x_is_invited, user.getDisplayName()), (buttonType) -> {
                if(buttonType == UUAlert.ButtonType.Positive) {

                }
            });
        }else {
            // Unlike the row's invite button, tapping a non-friend row asks for confirmation first
            // and invites only on the positive button.
            DLMDialogs.showConfirmInviteMessage(this, getResources().getString(R.string.comadre_x_is_not_comadre_yet, user.getDisplayName()), (buttonType) -> {
                if(buttonType == UUAlert.ButtonType.Positive) {
                    inviteFriend(user, position);
                }
            });
        }
    }

    /**
     * Looks up a row's views once. Fonts are set here rather than per bind, since recycled rows
     * keep them.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout relativeLayout;
        final ImageView profileImageView;
        final TextView nameLabel;
        final TextView locationLabel;
        final TextView friendCountLabel;
        final Button inviteButton;
        final Button acceptInviteButton;
        final TextView pendingInviteLabel;
        final TextView rejectInviteButton;

        FriendViewHolder(View v) {
            super(v);

            this.relativeLayout = (RelativeLayout) v.findViewById(R.id.relative_layout);
            this.profileImageView = (ImageView) v.findViewById(R.id.profile_image);
            this.nameLabel = (TextView) v.findViewById(R.id.comadre_invite_name);
            this.locationLabel = (TextView) v.findViewById(R.id.location);
            this.friendCountLabel = (TextView) v.findViewById(R.id.friend_count);
            this.acceptInviteButton = (Button) v.findViewById(R.id.accept_invite_button);
            this.pendingInviteLabel = (TextView) v.findViewById(R.id.pending_invite_label);
            this.rejectInviteButton = (TextView) v.findViewById(R.id.reject_invite_button);
            this.inviteButton = (Button) v.findViewById(R.id.invite_button);

            this.nameLabel.setTypeface(DLMFont.openSansSemiBold(FriendListActivity.this));
            this.locationLabel.setTypeface(DLMFont.openSansRegular(FriendListActivity.this));
            this.friendCountLabel.setTypeface(DLMFont.openSansRegular(FriendListActivity.this));
            this.rejectInviteButton.setTypeface(DLMFont.bitterRegular(FriendListActivity.this));

            this.pendingInviteLabel.setTypeface(DLMFont.openSansRegular(FriendListActivity.this));
            this.acceptInviteButton.setTypeface(DLMFont.openSansRegular(FriendListActivity.this));
            this.inviteButton.setTypeface(DLMFont.openSansRegular(FriendListActivity.this));

            // onBindViewHolder sets 20 sp again before adjustFontForSingleLine runs, so every row
            // starts that call from the same size.
            this.nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    class FriendsRecyclerAdapter extends RecyclerView.Adapter<FriendViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, so there is a single view type.
            return 0;
        }

        @Override
        public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comadres_item, parent, false);
            return new FriendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FriendViewHolder holder, int position) {
            holder.nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            DLMUser user = FriendListActivity.this.tableData.get(position);
            FriendListActivity activity = FriendListActivity.this;
            Resources resources = FriendListActivity.this.getResources();

            // All four action views are hidden first so a recycled row does not keep another
            // user's buttons. The switch below shows only what applies.
            holder.acceptInviteButton.setVisibility(View.GONE);
            holder.rejectInviteButton.setVisibility(View.GONE);
            holder.pendingInviteLabel.setVisibility(View.GONE);
            holder.inviteButton.setVisibility(View.GONE);

            holder.nameLabel.setVisibility(View.VISIBLE);
            holder.nameLabel.setText(user.getDisplayName());
            holder.locationLabel.setText(user.getLocation());
            // The check reads the label's text after setText, so both a null and an empty location
            // hide it.
            if (UUString.isEmpty(holder.locationLabel.getText().toString())) {
                holder.locationLabel.setVisibility(View.GONE);
            } else {
                holder.locationLabel.setVisibility(View.VISIBLE);
            }

            holder.friendCountLabel.setVisibility(View.VISIBLE);

            // A Friend row shows a count, using the singular format only when the count is exactly
            // 1 and the plural for 0 or 2 and above. A NotFriend row swaps the count for the
            // invite button. An InvitePending row shows the pending text in the count label.
            switch(user.getFriendState()) {
                case Friend:
                    final long actualFriendCount = user.actualFriendCount();
                    final int formatId = (actualFriendCount == 1L) ? R.string.my_comadres_friend_count_format_singular : R.string.my_comadres_friend_count_format_plural;
                    holder.friendCountLabel.setVisibility(View.VISIBLE);
                    holder.friendCountLabel.setText(resources.getString(formatId, String.valueOf(actualFriendCount)));
                    break;
                case NotFriend:
                    holder.inviteButton.setVisibility(View.VISIBLE);
                    holder.friendCountLabel.setVisibility(View.GONE);
                    break;
                case InvitePending:
                    holder.friendCountLabel.setVisibility(View.VISIBLE);
                    holder.friendCountLabel.setText(R.string.pending);
                    break;

            }

            final String photoUrl = user.getPhotoUrl();
            // Picasso loads the photo asynchronously into the view. Without a URL the drawable is
            // cleared, so a recycled row does not show the previous user's picture.
            if(UUString.isNotEmpty(photoUrl)) {
                Picasso.with(activity).load(photoUrl).into(holder.profileImageView);
                holder.profileImageView.setVisibility(View.VISIBLE);
            }
            else {
                holder.profileImageView.setImageDrawable(null);
                holder.profileImageView.setVisibility(View.GONE);
            }

            int minTextSize = FriendListActivity.this.getResources().getDimensionPixelSize(R.dimen.friend_text_size);
            UUActivity.adjustFontForSingleLine(holder.nameLabel, minTextSize);
            // The listeners are rebound on every bind so they capture this row's user and
            // position.
            holder.inviteButton.setOnClickListener(v -> FriendListActivity.this.inviteFriend(user, position));
            holder.relativeLayout.setOnClickListener(v -> FriendListActivity.this.onFriendTapped(user, position));
        }

        @Override
        public int getItemCount() {
            return FriendListActivity.this.tableData.size();
        }
    }
}
