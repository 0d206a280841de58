// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final List<DataType> readTypes = new ArrayList<>();
    private final List<DataType[]> aggregates = new ArrayList<>();
    private long startMillis;
    private long endMillis;
    private long bucketMillis;
    private boolean byActivitySegment;

    /** Answers the request from what the app wrote to the stand-in. */
    public DataReadResult execute() {
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType type : readTypes) {
            DataSet set = new DataSet(type);
            for (com.google.android.gms.fitness.data.DataPoint point : com.google.android.gms.fitness.FitnessStore.read(type, startMillis, endMillis)) {
                set.add(point);
            }
            dataSets.add(set);
        }
        List<Bucket> buckets = new ArrayList<>();
        if (!aggregates.isEmpty()) {
            if (byActivitySegment) {
                for (com.google.android.gms.fitness.data.DataPoint segment : com.google.android.gms.fitness.FitnessStore.read(DataType.TYPE_ACTIVITY_SEGMENT, startMillis, endMillis)) {
                    long s = segment.getStartTime(TimeUnit.MILLISECONDS), e = segment.getEndTime(TimeUnit.MILLISECONDS);
                    buckets.add(new Bucket(s, e, segment.getActivity(), aggregate(s, e)));
                }
            } else {
                // With aggregates but no bucketing, the whole range becomes one bucket, where the
                // library's build rejects such a request.
                long step = bucketMillis > 0 ? bucketMillis : endMillis - startMillis;
                for (long s = startMillis; s < endMillis; s += step) {
                    long e = Math.min(s + step, endMillis);
                    buckets.add(new Bucket(s, e, null, aggregate(s, e)));
                }
            }
        }
        return new DataReadResult(dataSets, buckets);
    }

    private List<DataSet> aggregate(long start, long end) {
        List<DataSet> sets = new ArrayList<>();
        for (DataType[] pair : aggregates) {
            sets.add(com.google.android.gms.fitness.FitnessStore.aggregate(pair[0], pair[1], start, end));
        }
        return sets;
    }

    public static class Builder {
        private final DataReadRequest request = new DataReadRequest();

        public Builder read(DataType type) {
            request.readTypes.add(type);
            return this;
        }

        public Builder aggregate(DataType type) {
            return aggregate(type, type);
        }

        public Builder aggregate(DataSource source, DataType output) {
            return aggregate(source.getDataType(), output);
        }

        public Builder aggregate(DataType input, DataType output) {
            request.aggregates.add(new DataType[] { input, output });
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            request.bucketMillis = unit.toMillis(duration);
            return this;
        }

        /**
         * minDuration is ignored, so every stored segment in range becomes a bucket, where the
         * library leaves out segments shorter than it.
         */
        public Builder bucketByActivitySegment(int minDuration, TimeUnit unit) {
            request.byActivitySegment = true;
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            request.startMillis = unit.toMillis(start);
            request.endMillis = unit.toMillis(end);
            return this;
        }

        public Builder enableServerQueries() {
            return this;
        }

        /**
         * Checks nothing, where the library rejects a request with no valid time range.
         */
        public DataReadRequest build() {
            return request;
        }
    }
}
