/*
 * Shows the signed-in user's profile: name, location, photo, favorite recipe count, most recent
 * eso, and today's calories, steps and active minutes. onCreate binds views and fonts, then starts
 * two callback-based loads. Activity logs from DLMDatabase are summed into three float fields by
 * getTotals and getDurationTotals. The user record from DLMServer is stored in the user field and
 * drawn by refreshUserUi. Both callbacks post their view updates through runOnUiThread, and the
 * stored user is what the eso-list and friend-list screens receive when opened.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.dorvatia.R;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMActivityLogDay;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.data.models.DLMEso;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.server.DLMListDelegate;
import app.dorvatia.server.DLMObjectDelegate;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.DLMPrefs;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;

public class MyProfileActivity extends DLMToolbarActivity implements View.OnClickListener {

    private static final String USER_ID_EXTRA = "USER_ID_EXTRA";

    private long userId;
    private final boolean isCurrentUser = true;
    /**
     * Null until the server callback in refreshUserFromServer stores a result, so the eso and
     * friends handlers pass null if tapped before then.
     */
    private DLMUser user;

    private Toolbar toolbar;
    private ImageView profilePhoto;
    private TextView nameLabel;
    private TextView locationLabel;
    private TextView todayMilesLabel;
    private TextView todayStepsLabel;
    private TextView todayCaloriesLabel;
    private TextView friendsHeaderLabel;

    private TextView favoriteRecipeCountLabel;
    private TextView viewAllFavoriteRecipes;

    private TextView recentEsoLabel;
    private TextView viewRecentEsos;
    private TextView viewAllFriends;

    /**
     * Today's totals, written inside the database callback and read by its UI runnable; they stay
     * 0 when the query fails or returns no days.
     */
    private float todayCalories = 0;
    private float todaySteps = 0;
    private float todayDuration = 0;

    /**
     * Hides the action bar's built-in title and shows the title through the header_text view
     * inside the toolbar instead.
     */
    @Override
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbarTitle = toolbar.findViewById(R.id.header_text);
        toolbarTitle.setTypeface(DLMFont.openSansSemiBold(this));
        setTitleText(getString(R.string.more_section_profile));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initToolbar();

        // The profile shown is always the stored current user's, never one passed in by intent.
        userId = DLMPrefs.currentUserId();

        profilePhoto = (ImageView)findViewById(R.id.profile_imageView);
        nameLabel = (TextView)findViewById(R.id.profile_user_name);
        // The location text is bound to profile_edit_button, the same view given the click
        // listener below, so tapping the location opens profile editing.
        locationLabel = (TextView)findViewById(R.id.profile_edit_button);
        todayMilesLabel = (TextView)findViewById(R.id.profile_miles_today_textView);
        todayStepsLabel = (TextView)findViewById(R.id.profile_steps_today_textView);
        todayCaloriesLabel = (TextView)findViewById(R.id.profile_calories_burned_today_textView);
        friendsHeaderLabel = (TextView)findViewById(R.id.profile_friends_header);


        TextView todayStaticLabel = (TextView)findViewById(R.id.profile_today_stats_static_txt);

        favoriteRecipeCountLabel = (TextView)findViewById(R.id.profile_fav_recipes_txt);
        TextView favoriteRecipesStaticLabel = (TextView)findViewById(R.id.profile_fav_recipes_static_txt);
        viewAllFavoriteRecipes = (TextView)findViewById(R.id.profile_view_all_recipes);

        recentEsoLabel = (TextView)findViewById(R.id.profile_recent_eso_txt);
        TextView recentEsoStaticLabel = (TextView)findViewById(R.id.profile_recent_eso_static_txt);
        viewRecentEsos = (TextView)findViewById(R.id.profile_view_all_eso_txt);

        viewAllFriends = (TextView)findViewById(R.id.view_friends_button);
        RelativeLayout friendsRow = (RelativeLayout)findViewById(R.id.friends_row);



        nameLabel.setTypeface(DLMFont.openSansLight(this));
        locationLabel.setTypeface(DLMFont.openSansRegular(this));
        todayStaticLabel.setTypeface(DLMFont.openSansSemiBold(this));
        favoriteRecipeCountLabel.setTypeface(DLMFont.openSansSemiBold(this));
        favoriteRecipesStaticLabel.setTypeface(DLMFont.openSansSemiBold(this));
        viewAllFavoriteRecipes.setTypeface(DLMFont.bitterRegular(this));
        recentEsoLabel.setTypeface(DLMFont.openSansSemiBold(this));
        recentEsoStaticLabel.setTypeface(DLMFont.openSansSemiBold(this));
        viewRecentEsos.setTypeface(DLMFont.bitterRegular(this));
        viewAllFriends.setTypeface(DLMFont.bitterRegular(this));
        friendsHeaderLabel.setTypeface(DLMFont.openSansSemiBold(this));

        findViewById(R.id.profile_edit_button).setOnClickListener(this);

        // The query runs from midnight this morning to now; midnight is passed first and the
        // current time second.
        long startTime = System.currentTimeMillis();
        long endTime = UUDate.midnightThisMorning();


        Resources resources = getResources();


        DLMDatabase.sharedInstance().listActivityLogs(endTime, startTime, new DLMListDelegate<DLMActivityLogDay>() {
            @Override
            public void onComplete(DLMServerError error, ArrayList<DLMActivityLogDay> results) {

                // On an error or null results the totals keep their previous values, but the
                // labels below are still written.
                if (error == null && results != null) {

                    getTotals(results);
                }
                MyProfileActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // %,.0f rounds to a whole number with locale grouping, e.g. 1234.6 becomes
                        // "1,235" in an English locale.
                        todayCaloriesLabel.setText(String.format(Locale.getDefault(), "%,.0f %s", todayCalories, getString(R.string.cals_burned)));
                        todayStepsLabel.setText(String.format(Locale.getDefault(), "%,.0f %s", todaySteps, getString(R.string.steps)));
                        // Despite the field name, this label shows today's active minutes from
                        // todayDuration.
                        todayMilesLabel.setText(String.format(Locale.getDefault(), "%,.0f %s", todayDuration, getString(R.string.minutes_proper)));
                    }
                });

            }
        });

        refreshUserFromServer();

        // The friends row starts hidden, so its click listener has no effect unless the row is
        // shown.
        friendsRow.setVisibility(View.GONE);
        viewAllFavoriteRecipes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewAllFavoritesClicked();
            }
        });
        viewRecentEsos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewAllRecentEsoClicked();
            }
        });
        friendsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFriendsClicked();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the edit button is routed here; the other clickable views use their own anonymous
        // listeners.
        if (view.getId() == R.id.profile_edit_button) {
            EditProfile();
        }
    }

    public void EditProfile() {
        Intent editProfile = new Intent(this, EditProfileActivity.class);
        startActivity(editProfile);
    }

    private void onViewAllFavoritesClicked() {

    }

    private void onViewAllRecentEsoClicked() {
        Intent intent = new Intent(this, FriendEsoListActivity.class);
        Bundle bundle = new Bundle();
        // Passes the stored profile under the "friend_object" key; it is null if the server load
        // has not finished.
        bundle.putParcelable("friend_object", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onFriendsClicked() {
        Intent intent = new Intent(this, FriendListActivity.class);
        intent.putExtra(FriendListActivity.USER_EXTRA, user);
        startActivity(intent);
    }

    private void refreshUserFromServer() {
        // The error is ignored and the object is passed on as is; a null object makes
        // refreshUserUi's getters throw inside its try, so the labels keep their old text.
        DLMServer.sharedInstance().getUserProfile(this, userId, new DLMObjectDelegate<DLMUser>() {
            @Override
            public void onComplete(DLMServerError error, DLMUser object) {
                refreshUserUi(object);
            }
        });
    }

    private void refreshUserUi(final DLMUser user) {
        // The user is stored before the UI update is posted, so the click handlers see it even if
        // the runnable has not run yet.
        MyProfileActivity.this.user = user;
        Resources resources = getResources();


        MyProfileActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    nameLabel.setText(user.getFullName());
                    locationLabel.setText(user.getLocation());

                    favoriteRecipeCountLabel.setText(String.valueOf(user.getFavoriteRecipeCount()));

                    DLMEso eso = user.getMostRecentEso();

                    if(eso != null){
                        recentEsoLabel.setText(eso.getGroupName());
                    }

                    // Reached when there is no eso and the label is still empty, or when the group
                    // name is empty; it then shows "none" and blanks the view-all link.
                    if (recentEsoLabel.getText().length() <= 0) {
                        recentEsoLabel.setText(R.string.none);
                        viewRecentEsos.setText("");
                    }

                    String photoUrl = user.getPhotoUrl();
                    // A non-empty URL is loaded by Picasso into the image view; otherwise any
                    // previous image is cleared.
                    if (UUString.isNotEmpty(photoUrl)) {
                        Picasso.with(getApplicationContext())
                                .load(photoUrl)
                                .into(profilePhoto);
                    } else {
                        profilePhoto.setImageDrawable(null);
                    }
                }
                catch (Exception ex) {
                    // Any exception, including one from a null user, is logged at debug level and
                    // the rest of the updates are skipped.
                    UULog.debug(getClass(), "refreshUserUi.runnable", ex);
                }
            }
        });
    }

    /**
     * Only the first day in the list counts as today; an empty list leaves the totals unchanged.
     */
    public void getTotals(ArrayList<DLMActivityLogDay> logs) {
        //Get today's totals from the first day object.
        if (logs.size() > 0) {
            int indexOfLastDay = 0;

            DLMActivityLogDay todayObject = logs.get(indexOfLastDay);

            //todays totals
            todayCalories = todayObject.getTotals().getCalories().intValue();
            // intValue drops any fraction before the value is stored as a float, e.g. 250.7
            // calories becomes 250.0 and displays as "250".
            todaySteps = todayObject.getTotals().getSteps().intValue();


            getDurationTotals(todayObject);
        }
    }

    public void getDurationTotals(DLMActivityLogDay day) {
        // Reset first so a repeated call does not add onto an earlier total.
        todayDuration = 0;

        for (DLMActivityLogEntry log : day.getLogs()) {
            if (log.isValidActivity(getApplicationContext())) {
                // Each valid entry is truncated to whole minutes separately, so two 90000 ms
                // entries add 1 + 1 = 2 minutes, not 3.
                todayDuration += (int) TimeUnit.MILLISECONDS.toMinutes(log.getDuration());
            }
        }

    }

}
