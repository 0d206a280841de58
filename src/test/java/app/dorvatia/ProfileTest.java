/*
 * Before each test, signs in a new user, opens MainActivity and moves to the profile screen. Each
 * check compares the profile with what the server stores for that user, read through the user's
 * own server client. The tests cover the photo upload, the favourites count, the edit screen, the
 * settings rows for privacy, notifications and location access, and logging out. Several tests
 * first wait for the profile's name to appear, so the profile's first fetch has already landed
 * before they change anything.
 */
package app.dorvatia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.dorvatia.data.DLMDatabase;
import app.dorvatia.ui.activities.LandingActivity;
import app.dorvatia.ui.activities.MainActivity;
import app.dorvatia.ui.activities.NotificationSettingsActivity;
import app.dorvatia.ui.activities.SharingPrivacyActivity;
import app.dorvatia.ui.fragments.MyProfile;
import app.dorvatia.utils.DLMPrefs;

/**
 * My profile, its photo and favourites count, privacy, notification settings, location access, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The signed-in user's own server client, used to read and change that user's record directly.
     */
    private TestServer.User me;

    @Before
    public void openProfile() throws Exception {
        me = TestServer.signInNewUser("Pia Perfil");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestServer.settled(DLMPrefs.currentUser().getEmail());
        TestServer.tap(main.findViewById(R.id.profile_txt));
        // proPager exists only once the profile screen is inflated, so every test starts with it
        // in place.
        TestServer.waitFor(() -> main.findViewById(R.id.proPager) != null);
    }

    @After
    public void close() {
        controller.destroy();
    }


    private String meOnServer() throws Exception {
        // Returns the current user's record as raw JSON text. Callers either parse it or search it
        // for exact key and value text.
        return me.call("GET", "users/" + DLMPrefs.currentUserId(), null);
    }

    @Test
    public void theProfileShowsANewPhotoFromTheServerAndKeepsItAfterAPhoneEdit() throws Exception {
        TestServer.waitFor(() -> TestServer.texts(main.getWindow().getDecorView()).contains("Pia Perfil"));
        // A real 4 by 4 PNG is written to a temp file, so the served photo can later be compared
        // byte for byte with the picked one.
        File picked = File.createTempFile("picked", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        TestServer.tap(main, R.id.change_photo_button);
        // The image picker hands back the picked file, as the device's picker does.
        Fragment profile = null;
        // The profile lives as a child fragment of the fragment in the main container. The loop
        // keeps the last MyProfile it finds.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.frag_container).getChildFragmentManager().getFragments()) {
            profile = f instanceof MyProfile ? f : profile;
        }
        // The picked image arrives with request code 2404 and the file path under the
        // extra.file_path key.
        profile.onActivityResult(2404, Activity.RESULT_OK, new Intent().putExtra("extra.file_path", picked.getPath()));
        // The wait ends once the server's picture_url contains "photos". The bytes fetched from
        // that address must then equal the picked file's bytes.
        TestServer.waitForServer(() -> new JSONObject(meOnServer()).optString("picture_url").contains("photos"));
        String photo = new JSONObject(meOnServer()).getString("picture_url");
        try (java.io.InputStream served = new java.net.URL(photo).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(picked.toPath()), served.readAllBytes());
        }

        TestServer.tap(main, R.id.profile_edit_phone);
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.category_input)).setText("5550142");
        TestServer.tap(phone.findViewById(R.id.create_btn));
        // Editing the phone must leave the photo alone: once the new phone reaches the server,
        // picture_url must still be the uploaded address.
        TestServer.waitForServer(() -> meOnServer().contains("\"phone\":\"5550142\""));
        assertEquals(photo, new JSONObject(meOnServer()).getString("picture_url"));

        // Leaving the profile and reopening it makes it load again. The wait requires the image
        // view to end up with a drawable.
        TestServer.tap(main, R.id.home_txt);
        TestServer.tap(main, R.id.profile_txt);
        TestServer.waitFor(() -> main.findViewById(R.id.profile_imageView) != null
                && ((android.widget.ImageView) main.findViewById(R.id.profile_imageView)).getDrawable() != null);
    }

    @Test
    public void theProfileCountsHerFavouriteRecipes() throws Exception {
        // The profile's first fetch has come back, so its older answer can't land after the next one.
        TestServer.waitFor(() -> TestServer.texts(main.getWindow().getDecorView()).contains("Pia Perfil"));
        // The category and the favourite are created directly on the server, so the count can
        // appear only after the profile loads again.
        String soups = new JSONObject(me.call("POST", "favorites/categories", "{\"name\":\"Soups\"}")).getString("id");
        me.call("POST", "favorites", "{\"category_id\":\"" + soups + "\",\"recipe_id\":11}");
        // Switching to home and back brings that reload, and the count must then read "1" for the
        // single favourite recipe.
        TestServer.tap(main, R.id.home_txt);
        TestServer.tap(main, R.id.profile_txt);
        TestServer.waitFor(() -> main.findViewById(R.id.profile_fav_recipes_txt) != null
                && "1".contentEquals(((android.widget.TextView) main.findViewById(R.id.profile_fav_recipes_txt)).getText()));
    }

    @Test
    public void editProfileOpensFromTheMainScreen() {
        // EditProfile starts the edit screen by intent. That intent builds the screen under test,
        // and its exit button must finish it.
        main.EditProfile();
        Intent edit = TestServer.started(main, app.dorvatia.ui.activities.EditProfileActivity.class);
        app.dorvatia.ui.activities.EditProfileActivity screen = Robolectric.buildActivity(app.dorvatia.ui.activities.EditProfileActivity.class, edit).setup().get();
        TestServer.tap(screen.findViewById(R.id.exit_btn));
        assertTrue(screen.isFinishing());
    }

    /** Taps the settings row at that position, in the profile's settings tab. */
    private MainActivity settingsRow(int position) throws Exception {
        TestServer.tapTab(main, R.id.tabs, 1);
        // Rows exist as children only after the list lays them out. The wait therefore needs more
        // children than the position before the child at that index is tapped. Returning main lets
        // callers look up what the tap started.
        TestServer.waitFor(() -> main.findViewById(R.id.settings_list_view) != null
                && ((ListView) main.findViewById(R.id.settings_list_view)).getChildCount() > position);
        TestServer.tap(((ListView) main.findViewById(R.id.settings_list_view)).getChildAt(position));
        return main;
    }

    @Test
    public void privacyAndNotificationChoicesAreKept() throws Exception {
        // Row 3 starts the privacy screen, and its started intent builds the activity under test.
        SharingPrivacyActivity privacy = Robolectric.buildActivity(SharingPrivacyActivity.class,
                TestServer.started(settingsRow(3), SharingPrivacyActivity.class)).setup().get();
        TestServer.tap(privacy.findViewById(R.id.eso_button));
        TestServer.tap(privacy.findViewById(R.id.back_btn));
        // After the eso choice is toggled and the screen is left, the server must hold
        // is_public_esos as false.
        TestServer.waitForServer(() -> meOnServer().contains("\"is_public_esos\":false"));

        NotificationSettingsActivity notifications = Robolectric.buildActivity(NotificationSettingsActivity.class,
                TestServer.started(settingsRow(2), NotificationSettingsActivity.class)).setup().get();
        // The eso notification choice starts true in local preferences and must be false right
        // after the tap.
        assertTrue(DLMPrefs.userWantsEsoNotifications());
        TestServer.tap(notifications.findViewById(R.id.eso_button));
        assertFalse(DLMPrefs.userWantsEsoNotifications());
    }

    @Test
    public void locationAccessOpensTheAppDetailsScreen() throws Exception {
        settingsRow(1);
        // Row 1 is tapped, and the settings page must also show the app's version.
        assertTrue("the settings show the app's version", TestServer.texts(main.getWindow().getDecorView()).toString().contains("version: 1.0"));

        Intent details = shadowOf(main).getNextStartedActivity();
        // Other activities may have been started earlier, so started intents are drained until the
        // app details settings one appears. Its data must name this app's package.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(details.getAction())) {
            details = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("package:app.dorvatia", details.getDataString());
    }

    @Test
    public void loggingOutClearsTheUserAndReturnsToLanding() throws Exception {
        // The profile's own fetch has come back, so nothing saves the user after the log-out.
        TestServer.waitFor(() -> TestServer.texts(main.getWindow().getDecorView()).contains("Pia Perfil"));
        // The start-up sync has passed the user and recipe steps, so nothing saves the user again.
        TestServer.waitFor(() -> !DLMDatabase.sharedInstance().listRecipeFilters().isEmpty());
        // A filter with id 2, named Vegan and in the Special Diets group, is added as the user's
        // own and confirmed beforehand. Its absence afterwards then shows that the log-out wiped
        // it.
        app.dorvatia.data.models.DLMRecipeFilter filter = new app.dorvatia.data.models.DLMRecipeFilter();
        filter.fillFromJson(null, new org.json.JSONObject("{\"id\":2,\"name\":\"Vegan\",\"group\":\"Special Diets\"}"));
        DLMDatabase.sharedInstance().addUserFilter(filter);
        assertTrue(DLMDatabase.sharedInstance().isMyFilter(filter));
        TestServer.tap(main.findViewById(R.id.logout_button));
        // Logging out finishes the activity, and the checks below run only after that point.
        TestServer.waitFor(main::isFinishing);

        assertNotNull(TestServer.started(main, LandingActivity.class));
        assertNull(DLMPrefs.currentUser());
        // Both the stored user and the server auth token must be cleared.
        assertNull(DLMPrefs.getServerAuthToken());
        assertFalse("the user's filters are wiped", DLMDatabase.sharedInstance().isMyFilter(filter));
    }
}
