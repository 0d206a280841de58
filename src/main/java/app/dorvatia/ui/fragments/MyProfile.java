/*
 * Shows the signed-in user's profile and lets the user change the phone number and photo, open the
 * favorite-recipe and ESO screens, or log out. The user cached in DLMPrefs is drawn at once by
 * refreshUserUi. refreshUserFromServer then fetches the user by userId, stores the result back
 * into DLMPrefs and redraws, so every redraw reads DLMPrefs rather than a callback argument. A
 * phone edit goes to DLMServer and, on success, triggers the same fetch-and-redraw. A new photo is
 * previewed locally, and the uploaded user returned by the server replaces the cached one. A
 * FitProgress child fragment is placed in the layout once.
 */
package app.dorvatia.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.EsoActivity;
import app.dorvatia.ui.activities.FavoriteRecipesActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;

public class MyProfile extends Fragment implements View.OnClickListener {

    /**
     * Argument key for the profile's user id: newInstance writes it and onCreate reads it.
     */
    private static final String USER_ID_EXTRA = "USER_ID_EXTRA";

    private TextView editPhoneButton;
    /**
     * -1 when the arguments lack the key; stays at the field default of 0 when there are no
     * arguments at all. refreshUserFromServer sends it to the server unchanged.
     */
    private long userId;
    private ImageView profilePhoto;
    private TextView editProfileImageButton;
    private TextView nameLabel;
    private TextView emailAddress;
    private TextView phoneNumber;
    private TextView recentEsoLabel, favoriteRecipeCountLabel;
    private TextView viewAllFavoriteRecipes;
    private TextView viewRecentEsos;


