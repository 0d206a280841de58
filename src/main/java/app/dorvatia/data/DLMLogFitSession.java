/*
 * Records one workout session with the Google Fit sessions API on a background thread. The
 * constructor keeps the client and a FitSession. doInBackground builds a Session from that
 * object's activity, description and start and end times, wraps it in an insert request, and
 * blocks for at most one minute waiting for the result. A non-success status and any thrown
 * exception are both only logged, so the caller learns of failure from nothing but the log.
 */
package app.dorvatia.data;

import android.os.AsyncTask;

import app.dorvatia.classes.FitSession;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.concurrent.TimeUnit;

import uu.toolbox.logging.UULog;

public class DLMLogFitSession extends AsyncTask<Void, Void, Void> {
    private final GoogleApiClient googleApiClient;
    private final FitSession fitSession;

    public DLMLogFitSession(GoogleApiClient googleApiClient, FitSession fitSession) {
        this.googleApiClient = googleApiClient;
        this.fitSession = fitSession;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The identifier joins the activity and the start time with a space. For example,
            // activity "running" starting at 1,000 ms gives "running 1000".
            Session session = new Session.Builder()
                    .setName("DLM " + fitSession.getActivity() + " Session")
                    .setDescription(fitSession.getDescription())
                    .setIdentifier(fitSession.getActivity() + " " + fitSession.getStartTime())
                    .setActivity(fitSession.getActivity())
                    .setStartTime(fitSession.getStartTime(), TimeUnit.MILLISECONDS)
                    .setEndTime(fitSession.getEndTime(), TimeUnit.MILLISECONDS)
                    .build();

            SessionInsertRequest insertRequest = new SessionInsertRequest.Builder()
                    .setSession(session)
                    .build();

            // await blocks the calling thread until the result arrives or the minute runs out,
            // which is why this runs inside doInBackground and not on the main thread.
            com.google.android.gms.common.api.Status insertStatus =
                    Fitness.SessionsApi.insertSession(googleApiClient, insertRequest)
                            .await(1, TimeUnit.MINUTES);

            if (!insertStatus.isSuccess()) {
                UULog.error(getClass(), "doInBackground", insertStatus.getStatusMessage());
                return null;
            }

            UULog.debug(getClass(), "Success: ", "inserted fit session");
        } catch (Exception ex) {
            UULog.error(getClass(), "doInBackground", ex);
        }
        return null;
    }
}
