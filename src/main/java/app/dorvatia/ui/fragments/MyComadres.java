/*
 * Shows the user's friends and pending invites, and lets the user search for other users and
 * invite them. The friends list is fetched from DLMServer on resume and whenever the root view's
 * focus changes, then passed to ComadresAdapter while the friend count goes to the host's
 * Listener. Typing in the search field swaps the friends list for a search-results list and
 * queries the server; picking a result sends an invite. The host activity must implement Listener,
 * and row actions from ComadresAdapter come back through ComadresItemClickListener.
 */
package app.dorvatia.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.MessagesActivity;
import app.dorvatia.ui.adapters.ComadresAdapter;
import app.dorvatia.ui.adapters.SearchResultsAdapter;
import app.dorvatia.ui.core.DLMTextWatcher;

import java.util.ArrayList;

import kotlin.Unit;

import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUAlert;

public class MyComadres extends Fragment implements ComadresAdapter.ComadresItemClickListener {

    /**
     * Implemented by the host activity; onAttach throws if it is missing.
     */
    public interface Listener {
        void onViewFriendDetails(long oid);
        void onFriendCountChanged(int count);
    }

    private Listener listener;
    private RecyclerView comadresRecyclerView;
    private ComadresAdapter comadresListAdapter;
    /**
     * Final and reused: each refresh clears and refills it, and the adapter is handed this same
     * list.
     */
    private final ArrayList<DLMUser> comadresListData = new ArrayList<>();

    private RecyclerView searchResultsRecyclerView;
    private SearchResultsAdapter searchResultsAdapter;

    public MyComadres() {
        // Required empty public constructor
    }

    public static MyComadres newInstance() {
        MyComadres fragment = new MyComadres();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mycomadres_fragment, container, false);

        // A focus change either way, gained or lost, triggers a server refresh.
        rootView.setOnFocusChangeListener((v, hasFocus) -> {
            refresh();
        });

        comadresRecyclerView = (RecyclerView) rootView.findViewById(R.id.comadres_recyclerview);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        comadresRecyclerView.setLayoutManager(layoutManager);

        comadresListAdapter = new ComadresAdapter(requireContext(), this);
        comadresRecyclerView.setAdapter(comadresListAdapter);

        comadresRecyclerView.setVisibility(View.VISIBLE);

        final ImageButton inviteFriendBtn = (ImageButton) rootView.findViewById(R.id.invite_comadres_btn);
        inviteFriendBtn.setOnClickListener(v -> handleInviteFriendsClicked());

        // Set up search RecyclerView
        searchResultsRecyclerView = rootView.findViewById(R.id.user_search_recycler_view);
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // onSearchUserSelected returns Unit so it can be passed where SearchResultsAdapter expects
        // a Kotlin function.
        searchResultsAdapter = new SearchResultsAdapter(this::onSearchUserSelected);
        searchResultsRecyclerView.setAdapter(searchResultsAdapter);
        searchResultsRecyclerView.setVisibility(View.GONE);

        // Add divider
        Context context = getContext();
        // Each list gets its own DividerItemDecoration sharing one drawable; no divider is added
        // when the context or drawable is missing.
        if (context != null) {
            Drawable draw = ContextCompat.getDrawable(context, R.drawable.divider);
            if (draw != null) {
                DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                divider.setDrawable(draw);
                searchResultsRecyclerView.addItemDecoration(divider);
                DividerItemDecoration divider2 = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                divider2.setDrawable(draw);
                comadresRecyclerView.addItemDecoration(divider2);
            }
        }

        final EditText searchInput = rootView.findViewById(R.id.comadres_search_input);
            // DLMTextWatcher is given this callback and 300L; the callback does its work inside
            // runOnUiThread, so it is fine for it to be called from another thread.
            searchInput.addTextChangedListener(new DLMTextWatcher(this::onSearchTextChanged, 300L));

