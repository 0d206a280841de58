/*
 * Lets the user file the recipe passed in the "recipe_object" extra under a favorite category, or
 * take it out of one, by swiping through category pages in a ViewPager and tapping one. The toggle
 * button flips the shouldRemove flag between add mode, which shows all of the user's categories,
 * and remove mode, which shows only the categories holding this recipe. Each list is fetched from
 * DLMServer the first time it is needed and kept in its field, and every fetch ends in
 * setupViewPager, which rebuilds the adapter on the UI thread. A tapped page calls
 * addRecipeToCategory or removeRecipeFromCategory depending on the flag, and the name dialog
 * creates a new category and then adds the recipe to it. The activity ends through
 * completeWithResult: RESULT_OK with the updated recipe after a change, or RESULT_CANCELED when
 * the area outside the pager is tapped.
 */
package app.dorvatia.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.DLMEsoManagerDelegate;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.data.models.DLMRecipeCategory;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMObjectDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.utils.DLMFont;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Modal screen for adding one recipe to a favorite category or removing it from one, returning the
 * possibly updated recipe to its caller.
 */
public class FavoriteRecipeCategoryActivity extends AppCompatActivity {

    private TextView instruction;
    private Button addNewCategoryButton;
    private Button toggleAddRemoveButton;
    private ViewPager viewPager;

