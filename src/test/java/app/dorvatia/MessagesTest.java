/*
 * Covers conversations between the signed-in user and a second server user. The tests drive
 * MessagesActivity, MainActivity, the manage fragment and InviteComadreActivity, then check each
 * result through the second user's view of the server. Setup signs in under a name unique to the
 * run. A helper finds the shared conversation by searching the second user's conversation list for
 * that name. Most tests first open a chat with user 2, and the chat helper returns only once the
 * server lists that conversation.
 */
package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMConversation;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.ui.activities.InviteComadreActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.MessagesActivity;
import app.dorvatia.ui.fragments.ManageConversation;
import app.dorvatia.ui.fragments.ShareBottomSheet;
import app.dorvatia.utils.DLMPrefs;

/**
 * Start a conversation, chat, the unread badge, manage a conversation, share a recipe to a comadre.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The second user's server client, used to read conversations, post messages, mark them read
     * and leave.
     */
    private TestServer.User lupe;
    private String name;

    @Before
    public void signIn() throws Exception {
        // The nanosecond suffix makes the name and email unique, so the name search below matches
        // only conversations made under this sign-in.
        long n = System.nanoTime();
        name = "Mia Talks" + n;
        TestServer.signIn("mia" + n + "@example.com", name);
        lupe = new TestServer.User("lupe@example.com", "Lupe Garza");
    }

    /**
     * Fetches the user with the given id as the given caller sees it, then fills a DLMUser from
     * that JSON so it can travel in an intent.
     */
    private static DLMUser user(TestServer.User as, long id) throws Exception {
        DLMUser user = new DLMUser();
        user.fillFromJson(null, new JSONObject(as.call("GET", "users/" + id, null)));
        return user;
    }


    /**
     * Returns the first conversation whose serialized JSON contains this test's name, or null when
     * none does yet. Because the match runs on the whole text, the name may sit in any field.
     */
    private JSONObject lupesConversationWithMe() throws Exception {
        JSONArray list = new JSONArray(lupe.call("GET", "conversations", null));
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).toString().contains(name)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private MessagesActivity chatWithLupe() throws Exception {
        // User 2 is passed as the new-message recipient. The helper returns only after the second
        // user's list holds a conversation naming this test's user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class)
                .putExtra(MessagesActivity.NEW_MESSAGE_EXTRA, user(lupe, 2));
        MessagesActivity chat = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        TestServer.waitForServer(() -> lupesConversationWithMe() != null);
        return chat;
    }

    @Test
    public void aNewConversationIsSentAndCountedUnreadUntilRead() throws Exception {
        MessagesActivity chat = chatWithLupe();
        // The count is read before sending, so the check is relative to whatever the second user
        // already had unread.
        int unreadBefore = unreadForLupe();
        ((EditText) chat.findViewById(R.id.edit_message)).setText("Hola comadre");
        TestServer.tap(chat.findViewById(R.id.button_message_send));

        // For example, with 3 unread before the send, the wait ends once the server reports 4.
        TestServer.waitForServer(() -> unreadForLupe() == unreadBefore + 1);
        assertEquals("Hola comadre", lupesConversationWithMe().getJSONObject("latest_message").getString("text"));
        TestServer.waitFor(() -> TestServer.texts(chat.getWindow().getDecorView()).contains("Hola comadre"));

        // Marking the conversation read from the second user's side must bring the count back to
        // the value measured before the send.
        lupe.call("POST", "conversations/" + lupesConversationWithMe().getLong("id") + "/read", "{}");
        assertEquals(unreadBefore, unreadForLupe());
    }

    @Test
    public void herNameAndInitialsStayOnHerMessagesAfterEachReply() throws Exception {
        MessagesActivity chat = chatWithLupe();
        long id = lupesConversationWithMe().getLong("id");
        lupe.call("POST", "conversations/" + id + "/messages", "{\"text\":\"Are you coming?\"}");
        lupe.call("POST", "conversations/" + id + "/messages", "{\"text\":\"Bring the salsa\"}");
        // Each reply is awaited on screen before the next one is typed, so both sends go through
        // the same edit box in order.
        for (String reply : new String[] {"Yes", "I will"}) {
            ((EditText) chat.findViewById(R.id.edit_message)).setText(reply);
            TestServer.tap(chat.findViewById(R.id.button_message_send));
            TestServer.waitFor(() -> TestServer.texts(chat.getWindow().getDecorView()).contains(reply));
        }
        java.util.List<String> texts = TestServer.texts(chat.findViewById(R.id.messages_recyclerview));
        // Across her two messages and the two replies, her name and her initials must each appear
        // exactly once among the list's texts. The texts themselves form the failure message.
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "Lupe Garza"));
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "LG"));
    }

    private int unreadForLupe() throws Exception {
        // Reads the second user's unread message count from the count field of the status
        // response.
        return new JSONObject(lupe.call("GET", "conversations/messages/status", null)).getInt("count");
    }

    @Test
    public void theMessagesTabShowsTheUnreadBubble() throws Exception {
        chatWithLupe();
        long id = lupesConversationWithMe().getLong("id");
        lupe.call("POST", "conversations/" + id + "/messages", "{\"text\":\"Are you coming?\"}");

        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestServer.tap(main.findViewById(R.id.my_profile_txt));
        TestServer.tapTab(main, R.id.tabs, 0);
        TextView bubble = main.findViewById(R.id.msg_count);
        // After the first tab is selected, the wait needs both the text "1" for the single
        // incoming message and the bubble's layout actually on screen.
        TestServer.waitFor(() -> "1".contentEquals(bubble.getText()) && main.findViewById(R.id.msg_count_layout).isShown());
        controller.destroy();
    }

    @Test
    public void aMemberIsAddedMutingIsKeptAndAMemberLeaves() throws Exception {
        MessagesActivity chat = chatWithLupe();
        long id = lupesConversationWithMe().getLong("id");
        DLMConversation conversation = new DLMConversation();
        conversation.fillFromJson(null, new JSONObject(lupe.call("GET", "conversations/" + id, null)));
        // Opens the manage screen with the conversation as the second user sees it, then waits for
        // its alerts switch to exist.
        chat.showManageConversation(conversation);
        TestServer.waitFor(() -> chat.findViewById(R.id.alerts_switch) != null);

        Fragment manage = chat.getSupportFragmentManager().findFragmentById(R.id.user_profile_fragment);
        ArrayList<DLMUser> added = new ArrayList<>();
        added.add(user(lupe, 1));
        // Delivers a result with request code 1234 and a one-user list holding user 1 straight to
        // the manage fragment. The wait then requires the conversation on the server to carry the
        // added member's name.
        manage.onActivityResult(1234, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_USER_LIST", added));
        TestServer.waitForServer(() -> lupesConversationWithMe().toString().contains("Rosa Medina"));

        ((SwitchCompat) chat.findViewById(R.id.alerts_switch)).setChecked(true);
        // A client for the signed-in user, built from the stored email, so is_muting is read from
        // that user's side of the conversation.
        TestServer.User me = new TestServer.User(DLMPrefs.currentUser().getEmail(), name);
        TestServer.waitForServer(() -> new JSONObject(me.call("GET", "conversations/" + id, null)).getBoolean("is_muting"));

        // User 2, the chat partner, leaves. Afterwards none of her conversations may contain this
        // test's name.
        lupe.call("POST", "conversations/" + id + "/leave", "{\"user_id\":2}");
        assertTrue(new JSONArray(lupe.call("GET", "conversations", null)).toString().indexOf(name) < 0);
    }

    @Test
    public void aRecipeSharedToAComadreArrivesAsAMessage() throws Exception {
        // Signs in again under the same email and name, then syncs recipes so that recipe 11
        // exists locally before the share screen is built from it.
        TestServer.signIn(DLMPrefs.currentUser().getEmail(), name);
        java.util.concurrent.CountDownLatch synced = new java.util.concurrent.CountDownLatch(1);
        app.dorvatia.server.DLMServer.sharedInstance().syncRecipes(RuntimeEnvironment.getApplication(), error -> synced.countDown());
        TestServer.await(synced);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteComadreActivity.class)
                .putExtra("recipe_object", DLMDatabase.sharedInstance().findRecipe(11));
        InviteComadreActivity share = Robolectric.buildActivity(InviteComadreActivity.class, intent).setup().get();
        ((EditText) share.findViewById(R.id.inputBox)).setText("Lupe");
        // Typing into the search box fills the results. The tap goes to the row holding the
        // matching result text, not to the text view itself.
        TestServer.tap(TestServer.row(TestServer.withText(share.findViewById(R.id.search_results), "Lupe Garza")));
        TestServer.tap(share.findViewById(R.id.button_message_send));

        TestServer.waitForServer(() -> {
            JSONObject conversation = lupesConversationWithMe();
            // The null and has checks keep the condition false, rather than throwing, while the
            // conversation or its latest message is still missing.
            return conversation != null && conversation.has("latest_message")
                    && conversation.getJSONObject("latest_message").getJSONObject("attachment").getJSONObject("data").getString("name").equals("Black bean soup");
        });
        // Also checks that a share sheet can be built for the same recipe.
        assertNotNull(ShareBottomSheet.newInstance(DLMDatabase.sharedInstance().findRecipe(11)));
    }
}
