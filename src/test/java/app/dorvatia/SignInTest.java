/*
 * Signs users in with Google through the landing screen, feeding it the result the sign-in service
 * would return, and checks what the app keeps and which screen follows. Other tests drive the
 * sign-up form and the invitation screen, then read the server through a separate client to see
 * what the app sent. The replacement server is started before each test, and because the app's
 * calls run in the background, steps wait on the main looper or a latch.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.activities.InviteConnect;
import app.dorvatia.ui.activities.LandingActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.UpdateAccountActivity;
import app.dorvatia.utils.DLMPrefs;

/**
 * Sign in with Google, complete the sign-up, accept the invitation kept at sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startServer() throws Exception {
        // Starts Firebase and the server only on first use and sets the server address that the
        // app reads.
        TestServer.start();
    }

    /** Hands the landing screen what Google's sign-in service returns, and waits for the next screen. */
    private static Intent signInWithGoogle(String email, String name) throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // The account is built from JSON whose token names the user, with an expiry one hour
        // ahead: the current time in seconds plus 3600.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1\",\"tokenId\":\"" + TestServer.googleIdToken(email, name)
                + "\",\"email\":\"" + email + "\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"" + email + "\",\"grantedScopes\":[]}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Calls the landing screen's result handler directly, with a success status and the
        // account in the intent's extras.
        landing.onActivityResult(1001, Activity.RESULT_OK, result);
        ShadowActivity shadow = shadowOf(landing);
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes what it returns, so the first intent found is kept in a
        // reference while polling runs until sign-in starts a screen.
        TestServer.waitFor(() -> {
            Intent started = shadow.getNextStartedActivity();
            if (started != null) {
                next.set(started);
            }
            return next.get() != null;
        });
        return next.get();
    }

    @Test
    public void signInCreatesTheUserAndOpensTheMainScreen() throws Exception {
        Intent next = signInWithGoogle("ana@example.com", "Ana Ruiz");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful sign-in stores a server token and a current user with a positive id.
        assertNotNull(DLMPrefs.getServerAuthToken());
        assertEquals("Ana Ruiz", DLMPrefs.currentUser().getFullName());
        assertTrue(DLMPrefs.currentUserId() > 0);
    }

    @Test
    public void failedSignInShowsTheServerErrorAndKeepsNoUser() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<DLMServerError> result = new AtomicReference<>();
        // The token is not a Google ID token; the callback's error must carry the server's
        // message, and no user may be stored.
        DLMServer.sharedInstance().loginWithGooglePlus(RuntimeEnvironment.getApplication(), "not-a-token", error -> {
            result.set(error);
            done.countDown();
        });
        TestServer.await(done);

        assertEquals("Invalid Google token", result.get().getMessageForUser(RuntimeEnvironment.getApplication()));
        assertNull(DLMPrefs.currentUser());
    }

    @Test
    public void signUpStoresTheFieldsOnTheServer() throws Exception {
        Intent main = signInWithGoogle("bea@example.com", "Bea Soto");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        Activity mainActivity = controller.get();
        // For the new user, the main screen starts the sign-up form.
        Intent signUp = TestServer.started(mainActivity, UpdateAccountActivity.class);

        UpdateAccountActivity form = Robolectric.buildActivity(UpdateAccountActivity.class, signUp).setup().get();
        // Waits for the start's background jobs to finish, since a later write of the profile
        // would undo the phone edit.
        TestServer.settled("bea@example.com");
        ((EditText) form.findViewById(R.id.phone_edit_text)).setText("5550199");
        TestServer.tap(form.findViewById(R.id.sign_up_button));
        // The app's current user must take the phone before the server is checked.
        TestServer.waitFor(() -> "5550199".equals(DLMPrefs.currentUser().getPhone()));

        controller.destroy();
        // The server's record is read through a second client, Rosa's.
        String onServer = new TestServer.User("rosa@example.com", "Rosa Medina").call("GET", "users/" + DLMPrefs.currentUserId(), null);
        assertTrue(onServer, onServer.contains("\"phone\":\"5550199\""));
    }

    @Test
    public void acceptingTheKeptInvitationMakesFriends() throws Exception {
        TestServer.User rosa = new TestServer.User("rosa@example.com", "Rosa Medina");
        // Rosa invites Cris's email before Cris has an account, so the invitation is waiting at
        // her first sign-in.
        rosa.call("POST", "friends", "{\"email\":\"cris@example.com\"}");
        Intent main = signInWithGoogle("cris@example.com", "Cris Vega");
        // Sign-in keeps the first invitation in preferences, naming its sender.
        assertEquals("Rosa Medina", DLMPrefs.getFirstInvite().getName());

        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        InviteConnect invite = Robolectric.buildActivity(InviteConnect.class).setup().get();
        // Accepting finishes the screen; after that the kept invitation must be cleared and Rosa's
        // friends must include Cris.
        TestServer.tap(invite.findViewById(R.id.become_comadres_button));
        TestServer.waitFor(invite::isFinishing);

        controller.destroy();
        assertNull(DLMPrefs.getFirstInvite());
        assertTrue(rosa.call("GET", "friends", null).contains("Cris Vega"));
    }
}