    /**
     * Captures the id of whoever is current in DLMPrefs at creation time, so a later change of
     * current user does not change an existing instance.
     */
    public static MyProfile newInstance() {

        MyProfile fragment = new MyProfile();
        // Supply the current user id as an argument.
        Bundle args = new Bundle();
        args.putLong(USER_ID_EXTRA, DLMPrefs.currentUserId());
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Fragments must keep a public no-argument constructor so the system can re-create them; the
     * state comes back through the arguments bundle.
     */
    public MyProfile() {

    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            this.userId = args.getLong(USER_ID_EXTRA, -1);
        } else {
            UULog.error(getClass(), "onCreate", "Must pass a valid user id to UserProfileFragment!");
        }

    }
    /**
     * The order matters: every view field must be bound before refreshUserUi runs, because on the
     * UI thread runOnUiThread executes its runnable at once. The cached user is drawn first, and
     * the server refresh redraws when it answers.
     */
    @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.myprofile_fragment, container, false);

        profilePhoto = (ImageView)view.findViewById(R.id.profile_imageView);
        nameLabel = (TextView)view.findViewById(R.id.profile_user_name);

        emailAddress = view.findViewById(R.id.profile_email_text);

        phoneNumber = view.findViewById(R.id.profile_phone_text);
        editProfileImageButton = view.findViewById(R.id.change_photo_button);
        editPhoneButton = view.findViewById(R.id.profile_edit_phone);

        favoriteRecipeCountLabel = (TextView)view.findViewById(R.id.profile_fav_recipes_txt);
        TextView allRecipesLabel = (TextView)view.findViewById(R.id.profile_fav_recipes_static_txt);
        viewAllFavoriteRecipes = (TextView)view.findViewById(R.id.profile_view_all_recipes);

        recentEsoLabel = (TextView)view.findViewById(R.id.profile_recent_eso_txt);
        TextView recentEsoStaticLabel = (TextView)view.findViewById(R.id.profile_recent_eso_static_txt);
        viewRecentEsos = (TextView)view.findViewById(R.id.profile_view_all_eso_txt);


        TextView logout = view.findViewById(R.id.logout_button);
        nameLabel.setTypeface(DLMFont.openSansLight(requireContext()));
        favoriteRecipeCountLabel.setTypeface(DLMFont.openSansSemiBold(requireContext()));
        allRecipesLabel.setTypeface(DLMFont.openSansSemiBold(requireContext()));
        viewAllFavoriteRecipes.setTypeface(DLMFont.bitterRegular(requireContext()));

        recentEsoLabel.setTypeface(DLMFont.openSansSemiBold(requireContext()));
        recentEsoStaticLabel.setTypeface(DLMFont.openSansSemiBold(requireContext()));
        viewRecentEsos.setTypeface(DLMFont.bitterRegular(requireContext()));

        // Logging out here only sends the local broadcast, so only receivers registered in this
        // app process act on it.
        logout.setOnClickListener(v -> {

            Intent intent = new Intent("app.dorvatia.ACTION_FORCE_LOGOUT");
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);

        });

        refreshUserUi();

        FragmentManager fragmentManager = getChildFragmentManager();
        // Adds a FitProgress into fit_progress_fragment under the back stack name "FIT_PROGRESS",
        // unless one is already there from an earlier view.
        if (fragmentManager.findFragmentById(R.id.fit_progress_fragment) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fit_progress_fragment, new FitProgress());
            fragmentTransaction.addToBackStack("FIT_PROGRESS");
            fragmentTransaction.commit();
        }

        refreshUserFromServer();

        viewAllFavoriteRecipes.setOnClickListener(v -> onViewAllFavoritesClicked());
        viewRecentEsos.setOnClickListener(v -> onViewAllRecentEsoClicked());
        editProfileImageButton.setOnClickListener(v -> openGalleryForImage());

        editPhoneButton.setOnClickListener(v -> showEditPhoneDialog());

        return view;
    }

    /**
     * The dialog can be closed only by its two buttons, because back-press and outside touches are
     * disabled. The field is prefilled with the displayed text, which refreshUserUi may have
     * formatted. For example, an unchanged formatted number is saved in that formatted form.
     */
    private void showEditPhoneDialog() {
        View popupView = getLayoutInflater().inflate(R.layout.alert_edittext_popup, null);
        Dialog editTextPopup = new Dialog(requireContext());
        editTextPopup.setCancelable(false);
        editTextPopup.setCanceledOnTouchOutside(false);
        editTextPopup.setContentView(popupView);
        EditText editText = editTextPopup.findViewById(R.id.category_input);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setText(phoneNumber.getText());
        TextView desc = editTextPopup.findViewById(R.id.desc);
        desc.setText(R.string.phone);
        desc.setTypeface(DLMFont.openSansSemiBold(requireContext()));
        Button saveButton = editTextPopup.findViewById(R.id.create_btn);
        Button cancelButton = editTextPopup.findViewById(R.id.close_btn);
        saveButton.setText(R.string.save);
        cancelButton.setText(R.string.action_cancel);

        saveButton.setOnClickListener((v) -> {
            // If DLMPrefs holds no user, nothing is sent, but the dialog still closes. The phone
            // is set on the cached user object before the update call.
            DLMUser currentUser = DLMPrefs.currentUser();
            if (currentUser != null) {
                currentUser.setPhone(editText.getText().toString());
                DLMServer.sharedInstance().updateCurrentUser(requireContext(), currentUser, (error, dlmUser) -> {
                    if(error == null) {
                        // The new phone appears only after the fetch that follows; the dialog does
                        // not draw it directly.
                        refreshUserFromServer();
                    } else {
                        Activity activity = getActivity();
                        if (activity != null) {
                            // The toast is posted to the UI thread, since it is raised from the
                            // server callback. It is skipped if the fragment has already left its
                            // activity.
                            activity.runOnUiThread(() -> Toast.makeText(activity, error.getMessageForUser(activity), Toast.LENGTH_SHORT).show());
                        }
                    }
                });
            }
            // Closes the dialog right after the request starts, without waiting for its result.
            editTextPopup.dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            editTextPopup.cancel();
            editTextPopup.dismiss();
        });

        // Forces the soft keyboard open with the dialog so the number can be typed at once.
        editTextPopup.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        editTextPopup.show();
    }

    /**
     * The cast requires the host activity to be a MainActivity. Any other host throws
     * ClassCastException when profile_edit_button is clicked.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.profile_edit_button) {
            ((MainActivity) requireActivity()).EditProfile();
        }
    }

    private void onViewAllFavoritesClicked() {

        Intent intent = new Intent(getActivity(), FavoriteRecipesActivity.class);
        startActivity(intent);
        // The analytics action is recorded after the screen launch is requested, and the same
        // happens for the ESO screen below.
        DLMDatabase.sharedInstance().addAnalyticAction("favorite recipes screen");

    }

    private void onViewAllRecentEsoClicked() {

        Intent intent = new Intent(getActivity(), EsoActivity.class);
        startActivity(intent);
        DLMDatabase.sharedInstance().addAnalyticAction("review esos home screen");

    }

    private void openGalleryForImage() {

        // The picked image is cropped, compressed with limit 1024 and scaled to at most 1080 by
        // 1080. The result comes back through onActivityResult.
        ImagePicker.Companion.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked: any RESULT_OK result carrying data is treated as a picked
        // image, whatever its request code. A cancelled pick falls through both branches and does
        // nothing.
        if(resultCode == Activity.RESULT_OK){
            if(data != null) {
                // The preview is set from the local URI at once, and stays even if the upload
                // fails. The uploaded user, with her new picture address, becomes the cached user.
                profilePhoto.setImageURI(data.getData());
                String filePath = ImagePicker.Companion.getFilePath(data);
                // An upload error is ignored here; no redraw follows, so the UI keeps the local
                // preview.
                DLMServer.sharedInstance().updateUserProfilePhoto(requireContext(), filePath, (error, dlmUser) -> {
                    if (dlmUser != null) {
                        DLMPrefs.setCurrentUser(dlmUser);
                    }
                });
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR){
            Toast.makeText(requireContext(), ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The UI is redrawn on both success and failure. On failure it redraws the user already
     * cached, so errors show no message.
     */
    private void refreshUserFromServer() {

        DLMServer.sharedInstance().getUserProfile(this.getContext(), userId, (error, user) -> {
            // On success stores the returned user as the current user, then redraws from DLMPrefs.
            if (error == null && user != null) {
                DLMPrefs.setCurrentUser(user);
            }
            refreshUserUi();
        });

    }

    /**
     * The user is read before the detach check and captured by the runnable. If DLMPrefs holds no
     * user, the first access throws inside the try block. The exception is logged at debug level
     * and the views keep what they showed.
     */
    private void refreshUserUi() {

        DLMUser user = DLMPrefs.currentUser();

        // Views are updated through runOnUiThread so this can be called from server callbacks.
        // Nothing is updated if the fragment is detached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override public void run() {

                try {

                    nameLabel.setText(user.getFullName());
                    favoriteRecipeCountLabel.setText(String.valueOf(user.getFavoriteRecipeCount()));
                    // INVISIBLE rather than GONE keeps the link's space in the layout when the
                    // count is 0.
                    viewAllFavoriteRecipes.setVisibility(user.getFavoriteRecipeCount() > 0 ? View.VISIBLE : View.INVISIBLE);

                    DLMEso mostRecentEso = user.getMostRecentEso();
                    // With no recent ESO the label shows the "none" string and its link is hidden.
                    if(mostRecentEso != null) {

                        recentEsoLabel.setText(mostRecentEso.getGroupName());
                        viewRecentEsos.setVisibility(View.VISIBLE);

                    } else {

                        recentEsoLabel.setText(R.string.none);
                        viewRecentEsos.setVisibility(View.INVISIBLE);

                    }

                    String photoUrl = user.getPhotoUrl();
                    // An empty or missing URL clears the image so a previous user's photo is not
                    // left on screen.
                    if (UUString.isNotEmpty(photoUrl)) {
                        Picasso.with(getContext()).load(photoUrl).into(profilePhoto);
                    } else {
                        profilePhoto.setImageDrawable(null);
                    }
                    // Email and phone are written only when non-empty; otherwise the previous text
                    // stays.
                    String safeEmail = user.getSafeEmail();
                    if(UUString.isNotEmpty(safeEmail)) {
                        emailAddress.setText(safeEmail);
                    }
                    String phone = user.getPhone();
                    if(UUString.isNotEmpty(phone)) {
                        // formatNumber applies the device locale's number grouping to the stored
                        // phone before display.
                        phoneNumber.setText(PhoneNumberUtils.formatNumber(phone));
                    }
                } catch(Exception e) {
                    UULog.debug(getClass(), "refreshUserUi.runnable", e);
                }

            }

        });

    }

}
