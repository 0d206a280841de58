package app.dorvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.dorvatia.data.DLMDatabase;
import app.dorvatia.data.models.DLMActivityLogDay;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.ui.activities.HealthyGoalsActivity;
import app.dorvatia.ui.activities.LogFitDetailsActivity;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

/**
 * J23 log a past activity, J26 healthy-living goals, and the unit and date rules the activity
 * graphs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessTest {
    private TestServer.User me;

    @Before
    public void signIn() throws Exception {
        me = TestServer.signInNewUser("Fina Fit");
    }


    @Test
    public void aLoggedWalkIsUploadedAndKeptLocally() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogFitDetailsActivity.class).putExtra("activity", "Walking");
        LogFitDetailsActivity log = Robolectric.buildActivity(LogFitDetailsActivity.class, intent).setup().get();
        TestServer.tap(log.findViewById(R.id.thirtymin));
        TestServer.tap(log.findViewById(R.id.right_text));
        TestServer.waitFor(log::isFinishing);

        JSONArray onServer = new JSONArray(me.call("GET", "activity_logs", null));
        assertEquals("Walking", onServer.getJSONObject(0).getString("name"));
        assertEquals(30 * 60 * 1000, onServer.getJSONObject(0).getInt("duration"));
        List<DLMActivityLogDay> days = new ArrayList<>();
        DLMDatabase.sharedInstance().listActivityLogs(Utils.startOfDay(System.currentTimeMillis()), System.currentTimeMillis() + 1000,
                (error, items) -> days.addAll(items));
        TestServer.waitFor(() -> !days.isEmpty());
        DLMActivityLogEntry kept = days.get(0).getLogs().get(0);
        assertEquals("Walking", kept.getName());
    }

    @Test
    public void theActivityProgressShowsTodaysLoggedMinutes() throws Exception {
        DLMActivityLogEntry walk = new DLMActivityLogEntry();
        walk.setName("Walking");
        walk.setDuration(45 * 60 * 1000);
        walk.setCalories(100f);
        walk.setRecordedAt(System.currentTimeMillis() - 60000);
        DLMDatabase.sharedInstance().addObject(DLMActivityLogEntry.class, walk);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.dorvatia.ui.activities.FitActivity.class).putExtra("type", "activities");
        app.dorvatia.ui.activities.FitActivity progress = Robolectric.buildActivity(app.dorvatia.ui.activities.FitActivity.class, intent).setup().get();
        TestServer.waitFor(() -> TestServer.texts(progress.getWindow().getDecorView()).toString().contains("45"));
    }

    @Test
    public void sharingTheDayOpensTheChooserWithItsFigures() throws Exception {
        DLMActivityLogEntry walk = new DLMActivityLogEntry();
        walk.setName("Walking");
        walk.setDuration(20 * 60 * 1000);
        walk.setRecordedAt(System.currentTimeMillis() - 60000);
        DLMDatabase.sharedInstance().addObject(DLMActivityLogEntry.class, walk);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "example.messenger";
        messenger.activityInfo.name = "example.messenger.Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);

        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> controller =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        app.dorvatia.ui.activities.MainActivity main = controller.get();
        TestServer.tap(main.findViewById(R.id.activate_txt));
        TestServer.tapTab(main, R.id.tabs, 1);
        TestServer.waitFor(() -> main.findViewById(R.id.share_img) != null);
        TestServer.tap(main.findViewById(R.id.share_img));

        java.util.concurrent.atomic.AtomicReference<Intent> chooser = new java.util.concurrent.atomic.AtomicReference<>();
        TestServer.waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
                chooser.set(started);
            }
            return chooser.get() != null;
        });
        Intent shared = chooser.get().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("example.messenger", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Activity share content"));
        controller.destroy();
    }

    @Test
    public void aLoggedWeightShowsInTheWeightTrends() throws Exception {
        app.dorvatia.ui.activities.LogWeightActivity weight = Robolectric.buildActivity(app.dorvatia.ui.activities.LogWeightActivity.class).setup().get();
        ((EditText) weight.findViewById(R.id.weightET)).setText("150");
        TestServer.tap(weight.findViewById(R.id.right_text));
        com.google.android.gms.fitness.request.DataReadRequest weights = new com.google.android.gms.fitness.request.DataReadRequest.Builder()
                .read(com.google.android.gms.fitness.data.DataType.TYPE_WEIGHT)
                .setTimeRange(0, System.currentTimeMillis() + 86400000L, java.util.concurrent.TimeUnit.MILLISECONDS).build();
        TestServer.waitFor(() -> !((com.google.android.gms.common.api.OptionalPendingResult<com.google.android.gms.fitness.result.DataReadResult>)
                com.google.android.gms.fitness.Fitness.HistoryApi.readData(null, weights)).get().getDataSets().get(0).isEmpty());

        new app.dorvatia.data.DLMFitnessManager(weight).readAndUploadWeight();
        TestServer.waitFor(() -> !DLMDatabase.sharedInstance().listWeightLogEntries(0, System.currentTimeMillis() + 86400000L).isEmpty());
        assertEquals(68f, DLMDatabase.sharedInstance().listWeightLogEntries(0, System.currentTimeMillis() + 86400000L).get(0).getWeight(), 0f);
    }

    @Test
    public void theSyncSendsGoogleFitStepsToTheServer() throws Exception {
        com.google.android.gms.fitness.data.DataSet steps = com.google.android.gms.fitness.data.DataSet.create(
                new com.google.android.gms.fitness.data.DataSource.Builder().setDataType(com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA).build());
        com.google.android.gms.fitness.data.DataPoint walked = steps.createDataPoint();
        walked.setTimeInterval(System.currentTimeMillis() - 3600000L, System.currentTimeMillis() - 3000000L, java.util.concurrent.TimeUnit.MILLISECONDS);
        walked.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).setInt(1234);
        steps.add(walked);
        com.google.android.gms.fitness.Fitness.HistoryApi.insertData(null, steps);

        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> controller =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        TestServer.waitForServer(() -> me.call("GET", "activity_logs", null).contains("\"steps\":1234"));
        controller.destroy();
    }

    @Test
    public void aTimedActivityIsUploadedWhenSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.dorvatia.ui.activities.StartFitActivity.class).putExtra("activity", "Yoga");
        app.dorvatia.ui.activities.StartFitActivity timed = Robolectric.buildActivity(app.dorvatia.ui.activities.StartFitActivity.class, intent).setup().get();
        TestServer.tap(timed.findViewById(R.id.activity_btn));
        TestServer.waitFor(() -> timed.findViewById(R.id.right_text).getVisibility() == android.view.View.VISIBLE);
        TestServer.tap(timed.findViewById(R.id.activity_btn));
        TestServer.tap(timed.findViewById(R.id.right_text));

        TestServer.waitFor(timed::isFinishing);
        assertTrue(me.call("GET", "activity_logs", null).contains("Yoga"));
    }

    @Test
    public void changedGoalsAreKeptOnTheServer() throws Exception {
        HealthyGoalsActivity goals = Robolectric.buildActivity(HealthyGoalsActivity.class).setup().get();
        ((EditText) goals.findViewById(R.id.steps_per_day)).setText("12000");
        TestServer.tap(goals.findViewById(R.id.right_text_button));

        TestServer.waitForServer(() -> me.call("GET", "users/" + DLMPrefs.currentUserId(), null).contains("\"goals_steps\":12000"));
    }

    @Test
    public void unitAndDateRulesOfTheGraphs() {
        assertEquals(220, Utils.kilogramsToPounds(100));
        assertEquals(45, Utils.poundsToKilograms(100));
        assertEquals(1.0, Utils.metersToMiles(1609.344), 1e-9);

        long noonJan15 = new java.util.GregorianCalendar(2024, java.util.Calendar.JANUARY, 15, 12, 0).getTimeInMillis();
        assertEquals(new java.util.GregorianCalendar(2024, java.util.Calendar.JANUARY, 15).getTimeInMillis(), Utils.startOfDay(noonJan15));
        assertEquals(Utils.startOfDay(noonJan15) + 86400000L - 1, Utils.endOfDay(noonJan15));
        assertEquals(31, Utils.lastDayOfMonth(noonJan15));
        assertEquals(29, Utils.lastDayOfMonth(new java.util.GregorianCalendar(2024, java.util.Calendar.FEBRUARY, 3).getTimeInMillis()));
        assertEquals(new java.util.GregorianCalendar(2024, java.util.Calendar.JANUARY, 1).getTimeInMillis(), Utils.firstDateOfMonth(noonJan15));
        assertEquals(7, Utils.lastDaysOfWeek(noonJan15).size());
        assertEquals(Utils.startOfDay(noonJan15), (long) Utils.lastDaysOfWeek(noonJan15).get(6));
        assertEquals(java.util.Calendar.MONDAY, Utils.dow(2024, java.util.Calendar.JANUARY, 15));
        assertTrue(Utils.startOfWeek(noonJan15) <= noonJan15 && noonJan15 - Utils.startOfWeek(noonJan15) < 7 * 86400000L);

        assertEquals(12, Utils.hourFormatted(0));
        assertEquals(12, Utils.hourFormatted(12));
        assertEquals(3, Utils.hourFormatted(15));
        assertEquals("3 PM", Utils.timeOfDay(15));
        assertEquals("12 AM", Utils.timeOfDay(0));
        assertEquals("1h 05m", Utils.msToformattedTime(65 * 60 * 1000L));
        assertEquals("5m", Utils.msToformattedTime(5 * 60 * 1000L));
        assertTrue(Utils.withinWeek(System.currentTimeMillis() - 2 * 86400000L));
        assertTrue(!Utils.withinWeek(System.currentTimeMillis()));
        assertEquals(12.5f, Utils.parsedValue("12.5 g"), 0f);
        assertEquals(0f, Utils.parsedValue("none"), 0f);
    }
}
