/*
 * Hosts one fragment at a time in fragContainer. The tab frames and the public open methods that
 * fragments call on this activity swap that fragment, and the listener interfaces implemented here
 * turn fragment events into new activities. A local broadcast receiver, registered in onCreate and
 * removed in onDestroy, handles forced logout and unread-message counts. First creation alone
 * shows the home fragment, handles any push in the launch intent, starts sync and launches the
 * sign-up screens. A recreated activity relies on the fragment manager to restore the fragment
 * that was shown.
 */
package app.dorvatia.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.DLMFitnessManager;
import app.dorvatia.data.models.DLMRecipe;
import app.dorvatia.data.models.DLMUser;
import app.dorvatia.databinding.ActivityMainBinding;
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.fragments.Activate;
import app.dorvatia.ui.fragments.DetailedFoodLog;
import app.dorvatia.ui.fragments.FoodLogToday;
import app.dorvatia.ui.fragments.HolaGuapa;
import app.dorvatia.ui.fragments.HomeLanding;
import app.dorvatia.ui.fragments.La_Concina;
import app.dorvatia.ui.fragments.More;
import app.dorvatia.ui.fragments.MyComadres;
import app.dorvatia.ui.fragments.MyComadresParent;
import app.dorvatia.ui.fragments.RecipeList;
import app.dorvatia.ui.fragments.Recipes;
import app.dorvatia.ui.widgets.DLMFloatActionButton;
import app.dorvatia.utils.DLMPrefs;
import uu.toolbox.core.UUPermissions;
import uu.toolbox.core.UUString;

/**
 * The main screen after sign-in: a tab bar over the home, la cocina, activate, comadres and
 * profile screens, the checklist fab, and the background sync.
 */
