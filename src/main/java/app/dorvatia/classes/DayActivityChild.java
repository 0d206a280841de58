/*
 * Holds one activity entry within a day: a type label, start time, duration, calories, distance,
 * steps and optionally a weight log. The three constructors cover a full entry, a type with a
 * start time, and a type with a weight log, and they leave the other fields at zero or null.
 * isValidActivity checks the type label through DLMFitActivityLookup. The Parcel carries only the
 * six activity fields, so a copy read back has a null weight log.
 */
package app.dorvatia.classes;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.data.DLMFitActivityLookup;
import app.dorvatia.data.models.DLMWeightLog;

public class DayActivityChild implements Parcelable {

    private String activity_type;
    private long startDate;
    private long duration;
    private int caloriesBurned;
    private double distance;
    private int steps;
    private DLMWeightLog weight;

    public DayActivityChild() {
    }

    public DayActivityChild(String activity_type, long startDate, long duration, int caloriesBurned, double distance, int steps) {
        this.activity_type = activity_type;
        this.startDate = startDate;
        this.duration = duration;
        this.caloriesBurned = caloriesBurned;
        this.distance = distance;
        this.steps = steps;
    }

    public DayActivityChild(String activity_type, long startDate) {
        this.activity_type = activity_type;
        this.startDate = startDate;
    }

    public DayActivityChild(String activity_type, DLMWeightLog weight) {
        this.activity_type = activity_type;
        this.weight = weight;
    }

    /**
     * Integer division drops the remainder, so 90500 is stored as 90.
     */
    public void updateDuration(int duration) {
        this.duration = duration / 1000;
    }

    public String getTitle() {
        return this.activity_type;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getCaloriesBurned() {
        return this.caloriesBurned;
    }

    public double getDistance() {
        return this.distance;
    }

    public int getSteps() {
        return this.steps;
    }

    /**
     * Returns the same field as getTitle.
     */
    public String getDayChild() {
        return activity_type;
    }

    /**
     * Upper-cases only the first character, so "walking" becomes "Walking" and "WALK" stays
     * "WALK". An empty string throws at charAt(0), and null throws a NullPointerException.
     */
    public void setActivityType(String title) {
        String titleCaps = String.valueOf(title.charAt(0)).toUpperCase() + title.substring(1);
        this.activity_type = titleCaps;
    }

    public boolean isValidActivity(Context context) {
        // The answer depends on the current activity_type, so call this after setActivityType if
        // the label was changed.
        return DLMFitActivityLookup.isValidEntry(context, activity_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the order createFromParcel reads in; the two must change together.
        dest.writeString(this.activity_type);
        dest.writeLong(this.startDate);
        dest.writeLong(this.duration);
        dest.writeInt(this.caloriesBurned);
        dest.writeDouble(this.distance);
        dest.writeInt(this.steps);
    }

    public static final Creator<DayActivityChild> CREATOR = new Creator<DayActivityChild>() {
        @Override
        public DayActivityChild createFromParcel(Parcel in) {
            // Starts from the no-argument constructor, so weight is never filled in from the
            // Parcel.
            DayActivityChild dayActivityChild = new DayActivityChild();
            dayActivityChild.activity_type = in.readString();
            dayActivityChild.startDate = in.readLong();
            dayActivityChild.duration = in.readLong();
            dayActivityChild.caloriesBurned = in.readInt();
            dayActivityChild.distance = in.readDouble();
            dayActivityChild.steps = in.readInt();
            return dayActivityChild;
        }

        @Override
        public DayActivityChild[] newArray(int size) {
            return new DayActivityChild[size];
        }
    };
}
