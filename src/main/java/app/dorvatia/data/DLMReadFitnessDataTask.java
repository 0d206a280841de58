/*
 * Reads step and activity data from Google Fit on a background thread, then saves it locally and
 * uploads it to the server. When the task runs, it builds a time window from the stored last-sync
 * time and reads hourly step totals for that window. It then replaces the stored step logs for
 * that window and passes the entries to the upload path, which stores the new sync time and sends
 * the entries in batches of 200, each batch only after the one before it succeeds. Other methods
 * read activity segments, per-day totals, or today's totals through the older History API; today's
 * totals come from four chained single-field reads that fill one totals object through the
 * callback interfaces at the end. The Google API client passed in is shared by all of these: its
 * context feeds the history client, the uploads and the broadcast, and the older reads take the
 * client itself.
 */
package app.dorvatia.data;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import app.dorvatia.DLMApp;
import app.dorvatia.data.models.DLMActivityLogEntry;
import app.dorvatia.data.models.DLMActivityLogTotals;
import app.dorvatia.server.DLMServer;
import app.dorvatia.utils.DLMPrefs;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUString;
import uu.toolbox.logging.UULog;

/**
 * A single run reads the step window and uploads it; the other query and read methods work on the
 * same client and upload helpers.
 */
public class DLMReadFitnessDataTask extends AsyncTask<Void, Void, Void>
{
    private static final String TAG = DLMReadFitnessDataTask.class.getSimpleName();
    /**
     * These names are compared, ignoring case, with the names of the Fit fields on each data point
     * to pick out steps, distance, calories and duration.
     */
    private static final String FIELD_STEPS = "steps";
    private static final String FIELD_DISTANCE = "distance";
    private static final String FIELD_CALORIES = "calories";
    private static final String FIELD_DURATION = "duration";
    private static final String FIELD_ACTIVETIME = "activeTimeMillis";
    private final GoogleApiClient googleApiClient;
    /**
     * Activity names that shouldIncludeActivity rejects, compared ignoring case.
     */
    private final String[] excludedActivityTypes = new String[]{"still", "in_vehicle", "unknown"};

    /**
     * The client is kept for the whole task; its context is used by the history client, the
     * uploads and the broadcast, and the older History API reads take the client directly.
     */
    public DLMReadFitnessDataTask(GoogleApiClient googleApiClient)
    {
        this.googleApiClient = googleApiClient;
    }

    /**
     * Runs on the AsyncTask worker thread, so the blocking waits in the query below do not hold
     * the main thread.
     */
    @Override
    protected Void doInBackground(Void... params)
    {
        try
        {
            long lastActivitySyncTime = DLMPrefs.getLastGoogleFitStepsSyncTime();
            long now = UUDate.now();
            // Midnight, in the device time zone, of the day that holds the last sync, so that day
            // is read again in full and replaced; a last sync at 15:40 gives a start of 00:00 that
            // same day.
            long todayMidnightTime = UUDate.dateWithMidnight(new Date(lastActivitySyncTime), TimeZone.getDefault()).getTime();
            // With no sync stored (0), the window reaches back the configured number of days; 7
            // days gives 7 × 24 × 3,600,000 = 604,800,000 ms before now. The long cast keeps the
            // product from overflowing int, which would happen above about 24 days.
            long startTime = lastActivitySyncTime == 0 ? now - (((long)DLMPrefs.getActivityQueryDays()) * 24 * 3600000) : todayMidnightTime;
            long endTime = now;
            queryGoogleFitSteps(startTime, endTime);
        }
        catch(Exception e)
        {
            // Errors are only logged; the task returns null and nothing is retried here.
            UULog.error(getClass(), "doInBackground", e);
        }

        return null;
    }