public class MainActivity extends AppCompatActivity implements Recipes.OnMenuItemSelected,
        RecipeList.OnRecipeSelected, More.OnLogoutSelected, MyComadres.Listener {

    /**
     * These are local broadcast actions. The receiver is registered only with
     * LocalBroadcastManager, so a sender must use it in this process.
     */
    public static final String ACTION_FORCE_LOGOUT = "app.dorvatia.ACTION_FORCE_LOGOUT";
    public static final String ACTION_MESSAGE_COUNT = "app.dorvatia.MESSAGE_COUNT";
    /**
     * Carries the unread count as a string, which the bubble shows as it is.
     */
    public static final String EXTRA_MESSAGE_COUNT = "app.dorvatia.EXTRA_MESSAGE_COUNT";

    /**
     * Tags the onboarding result so onActivityResult can tell it from other results that reach
     * this activity.
     */
    private static final int ONBOARDING_REQUEST_CODE = 3001;

    private ActivityMainBinding binding;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only these two actions, so any action other than force logout is
            // taken as a message count.
            if (ACTION_FORCE_LOGOUT.equals(intent.getAction())) {
                OnLogoutSelected();
            } else {
                setMessageCountBubble(intent.getStringExtra(EXTRA_MESSAGE_COUNT));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.homeFrame.setOnClickListener(v -> show(HomeLanding.newInstance()));
        binding.cocinaFrame.setOnClickListener(v -> show(La_Concina.newInstance()));
        binding.activateFrame.setOnClickListener(v -> openActivate(false));
        binding.myComadresFrame.setOnClickListener(v -> show(MyComadresParent.newInstance()));
        binding.moreFrame.setOnClickListener(v -> show(More.newInstance()));
        // The toolbar's right text button is made visible here and opens today's food log
        // fragment.
        binding.toolbar.rightTextButton.setVisibility(View.VISIBLE);
        binding.toolbar.rightTextButton.setOnClickListener(v -> show(FoodLogToday.newInstance()));

        IntentFilter filter = new IntentFilter(ACTION_FORCE_LOGOUT);
        filter.addAction(ACTION_MESSAGE_COUNT);
        // Registered before sync and the sign-up screens start, so a logout or count broadcast
        // sent during them reaches this activity. onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // The checklist fab comes in over every tab.
        showFab();
        // On recreation the fragment manager restores the shown fragment. Running this block again
        // would replace that fragment, reopen the push conversation and repeat the sync and
        // sign-up screens.
        if (savedInstanceState == null) {
            show(HomeLanding.newInstance());
            handlePush(getIntent());
            sync();
            startSignupSteps();
        }
    }

    /** Back from another screen, such as the checklist, which takes the fab away when it opens. */
    @Override
    protected void onRestart() {
        super.onRestart();
        showFab();
    }

    /**
     * After sign-in: the simple or detailed checklist choice, the kept invitation, and before them
     * the sign-up form when the user has no phone yet. Each screen finishes back here.
     */
    private void startSignupSteps() {
        if (!DLMPrefs.hasMadeChecklistChoice()) {
            // Started for a result so that onActivityResult can refresh the home fragment once the
            // choice is made.
            startActivityForResult(new Intent(this, FoodlogOnboardingActivity.class), ONBOARDING_REQUEST_CODE);
        }
        // The screens are started back to back, so the one started last sits on top and is seen
        // first. Each one that finishes reveals the one started before it.
        if (DLMPrefs.getFirstInvite() != null) {
            startActivity(new Intent(this, InviteConnect.class));
        }
        DLMUser user = DLMPrefs.currentUser();
        // Only a signed-in user with an empty phone number is sent to the account form. A null
        // user skips it.
        if (user != null && UUString.isEmpty(user.getPhone())) {
            startActivity(new Intent(this, UpdateAccountActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this running instance goes through the same push handling as the
        // launch intent.
        handlePush(intent);
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so LocalBroadcastManager no longer holds this
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** A push opens its conversation and shows its unread count. */
    private void handlePush(Intent intent) {
        String itemId = intent.getStringExtra("item_id");
        // Only the open-conversation action, in any letter case, together with an item id opens a
        // conversation. Other pushes are ignored here.
        if ("open-conversation".equalsIgnoreCase(intent.getStringExtra("action")) && itemId != null) {
            // The badge string goes through the same bubble rules as a broadcast count.
            setMessageCountBubble(intent.getStringExtra("badge"));
            Intent conversation = new Intent(this, MessagesActivity.class);
            conversation.putExtra(MessagesActivity.EXTRA_CONVERSATION_ID, itemId);
            startActivity(conversation);
        }
    }

    /** The background sync with the server and Google Fit. */
    private void sync() {
        DLMServer server = DLMServer.sharedInstance();
        server.syncEverything(getApplicationContext());
        server.uploadUserAnalytics();
        DLMFitnessManager fitnessManager = new DLMFitnessManager(this);
        // The weight job goes first: the step job's upload sets the query time that the weight job
        // reads as its throttle.
        fitnessManager.readAndUploadWeight();
        fitnessManager.readAndUploadFitnessActivity();
        fitnessManager.checkForEsos();
        fitnessManager.getUserFitnessGoals();
    }

    private void show(Fragment fragment) {
        // Replace removes whatever fragment was shown, so only one tab fragment sits in the
        // container. commitAllowingStateLoss lets the swap run even after the activity's state has
        // been saved, as can happen from a broadcast or a result, but such a swap can be lost when
        // the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragContainer.getId(), fragment)
                .commitAllowingStateLoss();
    }

    private void openActivate(boolean secondTab) {
        Activate activate = Activate.newInstance();
        if (secondTab) {
            // Writes into the new fragment's arguments bundle, so it has to happen before show
            // attaches the fragment.
            activate.getArguments().putString("navigate", "navigate");
        }
        show(activate);
    }

    public DLMFloatActionButton getFab() {
        // The fab is an included layout whose root view is the button itself.
        return binding.fab.getRoot();
    }

    public void showFab() {
        getFab().animateShow();
    }

    public void openWithFoodLog() {
        show(DetailedFoodLog.newInstance());
    }

    /** A meal tapped in today's food log (android:onClick in food_log_today_item). */
    public void openWithFoodLog(View meal) {
        // The tapped view is required by the android:onClick signature but is not used: every meal
        // opens the same detailed log.
        openWithFoodLog();
    }

    public void OpenHealthyLiving() {
        // Healthy living is the Activate fragment opened on its second tab.
        openActivate(true);
    }

    public void openWithActivate() {
        openActivate(false);
    }

    public void openLaCocina() {
        show(La_Concina.newInstance());
    }

    public void openCheckListHistory() {
        startActivity(new Intent(this, DailyChecklistHistoryActivity.class));
    }

    public void EditProfile() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    public void setMessageCountBubble(String count) {
        // The bubble shows only for a non-empty count other than "0". For example, "3" shows it
        // with 3, while "0" or "" hides it. The text is set in either case.
        boolean hasUnread = UUString.isNotEmpty(count) && !"0".equals(count);
        binding.msgCountLayout.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        binding.msgCount.setText(count);
    }

    @Override
    public void OnMenuItemSelected(int section) {
        // Section 0 opens all recipes, 1 opens favourites, and any other value opens Madrinas
        // picks.
        Class<?> screen = section == 0 ? AllRecipesActivity.class
                : section == 1 ? FavoriteRecipesActivity.class : MadrinasPicksActivity.class;
        startActivity(new Intent(this, screen));
    }

    @Override
    public void OnRecipeSelected(DLMRecipe recipe) {
        Intent intent = new Intent(this, RecipeActivity.class);
        // The recipe travels as a parcelable extra under recipe_object.
        intent.putExtra("recipe_object", recipe);
        startActivity(intent);
    }

    @Override
    public void OnLogoutSelected() {
        // Both local stores are cleared before the landing screen opens.
        DLMPrefs.logout();
        DLMDatabase.sharedInstance().logout();
        Intent intent = new Intent(this, LandingActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from the
        // landing screen cannot return to signed-in screens. finish also ends this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onViewFriendDetails(long oid) {
        Intent intent = new Intent(this, MyComadreActivity.class);
        intent.putExtra(MyComadreActivity.FRIEND_ID_EXTRA, oid);
        startActivity(intent);
    }

    @Override
    public void onFriendCountChanged(int count) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is checked against the fragment shown now, so nothing is refreshed if the
        // user has left the home tab. The result code is not checked, so a cancelled onboarding
        // also triggers the refresh.
        Fragment current = getSupportFragmentManager().findFragmentById(binding.fragContainer.getId());
        if (requestCode == ONBOARDING_REQUEST_CODE && current instanceof HomeLanding) {
            ((HomeLanding) current).updateAfterOnboarding();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super passes the result on to the fragments, and UUPermissions also receives it.
        UUPermissions.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(binding.fragContainer.getId());
        // These four fragments handle the back press themselves. Any other fragment, or none,
        // falls through to the default handling, which finishes the activity because show never
        // adds to the back stack.
        if (current instanceof HomeLanding) {
            ((HomeLanding) current).onBackPressed();
        } else if (current instanceof La_Concina) {
            ((La_Concina) current).onBackPressed();
        } else if (current instanceof Activate) {
            ((Activate) current).onBackPressed();
        } else if (current instanceof HolaGuapa) {
            ((HolaGuapa) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
