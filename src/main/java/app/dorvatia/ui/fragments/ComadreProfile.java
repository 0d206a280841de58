/*
 * Shows another user's profile and the actions available on it. onCreate reads the user id from
 * the arguments, and onCreateView wires the buttons and fetches the profile. The result is stored
 * in mUser and bound to the views on the UI thread. Buttons open the recipe, friend and eso list
 * screens with mUser, accept a pending invite and then refetch, or confirm and reject the
 * friendship, after which the host activity is told it is done. The delete confirmation reads
 * mUser, so it expects the fetch to have finished first.
 */
package app.dorvatia.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.databinding.ComadreProfileFragmentBinding;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.FavoriteRecipesActivity;
import app.dorvatia.ui.activities.FriendEsoListActivity;
import app.dorvatia.ui.activities.FriendListActivity;
import app.dorvatia.ui.activities.MyComadreActivity;
import app.dorvatia.ui.dialogs.DLMDialogs;

import com.squareup.picasso.Picasso;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;
import uu.toolbox.ui.UUActivity;
import uu.toolbox.ui.UUAlert;

public class ComadreProfile extends Fragment {

    /**
     * The same key is used to write the id in newInstance and to read it in onCreate.
     */
    private static final String ARG_USER_ID = "userID";
    /**
     * Used for fetching the profile and accepting an invite; removal uses the id on the fetched
     * mUser instead.
     */
    private Long mUserID;
    private DLMUser mUser;

    private ComadreProfileFragmentBinding binding = null;

