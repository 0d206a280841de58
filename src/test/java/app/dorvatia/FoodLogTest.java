/*
 * Robolectric tests that drive the food log inside MainActivity against a test server, plus two
 * plain checks of day totals and the checklist preference. Each test starts signed in with
 * MainActivity set up and ends with it destroyed. The helpers step through the screens in order:
 * toolbar, detailed food log, search, entry form, mood. Results that Robolectric does not route on
 * its own are handed back by hand. brownRiceForLunch fills the search and entry-intent fields that
 * saveHappy reads, so saveHappy is only valid after it in the same test.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.FoodLogEntryActivity;
import app.dorvatia.ui.activities.FoodlogOnboardingActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.MoodActivity;
import app.dorvatia.ui.activities.NutritionInfoSearchActivity;
import app.dorvatia.ui.activities.PhilosophyActivity;
import app.dorvatia.ui.fragments.DetailedFoodLog;
import app.dorvatia.ui.fragments.FoodLog;
import app.dorvatia.utils.DLMPrefs;

/**
 * Log, edit and delete a meal, the day's nutrition totals, a meal's mood, the checklist choice.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {
    /**
     * Owns MainActivity's lifecycle; recreate replaces the activity, so main must be read from it
     * again afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The signed-in account, used to read meals straight from the server and bypass the app's
     * display.
     */
    private TestServer.User me;
    /** The food log's search for a meal, and the entry form it opened. */
    private Intent searchIntent;
    /**
     * Null until brownRiceForLunch runs; saveHappy hands the mood result to this activity.
     */
    private NutritionInfoSearchActivity search;
    private Intent entryIntent;

    @Before
    public void openFoodLog() throws Exception {
        // Sign-in runs before the activity is built, so MainActivity is set up with this account
        // in place.
        TestServer.signIn("eater@example.com", "Eva Leon");
        me = new TestServer.User("eater@example.com", "Eva Leon");
        // setup() takes the activity through create, start and resume so its views and fragments
        // exist before a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Today's food log from the main screen's toolbar, then on to the detailed food log through its
     * text that a finger taps: a meal, or the link shown while nothing is logged.
     */
    private FoodLog foodLog(String tapped) throws Exception {
        TestServer.tap(main, R.id.right_text_button);
        TestServer.tap(TestServer.withText(main, tapped));
        AtomicReference<FoodLog> log = new AtomicReference<>();
        // The detailed log and its FoodLog child appear after the tap, so the check is retried;
        // the AtomicReference carries the child out of the lambda, which can only capture
        // effectively final locals.
        TestServer.waitFor(() -> {
            Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // isAdded avoids returning a FoodLog whose parent has not been attached yet.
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

    private JSONArray mealsOnServer() throws Exception {
        // Each call asks the server afresh, so a repeated call inside a wait sees the latest
        // state.
        return new JSONArray(me.call("GET", "food_logs", null));
    }

    /** Logs a meal of its day through the app's own server call, as the entry screens do. */
    private void logMeal(DLMFoodLogMeal meal) throws Exception {
        // A count of one lets the test block until the server callback runs; the callback counts
        // down whatever error it gets.
        CountDownLatch saved = new CountDownLatch(1);
        DLMServer.sharedInstance().addFoodLogMeal(RuntimeEnvironment.getApplication(), meal, error -> saved.countDown());
        TestServer.await(saved);
    }

    private static DLMFoodLogItem item(String what, float calories, float servings) {
        DLMFoodLogItem item = new DLMFoodLogItem();
        item.setWhat(what);
        item.setCalories(calories);
        item.setServingCount(servings);
        return item;
    }

    /** The search screen of the intent, with the query typed and the food of that name tapped. */
    private static NutritionInfoSearchActivity pick(Intent searchIntent, String query, String food) throws Exception {
        // Built with the intent the caller started, so the search sees the same extras the app
        // sent.
        NutritionInfoSearchActivity search = Robolectric.buildActivity(NutritionInfoSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.message_search_input)).setText(query);
        TestServer.tap(TestServer.withText(search, food));
        return search;
    }

    /** Taps today's open lunch in the food log and brown rice in its search: the entry form that opens. */
    private FoodLogEntryActivity brownRiceForLunch() throws Exception {
        TestServer.tap(TestServer.withText(main, "Lunch"));
        // The intent MainActivity started is kept, so the food log's result can later be delivered
        // against it.
        searchIntent = TestServer.started(main, NutritionInfoSearchActivity.class);
        search = pick(searchIntent, "rice", "Brown rice");
        // The entry intent is stored, because saveHappy must deliver the mood result to the search
        // under this intent.
        entryIntent = TestServer.started(search, FoodLogEntryActivity.class);
        return Robolectric.buildActivity(FoodLogEntryActivity.class, entryIntent).setup().get();
    }

    /**
     * Saves the entry form with a happy mood, and returns the search's answer to the food log: the
     * mood screen's result goes, past the entry form it forwards, to the search.
     */
    private Intent saveHappy(FoodLogEntryActivity form) throws Exception {
        TestServer.tap(form, R.id.save_header_button);
        Intent moodIntent = TestServer.started(form, MoodActivity.class);
        MoodActivity mood = Robolectric.buildActivity(MoodActivity.class, moodIntent).setup().get();
        TestServer.tap(TestServer.withText(mood, "Happy"));
        TestServer.tap(mood, R.id.save_header_button);
        // Robolectric does not chain results across built activities, so the mood screen's result
        // intent is delivered to the search by hand.
        shadowOf(search).receiveResult(entryIntent, Activity.RESULT_OK, shadowOf(mood).getResultIntent());
        return shadowOf(search).getResultIntent();
    }

    @Test
    public void todaysMealOpensTheDetailedFoodLog() throws Exception {
        // The meal is dated today as year-month-day, so it shows on the food log's default day.
        DLMFoodLogMeal lunch = DLMFoodLogMeal.emptyLunch(DLMDate.formatYearMonthDay(System.currentTimeMillis()));
        lunch.addFoodLogItem(item("Soup", 200f, 1f));
        logMeal(lunch);

        // foodLog only returns once a FoodLog child is found, so a non-null result means tapping
        // "Soup" reached the detailed log.
        assertNotNull(foodLog("Soup"));
    }

    @Test
    public void theDetailedFoodLogHoldsOneOfEachPartWhenTurned() throws Exception {
        foodLog("My food log");
        // Recreating stands in for a rotation; a count above one in either container would mean
        // fragments were added again on top of the restored ones.
        controller.recreate();
        main = controller.get();
        TestServer.waitFor(() -> main.findViewById(R.id.foodLogFrag) != null);
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.foodLogFrag)).getChildCount());
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.nutritionFrag)).getChildCount());
    }

    @Test
    public void aFoundFoodIsEnteredWithItsMoodThenEditedAndDeleted() throws Exception {
        FoodLog log = foodLog("My food log");
        FoodLogEntryActivity form = brownRiceForLunch();
        LinearLayout rows = form.findViewById(R.id.edit_views);
        TestServer.tap(form, R.id.add_food_item_button);
        // One row from the search plus one added gives 2; removing the first leaves the added
        // row's count back at 1.
        assertEquals(2, rows.getChildCount());
        TestServer.tap(rows.getChildAt(0).findViewById(R.id.removeText));
        assertEquals(1, rows.getChildCount());
        // The search's answer goes to MainActivity under the intent it started, as the food log
        // would receive it.
        shadowOf(main).receiveResult(searchIntent, Activity.RESULT_OK, saveHappy(form));

        // Saving is asynchronous, so the test waits for the single meal before reading its items
        // and feeling.
        TestServer.waitForServer(() -> mealsOnServer().length() == 1);
        assertEquals(1, mealsOnServer().getJSONObject(0).getJSONArray("items").length());
        assertEquals("Happy", mealsOnServer().getJSONObject(0).getString("feeling"));

        DLMFoodLogMeal saved = new DLMFoodLogMeal();
        // The meal is rebuilt from the server's JSON so the change sent below carries the saved
        // meal's identity; Beans makes two items.
        saved.fillFromJson(null, mealsOnServer().getJSONObject(0));
        saved.addFoodLogItem(item("Beans", 120f, 2f));
        // Request code 1000 is the one the food log gets for its search; with action 2 the test
        // expects the server's meal to grow to two items.
        log.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("dlm_action", 2).putExtra("dlm_meal", saved));
        TestServer.waitForServer(() -> mealsOnServer().getJSONObject(0).getJSONArray("items").length() == 2);
        // The food log shows each change once the device has stored it, so none lands after the test.
        TestServer.withText(main, "Beans");

        // The same meal sent with action 1 is expected to leave the server with no meals.
        log.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("dlm_action", 1).putExtra("dlm_meal", saved));
        TestServer.waitForServer(() -> mealsOnServer().length() == 0);
        // The wait reads every text under the window, so the Beans row must be gone from all
        // views.
        TestServer.waitFor(() -> !TestServer.texts(main.getWindow().getDecorView()).toString().contains("Beans"));
    }

    @Test
    public void aSecondFoodOfAMealIsChosenThroughTheSearch() throws Exception {
        // A new user of her own, once the start's jobs for the last one have written back her profile.
        TestServer.settled("eater@example.com");
        // Meals from here on belong to eater, so server checks use eater rather than me.
        TestServer.User eater = TestServer.signInNewUser("Ana Second");
        FoodLog log = foodLog("My food log");
        FoodLogEntryActivity form = brownRiceForLunch();
        TestServer.tap(form, R.id.add_food_item_button);
        // Tapping the first row's food name opens a second search from the form, not from the food
        // log.
        TestServer.tap(((LinearLayout) form.findViewById(R.id.edit_views)).getChildAt(0).findViewById(R.id.what));
        Intent lookupIntent = TestServer.started(form, NutritionInfoSearchActivity.class);
        NutritionInfoSearchActivity lookup = pick(lookupIntent, "app", "Apple");
        // The lookup's pick is handed back to the form under the intent it started, which puts
        // Apple in that row.
        shadowOf(form).receiveResult(lookupIntent, Activity.RESULT_OK, shadowOf(lookup).getResultIntent());
        // Robolectric keys request codes by the intent's target alone, so the lookup's search hides the
        // food log's own: the answer goes to the food log as its search's would.
        log.onActivityResult(1000, Activity.RESULT_OK, saveHappy(form));

        // Both foods must arrive in one meal, so one meal holding Brown rice and Apple is
        // expected.
        TestServer.waitForServer(() -> new JSONArray(eater.call("GET", "food_logs", null)).length() == 1);
        String items = new JSONArray(eater.call("GET", "food_logs", null)).getJSONObject(0).getJSONArray("items").toString();
        assertTrue(items, items.contains("Brown rice") && items.contains("Apple"));
        // The food log shows the meal as the device's database holds it.
        assertTrue(((TextView) TestServer.withText(main, "Apple")).getText().toString().contains("Brown rice"));
    }

    @Test
    public void aLoggedHalfServingOpensAsLoggedAndTakesAFractionTypedFromItsPoint() throws Exception {
        // A new user keeps the earlier tests' meals out of this user's log.
        TestServer.settled("eater@example.com");
        TestServer.signInNewUser("Flor Half");
        DLMFoodLogMeal lunch = DLMFoodLogMeal.emptyLunch(DLMDate.formatYearMonthDay(System.currentTimeMillis()));
        DLMFoodLogItem apple = item("Apple", 95f, 1.5f);
        // A serving size is set so the row opens with full item data; the check below is only on
        // the serving count.
        apple.setServingSize(182f);
        lunch.addFoodLogItem(apple);
        logMeal(lunch);

        foodLog("Apple");
        // row() climbs from the Apple text to its tappable row, which opens the entry form for the
        // logged item.
        TestServer.tap(TestServer.row(TestServer.withText(main, "Apple")));
        FoodLogEntryActivity form = Robolectric.buildActivity(FoodLogEntryActivity.class, TestServer.started(main, FoodLogEntryActivity.class)).setup().get();
        EditText servings = form.findViewById(R.id.serving_size);
        // 1.5 servings must come back as logged, not rounded to a whole number.
        assertEquals("1.5", servings.getText().toString());
        // A lone point is typed first, as a user would start ".5"; the field must accept it
        // without failing.
        servings.setText(".");
        servings.setText(".5");
        TestServer.tap(form, R.id.save_header_button);
        DLMFoodLogMeal saved = TestServer.started(form, MoodActivity.class).getParcelableExtra("dlm_meal");
        // 0.5 is exact in float, so a delta of zero is enough.
        assertEquals(0.5f, saved.getItems().get(0).getServingCount(), 0f);
    }

    /** Today's lunch of rice, 2 servings of 216 calories, and an apple, 1.5 of 95: 574 calories. */
    private void logRiceAndAnAppleForLunch() throws Exception {
        DLMFoodLogMeal lunch = DLMFoodLogMeal.emptyLunch(DLMDate.formatYearMonthDay(System.currentTimeMillis()));
        // Rice at 216 calories times 2 servings is 432.
        lunch.addFoodLogItem(item("Rice", 216f, 2f));
        // Apple at 95 times 1.5 is 142.5; with rice the day totals 574.5, shown as 574.
        lunch.addFoodLogItem(item("Apple", 95f, 1.5f));
        logMeal(lunch);
    }

    @Test
    public void todaysFoodLogCountsServingsAsTheDetailedLogDoes() throws Exception {
        logRiceAndAnAppleForLunch();

        TestServer.tap(main, R.id.right_text_button);
        // The toolbar's summary must multiply by servings too; without that it would read 311, the
        // sum of 216 and 95.
        assertNotNull(TestServer.withText(main, "574 cals consumed"));
    }

    @Test
    public void theDayGraphCountsServingsAsTheDayTotalDoes() throws Exception {
        logRiceAndAnAppleForLunch();

        foodLog("Rice");
        // Waiting for 574 in the texts ensures the day's data has loaded before the graph is read.
        TestServer.waitFor(() -> TestServer.texts(main.getWindow().getDecorView()).toString().contains("574"));
        com.github.mikephil.charting.charts.LineChart graph = main.findViewById(R.id.chart);
        TestServer.waitFor(() -> graph.getData() != null);
        float plotted = 0;
        for (com.github.mikephil.charting.data.Entry entry : graph.getData().getDataSet().getEntries()) {
            // Entry values are summed over the day's single data set; the (int) cast below turns
            // 574.5 into 574.
            plotted += entry.getVal();
        }
        assertEquals(574, (int) plotted);
    }

    @Test
    public void aMealOfYesterdayShowsOnYesterdayAlone() throws Exception {
        TestServer.settled("eater@example.com");
        TestServer.signInNewUser("Yara Before");
        // 24 * 3600 * 1000 is 86,400,000 ms, well inside int range, so the meal falls on
        // yesterday's date.
        DLMFoodLogMeal lunch = DLMFoodLogMeal.emptyLunch(DLMDate.formatYearMonthDay(System.currentTimeMillis() - 24 * 3600 * 1000));
        lunch.addFoodLogItem(item("Soup", 200f, 1f));
        logMeal(lunch);

        foodLog("My food log");
        TextView cals = main.findViewById(R.id.calCount);
        // Today must show nothing from yesterday's meal: Cals: 0.
        TestServer.waitFor(() -> "Cals: 0".contentEquals(cals.getText()));
        TestServer.tap(main, R.id.go_back);
        // go_back moves one day earlier, where the 200-calorie soup is counted.
        TestServer.waitFor(() -> "Cals: 200".contentEquals(cals.getText()));
    }

    @Test
    public void theWeekAndDayProgressAndTheAdviceOpen() throws Exception {
        foodLog("My food log");
        TextView span = main.findViewById(R.id.date_span);
        String day = span.getText().toString();
        TestServer.tap(main, R.id.week_btn_txt);
        // Switching to week must change the shown span; switching back to day must restore the
        // exact day text.
        assertNotEquals(day, span.getText().toString());
        TestServer.tap(main, R.id.day_btn_txt);
        assertEquals(day, span.getText().toString());
        TestServer.tap(main, R.id.adviceLabel);
        // The boolean extra defaults to false, so the test only passes if the advice screen is
        // started with type set to true.
        assertTrue(TestServer.started(main, PhilosophyActivity.class).getBooleanExtra("type", false));
    }

    @Test
    public void everyRowOfTheWeekCanBeReached() throws Exception {
        foodLog("My food log");
        androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.foodlogRecyclerView);
        // The adapter fills in after loading, so the wait requires more than 20 rows before
        // counting.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 20);
        // Child count equal to item count means every row is laid out, not recycled off screen, so
        // the last one can be tapped.
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        TestServer.tap(rows.getChildAt(rows.getChildCount() - 1));
        assertNotNull(TestServer.started(main, NutritionInfoSearchActivity.class));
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

        // The range runs from today's midnight for 86,400,000 ms, exactly one day, so both meals
        // fall into one day.
        long start = DLMDate.parseYearMonthDay(today);
        ArrayList<DLMFoodLogDay> days = DLMFoodLogDay.groupFoodLogs(start, start + 86400000L, meals);

        assertEquals(1, days.size());
        // Rice at 120 calories times 1.5 servings is 180; the dinner has no items and adds
        // nothing.
        assertEquals(180, days.get(0).calculateTotalCalories());
        assertTrue("the open dinner is left out", days.get(0).getChildList().get(2).isOpenEntry());
    }

    @Test
    public void theChecklistChoiceIsAskedOnceAndKept() throws Exception {
        // MainActivity's setup starts the onboarding screen while no checklist choice has been
        // saved.
        Intent onboarding = TestServer.started(main, FoodlogOnboardingActivity.class);
        assertNotNull(onboarding);
        assertFalse(DLMPrefs.hasMadeChecklistChoice());

        FoodlogOnboardingActivity choice = Robolectric.buildActivity(FoodlogOnboardingActivity.class, onboarding).setup().get();
        // Picking the second card, then continue, is expected to save a choice that turns the
        // simple checklist off.
        TestServer.tap(choice.findViewById(R.id.second_option_card));
        TestServer.tap(choice.findViewById(R.id.continueBtn));

        assertTrue(DLMPrefs.hasMadeChecklistChoice());
        assertFalse(DLMPrefs.getUseSimpleCheckList());
    }
}
