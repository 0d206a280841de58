/*
 * Shows the device's contacts in a full-screen dialog so one can be chosen for an invite. Contacts
 * load only after READ_CONTACTS is granted: the permission callback starts a CursorLoader,
 * onLoadFinished passes its cursor to a LoadContactsTask, and that task builds contacts off the
 * main thread and refills the shared contacts list on the main thread. The search box filters
 * ContactAdapter on each keystroke. Tapping a row opens the InviteFriend dialog and closes this
 * one. The refresh spinner runs from onResume until the task has finished.
 */
package app.dorvatia.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMLocalContact;
import app.dorvatia.ui.adapters.ContactAdapter;

import java.util.ArrayList;

import uu.toolbox.core.UUPermissions;
import uu.toolbox.core.UUString;

public class InviteFriendsFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {
    private static final int CONTACT_PERMISSION_REQUEST_CODE = 10001;

    /**
     * The code refills this same list in place and then notifies the adapter, so it must not be
     * swapped for a new list object.
     */
    ArrayList<DLMLocalContact> contacts = new ArrayList<>();
    private ContactAdapter contactAdapter;
    /**
     * Set once, on the first onLoadFinished; onResume reads its status to decide whether to show
     * the spinner.
     */
    private LoadContactsTask contactsTask;
    /**
     * Assigned in onCreateView, which runs before onResume and before the task can post a result,
     * both of which use it.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.FullScreenDialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        LoaderManager.getInstance(this);

        // The spinner shows while contacts are still pending: before any task exists (permission
        // or loader not done yet) or while it runs. Once it has finished, resuming does not show
        // the spinner again.
        if (contactsTask == null || contactsTask.getStatus() != AsyncTask.Status.FINISHED) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.invite_friend_fragment, container, false);

        RecyclerView friendsListView = (RecyclerView) view.findViewById(R.id.friends_recyclerview);
        friendsListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Tapping a row hands that contact to showInviteDialog.
        friendsListView.setAdapter((contactAdapter = new ContactAdapter(contacts, (DLMLocalContact row) -> showInviteDialog(row), requireContext())));

        EditText searchEdit = (EditText) view.findViewById(R.id.message_search_input);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Each change refilters the adapter with the whole current text, not just the typed
               // characters.
               contactAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);

        ImageView backButton = (ImageView) view.findViewById(R.id.back_button);
        backButton.setOnClickListener((View btn) -> dismiss());

        // A refusal closes the dialog, so the loader never starts without the permission.
        UUPermissions.requestPermissions(requireActivity(), Manifest.permission.READ_CONTACTS, CONTACT_PERMISSION_REQUEST_CODE, (String permission, boolean isGranted) -> {
           if (isGranted) {
               // restartLoader with id 0 builds a fresh loader through onCreateLoader even if one
               // with that id already exists.
               LoaderManager.getInstance(this).restartLoader(0, null, this);
           } else {
               dismiss();
           }
        });

        return view;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the indicator; the contact list is not reloaded.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState); }

    @Override
    public void onAttach(Context context) { super.onAttach(context); }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Only the first cursor starts a task. Later cursors from the same loader, such as after the
     * contacts data changes, are ignored because contactsTask is already set.
     */
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (contactsTask == null) {
            contactsTask = new LoadContactsTask(cursor);
            contactsTask.execute();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // In the Data table, Email.DATA and Phone.NUMBER name the same generic column. Each row
        // therefore carries either an address or a number, depending on its MIME type.
        String projection[] = new String[] {
                ContactsContract.Data._ID, ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.PHOTO_THUMBNAIL_URI, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Phone.TYPE };

        // Keeps only email and phone rows, so one contact can appear in several rows, one for each
        // address or number.
        String selection = ContactsContract.Data.MIMETYPE + " = ? OR " + ContactsContract.Data.MIMETYPE + " = ?";

        String selectionArgs[] = new String[] { ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE };

        // The task keeps the cursor's order, so this sort is what makes the final list
        // alphabetical by display name.
        String sortOrder = ContactsContract.Data.DISPLAY_NAME + " ASC";

        return new CursorLoader(requireContext(), ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) { }

    /**
     * The invite gets the name, email and mobile number as the contact holds them, and any of
     * these may be unset. This list is dismissed right after the invite is shown from the same
     * fragment manager.
     */
    private void showInviteDialog(DLMLocalContact contact) {
        DialogFragment inviteDialog = InviteFriend.newInstance(contact.getName(), contact.getEmail(),
                contact.getCellPhone(), "");

        inviteDialog.show(getFragmentManager(), "InviteFriendDialog");

        dismiss();
    }

    /**
     * Results are gathered in loaded on a background thread and are published to contacts only in
     * onPostExecute, on the main thread.
     */
    class LoadContactsTask extends AsyncTask<Void, Void, Boolean> {
        private final Cursor cursor;
        private ArrayList<DLMLocalContact> loaded;

        LoadContactsTask(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        protected Boolean doInBackground(final Void... params) {
            // A closed or empty cursor leaves loaded null, so onPostExecute keeps the current list
            // and only notifies the adapter.
            if ((!cursor.isClosed()) && (cursor.getCount() > 0)) {
                loaded = new ArrayList<>();

                // Only the first row seen for each CONTACT_ID becomes a contact. For example, rows
                // (42, phone) then (42, email) give one contact whose fields come only from the
                // phone row. The contains lookup scans the list, so the cost grows with the square
                // of the row count.
                ArrayList<String> ids = new ArrayList<String>(); //Prevent Duplicate Contacts

                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                    if (!ids.contains(id)) {
                        ids.add(id);
                        final DLMLocalContact contact = new DLMLocalContact();

                        // CONTACT_ID is read as text here and parsed to the long id the contact
                        // stores.
                        contact.setId(Long.parseLong(cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))));

                        setContactEmail(contact, cursor);
                        setContactNumbers(contact, cursor);
                        setContactName(contact, cursor);
                        setContactPhotoUri(contact, cursor);

                        loaded.add(contact);
                    }

                    // Checked after each row, so a cancelled task stops early instead of reading
                    // the whole cursor.
                    if (isCancelled()) {
                        return null;
                    }
                }
            }

            return null;
        }

