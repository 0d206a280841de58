// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

public class HistoryApi {
    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        return PendingResults.immediatePendingResult(request.execute());
    }

    public PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType type) {
        return PendingResults.immediatePendingResult(new DailyTotalResult(HistoryClient.dailyTotal(type)));
    }

    public PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet) {
        FitnessStore.insert(dataSet);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
