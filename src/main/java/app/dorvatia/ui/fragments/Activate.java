/*
 * Hosts a two-tab ViewPager whose pages come from the nested PagerAdapter: a HolaGuapa fragment
 * first and a FitActivities fragment second. The TabLayout takes its titles from the adapter's
 * string resources. A non-null "navigate" string argument opens the second tab. The host must call
 * onBackPressed itself, and it forwards the press to HolaGuapa only while the first tab shows.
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

public class Activate extends Fragment {


	/**
	 * Always sets a Bundle, so getArguments() is non-null in onCreateView. To open on the second
	 * tab, a caller puts a "navigate" string into that Bundle before the view is created.
	 */
	public static Activate newInstance() {
		Activate categories = new Activate();
		Bundle args = new Bundle();
		categories.setArguments(args);
		return categories;
	}

	final float defaultSteps = 10000;
	final float defaultCalories = 1000;
	final float defaultDuration = 30;
	private float maxValue;
	private final String NAVIGATE_TO_ONE = "navigate";

	FragmentPagerAdapter adapterViewPager;
	private ViewPager vpPager;

	/**
	 * A public no-argument constructor lets the framework recreate the fragment from saved state.
	 */
	public Activate() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activate_fragment, container, false);

		vpPager = (ViewPager) view.findViewById(R.id.activatePager);
		TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);

		// The child fragment manager makes the page fragments belong to this fragment rather than
		// to the activity.
		adapterViewPager = new PagerAdapter(getActivity(), getChildFragmentManager());
		vpPager.setAdapter(adapterViewPager);
		tabLayout.setupWithViewPager(vpPager);
		vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Any non-null value for the key selects page 1, and the value itself is never read.
		// Without the key the pager stays on page 0.
		if(getArguments().getString(NAVIGATE_TO_ONE) != null){
			vpPager.setCurrentItem(1);
		}

		return view;
	}

	/**
	 * Only page 0 reacts; on page 1 nothing happens here.
	 */
	public void onBackPressed(){
		if (vpPager.getCurrentItem() == 0){
			FragmentPagerAdapter adapter = (FragmentPagerAdapter) vpPager.getAdapter();
			// For a FragmentPagerAdapter, instantiateItem returns the fragment already added for
			// this position. That is how the press reaches the HolaGuapa page being shown.
			HolaGuapa fragment = (HolaGuapa) adapter.instantiateItem(vpPager, vpPager.getCurrentItem());
			fragment.onBackPressed();
		}
	}


	public static class PagerAdapter extends FragmentPagerAdapter {
		private final Context context;
		/**
		 * Must match the positions handled in getItem and getPageTitle.
		 */
		private static final int NUM_ITEMS = 2;

		public PagerAdapter(Context context, FragmentManager fragmentManager) {
			super(fragmentManager);
			this.context = context;
		}

		// Returns total number of pages
		@Override
		public int getCount() {
			return NUM_ITEMS;
		}

		// Returns the fragment to display for that page

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				return HolaGuapa.newInstance();
			case 1:
				return FitActivities.newInstance();
			default:
				return null;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Position 0 gets the hola_guapa title, and any other position gets my_activities.
			Resources resources = context.getResources();
			if (position == 0) {
				return resources.getString(R.string.hola_guapa);
			} else
				return resources.getString(R.string.my_activities);
		}
	}


}