    /**
     * Reads hourly step totals for the window, writes them over the stored step logs for that
     * window, and then passes them to uploadActivity.
     */
    private void queryGoogleFitSteps(long startTime, long endTime)
    {
        ArrayList<DLMActivityLogEntry> entries = new ArrayList<>();

        try
        {
            UULog.debug(getClass(), "queryGoogleFitSteps", "Querying google fit with start time: " + UUDate.formatUtcRfc3999JavaDate(startTime) +  ", endTime: " + UUDate.formatUtcRfc3999JavaDate(endTime));

            // Read access to step deltas is what the account is asked for; the account is resolved
            // against the app instance, not the client's context.
            FitnessOptions fitnessOptions = FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ).build();
            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(DLMApp.getInstance(), fitnessOptions);
            // Hourly buckets: a 3-day window yields up to 72 buckets, and each data set in them
            // can become one entry.
            DataReadRequest readRequest = new DataReadRequest.Builder().aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA).bucketByTime(1, TimeUnit.HOURS).setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS).build();

            // The response is waited for on this background thread, and its entries are collected
            // at once, so the write and upload below see them.
            com.google.android.gms.tasks.Task<com.google.android.gms.fitness.result.DataReadResponse> read =
                    Fitness.getHistoryClient(googleApiClient.getContext(), account).readData(readRequest);
            // Blocks this worker thread for up to one minute; a failure or time-out is thrown from
            // here into the catch below.
            com.google.android.gms.tasks.Tasks.await(read, 1, TimeUnit.MINUTES);
            // Runnable::run as the executor runs the success listener on the thread that adds it,
            // so with the task already complete the loop fills entries before the database write.
            read
                    .addOnSuccessListener(Runnable::run, response -> {

                        for (Bucket bucket : response.getBuckets())
                        {
                            for (DataSet set : bucket.getDataSets())
                            {
                                // One entry per data set, always named steps.
                                DLMActivityLogEntry entry = new DLMActivityLogEntry();
                                entry.setName("steps");

                                // When a set holds more than one point, the last point's start
                                // time and step count overwrite those of the earlier points.
                                for (DataPoint point : set.getDataPoints())
                                {
                                    entry.setRecordedAt(point.getStartTime(TimeUnit.MILLISECONDS));

                                    for (Field field : point.getDataType().getFields())
                                    {
                                        if (FIELD_STEPS.equalsIgnoreCase(field.getName()))
                                        {
                                            entry.setSteps(point.getValue(field).asInt());
                                        }
                                    }
                                }

                                // Hours with zero steps are dropped, so only hours that had steps
                                // are stored and uploaded.
                                if (entry.getSteps() > 0)
                                {
                                    entries.add(entry);
                                }
                            }
                        }

                    })
                    .addOnFailureListener(error -> Log.w(TAG, "There was an error reading data from Google Fit", error));

            // Reached only when the read succeeded, possibly with an empty list. A read that
            // failed or timed out throws above, so the stored steps and the sync times stay and
            // the next sync reads the range again.
            DLMDatabase.sharedInstance().replaceStepLogs(startTime, endTime, entries);
            // The database write comes first, so the local logs match the window before the upload
            // step moves the sync time forward.
            uploadActivity(startTime, endTime, entries);
        }
        catch (Exception e)
        {
            // Any error, including a failed or timed-out read, is logged and swallowed, so the
            // task ends without writing or uploading.
            UULog.error(getClass(), "queryGoogleFit", e);
        }
    }

    /**
     * Reads step deltas grouped by activity segment and uploads one entry per segment.
     */
    private void queryGoogleFitActivitySegments(long startTime, long endTime)
    {
        ArrayList<DLMActivityLogEntry> entries = new ArrayList<>();

        try
        {
            UULog.debug(getClass(), "queryGoogleFit", "Querying google fit with start time: " + UUDate.formatUtcRfc3999JavaDate(startTime) +  ", endTime: " + UUDate.formatUtcRfc3999JavaDate(endTime));

            // Selects the derived estimated_steps stream published by the Google Play services
            // package, rather than any step source.
            DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setType(DataSource.TYPE_DERIVED)
                    .setStreamName("estimated_steps")
                    .setAppPackageName("com.google.android.gms")
                    .build();

            // Each bucket is one activity segment of at least one second. Server queries let data
            // that is not on the device be read.
            final DataReadRequest readRequest = new DataReadRequest.Builder()
                    .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .bucketByActivitySegment(1, TimeUnit.SECONDS)
                    .enableServerQueries()
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();

            // Invoke the History API to fetch the data with the query.
            PendingResult<DataReadResult> pendingResult = Fitness.HistoryApi.readData(googleApiClient, readRequest);
            // Waits up to one minute on this thread for the older History API result.
            DataReadResult dataReadResult = pendingResult.await(1, TimeUnit.MINUTES);

            for(Bucket bucket:dataReadResult.getBuckets())
            {
                // One entry per bucket; its name is set again for each data set, but always to the
                // same bucket activity.
                DLMActivityLogEntry entry = new DLMActivityLogEntry();

                for(DataSet dataSet:bucket.getDataSets())
                {
                    DataSource dataSource = dataSet.getDataSource();
                    UULog.debug(getClass(), "queryGoogleFitActivitySegments", "DataSource: " + dataSource);

                    String activityName = bucket.getActivity();
                    UULog.debug(getClass(), "queryGoogleFitActivitySegments", "ActivityName: " + activityName);

                    long startInMillis = bucket.getStartTime(TimeUnit.MILLISECONDS);
                    long endInMillis  = bucket.getEndTime(TimeUnit.MILLISECONDS);
                    // The segment length is only printed and is not stored on the entry.
                    long durationInMillis = endInMillis-startInMillis;

                    System.out.println("duration for activity " +activityName+ " is ::: "+ durationInMillis );

                    entry.setName(activityName);

                    for(DataPoint dataPoint : dataSet.getDataPoints())
                    {
                        // As in the hourly path, the last point's start time and step count win.
                        entry.setRecordedAt(dataPoint.getStartTime(TimeUnit.MILLISECONDS));

                        DataType dataType = dataPoint.getDataType();
                        List<Field> fields = dataType.getFields();
                        UULog.debug(getClass(), "queryGoogleFitActivitySegments", "DataType: " + dataType);

                        for(Field field : fields)
                        {
                            UULog.debug(getClass(), "queryGoogleFitActivitySegments", "Field: " + field);

                            if (FIELD_STEPS.equalsIgnoreCase(field.getName()))
                            {
                                entry.setSteps(dataPoint.getValue(field).asInt());
                            }
                        }
                    }
                }

                // Every bucket is added, even one with no steps and even one whose activity is in
                // the excluded list.
                entries.add(entry);
            }
        }
        catch (Exception e)
        {
            UULog.error(getClass(), "queryGoogleFit", e);
        }
        finally
        {
            // In finally, so whatever was gathered before an exception is still uploaded, even an
            // empty list, and uploadActivity then records the new sync time.
            uploadActivity(startTime, endTime, entries);
        }
    }

    /**
     * Reads per-day totals for steps, calories, distance and duration and uploads the days that
     * have any of the first three.
     */
    private void queryGoogleFitDayTotals(long startTime, long endTime)
    {
        ArrayList<DLMActivityLogTotals> entries = new ArrayList<>();

        try
        {
            UULog.debug(getClass(), "queryGoogleFit", "Querying google fit day totals with start time: " + UUDate.formatUtcRfc3999JavaDate(startTime) +  ", endTime: " + UUDate.formatUtcRfc3999JavaDate(endTime));

            DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setType(DataSource.TYPE_DERIVED)
                    .setStreamName("estimated_steps")
                    .setAppPackageName("com.google.android.gms")
                    .build();

            // Four aggregates share one request and come back as separate data sets inside each
            // one-day bucket.
            final DataReadRequest readRequest = new DataReadRequest.Builder()
                    .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
                    .aggregate(DataType.TYPE_MOVE_MINUTES, DataType.AGGREGATE_MOVE_MINUTES)
                    .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .enableServerQueries()
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();

            // Invoke the History API to fetch the data with the query.
            PendingResult<DataReadResult> pendingResult = Fitness.HistoryApi.readData(googleApiClient, readRequest);
            DataReadResult dataReadResult = pendingResult.await(1, TimeUnit.MINUTES);

            for(Bucket bucket:dataReadResult.getBuckets())
            {
                // One totals entry per day bucket, filled from all of that bucket's data sets.
                DLMActivityLogTotals entry = new DLMActivityLogTotals();

                for(DataSet dataSet:bucket.getDataSets())
                {
                    DataSource dataSource = dataSet.getDataSource();
                    UULog.debug(getClass(), "queryGoogleFitDayTotals", "DataSource: " + dataSource);

                    String activityName = bucket.getActivity();
                    UULog.debug(getClass(), "queryGoogleFitDayTotals", "ActivityName: " + activityName);

                    for(DataPoint dataPoint : dataSet.getDataPoints())
                    {
                        // Each point overwrites the recorded time, so the entry carries the start
                        // time of the last point read.
                        entry.setRecordedAt(dataPoint.getStartTime(TimeUnit.MILLISECONDS));

                        DataType dataType = dataPoint.getDataType();
                        List<Field> fields = dataType.getFields();
                        UULog.debug(getClass(), "queryGoogleFitDayTotals", "DataType: " + dataType);

                        UULog.debug(getClass(), "queryGoogleFitDayTotals", "Start: " + UUDate.formatExtendedJavaDate(dataPoint.getStartTime(TimeUnit.MILLISECONDS)));
                        UULog.debug(getClass(), "queryGoogleFitDayTotals", "End: " + UUDate.formatExtendedJavaDate(dataPoint.getEndTime(TimeUnit.MILLISECONDS)));
                        UULog.debug(getClass(), "queryGoogleFitDayTotals", "Timestamp: " + UUDate.formatExtendedJavaDate(dataPoint.getTimestamp(TimeUnit.MILLISECONDS)));
                        UULog.debug(getClass(), "queryGoogleFitDayTotals", "OriginalDataSource: " + dataPoint.getOriginalDataSource());

                        for(Field field : fields)
                        {
                            UULog.debug(getClass(), "queryGoogleFitDayTotals", "Field: " + field);

                            String fieldName = field.getName();
                            if (FIELD_STEPS.equalsIgnoreCase(fieldName))
                            {
                                int steps = dataPoint.getValue(field).asInt();
                                UULog.debug(getClass(), "queryGoogleFitDayTotals", "Steps: " + steps);
                                entry.setSteps(steps);
                            }
                            else if (FIELD_CALORIES.equalsIgnoreCase(fieldName))
                            {
                                // Calories arrive as a float and are truncated, so 1834.7 becomes
                                // 1834.
                                int calories = (int)dataPoint.getValue(field).asFloat();
                                UULog.debug(getClass(), "queryGoogleFitDayTotals", "Calories: " + calories);
                                entry.setCalories(calories);
                            }
                            else if (FIELD_DISTANCE.equalsIgnoreCase(fieldName))
                            {
                                // The float distance is widened to double for the entry.
                                double distance = dataPoint.getValue(field).asFloat()+0;
                                UULog.debug(getClass(), "queryGoogleFitDayTotals", "Distance: " + distance);
                                entry.setDistance(distance);
                            }
                            else if (FIELD_DURATION.equalsIgnoreCase(fieldName))
                            {
                                System.out.println(":::::"+ " duration time + " +dataPoint.getValue(field).asInt() +" for date = "+entry.getRecordedAt()+" for activity "+activityName);
                                // When more than one data set in a bucket has a field named
                                // duration, the last one processed sets the value.
                                int duration = (int)dataPoint.getValue(field).asFloat()+0;
                                UULog.debug(getClass(), "queryGoogleFitDayTotals", "Duration: " + duration);
                                entry.setDuration(duration);
                            }
                        }
                    }
                }

                UULog.debug(getClass(), "queryGoogleFitDayTotals", "Entry: " + entry);

                // Days with no calories, steps or distance are left out.
                if (useEntry(entry))
                {
                    entries.add(entry);
                }
            }
        }
        catch (Exception e)
        {
            UULog.error(getClass(), "queryGoogleFit", e);
        }
        finally
        {
            // In finally, so the days gathered before an exception are still uploaded, or an empty
            // list if none were.
            uploadActivityTotals(startTime, endTime, entries);
        }
    }


    /**
     * Builds today's totals by running four reads one after another, each started from the
     * callback of the one before it, and hands the filled entry to the delegate once.
     */
    private void readDailyTotals(TotalsDelegate delegate)
    {
        DLMActivityLogTotals entry = new DLMActivityLogTotals();

        // The order is fixed: calories, steps, distance, duration. A read that fails gives zero,
        // so the chain carries on and all four values are set.
        readDailyCalories(new IntDelegate()
        {
            @Override
            public void onComplete(int value)
            {
                entry.setCalories(value);

                readDailySteps(new IntDelegate()
                {
                    @Override
                    public void onComplete(int value)
                    {
                        entry.setSteps(value);

                        readDailyDistance(new FloatDelegate()
                        {
                            @Override
                            public void onComplete(float value)
                            {
                                entry.setDistance((double) value);

                                readDailyDuration(new IntDelegate()
                                {
                                    @Override
                                    public void onComplete(int value)
                                    {
                                        entry.setDuration(value);

                                        // Reached only after the duration callback, so every field
                                        // of the entry has been set by then.
                                        delegate.onComplete(entry);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Today's calories; a null value becomes 0, and a float such as 250.9 is truncated to 250.
     */
    private void readDailyCalories(IntDelegate delegate)
    {
        readDailyField(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, new ValueDelegate()
        {
            @Override
            public void onComplete(Value value)
            {
                int calories = 0;

                if (value != null)
                {
                    calories = (int) value.asFloat();
                    UULog.debug(getClass(), "readDailyCalories", "Calories burned today: " + calories);
                }
                else
                {
                    UULog.debug(getClass(), "readDailyCalories", "Value is null");
                }

                delegate.onComplete(calories);
            }
        });
    }

    /**
     * Today's step count; a null value becomes 0.
     */
    private void readDailySteps(IntDelegate delegate)
    {
        readDailyField(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, new ValueDelegate()
        {
            @Override
            public void onComplete(Value value)
            {
                int steps = 0;

                if (value != null)
                {
                    steps = value.asInt();
                    UULog.debug(getClass(), "readDailySteps", "Steps today: " + steps);
                }
                else
                {
                    UULog.debug(getClass(), "readDailySteps", "Value is null");
                }

                delegate.onComplete(steps);
            }
        });
    }

    /**
     * Today's distance as a float; a null value becomes 0.0.
     */
    private void readDailyDistance(FloatDelegate delegate)
    {
        readDailyField(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, new ValueDelegate()
        {
            @Override
            public void onComplete(Value value)
            {
                float distance = 0.0f;

                if (value != null)
                {
                    distance = value.asFloat();
                    UULog.debug(getClass(), "readDailyDistance", "Distance today: " + distance);
                }
                else
                {
                    UULog.debug(getClass(), "readDailyDistance", "Value is null");
                }

                delegate.onComplete(distance);
            }
        });
    }

    /**
     * Today's duration from the activity segment type; a null value becomes 0.
     */
    private void readDailyDuration(IntDelegate delegate)
    {
        readDailyField(DataType.TYPE_ACTIVITY_SEGMENT, Field.FIELD_DURATION, new ValueDelegate()
        {
            @Override
            public void onComplete(Value value)
            {
                int duration = 0;

                if (value != null)
                {
                    duration = value.asInt();
                    UULog.debug(getClass(), "readDailyDuration", "Duration today: " + duration);
                }
                else
                {
                    UULog.debug(getClass(), "readDailyDuration", "Value is null");
                }

                delegate.onComplete(duration);
            }
        });
    }

    /**
     * Reads today's total for one data type on its own AsyncTask and passes back the value of one
     * field from it.
     */
    private void readDailyField(DataType dataType, Field field, ValueDelegate delegate)
    {
        // The delegate runs on this task's worker thread, not on the caller's thread.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                Value value = null;

                try
                {
                    PendingResult<DailyTotalResult> resultPendingResult = Fitness.HistoryApi.readDailyTotal(googleApiClient, dataType);
                    // Blocks the worker thread for up to one minute.
                    DailyTotalResult result = resultPendingResult.await(1, TimeUnit.MINUTES);

                    if (!result.getStatus().isSuccess())
                    {
                        UULog.debug(getClass(), "readDailyField", "Failed to read daily calories");
                    }
                    else
                    {
                        DataSet totalSet = result.getTotal();

                        if (totalSet == null)
                        {
                            UULog.debug(getClass(), "readDailyField", "Data set is null");
                        }
                        else
                        {
                            if (totalSet.isEmpty())
                            {
                                UULog.debug(getClass(), "readDailyField", "Data set is empty for field " + field.toString());
                            }
                            else
                            {
                                // Only the first data point of the total is read; a non-empty
                                // total is treated as having the wanted field on that point.
                                value = totalSet.getDataPoints().get(0).getValue(field);
                                UULog.debug(getClass(), "readDailyField", "Data set value is: " + value + "for field " + field.toString());
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    UULog.error(getClass(), "readDailyField", e);
                }
                finally
                {
                    // Runs once whatever happened above, passing null after a failed status, a
                    // missing or empty set, or an exception. Errors from the delegate are logged
                    // so they do not escape the worker thread.
                    try
                    {
                        if (delegate != null)
                        {
                            delegate.onComplete(value);
                        }
                    }
                    catch (Exception e)
                    {
                        UULog.error(getClass(), "readDailyField.finally", e);
                    }
                }

                return null;
            }
        }.execute();
    }

    /**
     * Keeps an entry when any of calories, steps or distance is non-null; an entry with only a
     * duration is rejected.
     */
    public boolean useEntry(DLMActivityLogTotals activityLogTotals)
    {
        return activityLogTotals.getCalories() != null || activityLogTotals.getSteps() != null || activityLogTotals.getDistance() != null;
    }

    /**
     * Passes the entries on, records endTime as the new sync time, and starts the batched upload.
     */
    private void uploadActivity(long startTime, long endTime, ArrayList<DLMActivityLogEntry> entries)
    {
        final AtomicInteger counter = new AtomicInteger(0);
        // The manager gets the full list before batching, even when it is empty.
        DLMEsoManager.sharedInstance().userUploadedActivityLogs(googleApiClient.getContext(), entries);
        // The sync time is stored before any upload and whether or not there are entries, so the
        // next run starts from the day of endTime.
        DLMPrefs.getInstance().edit().putLong("KEY_LAST_SYNC_GOOGLE_FIT_STEPS_TIME", endTime).apply();

        // Split the entries into batches of 200
        Collection<List<DLMActivityLogEntry>> listBatch = entries.stream().collect(Collectors.groupingBy(i -> counter.getAndIncrement() / 200)).values();

        // No entries means no batches, so neither the query time nor the server is touched.
        if(!listBatch.isEmpty())
        {
            // Stamps the wall-clock time of this upload, which is separate from the window's
            // endTime.
            DLMPrefs.setLastGoogleFitQueryTime(System.currentTimeMillis());
            uploadActivityData(googleApiClient.getContext(), startTime, endTime, listBatch);
        }
    }

    /**
     * Sends the first batch the collection's iterator yields, and on success removes it and calls
     * itself for the rest, so the batches go out one at a time.
     */
    public static void uploadActivityData(Context context, long startTime, long endTime, Collection<List<DLMActivityLogEntry>> listBatch)
    {
        if(!listBatch.isEmpty()){
            List<DLMActivityLogEntry> batch = listBatch.iterator().next();

            try
            {
                // Sends a copy of the batch, so removing it from listBatch later does not change
                // what was sent.
                DLMServer.sharedInstance().uploadActivityLogs(context, startTime, endTime, new ArrayList<>(batch), ( error) -> {
                    if (error == null) {
                        // Later batches are sent with 0 for both times, so only the first request
                        // carries the real window. On an error the chain stops and the batches
                        // left are not sent.
                        listBatch.remove(batch);
                        uploadActivityData(context, 0, 0, listBatch);
                    }
                });
            }
            catch (Exception e)
            {
                // Only errors thrown while starting the request land here; they also stop the
                // chain.
                UULog.error(DLMReadFitnessDataTask.class, "uploadActivity", e);
            }

        }

    }

    /**
     * Uploads the day totals with their window and, only on success, sends a broadcast from the
     * client's context telling listeners that the fitness data was updated.
     */
    private void uploadActivityTotals(long startTime, long endTime, ArrayList<DLMActivityLogTotals> entries)
    {

        try
        {
            DLMServer.sharedInstance().uploadActivityLogTotals(googleApiClient.getContext(), startTime, endTime, entries, (error, returnedEntries) ->
            {
                if (error == null)
                {
                    android.content.Intent intent = new android.content.Intent();
                    intent.setAction("abim.intent.GoogleFitDataUpdated");
                    googleApiClient.getContext().sendBroadcast(intent);
                }
            });
        }
        catch (Exception e)
        {
            UULog.error(getClass(), "uploadActivityTotals", e);
        }
    }


    /**
     * Debug dump of a read result: first the data sets inside each bucket, then any top-level data
     * sets.
     */
    private void logDataReadResult(DataReadResult result)
    {
        try
        {
            UULog.debug(getClass(), "logDataReadResult", " +++++ Begin Log DataReadResult +++++ ");
            UULog.debug(getClass(), "logDataReadResult", "Status: " + result.getStatus());

            // If the DataReadRequest object specified aggregated data, dataSets will be empty and the
            // aggregate data will be in buckets. Conversely, if the DataReadRequest object specified
            // raw data, buckets will be empty and the results will be in dataSets.
            List<Bucket> buckets = result.getBuckets();

            if (buckets != null)
            {
                UULog.debug(getClass(), "logDataReadResult", "BucketCount: " + buckets.size());

                for (Bucket bucket : buckets)
                {
                    List<DataSet> dataSets = bucket.getDataSets();

                    if (dataSets != null)
                    {
                        UULog.debug(getClass(), "logDataReadResult", "Bucket has: " + dataSets.size() + " data sets");

                        for (DataSet dataSet : dataSets)
                        {
                            logDataSet(dataSet);
                        }
                    }
                }
            }

            List<DataSet> dataSets = result.getDataSets();

            if (dataSets != null)
            {
                UULog.debug(getClass(), "logDataReadResult", "DataSetCount: " + dataSets.size());

                for (DataSet dataSet : dataSets)
                {
                    logDataSet(dataSet);
                }
            }

            UULog.debug(getClass(), "logDataReadResult", " ----- End Log DataReadResult ----- ");
        }
        catch(Exception e)
        {
            // Logging errors are kept at debug level so a dump never stops the caller.
            UULog.debug(getClass(), "logDataReadResult", e);
        }
    }

    /**
     * Logs one data set: its source and type, then each point numbered from 0 with its start, end
     * and every field value.
     */
    private void logDataSet(DataSet dataSet)
    {
        try
        {
            UULog.debug(getClass(), "logDataSet", " +++++ Begin Log DataSet +++++ ");
            DataSource dataSource = dataSet.getDataSource();
            UULog.debug(getClass(), "logDataSet", "DataSource: " + dataSource);
            DataType dataType1 = dataSet.getDataType();
            UULog.debug(getClass(), "logDataSet", "DataType: " + dataType1);

            List<DataPoint> dataPoints = dataSet.getDataPoints();
            int count1 = 0;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;

            for(DataPoint dataPoint : dataPoints)
            {
                UULog.debug(getClass(), "logDataSet", "DataPoint: " + count1);
                DataType dataType2 = dataPoint.getDataType();
                UULog.debug(getClass(), "logDataSet", "DataType: " + dataType2);

                UULog.debug(getClass(), "logDataSet", "Start Date: " + UUDate.formatExtendedDate(new Date(dataPoint.getStartTime(timeUnit))));

                UULog.debug(getClass(), "logDataSet", "End Date: " + UUDate.formatExtendedDate(new Date(dataPoint.getEndTime(timeUnit))));

                List<Field> fields = dataType2.getFields();
                int count2 = 0;

                for(Field field : fields)
                {
                    UULog.debug(getClass(), "logDataSet", "Field: " + count2 + ", name: " + field.getName() + ", value: " + dataPoint.getValue(field));
                    count2++;
                }

                count1++;
            }

            UULog.debug(getClass(), "logDataSet", " ----- End Log DataSet ----- ");
        }
        catch(Exception e)
        {
            UULog.debug(getClass(), "logDataSet", e);
        }
    }

    /**
     * Returns false for an empty name or any excluded type, ignoring case: STILL is rejected and
     * walking is accepted.
     */
    private boolean shouldIncludeActivity(String activityType)
    {
        if (UUString.isEmpty(activityType))
        {
            return false;
        }

        for(String type : excludedActivityTypes)
        {
            if (type.equalsIgnoreCase(activityType))
            {
                return false;
            }
        }

        return true;
    }

    //region Abstracts
    interface ValueDelegate
    {
        /**
         * Receives the field value, or null when the read failed, timed out or found no data.
         */
        void onComplete(Value value);
    }

    interface FloatDelegate
    {
        /**
         * Receives a float result; the distance read passes 0.0 when there was no value.
         */
        void onComplete(float value);
    }

    interface IntDelegate
    {
        /**
         * Receives an int result; the calorie, step and duration reads pass 0 when there was no
         * value.
         */
        void onComplete(int value);
    }

    interface LongDelegate
    {
        /**
         * Declares the same int callback as IntDelegate.
         */
        void onComplete(int value);
    }

    interface TotalsDelegate
    {
        /**
         * Receives the totals entry once all four daily reads have finished.
         */
        void onComplete(DLMActivityLogTotals totals);
    }
    //endregion
}
