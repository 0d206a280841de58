// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;

import java.util.List;

public class DataSourcesResult implements Result {
    private final List<DataSource> dataSources;

    public DataSourcesResult(List<DataSource> dataSources) {
        this.dataSources = dataSources;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }
}
