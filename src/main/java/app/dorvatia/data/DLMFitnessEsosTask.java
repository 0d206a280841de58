/*
 * Reads today's step total from the Google Fit History API on a background thread and awards the
 * 5K and 10K step esos through DLMEsoManager when the total meets each threshold. The read blocks
 * for up to one minute, which is why it runs in doInBackground. Repeat awards on one day are left
 * to DLMEsoManager's once-per-day check, so the task can run more than once a day. Any exception
 * is logged and ends the task without further awards.
 */
package app.dorvatia.data;

import android.os.AsyncTask;

import app.dorvatia.DLMApp;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;
import uu.toolbox.logging.UULog;

public class DLMFitnessEsosTask extends AsyncTask<Void, Void, Void> {
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000.
     */
    private static final long MILLIS_IN_ONE_DAY = 86400000;
    private static final String FIELD_STEPS = "steps";
    private static final int ESO_10K_STEPS_REQUIREMENT = 10000;
    private static final int ESO_5K_STEPS_REQUIREMENT = 5000;
    private final GoogleApiClient googleApiClient;
    
    public DLMFitnessEsosTask(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }
    
    @Override
    protected Void doInBackground(Void... voids) {
        
        try {
            // The window runs from local midnight today to local midnight tomorrow, because adding
            // one day to now and truncating to midnight gives the next midnight. Example: at
            // 15:00, start is that day's 00:00 and end is the following day's 00:00.
            long endTime = UUDate.dateWithMidnight(new Date(System.currentTimeMillis() + MILLIS_IN_ONE_DAY), TimeZone.getDefault()).getTime();
            long startTime = UUDate.dateWithMidnight(new Date(System.currentTimeMillis()), TimeZone.getDefault()).getTime();
        
            // Setup the request object
            DataSource estimatedStepDeltas = new DataSource.Builder()
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setType(DataSource.TYPE_DERIVED)
                    .setStreamName("estimated_steps")
                    .setAppPackageName("com.google.android.gms")
                    .build();
        
            // Today's steps and calories, bucketed by activity segment
            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .aggregate(estimatedStepDeltas, DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                    .bucketByActivitySegment(1, TimeUnit.SECONDS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
        
            // Blocks this worker thread for at most one minute while the history read completes.
            DataReadResult dataReadResult =
                    Fitness.HistoryApi.readData(googleApiClient, readRequest).await(1, TimeUnit.MINUTES);
        
            int totalSteps = 0;
        
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                
                for (DataSet dataSet : dataSets) {
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        for(Field field : dp.getDataType().getFields()) {
                            // Only fields named "steps" count, so the calorie aggregate's values
                            // are skipped while the step values of every activity segment are
                            // summed.
                            if (FIELD_STEPS.equalsIgnoreCase(field.getName()))
                                totalSteps += dp.getValue(field).asInt();
                        }
                    }
                }
                
            }
            
            // The two thresholds are checked independently: 12,000 steps triggers both calls,
            // 7,000 only the 5K one, and 4,999 neither. The empty callbacks ignore the outcome,
            // and the application context works here because showEsoAlert starts the popup with
            // the new-task flag.
            if (totalSteps >= ESO_5K_STEPS_REQUIREMENT)
                DLMEsoManager.sharedInstance().userTookFiveKSteps(DLMApp.getInstance(), error -> {
                    
                });

            if (totalSteps >= ESO_10K_STEPS_REQUIREMENT)
                DLMEsoManager.sharedInstance().userTookTenKSteps(DLMApp.getInstance(), error -> {
                
                });
            
        } catch (Exception e) {
            UULog.error(getClass(), "doInBackground", e);
        }
        
        return null;
    }
}
