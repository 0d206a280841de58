/*
 * Shows a user's eso groups in a three-column, non-scrolling grid, along with the total number
 * earned. onCreate reads the user from the intent and picks the header text. It then requests the
 * groups from DLMEsoManager. The callback hops to the UI thread and passes the groups to
 * continueAfterGettingFriendEsos, which filters them, installs the adapter and updates the count.
 * Tapping a grid cell opens EsoDetailActivity for that group.
 */
package app.dorvatia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.ui.adapters.EsoCustomAdapter;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

import java.util.ArrayList;
import java.util.Locale;

public class FriendEsoListActivity extends DLMToolbarActivity {

    private TextView numberEarned;


    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    protected LayoutManagerType mCurrentLayoutManagerType;

    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;

    private ArrayList<DLMEsoGroup> mGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_eso_list);

        TextView headerTxt = (TextView) findViewById(R.id.header_text);
        headerTxt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        Intent intent = getIntent();
        DLMUser friend = intent.getParcelableExtra("friend_object");

        // The header reads as the viewer's own esos when the user has no first name or is the
        // signed-in user. Otherwise it uses the first name in a possessive title.
        if (friend.getFirstName() == null || friend.getId() == DLMPrefs.currentUserId()){
            headerTxt.setText(R.string.my_esos);
        } else {
            headerTxt.setText(String.format(Locale.US, "%s's Esos", friend.getFirstName()));
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.esoRecyclerView);
        setRecyclerViewLayoutManager();

        TextView descTxt = (TextView) findViewById(R.id.eso_description_txt);
        descTxt.setTypeface(DLMFont.openSansRegular(getApplicationContext()));

        TextView earnedTxt = (TextView) findViewById(R.id.eso_earned_txt);
        earnedTxt.setTypeface(DLMFont.openSansRegular(getApplicationContext()));

        numberEarned = (TextView) findViewById(R.id.eso_num_earned_txt);
        numberEarned.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        // The count shows 0 until the fetch returns, and stays 0 if no groups come back.
        numberEarned.setText(String.format(Locale.US, "%d", 0));

        final String friendIdString = String.format(Locale.US, "%d", friend.getId());

        // The result is posted to the UI thread before touching views. A null groups list leaves
        // the grid empty and the count at 0.
        DLMEsoManager.sharedInstance().getUserEsosInGroups(getApplicationContext(), friendIdString, (error, groups) -> {
            runOnUiThread(() -> {
                if (groups != null) {
                    continueAfterGettingFriendEsos(groups);
                }
            });
        });
    }

    public void continueAfterGettingFriendEsos(ArrayList<DLMEsoGroup> groups){

        // Rebuilt on each call. Groups whose getSafeTotalEsos() is 0 are dropped, so only groups
        // with something earned appear.
        mGroups = new ArrayList<>();

        for(DLMEsoGroup group : groups){
            if(group.getSafeTotalEsos() > 0){
                mGroups.add(group);
            }
        }

        RecyclerView.Adapter mAdapter = new EsoFriendCustomClickAdapter(getApplicationContext(), mGroups);
        mRecyclerView.setAdapter(mAdapter);

        numberEarned.setText(String.format(Locale.US, "%d", getTotalIndividualEsos()));
    }

    public void setRecyclerViewLayoutManager (){
        int scrollPosition = 0;

        // Three columns, with vertical scrolling turned off in the manager.
        mLayoutManager = new GridLayoutManager(this, 3){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Sums getSafeTotalEsos over the kept groups; for example, groups of 2 and 5 give 7. Returns 0
     * when mGroups is null or empty.
     */
    private int getTotalIndividualEsos(){
        int count = 0;

        if(mGroups != null && mGroups.size() > 0) {
            for (DLMEsoGroup group : mGroups) {
                count += group.getSafeTotalEsos();
            }
        }

        return count;
    }

    /**
     * An inner class, so its click handler can use the activity's getApplicationContext and
     * startActivity.
     */
    class EsoFriendCustomClickAdapter extends EsoCustomAdapter {

        public EsoFriendCustomClickAdapter(Context context, ArrayList<DLMEsoGroup> groups){
            super(context, groups);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // The group is read from the base adapter's mDataset at this position and captured for
            // the click handler below.
            DLMEsoGroup group = mDataset.get(position);

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), EsoDetailActivity.class);
                Bundle args = new Bundle();
                args.putParcelable("eso_group_object", group);
                intent.putExtras(args);
                startActivity(intent);
            });
        }
    }
}
