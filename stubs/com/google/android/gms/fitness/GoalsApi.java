// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;

import java.util.ArrayList;

public class GoalsApi {
    /** No goals are set on this device. */
    public PendingResult<GoalsResult> readCurrentGoals(GoogleApiClient client, GoalsReadRequest request) {
        return PendingResults.immediatePendingResult(new GoalsResult(new ArrayList<>()));
    }
}
