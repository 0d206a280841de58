/*
 * Shows a seven-page swipeable intro with a row of dot indicators and runs Google Sign-In.
 * onCreate syncs the app config when its blog URL is empty, builds sign-in options that ask for
 * email, the profile scope and an ID token, and creates a lifecycle-managed GoogleApiClient.
 * Paging moves the filled dot through unsetIndicators and setIndicator. signIn launches the
 * account picker; its result comes back through onActivityResult to handleSignInResult, which
 * sends the ID token to the server login and, on success, opens MainActivity in a fresh task.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;
import app.dorvatia.server.DLMServer;
import app.dorvatia.server.DLMServerDelegate;
import app.dorvatia.server.DLMServerError;
import app.dorvatia.ui.fragments.Page1;
import app.dorvatia.ui.fragments.Page2;
import app.dorvatia.ui.fragments.Page3;
import app.dorvatia.ui.fragments.Page4;
import app.dorvatia.ui.fragments.Page5;
import app.dorvatia.ui.fragments.Page6;
import app.dorvatia.ui.fragments.Page7;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;

public class LandingActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener{

    FragmentPagerAdapter adapterViewPager;
    private View indicator_0;
    private View indicator_1;
    private View indicator_2;
    private View indicator_3;
    private View indicator_4;
    private View indicator_5;
    private View indicator_6;

    /**
     * Request code passed to startActivityForResult in signIn; onActivityResult only handles
     * results that come back with this code.
     */
    private static final int RC_SIGN_IN = 1001;
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_landing);

        // The config is synced only when its blog URL is empty, and the empty callback ignores the
        // outcome, so this screen neither waits for nor reacts to the result.
        if (UUString.isEmpty(DLMPrefs.getAppConfig(this).getBlogUrl())){
            DLMServer.sharedInstance().syncAppConfig(this, new DLMServerDelegate() {
                @Override
                public void onComplete(DLMServerError error) {

                }
            });
        }

        String serverClientId = getString(R.string.server_client_id);
        UULog.debug(getClass(), "onCreate", "Google Sign In server_client_id: " + serverClientId);

        // requestIdToken with the server client ID makes the signed-in account carry an ID token
        // meant for that backend; handleSignInResult passes that token to the server login.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("profile"))
                .requestIdToken(serverClientId)                                 // This will give us the IdToken back when we login
                .build();

        // enableAutoManage ties the client to this activity's lifecycle, connecting in onStart and
        // disconnecting in onStop, and reports unresolved connection failures to
        // onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();


        initIndicators();

        ViewPager viewPager = (ViewPager) findViewById(R.id.learn_more_pager);
        // The pager takes the screen height divided by 1.1, rounded up: a 1920-pixel screen gives
        // 1920 / 1.1 ≈ 1745.45, so 1746 pixels.
        int height = (int) Math.ceil(Utils.getScreenHeight(getApplicationContext()) / 1.1);
        viewPager.getLayoutParams().height = height;
        adapterViewPager = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterViewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing every dot first and then filling one keeps a single filled dot for each
                // of the seven pages.
                unsetIndicators();
                setIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Must run before any page change, since unsetIndicators and setIndicator use these views
     * directly; onCreate calls it before the page listener is attached.
     */
    public void initIndicators() {
        LinearLayout indicators = (LinearLayout) findViewById(R.id.indicators);
        indicator_0 = indicators.findViewById(R.id.dot_0);
        indicator_1 = indicators.findViewById(R.id.dot_1);
        indicator_2 = indicators.findViewById(R.id.dot_2);
        indicator_3 = indicators.findViewById(R.id.dot_3);
        indicator_4 = indicators.findViewById(R.id.dot_4);
        indicator_5 = indicators.findViewById(R.id.dot_5);
        indicator_6 = indicators.findViewById(R.id.dot_6);
    }

    public void unsetIndicators() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.empty_dot);
        indicator_0.setBackground(drawable);
        indicator_1.setBackground(drawable);
        indicator_2.setBackground(drawable);
        indicator_3.setBackground(drawable);
        indicator_4.setBackground(drawable);
        indicator_5.setBackground(drawable);
        indicator_6.setBackground(drawable);
    }

    /**
     * Each call fetches its own drawable; a position outside 0 to 6 matches no case and leaves
     * every dot empty after unsetIndicators.
     */
    public void setIndicator(int pos) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.filled_dot);
        switch (pos) {
            case 0:
                indicator_0.setBackground(drawable);
                break;
            case 1:
                indicator_1.setBackground(drawable);
                break;
            case 2:
                indicator_2.setBackground(drawable);
                break;
            case 3:
                indicator_3.setBackground(drawable);
                break;
            case 4:
                indicator_4.setBackground(drawable);
                break;
            case 5:
                indicator_5.setBackground(drawable);
                break;
            case 6:
                indicator_6.setBackground(drawable);
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * On success the Google ID token is exchanged with the app server; only a server login without
     * error moves on to MainActivity.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        UULog.debug(getClass(), "handleSignInresult", "isSuccess: " + result.isSuccess() + ", status: " + result.getStatus());
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            String idToken = account.getIdToken();
            account.getEmail();

            DLMServer.sharedInstance().loginWithGooglePlus(this, idToken, (error)-> {
                if (error == null) {
                    Intent intent = new Intent(LandingActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes this screen and any others in the
                    // task, so Back from MainActivity does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                else {
                    // The toast is posted with runOnUiThread so it shows on the main thread
                    // whichever thread delivers the server callback.
                    runOnUiThread(()-> {
                        error.getMessageForUser(LandingActivity.this);
                        Toast.makeText(this, "Failed to Authenticate with Example Health servers", Toast.LENGTH_SHORT).show();
                    });
                }
            });
        } else {
            runOnUiThread(() -> {
                Toast.makeText(this, "Failed to Sign in with Google servers", Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Starts the Google account picker; the result returns through onActivityResult tagged with
     * RC_SIGN_IN.
     */
    public void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the seven cases in getItem and the seven indicator dots; a larger count would
         * reach the default branch, which returns null.
         */
        private static final int NUM_ITEMS = 7;

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for a particular page.
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return Page1.newInstance();
                case 1:
                    return Page2.newInstance();
                case 2:
                    return Page3.newInstance();
                case 3:
                    return Page4.newInstance();
                case 4:
                    return Page5.newInstance();
                case 5:
                    return Page6.newInstance();
                case 6:
                    return Page7.newInstance();
                default:
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are zero-based, so the first page is titled "Page 0".
            return "Page " + position;
        }

    }
}