        return rootView;
    }

    /**
     * An empty query restores the friends list and clears old results; any other query, such as
     * "ma", hides the friends list and shows the results list, which fills once searchUsers
     * answers.
     */
    private Unit onSearchTextChanged(String s) {
        requireActivity().runOnUiThread(() -> {
            if (s.isEmpty()){
                searchResultsRecyclerView.setVisibility(View.GONE);
                comadresRecyclerView.setVisibility(View.VISIBLE);
                updateSearchResults(new ArrayList<>());
            } else {
                searchResultsRecyclerView.setVisibility(View.VISIBLE);
                comadresRecyclerView.setVisibility(View.GONE);

                final Activity activity = requireActivity();
                // The server answer may arrive on another thread: an error becomes a long toast on
                // the UI thread, results go through updateSearchResults, and a null list with no
                // error changes nothing.
                DLMServer.sharedInstance().searchUsers(activity, s, (dlmServerError, users) -> {
                    if (dlmServerError != null) {
                        activity.runOnUiThread(() -> {
                            Toast.makeText(activity, dlmServerError.getMessageForUser(activity), Toast.LENGTH_LONG).show();
                        });
                    } else if (users != null) {
                        updateSearchResults(users);
                    }
                });
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Posts to the UI thread so server callbacks can call it directly; the whole results list is
     * redrawn.
     */
    private void updateSearchResults(ArrayList<DLMUser> results) {
        requireActivity().runOnUiThread( () -> {
            searchResultsAdapter.setData(results);
            searchResultsAdapter.notifyDataSetChanged();
        });
    }

    private Unit onSearchUserSelected(DLMUser user) {
        UULog.debug(getClass(), "onSearchUserSelected", "Selected User: " + user.getFullName());
        // Only a successful invite records the analytic action and shows the confirmation. On
        // error nothing is shown. The eso is recorded through the application's context, which
        // stays when the screen is left before the answer comes.
        Context appContext = requireContext().getApplicationContext();
        DLMServer.sharedInstance().inviteUser(requireContext(), user, error -> {
            if (error == null) {
                DLMEsoManager.sharedInstance().userInvitedComadre(appContext, status -> {
                    DLMDatabase.sharedInstance().addAnalyticAction("invited a comadre");
                });
                UUAlert.showMessageBox(requireActivity(), R.string.invitation_sent, R.string.ok_caps, buttonId -> {});
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement " + Listener.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * listener is null after onDetach, so this relies on clicks only arriving while attached.
     */
    @Override
    public void onItemClicked(Long userId) {
        listener.onViewFriendDetails(userId);
    }

    @Override
    public void onStartConversationClicked(DLMUser user) {
        // MessagesActivity receives the chosen user under NEW_MESSAGE_EXTRA; putExtra accepts it
        // only because DLMUser is Parcelable or Serializable.
        Intent intent = new Intent(requireContext(), MessagesActivity.class);
        intent.putExtra(MessagesActivity.NEW_MESSAGE_EXTRA, user);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Public so MyComadresParent can reload this page when its tab is selected.
     */
    public void refresh() {
        refreshFriendsFromServer();
    }

    private void refreshFriendsFromServer() {
        // The answer is handled on the UI thread; an error shows a short toast and leaves the
        // current list as it was.
        DLMServer.sharedInstance().listFriendsAndInvites(requireContext(), (dlmServerError, users) -> {
            getActivity().runOnUiThread(() -> {
                if (dlmServerError != null) {
                    String message = dlmServerError.getMessageForUser(getContext());
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                } else {
                    doHandleFriendsListChanged(users);
                }
            });
        });
    }

    /**
     * Shows every user returned, friends and invites alike, but counts only those whose
     * getIsFriend is true: 5 users of whom 3 are friends give 5 rows and a reported count of 3.
     */
    private void doHandleFriendsListChanged(ArrayList<DLMUser> users) {
        comadresListData.clear();

        int friendCount = 0;

        for (DLMUser user : users)
            if (user.getIsFriend())
                ++friendCount;
        comadresListData.addAll(users);

        // The count goes to the host before the adapter receives the new list.
        notifyFriendCountChanged(friendCount);

        comadresListAdapter.updateData(comadresListData);
    }

    private void handleFriendsListChanged(ArrayList<DLMUser> users) {
    }

    private void handleInviteFriendsClicked() {
        InviteBottomSheet inviteSheet = InviteBottomSheet.newInstance();
        // getFragmentManager is null while the fragment is not attached, in which case the sheet
        // is not shown.
        if (getFragmentManager() != null)
            inviteSheet.show(getFragmentManager(), "InviteSheetShare");
    }

    private void notifyFriendCountChanged(int count){
        // Exceptions thrown by the host's handler are logged and not rethrown, so the adapter
        // update after this call still happens.
        try {
            if (listener != null)
                listener.onFriendCountChanged(count);
        }
        catch (Exception e) {
            UULog.debug(getClass(), "notifyFriendCountChanged", e);
        }

    }

    /**
     * Redraws the friends list from data it already holds; nothing is reported to the listener.
     */
    public void onFriendCountChanged(int count) {
        comadresListAdapter.notifyDataSetChanged();
    }

}
