/*
 * Writes one weight reading to the Google Fit history on a background thread. doInBackground
 * describes this app's package as a raw weight data source and puts one data point, holding the
 * weight at the given millisecond time, into a data set. It inserts the set with a blocking call
 * that waits at most one minute. Non-success statuses and exceptions are logged and otherwise
 * swallowed.
 */
package app.dorvatia.data;

import android.os.AsyncTask;

import app.dorvatia.DLMApp;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.concurrent.TimeUnit;

import uu.toolbox.logging.UULog;

public class DLMLogWeight extends AsyncTask<Void, Void, Void> {
    private final GoogleApiClient googleApiClient;
    private final long time;
    /**
     * The weight is stored into Fit's float weight field with no unit conversion, so callers must
     * pass it in the unit that field uses.
     */
    private final int weight;

    public DLMLogWeight(GoogleApiClient googleApiClient, long time, int weight) {
        this.googleApiClient = googleApiClient;
        this.time = time;
        this.weight = weight;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The source is tied to the package name taken from the app singleton, so the app
            // instance must exist before this task runs.
            String packageName = DLMApp.getInstance().getPackageName();
            DataSource dataSource = new DataSource.Builder()
                    .setAppPackageName(packageName)
                    .setDataType(DataType.TYPE_WEIGHT)
                    .setType(DataSource.TYPE_RAW)
                    .build();

            DataSet dataSet = DataSet.create(dataSource);
            DataPoint dataPoint = dataSet.createDataPoint();
            dataPoint.setTimestamp(time, TimeUnit.MILLISECONDS);
            // The point is instantaneous, so its interval starts and ends at time, e.g. a time of
            // 1,000 gives an interval ending at 1,000.
            dataPoint.setTimeInterval(time, time, TimeUnit.MILLISECONDS);
            // The int widens to a float, so 80 is stored as 80.0 and any fraction is already gone.
            dataPoint.getValue(Field.FIELD_WEIGHT).setFloat(weight);

            dataSet.add(dataPoint);

            // This blocks the worker thread for up to one minute. If the call times out, the
            // returned status reports failure and that failure is logged.
            com.google.android.gms.common.api.Status insertStatus = Fitness.HistoryApi.insertData(googleApiClient, dataSet).await(1, TimeUnit.MINUTES);
            if (!insertStatus.isSuccess()) {
                UULog.error(getClass(), "doInBackground", insertStatus.getStatusMessage());
                return null;
            }

            UULog.debug(getClass(), "Success: ", "inserted weight update");
        } catch (Exception ex) {
            UULog.error(getClass(), "doInBackground", ex);
        }
        return null;
    }
}
