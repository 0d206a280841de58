/*
 * Chat screen for a single conversation: it shows the message history, a row of member avatars and
 * a text box whose send button posts to the server. onCreate gets the conversation in one of three
 * ways: parcelled in the intent, fetched by an id string, or created on the server for a single
 * parcelled user. initializeUI then builds the lists and pulls recent messages. Server callbacks
 * may arrive off the main thread, so view work is posted with runOnUiThread, and each fetched list
 * passes through doHandleMessageListChanged, which refills the shared messageList and refreshes
 * the header. Local broadcasts, registered in onCreate and removed in onDestroy, ask for a refresh
 * or deliver an updated conversation.
 */
package app.dorvatia.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMConversation;
import app.dorvatia.data.models.DLMMessage;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.adapters.ComadresImageAdapter;
import app.dorvatia.ui.adapters.MessageListAdapter;
import app.dorvatia.ui.fragments.ManageConversation;
import app.dorvatia.ui.fragments.MyComadres;
import app.dorvatia.ui.widgets.OverlapItemDecorator;

import java.util.ArrayList;
import java.util.Collections;

import uu.toolbox.core.UUString;
import uu.toolbox.core.UUThread;
import uu.toolbox.logging.UULog;

public class MessagesActivity extends AppCompatActivity implements MyComadres.Listener
{
	/**
	 * Actions handled by handleLocalBroadcast: the refresh action carries the id as a string under
	 * EXTRA_CONVERSATION_ID, and the update action carries a parcelled conversation under
	 * EXTRA_CONVERSATION.
	 */
	public static final String ACTION_REFRESH_CONVERSATION = "app.dorvatia.ACTION_REFRESH_CONVERSATION";
	public static final String ACTION_UPDATE_CONVERSATION = "app.dorvatia.ACTION_UPDATE_CONVERSATION";
	public static final String EXTRA_CONVERSATION_ID = "app.dorvatia.EXTRA_CONVERSATION_ID";
	public static final String EXTRA_CONVERSATION = "app.dorvatia.EXTRA_CONVERSATION";
	public static final String MESSAGE_EXTRA = MessagesActivity.class.getName()+"_MESSAGE_EXTRA";
	public static final String NEW_MESSAGE_EXTRA = MessagesActivity.class.getName()+"_NEW_MESSAGE_EXTRA";

