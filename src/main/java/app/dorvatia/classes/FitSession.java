package app.dorvatia.classes;

/**
 * One timed activity: what was done, and when it started and ended.
 */
public class FitSession {
    private String activity;
    private String description;
    private long startTime;
    private long endTime;

    public FitSession() {
        startTime = System.currentTimeMillis();
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartTime() {
        return startTime;
    }

    /** The session ends when its end is first read, which its caller does once the activity ends. */
    public long getEndTime() {
        if (endTime == 0) {
            endTime = System.currentTimeMillis();
        }
        return endTime;
    }
}
