/*
 * Signs in through the Google login path before each test, then drives MainActivity. The tests
 * switch its bottom tabs, check that analytic actions queued before start-up are uploaded, and
 * check the forced log-out broadcast. Each test builds and destroys its own activity controller.
 */
package app.dorvatia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;

import app.dorvatia.data.DLMDatabase;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.LandingActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.fragments.HomeLanding;
import app.dorvatia.ui.fragments.La_Concina;
import app.dorvatia.ui.fragments.More;
import app.dorvatia.ui.fragments.MyComadresParent;
import app.dorvatia.utils.DLMPrefs;

/**
 * The main screen: each tab shows its screen, and a forced log-out returns to the landing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        CountDownLatch done = new CountDownLatch(1);
        // The callback ignores its error and only releases the latch, so setup waits for the login
        // to end whether or not it succeeded.
        DLMServer.sharedInstance().loginWithGooglePlus(org.robolectric.RuntimeEnvironment.getApplication(),
                TestServer.googleIdToken("maria@example.com", "Maria Lopez"), error -> done.countDown());
        TestServer.await(done);
    }

    private static Fragment shown(MainActivity activity) {
        // Idling the main looper first lets pending fragment transactions run. The lookup then
        // sees the fragment for the latest tap, not the one before it.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(app.dorvatia.R.id.frag_container);
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof HomeLanding);

        TestServer.tap(activity, app.dorvatia.R.id.la_cocina_txt);
        assertTrue(shown(activity) instanceof La_Concina);
        TestServer.tap(activity, app.dorvatia.R.id.my_profile_txt);
        assertTrue(shown(activity) instanceof MyComadresParent);
        android.widget.TextView bubble = activity.findViewById(app.dorvatia.R.id.msg_count);
        // The wait for "0" ensures the unread count has been applied before visibility is checked.
        // Only then does the hidden bubble prove anything.
        TestServer.waitFor(() -> "0".contentEquals(bubble.getText()));
        // isShown is false when the view or any ancestor is not visible, so a zero count must
        // leave the bubble off screen.
        assertFalse("no unread messages, no bubble", bubble.isShown());
        TestServer.tap(activity, app.dorvatia.R.id.profile_txt);
        assertTrue(shown(activity) instanceof More);
        controller.destroy();
    }

    @Test
    public void theStartUploadsTheQueuedAnalytics() throws Exception {
        TestServer.User me = TestServer.signInNewUser("Ana Analytics");
        // All three actions are queued locally before the activity exists, so the only way they
        // can reach the server is through the activity's start.
        DLMDatabase.sharedInstance().addAnalyticAction("viewed checklist");
        DLMDatabase.sharedInstance().addAnalyticAction("edited goal");
        DLMDatabase.sharedInstance().addAnalyticAction("tapped checklist FAB");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Both sides are checked. The server must hold three actions and the local queue must
        // reach zero, so an upload that leaves the queue in place still fails.
        TestServer.waitForServer(() -> new org.json.JSONArray(me.call("GET", "actions", null)).length() == 3);
        TestServer.waitFor(() -> DLMDatabase.sharedInstance().analyticCount() == 0);
        controller.destroy();
    }

    @Test
    public void forcedLogoutReturnsToLanding() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The broadcast goes through LocalBroadcastManager, and idling the main looper delivers it
        // before the checks below.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("app.dorvatia.ACTION_FORCE_LOGOUT"));
        ShadowLooper.idleMainLooper();

        assertNotNull(TestServer.started(activity, LandingActivity.class));
        assertNull(DLMPrefs.currentUser());
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
