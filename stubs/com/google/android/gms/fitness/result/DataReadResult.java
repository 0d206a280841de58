// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public class DataReadResult implements Result {
    private final List<DataSet> dataSets;
    private final List<Bucket> buckets;

    public DataReadResult(List<DataSet> dataSets, List<Bucket> buckets) {
        this.dataSets = dataSets;
        this.buckets = buckets;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public DataSet getDataSet(DataType type) {
        for (DataSet set : dataSets) {
            if (set.getDataType().equals(type)) {
                return set;
            }
        }
        return new DataSet(type);
    }
}
