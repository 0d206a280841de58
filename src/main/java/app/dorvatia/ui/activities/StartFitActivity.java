/*
 * Times one fitness activity live and then records it. The "activity" extra names the activity and
 * chooses the calorie rate (MET). The main button starts a session through DLMFitnessManager; once
 * the session callback arrives, a chronometer starts whose ticks add calories, while step counts
 * arrive through stepsChanged. Pressing the button again stops the session and the clock. The
 * toolbar's right-hand action appears only after a session has started. It stops any running
 * session, builds a log entry from the times and totals, and uploads it. It then stores the entry
 * in the local database and closes with RESULT_OK.
 */
package app.dorvatia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.dorvatia.R;
import app.dorvatia.classes.FitSession;
import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.DLMFitActivityLookup;
import app.dorvatia.data.DLMFitnessManager;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.server.DLMServer;
import app.dorvatia.utils.DLMFont;
import app.dorvatia.utils.Utils;

import com.google.android.gms.fitness.data.Session;

import java.util.Locale;

import uu.toolbox.core.UUDate;

public class StartFitActivity extends DLMToolbarActivity implements View.OnClickListener {

    private Session session;
    private Button activityBtn;
    private Chronometer timer;
    private TextView stepsTV;
    private TextView caloriesTV;
    private final int AVG_WEIGHT = 62;
    private DLMFitnessManager fitnessManager;
    /**
     * Becomes true only inside the session-start callback, and false again on stop or on save.
     */
    private boolean fitActivityStarted = false;
    private Toolbar toolbar;
    /**
     * The totals are never reset, so stopping and starting again keeps adding to the same counts.
     */
    private int totalSteps = 0;
    private final int WALING_MET = 4;
    private final int EXERCISE_MET = 10;
    private final int weight = 62;
    private int totalCalories;
    private int MET;
    private long startTime = 0;
    private long endTime = 0;
    private String currentActivity = "";

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.start_fit_activity);
        initToolbar();
        setTitleText(getString(R.string.start_activity));

        TextView headerTV = findViewById(R.id.header);
        headerTV.setTypeface(DLMFont.openSansLight(getApplicationContext()));

        Intent intent = getIntent();

        CardView cardView = (CardView)findViewById(R.id.card_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)cardView.getLayoutParams();
        // 27% of the screen height, rounded up: a height of 2000 gives 540.
        int screenHeight = (int)Math.ceil(Utils.getScreenHeight(this) * 0.27);

        layoutParams.height = screenHeight;

        if (intent != null){
            if (intent.hasExtra("activity")){
                currentActivity = intent.getStringExtra("activity");
            }
        }

        MET = EXERCISE_MET;

        // The comparison is case sensitive, so only "Walking" gets the walking rate. Any other
        // name, known or not, keeps the exercise rate.
        if (currentActivity.equals("Walking")) {
            MET = WALING_MET;
        }

        TextView header = (TextView)findViewById(R.id.header);

        String translatedString = tranlsateActivityName(currentActivity);

        header.setText(DLMFitActivityLookup.stringResourceForDbName(translatedString));
        activityBtn = (Button)findViewById(R.id.activity_btn);

        TextView timerText = findViewById(R.id.timerTV);
        timerText.setTypeface(DLMFont.openSansLight(this));
        TextView duration = findViewById(R.id.durationtext);
        duration.setTypeface(DLMFont.openSansLight(this));
        timer = findViewById(R.id.timer);
        timer.setTypeface(DLMFont.openSansLight(this));
        stepsTV = findViewById(R.id.stepsTV);
        stepsTV.setTypeface(DLMFont.openSansLight(this));
        caloriesTV = findViewById(R.id.caloriesTV);
        caloriesTV.setTypeface(DLMFont.openSansLight(this));

        TextView  caloriesTVHeading = findViewById(R.id.caloriesHeading);
        TextView stepsTVHeading = findViewById(R.id.stepsHeading);
        caloriesTVHeading.setTypeface(DLMFont.openSansLight(this));
        stepsTVHeading.setTypeface(DLMFont.openSansLight(this));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Hidden until a session has started, so the save action cannot run before startTime is
        // set.
        toolbar.findViewById(R.id.right_text).setVisibility(View.GONE);

        toolbar.findViewById(R.id.right_text).setOnClickListener(view-> {

            if (fitActivityStarted) {
                fitnessManager.stopSession(session);
                fitActivityStarted = false;
                timer.stop();
                endTime = UUDate.now();
            }

            // When the session was already stopped, endTime comes from that stop; otherwise it was
            // set just above. The difference is narrowed to int below.
            long duration2 = endTime - startTime;

            DLMActivityLogEntry activityEntry = new DLMActivityLogEntry();

            activityEntry.setName(this.currentActivity);
            activityEntry.setDuration((int)duration2);
            activityEntry.setRecordedAt(startTime);

            activityEntry.setCalories(totalCalories);
            activityEntry.setSteps(totalSteps);
            activityEntry.setLocal(true);
            // The callback ignores the error. The entry, marked local, is added to the database
            // and the screen closes whether or not the upload succeeded.
            DLMServer.sharedInstance().uploadSingleActivityLog(this, activityEntry, error -> {
                DLMDatabase.sharedInstance().addObject(DLMActivityLogEntry.class, activityEntry);
                setResult(RESULT_OK);
                finish();
            });
        });
    }

    /**
     * Matches case-insensitively against six lowercase names and returns the localized label; any
     * other name comes back unchanged.
     */
    private String tranlsateActivityName(String activityName){
        switch (activityName.toLowerCase()){
            case "biking":
                return getString(R.string.bicycling);
            case "dancing":
                return getString(R.string.dancing);
            case "hiking":
                return getString(R.string.hiking);
            case "swimming":
                return getString(R.string.swimming);
            case "yoga":
                return getString(R.string.yoga);
            case "walking":
                return getString(R.string.walking);
        }
        return activityName;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_btn) {

            // Created on the first tap, not in onCreate, which is why onActivityResult and
            // onDestroy check it for null.
            if(fitnessManager == null){
                fitnessManager = new DLMFitnessManager(this);
            }

            if (!fitActivityStarted) {
                // Taken when the start is requested, before the session callback, so the recorded
                // start comes slightly before the clock's zero.
                startTime = UUDate.now();

                FitSession fitSession = new FitSession();
                fitSession.setActivity(currentActivity);
                fitSession.setDescription("DLM session " + currentActivity);
                fitnessManager.startFitActivity(fitSession, session -> {

                    this.session = session;
                    fitActivityStarted = true;
                    activityBtn.setText(getString(R.string.stop_activity));
                    // Hands this screen to the manager so that sensor updates can reach it.
                    fitnessManager.registerSensors(this);
                    toolbar.findViewById(R.id.right_text).setVisibility(View.VISIBLE);

                    timer.setOnChronometerTickListener((Chronometer c)-> {
                        // Splits the elapsed milliseconds into hours, minutes and seconds.
                        // 3,725,000 ms gives 1 h, 2 min, 5 s and the text "01:02:05".
                        long time = SystemClock.elapsedRealtime() - c.getBase();
                        int hrs = (int) (time/3600000);
                        int mns = (int) (time-hrs*3600000)/60000;
                        int scs = (int) (time-hrs*3600000-mns*60000)/1000;
                        String t = (hrs < 10 ? "0"+hrs:hrs)+":"+(mns < 10 ? "0"+mns:mns)+":"+(scs < 10 ? "0"+scs:scs);
                        c.setText(t);
                        // add calories every quarter minute
                        if (scs == 15 || scs == 45 || scs == 30 || scs == 0) {
                            // With MET 10, 10 × 0.0175 × 62 / 4 ≈ 2.7, truncated to 2 per tick and
                            // 8 per minute. Walking gives 1.085, truncated to 1.
                            totalCalories += (int) ( (double)MET * 0.0175 * (double)weight / 4.0 );
                            caloriesTV.setText(String.format(Locale.getDefault(),"%d", totalCalories));
                        }
                    });

                    // Setting the base to now makes the display count from zero.
                    timer.setBase(SystemClock.elapsedRealtime());
                    timer.setText("00:00:00");
                    timer.start();
                    timer.setVisibility(View.VISIBLE);
                    findViewById(R.id.timerTV).setVisibility(View.GONE);

                });
            }
            else {
                // Stopping greys the button but leaves it clickable. The next tap starts a new
                // session with a fresh startTime.
                activityBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.lightgrey));
                activityBtn.setTextColor(ContextCompat.getColor(this, R.color.lightgrey));
                activityBtn.getBackground().setAlpha(50);
                fitnessManager.stopSession(session);
                fitActivityStarted = false;
                timer.stop();
                endTime = UUDate.now();
            }
        }
    }

    public void stepsChanged(int steps) {
        // Zero or negative counts are not added, but the label is still refreshed.
        if (steps > 0) {
            totalSteps += steps;
        }
        // Posted to the UI thread so that callers on other threads can update the label.
        runOnUiThread(()-> {
            stepsTV.setText(String.format(Locale.getDefault(),"%d", totalSteps));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google's sign-in result goes to the fitness manager, which reconnects on success.
        if (fitnessManager != null) {
            fitnessManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The step listeners call this screen, so they go with it.
        if (fitnessManager != null) {
            fitnessManager.unregisterSensors();
        }
        super.onDestroy();
    }
}
