// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;

import java.util.List;

public class SessionStopResult implements Result {
    private final List<Session> sessions;

    public SessionStopResult(List<Session> sessions) {
        this.sessions = sessions;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
