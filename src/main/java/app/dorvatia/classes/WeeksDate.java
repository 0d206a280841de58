/*
 * Plain holder for one date in a week view, with a day number, a formatted full date, a day label,
 * a month number and a Date. Each value is set and read on its own, with no checks that they
 * agree.
 */
package app.dorvatia.classes;

import java.util.Date;

public class WeeksDate {

    private int date;
    private String full_date;
    private String day;
    private int month;
    private Date util_date;

    public int getDate() {
        return this.date;
    }

    public String getFull_date() {
        return this.full_date;
    }

    public String getDay() {
        return this.day;
    }

    public int getMonth() {
        return this.month;
    }

    public Date getUtil_date() {
        return this.util_date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setFull_date(String full_date) {
        this.full_date = full_date;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show through
     * getUtil_date.
     */
    public void setUtil_date(Date util_date) {
        this.util_date = util_date;
    }
}
