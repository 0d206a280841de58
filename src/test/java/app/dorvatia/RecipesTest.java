/*
 * Exercises recipe browsing, sorting, filtering, the recipe screen's tabs, ratings, favourites and
 * the food log against the replacement server's seeded recipes. Before each test the app signs in
 * as one cook and syncs recipes and recipe filters into the local database, while a second token
 * for the same cook lets the test read back what the app sent. Screens are built one at a time;
 * where one screen starts another, the started intent is fetched and the next screen is built from
 * it, and any result is handed back by hand.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.dorvatia.core.DLMRecipeSortMode;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.AllRecipesActivity;
import app.dorvatia.ui.activities.FavoriteRecipeCategoryActivity;
import app.dorvatia.ui.activities.FavoriteRecipesActivity;
import app.dorvatia.ui.activities.FilterActivity;
import app.dorvatia.ui.activities.FoodLogBottomSheetActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.RecipeActivity;
import app.dorvatia.ui.activities.RecipeFiltersActivity;
import app.dorvatia.ui.activities.ReviewBottomSheetActivity;
import app.dorvatia.ui.activities.SearchFoodActivity;
import app.dorvatia.utils.DLMPrefs;

/**
 * Browsing, sorting, filtering, viewing, rating and favouriting recipes, and adding
 * one to the food log, against the seeded recipes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
    /**
     * A second client for the signed-in cook, used to make and check server calls apart from the
     * app.
     */
    private TestServer.User me;

    @Before
    public void syncRecipes() throws Exception {
        TestServer.signIn("cook@example.com", "Cook Diaz");
        // Constructing the user posts a fresh sign-in with the same Google token, giving the test
        // its own token for the cook the app just signed in.
        me = new TestServer.User("cook@example.com", "Cook Diaz");
        // Two counts, one per sync; each callback counts down whether or not it reports an error,
        // so a failed sync shows up later as missing recipes rather than as a hang.
        CountDownLatch synced = new CountDownLatch(2);
        DLMServer.sharedInstance().syncRecipes(RuntimeEnvironment.getApplication(), error -> synced.countDown());
        DLMServer.sharedInstance().syncRecipeFilters(RuntimeEnvironment.getApplication(), error -> synced.countDown());
        // Runs the main looper while waiting, for at most ten seconds.
        TestServer.await(synced);
    }

    /**
     * Reads the local database, so it finds only recipes that the setup's sync stored.
     */
    private static DLMRecipe recipe(int id) {
        return DLMDatabase.sharedInstance().findRecipe(id);
    }

    /**
     * Only views that are visible and laid out with a size contribute, so text on a hidden page
     * does not count.
     */
    private static List<String> texts(Activity activity) {
        return TestServer.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void allRecipesListsTheSeededRecipes() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The path to the full list runs through la_cocina_txt, the tab at index 1, and then the
        // first entry of the recipe title array.
        TestServer.tap(main, R.id.la_cocina_txt);
        TestServer.tapTab(main, R.id.tabs, 1);
        String allRecipes = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.recipe_title_list)[0];
        TestServer.waitFor(() -> texts(main).contains(allRecipes));
        TestServer.tap(TestServer.withText(main, allRecipes));
        // The list screen is built from the intent the main screen started, and the main screen is
        // destroyed first, so only one screen is live.
        Intent all = TestServer.started(main, AllRecipesActivity.class);
        controller.destroy();

        Activity list = Robolectric.buildActivity(AllRecipesActivity.class, all).setup().get();
        androidx.recyclerview.widget.RecyclerView recipes = list.findViewById(R.id.recipelistRecyclerView);
        // Both seeded recipes must arrive: the adapter holds exactly 2 rows and a visible row
        // reads Black bean soup.
        TestServer.waitFor(() -> texts(list).contains("Black bean soup") && recipes.getAdapter().getItemCount() == 2);
    }

    @Test
    public void sortRulesOrderByNameEitherWayAndByBestRating() throws Exception {
        ArrayList<DLMRecipe> recipes = DLMDatabase.sharedInstance().listRecipes();
        // With the flag false, AZ puts Avocado salad first and ZA puts Black bean soup first, the
        // names differing already at A and B.
        recipes.sort(DLMRecipe.getSorter(DLMRecipeSortMode.AZ, false));
        assertEquals("Avocado salad", recipes.get(0).getName());
        recipes.sort(DLMRecipe.getSorter(DLMRecipeSortMode.ZA, false));
        assertEquals("Black bean soup", recipes.get(0).getName());
        // With the flag true, the A-Z sort still puts Black bean soup first, so the flag lifts the
        // pick above the alphabetical order.
        recipes.sort(DLMRecipe.getSorter(DLMRecipeSortMode.AZ, true));
        assertEquals("the Madrina's pick comes first", "Black bean soup", recipes.get(0).getName());

        ArrayList<DLMRecipe> rated = new ArrayList<>();
        // Two recipes built only from JSON, rated 2 and 5, so the rating sort is checked without
        // relying on the seeded recipes' ratings.
        for (String json : new String[] { "{\"name\":\"Fair\",\"rating\":2}", "{\"name\":\"Loved\",\"rating\":5}" }) {
            DLMRecipe recipe = new DLMRecipe();
            recipe.fillFromJson(null, new org.json.JSONObject(json));
            rated.add(recipe);
        }
        // Rating mode puts the higher rating first: Loved, rated 5, leads Fair, rated 2.
        rated.sort(DLMRecipe.getSorter(DLMRecipeSortMode.Rating, false));
        assertEquals("Loved", rated.get(0).getName());
    }

    @Test
    public void theSortSheetsAnswerReordersTheFoodSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFoodActivity.class)
                .putExtra("dlm_meal", app.dorvatia.data.models.DLMFoodLogMeal.emptyLunch("2026-12-17"));
        SearchFoodActivity search = Robolectric.buildActivity(SearchFoodActivity.class, intent).setup().get();
        TestServer.waitFor(() -> texts(search).contains("Black bean soup"));
        // Passes if Avocado salad is not shown yet, or if Black bean soup comes before it; when
        // both are shown, the starting order is not A-Z.
        assertTrue(!texts(search).contains("Avocado salad") || texts(search).indexOf("Black bean soup") < texts(search).indexOf("Avocado salad"));

        TestServer.tap(search, R.id.sort_by_frame);
        // started skips any other screens the search opened and returns the sort sheet's intent,
        // from which the sheet is built.
        Intent sortIntent = TestServer.started(search, app.dorvatia.ui.activities.SortByBottomSheetActivity.class);
        Activity sort = Robolectric.buildActivity(app.dorvatia.ui.activities.SortByBottomSheetActivity.class, sortIntent).setup().get();
        TestServer.tap(TestServer.withText(sort, "A-Z"));
        // The two screens were built apart, so the sheet's result intent is passed back to the
        // search by hand as an OK result.
        org.robolectric.Shadows.shadowOf(search).receiveResult(sortIntent, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(sort).getResultIntent());
        // After A-Z the search must show Avocado salad, ahead of Black bean soup whenever both are
        // visible.
        TestServer.waitFor(() -> texts(search).contains("Avocado salad")
                && (!texts(search).contains("Black bean soup") || texts(search).indexOf("Avocado salad") < texts(search).indexOf("Black bean soup")));
    }

    @Test
    public void aChosenFilterNarrowsTheRecipes() throws Exception {
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class).setup().get();
        TestServer.waitFor(() -> texts(filters).contains("Vegan"));
        TestServer.tap(TestServer.withText(filters, "Vegan"));
        // The query below reads the filters stored after this tap; of the seeded recipes, only
        // Avocado salad must match.
        TestServer.tap(filters.findViewById(R.id.find_button));

        // started returns null when no such screen was opened, so this checks that the find button
        // opened the results.
        assertNotNull(TestServer.started(filters, RecipeFiltersActivity.class));
        ArrayList<DLMRecipe> found = DLMDatabase.sharedInstance().listFilteredRecipes(DLMDatabase.sharedInstance().getUserFilters());
        assertEquals(1, found.size());
        assertEquals("Avocado salad", found.get(0).getName());
    }

    @Test
    public void aRecipeShowsItsDirections() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class).putExtra("recipe_object", recipe(11));
        RecipeActivity screen = Robolectric.buildActivity(RecipeActivity.class, intent).setup().get();
        // The joined list is searched as one string, so the directions step may sit inside a
        // longer text.
        TestServer.waitFor(() -> texts(screen).contains("Black bean soup") && texts(screen).toString().contains("Simmer the beans."));
    }

    @Test
    public void aRecipeKeepsItsOwnPagesWhenTurnedAfterAnotherOpened() throws Exception {
        // A different user rates recipe 11 first, so its reviews page has someone else's comment
        // to show.
        new TestServer.User("taster@example.com", "Tere Taster").call("POST", "recipes/11/rate", "{\"rating\":5,\"comment\":\"Rich.\"}");
        org.robolectric.android.controller.ActivityController<RecipeActivity> soup = Robolectric.buildActivity(RecipeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class).putExtra("recipe_object", recipe(11))).setup();
        // The page at index 2 shows the reviews, where the comment Rich. must appear.
        TestServer.tapTab(soup.get(), R.id.tabs, 2);
        TestServer.waitFor(() -> texts(soup.get()).toString().contains("Rich."));
        // A second recipe screen turns to the same tab index; afterwards the soup screen must
        // still show its own review, directions and nutrition.
        RecipeActivity salad = Robolectric.buildActivity(RecipeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class).putExtra("recipe_object", recipe(12))).setup().get();
        TestServer.tapTab(salad, R.id.tabs, 2);

        // Recreating the soup screen rebuilds its pages, which must come back with the soup's data
        // and not the salad's.
        soup.recreate();
        TestServer.waitFor(() -> texts(soup.get()).toString().contains("Rich."));
        TestServer.tapTab(soup.get(), R.id.tabs, 0);
        TestServer.waitFor(() -> texts(soup.get()).toString().contains("Simmer the beans."));
        // The page at index 1 holds the nutrition list, which must have at least one row.
        TestServer.tapTab(soup.get(), R.id.tabs, 1);
        androidx.recyclerview.widget.RecyclerView nutrition = soup.get().findViewById(R.id.nutritionRecyclerView);
        assertTrue(nutrition.getAdapter() != null && nutrition.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aRatingShowsInTheReviewsAndTheRecipesRating() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewBottomSheetActivity.class)
                .putExtra("recipe_object", recipe(12)).putExtra("selected_rating", 4);
        ReviewBottomSheetActivity sheet = Robolectric.buildActivity(ReviewBottomSheetActivity.class, intent).setup().get();
        ((EditText) sheet.findViewById(R.id.comment_edit_text)).setText("Fresh!");
        TestServer.tap(sheet.findViewById(R.id.review_submit_btn));

        // The review is sent in the background, so the recipe's reviews are polled until the
        // comment appears.
        TestServer.waitForServer(() -> me.call("GET", "recipes/12/reviews", null).contains("Fresh!"));
        assertTrue(me.call("GET", "recipes/12/reviews", null).contains("\"rating\":4"));
        // The recipe list's JSON must then also contain a rating of 4.
        assertTrue(me.call("GET", "recipes", null).contains("\"rating\":4"));
    }

    @Test
    public void aFavouriteLandsInItsNewCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoriteRecipeCategoryActivity.class).putExtra("recipe_object", recipe(11));
        FavoriteRecipeCategoryActivity sheet = Robolectric.buildActivity(FavoriteRecipeCategoryActivity.class, intent).setup().get();
        // The add-category button opens a dialog; the latest dialog shown is taken to be that one.
        TestServer.tap(sheet.findViewById(R.id.add_cat_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.category_input)).setText("Soups");
        TestServer.tap(dialog.findViewById(R.id.create_btn));

        // The categories listed for recipe 11 must come to include Soups, so creating the category
        // also files the recipe under it.
        TestServer.waitForServer(() -> me.call("GET", "favorites/categories?recipe_id=11", null).contains("Soups"));
    }

    @Test
    public void favouriteCategoriesAreListed() throws Exception {
        // The category is made on the server before the screen opens, so the screen has to load it
        // from there.
        me.call("POST", "favorites/categories", "{\"name\":\"Weeknights\"}");
        FavoriteRecipesActivity favourites = Robolectric.buildActivity(FavoriteRecipesActivity.class).setup().get();
        TestServer.waitFor(() -> texts(favourites).contains("Weeknights"));
    }

    /** Taps the recipe screen's heart and the category card of that name, then hands the sheet's answer back. */
    private static void fileUnder(RecipeActivity screen, String category, boolean remove) throws Exception {
        // The heart opens the category sheet as a separate activity, which is built here from the
        // intent it started.
        TestServer.tap(screen, R.id.favorite_frame);
        Intent sheetIntent = TestServer.started(screen, FavoriteRecipeCategoryActivity.class);
        FavoriteRecipeCategoryActivity sheet = Robolectric.buildActivity(FavoriteRecipeCategoryActivity.class, sheetIntent).setup().get();
        if (remove) {
            // The cards change to the recipe's own categories once the server has named them.
            androidx.viewpager.widget.ViewPager cards = sheet.findViewById(R.id.category_pager);
            TestServer.waitFor(() -> cards.getAdapter() != null);
            // The first adapter is kept so that the swap to a new one can be detected by
            // reference.
            androidx.viewpager.widget.PagerAdapter allCategories = cards.getAdapter();
            TestServer.tap(sheet, R.id.toggle_add_remove_btn);
            TestServer.waitFor(() -> cards.getAdapter() != allCategories);
        }
        TestServer.tap(TestServer.withText(sheet, category));
        if (!remove) {
            // The sheet closes when its alert on the new favourite is dismissed.
            java.util.concurrent.atomic.AtomicReference<Dialog> alert = new java.util.concurrent.atomic.AtomicReference<>();
            // Scans every dialog that was ever shown for one still showing whose desc text
            // mentions favorited, since other dialogs may be open or already dismissed.
            TestServer.waitFor(() -> {
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    android.widget.TextView desc = shown.findViewById(R.id.desc);
                    if (shown.isShowing() && desc != null && desc.getText().toString().contains("favorited")) {
                        alert.set(shown);
                    }
                }
                return alert.get() != null;
            });
            TestServer.tap(alert.get().findViewById(R.id.close_btn));
        }
        // Both paths end with the sheet finishing itself; its own result code and intent are then
        // delivered to the recipe screen, which redraws the heart.
        TestServer.waitFor(sheet::isFinishing);
        shadowOf(screen).receiveResult(sheetIntent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
    }

    @Test
    public void theHeartShowsAFavouriteAndItsRemoval() throws Exception {
        // A new user, with no earlier test's favourites, gets a Salads category straight from the
        // server; signing her in also makes her the app's current user.
        TestServer.signInNewUser("Rosa Heart").call("POST", "favorites/categories", "{\"name\":\"Salads\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class).putExtra("recipe_object", recipe(12));
        RecipeActivity screen = Robolectric.buildActivity(RecipeActivity.class, intent).setup().get();
        ImageView heart = screen.findViewById(R.id.favorite_btn);

        fileUnder(screen, "Salads", false);
        // Drawables are compared by constant state, because loading the same resource twice gives
        // different instances.
        assertEquals(screen.getDrawable(R.drawable.favorite_heart_icon_filled_white).getConstantState(), heart.getDrawable().getConstantState());
        fileUnder(screen, "Salads", true);
        assertEquals(screen.getDrawable(R.drawable.favorite_heart_icon_empty_white).getConstantState(), heart.getDrawable().getConstantState());
    }

    private static void addFromTheSheet(Intent sheetIntent) throws Exception {
        // Taps the sheet's add action and waits until the sheet finishes.
        FoodLogBottomSheetActivity sheet = Robolectric.buildActivity(FoodLogBottomSheetActivity.class, sheetIntent).setup().get();
        TestServer.tap(TestServer.withText(sheet, "Add to today's food log"));
        TestServer.waitFor(sheet::isFinishing);
    }

    @Test
    public void twoRecipesAddedOnOneDayShareTodaysSnack() throws Exception {
        // A new user starts with an empty food log, so the counts below come from this test alone.
        TestServer.User eater = TestServer.signInNewUser("Sara Snack");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class).putExtra("recipe_object", recipe(11));
        RecipeActivity screen = Robolectric.buildActivity(RecipeActivity.class, intent).setup().get();
        TestServer.tap(screen, R.id.food_log_txt);
        addFromTheSheet(TestServer.started(screen, FoodLogBottomSheetActivity.class));

        AllRecipesActivity list = Robolectric.buildActivity(AllRecipesActivity.class).setup().get();
        TestServer.waitFor(() -> texts(list).contains("Avocado salad"));
        // The second recipe is added from its row's menu, with the row found by walking up from
        // the name to the list's child.
        TestServer.tap(TestServer.row(TestServer.withText(list, "Avocado salad")).findViewById(R.id.elipse_button));
        addFromTheSheet(TestServer.started(list, FoodLogBottomSheetActivity.class));

        // On the server both adds land in a single meal holding two items.
        org.json.JSONArray meals = new org.json.JSONArray(eater.call("GET", "food_logs", null));
        assertEquals(1, meals.length());
        assertEquals(2, meals.getJSONObject(0).getJSONArray("items").length());
        long now = System.currentTimeMillis();
        java.util.concurrent.atomic.AtomicReference<app.dorvatia.data.models.DLMFoodLogDay> today = new java.util.concurrent.atomic.AtomicReference<>();
        CountDownLatch listed = new CountDownLatch(1);
        // The callback hands back the days, so the first is kept in a reference and the latch is
        // released for the wait below.
        DLMDatabase.sharedInstance().listFoodLogs(app.dorvatia.utils.Utils.startOfDay(now), app.dorvatia.utils.Utils.endOfDay(now), (error, days) -> {
            today.set(days.get(0));
            listed.countDown();
        });
        TestServer.await(listed);
        // The entry at index 3 of today's children must hold both recipes.
        assertEquals(2, today.get().getChildList().get(3).getItems().size());
    }
}
