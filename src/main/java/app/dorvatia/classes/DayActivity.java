/*
 * Groups one day's activity entries into an expandable parent row that also stores totals for
 * distance, calories, steps and weight, and can be sent through a Parcel. Step and calorie totals
 * are summed from the children each time they are asked for, while distance and weight come
 * straight from the stored fields. Parceling writes the date, the child list and the four stored
 * totals in a fixed order, and CREATOR reads them back in that same order.
 */
package app.dorvatia.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public class DayActivity implements Parent<DayActivityChild>, Parcelable {

    private long date;
    private List<DayActivityChild> subList;
    private double total_distance;
    private int total_calories;
    private int total_steps;
    private double weight;

    public DayActivity() {
    }

    public DayActivity(long date, List<DayActivityChild> subList, double total_distance, int total_calories, int total_steps, double weight) {
        this.date = date;
        this.subList = subList;
        this.total_distance = total_distance;
        this.total_calories = total_calories;
        this.total_steps = total_steps;
        this.weight = weight;
    }

    public long getDate() {
        return this.date;
    }

    @Override
    public List<DayActivityChild> getChildList() {
        // Returns the stored list itself, so changes made through it show up in later totals.
        return this.subList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every day row starts expanded, so its children are visible without a tap.
        return true;
    }

    public double getTotal_distance() {
        return total_distance;
    }

    /**
     * Ignores the stored total_calories and adds up the children at call time. After the
     * no-argument constructor subList is null, so this loop throws a NullPointerException.
     */
    public int getTotalCaloriesBurned() {
        int calories = 0;

        for (DayActivityChild dayActivityChild : this.subList) {
            calories += dayActivityChild.getCaloriesBurned();
        }

        return calories;
    }

    public int getTotalSteps() {
        int steps = 0;

        for (DayActivityChild dayActivityChild : this.subList) {
            steps += dayActivityChild.getSteps();
        }

        return steps;
    }

    /**
     * Returns total_distance exactly as stored; no unit conversion happens here.
     */
    public double getTotalMiles() {
        double distance = this.getTotal_distance();

        return distance;
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.date);
        // The children are Parcelable, so writeList stores each one through its own writeToParcel;
        // this position must match the readArrayList call in createFromParcel.
        dest.writeList(this.subList);
        dest.writeDouble(total_distance);
        dest.writeInt(total_calories);
        dest.writeInt(total_steps);
        dest.writeDouble(weight);
    }

    public static final Creator<DayActivity> CREATOR = new Creator<DayActivity>() {
        @Override
        public DayActivity createFromParcel(Parcel in) {
            DayActivity dayActivity = new DayActivity();
            dayActivity.date = in.readLong();
            // DayActivityChild's class loader lets the Parcel find the child type's CREATOR when
            // it rebuilds the list.
            ArrayList<DayActivityChild> newSubList = in.readArrayList(DayActivityChild.class.getClassLoader());
            dayActivity.subList = newSubList;
            dayActivity.total_distance = in.readDouble();
            dayActivity.total_calories = in.readInt();
            dayActivity.total_steps = in.readInt();
            dayActivity.weight = in.readDouble();
            return dayActivity;
        }

        @Override
        public DayActivity[] newArray(int size) {
            return new DayActivity[size];
        }
    };
}