    /**
     * putLong takes a primitive, so a null userID throws when it is unboxed here.
     */
    public static ComadreProfile newInstance(Long userID) {
        ComadreProfile fragment = new ComadreProfile();
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the fragment was created without newInstance; then mUserID
        // stays null and the error is just logged.
        if (getArguments() != null) {
            mUserID = getArguments().getLong(ARG_USER_ID);
        } else {
            UULog.error(getClass(), "onCreate", "Must pass a valid user id to ComdareProfileFragment!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ComadreProfileFragmentBinding.inflate(inflater, container, false);

        binding.profileViewAllRecipes.setOnClickListener(v -> onViewAllFavRecipeClicked());
        binding.profileViewAllComadres.setOnClickListener(v -> onFriendsClicked());
        binding.profileViewAllEsos.setOnClickListener(v -> onViewAllRecentEsoClicked());
        // Both remove and delete-request open the same confirmation; its message depends on
        // whether the invite is still pending.
        binding.removeButton.setOnClickListener(v -> onRemoveFriendClicked());
        binding.deleteRequestButton.setOnClickListener(v -> onRemoveFriendClicked());
        binding.acceptInviteButton.setOnClickListener(v -> onAcceptInvite());

        // The profile is fetched again every time the view is created, not cached across views.
        refreshUserFromServer();

        return binding.getRoot();
    }


    private void refreshUserFromServer() {
        // On error a message is shown; otherwise the user is passed on as-is.
        DLMServer.sharedInstance().getUserProfile(getContext(), mUserID, (error, user) -> {
            if (error != null) {
                FragmentActivity activity = getActivity();
                if (activity != null)
                    UUActivity.showToast(activity, error.getMessageForUser(activity), Toast.LENGTH_SHORT);
                return;
            }
            refreshUserUi(user);
        });
    }

    private void refreshUserUi(DLMUser u) {
        // mUser is stored before the activity check, so click handlers see the latest user even
        // when the views can't be updated.
        mUser = u;
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception here, including a null user, is logged, and the
                // remaining view updates are skipped.
                try {
                    binding.profileUserName.setText(u.getFullName());

                    binding.profileFavRecipesCount.setText(String.valueOf(u.getFavoriteRecipeCount()));
                    // This link is only ever made visible, never hidden, so its starting
                    // visibility comes from the layout.
                    if (u.getFavoriteRecipeCount() > 0)
                        binding.profileViewAllRecipes.setVisibility(View.VISIBLE);

                    DLMEso eso = u.getMostRecentEso();
                    if (eso != null) {
                        binding.profileRecentEsoTxt.setText(eso.getGroupName());
                        binding.profileViewAllEsos.setVisibility(View.VISIBLE);
                    } else {
                        binding.profileRecentEsoTxt.setText(R.string.none);
                    }

                    String photoUrl = u.getPhotoUrl();
                    // A photo is requested only for a non-empty URL; otherwise the image view
                    // keeps what the layout gives it.
                    if (UUString.isNotEmpty(photoUrl))
                        Picasso.with(getContext()).load(photoUrl).into(binding.profileImageView);

                    int count = u.getFriendCount();
                    // The header format receives the full name and the count as a string, for
                    // example a count of 3 becomes "3".
                    binding.comadreNameCountText.setText(requireContext().getString(R.string.user_friends_header_format, u.getFullName(), Integer.toString(count)));
                    // INVISIBLE rather than GONE keeps the link's space in the layout.
                    binding.profileViewAllComadres.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);

                    // A pending invite shows accept and delete-request and hides remove; an
                    // existing friend gets the reverse.
                    binding.acceptInviteButton.setVisibility(u.isPendingInvite() ? View.VISIBLE : View.INVISIBLE);
                    binding.deleteRequestButton.setVisibility(u.isPendingInvite() ? View.VISIBLE : View.INVISIBLE);
                    binding.removeButton.setVisibility(u.isPendingInvite() ? View.INVISIBLE : View.VISIBLE);
                } catch (Exception e) {
                    UULog.debug(getClass(), "refreshUserUi.runnable", e);
                }
            }
        });
    }

    private void onViewAllFavRecipeClicked() {
        Intent intent = new Intent(getActivity(), FavoriteRecipesActivity.class);
        // Passes the user under FriendListActivity's extra key even though the target is the
        // favorite recipes screen.
        intent.putExtra(FriendListActivity.USER_EXTRA, mUser);
        startActivity(intent);
    }

    private void onViewAllRecentEsoClicked() {
        Intent intent = new Intent(getActivity(), FriendEsoListActivity.class);
        Bundle ks = new Bundle();
        // The eso list screen receives the user under the literal key "friend_object".
        ks.putParcelable("friend_object", mUser);
        intent.putExtras(ks);
        startActivity(intent);
    }

    private void onFriendsClicked() {
        Intent intent = new Intent(getActivity(), FriendListActivity.class);
        intent.putExtra(FriendListActivity.USER_EXTRA, mUser);
        startActivity(intent);
    }

    private void onAcceptInvite() {
        // On success the profile is refetched so the buttons switch from the pending state to the
        // friend state.
        DLMServer.sharedInstance().acceptFriendInvite(getContext(), mUserID, error -> {
            if (error != null) {
                //error accepting
                String errorMessage = error.getMessageForUser(getContext());
                UUActivity.showToast(getActivity(), errorMessage,Toast.LENGTH_SHORT);
            } else {
                UUActivity.showToast(getActivity(), R.string.accept_invite,Toast.LENGTH_SHORT);
                refreshUserFromServer();
            }
        });
    }

    private void onRemoveFriendClicked() {
        showConfirmDeleteMessage();
    }

    public void showConfirmDeleteMessage() {
        String messageToShow;

        // A pending invite gets a message naming the user; an existing friend gets a generic
        // message.
        if (mUser.isPendingInvite())
            messageToShow = getString(R.string.delete_invite_request_message, mUser.getFullName());
        else
            messageToShow = getString(R.string.are_you_sure_you_want_to_delete_this_comadre);

        DLMDialogs.showConfirmDeleteMessage(requireActivity(), messageToShow, (type) -> {
            // Only the positive button deletes; any other choice leaves the friendship unchanged.
            if (type == UUAlert.ButtonType.Positive) {
                doDeleteFriendAndFinish();
            }
        });
    }

    public void doDeleteFriendAndFinish() {
        UULog.debug(getClass(), "goodbye.onClick", "Removing friend...");
        // Removing a friend and declining an invite both go through rejectFriendInvite with the
        // fetched user's id.
        DLMServer.sharedInstance().rejectFriendInvite(requireContext(), mUser.getId(), error -> {
            // On success: the toast is posted to the UI thread, then the host is told to
            // finish; the host must be a MyComadreActivity or the cast throws. On failure the
            // error is shown.
            FragmentActivity activity = getActivity();
            if (activity == null)
                return;
            if (error == null) {
                activity.runOnUiThread(() -> {
                    String string = activity.getResources().getString(R.string.friend_removed_toast, mUser.getDisplayName());
                    Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
                });
                ((MyComadreActivity) activity).done();
            } else {
                UUActivity.showToast(activity, error.getMessageForUser(activity), Toast.LENGTH_SHORT);
            }
        });
    }
}
