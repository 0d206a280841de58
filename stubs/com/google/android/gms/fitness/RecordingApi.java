// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

public class RecordingApi {
    public PendingResult<Status> subscribe(GoogleApiClient client, DataType type) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
