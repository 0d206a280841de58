package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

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
import app.dorvatia.ui.activities.MyComadreActivity;
import app.dorvatia.ui.fragments.InviteViaBottomSheet;
import app.dorvatia.utils.DLMPrefs;

/**
 * J29 comadres, search and invite, J30 invite by email, J31 a comadre's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ComadresTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private String name;

    @Before
    public void signIn() throws Exception {
        long n = System.nanoTime();
        name = "Dora Friend" + n;
        TestServer.signIn("dora" + n + "@example.com", name);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    private View rowWithText(int list, String text) throws Exception {
        return TestServer.row(TestServer.withText(main.findViewById(list), text));
    }

    private void openMyComadres() throws Exception {
        TestServer.tap(main.findViewById(R.id.my_profile_txt));
        TestServer.tapTab(main, R.id.tabs, 1);
        TestServer.waitFor(() -> main.findViewById(R.id.comadres_search_input) != null);
    }

    @Test
    public void searchingFindsHerAndTheAcceptedInvitationMakesFriends() throws Exception {
        openMyComadres();
        ((EditText) main.findViewById(R.id.comadres_search_input)).setText("Lupe");
        TestServer.tap(rowWithText(R.id.user_search_recycler_view, "Lupe Garza"));

        TestServer.User lupe = new TestServer.User("lupe@example.com", "Lupe Garza");
        TestServer.waitForServer(() -> lupe.call("GET", "notifications", null).contains(name));
        lupe.call("POST", "friends/" + DLMPrefs.currentUserId() + "/accept", null);

        ((EditText) main.findViewById(R.id.comadres_search_input)).setText("");
        TestServer.tapTab(main, R.id.tabs, 0);
        TestServer.tapTab(main, R.id.tabs, 1);
        TestServer.tap(rowWithText(R.id.comadres_recyclerview, "Lupe Garza"));
        assertEquals(2L, TestServer.started(main, MyComadreActivity.class).getLongExtra(MyComadreActivity.FRIEND_ID_EXTRA, 0));
    }

    @Test
    public void anInvitationByEmailIsKeptForHer() throws Exception {
        InviteViaBottomSheet sheet = new InviteViaBottomSheet();
        sheet.show(main.getSupportFragmentManager(), "invite");
        TestServer.waitFor(() -> sheet.getView() != null);
        android.view.View sent = sheet.getView().findViewById(R.id.invite_email_success_message);
        assertFalse(sent.isShown());
        ((EditText) sheet.getView().findViewById(R.id.dialog_phone_email)).setText("newcomer@example.com");
        TestServer.tap(sheet.getView().findViewById(R.id.send_invite_button));
        TestServer.waitFor(sent::isShown);

        TestServer.User newcomer = new TestServer.User("newcomer@example.com", "New Comer");
        assertTrue(newcomer.call("GET", "notifications", null).contains(name));
        String login = TestServer.call("POST", "users", null,
                "{\"google_token\":\"" + TestServer.googleIdToken("newcomer@example.com", "New Comer") + "\"}");
        assertTrue(new JSONObject(login).getJSONArray("invitations").toString().contains(name));

        newcomer.call("POST", "friends/" + DLMPrefs.currentUserId() + "/accept", null);
        login = TestServer.call("POST", "users", null,
                "{\"google_token\":\"" + TestServer.googleIdToken("newcomer@example.com", "New Comer") + "\"}");
        assertFalse(new JSONObject(login).getJSONArray("invitations").toString().contains(name));
        assertFalse(newcomer.call("GET", "notifications", null).contains(name));
    }

    @Test
    public void herProfileShowsHerAndHerFriends() throws Exception {
        TestServer.User rosa = new TestServer.User("rosa@example.com", "Rosa Medina");
        TestServer.User lupe = new TestServer.User("lupe@example.com", "Lupe Garza");
        lupe.call("POST", "friends", "{\"id\":\"1\"}");
        rosa.call("POST", "friends/2/accept", null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyComadreActivity.class).putExtra(MyComadreActivity.FRIEND_ID_EXTRA, 1L);
        MyComadreActivity profile = Robolectric.buildActivity(MyComadreActivity.class, intent).setup().get();
        TestServer.waitFor(() -> TestServer.texts(profile.getWindow().getDecorView()).contains("Rosa Medina"));

        TestServer.tap(profile.findViewById(R.id.profile_view_all_comadres));
        Intent friends = TestServer.started(profile, FriendListActivity.class);
        assertNotNull(friends);
        FriendListActivity list = Robolectric.buildActivity(FriendListActivity.class, friends).setup().get();
        TestServer.waitFor(() -> TestServer.texts(list.getWindow().getDecorView()).contains("Lupe Garza"));
    }
}
