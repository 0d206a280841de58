// Stand-in of the unserved Google Fit library (play-services-fitness): only the members the app calls.
// It keeps in memory what the app writes and answers reads from that.
package com.google.android.gms.fitness.data;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** A fitness goal; the stand-in holds none, so only the read members exist. */
public class Goal {
    public static final int OBJECTIVE_TYPE_METRIC = 1;
    public static final int OBJECTIVE_TYPE_DURATION = 2;
    public static final int OBJECTIVE_TYPE_FREQUENCY = 3;

    private final int objectiveType;
    private final MetricObjective metricObjective;
    private final long createMillis;

    public Goal(MetricObjective metricObjective, long createMillis) {
        this.objectiveType = OBJECTIVE_TYPE_METRIC;
        this.metricObjective = metricObjective;
        this.createMillis = createMillis;
    }

    public String getActivityName() {
        return null;
    }

    public long getCreateTime(TimeUnit unit) {
        return unit.convert(createMillis, TimeUnit.MILLISECONDS);
    }

    public int getObjectiveType() {
        return objectiveType;
    }

    public MetricObjective getMetricObjective() {
        return metricObjective;
    }

    /**
     * Gives null for every goal, where the library throws an IllegalStateException unless the
     * objective has the matching type.
     */
    public DurationObjective getDurationObjective() {
        return null;
    }

    public FrequencyObjective getFrequencyObjective() {
        return null;
    }

    /**
     * Always spans the calendar's day, whatever the goal, while the library uses the goal's
     * recurrence period, such as a week.
     */
    public long getStartTime(Calendar calendar, TimeUnit unit) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return unit.convert(start.getTimeInMillis(), TimeUnit.MILLISECONDS);
    }

    public long getEndTime(Calendar calendar, TimeUnit unit) {
        return getStartTime(calendar, unit) + unit.convert(1, TimeUnit.DAYS);
    }

    public static class MetricObjective {
        private final String dataTypeName;
        private final double value;

        public MetricObjective(String dataTypeName, double value) {
            this.dataTypeName = dataTypeName;
            this.value = value;
        }

        public String getDataTypeName() {
            return dataTypeName;
        }

        public double getValue() {
            return value;
        }
    }

    public static class DurationObjective {
        public long getDuration(TimeUnit unit) {
            return 0;
        }
    }

    public static class FrequencyObjective {
        public int getFrequency() {
            return 0;
        }
    }
}
