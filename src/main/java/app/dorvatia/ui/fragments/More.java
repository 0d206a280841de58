/*
 * Hosts three tabbed pages, for profile, settings and about, in a ViewPager linked to a TabLayout,
 * using the child fragment manager so the pages are nested in this fragment. The inner
 * PagerAdapter builds each page and reads its tab title from string resources. onAttach requires
 * the host to implement OnLogoutSelected and stores it in a static field that onDetach clears, so
 * the logout callback is reached through the class rather than through an instance.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.ui.activities.MainActivity;

import com.google.android.material.tabs.TabLayout;

public class More extends Fragment {

    public interface OnLogoutSelected {
        void OnLogoutSelected();
    }
    /**
     * Static, so one value is shared by every More instance: the latest attach sets it and any
     * detach clears it.
     */
    public static OnLogoutSelected mListener;
    private FragmentPagerAdapter adapterViewPager;

    // Not used
    protected RecyclerView.LayoutManager mLayoutManager;
    protected LayoutManagerType mCurrentLayoutManagerType;

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }

    public More() {
        // Required empty public constructor
    }

    public static More newInstance() {
        More fragment = new More();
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
        View rootView = inflater.inflate(
                R.layout.more_fragment, container, false);

        //setup tabs for profile sections
        ViewPager vpPager = (ViewPager) rootView.findViewById(R.id.proPager);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

        // getChildFragmentManager nests the page fragments under this fragment, so they follow its
        // lifecycle.
        adapterViewPager = new PagerAdapter(getActivity(), getChildFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        // setupWithViewPager creates one tab per page and takes each tab's text from getPageTitle.
        tabLayout.setupWithViewPager(vpPager);

        return rootView;
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the cases in getItem and getPageTitle; 0 to 2 are the only positions with a
         * page.
         */
        private final int NUM_ITEMS = 3;
        private final Context context;

        PagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is stored for the position
            // yet, so returning a new instance each time does not replace live pages.
            switch (position) {
                case 0: // Fragment # 0 - My Profile
                    return MyProfile.newInstance();
                case 1: // Fragment # 1 - Settings
                    return AppSettings.newInstance();
                case 2: // Fragment # 2 - About
                    return About.newInstance();
                default:
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the context given at construction, which onCreateView sets to the activity.
            Resources resources = context.getResources();

            if(position == 0){
                return resources.getString(R.string.more_section_my_profile);
            } else if(position == 1){
                return resources.getString(R.string.more_section_settings);
            } else if(position == 2){
                return resources.getString(R.string.more_section_about);
            } else{
                return null;
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            MainActivity ac = (MainActivity) context;
        }
        // A host without OnLogoutSelected makes attach throw, so the mismatch shows up as soon as
        // the fragment is added.
        if (context instanceof OnLogoutSelected) {
            mListener = (OnLogoutSelected) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLogoutSelected");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