        /**
         * Only mobile numbers are kept; rows with any other phone type leave the cell phone unset.
         */
        private void setContactNumbers(DLMLocalContact contact, Cursor cursor) {
            int numbersColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int typeColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);

            if ((numbersColumn >= 0) && (typeColumn >= 0)) {
                String number = cursor.getString(numbersColumn);
                int type = cursor.getInt(typeColumn);

                if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                    contact.setCellPhone(number);
                }
            }
        }

        /**
         * Phone and email rows share this column, so the "@" test is what keeps phone numbers out
         * of the email field.
         */
        private void setContactEmail(DLMLocalContact contact, Cursor cursor) {
            int addressColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

            if (addressColumn >= 0) {
                String address = cursor.getString(addressColumn);

                if (address != null) {
                    if (address.contains("@")) {
                        contact.setEmail(address);
                    }
                }
            }

        }

        /**
         * A null or empty name is skipped, leaving the contact's name at whatever DLMLocalContact
         * starts with.
         */
        private void setContactName(DLMLocalContact contact, Cursor cursor) {
            int nameColumn = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);

            if (nameColumn >= 0) {
                String name = cursor.getString(nameColumn);

                if (UUString.isNotEmpty(name)) {
                    contact.setName(name);
                }
            }
        }

        /**
         * A null or empty URI is skipped, so contacts without a thumbnail keep no photo URI.
         */
        private void setContactPhotoUri(DLMLocalContact contact, Cursor cursor) {
            int photoColumn = cursor.getColumnIndex(ContactsContract.Data.PHOTO_THUMBNAIL_URI);

            if (photoColumn >= 0) {
                String photoUri = cursor.getString(photoColumn);

                if (UUString.isNotEmpty(photoUri)) {
                    contact.setPhotoUri(photoUri);
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // A cancelled task leaves both the list and the spinner as they are.
            if (isCancelled()) {
                return;
            }

            swipeRefreshLayout.setRefreshing(false);

            // The list built by doInBackground is copied into the adapter's list here; this is
            // where the adapter is told about it.
            if (loaded != null) {
                contacts.clear();
                contacts.addAll(loaded);
            }
            contactAdapter.notifyDataSetChanged();
        }
    }
}
