/*
 * Starts the test server, opens the launcher activity and checks that at least one text on its
 * first screen contains "Sign". The collected texts are printed and also serve as the assertion's
 * failure message.
 */
package app.dorvatia;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.dorvatia.ui.activities.LandingActivity;

/**
 * The app's start: the launcher activity opens under Robolectric and its first page is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void launcherShowsItsFirstPage() throws Exception {
        TestServer.start();
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the first page's views exist
        // before their texts are read.
        ShadowLooper.idleMainLooper();

        List<String> texts = TestServer.texts(activity.getWindow().getDecorView());
        System.out.println("First screen: " + texts);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Sign")));
    }
}
