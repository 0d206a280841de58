/*
 * Hosts one profile fragment in a toolbar screen and picks which one from a long friend ID in the
 * launching intent. An ID of 0, or no extra at all, shows the current user's own profile. Any
 * other value shows that friend's profile. The fragment is placed into the layout container once,
 * during creation, and done() closes the screen.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dorvatia.R;
import app.dorvatia.ui.fragments.ComadreProfile;
import app.dorvatia.ui.fragments.MyProfile;

public class MyComadreActivity extends DLMToolbarActivity  {
    /**
     * Key for the long friend ID that onCreate reads, prefixed with the class name.
     */
    public static final String FRIEND_ID_EXTRA = MyComadreActivity.class.getName() + "_FRIEND_ID_EXTRA";
    private Fragment userProfileFragment;
    private Long friendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comadre);

        initToolbar();

        Intent intent = getIntent();
        if (intent != null) {
            // getLongExtra returns the default 0 when the extra is absent, so a missing ID and an
            // explicit 0 both pick MyProfile.
            friendId = intent.getLongExtra(MyComadreActivity.FRIEND_ID_EXTRA,0);
            if (friendId == 0)
                userProfileFragment = MyProfile.newInstance();
            else
                userProfileFragment = ComadreProfile.newInstance(friendId);
        }

        // A null intent leaves the fragment null, so the container stays empty.
        if (userProfileFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Because this is not added to the back stack, Back closes the activity itself
            // together with this fragment.
            transaction.replace(R.id.user_profile_fragment, userProfileFragment);
            transaction.commit();
        }
    }

    public void done() {
        finish();
    }

}
