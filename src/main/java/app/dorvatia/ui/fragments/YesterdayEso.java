/*
 * Lists the ESOs recorded on the previous calendar day in a horizontal list, with one entry per
 * group type. When there are none, it shows a placeholder whose button opens EsoActivity.
 * onCreateView sets up the list and the placeholder, then asks DLMEsoManager for ESOs. The
 * callback filters them to yesterday, collapses them by group type through alreadyExists, and
 * builds a new adapter from the result.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMEsoDay;
import app.dorvatia.ui.activities.EsoActivity;
import app.dorvatia.ui.adapters.YesterdayEsoCustomAdapter;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;

public class YesterdayEso extends Fragment {

    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView mRecyclerView;
    protected YesterdayEsoCustomAdapter mAdapter;
    /**
     * Placeholder shown in place of the list when yesterday has no ESOs.
     */
    private LinearLayout noResultsFrame;


    public static YesterdayEso newInstance() {
        YesterdayEso fragment = new YesterdayEso();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yesterdays_eso_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.esoRecyclerView);
        setRecyclerViewLayoutManager();
        noResultsFrame = view.findViewById(R.id.empty_placeholder);
        // The placeholder is configured before the request, so it is ready whichever view the
        // callback ends up showing.
        setNoResultsFrame();


        // The result is handled on the UI thread. It is ignored if the fragment is no
        // longer attached when the callback arrives. A null response changes nothing on screen.
        DLMEsoManager.sharedInstance().yesterdayEsos(getContext(), (error, response) -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
            if (response != null) {

                /*
                 * Keep only the ESOs that were recorded yesterday.
                 * */
                long yesterday = UUDate.now() - 24 * 60 * 60 * 1000;
                ArrayList<DLMEso> yesterdayEsos = new ArrayList<>();
                for (DLMEso eso : response) {
                    // The reference instant is now minus 86,400,000 ms (24 hours). Each ESO is
                    // kept when its recorded time falls on the same day as that instant in the
                    // device's default time zone, not only when it lies within the last 24 hours.
                    if (UUDate.areSameDay(eso.getRecordedAt(), yesterday, TimeZone.getDefault())) {
                        yesterdayEsos.add(eso);
                    }
                }

                // A non-empty result hides the placeholder and shows the list; the else branch
                // does the reverse.
                if (yesterdayEsos.size() > 0) {
                    noResultsFrame.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    ArrayList<DLMEsoDay> esoDays = new ArrayList<>();
                    DLMEsoDay esoLog;
                    for(DLMEso eso : yesterdayEsos){
                        // Only the first ESO of each group type gets an entry, and its count is
                        // set to 0. For ESOs of types A, B, A in that order, esoDays ends up with
                        // two entries: the first A and the B.
                        if(!alreadyExists(esoDays, eso)){
                            esoLog =  new DLMEsoDay();
                            esoLog.setEso(eso);
                            esoLog.setCount(0);
                            esoDays.add(esoLog);
                        }

                    }
                    // A fresh adapter is built on every load rather than updating an existing one.
                    mAdapter = new YesterdayEsoCustomAdapter(getContext(), esoDays);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    noResultsFrame.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }



            }
        });
        });
        return view;
    }

    private void setNoResultsFrame(){
        ImageView mImageView = noResultsFrame.findViewById(R.id.empty_icon);
        mImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.foodlog_empty_icon));

        TextView noLogsText = noResultsFrame.findViewById(R.id.no_logs_text);
        noLogsText.setText(R.string.empty_esos);
        noLogsText.setTypeface(DLMFont.openSansLight(requireContext()));

        TextView continueButton = noResultsFrame.findViewById(R.id.continueBtn);
        continueButton.setText(R.string.my_esos);
        // The button starts EsoActivity from the host activity.
        continueButton.setOnClickListener(view -> startActivity(new Intent(getActivity(), EsoActivity.class)));
    }


    public void setRecyclerViewLayoutManager() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager llm = (LinearLayoutManager) mLayoutManager;
        mRecyclerView.setLayoutManager(llm);

        mRecyclerView.scrollToPosition(0);
        mRecyclerView.setFocusable(false);


    }

    /**
     * Scans the list in order and returns true at the first entry whose ESO has a group type equal
     * to that of eso, using equals.
     */
    public boolean alreadyExists(ArrayList<DLMEsoDay> list, DLMEso eso) {
        for (DLMEsoDay es : list) {
            if (es.getEso().getGroupType().equals(eso.getGroupType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the first entry whose ESO shares eso's group type, or -1 when none
     * does. For entries of types A and B, a query of type B gives 1.
     */
    public  int indexOfEso(ArrayList<DLMEsoDay>esoDays,DLMEso eso){
        int index=0;
        for(DLMEsoDay  esoDay:esoDays){
            if(esoDay.getEso().getGroupType().equals(eso.getGroupType())){
                return index;
            }
            index++;
        }
        return  -1;
    }

}
