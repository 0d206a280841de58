package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.utils.DLMPrefs;

/**
 * J1: the Google ID token logs in to the server, which creates the user; the token and user are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private DLMServerError login(String googleToken) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<DLMServerError> result = new AtomicReference<>();
        DLMServer.sharedInstance().loginWithGooglePlus(RuntimeEnvironment.getApplication(), googleToken, error -> {
            result.set(error);
            done.countDown();
        });
        TestServer.await(done);
        return result.get();
    }

    @Test
    public void signInCreatesTheUserAndKeepsIt() throws Exception {
        assertNull(login(TestServer.googleIdToken("ana@example.com", "Ana Ruiz")));

        assertNotNull(DLMPrefs.getServerAuthToken());
        assertEquals("Ana Ruiz", DLMPrefs.currentUser().getFullName());
        assertTrue(DLMPrefs.currentUserId() > 0);
    }

    @Test
    public void failedSignInShowsTheServerErrorAndKeepsNoUser() throws Exception {
        DLMServerError error = login("not-a-token");

        assertNotNull(error);
        assertEquals("Invalid Google token", error.getMessageForUser(RuntimeEnvironment.getApplication()));
        assertNull(DLMPrefs.currentUser());
    }
}
