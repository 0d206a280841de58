/*
 * Shows the current user's eso groups in a three-column grid, with the total earned shown next to
 * them. onCreateView sets up the grid and labels with a count of 0, then asks the shared
 * DLMEsoManager for the groups. The callback hops to the UI thread, where continueAfterGettingEsos
 * installs an adapter over the list and sums getSafeTotalEsos for the count. Tapping a group whose
 * total is positive opens EsoDetailActivity with that group.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMEsoGroup;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.activities.EsoDetailActivity;
import app.dorvatia.ui.adapters.EsoCustomAdapter;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;
import java.util.Locale;

public class Eso extends Fragment {
    private static enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;

    protected EsoCustomClickAdapter mAdapter;
    protected LayoutManagerType mCurrentLayoutManagerType;
    private ArrayList<DLMEsoGroup> mGroups;
    private TextView numberEarned;

    /**
     * Starts with an empty bundle, because content is loaded each time the view is created, not
     * from arguments.
     */
    public static Eso newInstance() {
        Eso fragment = new Eso();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public Eso() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eso_fragment, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.esoRecyclerView);
        setRecyclerViewLayoutManager();

        TextView esoDescription = view.findViewById(R.id.eso_description_txt);
        esoDescription.setTypeface(DLMFont.bitterRegular(this.getContext()));

        TextView earnedText = view.findViewById(R.id.eso_earned_txt);
        earnedText.setTypeface(DLMFont.openSansRegular(this.getContext()));

        numberEarned = view.findViewById(R.id.eso_num_earned_txt);
        numberEarned.setTypeface(DLMFont.openSansSemiBold(this.getContext()));
        // Shows 0 until the groups arrive, formatted with Locale.US.
        numberEarned.setText(String.format(Locale.US, "%d", 0));

        DLMEsoManager manager = DLMEsoManager.sharedInstance();
        // The callback posts to the UI thread whether or not error is set, and passes objects on
        // unchanged.
        manager.currentUserEsosInGroups(getContext(), new DLMListDelegate<DLMEsoGroup>() {
            @Override
            public void onComplete(DLMServerError error, final ArrayList<DLMEsoGroup> objects) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        continueAfterGettingEsos(objects);
                    }
                });
            }
        });

        return view;
    }

    /**
     * Replaces the stored groups and builds a new adapter on each call. It then sets the earned
     * count to the summed totals, so groups with totals 2, 0 and 3 show 5.
     */
    public void continueAfterGettingEsos(ArrayList<DLMEsoGroup> objects) {
        this.mGroups = objects;
        mAdapter = new EsoCustomClickAdapter(getContext(), this.mGroups);
        mRecyclerView.setAdapter(mAdapter);

        numberEarned.setText(String.format(Locale.US, "%d", this.getTotalIndividualEsos()));
    }

    public void setRecyclerViewLayoutManager() {
        int scrollPosition = 0;

        // Three columns per row, starting from position 0.
        mLayoutManager = new GridLayoutManager(getActivity(), 3) {
            // Disable vertical scrolling
            @Override
            public boolean canScrollVertically() { return false; }
        };

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sums getSafeTotalEsos over all groups, giving 0 for a null or empty list.
     */
    private int getTotalIndividualEsos() {
        int total = 0;

        if (this.mGroups != null && this.mGroups.size() > 0) {
            for (DLMEsoGroup item : this.mGroups) {
                total += item.getSafeTotalEsos();
            }
        }

        return total;
    }

    /**
     * Extends the base adapter's binding with a tap handler, reading the group from the mDataset
     * field the base class keeps.
     */
    class EsoCustomClickAdapter extends EsoCustomAdapter {
        public EsoCustomClickAdapter(Context context, ArrayList<DLMEsoGroup> dataset) {
            super(context, dataset);
        }

        @Override
        public void onBindViewHolder(final EsoCustomAdapter.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);

            final DLMEsoGroup eso = mDataset.get(position);

            // Only groups with a positive total get a click listener here, so rows with a zero
            // total have no handler set.
            if (eso.getSafeTotalEsos() > 0) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Eso.this.getContext(), EsoDetailActivity.class);
                        Bundle b = new Bundle();

                        // The group is passed as a Parcelable under "eso_group_object" for
                        // EsoDetailActivity.
                        b.putParcelable("eso_group_object", eso);
                        i.putExtras(b);
                        Eso.this.startActivity(i);
                    }
                });
            }
        }
    }
}
