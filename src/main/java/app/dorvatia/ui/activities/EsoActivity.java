/*
 * Shows the signed-in user's eso groups as a three-column grid, with the total number of esos
 * earned above it. Each onResume asks DLMEsoManager for the groups, then hops to the UI thread in
 * continueAfterGettingEsos. That method builds a fresh adapter, refreshes the total and may open
 * one group's detail named by the launching intent's "item_id" extra. Tapping a cell or matching
 * that extra both go through handleEsoGroupClicked, which opens EsoDetailActivity only for groups
 * holding at least one eso.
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
import app.dorvatia.data.models.DLMEsoGroupType;
import app.dorvatia.ui.adapters.EsoCustomAdapter;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;
import java.util.Locale;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;

/**
 * The EsoActivity shows the current user's esos as a grid of eso groups,
 * along with the total number of esos earned.
 */
public class EsoActivity extends DLMToolbarActivity {

    /**
     * Built as a three-column grid in setRecyclerViewLayoutManager.
     */
    protected RecyclerView.LayoutManager mLayoutManager;

    protected RecyclerView mRecyclerView;
    protected EsoCustomClickAdapter mAdapter;
    protected LayoutManagerType mCurrentLayoutManagerType;

    private TextView numberEarned;
    /**
     * Null until the first fetch returns; replaced on every resume and read by both the total
     * count and the intent lookup.
     */
    private ArrayList<DLMEsoGroup> mGroups;
    /**
     * onResume fetches again each time the screen returns, for example back from the detail
     * screen, so without this flag the intent's group would reopen on every return.
     */
    private boolean didShowEsoDetailFromIntent = false;

    /**
     * The enum LayoutManagerType.
     */
    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eso_fragment);

        // initialize toolbar
        initToolbar();
        setTitleText(R.string.my_esos);
            
        // initialize views
        mRecyclerView = (RecyclerView) findViewById(R.id.esoRecyclerView);
        TextView description = (TextView) findViewById(R.id.eso_description_txt);
        TextView earned = (TextView) findViewById(R.id.eso_earned_txt);
        numberEarned = (TextView) findViewById(R.id.eso_num_earned_txt);

        // The layout manager is set here, while the adapter only arrives later from the fetch in
        // onResume.
        setRecyclerViewLayoutManager();

        // Set Fonts
        description.setTypeface(DLMFont.bitterRegular(this));
        earned.setTypeface(DLMFont.openSansRegular(this));
        numberEarned.setTypeface(DLMFont.openSansSemiBold(this));
        // Shows 0 until the first fetch finishes.
        numberEarned.setText(String.format(Locale.US, "%d", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume keeps the grid and count current after leaving the screen; the
        // callback is posted to the UI thread because continueAfterGettingEsos touches views.
        DLMEsoManager.sharedInstance().currentUserEsosInGroups(this, (e, groups) -> runOnUiThread(() -> continueAfterGettingEsos(groups)) );
    }

    /**
     * Continue after getting esos.
     */
    public void continueAfterGettingEsos(ArrayList<DLMEsoGroup> groups) {
        mGroups = groups;
        mAdapter = new EsoCustomClickAdapter(this, mGroups);
        mRecyclerView.setAdapter(mAdapter);
        numberEarned.setText(String.format(Locale.US, "%d", getTotalIndividualEsos()));
        showEsoDetailFromIntent();
    }

    /**
     * Opens the detail of the eso group named by the "item_id" intent extra, once.
     */
    private void showEsoDetailFromIntent() {
        try {
            if( didShowEsoDetailFromIntent ) { return; }
            Intent intent = getIntent();
            if( intent == null ) { return; }
            String itemId = intent.getStringExtra("item_id");
            if( itemId == null ) { return; }
            for( DLMEsoGroup group : mGroups ) {
                DLMEsoGroupType type = group.getType();
                String typeString = type == null ? null : type.name();
                // Matches the extra against the enum constant's name(), so an "item_id" equal to a
                // type's name selects that group; groups with a null type are skipped and only the
                // first match opens.
                if( typeString != null && UUString.areEqual(itemId, typeString) ) {
                    handleEsoGroupClicked(group);
                    didShowEsoDetailFromIntent = true;
                    break;
                }
            }
        } catch( Exception e ) {
            // Any exception, such as iterating a null mGroups, is logged and swallowed; the flag
            // stays false, so the next resume tries again.
            UULog.debug(getClass(), "showEsoDetailFromIntent", e);
        }
    }

    /**
     * Sets recycler view layout manager to a non-scrolling three column GridLayoutManager.
     */
    public void setRecyclerViewLayoutManager() {

        // Vertical scrolling is turned off on the grid itself; with three columns, seven groups
        // lay out as three rows.
        mLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.setFocusable(false);
    }

    /**
     * Adds each group's getSafeTotalEsos, so groups of 2, 0 and 5 give 7; a null or empty list
     * gives 0.
     */
    private int getTotalIndividualEsos() {
        int totalEsos = 0;
        if( mGroups != null && mGroups.size() > 0 ) {
            for( DLMEsoGroup group : mGroups ) {
                totalEsos += group.getSafeTotalEsos();
            }
        }
        return totalEsos;
    }

    /**
     * Handle eso icon clicked.
     * @param group The eso group which the user selected.
     */
    public void handleEsoGroupClicked(DLMEsoGroup group) {
        int totalEsos = group.getSafeTotalEsos();
        // A group with no esos opens nothing, whether tapped or named in the intent.
        if( totalEsos > 0 ) {
            Intent intent = new Intent(this, EsoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("eso_group_object", group);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class EsoCustomClickAdapter extends EsoCustomAdapter {

        EsoCustomClickAdapter(Context context, ArrayList<DLMEsoGroup> dataSet) {
            super(context, dataSet);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            DLMEsoGroup group = mDataset.get(position);
            // The listener captures the group for this position, and each rebind replaces it.
            holder.itemView.setOnClickListener(v -> handleEsoGroupClicked(group));
        }
    }
}
