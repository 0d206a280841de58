/*
 * Drives the checklist screens under Robolectric against the test server. Before each test it
 * signs in a fresh user and posts that user's log for today. Each screen is built from the intent
 * the previous screen started, so a test walks the same path a person taps. Tests then assert on
 * the server's esos and daily logs as well as on what the screens show. Inside waits the main
 * looper is advanced by hand, because posted UI work and animations only run when it is idled.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.dorvatia.core.DLMDate;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.ui.activities.CelebrationActivity;
import app.dorvatia.ui.activities.DailyChecklistHistoryActivity;
import app.dorvatia.ui.activities.DetailedChecklistActivity;
import app.dorvatia.ui.activities.EsoActivity;
import app.dorvatia.ui.activities.EsoDetailActivity;
import app.dorvatia.ui.activities.EsoEarnedPopup;
import app.dorvatia.utils.DLMPrefs;

/**
 * The daily checklist and its celebration, the checklist history, earned esos and the earned-eso
 * popup.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {
    /**
     * Server client for this test's signed-in user, used to post logs and read esos back.
     */
    private TestServer.User me;
    /**
     * Today's date in the form DLMDate gives, used both as eaten_on and as the daily_logs query
     * range.
     */
    private String today;

    @Before
    public void signIn() throws Exception {
        me = TestServer.signInNewUser("Carla Checks");
        today = DLMDate.formatYearMonthDay(System.currentTimeMillis());
        // The baseline log for today has water at 6, every count at 0 and every flag false. The
        // first test's single DRINK_WATER eso and the history's water count of "6" both rest on
        // it.
        me.call("POST", "daily_logs", "{\"eaten_on\":\"" + today + "\",\"veggies\":0,\"fruit\":0,\"lean_protein\":0,"
                + "\"whole_grains\":0,\"water\":6,\"move_30_minutes\":false,\"check_comadre\":false,\"avoid_junkfood\":false,\"reduce_sugar\":false}");
    }

    /**
     * Set by main() and destroyed in close(). It stays null in tests that never open the main
     * screen, which is why close() checks it.
     */
    private org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> main;

    /** The main screen, as the app shows it after sign-in. */
    private app.dorvatia.ui.activities.MainActivity main() {
        main = Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        return main.get();
    }

    @org.junit.After
    public void close() {
        if (main != null) {
            main.destroy();
        }
    }

    /**
     * Counts the signed-in user's esos on the server that have this kind. An entry without a kind
     * reads as "" through optString, so it never matches. For [{kind: DRINK_WATER}, {kind:
     * EAT_VEGGIES}] and "DRINK_WATER" the result is 1.
     */
    private int esosOfKind(String kind) throws Exception {
        JSONArray esos = new JSONArray(me.call("GET", "users/" + DLMPrefs.currentUserId() + "/esos", null));
        int count = 0;
        for (int i = 0; i < esos.length(); i++) {
            count += kind.equals(esos.getJSONObject(i).optString("kind")) ? 1 : 0;
        }
        return count;
    }

    /** The main screen's checklist button, once it has come in. */
    private app.dorvatia.ui.widgets.DLMFloatActionButton shownFab() throws Exception {
        app.dorvatia.ui.widgets.DLMFloatActionButton fab = main.get().getFab();
        TestServer.waitFor(() -> {
            // Each check advances the main looper by 100 ms so the work that shows the button gets
            // to run.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return fab.isShown();
        });
        return fab;
    }

    /** The checklist opened by the main screen's button, once its rows show today's logs. */
    private DetailedChecklistActivity openChecklist() throws Exception {
        main();
        TestServer.tap(shownFab());
        // The window gets its focus as on a device, which starts the list's opening animation.
        DetailedChecklistActivity checklist = Robolectric.buildActivity(DetailedChecklistActivity.class,
                TestServer.started(main.get(), DetailedChecklistActivity.class)).setup().windowFocusChanged(true).get();
        RecyclerView items = checklist.findViewById(R.id.checklistRecyclerView);
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Row 5 is the row the tests tap. findViewHolderForAdapterPosition returns null until
            // that row is laid out, and an empty goal label means today's log has not filled it
            // yet.
            RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(5);
            return row != null && row.itemView.isShown() && ((TextView) row.itemView.findViewById(R.id.healthy_goal)).getText().length() > 0;
        });
        return checklist;
    }

    /** Taps the check of the checklist's row at that position. */
    private static void tapCheck(DetailedChecklistActivity checklist, int position) {
        RecyclerView items = checklist.findViewById(R.id.checklistRecyclerView);
        // Needs the row to be laid out already, as openChecklist ensures for row 5; otherwise the
        // view holder is null.
        TestServer.tap(items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check_icon));
    }

    @Test
    public void tickingIsKeptAndTheWaterGoalEarnsOneEsoAndItsCelebration() throws Exception {
        DetailedChecklistActivity checklist = openChecklist();
        tapCheck(checklist, 5);

        // First waits for the tick to reach the server, so the move flag is stored before looking
        // for the celebration.
        TestServer.waitForServer(() -> me.call("GET", "daily_logs?start=" + today + "&end=" + today, null).contains("\"move_30_minutes\":true"));
        TestServer.waitFor(() -> {
            // Idles two seconds per check. peekNextStartedActivity leaves the queued intent in
            // place, so TestServer.started can still find it.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            return shadowOf(checklist).peekNextStartedActivity() != null;
        });
        assertNotNull(TestServer.started(checklist, CelebrationActivity.class));
        assertEquals(1, esosOfKind("DRINK_WATER"));
    }

    /** Whether a celebration started within the next second, past the other screens started. */
    private static boolean celebrated(DetailedChecklistActivity checklist) {
        // One second of looper time lets a delayed celebration start before the check.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return TestServer.started(checklist, CelebrationActivity.class) != null;
    }

    @Test
    public void theAllGoalsEsoIsEarnedOnceADay() throws Exception {
        me.call("POST", "daily_logs", "{\"eaten_on\":\"" + today + "\",\"veggies\":3,\"fruit\":2,\"lean_protein\":3,"
                + "\"whole_grains\":3,\"water\":6,\"move_30_minutes\":false,\"check_comadre\":true,\"avoid_junkfood\":true,\"reduce_sugar\":true}");
        DetailedChecklistActivity checklist = openChecklist();
        RecyclerView items = checklist.findViewById(R.id.checklistRecyclerView);
        // Ticking waits until row 0 shows its check view, so the list reflects the fuller log
        // posted above.
        TestServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).isShown();
        });
        // Each check of "move 30 minutes" earns the next eso: veggies, fruit and veggies, water, then all goals.
        for (int award = 0; award < 4; award++) {
            tapCheck(checklist, 5);
            TestServer.waitFor(() -> celebrated(checklist));
            // Unticking after each award makes the next tap a new tick rather than a repeat.
            tapCheck(checklist, 5);
        }
        assertEquals(1, esosOfKind("ALL_GOALS_MET"));

        // A fifth tick on the same day. The loop below watches four seconds of looper time and two
        // seconds of real time for any celebration, and the count must stay at one.
        tapCheck(checklist, 5);
        for (int second = 0; second < 4; second++) {
            assertFalse(celebrated(checklist));
            Thread.sleep(500);
        }
        assertEquals(1, esosOfKind("ALL_GOALS_MET"));
    }

    @Test
    public void backFromTheChecklistItsButtonShowsAndOpensItAgain() throws Exception {
        // Leaves the checklist, then takes the main screen through stop and restart as a return
        // from another screen does. Its button must show again and open the checklist.
        TestServer.tap(openChecklist(), R.id.back);
        main.pause().stop().restart().resume();
        TestServer.tap(shownFab());
        assertNotNull(TestServer.started(main.get(), DetailedChecklistActivity.class));
    }

    @Test
    public void aCelebrationsRecipeLinkOpensItsRecipe() throws Exception {
        java.util.concurrent.CountDownLatch synced = new java.util.concurrent.CountDownLatch(1);
        // The callback counts down whatever its error is, so the test goes on once the sync has
        // ended either way.
        app.dorvatia.server.DLMServer.sharedInstance().syncRecipes(RuntimeEnvironment.getApplication(), error -> synced.countDown());
        TestServer.await(synced);
        android.content.Intent veggies = new android.content.Intent(RuntimeEnvironment.getApplication(), CelebrationActivity.class)
                .putExtra("type", app.dorvatia.data.models.DLMEsoGroupType.EAT_VEGGIES);
        CelebrationActivity celebration = Robolectric.buildActivity(CelebrationActivity.class, veggies).setup().get();
        TestServer.tap(celebration, R.id.viewRecipe);
        assertNotNull(TestServer.started(celebration, app.dorvatia.ui.activities.RecipeActivity.class));
    }

    @Test
    public void theHistoryShowsTodaysChecklist() throws Exception {
        // The home screen's third highlight links to the history.
        main();
        android.view.View highlights = main.get().findViewById(R.id.highlightsPager);
        // Swiping needs the pager laid out with a width. Two left swipes bring the third highlight
        // into view.
        TestServer.waitFor(() -> highlights.getWidth() > 0);
        TestServer.swipeLeft(highlights);
        TestServer.swipeLeft(highlights);
        TestServer.tap(main.get(), R.id.highlightsLink);
        DailyChecklistHistoryActivity history = Robolectric.buildActivity(DailyChecklistHistoryActivity.class,
                TestServer.started(main.get(), DailyChecklistHistoryActivity.class)).setup().get();
        TextView water = history.findViewById(R.id.glasses_water_count_text);
        // "6" is the water count from the log posted in signIn.
        TestServer.waitFor(() -> "6".contentEquals(water.getText()));
    }

    @Test
    public void anEarnedEsoOpensItsPopupAndShowsInEsos() throws Exception {
        // Earns the share-recipe eso directly, with no screen involved and an empty callback.
        DLMEsoManager.sharedInstance().userSharedARecipe(RuntimeEnvironment.getApplication(), error -> { });
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the popup intent off the queue that peekNextStartedActivity
        // only looked at.
        android.content.Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EsoEarnedPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals(1, esosOfKind("SHARE_RECIPE"));
        EsoEarnedPopup shown = Robolectric.buildActivity(EsoEarnedPopup.class, popup).setup().get();
        TestServer.tap(shown, R.id.view_btn);
        assertNotNull(TestServer.started(shown, EsoDetailActivity.class));

        TestServer.tap(main(), R.id.reviewEsos);
        EsoActivity esos = Robolectric.buildActivity(EsoActivity.class, TestServer.started(main.get(), EsoActivity.class)).setup().get();
        TestServer.waitFor(() -> {
            // The earned count is the text that comes right after the "Esos earned" label in the
            // window's text order.
            java.util.List<String> texts = TestServer.texts(esos.getWindow().getDecorView());
            int earned = texts.indexOf("Esos earned");
            return earned >= 0 && "1".equals(texts.get(earned + 1));
        });
        RecyclerView cells = esos.findViewById(R.id.esoRecyclerView);
        // Compares child views with adapter items, so every cell must be laid out, not only those
        // on screen. The last cell is then tapped.
        assertEquals("every eso cell is laid out", cells.getAdapter().getItemCount(), cells.getChildCount());
        TestServer.tap(cells.getChildAt(cells.getChildCount() - 1));
    }
}
