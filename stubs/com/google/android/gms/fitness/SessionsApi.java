// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.ArrayList;

public class SessionsApi {
    private Session running;

    public PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request) {
        FitnessStore.insert(request.getSession());
        for (DataSet dataSet : request.getDataSets()) {
            FitnessStore.insert(dataSet);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> startSession(GoogleApiClient client, Session session) {
        // Keeps only one running session, so starting another drops the first without storing it;
        // every call here reports success at once, where the library goes through the Google Fit
        // service and can fail.
        running = session;
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<SessionStopResult> stopSession(GoogleApiClient client, String identifier) {
        ArrayList<Session> stopped = new ArrayList<>();
        if (running != null && (identifier == null || identifier.equals(running.getIdentifier()))) {
            running.end(System.currentTimeMillis());
            FitnessStore.insert(running);
            stopped.add(running);
            running = null;
        }
        return PendingResults.immediatePendingResult(new SessionStopResult(stopped));
    }
}
