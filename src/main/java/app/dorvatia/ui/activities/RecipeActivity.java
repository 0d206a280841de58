/*
 * Shows one recipe, which the launching intent passes as a parcelable under "recipe_object". The
 * screen has header stats, a description with a more/less toggle, and a three-page tabbed pager
 * for directions, nutrition facts and reviews. onCreate reads the recipe before any setup step,
 * because every step reads it. setupRecipeInfo runs before setupFavoriteFrame because it assigns
 * favorite_btn, which the favorite step then sets. The favorite and review screens are opened for
 * a result, and onActivityResult syncs the favorite icon or reloads the Reviews page. It finds
 * that page through fragmentHashMap, which it shares with the pager adapter.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.fragments.Articles;
import app.dorvatia.ui.fragments.NutritionFacts;
import app.dorvatia.ui.fragments.RecipeDirections;
import app.dorvatia.ui.fragments.Reviews;
import app.dorvatia.ui.fragments.ShareBottomSheet;
import app.dorvatia.ui.widgets.RecyclerWrapContentViewPager;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Locale;

import uu.toolbox.logging.UULog;

/**
 * The two interfaces are callbacks that the pager's fragments invoke on this activity, for example
 * a rating picked on the Reviews page.
 */
public class RecipeActivity extends DLMToolbarActivity implements Articles.OnArticleSelected,  Reviews.OnReviewRecipe{
    FragmentPagerAdapter adapterViewPager;
    private Toolbar toolbar;
    private ImageView favorite_btn;
    private TabLayout tabs;
    private final Fragment recipe_directions_fragment = null;

    private Button toggleOverviewButton;
    private TextView overview_txt;
    /**
     * Starts false to match the text set in setupRecipeInfo, which shows the plain description.
     */
    private boolean isExpanded = false;
    /**
     * Maps each pager index (0 to 2) to the fragment for that page. Both getItem and
     * instantiateItem fill it, and onActivityResult reads index 2 to reload the reviews.
     */
    private final HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>();

    private DLMRecipe recipe;

