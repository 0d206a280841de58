/*
 * Checks the signed-in home screen: its dashboard content, the two article web views, and the
 * About entries reached from More. Each test gets a MainActivity that is built only after the
 * recipe sync has finished. The controller kept in the fields is destroyed after every test.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.StoryBehindActivity;

/**
 * The home dashboard, the article screens, About.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        TestServer.signIn("home@example.com", "Home User");
        CountDownLatch synced = new CountDownLatch(1);
        // The activity is built only after this sync, so the home picks can draw on the synced
        // recipes. The callback ignores its error argument and only releases the latch, so setup
        // goes on whether or not the sync succeeded.
        DLMServer.sharedInstance().syncRecipes(RuntimeEnvironment.getApplication(), error -> synced.countDown());
        TestServer.await(synced);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        // JUnit runs this after every test, failing ones included, so each MainActivity built in
        // setup is torn down.
        controller.destroy();
    }

    private boolean shows(String text) {
        // The text must equal a whole entry among the texts gathered from the window's view tree.
        // A substring does not count.
        return TestServer.texts(main.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void homeShowsBlogPostsPicksAndInstagram() throws Exception {
        TestServer.waitFor(() -> shows("Eating well on a budget"));
        TestServer.waitFor(() -> shows("Black bean soup"));
        androidx.recyclerview.widget.RecyclerView instagram = main.findViewById(R.id.instagramRecyclerView);
        // The adapter may still be unset when the wait begins, so it is checked for null before
        // its item count is read. The count must be exactly one.
        TestServer.waitFor(() -> instagram.getAdapter() != null && instagram.getAdapter().getItemCount() == 1);
    }

    @Test
    public void articleScreensLoadTheConfiguredPages() throws Exception {
        TestServer.tap(main.findViewById(R.id.la_cocina_txt));
        // The web view exists only once the tapped tab's screen is in place. The wait checks for
        // the view before it asks the view's shadow for the last loaded address.
        TestServer.waitFor(() -> main.findViewById(R.id.foodforthoughtWebView) != null
                && shadowOf((WebView) main.findViewById(R.id.foodforthoughtWebView)).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1/blog", shadowOf((WebView) main.findViewById(R.id.foodforthoughtWebView)).getLastLoadedUrl());

        TestServer.tap(main.findViewById(R.id.activate_txt));
        TestServer.waitFor(() -> main.findViewById(R.id.holaGuapaWebview) != null
                && shadowOf((WebView) main.findViewById(R.id.holaGuapaWebview)).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1/articles", shadowOf((WebView) main.findViewById(R.id.holaGuapaWebview)).getLastLoadedUrl());
    }

    @Test
    public void aboutOpensFromMore() throws Exception {
        TestServer.tap(main.findViewById(R.id.profile_txt));
        // The third tab, at index 2, holds the contact row that the wait below looks for.
        TestServer.tapTab(main, R.id.tabs, 2);
        TestServer.waitFor(() -> main.findViewById(R.id.contact_us_layout) != null);

        TestServer.tap(TestServer.withText(main, "The story behind"));
        assertNotNull(TestServer.started(main, StoryBehindActivity.class));
        TestServer.tap(main.findViewById(R.id.contact_us_layout));
        // The contact row must start an intent whose action is ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().getAction());
    }
}
