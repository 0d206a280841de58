// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class DataPoint {
    private final DataType dataType;
    private final HashMap<Field, Value> values = new HashMap<>();
    private long startMillis;
    private long endMillis;
    private String activity;

    public DataPoint(DataType dataType) {
        this.dataType = dataType;
        for (Field field : dataType.getFields()) {
            values.put(field, new Value());
        }
    }

    public DataType getDataType() {
        return dataType;
    }

    /**
     * Gives null for a field the data type lacks, where the library throws an
     * IllegalArgumentException.
     */
    public Value getValue(Field field) {
        return values.get(field);
    }

    /**
     * Builds a fresh source holding only the data type, not the source the point was written with.
     */
    public DataSource getOriginalDataSource() {
        return new DataSource.Builder().setDataType(dataType).build();
    }

    public void setTimestamp(long time, TimeUnit unit) {
        startMillis = endMillis = unit.toMillis(time);
    }

    public void setTimeInterval(long start, long end, TimeUnit unit) {
        startMillis = unit.toMillis(start);
        endMillis = unit.toMillis(end);
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActivity() {
        return activity;
    }
}
