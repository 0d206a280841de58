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

    /** Every text the visible views show, in order. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(android.view.View view, java.util.List<String> texts) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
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

    public static void await(CountDownLatch latch) throws InterruptedException {
        if (!latch.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("the server call did not complete");
        }
    }
}
