/*
 * Exercises finding, inviting and befriending comadres through the app's screens. Other users are
 * played by TestServer.User clients acting directly on the server. Each test signs in a user whose
 * name and email end in a nanoTime suffix, so checks that search notifications and invitations for
 * that name only match this test's user. Friendships are either made through the UI and confirmed
 * on the server, or posted to the server before a screen opens. On this server Rosa has id 1 and
 * Lupe has id 2, as the ids used below show. DeviceContacts feeds the device-contact invite flow.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import app.dorvatia.ui.activities.FriendListActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.MessagesActivity;
import app.dorvatia.ui.activities.MyComadreActivity;
import app.dorvatia.ui.fragments.InviteViaBottomSheet;
import app.dorvatia.utils.DLMPrefs;

/**
 * Comadres, search and invite, invite by email, a comadre's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ComadresTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private String name;
    private String email;

    @Before
    public void signIn() throws Exception {
        // nanoTime makes the name and email differ between tests, so notifications left by other
        // tests never satisfy a contains(name) check.
        long n = System.nanoTime();
        name = "Dora Friend" + n;
        email = "dora" + n + "@example.com";
        TestServer.signIn(email, name);
        // The main screen is built after sign-in so it starts as the signed-in user.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Finds the view showing this text inside the list, then the row holding it as TestServer.row
     * gives it.
     */
    private View rowWithText(int list, String text) throws Exception {
        return TestServer.row(TestServer.withText(main.findViewById(list), text));
    }

    private void openMyComadres() throws Exception {
        TestServer.tap(main.findViewById(R.id.my_profile_txt));
        // Tab 1 of the profile screen holds the comadres list and search. The wait is for its
        // search box to be inflated.
        TestServer.tapTab(main, R.id.tabs, 1);
        TestServer.waitFor(() -> main.findViewById(R.id.comadres_search_input) != null);
    }

    @Test
    public void searchingFindsHerAndTheAcceptedInvitationMakesFriends() throws Exception {
        openMyComadres();
        ((EditText) main.findViewById(R.id.comadres_search_input)).setText("Lupe");
        // Tapping her search result sends the invitation that Lupe's side looks for below.
        TestServer.tap(rowWithText(R.id.user_search_recycler_view, "Lupe Garza"));

        TestServer.User lupe = new TestServer.User("lupe@example.com", "Lupe Garza");
        // Waits until Lupe's notifications name this user, meaning the invitation has arrived,
        // before she accepts.
        TestServer.waitForServer(() -> lupe.call("GET", "notifications", null).contains(name));
        lupe.call("POST", "friends/" + DLMPrefs.currentUserId() + "/accept", null);

        ((EditText) main.findViewById(R.id.comadres_search_input)).setText("");
        // Clearing the search and switching tabs away and back makes the comadres list load again,
        // now with the new friend.
        TestServer.tapTab(main, R.id.tabs, 0);
        TestServer.tapTab(main, R.id.tabs, 1);
        TestServer.tap(rowWithText(R.id.comadres_recyclerview, "Lupe Garza"));
        // Her row opens her profile with her server id, 2. The default of 0 makes the check fail
        // if the extra is missing.
        assertEquals(2L, TestServer.started(main, MyComadreActivity.class).getLongExtra(MyComadreActivity.FRIEND_ID_EXTRA, 0));
    }

    @Test
    public void anInvitationLeftBeforeItsAnswerStillEarnsItsEso() throws Exception {
        openMyComadres();
        ((EditText) main.findViewById(R.id.comadres_search_input)).setText("Lupe");
        View lupe = rowWithText(R.id.user_search_recycler_view, "Lupe Garza");
        // The tap and the move to home both run inside beforeAnyAnswer, so the search screen is
        // left while the invitation is still unanswered.
        TestServer.beforeAnyAnswer(() -> {
            TestServer.tap(lupe);
            TestServer.tap(main, R.id.home_txt);
        });

        // A client for the signed-in user herself, used to read her esos on the server.
        TestServer.User me = new TestServer.User(email, name);
        TestServer.waitForServer(() -> me.call("GET", "users/" + DLMPrefs.currentUserId() + "/esos", null).contains("INVITE_COMADRE"));
    }

    @Test
    public void anInvitationByEmailIsKeptForHer() throws Exception {
        InviteViaBottomSheet sheet = new InviteViaBottomSheet();
        sheet.show(main.getSupportFragmentManager(), "invite");
        TestServer.waitFor(() -> sheet.getView() != null);
        android.view.View sent = sheet.getView().findViewById(R.id.invite_email_success_message);
        // The success message starts hidden, so its later showing proves the send came back.
        assertFalse(sent.isShown());
        ((EditText) sheet.getView().findViewById(R.id.dialog_phone_email)).setText("newcomer@example.com");
        TestServer.tap(sheet.getView().findViewById(R.id.send_invite_button));
        TestServer.waitFor(sent::isShown);

        TestServer.User newcomer = new TestServer.User("newcomer@example.com", "New Comer");
        // The invitation is already a notification for her email before her first login below.
        assertTrue(newcomer.call("GET", "notifications", null).contains(name));
        // A login with a Google token returns her pending invitations, and the one sent here
        // carries the inviter's name.
        String login = TestServer.call("POST", "users", null,
                "{\"google_token\":\"" + TestServer.googleIdToken("newcomer@example.com", "New Comer") + "\"}");
        assertTrue(new JSONObject(login).getJSONArray("invitations").toString().contains(name));

        // Once she accepts, a fresh login lists no invitation from this user and the notification
        // is gone as well.
        newcomer.call("POST", "friends/" + DLMPrefs.currentUserId() + "/accept", null);
        login = TestServer.call("POST", "users", null,
                "{\"google_token\":\"" + TestServer.googleIdToken("newcomer@example.com", "New Comer") + "\"}");
        assertFalse(new JSONObject(login).getJSONArray("invitations").toString().contains(name));
        assertFalse(newcomer.call("GET", "notifications", null).contains(name));
    }

    /** The device's contacts as its contacts provider answers the app's query: Carmen, with her email address. */
    public static class DeviceContacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            java.util.Map<String, Object> carmen = new java.util.HashMap<>();
            carmen.put(android.provider.ContactsContract.Data._ID, 1);
            carmen.put(android.provider.ContactsContract.Data.CONTACT_ID, 7);
            carmen.put(android.provider.ContactsContract.Data.DISPLAY_NAME, "Carmen Ruiz");
            carmen.put(android.provider.ContactsContract.CommonDataKinds.Email.DATA, "carmen@example.com");
            // The cursor's columns are exactly the requested projection, so the reader finds each
            // column it asked for by name.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = carmen.get(projection[i]);
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Only queries are answered: getType and insert give null, and delete and update
            // report no rows.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The window of the dialog shown last. */
    private static View latestDialog() {
        // Looked up on each call, so after a tap opens a new dialog the next call returns that
        // dialog.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aContactPickedFromTheDeviceIsInvited() throws Exception {
        // The permission is granted up front so contacts are read without a prompt. The provider
        // is registered under the contacts authority so those reads reach DeviceContacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(DeviceContacts.class, android.provider.ContactsContract.AUTHORITY);
        openMyComadres();
        // The invite button opens a dialog. "Use contact" opens the contact list, Carmen's row is
        // picked from it, and then the invite is sent.
        TestServer.tap(main, R.id.invite_comadres_btn);
        TestServer.tap(TestServer.withText(latestDialog(), "Use contact"));
        TestServer.tap(TestServer.row(TestServer.withText(latestDialog(), "Carmen Ruiz")));
        TestServer.tap(latestDialog().findViewById(R.id.send_invite_button));

        // The invite is checked on Carmen's side, under the email her contact row carried.
        TestServer.User carmen = new TestServer.User("carmen@example.com", "Carmen Ruiz");
        TestServer.waitForServer(() -> carmen.call("GET", "notifications", null).contains(name));
    }

    @Test
    public void aFriendsChatButtonStartsAConversationWithHer() throws Exception {
        TestServer.User lupe = new TestServer.User("lupe@example.com", "Lupe Garza");
        // The friendship is made on the server before any screen opens: this user asks Lupe (id
        // 2), and she accepts.
        new TestServer.User(email, name).call("POST", "friends", "{\"id\":\"2\"}");
        lupe.call("POST", "friends/" + DLMPrefs.currentUserId() + "/accept", null);
        openMyComadres();
        TestServer.tap(rowWithText(R.id.comadres_recyclerview, "Lupe Garza").findViewById(R.id.message_comadres_button));

        Intent chat = TestServer.started(main, MessagesActivity.class);
        // The chat screen is built from the intent the chat button started, so it gets the extras
        // that button set.
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, chat).setup().get();
        TestServer.waitForServer(() -> lupe.call("GET", "conversations", null).contains(name));
        // The chat shows the new conversation once its messages have come: her picture heads it.
        androidx.recyclerview.widget.RecyclerView members = messages.findViewById(R.id.image_list);
        // One member in the image list: Lupe, the only other person in the conversation.
        TestServer.waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        TestServer.withText(messages, "Lupe Garza");
    }

    @Test
    public void herProfileShowsHerAndHerFriends() throws Exception {
        TestServer.User rosa = new TestServer.User("rosa@example.com", "Rosa Medina");
        TestServer.User lupe = new TestServer.User("lupe@example.com", "Lupe Garza");
        // Lupe asks Rosa (id 1), and Rosa accepts Lupe (id 2), so Rosa's profile lists Lupe among
        // her friends.
        lupe.call("POST", "friends", "{\"id\":\"1\"}");
        rosa.call("POST", "friends/2/accept", null);

        // The profile is opened for id 1 directly, with no screen before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyComadreActivity.class).putExtra(MyComadreActivity.FRIEND_ID_EXTRA, 1L);
        MyComadreActivity profile = Robolectric.buildActivity(MyComadreActivity.class, intent).setup().get();
        // Her name appearing in the window shows the profile has loaded from the server.
        TestServer.waitFor(() -> TestServer.texts(profile.getWindow().getDecorView()).contains("Rosa Medina"));

        TestServer.tap(profile.findViewById(R.id.profile_view_all_comadres));
        Intent friends = TestServer.started(profile, FriendListActivity.class);
        assertNotNull(friends);
        FriendListActivity list = Robolectric.buildActivity(FriendListActivity.class, friends).setup().get();
        TestServer.waitFor(() -> TestServer.texts(list.getWindow().getDecorView()).contains("Lupe Garza"));

        // One Back leaves her profile.
        profile.getOnBackPressedDispatcher().onBackPressed();
        // Checked at once, with no looper idling, so the single back press must finish the screen
        // by itself.
        assertTrue(profile.isFinishing());
    }
}
