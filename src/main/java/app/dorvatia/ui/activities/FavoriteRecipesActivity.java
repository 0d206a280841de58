/*
 * Lists the user's favorite recipe categories, each row showing a name, a recipe count with a
 * singular or plural label, and an image. Tapping a row opens FavoriteCategoryDetailActivity with
 * that category, and the row's remove button deletes the category on the server and then drops it
 * from the list. New categories come from a DLMDialogs name dialog; after the server creates one,
 * refreshData refetches the whole list and replaces the adapter. The share handler builds a
 * chooser holding one explicit ACTION_SEND intent per app, and when that chooser returns,
 * DLMEsoManager is told that the user shared something.
 */
package app.dorvatia.ui.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMRecipeCategory;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMObjectDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.dialogs.DLMDialogs;
import app.dorvatia.utils.DLMFont;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUActivity;

/**
 * Favorite categories screen with a toolbar, a category list, and share and new-category actions.
 */
public class FavoriteRecipesActivity extends DLMToolbarActivity {

    private static final int ADD_NEW_CATEGORY_RESULT_CODE = 5000;
    /**
     * Request code for the share chooser, matched in onActivityResult.
     */
    private final int SHARE_ACTIVITY_REQUEST_CODE = 3;

    private ListView listView;
    /**
     * Replaced on each refresh; the delete handler notifies it after removing a row.
     */
    private CategoryArrayAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_recipes);

        initToolbar();
        setTitleText(R.string.favorite_recipes_title);

        listView = (ListView) findViewById(R.id.favorite_category_listView);

        refreshData();
    }

    private void refreshData() {
        // Lets the anonymous delegate reach the activity, because "this" inside it refers to the
        // delegate.
        final Activity thiz = this;

        DLMServer.sharedInstance().getAllFavoriteCategories(getApplicationContext(), new DLMListDelegate<DLMRecipeCategory>() {
            @Override
            public void onComplete(DLMServerError error, ArrayList<DLMRecipeCategory> resultList) {
                // Each successful fetch swaps in a new adapter instead of updating the old one; on
                // an error a toast shows the server's message for the user.
                if (error == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter = new CategoryArrayAdapter(getApplicationContext(), resultList);
                            listView.setAdapter(mAdapter);
                        }
                    });
                } else {
                    String errorMessage = error.getMessageForUser(thiz);
                    UUActivity.showToast(thiz, errorMessage, 0);
                }
            }
        });
    }

    /**
     * The detail screen receives the category as the "category_object" parcelable extra.
     */
    public void onCategorySelected(DLMRecipeCategory category) {
        Intent intent = new Intent(this, FavoriteCategoryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("category_object", category);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    class CategoryArrayAdapter extends ArrayAdapter<DLMRecipeCategory> {
        private final Context context;
        private final List<DLMRecipeCategory> categories;

        public CategoryArrayAdapter(Context context, List<DLMRecipeCategory> values) {
            // The resource id is -1 because getView inflates its own row layout, so ArrayAdapter's
            // default row creation is never used.
            super(context, -1, values);
            this.context = context;
            this.categories = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.favorite_recipes_listview_item, parent, false);

            TextView viewCategoryName = (TextView) rowView.findViewById(R.id.category_name);
            TextView viewCategoryCount = (TextView) rowView.findViewById(R.id.category_num_recipes);
            TextView firstStatic = (TextView) rowView.findViewById(R.id.category_num_recipes_static);
            Button removeButton = (Button) rowView.findViewById(R.id.category_remove_btn);
            ImageView image = (ImageView) rowView.findViewById(R.id.category_img);

            viewCategoryName.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
            viewCategoryCount.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
            firstStatic.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
            removeButton.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));

            final DLMRecipeCategory category = categories.get(position);
            viewCategoryName.setText(category.getName());

            viewCategoryCount.setText(String.valueOf(category.getNum_recipes()));
            // Picks the label from the count: 1 shows the singular string, while 0, 2 or more show
            // the plural.
            if (category.getNum_recipes() == 1) {
                firstStatic.setText(R.string.recipe);
            } else {
                firstStatic.setText(R.string.recipe_plural);
            }

            // An empty URL skips the image load.
            String photoUrl = category.getPhotoDownloadUrl(getContext());
            if (!"".equals(photoUrl)) {
                Picasso.with(getContext()).load(photoUrl).into(image);
            }

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proceedDeleteCategory(category);
                }
            });

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCategorySelected(category);
                }
            });

            return rowView;
        }

        /**
         * Deletes the whole category on the server; on an error the row stays and nothing is
         * shown.
         */
        private void proceedDeleteCategory(final DLMRecipeCategory category) {
            DLMServer.sharedInstance().removeCategory(getApplicationContext(), category, new DLMServerDelegate() {
                @Override
                public void onComplete(DLMServerError error) {
                    if (error == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // categories is the same list that was handed to super, so
                                // removing from it and then notifying redraws the list without
                                // that row. This runs on the UI thread because the ListView reads
                                // the data there.
                                categories.remove(category);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    //- Offers every app that accepts plain text as a share target
    public void onShareClicked(View v) {
        // One explicit intent per text-sharing app is collected here.
        List<Intent> shareIntents = new ArrayList<Intent>();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Lists every activity that accepts a plain-text ACTION_SEND.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);

        if (!resInfo.isEmpty()){
            System.out.println("Have package");
            for (ResolveInfo info : resInfo) {
                String pkgName = info.activityInfo.packageName;
                Log.i("Package Name", pkgName);

                Intent intent = new Intent();
                // Each intent targets exactly one app by package and activity name, with the same
                // text and subject.
                intent.setComponent(new ComponentName(pkgName, info.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");

                //prepare text message
                String extraMessage = getString(R.string.recipe_share_content, "", getString(R.string.dlm_website_link));

                //add message text
                intent.putExtra(Intent.EXTRA_TEXT, extraMessage);
                // The subject comes from a string resource, while the body is the share text
                // formatted with an empty first argument and the website link.
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.recipe_share_subject));
                //set package
                intent.setPackage(pkgName);
                shareIntents.add(intent);
            }
            if (!shareIntents.isEmpty()) {
                System.out.println("Have Intent");
                // The first intent becomes the chooser's main target and the rest go in as
                // EXTRA_INITIAL_INTENTS, so each app is listed once. With 3 apps, one is the main
                // target and two are extras.
                Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), "Share this recipe");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[]{}));

                startActivityForResult(chooserIntent, SHARE_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so any result code, including a cancelled share,
        // reports a share to DLMEsoManager.
        if (requestCode == SHARE_ACTIVITY_REQUEST_CODE) {
            DLMEsoManager.sharedInstance().userSharedAnything(getApplicationContext(), new DLMServerDelegate() {
                @Override
                public void onComplete(DLMServerError error) {
                    UULog.debug(RecipeActivity.class, "OnActivityResult", "completed earning eso");
                }
            });
        }
    }

    /**
     * Opens the name dialog; Cancel does nothing, while a created name goes to the server.
     */
    public void onNewCategoryClicked(View v) {
        final Activity thiz = this;
        DLMDialogs.showCreateNewCategoryDialog(this, new DLMDialogs.CreateNewCategoryDelegate() {
            @Override
            public void onCreated(String categoryName) {
                DLMServer.sharedInstance().addFavoriteCategory(getApplicationContext(), categoryName, new DLMObjectDelegate<DLMRecipeCategory>() {
                    @Override
                    public void onComplete(DLMServerError error, DLMRecipeCategory resultObject) {
                        if (error == null) {
                            // Refetches the full list rather than inserting the new category
                            // locally, so the new row shows whatever the server returns.
                            refreshData();
                        } else {
                            String errorMessage = error.getMessageForUser(thiz);
                            UUActivity.showToast(thiz, errorMessage, 0);
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
