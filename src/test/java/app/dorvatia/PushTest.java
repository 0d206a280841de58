/*
 * Drives the app's Firebase messaging service directly, as the push service would, for a user
 * signed in fresh before each test. One test hands it a new token and checks that the token is
 * kept in preferences and then reaches the user's record on the server. The other hands it a
 * conversation message while the main screen is up, then checks the posted notification, the
 * screen it opens and the unread bubble.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dorvatia.server.FirebaseMessaging;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.utils.DLMPrefs;

/**
 * The push service hands the app a token and a message, as Firebase would.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private TestServer.User me;

    @Before
    public void signIn() throws Exception {
        // A new user with an email made unique by the clock, so no other test's token sits on her
        // record; signing in also starts the server and points the app at it.
        me = TestServer.signInNewUser("Paz Push");
    }

    @Test
    public void aNewTokenReachesTheServer() throws Exception {
        Robolectric.buildService(FirebaseMessaging.class).create().get().onNewToken("token-for-paz");

        assertEquals("token-for-paz", DLMPrefs.getPushToken());
        // The token is sent in the background, so her record is polled for up to twenty seconds,
        // with a failing call counting as not yet.
        TestServer.waitForServer(() -> me.call("GET", "users/" + DLMPrefs.currentUserId(), null).contains("\"device_token\":\"token-for-paz\""));
    }

    @Test
    public void aMessageForAConversationPostsANotificationAndUpdatesTheBubble() throws Exception {
        // The main screen is set up before the message arrives, so its bubble exists to take the
        // new count.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Lupe: Hola");
        data.putString("action", "open-conversation");
        data.putString("item_id", "42");
        data.putString("badge", "3");
        Robolectric.buildService(FirebaseMessaging.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The badge value of 3 in the message's data must become the notification's number.
        assertEquals(3, posted.number);
        // The pending intent must open the main screen and carry the conversation's item_id
        // through unchanged.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("42", opens.getStringExtra("item_id"));

        TextView bubble = controller.get().findViewById(R.id.msg_count);
        TestServer.waitFor(() -> "3".contentEquals(bubble.getText()));
        controller.destroy();
    }
}
