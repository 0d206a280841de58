package app.dorvatia;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import replacement.server.DLMReplacementServer;

/**
 * Starts the replacement server once on a free loopback port and points the app at it, and starts
 * Firebase as Android would.
 */
public class TestServer {
    private static DLMReplacementServer server;

    public static synchronized void start() throws Exception {
        // Android starts Firebase through its init provider, which Robolectric does not run.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(app);
        }
        if (System.getProperty("app.dorvatia.server_url") == null) {
            server = new DLMReplacementServer(0, "stubs/replacement/server/seed.json");
            server.start();
            System.setProperty("app.dorvatia.server_url", server.url());
        }
    }

    /** The replacement server's own record of that user, holding what the app has sent for her. */
    public static org.json.JSONObject kept(String email) {
        return server.userByEmail(email);
    }

    /**
     * Waits, as a person would before editing her profile, until the start's background jobs are
     * done: the goals job has sent her whole profile back, AsyncTask's serial queue (where the
     * jobs of a start run, a test's leftovers among them) has run through, and the server's record
     * of her has not changed for a second. A later job's write of her profile would otherwise undo
     * her edit.
     */
    public static void settled(String email) throws InterruptedException {
        waitFor(() -> kept(email).has("goals_distance"));
        CountDownLatch drained = new CountDownLatch(1);
        android.os.AsyncTask.execute(drained::countDown);
        await(drained);
        String before;
        do {
            before = kept(email).toString();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(1000);
        } while (!before.equals(kept(email).toString()));
    }

    /** An ID token as Google's sign-in service hands it over: its payload names the user. */
    public static String googleIdToken(String email, String name) {
        String payload = "{\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    /** Waits, running the main looper, until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Signs in to the replacement server as the app does after Google's sign-in. */
    public static void signIn(String email, String name) throws Exception {
        start();
        CountDownLatch done = new CountDownLatch(1);
        app.dorvatia.server.DLMServer.sharedInstance().loginWithGooglePlus(org.robolectric.RuntimeEnvironment.getApplication(),
                googleIdToken(email, name), error -> done.countDown());
        await(done);
    }

    /** Every text the visible views show, in order; a view laid out with no size shows nothing. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(android.view.View view, java.util.List<String> texts) {
        if (view.getVisibility() != android.view.View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the middle of the view as a finger would: scrolls it into its screen, then sends the
     * touch to the window at that point, so that whatever a finger there reaches gets the tap.
     */
    public static void tap(android.view.View view) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("no finger can reach " + view
                    + " (" + view.getWidth() + "x" + view.getHeight() + " at " + x + "," + y + " in " + root.getWidth() + "x" + root.getHeight() + ", shown " + view.isShown() + ")");
        }
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(root);
    }

    /** The screen settles as after a finger lifts: clicks run, and frames are drawn as time passes, which moves pagers along. */
    private static void settle(android.view.View root) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    /** Swipes the view from right to left across its middle, as a finger turns a page. */
    public static void swipeLeft(android.view.View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), Math.min(view.getHeight(), 200)), true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + Math.min(view.getHeight(), 200) / 2f;
        long start = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float x = at[0] + view.getWidth() * (0.9f - 0.08f * step);
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 20L * step, action, x, y, 0));
        }
        settle(root);
    }

    /** Taps the label of the tab at that index in the screen's tab bar of that id. */
    public static void tapTab(android.app.Activity activity, int tabsId, int index) throws InterruptedException {
        waitFor(() -> activity.findViewById(tabsId) != null);
        tap(((com.google.android.material.tabs.TabLayout) activity.findViewById(tabsId)).getTabAt(index).view);
    }

    /** Taps the view of that id in the activity's screen. */
    public static void tap(android.app.Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The view within the scope that shows that text, once one shows. */
    public static android.view.View withText(android.view.View scope, String text) throws InterruptedException {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        waitFor(() -> {
            found.clear();
            scope.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown();
        });
        return found.get(0);
    }

    /** The view in the screen that shows that text, once one shows. */
    public static android.view.View withText(android.app.Activity screen, String text) throws InterruptedException {
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** The row of its list that holds the view. */
    public static android.view.View row(android.view.View inRow) {
        android.view.View row = inRow;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /** Waits until a check of the server's state holds; a failing call counts as not yet. */
    public static void waitForServer(java.util.concurrent.Callable<Boolean> check) throws InterruptedException {
        waitFor(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Signs in a new user of that name, and returns her as a second client of the server. */
    public static User signInNewUser(String name) throws Exception {
        String email = name.toLowerCase().replace(' ', '.') + System.nanoTime() + "@example.com";
        signIn(email, name);
        return new User(email, name);
    }

    /** The intent of the activity of that class that the activity started, skipping others. */
    public static android.content.Intent started(android.app.Activity activity, Class<?> screen) {
        android.content.Intent next;
        do {
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** Another user of the server, signed in with her own token, making calls as the app would. */
    public static class User {
        private final String token;

        public User(String email, String name) throws Exception {
            token = new org.json.JSONObject(TestServer.call("POST", "users", null,
                    "{\"google_token\":\"" + googleIdToken(email, name) + "\"}")).getString("token");
        }

        public String call(String method, String path, String json) throws Exception {
            return TestServer.call(method, path, token, json);
        }
    }

    static String call(String method, String path, String token, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("app.dorvatia.server_url") + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Token token=\"" + token + "\"");
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Steps of a test that may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps while the server holds its answers, as on a slow network: each request they
     * send is answered only after they are done.
     */
    public static void beforeAnyAnswer(Steps steps) throws Exception {
        synchronized (server) {
            steps.run();
        }
    }

    /** Waits for the server call, the main thread running meanwhile as it does on a device. */
    public static void await(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!latch.await(20, TimeUnit.MILLISECONDS)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server call did not complete");
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }
}