	private ComadresImageAdapter comadresImageAdapter;
	private RecyclerView messageRecycler;
	/**
	 * One list instance shared with MessageListAdapter; it is refilled in place rather than
	 * reassigned, so the adapter keeps seeing current data.
	 */
	private final ArrayList<DLMMessage> messageList = new ArrayList<>();
	private MessageListAdapter messageListAdapter;
	private LinearLayoutManager layoutManager;
	private DLMConversation conversation;
	private ImageButton chatSendButton;
	private TextView chatText;
	private ProgressBar loadingSpinner;
	private BroadcastReceiver localReceiver;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_messages);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_REFRESH_CONVERSATION);
		filter.addAction(ACTION_UPDATE_CONVERSATION);

		// The receiver is registered against the application context and kept in localReceiver, so
		// onDestroy can unregister the same instance.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(localReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				handleLocalBroadcast(context, intent);
			}
		}, filter);

		loadingSpinner = findViewById(R.id.loading_progress);

		Intent intent = getIntent();
		if(intent != null)
		{
			conversation = intent.getParcelableExtra(MESSAGE_EXTRA);
			DLMUser user = intent.getParcelableExtra(NEW_MESSAGE_EXTRA);
			final String conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID);
			// A positive id with no parcelled conversation starts a fetch; any other id, including
			// one sent alongside a parcelled conversation, closes the screen.
			if(UUString.isNotEmpty(conversationId))
			{
				final long convoId = Long.parseLong(conversationId);
				if(convoId > 0 && conversation == null)
				{
					loadingSpinner.setVisibility(View.VISIBLE);
					DLMServer.sharedInstance().getConversation(this, convoId, (error, conversation) -> {
						runOnUiThread(() -> loadingSpinner.setVisibility(View.INVISIBLE));
						// On error initializeUI never runs, so the lists stay unset and only the
						// toast appears.
						if (error != null)
						{
							UUThread.runOnMainThread(() -> Toast.makeText(this, error.getMessageForUser(this), Toast.LENGTH_LONG).show());
						}
						else
						{
							this.conversation = conversation;
							runOnUiThread(() -> initializeUI());
						}
					});
				}
				else
				{
					finish();
				}
			}
			else if(user != null)
			{
				updateNavSubHeaderTextForUser(user);
				ArrayList<DLMUser> users = new ArrayList<>();
				users.add(user);

				loadingSpinner.setVisibility(View.VISIBLE);
				DLMServer.sharedInstance().createConversation(this, users, (error, conversation) ->
				{
					runOnUiThread(() -> loadingSpinner.setVisibility(View.INVISIBLE));
					if(error != null)
					{
						UUThread.runOnMainThread(() -> Toast.makeText(this, error.getMessageForUser(this), Toast.LENGTH_LONG).show());
					}
					else
					{
						this.conversation = conversation;
						runOnUiThread(() -> initializeUI());
					}
				});
			}
			else
			{
				// A parcelled conversation, or none at all, builds the UI at once; with none,
				// initializeUI skips the message fetch.
				initializeUI();
			}
			
			chatSendButton = findViewById(R.id.button_message_send);
			// chatText is assigned below, but the lambda reads the field only when clicked, after
			// onCreate has finished; sendMessage copies the text with toString before setText
			// clears the box.
			chatSendButton.setOnClickListener(v -> {
				sendMessage(chatText.getText());
				hideKeyboard();
				chatText.setText("");
			});

			chatText = findViewById(R.id.edit_message);
			chatText.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// The send button shows only while the box holds at least one character.
					chatSendButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
		else
		{
			finish();
		}
	}

	@Override protected void onDestroy()
	{
		if (localReceiver != null)
		{
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(localReceiver);
			localReceiver = null;
		}
		super.onDestroy();
	}

	private void initializeUI()
	{
		messageRecycler = findViewById(R.id.messages_recyclerview);
		layoutManager = new LinearLayoutManager(this);
		// Stacking from the end keeps the newest messages against the bottom edge.
		layoutManager.setStackFromEnd(true);
		messageRecycler.setLayoutManager(layoutManager);

		DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_trans_chat));
		messageRecycler.addItemDecoration(divider);

		messageListAdapter = new MessageListAdapter(this, this.messageList, message ->
		{
			handleMessageClicked(message);
		});
		messageRecycler.setAdapter(messageListAdapter);

		// When the list's bottom moves up, as when the soft keyboard opens, the view scrolls so
		// the last message stays visible.
		messageRecycler.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
		{
			if (bottom < oldBottom)
			{
				scrollToBottom();
			}
		});

		RecyclerView horizontalRecycler = findViewById(R.id.image_list);
		horizontalRecycler.addItemDecoration(new OverlapItemDecorator(-20));
		// Starts empty; avatars are filled from the conversation's comadres list after messages
		// load or an update broadcast arrives.
		comadresImageAdapter = new ComadresImageAdapter(new ArrayList<>(), this);
		horizontalRecycler.setAdapter(comadresImageAdapter);

		ImageView backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(v -> finish());

		if(conversation != null)
		{
			refreshConversationMessagesFromServer(conversation.getId());
		}
	}

	private void updateNavSubHeaderText()
	{
		// Needs conversation to be set; its callers run only after a fetch, creation or update has
		// supplied one.
		final TextView navSubHeader = findViewById(R.id.header_title_text_button);
		navSubHeader.setVisibility(View.VISIBLE);
		navSubHeader.setText(conversation.getConversationGroup());

		navSubHeader.setOnClickListener(v -> {
			// A conversation with one user opens that person's profile; larger groups open the
			// manage-conversation fragment.
			if (conversation.getUsers().size() == 1)
			{
				showComadreProfile(conversation.getFirstUserNotMe());
			}
			else
			{
				showManageConversation(conversation);
			}
		});
	}

	private void updateNavSubHeaderTextForUser(DLMUser user)
	{
		TextView navSubHeader = findViewById(R.id.header_title_text_button);
		navSubHeader.setText(user.getFullName());
		navSubHeader.setVisibility(View.VISIBLE);
	}

	private void handleMessageClicked(DLMMessage message)
	{
		// The two checks are independent, so a message carrying both a recipe and an eso item
		// starts both activities.
		if(message.getRecipe() != null)
		{
			Intent intent = new Intent(this, RecipeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("recipe_object", message.getRecipe());
			intent.putExtras(bundle);
			startActivity(intent);
		}

		if(message.getEso() != null)
		{
			Intent intent = new Intent(this, EsoDetailActivity.class);
			Bundle bundle = new Bundle();
			// Only the eso group type is passed on; the detail screen gets a new group built from
			// that type, not the message's own object.
			bundle.putParcelable("eso_group_object", new app.dorvatia.data.models.DLMEsoGroup(
					app.dorvatia.data.models.DLMEsoGroupType.fromString(message.getEso().getGroupType())));
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	private void handleLocalBroadcast(Context context, Intent intent)
	{
		try
		{
			final String action = intent.getAction();

			if(ACTION_REFRESH_CONVERSATION.equalsIgnoreCase(action))
			{
				final String conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID);
				// A missing or non-numeric id makes parseLong throw, and the catch below logs that
				// and carries on.
				final long convoId = Long.parseLong(conversationId);

				if (convoId != -1L)
				{
					// Refreshes only for the conversation on screen; broadcasts for other
					// conversations are dropped.
					if ((conversation != null) && (convoId == conversation.getId()))
					{
						refreshConversationMessagesFromServer(conversation.getId());
					}
				}
			}
			else if(ACTION_UPDATE_CONVERSATION.equalsIgnoreCase(action))
			{
				final DLMConversation conversation = intent.getParcelableExtra(EXTRA_CONVERSATION);
				if(conversation != null)
				{
					// The field is replaced before the UI update is posted, so the posted code
					// reads the latest conversation.
					this.conversation = conversation;
					runOnUiThread(() -> {
						comadresImageAdapter.updateComadresData(this.conversation.getComadresList());
						updateNavSubHeaderText();
					});
				}
			}
		}
		catch(Exception e)
		{
			UULog.debug(getClass(), "handleLocalBroadcast", e);
		}
	}

	public void showManageConversation(DLMConversation conversation)
	{
		ManageConversation fragment = ManageConversation.newInstance(conversation);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Added to the back stack so Back removes the fragment rather than leaving the chat.
		ft.replace(R.id.user_profile_fragment, fragment).addToBackStack("Show Manage Convo");
		ft.commit();
	}

	public void done()
	{
		finish();
	}

	/**
	 * Required by MyComadres.Listener; this screen takes no action on either event.
	 */
	@Override public void onFriendCountChanged(int count)
	{
	}

	@Override public void onViewFriendDetails(long friendId)
	{
	}
	
	public void showComadreProfile(long friendId)
	{
		Intent intent = new Intent(this, MyComadreActivity.class);
		intent.putExtra(MyComadreActivity.FRIEND_ID_EXTRA, friendId);
		startActivity(intent);
	}

	private void sendMessage(CharSequence chatText)
	{
		if (conversation == null)
		{
			return;
		}
		// The message list is reloaded from the server after every send, successful or not, so it
		// shows the server's state; any error is shown as a short toast built from getAppError.
		DLMServer.sharedInstance().sendConversationMessage(this, chatText.toString(), conversation.getId(), -1L, -1L, error -> {
			refreshConversationMessagesFromServer(conversation.getId());
			if(error != null)
			{
				runOnUiThread(() -> {
					String appError = error.getAppError();
					Toast toast = Toast.makeText(getApplicationContext(), appError, Toast.LENGTH_SHORT);
					toast.show();
				});
			}
		});
	}

	private void refreshConversationMessagesFromServer(Long conversationId)
	{
		runOnUiThread(() -> loadingSpinner.setVisibility(View.VISIBLE));
		// The result is handed on whether or not an error came back, and the error toast is
		// scheduled after the list update.
		DLMServer.sharedInstance().getRecentConversationMessagesById(this, conversationId, (error, messages) ->
		{
            runOnUiThread(() -> loadingSpinner.setVisibility(View.INVISIBLE));
            handleMessagesListChanged(messages);
			if (error != null)
			{
				runOnUiThread(() -> {
					String errorMsg = error.getMessageForUser(getApplicationContext());
					Toast toast = Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT);
					toast.show();
				});
			}
		});
	}

	private void handleMessagesListChanged(ArrayList<DLMMessage> messages)
	{
		final Looper mainLooper = Looper.getMainLooper();
		// Compares the current looper with the main one, so the update runs directly on the main
		// thread and is posted there from any other thread.
		final boolean isMainThread = Looper.myLooper() == mainLooper;

		if (!isMainThread)
		{
			runOnUiThread(() -> doHandleMessageListChanged(messages));
		}
		else
		{
			doHandleMessageListChanged(messages);
		}
	}

	private void doHandleMessageListChanged(ArrayList<DLMMessage> messages)
	{
		// Reverses the callback's list in place, flipping the received order before display; with
		// stacking from the end, the last item then sits at the bottom.
		Collections.reverse(messages);
		// Refilling the shared list and calling notifyDataSetChanged redraws every row; the
		// avatars and header are refreshed from the conversation on every load.
		messageList.clear();
		messageList.addAll(messages);
		comadresImageAdapter.updateComadresData(conversation.getComadresList());
		messageListAdapter.notifyDataSetChanged();
		updateNavSubHeaderText();
		scrollToBottom();
	}

	private void hideKeyboard()
	{
		View view = this.getCurrentFocus();
		if (view != null)
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	private void scrollToBottom()
	{
		// Uses the item count as the target position, which moves the view to the end of the list.
		layoutManager.smoothScrollToPosition(messageRecycler, null, messageListAdapter.getItemCount());
	}
}
