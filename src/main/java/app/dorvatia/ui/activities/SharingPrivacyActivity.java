/*
 * Shows four sharing switches for the current user, read from the user's getters into local
 * booleans. Tapping a switch only flips its boolean and redraws its checked image; nothing is
 * saved until the header back button runs saveAndExit. That method asks haveChanges whether any
 * flag differs from the stored user. If one does, it writes all four values onto the user and
 * sends it to the server. Two more rows open the terms of use and privacy policy pages through a
 * view intent.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMServer;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

import uu.toolbox.ui.UUActivity;

public class SharingPrivacyActivity extends DLMToolbarActivity {

    private ConstraintLayout termsOfUseButton;
    private ConstraintLayout privacyButton;
    private ImageButton inviteButton;
    private ImageButton esoButton;
    private ImageButton recipeButton;
    private ImageButton activitiesButton;

    /**
     * Working copies of the user's flags. The buttons toggle these, and they reach the user object
     * only in saveAndExit.
     */
    private boolean allowInvite;
    private boolean allowEso;
    private boolean allowRecipe;
    private boolean allowActivites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_privacy);

        DLMUser user = DLMPrefs.currentUser();
        allowInvite = user.getIsAvailableForFriendRequests();
        allowEso = user.getIsEsosPublic();
        allowRecipe = user.getIsRecipesPublic();
        allowActivites = user.getIsActivityPublic();

        Button backBtn = findViewById(R.id.back_btn);
        TextView headerTextView = findViewById(R.id.header_text);
        headerTextView.setTypeface(DLMFont.openSansSemiBold(getApplicationContext()));
        headerTextView.setText(getString(R.string.more_item_sharing_privacy));
        // The header back button is the save point: it goes through saveAndExit rather than
        // finishing directly.
        backBtn.setOnClickListener((v)-> saveAndExit());

        TextView inviteText = findViewById(R.id.invite);
        TextView esoText = findViewById(R.id.eso);
        TextView recipeText = findViewById(R.id.recipes);
        TextView activitiesText = findViewById(R.id.activities);

        inviteText.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
        esoText.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
        recipeText.setTypeface(DLMFont.openSansRegular(getApplicationContext()));
        activitiesText.setTypeface(DLMFont.openSansRegular(getApplicationContext()));

        inviteButton = findViewById(R.id.invite_button);
        esoButton = findViewById(R.id.eso_button);
        recipeButton = findViewById(R.id.recipes_button);
        activitiesButton = findViewById(R.id.activities_button);
        termsOfUseButton = findViewById(R.id.terms_use_button);
        privacyButton = findViewById(R.id.privacy_policy_button);

        // Draws the starting state before any listener is attached, so the images match the stored
        // values.
        setButtonImageForBoolean(inviteButton, allowInvite);
        setButtonImageForBoolean(esoButton, allowEso);
        setButtonImageForBoolean(recipeButton, allowRecipe);
        setButtonImageForBoolean(activitiesButton, allowActivites);

        inviteButton.setOnClickListener((v)-> {
            // Each toggle flips its flag and redraws the same button. Toggling twice restores the
            // stored value, which haveChanges then treats as no change.
            this.allowInvite = !this.allowInvite;
            setButtonImageForBoolean(this.inviteButton,this.allowInvite);
        });

        esoButton.setOnClickListener((v)-> {
            this.allowEso = !this.allowEso;
            setButtonImageForBoolean(this.esoButton,this.allowEso);
        });

        recipeButton.setOnClickListener((v)-> {
            this.allowRecipe = !this.allowRecipe;
            setButtonImageForBoolean(this.recipeButton,this.allowRecipe);
        });

        activitiesButton.setOnClickListener((v)-> {
            this.allowActivites = !this.allowActivites;
            setButtonImageForBoolean(this.activitiesButton,this.allowActivites);
        });

        termsOfUseButton.setOnClickListener((v)-> {
           // Opens the page through an ACTION_VIEW intent, so whichever installed app handles web
           // links shows it.
           startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/terms-of-use/")));
        });

        privacyButton.setOnClickListener((v)-> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy/")));
        });
    }

    /**
     * When nothing changed, the screen closes with no server call. Otherwise it waits for the
     * update callback and closes once the server has saved; on an error it shows the error and
     * stays open, so the choices can be saved again.
     */
    private void saveAndExit() {

        if (haveChanges()) {
            // All four flags are copied onto the current user before sending, so the request
            // carries every one of them, changed or not.
            DLMUser user = DLMPrefs.currentUser();
            user.setAvailableForFriendRequests(this.allowInvite);
            user.setEsosPublic(this.allowEso);
            user.setRecipesPublic(this.allowRecipe);
            user.setActivityPublic(this.allowActivites);

            DLMServer.sharedInstance().updateCurrentUser(getApplicationContext(),user, (error,object) -> {
                if (error != null) {
                    UUActivity.showToast(this, error.getMessageForUser(this), Toast.LENGTH_SHORT);
                    return;
                }
                this.finish();
            });
        } else {
            finish();
        }
    }

    private boolean haveChanges() {
        DLMUser user = DLMPrefs.currentUser();

        boolean userValueForInvite = user.getIsAvailableForFriendRequests();
        boolean userValueForEso = user.getIsEsosPublic();
        boolean userValueForRecipe = user.getIsRecipesPublic();
        boolean userValueForActivites = user.getIsActivityPublic();

        // True when any working flag differs from the stored user. Changing only recipes gives
        // true; changing it back again gives false.
        return (this.allowInvite != userValueForInvite) || (this.allowEso != userValueForEso) || (this.allowRecipe != userValueForRecipe) || (this.allowActivites != userValueForActivites);

    }

    private void setButtonImageForBoolean(ImageButton button, boolean allow) {
        // A checked image stands for an allowed flag, and an unchecked image for a flag that is
        // not allowed.
        if (allow) {
            button.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.checked));
        } else {
            button.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unchecked));
        }
    }
}