    private PagerAdapter pagerAdapter;
    /**
     * The list the pager is currently showing; it points at either allUserCategories or
     * recipeSpecificCategories.
     */
    private ArrayList<DLMRecipeCategory> categoryList;
    /**
     * Cache for add mode; null means not fetched yet, and once the callback assigns it, toggling
     * back reuses it without another request.
     */
    private ArrayList<DLMRecipeCategory> allUserCategories;
    /**
     * Cache for remove mode; removeRecipeFromCategory reads its size to decide whether the recipe
     * is still a favorite anywhere.
     */
    private ArrayList<DLMRecipeCategory> recipeSpecificCategories;
    /**
     * True in remove mode; page click handlers read it at click time to pick add or remove.
     */
    private boolean shouldRemove;
    /**
     * Read from the intent in onCreate and dereferenced straight away, so the "recipe_object"
     * extra must be present.
     */
    DLMRecipe recipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_recipe_category);

        recipe = getIntent().getParcelableExtra("recipe_object");

        viewPager = (ViewPager)findViewById(R.id.category_pager);
        shouldRemove = false;

        View touchView = findViewById(R.id.touch_outside);
        touchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the pager dismisses the screen and reports no change.
                completeWithResult(RESULT_CANCELED);
            }
        });

        instruction = (TextView) findViewById(R.id.instruction_txt);
        addNewCategoryButton = (Button) findViewById(R.id.add_cat_btn);

        instruction.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        addNewCategoryButton.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        toggleAddRemoveButton = (Button) findViewById(R.id.toggle_add_remove_btn);
        toggleAddRemoveButton.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

        toggleAddRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAddRemove();
            }
        });

        // Remove mode only makes sense for a recipe that is already a favorite, so for any other
        // recipe the toggle is disabled and greyed out and the screen stays in add mode.
        if (!recipe.getIsFavorite()) {
            toggleAddRemoveButton.setEnabled(false);
            toggleAddRemoveButton.setTextColor(0xffcccccc);
        }

        addNewCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNameEntryDialog();
            }
        });

        // Starts in add mode, which triggers the first category fetch.
        setupForAdd();
    }

    private void completeWithResult(int result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("recipe_object", recipe);
        // The bundle is attached after setResult but to the same Intent object, and before finish
        // delivers the result.
        setResult(result, intent);
        intent.putExtras(bundle);

        finish();
    }

    private void toggleAddRemove() {
        if (shouldRemove) {
            setupForAdd();
        } else {
            setupForRemove();
        }
    }

    private void setupForAdd() {
        shouldRemove = false;
        instruction.setText(R.string.add_to_favorites);

        // Only the first entry into add mode hits the server; whatever list the callback returns
        // is stored and reused.
        if (allUserCategories == null) {
            DLMServer.sharedInstance().getAllFavoriteCategories(getApplicationContext(), new DLMListDelegate<DLMRecipeCategory>() {
                @Override
                public void onComplete(DLMServerError error, ArrayList<DLMRecipeCategory> resultList) {
                    allUserCategories = resultList;
                    setupViewPager(error, allUserCategories);
                }
            });
        } else {
            // A null error is passed because the cached list needs no error check.
            setupViewPager(null, allUserCategories);
        }
    }

    private void setupForRemove() {
        shouldRemove = true;
        instruction.setText(R.string.remove_from_category);

        // Fetches only the categories containing this recipe, keyed by the recipe id, and caches
        // them like the add-mode list.
        if (recipeSpecificCategories == null) {
            DLMServer.sharedInstance().getCategoriesForRecipe(getApplicationContext(), recipe.getId(), new DLMListDelegate<DLMRecipeCategory>() {
                @Override
                public void onComplete(DLMServerError error, final ArrayList<DLMRecipeCategory> resultList) {
                    recipeSpecificCategories = resultList;
                    setupViewPager(error, recipeSpecificCategories);
                }
            });
        } else {
            setupViewPager(null, recipeSpecificCategories);
        }
    }

    /**
     * Server callbacks hand results here, and the Runnable moves the view work onto the UI thread.
     * On an error categoryList is still reassigned, but the adapter is not replaced, so the pager
     * keeps its previous pages.
     */
    private void setupViewPager(final DLMServerError error, final ArrayList<DLMRecipeCategory> resultList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                categoryList = resultList;

                if (error == null) {
                    pagerAdapter = new CategoryAdapter(getApplicationContext(), categoryList);
                    viewPager.setAdapter(pagerAdapter);
                }
            }
        });
    }

    private void createNewCategory(String categoryName) {
        DLMServer.sharedInstance().addFavoriteCategory(getApplicationContext(), categoryName, new DLMObjectDelegate<DLMRecipeCategory>() {
            @Override
            public void onComplete(DLMServerError error, DLMRecipeCategory resultObject) {
                if (error == null) {
                    // The new category's id is used right away, so one Create tap both makes the
                    // category and files the recipe; on an error nothing further happens.
                    addRecipeToCategory(resultObject.getId());
                }
            }
        });
    }

    private void addRecipeToCategory(String categoryId) {
        // On success the recipe is marked as a favorite and the alert is shown; completion waits
        // for the alert. On failure only a toast appears and the screen stays open.
        DLMServer.sharedInstance().addRecipeFavorite(getApplicationContext(), categoryId, recipe.getId(), error -> {
            if (error == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recipe.setIsFavorite(true);
                        showAlertAfterSuccessfulAdd();
                    }
                });
            } else {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Failed to Add Favorite", Toast.LENGTH_LONG).show());
            }
        });
    }

    /**
     * Ends the screen with RESULT_OK once the alert manager reports completion, so the caller
     * receives the recipe with its favorite flag set.
     */
    final void showAlertAfterSuccessfulAdd() {
        DLMEsoManager.sharedInstance().showAlertMessage(this, "Congratulations! You just favorited a recipe!", new DLMEsoManagerDelegate() {
            @Override
            public void onComplete() {
                completeWithResult(RESULT_OK);
            }
        });
    }

    private void removeRecipeFromCategory(String categoryId) {
        DLMServer.sharedInstance().removeFavoriteRecipe(getApplicationContext(), recipe.getId(), categoryId, new DLMServerDelegate() {
            @Override
            public void onComplete(DLMServerError error) {
                if (error == null) {
                    // recipeSpecificCategories lists every category holding this recipe, so a size
                    // of 1 means this was the last one. For example, a recipe in 1 category
                    // becomes a non-favorite, while one in 3 categories stays a favorite.
                    if (recipeSpecificCategories.size() == 1) {
                        recipe.setIsFavorite(false);
                    }
                    completeWithResult(RESULT_OK);
                } else {
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Failed to Remove Favorite", Toast.LENGTH_LONG).show());
                }
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so only Create or Cancel closes
     * it. Create passes the text exactly as typed, empty or not.
     */
    private void showNameEntryDialog() {
        final LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alert_edittext_popup, null);
        final Dialog dialog = new Dialog(FavoriteRecipeCategoryActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);

        final EditText input = (EditText) dialog.findViewById(R.id.category_input);
        input.setInputType(InputType.TYPE_CLASS_TEXT);

        TextView desc = (TextView) dialog.findViewById(R.id.desc);
        desc.setText("Enter Category Name");
        desc.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        Button create = (Button) dialog.findViewById(R.id.create_btn);
        Button cancel = (Button) dialog.findViewById(R.id.close_btn);

        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createNewCategory(input.getText().toString());
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        // Keeps the soft keyboard visible while the dialog is open so the name can be typed at
        // once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    /**
     * One page per category in the given list, built fresh on every setupViewPager call.
     */
    class CategoryAdapter extends PagerAdapter {
        private final ArrayList<DLMRecipeCategory> pageData;
        private final Context context;

        public CategoryAdapter(Context context, ArrayList<DLMRecipeCategory> data) {
            this.context = context;
            this.pageData = data;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added by hand, so the inflated row itself
            // is both the page view and the key returned to the pager.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.favorite_recipe_category_item, container, false);
            container.addView(layout);

            DLMRecipeCategory category = pageData.get(position);
            fillData(category, layout);
            return layout;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes 65% of the pager width, so the neighbouring categories show at the
            // edges.
            return 0.65f;
        }

        @Override
        public int getCount() {
            return pageData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pairs with instantiateItem returning the view itself as the page key.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE makes the pager drop and recreate every page whenever it rechecks
            // positions.
            return POSITION_NONE;
        }

        private void fillData(final DLMRecipeCategory category, ViewGroup container) {
            LinearLayout layout = (LinearLayout) container;

            TextView categoryName = (TextView) layout.findViewById(R.id.category_name_txt);
            TextView categoryCount = (TextView) layout.findViewById(R.id.category_count_txt);
            TextView recipeLabel = (TextView) layout.findViewById(R.id.category_count_static_txt);
            ImageView image = (ImageView) layout.findViewById(R.id.category_img);

            categoryName.setTypeface(DLMFont.openSansRegular(context));
            categoryCount.setTypeface(DLMFont.openSansSemiBold(context));
            recipeLabel.setTypeface(DLMFont.openSansRegular(context));

            categoryName.setText(category.getName());
            categoryCount.setText(String.valueOf(category.getNum_recipes()));

            String url = category.getPhotoDownloadUrl(FavoriteRecipeCategoryActivity.this);
            // An empty URL skips the Picasso load, and the image keeps whatever the layout
            // defines.
            if (!"".equals(url)) {
                Picasso.with(FavoriteRecipeCategoryActivity.this).load(url).into(image);
            }

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The mode is read when the page is tapped rather than when it is built.
                    if (shouldRemove) {
                        removeRecipeFromCategory(category.getId());
                    } else {
                        addRecipeToCategory(category.getId());
                    }
                }
            });
        }
    }
}
