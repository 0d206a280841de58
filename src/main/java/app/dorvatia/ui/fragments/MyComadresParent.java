/*
 * Holds two tabs, messages and comadres, in a ViewPager tied to a TabLayout, with both pages as
 * child fragments. The PagerAdapter keeps each page fragment in a field, and instantiateItem
 * overwrites that field with whichever fragment the pager really attaches, including ones the
 * fragment manager restores. Selecting the comadres tab refreshes the cached MyComadres from the
 * server. onFriendCountChanged makes the pager recheck its pages and tab titles.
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
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;

import com.google.android.material.tabs.TabLayout;

public class MyComadresParent extends Fragment {

    private FragmentPagerAdapter adapterViewPager;
    /**
     * Set by getItem or instantiateItem and read back through getItem in onPageSelected.
     */
    private Fragment messagesFrag;
    private Fragment comadreFrag;

    public MyComadresParent() {
        // Required empty public constructor
    }

    public static MyComadresParent newInstance() {
        MyComadresParent fragment = new MyComadresParent();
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
                R.layout.mycomadres_parent_fragment, container, false);

        //setup tabs for profile sections
        ViewPager vpPager = (ViewPager) rootView.findViewById(R.id.proPager);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

        adapterViewPager = new PagerAdapter(getActivity(), getChildFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        tabLayout.setupWithViewPager(vpPager);

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getItem returns the cached page rather than a new one, so refresh reaches the
                // fragment the pager shows.
                Fragment page = adapterViewPager.getItem(position);
                // With two pages, any position other than 0 is 1, the MyComadres page, which makes
                // the cast hold.
                if(position != 0) {
                    ((MyComadres) page).refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    public void onFriendCountChanged(int count) {
        // notifyDataSetChanged makes the pager re-read getCount, and the TabLayout linked by
        // setupWithViewPager rebuilds its tabs from getPageTitle.
        adapterViewPager.notifyDataSetChanged();
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        private final int NUM_ITEMS = 2;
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
            // Creates each page at most once and then reuses it; FragmentPagerAdapter itself calls
            // this only when no fragment is stored for the position.
            switch (position) {
                case 0: // Fragment # 0 - Messages View
                    if (messagesFrag == null)
                        messagesFrag = Messages.newInstance();
                    return messagesFrag;
                case 1: // Fragment # 1 - Comadres View
                    if (comadreFrag == null)
                        comadreFrag = MyComadres.newInstance();
                    return comadreFrag;
                default:
                    return null;
            }
        }

        // Keeps the cached pages pointing at the fragments the pager actually shows
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns a fragment already held under this position's tag, for example after
            // recreation, without calling getItem; storing it keeps getItem from handing out a
            // fresh, unattached copy.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                messagesFrag = fragment;
            } else if (position == 1) {
                comadreFrag = fragment;
            }
            return fragment;
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources through the context given at construction;
            // positions other than 0 and 1 have no title.
            Resources resources = context.getResources();

            if(position == 0){
                return resources.getString(R.string.messages);
            } else if(position == 1){
                return resources.getString(R.string.comadres);
            } else{
                return null;
            }
        }

    }
}
