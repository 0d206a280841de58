// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

public class DataReadResponse {
    private final DataReadResult result;

    public DataReadResponse(DataReadResult result) {
        this.result = result;
    }

    public List<Bucket> getBuckets() {
        return result.getBuckets();
    }
}
