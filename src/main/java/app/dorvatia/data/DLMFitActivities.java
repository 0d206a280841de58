/*
 * Collects the names of FitnessActivities' public fields by reflection on a background thread,
 * then hands the list to the delegate on the main thread in onPostExecute. If reflection throws,
 * the error is logged and the delegate still receives whatever names were gathered, possibly none.
 */
package app.dorvatia.data;

import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.FitnessActivities;

import java.lang.reflect.Field;
import java.util.ArrayList;

import uu.toolbox.logging.UULog;

public class DLMFitActivities extends AsyncTask<Void, Void, Void> {
    private final GoogleApiClient googleApiClient;
    private final DLMFitDelegate delegate;
    /**
     * Filled in doInBackground and read in onPostExecute; AsyncTask orders the two, so no locking
     * is needed.
     */
    ArrayList<String> fitnessActivities = new ArrayList<>();

    public DLMFitActivities(GoogleApiClient googleApiClient, DLMFitDelegate delegate) {
        this.googleApiClient = googleApiClient;
        this.delegate = delegate;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        try {
            for (Field field : FitnessActivities.class.getFields()) {
                fitnessActivities.add(field.getName());
            }
        } catch (Exception e) {
            UULog.error(getClass(), "doInBackground", e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        delegate.onComplete(fitnessActivities);
    }


}
