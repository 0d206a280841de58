/*
 * Full-screen dialog for sending an invite to a friend by email or phone. newInstance packs the
 * friend's details into arguments, and onCreate unpacks them into fields. onCreateView shows the
 * friend's name with a message prefilled from the current user's first name, focuses the message
 * and raises the keyboard. Sending posts the edited message to the server; on success it records
 * the invite with DLMEsoManager and shows a confirmation alert, and the dialog is dismissed
 * whatever the result.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.dorvatia.R;
import app.dorvatia.data.DLMEsoManager;
import app.dorvatia.server.DLMServer;
import app.dorvatia.utils.DLMPrefs;

import uu.toolbox.logging.UULog;

public class InviteFriend extends DialogFragment {

    private static final String ARG_NAME = "name";
    private static final String ARG_EMAIL = "email";
    private static final String ARG_PHONE = "phone";
    private static final String ARG_USER_ID = "id";

    private String mName;
    private String mEmail;
    private String mPhone;
    private String mUserId;

    public InviteFriend() {
        // Required empty public constructor
    }

    public static InviteFriend newInstance(String name, String email, String phone, String userId) {
        InviteFriend fragment = new InviteFriend();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PHONE, phone);
        // putSerializable stores the String object itself, so onCreate can read it back with
        // getString.
        args.putSerializable(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments the fields stay null and the dialog shows an empty name.
        if (getArguments() != null) {
            mName = getArguments().getString(ARG_NAME);
            mEmail = getArguments().getString(ARG_EMAIL);
            mPhone = getArguments().getString(ARG_PHONE);
            mUserId = getArguments().getString(ARG_USER_ID);

        }

        // Set in onCreate, before the dialog is created, so the frameless full-screen style takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.invite_fragment, container, false);

        TextView friendName = v.findViewById(R.id.user_name);
        friendName.setText(mName);

        TextView cancelButton = v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(view -> dismiss());

        EditText inviteMessageText = v.findViewById(R.id.invite_message_text);
        // Requires a current user; that user's first name fills the format argument of the invite
        // text.
        inviteMessageText.setText(getResources().getString(R.string.invite_external_user_text, DLMPrefs.currentUser().getFirstName()));

        ImageView sendInviteButton = v.findViewById(R.id.send_invite_button);
        // Reads the message text at tap time, so the user's edits are what gets sent.
        sendInviteButton.setOnClickListener(view -> sendInvite(mEmail, mPhone, mUserId, inviteMessageText.getText().toString()));

        inviteMessageText.requestFocus();

        // Asks for the keyboard to be shown along with the focused message field, so the user can
        // type right away.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return v;

    }

    private void showAlertAfterSuccessfulAdd() {

        // The callback is empty, so closing the alert triggers nothing further.
        DLMEsoManager.sharedInstance().showAlertMessage(getContext(), getString(R.string.invite_sent_msg), () -> {});

    }

    public void sendInvite(String email, String phone, String id, String message) {

        UULog.debug(getClass(), "onClick", "Invite friend with email: " + email);
        // The callback carries only an error; null means the invite was sent.
        DLMServer.sharedInstance().inviteFriend(getActivity(), email, phone, id, message, e -> {

            if (e == null) {

                // The outcome of this follow-up is ignored, and the confirmation alert is shown
                // regardless.
                DLMEsoManager.sharedInstance().userInvitedComadre(getContext(), comadreError -> {

                });
                getActivity().runOnUiThread(() -> showAlertAfterSuccessfulAdd());

            }

            // Dismisses on both success and failure, so a failed send closes the dialog without
            // any message.
            dismiss();

        });

    }

}
