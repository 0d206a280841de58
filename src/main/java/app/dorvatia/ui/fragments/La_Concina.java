/*
 * Hosts a two-tab pager: page 0 is FoodForThought and page 1 is Recipes, and the tab titles come
 * from string resources. PagerAdapter creates the pages through the child fragment manager, and
 * the TabLayout is bound to the pager so that tabs and pages follow each other. A non-null
 * "navigate" argument opens Recipes first, and back presses are passed on to FoodForThought while
 * it is showing.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;

import com.google.android.material.tabs.TabLayout;

public class La_Concina extends Fragment {
    private ViewPager vpPager;
    FragmentPagerAdapter adapterViewPager;

    /**
     * Arguments start empty, so "navigate" is absent and the pager opens on page 0 unless the
     * caller adds it.
     */
    public static La_Concina newInstance() {
        La_Concina fragment = new La_Concina();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.la_cocina_fragment, container, false);
        vpPager = (ViewPager) view.findViewById(R.id.cocinaPager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapterViewPager = new PagerAdapter(getActivity(), getChildFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        tabLayout.setupWithViewPager(vpPager);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {  }

            @Override
            public void onPageSelected(int i) {
                // Moves the tab indicator to the newly selected page, for example to tab 1 after a
                // swipe to Recipes.
                tabLayout.setScrollPosition(i,0f,true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {  }
        });

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only presence matters: any non-null value, even an empty string, selects page 1
            // (Recipes).
            String navigate = arguments.getString("navigate");
            if (navigate != null) {
                vpPager.setCurrentItem(1);
            }
        }

        return view;
    }

    public void onBackPressed(){
        // Back is forwarded only on page 0; on page 1 nothing happens here.
        if(vpPager.getCurrentItem() == 0){
            FragmentPagerAdapter adapter = (FragmentPagerAdapter)vpPager.getAdapter();
            if(adapter != null){
                // instantiateItem returns the page fragment the child fragment manager already
                // holds for position 0 when one exists, so the back press reaches the
                // FoodForThought being shown.
                FoodForThought fragment = (FoodForThought) adapter.instantiateItem(vpPager,vpPager.getCurrentItem());
                fragment.onBackPressed();
            }
        }
    }

    public static class PagerAdapter extends FragmentPagerAdapter {
        private static final int NUM_ITEMS = 2;
        private final Context context;

        PagerAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = context;
        }
        @Override
        public int getCount() {return NUM_ITEMS;}

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 fall through to this FoodForThought; with a count of 2
            // the pager does not ask for them.
            Fragment fragment = FoodForThought.newInstance();
            switch (position){
                case 0: return FoodForThought.newInstance();
                case 1: return Recipes.newInstance();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Resources resources = context.getResources();
            // Every position other than 0 gets the recipes title.
            if (position == 0) {
                return resources.getString(R.string.hola_sabrosa);
            } else {
                return resources.getString(R.string.recipes);
            }
        }
    }


}
