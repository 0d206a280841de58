// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

public class DailyTotalResult implements Result {
    private final DataSet total;

    public DailyTotalResult(DataSet total) {
        this.total = total;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    public DataSet getTotal() {
        return total;
    }
}
