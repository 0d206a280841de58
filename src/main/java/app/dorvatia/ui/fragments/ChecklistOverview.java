/*
 * Shows the current week's checklist as a fixed horizontal row. It builds the view with the list
 * and header visible, then asks the server for daily logs between the start of the week and six
 * days later. On the main thread it either fills the adapter and picks a message based on missed
 * days, or swaps everything for an empty placeholder. The placeholder's button opens the detailed
 * checklist.
 */
package app.dorvatia.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMDailyLogs;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.DetailedChecklistActivity;
import app.dorvatia.ui.adapters.ChecklistOverviewCustomAdapter;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUThread;

public class ChecklistOverview extends Fragment {

    protected RecyclerView mRecyclerView;
    protected ChecklistOverviewCustomAdapter mAdapter;
    protected LayoutManagerType mCurrentLayoutManagerType;
    protected RecyclerView.LayoutManager mLayoutManager;


    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }

    /**
     * Holds the last non-empty log list from the server; it is replaced by reference and then
     * checked for missed days.
     */
    private ArrayList<DLMDailyLogs> logs = new ArrayList<>();

    /**
     * The arguments bundle is left empty, and this fragment reads nothing from it.
     */
    public static ChecklistOverview newInstance() {
        ChecklistOverview fragment = new ChecklistOverview();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.checklist_daily, container, false);

        mRecyclerView = v.findViewById(R.id.week_days_recycler_view);
        // The layout manager is attached right after the recycler is found, so the adapter set
        // next goes into a configured list.
        setRecyclerViewLayoutManager();

        mAdapter = new ChecklistOverviewCustomAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        TextView tvLogs = v.findViewById(R.id.logs_text);
        tvLogs.setTypeface(DLMFont.openSansLight(requireContext()));
        TextView tvLogsHeader = v.findViewById(R.id.header);
        long start = Utils.startOfWeek(UUDate.now());
        long end = start + 518400000; // 6 days
        // Default state until the server answers: list, header and message shown, placeholder
        // hidden; an empty result flips all four.
        tvLogs.setText(R.string.empty_checklist);
        final LinearLayout emptyPlaceholder = v.findViewById(R.id.empty_placeholder);
        emptyPlaceholder.setVisibility(View.GONE);
        tvLogs.setVisibility(View.VISIBLE);
        tvLogsHeader.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);

        TextView tvNoLogs = emptyPlaceholder.findViewById(R.id.no_logs_text);
        tvNoLogs.setTypeface(DLMFont.openSansLight(requireContext()));
        tvNoLogs.setText(R.string.empty_checklist);
        ImageView emptyIcon = emptyPlaceholder.findViewById(R.id.empty_icon);
        emptyIcon.setImageResource(R.drawable.checklist_empty_icon);
        TextView continueBtn = emptyPlaceholder.findViewById(R.id.continueBtn);
        continueBtn.setText(R.string.my_checklist);

        // Records an analytics action before opening the detailed checklist, so the tap is logged
        // even if the launch fails.
        continueBtn.setOnClickListener(myview -> {
            DLMDatabase.sharedInstance().addAnalyticAction("tapped checklist Highlights Empty");
            Intent intent = new Intent(getContext(), DetailedChecklistActivity.class);
            requireContext().startActivity(intent);
        });


        // The callback's thread is not assumed, so each branch posts its view changes through
        // runOnMainThread. A null or empty list, including one that comes with an error, takes the
        // empty branch, and the error itself is not shown.
        DLMServer.sharedInstance().getDailyLogs(getContext(), start, end, (error, dailyLogs) -> {
            if (dailyLogs != null && dailyLogs.size() > 0) {
                UUThread.runOnMainThread(() -> {
                    logs.clear();
                    logs = dailyLogs;
                    // The adapter receives the current time along with the logs;
                    // notifyDataSetChanged then redraws every row.
                    mAdapter.updateData(dailyLogs, UUDate.now());
                    mAdapter.notifyDataSetChanged();
                    // If any day was missed the "back at it" text is shown; otherwise the "keep it
                    // going" text is shown.
                    if (DLMDailyLogs.missedDays(logs)) {
                        tvLogs.setText(R.string.checklist_back_at_it);
                    } else {
                        tvLogs.setText(R.string.checklist_keep_it_going);
                    }
                });
            } else {
                UUThread.runOnMainThread(() -> {
                    emptyPlaceholder.setVisibility(View.VISIBLE);
                    tvLogs.setVisibility(View.GONE);
                    tvLogsHeader.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                });
            }
        });

        return v;
    }


    public void setRecyclerViewLayoutManager() {
        // Items are laid out left to right, but canScrollHorizontally returns false, so the user
        // cannot swipe the row and it stays at position 0.
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(0);
        // Tells RecyclerView that data changes do not resize the list itself, so it can skip a
        // full re-measure.
        mRecyclerView.setHasFixedSize(true);
    }
}
