package app.dorvatia;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import replacement.server.DLMReplacementServer;

/**
 * Starts the replacement server once on a free loopback port and points the app at it.
 */
public class TestServer {
    private static DLMReplacementServer server;

    public static synchronized void start() throws Exception {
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

    public static void await(CountDownLatch latch) throws InterruptedException {
        if (!latch.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("the server call did not complete");
        }
    }
}
