/*
 * Covers the activity and weight features. Entries are put in place in one of three ways: written
 * straight into DLMDatabase, written through Google Fit's HistoryApi, or entered by tapping the
 * log and timer screens. Tests read them back from the server's activity_logs, the local database,
 * the charts' plotted values, and the month and day rows. Many tests place data at
 * max(startOfDay(now), now - 1 hour) so it falls within today even just after midnight. plotted,
 * storedToday and stepTimes reduce charts, database rows and server JSON to plain values, and the
 * last test pins Utils' unit and date rules with fixed numbers.
 */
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
import app.dorvatia.server.DLMServer;
import app.dorvatia.ui.activities.HealthyGoalsActivity;
import app.dorvatia.ui.activities.LogFitDetailsActivity;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

/**
 * Activity progress graphs, the Google Fit sync, logging a past activity, weight trends,
 * healthy-living goals, and the unit and date rules the activity graphs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessTest {
    /**
     * Server client for the signed-in user, used to read activity logs and the user record.
     */
    private TestServer.User me;

    @Before
    public void signIn() throws Exception {
        me = TestServer.signInNewUser("Fina Fit");
    }


    @Test
    public void theActivityProgressShowsTodaysLoggedMinutes() throws Exception {
        DLMActivityLogEntry walk = new DLMActivityLogEntry();
        walk.setName("Walking");
        // 45 × 60 × 1000 = 2,700,000 ms. Durations are stored in milliseconds, and the screen is
        // expected to show "45".
        walk.setDuration(45 * 60 * 1000);
        walk.setCalories(100f);
        walk.setRecordedAt(System.currentTimeMillis() - 60000);
        DLMDatabase.sharedInstance().addObject(DLMActivityLogEntry.class, walk);

        // The "type" extra picks which graph FitActivity shows; these tests use "activities",
        // "steps" and "weight".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.dorvatia.ui.activities.FitActivity.class).putExtra("type", "activities");
        app.dorvatia.ui.activities.FitActivity progress = Robolectric.buildActivity(app.dorvatia.ui.activities.FitActivity.class, intent).setup().get();
        TestServer.waitFor(() -> TestServer.texts(progress.getWindow().getDecorView()).toString().contains("45"));
    }

    /** Logs a 30-minute walk through the log screen, as a person does. */
    private static void logWalk() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogFitDetailsActivity.class).putExtra("activity", "Walking");
        LogFitDetailsActivity log = Robolectric.buildActivity(LogFitDetailsActivity.class, intent).setup().get();
        // The thirtymin option sets the length and right_text saves. The wait ends once the screen
        // finishes after saving.
        TestServer.tap(log.findViewById(R.id.thirtymin));
        TestServer.tap(log.findViewById(R.id.right_text));
        TestServer.waitFor(log::isFinishing);
    }

    @Test
    public void aLoggedWalkIsUploadedAndKeptOnceOnTheDevice() throws Exception {
        logWalk();

        JSONArray onServer = new JSONArray(me.call("GET", "activity_logs", null));
        assertEquals(1, onServer.length());
        assertEquals("Walking", onServer.getJSONObject(0).getString("name"));
        // 30 × 60 × 1000 = 1,800,000 ms, the thirty-minute option in milliseconds.
        assertEquals(30 * 60 * 1000, onServer.getJSONObject(0).getInt("duration"));
        // The next start's sync brings the server's copy, which takes the place of the one stored when logging.
        long id = onServer.getJSONObject(0).getLong("id");
        DLMServer.sharedInstance().syncEverything(RuntimeEnvironment.getApplication());
        // A single entry carrying the server's id means the copy stored when logging was replaced,
        // not doubled.
        TestServer.waitForServer(() -> storedToday().size() == 1 && storedToday().get(0).getId() == id);
        assertEquals("Walking", storedToday().get(0).getName());
    }

    @Test
    public void theActivatePageShowsAndSharesTodaysFigures() throws Exception {
        long now = System.currentTimeMillis();
        // One hour ago, clamped to midnight so it stays within today: at 00:20 it becomes 00:00,
        // and at 15:00 it becomes 14:00.
        fitSteps(Math.max(Utils.startOfDay(now), now - 3600000L), 2000);
        logWalk();
        // Plain text is shared with no storage permission, which this Android version never grants.
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "example.messenger";
        messenger.activityInfo.name = "example.messenger.Share";
        // Registers one app that takes text/plain sends, so the chooser's target resolves to that
        // package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);

        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> controller =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        app.dorvatia.ui.activities.MainActivity main = controller.get();
        // activate_txt switches to the Activate page, and its tab 1 holds the progress rings and
        // the share button.
        TestServer.tap(main.findViewById(R.id.activate_txt));
        TestServer.tapTab(main, R.id.tabs, 1);
        TestServer.waitFor(() -> main.findViewById(R.id.share_img) != null);
        // Google's permission screen grants the page's read of the day's steps.
        shadowOf(main).receiveResult(TestServer.started(main, com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class), android.app.Activity.RESULT_OK, new Intent());
        android.widget.TextView stepsRing = main.findViewById(R.id.steps_total_text);
        // Waits for the logged walk's 30 minutes and 75 calories, and for at least the 2000 steps
        // written to Fit.
        TestServer.waitFor(() -> TestServer.texts(main.findViewById(R.id.activityFrame)).contains("30")
                && TestServer.texts(main.findViewById(R.id.caloriesFrame)).contains("75")
                && Integer.parseInt(stepsRing.getText().toString()) >= 2000);
        // The ring's text is read once the wait ends, so the expected share text uses the same
        // step count the screen shows.
        String steps = stepsRing.getText().toString();
        TestServer.tap(main.findViewById(R.id.share_img));

        java.util.concurrent.atomic.AtomicReference<Intent> chooser = new java.util.concurrent.atomic.AtomicReference<>();
        TestServer.waitFor(() -> {
            // getNextStartedActivity takes each started intent off the queue. Others, such as the
            // sign-in screen's, are skipped until the chooser comes.
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
                chooser.set(started);
            }
            return chooser.get() != null;
        });
        // The chooser wraps the send intent, whose package must be the one registered above.
        Intent shared = chooser.get().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("example.messenger", shared.getPackage());
        // The shared text is built from the app's string with the day label lowercased, the 30
        // minutes, the shown steps and the 75 calories.
        assertEquals(app.getString(R.string.activity_share_content, app.getString(R.string.day_label).toLowerCase(), "30", steps, "75"),
                shared.getStringExtra(Intent.EXTRA_TEXT));
        controller.destroy();
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    /** Writes a point to the Google Fit stand-in, as the phone's step counter or a scale's app does. */
    private static void writeToFit(com.google.android.gms.fitness.data.DataType type, long at, float value) {
        // A one-point data set from a source of the given type. The point spans one second
        // starting at `at`.
        com.google.android.gms.fitness.data.DataSet set = com.google.android.gms.fitness.data.DataSet.create(
                new com.google.android.gms.fitness.data.DataSource.Builder().setDataType(type).build());
        com.google.android.gms.fitness.data.DataPoint point = set.createDataPoint();
        point.setTimeInterval(at, at + 1000L, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Weight points carry the float in FIELD_WEIGHT. Any other type is treated as steps and
        // the value is cast to int, so 1234f becomes 1234.
        if (type == com.google.android.gms.fitness.data.DataType.TYPE_WEIGHT) {
            point.getValue(com.google.android.gms.fitness.data.Field.FIELD_WEIGHT).setFloat(value);
        } else {
            point.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).setInt((int) value);
        }
        set.add(point);
        com.google.android.gms.fitness.Fitness.HistoryApi.insertData(null, set);
    }

    private static void fitSteps(long at, int count) {
        writeToFit(com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA, at, count);
    }

    /** Steps the step job stored on the device before. */
    private static void storedSteps(long at, int count) {
        // Written straight to the database, bypassing Google Fit, under the name "steps".
        DLMActivityLogEntry entry = new DLMActivityLogEntry();
        entry.setName("steps");
        entry.setSteps(count);
        entry.setRecordedAt(at);
        DLMDatabase.sharedInstance().addObject(DLMActivityLogEntry.class, entry);
    }

    private static app.dorvatia.ui.activities.FitActivity progress(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.dorvatia.ui.activities.FitActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(app.dorvatia.ui.activities.FitActivity.class, intent).setup().get();
    }

    /** The values the screen's graph plots, once it plots more than one point. */
    private static float[] plotted(android.app.Activity screen) throws Exception {
        // The chart may be missing or empty at first, so the wait ends only once it holds more
        // than one entry. Callers wrap this in their own waits and turn exceptions into false, so
        // each retry reads the chart afresh.
        TestServer.waitFor(() -> {
            com.github.mikephil.charting.charts.LineChart chart = screen.findViewById(R.id.chart);
            return chart != null && chart.getData() != null && chart.getData().getDataSet().getEntries().size() > 1;
        });
        List<com.github.mikephil.charting.data.Entry> entries = ((com.github.mikephil.charting.charts.LineChart) screen.findViewById(R.id.chart)).getData().getDataSet().getEntries();
        float[] values = new float[entries.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = entries.get(i).getVal();
        }
        return values;
    }

    private List<DLMActivityLogEntry> storedToday() throws Exception {
        List<DLMActivityLogDay> days = new ArrayList<>();
        // Lists logs from midnight to one second past now, with the callback filling days. The
        // wait ends once any day has come, and only the first day's logs are returned.
        DLMDatabase.sharedInstance().listActivityLogs(Utils.startOfDay(System.currentTimeMillis()), System.currentTimeMillis() + 1000,
                (error, items) -> days.addAll(items));
        TestServer.waitFor(() -> !days.isEmpty());
        return days.get(0).getLogs();
    }

    @Test
    public void eachActivityScreenOpensFromTheActivateTab() throws Exception {
        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> controller =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        app.dorvatia.ui.activities.MainActivity main = controller.get();
        TestServer.tap(main, R.id.activate_txt);
        TestServer.tapTab(main, R.id.tabs, 1);
        TestServer.waitFor(() -> main.findViewById(R.id.steps_heading) != null);
        // The steps and weight headings start FitActivity with "steps" and "weight". The log and
        // start buttons both open SetFitActivity, whose walking and yoga choices pass the activity
        // name on.
        TestServer.tap(main, R.id.steps_heading);
        assertEquals("steps", TestServer.started(main, app.dorvatia.ui.activities.FitActivity.class).getStringExtra("type"));
        TestServer.tap(main, R.id.weightHeading);
        assertEquals("weight", TestServer.started(main, app.dorvatia.ui.activities.FitActivity.class).getStringExtra("type"));

        TestServer.tap(main, R.id.logHeading);
        app.dorvatia.ui.activities.SetFitActivity log = Robolectric.buildActivity(app.dorvatia.ui.activities.SetFitActivity.class,
                TestServer.started(main, app.dorvatia.ui.activities.SetFitActivity.class)).setup().get();
        TestServer.tap(log, R.id.walkingText);
        assertEquals("Walking", TestServer.started(log, LogFitDetailsActivity.class).getStringExtra("activity"));

        TestServer.tap(main, R.id.start_activity_btn);
        app.dorvatia.ui.activities.SetFitActivity start = Robolectric.buildActivity(app.dorvatia.ui.activities.SetFitActivity.class,
                TestServer.started(main, app.dorvatia.ui.activities.SetFitActivity.class)).setup().get();
        TestServer.tap(start, R.id.yogaText);
        assertEquals("Yoga", TestServer.started(start, app.dorvatia.ui.activities.StartFitActivity.class).getStringExtra("activity"));
        controller.destroy();
    }

    @Test
    public void theActivatePageHoldsOneProgressWhenTurned() throws Exception {
        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> controller =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        TestServer.tap(controller.get(), R.id.activate_txt);
        TestServer.tapTab(controller.get(), R.id.tabs, 1);
        TestServer.waitFor(() -> controller.get().findViewById(R.id.steps_total_text) != null);

        // recreate runs the same destroy and re-create a rotation does. The frame must then hold
        // one progress view, not the old one alongside a new one.
        controller.recreate();
        TestServer.waitFor(() -> controller.get().findViewById(R.id.steps_total_text) != null);
        assertEquals(1, ((android.view.ViewGroup) controller.get().findViewById(R.id.fit_progress_fragment)).getChildCount());
        controller.destroy();
    }

    @Test
    public void theWeekGraphShowsEachDaysSteps() throws Exception {
        // The start of last week. The two entries sit at 02:00 on its first day and its fourth
        // day.
        long lastWeek = Utils.startOfWeek(System.currentTimeMillis()) - 7 * DAY;
        storedSteps(lastWeek + 2 * 3600000L, 1000);
        storedSteps(lastWeek + 3 * DAY + 2 * 3600000L, 3000);

        app.dorvatia.ui.activities.FitActivity steps = progress("steps");
        // go_back moves the graph one week back, to last week.
        TestServer.tap(steps, R.id.go_back);
        TestServer.waitFor(() -> {
            try {
                float[] week = plotted(steps);
                // Points 0 and 3 of the seven plotted must match the two entries, 1000 and 3000.
                return week.length == 7 && week[0] == 1000 && week[3] == 3000;
            } catch (Exception e) {
                return false;
            }
        });
        // The seven day labels stand in week order, each over its own column line.
        app.dorvatia.ui.widgets.WeekGraphFormat days = steps.findViewById(R.id.formattedWeek);
        android.widget.TextView[] inOrder = { days.sunday, days.monday, days.tuesday, days.wednesday, days.thursday, days.friday, days.saturday };
        android.view.ViewGroup columns = steps.findViewById(R.id.graphFrame);
        assertEquals(7, columns.getChildCount());
        for (int i = 0; i < 7; i++) {
            android.view.View column = columns.getChildAt(i);
            // Each label's centre (x plus half its width) must be within 2 px of its column's
            // centre.
            assertEquals(inOrder[i].getX() + inOrder[i].getWidth() / 2f, column.getX() + column.getWidth() / 2f, 2f);
        }
    }

    @Test
    public void theMonthViewShowsTodaysSteps() throws Exception {
        long now = System.currentTimeMillis();
        storedSteps(Math.max(Utils.startOfDay(now), now - 3600000L), 3456);

        app.dorvatia.ui.activities.FitActivity steps = progress("steps");
        TestServer.tap(steps, R.id.month_btn_txt);
        // Row 1, under the first span, is today.
        androidx.recyclerview.widget.RecyclerView days = steps.findViewById(R.id.monthRecyclerView);
        // Matching "3456 " with the trailing space means the number must be followed by a space,
        // so a value such as 34567 cannot match.
        TestServer.waitFor(() -> days.findViewHolderForAdapterPosition(1) != null && ((android.widget.TextView)
                days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.amount_txt)).getText().toString().startsWith("3456 "));

        // Last month's first two rows are its last two days, each named by its own weekday.
        java.util.Calendar lastDay = java.util.Calendar.getInstance();
        // One millisecond before the first of this month is the last moment of last month.
        lastDay.setTimeInMillis(Utils.firstDateOfMonth(now) - 1);
        TestServer.tap(steps, R.id.go_back);
        // Row 1 is last month's last day and row 2 the day before it, as lastDay steps back one
        // day on each pass.
        for (int row = 1; row <= 2; row++, lastDay.add(java.util.Calendar.DATE, -1)) {
            String weekday = new java.text.SimpleDateFormat("EEE", java.util.Locale.getDefault()).format(lastDay.getTime());
            // The lambda needs an effectively final copy of the row, which the loop keeps
            // changing.
            int at = row;
            TestServer.waitFor(() -> days.findViewHolderForAdapterPosition(at) != null && ((android.widget.TextView)
                    days.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.day_txt)).getText().toString().startsWith(weekday));
        }
    }

    @Test
    public void theMonthSpanTotalsTheMinutesItsDayRowShows() throws Exception {
        long at = Math.max(Utils.startOfDay(System.currentTimeMillis()), System.currentTimeMillis() - 3600000L);
        // Two walks of 90 seconds each, one second apart: 180 s in total, expected as "3 " minutes
        // in today's row.
        for (int i = 0; i < 2; i++) {
            DLMActivityLogEntry walk = new DLMActivityLogEntry();
            walk.setName("Walking");
            walk.setDuration(90 * 1000);
            walk.setRecordedAt(at + i * 1000);
            DLMDatabase.sharedInstance().addObject(DLMActivityLogEntry.class, walk);
        }

        app.dorvatia.ui.activities.FitActivity minutes = progress("activities");
        TestServer.tap(minutes, R.id.month_btn_txt);
        androidx.recyclerview.widget.RecyclerView days = minutes.findViewById(R.id.monthRecyclerView);
        TestServer.waitFor(() -> days.findViewHolderForAdapterPosition(1) != null && ((android.widget.TextView)
                days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.amount_txt)).getText().toString().startsWith("3 "));
        // Row 0's span total must read exactly as today's row does, since these walks are the
        // month's only activity.
        assertEquals(((android.widget.TextView) days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.amount_txt)).getText().toString(),
                ((android.widget.TextView) days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.amount_total)).getText().toString());
    }

    @Test
    public void theDayViewShowsToday() throws Exception {
        long now = System.currentTimeMillis();
        // Yesterday's 4321 steps must stay out of today's view.
        storedSteps(now - DAY, 4321);
        long walked = Math.max(Utils.startOfDay(now), now - 3600000L);
        storedSteps(walked, 3456);

        app.dorvatia.ui.activities.FitActivity steps = progress("steps");
        TestServer.tap(steps, R.id.day_btn_txt);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.today), ((android.widget.TextView) steps.findViewById(R.id.date_span)).getText().toString());
        // Twenty-four hourly points that sum to 3456 show that only today's entry was counted.
        TestServer.waitFor(() -> {
            try {
                float[] day = plotted(steps);
                float sum = 0;
                for (float value : day) {
                    sum += value;
                }
                return day.length == 24 && sum == 3456;
            } catch (Exception e) {
                return false;
            }
        });
        // The hours run from this one back to midnight, each row's label naming the hour it counts.
        androidx.recyclerview.widget.RecyclerView hours = steps.findViewById(R.id.fitactivitiesRecyclerView);
        // The rows run from the current hour down to hour 0, so at 15:20 there are 16 rows.
        TestServer.waitFor(() -> hours.getAdapter() != null && hours.getAdapter().getItemCount() == Utils.hrOfDay(now) + 1);
        android.view.View thisHour = hours.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Utils.timeOfDay(Utils.hrOfDay(now)), ((android.widget.TextView) thisHour.findViewById(R.id.day_txt)).getText().toString());
        // The walked hour sits hrOfDay(now) - hrOfDay(walked) rows down: at 15:20 with the walk at
        // 14:20, that is row 1.
        android.view.View walkedHour = hours.findViewHolderForAdapterPosition(Utils.hrOfDay(now) - Utils.hrOfDay(walked)).itemView;
        assertEquals(Utils.timeOfDay(Utils.hrOfDay(walked)), ((android.widget.TextView) walkedHour.findViewById(R.id.day_txt)).getText().toString());
        assertTrue(((android.widget.TextView) walkedHour.findViewById(R.id.amount_txt)).getText().toString().startsWith("3456 "));
    }

    @Test
    public void aWeightLoggedFromTheTrendsShowsThereOnReturn() throws Exception {
        app.dorvatia.ui.activities.FitActivity trends = progress("weight");
        TestServer.tap(trends, R.id.log_text);
        Intent logIntent = TestServer.started(trends, app.dorvatia.ui.activities.LogWeightActivity.class);
        app.dorvatia.ui.activities.LogWeightActivity weight = Robolectric.buildActivity(app.dorvatia.ui.activities.LogWeightActivity.class, logIntent).setup().get();
        ((EditText) weight.findViewById(R.id.weightET)).setText("150");
        TestServer.tap(weight, R.id.right_text);
        // The two activities are built separately, so the log screen's result intent is handed to
        // the trends screen by hand.
        shadowOf(trends).receiveResult(logIntent, android.app.Activity.RESULT_OK, shadowOf(weight).getResultIntent());

        TestServer.waitFor(() -> {
            try {
                for (float value : plotted(trends)) {
                    if (value > 0) {
                        return true;
                    }
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        });
        // The range runs to a day past now, and the last entry is the one just logged.
        List<app.dorvatia.data.models.DLMWeightLog> weights = DLMDatabase.sharedInstance().listWeightLogEntries(0, System.currentTimeMillis() + DAY);
        // The 150 typed is expected back as 68, a kilogram figure, which fits with
        // poundsToKilograms(100) giving 45 in the last test.
        assertEquals(68f, weights.get(weights.size() - 1).getWeight(), 0f);
    }

    @Test
    public void aStartBringsFitWeightsAlongWithTheSteps() throws Exception {
        fitSteps(System.currentTimeMillis() - 3600000L, 1234);
        writeToFit(com.google.android.gms.fitness.data.DataType.TYPE_WEIGHT, System.currentTimeMillis() - 60000L, 70f);

        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> controller =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        // One start syncs both: steps go up to the server, and the Fit weight lands in the local
        // database within the last two minutes.
        TestServer.waitForServer(() -> !stepTimes(new JSONArray(me.call("GET", "activity_logs", null))).isEmpty());
        TestServer.waitFor(() -> !DLMDatabase.sharedInstance().listWeightLogEntries(System.currentTimeMillis() - 120000L, System.currentTimeMillis()).isEmpty());
        // The weight is stored as Fit recorded it, 70.
        assertEquals(70f, DLMDatabase.sharedInstance().listWeightLogEntries(System.currentTimeMillis() - 120000L, System.currentTimeMillis()).get(0).getWeight(), 0f);
        controller.destroy();
    }

    /** The recorded_at of each step entry, each counted once: a repeated one is counted twice. */
    private static List<String> stepTimes(JSONArray logs) throws Exception {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < logs.length(); i++) {
            if ("steps".equals(logs.getJSONObject(i).optString("name"))) {
                times.add(logs.getJSONObject(i).getString("recorded_at"));
            }
        }
        return times;
    }

    @Test
    public void twoStartsOnOneDayCountEachStepOnce() throws Exception {
        long now = System.currentTimeMillis();
        long earlier = Math.max(Utils.startOfDay(now), now - 3600000L);
        fitSteps(earlier, 1234);
        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> first =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        // Waits for the first start's step upload before closing it, so the second start follows a
        // finished sync.
        TestServer.waitForServer(() -> !stepTimes(new JSONArray(me.call("GET", "activity_logs", null))).isEmpty());
        first.destroy();
        int before = 0;
        // Sums whatever step entries the first start stored for today.
        for (DLMActivityLogEntry entry : storedToday()) {
            before += entry.getSteps();
        }

        // More steps in the same hour: the second start reads the day again.
        fitSteps(earlier + 1000L, 500);
        // If only the first 1234 steps are stored, after is 1734.
        int after = before + 500;
        org.robolectric.android.controller.ActivityController<app.dorvatia.ui.activities.MainActivity> second =
                Robolectric.buildActivity(app.dorvatia.ui.activities.MainActivity.class).setup();
        // The server may hold either the new hour total or the 500 as an entry of its own; either
        // one shows that the second sync ran.
        TestServer.waitForServer(() -> me.call("GET", "activity_logs", null).contains("\"steps\":" + after)
                || me.call("GET", "activity_logs", null).contains("\"steps\":500"));
        second.destroy();

        List<String> onServer = stepTimes(new JSONArray(me.call("GET", "activity_logs", null)));
        // Equal sizes mean no recorded_at repeats on the server, so no step entry was uploaded
        // twice.
        assertEquals(new java.util.HashSet<>(onServer).size(), onServer.size());
        int stored = 0;
        for (DLMActivityLogEntry entry : storedToday()) {
            stored += entry.getSteps();
        }
        // The device's total for today must equal both writes added together, counting each step
        // once.
        assertEquals(after, stored);
    }

    @Test
    public void aTimedActivityIsUploadedWhenSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.dorvatia.ui.activities.StartFitActivity.class).putExtra("activity", "Yoga");
        app.dorvatia.ui.activities.StartFitActivity timed = Robolectric.buildActivity(app.dorvatia.ui.activities.StartFitActivity.class, intent).setup().get();
        TestServer.tap(timed.findViewById(R.id.activity_btn));
        // right_text is only visible once the timer has started. The second tap on activity_btn
        // stops the timer, and right_text then saves.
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

        // The new goal must reach the user record on the server as the number 12000.
        TestServer.waitForServer(() -> me.call("GET", "users/" + DLMPrefs.currentUserId(), null).contains("\"goals_steps\":12000"));
    }

    @Test
    public void unitAndDateRulesOfTheGraphs() {
        // 100 kg is 220.46 lb and 100 lb is 45.36 kg; both come back as whole numbers, 220 and 45.
        // 1609.344 m is one international mile.
        assertEquals(220, Utils.kilogramsToPounds(100));
        assertEquals(45, Utils.poundsToKilograms(100));
        assertEquals(1.0, Utils.metersToMiles(1609.344), 1e-9);

        long noonJan15 = new java.util.GregorianCalendar(2024, java.util.Calendar.JANUARY, 15, 12, 0).getTimeInMillis();
        // The calendars use the default time zone. startOfDay gives midnight of 15 January, and
        // endOfDay gives that midnight + 86,400,000 - 1.
        assertEquals(new java.util.GregorianCalendar(2024, java.util.Calendar.JANUARY, 15).getTimeInMillis(), Utils.startOfDay(noonJan15));
        assertEquals(Utils.startOfDay(noonJan15) + 86400000L - 1, Utils.endOfDay(noonJan15));
        // January has 31 days, and 2024 is a leap year, so February has 29.
        assertEquals(31, Utils.lastDayOfMonth(noonJan15));
        assertEquals(29, Utils.lastDayOfMonth(new java.util.GregorianCalendar(2024, java.util.Calendar.FEBRUARY, 3).getTimeInMillis()));
        assertEquals(new java.util.GregorianCalendar(2024, java.util.Calendar.JANUARY, 1).getTimeInMillis(), Utils.firstDateOfMonth(noonJan15));
        // The week holds seven day starts beginning at startOfWeek, today's included. startOfWeek
        // falls less than seven days before the moment given.
        assertEquals(7, Utils.lastDaysOfWeek(noonJan15).size());
        assertEquals(Utils.startOfWeek(noonJan15), (long) Utils.lastDaysOfWeek(noonJan15).get(0));
        assertTrue(Utils.lastDaysOfWeek(noonJan15).contains(Utils.startOfDay(noonJan15)));
        assertTrue(Utils.startOfWeek(noonJan15) <= noonJan15 && noonJan15 - Utils.startOfWeek(noonJan15) < 7 * 86400000L);

        // A 12-hour clock: hours 0 and 12 read as 12 and hour 15 as 3, and timeOfDay adds AM or
        // PM.
        assertEquals(12, Utils.hourFormatted(0));
        assertEquals(12, Utils.hourFormatted(12));
        assertEquals(3, Utils.hourFormatted(15));
        assertEquals("3 PM", Utils.timeOfDay(15));
        assertEquals("12 AM", Utils.timeOfDay(0));
        // 65 minutes reads "1h 05m", with minutes padded to two digits; under an hour only the
        // minutes show.
        assertEquals("1h 05m", Utils.msToformattedTime(65 * 60 * 1000L));
        assertEquals("5m", Utils.msToformattedTime(5 * 60 * 1000L));
        // withinWeek counts a time two days back but not the present moment.
        assertTrue(Utils.withinWeek(System.currentTimeMillis() - 2 * 86400000L));
        assertTrue(!Utils.withinWeek(System.currentTimeMillis()));
        // parsedValue takes the leading number of "12.5 g" and gives 0 when there is none.
        assertEquals(12.5f, Utils.parsedValue("12.5 g"), 0f);
        assertEquals(0f, Utils.parsedValue("none"), 0f);
    }
}
