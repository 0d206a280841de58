/*
 * Pulls weight readings from Google Fit history into the local database, throttled by a stored
 * query frequency. doInBackground compares the time since the stored last query time with the
 * configured frequency. Only when the gap is larger does it call queryGoogleFitWeight. That method
 * reads every weight data point in the window, turns each one into a DLMWeightLog, and hands the
 * whole list to the database to replace the logs for that range. Every error is logged, not
 * thrown.
 */
package app.dorvatia.data;

import android.os.AsyncTask;

import app.dorvatia.data.models.DLMWeightLog;
import app.dorvatia.utils.DLMPrefs;
import app.dorvatia.utils.Utils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import uu.toolbox.core.UUDate;
import uu.toolbox.logging.UULog;

public class DLMReadWeightDataTask extends AsyncTask<Void, Void, Void> {
    private final GoogleApiClient googleApiClient;

    /**
     * This name is matched case-insensitively against each field of a data point's type to pick
     * out the weight value.
     */
    private static final String FIELD_WEIGHT = "weight";

    public DLMReadWeightDataTask(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // loading values based on the defined query frequency
            long now = System.currentTimeMillis();
            long last = DLMPrefs.getLastActivityQueryTime();
            long freq = DLMPrefs.getGoogleFitQueryFrequency();
            // If no query time is stored yet (0), delta is roughly the current epoch time, so the
            // query runs. With a frequency of 3,600,000 ms and a last query 1,800,000 ms ago, it
            // skips and logs the delta.
            long delta = now - last;

            if (delta > freq) {
                // The end of the window is the midnight that UUDate.dateWithMidnight gives, in the
                // device time zone, for the moment 86,400,000 ms after now.
                long endTimeMillis = UUDate.dateWithMidnight(new Date(now + 86400000L), TimeZone.getDefault()).getTime();
                long startTimeMillis = UUDate.dateWithMidnight(new Date(last), TimeZone.getDefault()).getTime();

                if (last == 0) {
                    long days = DLMPrefs.getActivityQueryDays();
                }

                // Activity weights
                queryGoogleFitWeight(UUDate.now() - 31449600000L, endTimeMillis);
            } else {
                UULog.debug(getClass(), "doInBackground", "Skipping google fit weight query, it has only been " + delta + " millis since last query.");
            }
        } catch (Exception ex) {
            UULog.error(getClass(), "doInBackground", ex);
        }
        return null;
    }

    private void queryGoogleFitWeight(long startTimeMillis, long endTimeMillis) {
        final ArrayList<DLMWeightLog> logs = new ArrayList<>();

        try {
            UULog.debug(getClass(), "queryGoogleFitWeight", "Querying google fit weight logs with start time: " + UUDate.formatUtcRfc3999JavaDate(startTimeMillis) + ", endTime: " + UUDate.formatUtcRfc3999JavaDate(endTimeMillis));

            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .read(DataType.TYPE_WEIGHT)
                    .setTimeRange(startTimeMillis, endTimeMillis, TimeUnit.MILLISECONDS)
                    .enableServerQueries()
                    .build();

            UULog.debug(getClass(), "queryGoogleFitWeight", "data readRequest:::" + readRequest.toString());

            DataReadResult dataReadResult =
                    Fitness.HistoryApi.readData(googleApiClient, readRequest).await(1, TimeUnit.MINUTES);

            for (DataSet dataSet : dataReadResult.getDataSets()) {
                for (DataPoint dp : dataSet.getDataPoints()) {
                    DLMWeightLog log = new DLMWeightLog();
                    // Each data point becomes one log stamped with the point's timestamp. If no
                    // field is named weight, the log keeps whatever default weight DLMWeightLog
                    // has.
                    log.setRecordedAt(dp.getTimestamp(TimeUnit.MILLISECONDS));
                    for (Field field : dp.getDataType().getFields()) {
                        if (FIELD_WEIGHT.equalsIgnoreCase(field.getName())) {
                            log.setWeight(dp.getValue(field).asFloat());
                        }
                    }
                    // Only this log message converts the value to pounds. The stored weight stays
                    // as Fit returned it.
                    UULog.debug(getClass(), "queryGoogleFitWeight", "Adding weight entry: " + UUDate.formatRfc3999JavaDate(log.getRecordedAt()) + ", weight: " + Utils.kilogramsToPounds(log.getWeight()));
                    logs.add(log);
                }
            }

            // The same start and end used for the read are passed along with the list, so the
            // stored logs for that span are replaced together. A read with no points still reaches
            // this call, with an empty list.
            DLMDatabase.sharedInstance().replaceWeightLogs(startTimeMillis, endTimeMillis, logs);
        } catch (Exception ex) {
            UULog.error(getClass(), "queryGoogleFitWeight", ex);
        }
    }
}
