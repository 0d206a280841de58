/*
 * Builds the home screen: a three-page highlights pager of child fragments, a carousel of up to
 * five blog posts loaded from the server, embedded child fragments for yesterday's eso, Instagram
 * posts and madrina recipe picks, and an in-page WebView for reading articles. onCreateView
 * inflates the layout and wires all of these, and the indicator setters must run after the inflate
 * because they read the inflated view. Tapping a blog card sends its link through showWebView.
 * onBackPressed, when called, walks back through the WebView's history before hiding it. The
 * madrina picks list is rebuilt on every resume so it reflects the current database contents.
 */
package app.dorvatia.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.classes.DLMWebViewClient;
import app.dorvatia.core.DLMStrings;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMBlog;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.EsoActivity;
import app.dorvatia.ui.activities.MadrinasPicksActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.widgets.PageIndicators;
import app.dorvatia.ui.widgets.WrapLargestViewPager;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUThread;
import uu.toolbox.logging.UULog;

/**
 * Handles clicks for all five home buttons itself; the host activity must be a MainActivity, since
 * several paths cast getActivity() to it.
 */
public class HomeLanding extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, set in onCreateView and read by the indicator setters, so those
     * setters fail if they are called earlier.
     */
    private View view;
    /**
     * Adapter of the highlights pager; updateAfterOnboarding relies on it, so the view must have
     * been created before that method runs.
     */
    FragmentPagerAdapter adapterViewPager;
    private PageIndicators highlightIndicators;
    private PageIndicators blogIndicators;
    public ViewPager vpPager;
    private CustomPagerAdapter mCustomPagerAdapter;
    /**
     * Backing list for the blog carousel, filled on the main thread by the server callback and
     * read by CustomPagerAdapter for its count and pages.
     */
    private final ArrayList<DLMBlog> blogList = new ArrayList<>();
    /**
     * Hidden until a blog card is tapped; showWebView shows it and onBackPressed hides it again
     * once it has no history left.
     */
    protected WebView webView;

    public HomeLanding() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the madrina picks each time the fragment resumes, so returning from another
        // screen shows the current picks.
        setMadrinaPicks();
    }

    public static HomeLanding newInstance() {
        HomeLanding fragment = new HomeLanding();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts to the main thread so it can be called from any thread; because VPagerAdapter reports
     * POSITION_NONE, the notify makes the pager rebuild all three highlight pages.
     */
    public void updateAfterOnboarding() {

        UUThread.runOnMainThread(() -> {
            adapterViewPager.notifyDataSetChanged();
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.home_landing_fragment, container, false);

        // Both indicator setters read view, so they must follow the inflate.
        setHighlightIndicators();
        setBlogIndicators();

        TextView highlightsLink = view.findViewById(R.id.highlightsLink);

        // The cast requires the layout's highlightsPager to be a WrapLargestViewPager.
        vpPager = (WrapLargestViewPager) view.findViewById(R.id.highlightsPager);
        // The child fragment manager keeps the page fragments scoped to this fragment rather than
        // to the activity.
        adapterViewPager = new VPagerAdapter(getChildFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Clears every dot before lighting the selected one, so exactly one stays lit.
                highlightIndicators.unsetIndicators();
                highlightIndicators.setIndicator(position);

                // Relabels the link under the pager for the page now shown; onClick reads the same
                // current item to choose what the activate button does. Until the first page
                // change the label is whatever the layout sets.
                switch (position) {

                    case 0:
                        highlightsLink.setText(getString(R.string.activate));
                        break;
                    case 1:
                        highlightsLink.setText(getString(R.string.my_checklist));
                        break;
                    case 2:
                        highlightsLink.setText(getString(R.string.my_checklist_history));
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mCustomPagerAdapter = new CustomPagerAdapter(getContext());

        ViewPager mViewPager = (ViewPager) view.findViewById(R.id.blogPager);

        // The carousel height is half the screen width, rounded up: on a 1000 px wide screen that
        // is 500 px.
        double pagerHeight = Math.ceil(Utils.getScreenWidth(getContext())*.5);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        params.height = (int) pagerHeight;

        // Gap between blog pages, in pixels as ViewPager takes it.
        mViewPager.setPageMargin(50);
        mViewPager.setAdapter(mCustomPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                blogIndicators.unsetIndicators();
                blogIndicators.setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //Fetches data from blog endpoint
        DLMServer.sharedInstance().listBlogPosts(getActivity(), (e, list) -> {
            // When the server returns no posts, nothing happens: the carousel stays empty and the
            // blog indicators keep whatever count they had.
            if (list.size() > 0) {

                // Reverses the server order and then keeps the first five. For example, posts
                // [p1..p8] become [p8, p7, p6, p5, p4].
                Collections.reverse(list);

                while (list.size() > 5) {
                    list.remove(list.size() - 1);
                }

                // The swap runs on the main thread because the adapter and indicators are UI
                // objects. The dot count follows the trimmed size, at most five, with the first
                // dot lit.
                UUThread.runOnMainThread(() -> {
                    blogList.clear();
                    blogList.addAll(list);
                    mCustomPagerAdapter.notifyDataSetChanged();
                    blogIndicators.setNumIndicators(blogList.size());
                    blogIndicators.setIndicator(0);
                });
            }
        });

        TextView latestHeading = view.findViewById(R.id.latest_heading);
        latestHeading.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView readBlog = view.findViewById(R.id.readBlog);
        readBlog.setTypeface(DLMFont.openSansRegular(getContext()));

        TextView myHighlights = view.findViewById(R.id.myHighlights);
        myHighlights.setTypeface(DLMFont.openSansSemiBold(getContext()));

        highlightsLink.setTypeface(DLMFont.openSansRegular(getContext()));

        TextView didYesterday = view.findViewById(R.id.didYesterday);
        didYesterday.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView reviewEsos = view.findViewById(R.id.reviewEsos);
        reviewEsos.setTypeface(DLMFont.openSansRegular(getContext()));

        TextView madrinaPicks = view.findViewById(R.id.madrinaPicks);
        madrinaPicks.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView exploreRecipes = view.findViewById(R.id.exploreRecipes);
        exploreRecipes.setTypeface(DLMFont.openSansRegular(getContext()));

        TextView dailyMotivation = view.findViewById(R.id.dailyMotivation);
        dailyMotivation.setTypeface(DLMFont.openSansSemiBold(getContext()));

        TextView findInstagram = view.findViewById(R.id.findInstagram);
        findInstagram.setTypeface(DLMFont.openSansRegular(getContext()));


        //Listeners
        Button button = (Button) view.findViewById(R.id.blogBtn);
        // All five buttons share onClick, which tells them apart by view id.
        button.setOnClickListener(this);

        button = (Button) view.findViewById(R.id.activateBtn);
        button.setOnClickListener(this);

        button = (Button)view.findViewById(R.id.instagramBtn);
        button.setOnClickListener(this);

        button = (Button)view.findViewById(R.id.esosBtn);
        button.setOnClickListener(this);

        button = (Button)view.findViewById(R.id.madrinaBtn);
        button.setOnClickListener(this);



        NestedScrollView scrollableLayout = (NestedScrollView) view.findViewById(R.id.nestedScroll);
        scrollableLayout.setFocusable(true);
        // Starts the page scrolled to the top.
        scrollableLayout.scrollTo(0, 0);

        webView = (WebView) view.findViewById(R.id.webView);
        // Link handling is delegated to DLMWebViewClient. A plain WebChromeClient is also set, and
        // JavaScript is enabled for the loaded pages.
        webView.setWebViewClient(new DLMWebViewClient(requireActivity()));
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        // These two child fragments are replaced once per view creation. The madrina picks are
        // replaced on every resume.
        setEsoFragment();
        setInstagramFragment();


        return view;
    }

    /**
     * Posts to the main thread before touching the WebView, then shows it and loads the given url.
     */
    private void showWebView(String url) {

        UUThread.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                webView.setVisibility(View.VISIBLE);
                UULog.debug(getClass(), "reloadUrl", "Loading URL: " + url);
                webView.loadUrl(url);
            }

        });

    }

    /**
     * Goes back a page while the WebView has history, otherwise hides it; in either case it asks
     * the host MainActivity to show its floating button again. It dereferences webView, so
     * onCreateView must have run first.
     */
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.setVisibility(View.GONE);
        }

        ((MainActivity) requireActivity()).showFab();
    }

    /**
     * The highlights pager has exactly three pages, so this sets three dots with the first lit,
     * matching VPagerAdapter's page count.
     */
    public void setHighlightIndicators() {
        highlightIndicators = view.findViewById(R.id.highlightIndicators);
        highlightIndicators.setNumIndicators(3);
        highlightIndicators.setIndicator(0);
    }

    /**
     * Only looks up the view; the dot count is set later, when blog posts arrive.
     */
    public void setBlogIndicators() {

        blogIndicators = view.findViewById(R.id.blogIndicators);

    }

    /**
     * Reads the madrina home picks from the local database and swaps them into
     * recipe_list_fragment as a RecipeList tagged RecipeList. commitAllowingStateLoss avoids an
     * exception if this runs after state has been saved, and the change is redone on the next
     * resume.
     */
    public void setMadrinaPicks() {

        ArrayList<DLMRecipe> madrinaPicks = DLMDatabase.sharedInstance().listMadrinaHomePicks();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        RecipeList recipeList = RecipeList.newInstance(madrinaPicks, false, true, false);
        transaction.replace(R.id.recipe_list_fragment, recipeList, "RecipeList");
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // The activate button's action depends on the highlights page in view: page 0 opens
        // activation, page 1 opens the checklist through the floating button, and page 2 opens the
        // checklist history. Pages 1 and 2 also log an analytics action.
        if (id == R.id.activateBtn) {

            if (vpPager.getCurrentItem() == 0) {

                ((MainActivity) getActivity()).openWithActivate();

            }

            if (vpPager.getCurrentItem() == 1) {

                DLMDatabase.sharedInstance().addAnalyticAction("tapped Checklist Highlights");

                ((MainActivity) getActivity()).getFab().openCheckList();
            }

            if (vpPager.getCurrentItem() == 2) {
                DLMDatabase.sharedInstance().addAnalyticAction("tapped Checklist History");
                ((MainActivity) getActivity()).openCheckListHistory();
            }

        } else if (id == R.id.instagramBtn) {

            // Opens the Instagram profile page in whichever app handles a VIEW intent for that web
            // address.
            Intent instaIntent = new Intent(Intent.ACTION_VIEW);
            instaIntent.setData(Uri.parse("https://www.instagram.com/delasmiaslife/"));

            getActivity().startActivity(instaIntent);

        } else if (id == R.id.esosBtn) {

            // Starts EsoActivity and records the tap as an analytics action.
            Intent intent = new Intent(getActivity(), EsoActivity.class);
            startActivity(intent);

            DLMDatabase.sharedInstance().addAnalyticAction("review esos home screen");

        } else if (id == R.id.madrinaBtn) {
            Intent intent = new Intent(getActivity(), MadrinasPicksActivity.class);
            startActivity(intent);

        } else if (id == R.id.blogBtn) {

            ((MainActivity) getActivity()).openLaCocina();

        }
    }

    /**
     * Uses replace rather than add, so a second onCreateView leaves a single YesterdayEso in
     * eso_fragment instead of stacking another one.
     */
    private void setEsoFragment() {

        //Adds yesterday's Eso fragment
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Fragment yesterdayEso = YesterdayEso.newInstance();
        transaction.replace(R.id.eso_fragment, yesterdayEso, "YesterdayEso");
        transaction.commit();

    }

    /**
     * Same replace pattern as setEsoFragment, so at most one Instagram fragment sits in
     * instagram_fragment.
     */
    private void setInstagramFragment() {

        //Adds instagram fragment
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        Fragment instagramFragment = Instagram.newInstance();
        transaction.replace(R.id.instagram_fragment, instagramFragment, "Instagram");
        transaction.commit();

    }

    /**
     * Static, so it holds no reference to the fragment; it creates the three highlight page
     * fragments by position.
     */
    public static class VPagerAdapter extends FragmentPagerAdapter {

        private static final int PAGES = 3;

        public VPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return PAGES;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Position 0 is fitness progress, 1 is today's checklist and 2 is the checklist
            // overview; this order matches the link labels in onPageSelected and the branches in
            // onClick. Any other position returns null, which the pager does not request while
            // getCount is 3.
            switch (position) {
                case 0:
                    return FitProgress.newInstance();
                case 1:
                    return TodayChecklistOverview.newInstance();
                case 2:
                    return ChecklistOverview.newInstance();
                default:
                    return null;
            }
        }

        // Returns the page title
        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }

        /**
         * Reporting every item as moved makes notifyDataSetChanged destroy and re-instantiate all
         * pages, which is how updateAfterOnboarding refreshes them.
         */
        @Override public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

    }

    /**
     * Inner rather than static because it reads the fragment's blogList and calls showWebView;
     * each page is an inflated blog card sized from the screen width.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Zero until the server callback fills blogList, so the carousel shows nothing before
            // then.
            return blogList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the inflated item roots, so blog_page_item must have a LinearLayout at its
            // root, or this cast and the one in destroyItem fail.
            return view == ((LinearLayout) object);
        }

        @NonNull
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.blog_page_item, container, false);

            DLMBlog blog = blogList.get(position);

            // On a 1000 px screen the card column is 650 px wide, the image 350 px tall and the
            // card 490 px tall. The width equals getPageWidth's 0.65 share when the pager spans
            // the screen.
            int layoutWidth = (int) Math.ceil(Utils.getScreenWidth(mContext)*.65);
            int imageHeight = (int) Math.ceil(Utils.getScreenWidth(mContext)*.35);
            int cardHeight = (int) Math.ceil(Utils.getScreenWidth(mContext)*.49);

            ImageView coverImg = itemView.findViewById(R.id.coverImg);
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) coverImg.getLayoutParams();
            LinearLayout linLayout = itemView.findViewById(R.id.linLayout);
            CardView card = itemView.findViewById(R.id.card_view);

            //These lines get the layout params of the layout and the card
            FrameLayout.LayoutParams linLayoutParams = (FrameLayout.LayoutParams)linLayout.getLayoutParams();
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams)card.getLayoutParams();

            //Fixed sizes based on the screen width, regardless of image dimensions
            linLayoutParams.width = layoutWidth;
            imgParams.height = imageHeight;
            cardParams.height = cardHeight;

            TextView titleTextView = itemView.findViewById(R.id.title);
            titleTextView.setTypeface(DLMFont.openSansRegular(mContext));

            TextView publishDate = itemView.findViewById(R.id.published);
            publishDate.setTypeface(DLMFont.openSansSemiBold(mContext));

            // A null entry still yields a blank card, with no click handler.
            if (blog != null) {
                String mPhotoURL = blog.getPhotoURL();
                // Skips Picasso for a null or empty URL, leaving the layout's default image. fit()
                // sizes the load to coverImg's measured size.
                if (!(mPhotoURL == null) && !"".equals(mPhotoURL)) {

                    Picasso.with(mContext)
                            .load(mPhotoURL)
                            .fit().centerCrop()
                            .into(coverImg);
                }

                titleTextView.setText(blog.getName());
                // Parses an ISO-8601 timestamp with milliseconds and a zone offset; if parsing
                // yields null, the date text keeps its layout default.
                UUDate date = UUDate.parseDate(blog.getPublishedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                if (date != null) {
                    publishDate.setText(DLMStrings.formatBlogDate(date.getTime()));
                }

                // Tapping a card logs an analytics action and opens the article's link in the
                // embedded WebView.
                itemView.setOnClickListener(v -> {

                    DLMDatabase.sharedInstance().addAnalyticAction("tapped What's New Article");

                    String url = blog.getLinkURL();

                    showWebView(url);

                });
            }
            // The view is added to the container and also returned as the page key that
            // isViewFromObject and destroyItem receive.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((LinearLayout) object);
        }

        /**
         * Each page takes 65% of the pager width, so part of the next card shows beside the
         * current one.
         */
        @Override public float getPageWidth(int position) {
            return 0.65f;
        }

    }

}
