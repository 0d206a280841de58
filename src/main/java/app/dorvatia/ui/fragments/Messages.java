package app.dorvatia.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMConversation;
import app.dorvatia.data.models.DLMMessageCount;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.MessagesActivity;
import app.dorvatia.ui.adapters.MessagesAdapter;

import java.util.ArrayList;
import java.util.Objects;

import uu.toolbox.logging.UULog;

/**
 * Conversation list that reloads from the server on resume, on pull-to-refresh and on the local
 * ACTION_REFRESH_CONVERSATION broadcast.
 */
public class Messages extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private final ArrayList<DLMConversation> conversationsList = new ArrayList<>();
    private MessagesAdapter messagesAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static Messages newInstance() {
        Messages fragment = new Messages();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();

        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            // This action string must match the one the sender broadcasts; handleLocalBroadcast
            // compares it again, ignoring case.
            intentFilter.addAction("app.dorvatia.ACTION_REFRESH_CONVERSATION");

            // Registered in onCreate, so the receiver can fire before onCreateView has set
            // swipeRefreshLayout.
            LocalBroadcastManager.getInstance(context).
                    registerReceiver(new BroadcastReceiver() {
                                         @Override
                                         public void onReceive(Context context, Intent intent) {
                                            handleLocalBroadcast(context, intent);
                                         }
                                     }, intentFilter);
        }
    }

    private void handleLocalBroadcast(Context context, Intent intent) {
        // Any exception from the refresh is logged at debug level and dropped, including one
        // raised before the view exists.
        try {
            String action = intent.getAction();

            if ("app.dorvatia.ACTION_REFRESH_CONVERSATION".equalsIgnoreCase(action)) {
                refreshConversationsFromServer();
            }
        } catch (Exception e) {
            UULog.debug(getClass(), "handleLocalBroadcast", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages_fragment, container, false);
        RecyclerView msgListView = (RecyclerView) view.findViewById(R.id.messages_recyclerview);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);

        msgListView.setLayoutManager(new LinearLayoutManager(requireContext()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL);

        // requireNonNull makes a missing divider drawable fail at view creation rather than later
        // while drawing.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider)));
        msgListView.addItemDecoration(dividerItemDecoration);
        msgListView.setAdapter((messagesAdapter = new MessagesAdapter(conversationsList, (DLMConversation row) -> {
            // Marks the conversation read without waiting for a reply (null callback) and opens it
            // straight away.
            DLMServer.sharedInstance().markConversationRead(requireContext(), row.getId(), null);

            Intent message = new Intent(requireContext(), MessagesActivity.class);
            message.putExtra(MessagesActivity.MESSAGE_EXTRA, row);
            startActivity(message);
        }, requireContext())));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the unread count and the list are fetched again on every resume.
        setBubbleCount();
        refreshConversationsFromServer();
    }

    private void refreshConversationsFromServer() {
        swipeRefreshLayout.setRefreshing(true);

        // The callback may run off the main thread, so all view work is posted with runOnUiThread.
        // The indicator stops and the list is updated even when an error comes back, using
        // whatever items arrived.
        DLMServer.sharedInstance().getConversations(getContext(), (DLMServerError error, ArrayList<DLMConversation> items) -> {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(false);
                handleConversationListChanged(items);
            });

            if (error != null) {
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    String message = error.getMessageForUser(requireContext());

                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void handleConversationListChanged(ArrayList<DLMConversation> items) {
        // Safe to call from any thread. Off the main looper it posts to the activity, and it does
        // nothing if the fragment has no activity.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Activity activity = getActivity();

            if (activity != null) {
                activity.runOnUiThread(() -> {
                    doHandleConversationListChanged(items);
                });
            }
        } else {
            doHandleConversationListChanged(items);
        }
    }

    private void doHandleConversationListChanged(ArrayList<DLMConversation> items) {
        // Cleared first so the list mirrors only the latest reply; only items passing isValid()
        // are shown.
        conversationsList.clear();

        if (items != null) {
            for (DLMConversation item : items) {
                if (item.isValid()) {
                    conversationsList.add(item);
                }
            }

            messagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        refreshConversationsFromServer();
    }

    private void setBubbleCount() {
        DLMServer.sharedInstance().getUnreadMessageCount(requireContext(), (DLMServerError error, DLMMessageCount result) -> {
            if (error == null) {
                // Casts the host to MainActivity, so this fragment must be shown inside
                // MainActivity. The bubble changes only when the call succeeds.
                requireActivity().runOnUiThread(() -> ((MainActivity)getActivity()).setMessageCountBubble(result.getMessageCount()));
            }
        });
    }
}
