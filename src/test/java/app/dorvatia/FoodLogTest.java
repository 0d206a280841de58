package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.dorvatia.core.DLMDate;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.data.models.DLMFoodLogMeal;
import app.dorvatia.data.models.DLMNutritionInfo;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.FoodLogEntryActivity;
import app.dorvatia.ui.activities.FoodlogOnboardingActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.MoodActivity;
import app.dorvatia.ui.fragments.DetailedFoodLog;
import app.dorvatia.ui.fragments.FoodLog;
import app.dorvatia.utils.DLMPrefs;

/**
 * J14 log, edit and delete a meal, J16 the day's nutrition totals, J17 a meal's mood, J20 the
 * checklist choice.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private TestServer.User me;

    @Before
    public void openFoodLog() throws Exception {
        TestServer.signIn("eater@example.com", "Eva Leon");
        me = new TestServer.User("eater@example.com", "Eva Leon");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    private static DLMNutritionInfo food(String query) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<DLMNutritionInfo> found = new AtomicReference<>();
        DLMServer.sharedInstance().listNutritionInfo(RuntimeEnvironment.getApplication(), query, (error, items) -> {
            found.set(items.get(0));
            done.countDown();
        });
        TestServer.await(done);
        return found.get();
    }

    private FoodLog foodLog() throws Exception {
        main.openWithFoodLog();
        AtomicReference<FoodLog> log = new AtomicReference<>();
        TestServer.waitFor(() -> {
            Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            if (detail instanceof DetailedFoodLog && detail.isAdded()) {
                for (Fragment child : detail.getChildFragmentManager().getFragments()) {
                    if (child instanceof FoodLog) {
                        log.set((FoodLog) child);
                    }
                }
            }
            return log.get() != null;
        });
        return log.get();
    }

    /** Taps the food log's row of that meal, as a person would before logging it. */
    private void tapMealRow(String meal) throws Exception {
        ArrayList<android.view.View> found = new ArrayList<>();
        TestServer.waitFor(() -> {
            main.getWindow().getDecorView().findViewsWithText(found, meal, android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        android.view.View row = found.get(0);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        TestServer.tap(row);
    }

    private JSONArray mealsOnServer() throws Exception {
        return new JSONArray(me.call("GET", "food_logs", null));
    }

    @Test
    public void aMealWithTwoFoundFoodsIsSavedWithItsMoodEditedAndDeleted() throws Exception {
        FoodLog log = foodLog();
        tapMealRow("Lunch");
        String today = DLMDate.formatYearMonthDay(System.currentTimeMillis());
        DLMFoodLogMeal lunch = DLMFoodLogMeal.emptyLunch(today);
        lunch.addFoodLogItem(new DLMFoodLogItem(food("rice")));

        Intent entry = new Intent(RuntimeEnvironment.getApplication(), FoodLogEntryActivity.class)
                .putExtra("dlm_meal", lunch).putExtra("dlm_nutrition_info", food("apple"));
        FoodLogEntryActivity form = Robolectric.buildActivity(FoodLogEntryActivity.class, entry).setup().get();
        TestServer.tap(form.findViewById(R.id.save_header_button));
        Intent moodIntent = TestServer.started(form, MoodActivity.class);
        assertTrue((moodIntent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        MoodActivity mood = Robolectric.buildActivity(MoodActivity.class, moodIntent).setup().get();
        TestServer.tap(mood.findViewById(R.id.frame1));
        TestServer.tap(mood.findViewById(R.id.save_header_button));
        log.onActivityResult(1000, Activity.RESULT_OK, shadowOf(mood).getResultIntent());

        TestServer.waitForServer(() -> mealsOnServer().length() == 1);
        assertEquals(2, mealsOnServer().getJSONObject(0).getJSONArray("items").length());
        assertEquals("Happy", mealsOnServer().getJSONObject(0).getString("feeling"));

        DLMFoodLogMeal saved = new DLMFoodLogMeal();
        saved.fillFromJson(null, mealsOnServer().getJSONObject(0));
        saved.getItems().remove(1);
        log.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("dlm_action", 2).putExtra("dlm_meal", saved));
        TestServer.waitForServer(() -> mealsOnServer().getJSONObject(0).getJSONArray("items").length() == 1);

        log.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("dlm_action", 1).putExtra("dlm_meal", saved));
        TestServer.waitForServer(() -> mealsOnServer().length() == 0);
    }

    @Test
    public void everyRowOfTheWeekCanBeReached() throws Exception {
        foodLog();
        androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.foodlogRecyclerView);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 20);
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        TestServer.tap(rows.getChildAt(rows.getChildCount() - 1));
        assertNotNull(TestServer.started(main, app.dorvatia.ui.activities.NutritionInfoSearchActivity.class));
    }

    @Test
    public void dayTotalsCountCaloriesTimesServingsAndDropOpenEntries() {
        String today = DLMDate.formatYearMonthDay(System.currentTimeMillis());
        DLMFoodLogMeal lunch = DLMFoodLogMeal.emptyLunch(today);
        DLMFoodLogItem rice = new DLMFoodLogItem();
        rice.setCalories(120f);
        rice.setServingCount(1.5f);
        lunch.addFoodLogItem(rice);
        DLMFoodLogMeal open = DLMFoodLogMeal.emptyDinner(today);
        ArrayList<DLMFoodLogMeal> meals = new ArrayList<>();
        meals.add(lunch);
        meals.add(open);

        long start = DLMDate.parseYearMonthDay(today);
        ArrayList<DLMFoodLogDay> days = DLMFoodLogDay.groupFoodLogs(start, start + 86400000L, meals);

        assertEquals(1, days.size());
        assertEquals(180, days.get(0).calculateTotalCalories());
        assertTrue("the open dinner is left out", days.get(0).getChildList().get(2).isOpenEntry());
    }

    @Test
    public void theChecklistChoiceIsAskedOnceAndKept() throws Exception {
        Intent onboarding = TestServer.started(main, FoodlogOnboardingActivity.class);
        assertNotNull(onboarding);
        assertFalse(DLMPrefs.hasMadeChecklistChoice());

        FoodlogOnboardingActivity choice = Robolectric.buildActivity(FoodlogOnboardingActivity.class, onboarding).setup().get();
        TestServer.tap(choice.findViewById(R.id.second_option_card));
        TestServer.tap(choice.findViewById(R.id.continueBtn));

        assertTrue(DLMPrefs.hasMadeChecklistChoice());
        assertFalse(DLMPrefs.getUseSimpleCheckList());
    }
}