    /**
     * onActivityResult branches on these three codes.
     */
    private final int FAVORITE_ACTIVITY_REQUEST_CODE = 1;
    private final int REVIEW_ACTIVITY_REQUEST_CODE = 2;
    private final int SHARE_ACTIVITY_REQUEST_CODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);

        // Read before the setup calls below, since each of them dereferences recipe.
        recipe =  getIntent().getParcelableExtra("recipe_object");


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initToolbar();
        setupRecipeInfo();
        setupViewPager();
        setupShareFrame();
        setupFoodLogFrame();
        setupFavoriteFrame();
    }

    /**
     * It is an inner, non-static class so it can read the activity's recipe and fragmentHashMap.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the cases in getItem and getPageTitle and the three tabs that createTabIcons
         * customises.
         */
        private final int NUM_ITEMS = 3;
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            switch (i) {
                case 0:
                    if(fragmentHashMap.get(i) != null){
                        return fragmentHashMap.get(i);
                    }
                    fragment = RecipeDirections.newInstance(recipe);
                    fragmentHashMap.put(i, fragment);
                    break;

                case 1:
                    if(fragmentHashMap.get(i) != null){
                        return fragmentHashMap.get(i);
                    }
                    fragment = NutritionFacts.newInstance(recipe);
                    fragmentHashMap.put(i, fragment);
                    break;

                case 2:
                    if(fragmentHashMap.get(i) != null){
                        return fragmentHashMap.get(i);
                    }
                    fragment = Reviews.newInstance(recipe);
                    fragmentHashMap.put(i, fragment);
                    break;


            }
            return fragment;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentHashMap.put(position, fragment);
            return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            if(position == 0)
                return "Recipe";
            else if(position == 1)
                return "Nutrition Facts";
            else
                return "Reviews";
        }
    }

    /**
     * The tab layout is inflated with a null parent, so it gets no layout params from a container.
     * The icon is drawn above the text (top compound drawable) with 10 px between them.
     */
    private TextView createTabText(String text, int icon){
        TextView tabTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTextView.setText(text);
        tabTextView.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, icon,0, 0);
        tabTextView.setCompoundDrawablePadding(10);
        return tabTextView;
    }

    /**
     * Must run after setupWithViewPager, which creates the tabs. getTabAt would return null for an
     * index that has no tab yet.
     */
    private void createTabIcons(){

        String recipe_text = getString(R.string.recipe);
        int recipe_icon = R.drawable.recipe_icon;
        TextView recipe_tabTextView = createTabText(recipe_text, recipe_icon);
        tabs.getTabAt(0).setCustomView(recipe_tabTextView);

        String nutrition_text = getString(R.string.nutrition_facts);
        int nutrition_icon = R.drawable.nutrition_facts_icon;
        TextView nutrition_tabTextView = createTabText(nutrition_text, nutrition_icon);
        tabs.getTabAt(1).setCustomView(nutrition_tabTextView);

        String reviews_text = getString(R.string.reviews);
        int review_icon = R.drawable.reviews_icon;
        TextView reviews_tabTextView = createTabText(reviews_text, review_icon);
        tabs.getTabAt(2).setCustomView(reviews_tabTextView);

    }

    @Override
    public void initToolbar(){
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView tool_title = toolbar.findViewById(R.id.header_text);
        tool_title.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        tool_title.setText(getString(R.string.recipe_details));
        ImageView back_btn = toolbar.findViewById(R.id.back_img);
        // The toolbar's back image shows a close icon on this screen.
        back_btn.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.close_button, null));
    }


    public void setupViewPager(){
        RecyclerWrapContentViewPager vpPager = findViewById(R.id.recipePager);
        tabs = findViewById(R.id.tabs);


        adapterViewPager = new PagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        tabs.setupWithViewPager(vpPager);
        createTabIcons();

        // Only onPageSelected acts: it passes the new index to the pager's updatePosition. The
        // other two callbacks are empty.
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                vpPager.updatePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void setupRecipeInfo(){
        ImageView recipe_image = findViewById(R.id.recipe_image);
        TextView level_txt = findViewById(R.id.level_text);
        TextView recipe_name = findViewById(R.id.recipe_name);
        TextView ingredient_txt = findViewById(R.id.ingredient_txt);
        TextView calories_txt = findViewById(R.id.calories_txt);
        TextView cook_time_txt = findViewById(R.id.cook_time_txt);
        overview_txt = findViewById(R.id.overview_text);

        level_txt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        recipe_name.setTypeface(DLMFont.openSansLight(getApplicationContext()));
        cook_time_txt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        calories_txt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        ingredient_txt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        TextView cook_time_static = findViewById(R.id.cook_time_static);
        TextView calories_static = findViewById(R.id.calories_static);
        TextView ingredient_static = findViewById(R.id.ingredient_static);

        cook_time_static.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
        calories_static.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
        ingredient_static.setTypeface(DLMFont.openSansRegular(getApplicationContext()));

        TextView share_txt = findViewById(R.id.share_txt);
        TextView food_log_txt = findViewById(R.id.food_log_txt);
        TextView favorite_txt = findViewById(R.id.favorite_txt);

        share_txt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        food_log_txt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        favorite_txt.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        overview_txt.setTypeface(DLMFont.bitterRegular(getApplicationContext()));

        double screenHeight = Utils.getScreenHeight(getApplicationContext());
        // The image height is a fixed share of the screen height, rounded up. For a 1920 px
        // screen, 1920 / 1.75 = 1097.14, which becomes 1098.
        recipe_image.getLayoutParams().height = (int) Math.ceil(screenHeight / 1.75);

        String recipePhoto = recipe.getPhotoDownloadUrl(getApplicationContext());
        // An empty photo URL skips the Picasso load, so the image view keeps its layout default.
        if(!"".equals(recipePhoto))
            Picasso.with(getApplicationContext()).load(recipePhoto).into(recipe_image);

        level_txt.setText(Utils.formattedRecipeLevel(getApplicationContext(), recipe));
        recipe_name.setText(recipe.getName());
        // Counts are turned into strings first, because setText(int) would treat the number as a
        // string resource id.
        ingredient_txt.setText(Integer.toString(recipe.getIngredientCount()));
        cook_time_txt.setText(Integer.toString(recipe.getCookTimeMinutes()));
        calories_txt.setText(Integer.toString(recipe.getCalorieCount()));
        overview_txt.setText(recipe.getDescription());

        //region - Description Toggle -
        toggleOverviewButton = findViewById(R.id.overview_toggle_btn);

        toggleOverviewButton.setTypeface(DLMFont.bitterRegular(getApplicationContext()));
        // favorite_btn is looked up here, and setupFavoriteFrame relies on it being set already.
        favorite_btn = findViewById(R.id.favorite_btn);

        toggleOverviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between the two states, and each helper sets isExpanded to match.
                if(isExpanded){
                    condenseDescriptionText();
                }
                else{
                    expandDescriptionText();
                }
            }
        });
        //endregion
    }


    private void expandDescriptionText(){
        // The expanded text is the description plus one trailing newline, so "Tasty" becomes
        // "Tasty\n". The button label changes to the "less" string.
        String text = String.format(Locale.US, "%s\n%s", recipe.getDescription(), "");
        overview_txt.setText(text);
        toggleOverviewButton.setText(R.string.less_proper);
        isExpanded = true;

    }

    private void condenseDescriptionText(){
        // Puts back the plain description and the "more" label.
        String text = String.format(Locale.US, "%s", recipe.getDescription());
        overview_txt.setText(text);
        toggleOverviewButton.setText(R.string.more_proper);
        isExpanded = false;
    }



    public void setupShareFrame() {
        RelativeLayout share_frame = findViewById(R.id.share_frame);
        // Opens the share bottom sheet for this recipe under the "BottomSheetShare" tag.
        share_frame.setOnClickListener(view -> ShareBottomSheet.newInstance(recipe).show(getSupportFragmentManager(), "BottomSheetShare"));
    }

    public void setupFoodLogFrame() {
        RelativeLayout food_log_frame = findViewById(R.id.food_log_frame);
        food_log_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The food log screen gets the recipe and a false should_show_share_button. It is
                // started without a result, so nothing syncs when it closes.
                Intent intent = new Intent(RecipeActivity.this, FoodLogBottomSheetActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("recipe_object", recipe);
                bundle.putBoolean("should_show_share_button", false);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    public void setupFavoriteFrame() {
        RelativeLayout favorite_frame = findViewById(R.id.favorite_frame);
        // The first icon comes from the recipe's own favorite flag, and onActivityResult later
        // changes it.
        if(recipe.getIsFavorite())
            favorite_btn.setImageResource(R.drawable.favorite_heart_icon_filled_white);
        else
            favorite_btn.setImageResource(R.drawable.favorite_heart_icon_empty_white);

        favorite_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getApplicationContext(), FavoriteRecipeCategoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("recipe_object", recipe);
                intent.putExtras(bundle);
                // Started for a result so that onActivityResult can copy the returned favorite
                // state.
                startActivityForResult(intent, FAVORITE_ACTIVITY_REQUEST_CODE);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only a view with the back_btn id is handled, and it closes the activity.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The favorite screen returns the updated recipe under "recipe_object". Its flag is copied
        // onto the local recipe and the icon, and only a true flag logs the analytic action.
        // Backing out of the favorite screen returns no data, which leaves the recipe as it was.
        if(requestCode == FAVORITE_ACTIVITY_REQUEST_CODE && data != null){
            DLMRecipe serverRecipe = data.getParcelableExtra("recipe_object");
            if(serverRecipe.getIsFavorite()){
                DLMDatabase.sharedInstance().addAnalyticAction("favorited recipe");
                favorite_btn.setImageResource(R.drawable.favorite_heart_icon_filled_white);
                recipe.setIsFavorite(true);
            }
            else{
                favorite_btn.setImageResource(R.drawable.favorite_heart_icon_empty_white);
                recipe.setIsFavorite(false);
            }
        }
        else if(requestCode == REVIEW_ACTIVITY_REQUEST_CODE){
            DLMDatabase.sharedInstance().addAnalyticAction("favorited recipe");
            // A size above 2 means all three indexes are present, so key 2 holds the Reviews
            // fragment before the cast.
            if(fragmentHashMap.size() > 2){
                Reviews fragment = (Reviews) fragmentHashMap.get(2);
                fragment.reloadData();
            }
        }
        else if(requestCode == SHARE_ACTIVITY_REQUEST_CODE){
            // The callback logs and records the share action whether or not error is set.
            DLMEsoManager.sharedInstance().userSharedARecipe(getApplicationContext(), new DLMServerDelegate() {
                @Override
                public void onComplete(DLMServerError error) {
                    UULog.debug(RecipeActivity.class, "OnActivityResult", "completed earning eso");
                    DLMDatabase.sharedInstance().addAnalyticAction("shared recipe");
                }
            });
        }
    }

    @Override
    public void OnArticleSelected(int position) {

    }


    @Override
    public void OnReviewRecipe(int selectedRating) {
        Intent intent = new Intent(getApplicationContext(), ReviewBottomSheetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("recipe_object", recipe);
        bundle.putInt("selected_rating", selectedRating);
        intent.putExtras(bundle);
        startActivityForResult(intent, REVIEW_ACTIVITY_REQUEST_CODE);
    }
}
