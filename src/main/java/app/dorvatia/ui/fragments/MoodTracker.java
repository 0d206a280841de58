/*
 * Shows a list of mood log days in a horizontal RecyclerView that the user cannot scroll sideways,
 * and places a detail popup beside a point on screen. onCreate reads the day list from the "moods"
 * argument. onCreateView hands that list and this fragment to MoodTrackerCustomAdapter and, after
 * each layout pass, sends the recycler's width to the adapter. setPopup fills the popup's three
 * labels from a meal and positions it, flipping it to the left of the anchor when it would run
 * past the screen edge. onCreateView must run before setPopup or setupFonts, because both use the
 * views it looks up.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.ui.adapters.MoodTrackerCustomAdapter;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MoodTracker extends Fragment {

    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected MoodTrackerCustomAdapter mAdapter;
    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * Popup views looked up in onCreateView; they are null until then, so setPopup and setupFonts
     * depend on the view having been created.
     */
    private LinearLayout popup;
    private TextView meal_detail;
    private TextView meal_activity;
    private TextView meal_mood;

    /**
     * Starts empty but is replaced in onCreate by the list from the arguments, and the adapter
     * receives that same reference.
     */
    private List<DLMFoodLogDay> log_items = new ArrayList<>();

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }

    public MoodTracker() {
        // Required empty public constructor
    }

    public static MoodTracker newInstance() {
        MoodTracker fragment = new MoodTracker();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the day list stored under "moods"; whoever creates the fragment must put it there,
        // since newInstance stores an empty Bundle.
        log_items = getArguments().getParcelableArrayList("moods");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mood_tracker_fragment, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.moodTrackerRecyclerView);
        mAdapter = new MoodTrackerCustomAdapter(getActivity(), this, log_items);
        setRecyclerViewLayoutManager();
        mRecyclerView.setAdapter(mAdapter);
        popup = (LinearLayout) rootView.findViewById(R.id.popup);
        meal_detail = popup.findViewById(R.id.meal_details);
        meal_activity = popup.findViewById(R.id.meal_activity);
        meal_mood = popup.findViewById(R.id.meal_mood);

        // Fonts are applied only after the three popup labels have been looked up, since
        // setupFonts uses them.
        setupFonts(getContext());

        ViewTreeObserver vto = mRecyclerView.getViewTreeObserver();
        // Runs on every global layout pass and is never removed, so the adapter receives the
        // recycler's width again whenever layout changes; before the first layout getWidth would
        // be 0, which is why the width is read here and not earlier.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width  = mRecyclerView.getWidth();
                mAdapter.setTotalWidth(width);
            }
        });

        return rootView;
    }

    /**
     * Installs a horizontal linear layout manager while keeping the place in the list: if item 4
     * was the first fully visible item under the old manager, the new one scrolls back to 4; with
     * no previous manager it starts at 0.
     */
    public void setRecyclerViewLayoutManager() {
        int scrollPosition = 0;
        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);

        // Tells RecyclerView that changes to the adapter's contents do not change the recycler's
        // own size, so it can skip relaying itself out.
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * location holds the anchor's x at index 0 and y at index 1, in the same coordinates that setX
     * and setY use; padding moves the popup sideways away from the anchor and shifts it up by half
     * its value.
     */
    public void setPopup(DLMFoodLogMeal meal, float[] location, float padding){
        popup.setVisibility(View.VISIBLE);

        meal_detail.setText("Meal What Goes Here");
        meal_activity.setText(meal.getActivity());
        meal_mood.setText(meal.getFeeling());

        int screenWidth = Utils.getScreenWidth(getContext()) ;

        // Uses the popup's current width: with a screen 1080 wide, an anchor at x 900 and a popup
        // 300 wide, 1200 exceeds 1080, so the popup goes to 900 - 300 + padding with the
        // right-hand arrow; at x 500 it would go to 500 + padding with the left-hand arrow.
        if(screenWidth < location[0] + popup.getWidth()){
            //The popup will be out of the side of the screen: need to reverse the arrow
            popup.setX((location[0] - popup.getWidth() + padding));
            popup.findViewById(R.id.view_triangle_right).setVisibility(View.VISIBLE);
            popup.findViewById(R.id.view_triangle_left).setVisibility(View.GONE);

        }else {
            popup.setX(location[0] + padding);
            popup.findViewById(R.id.view_triangle_right).setVisibility(View.GONE);
            popup.findViewById(R.id.view_triangle_left).setVisibility(View.VISIBLE);
        }

        // Vertical placement is a quarter of the popup height below the anchor, less half the
        // padding: with y 100, height 200 and padding 20, y becomes 100 + 50 - 10 = 140.
        int offset = popup.getHeight() / 4;
        popup.setY(location[1] + offset - (padding / 2));
    }

    /**
     * All three popup labels get the same semibold face, built from the given context for each
     * label.
     */
    public void setupFonts(Context c){
        meal_detail.setTypeface(DLMFont.openSansSemiBold(c));
        meal_activity.setTypeface(DLMFont.openSansSemiBold(c));
        meal_mood.setTypeface(DLMFont.openSansSemiBold(c));
    }
}
