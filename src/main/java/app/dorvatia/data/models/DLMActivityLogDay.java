/*
 * Groups activity log entries by calendar day and carries totals for each day, with JSON and
 * Parcel conversion. groupActivityLogs buckets entries by their year-month-day string, gives each
 * day a fresh totals object, and returns the days newest first. groupActivityLogTotals then copies
 * steps, calories and distance from a list of totals onto the day whose date string matches. Each
 * day keeps both a parsed date in milliseconds, used for sorting, and the date string, used for
 * matching, and setDateFromString sets the two together.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.core.UULong;
import uu.toolbox.core.UUString;

/**
 * @api {json} DLMActivityLogDay
 * @apiGroup DLMActivityLogDay
 *
 * @apiParam {Array} logs Activity logs for the day
 * @apiParam {DLMActivityLogTotals} totals Totals for the day
 */
public class DLMActivityLogDay implements UUJsonConvertible, Parcelable {
    /**
     * This holds the milliseconds parsed from dateString, and groupActivityLogs sorts the days by
     * this value.
     */
    private long date;
    private String dateString;
    /**
     * The list is null until the first addLogEntry or fillFromJson call, and while it is null,
     * getLogsAsJsonArray returns null.
     */
    private ArrayList<DLMActivityLogEntry> logs;
    private DLMActivityLogTotals totals;

    private static final String LOGS_KEY = "logs";
    private static final String TOTALS_KEY = "totals";

    public long getDate() {
        return date;
    }

    public ArrayList<DLMActivityLogEntry> getLogs() {
        return logs;
    }

    public DLMActivityLogTotals getTotals() {
        return totals;
    }

    public void setDateFromString(String dateStr) {
        this.dateString = dateStr;
        this.date = DLMDate.parseYearMonthDay(dateStr);
    }

    public String getDateString() {
        return dateString;
    }

    public DLMActivityLogDay() {

    }

    public DLMActivityLogDay(String dateStr) {
        setDateFromString(dateStr);
    }

    /**
     * The list is created on first use and null entries are ignored, so adding only nulls still
     * leaves an empty, non-null list.
     */
    public void addLogEntry(DLMActivityLogEntry entry) {
        if (logs == null) {
            logs = new ArrayList<>();
        }

        if (entry != null) {
            logs.add(entry);
        }
    }

    public String getDateAsString() {
        // The same year-month-day form that setDateFromString reads.
        return UUDate.formatDate(date, "yyyy-MM-dd", TimeZone.getDefault());
    }

    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        // Only logs and totals are read here, so a day filled from JSON keeps date 0 and a null
        // dateString.
        logs = UUJson.parseJsonArray(context, DLMActivityLogEntry.class, UUJson.safeGetJsonArray(jsonObject, LOGS_KEY));
        totals = UUJson.parseJsonObject(context, DLMActivityLogTotals.class, UUJson.safeGetJsonObject(jsonObject, TOTALS_KEY));
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();

        UUJson.safePut(json, LOGS_KEY, getLogsAsJsonArray());
        UUJson.safePut(json, TOTALS_KEY, getTotals());

        return json;
    }

    /**
     * Entries whose toJsonObject returns null are skipped, so the array can be shorter than logs.
     */
    public JSONArray getLogsAsJsonArray() {
        JSONArray jsonLogs = null;
        if (logs != null) {
            jsonLogs = new JSONArray();

            for (DLMActivityLogEntry entry : logs) {
                JSONObject json = entry.toJsonObject();
                if (json != null) {
                    jsonLogs.put(json);
                }
            }
        }
        return jsonLogs;
    }

    /**
     * Rebuilds totals from nothing by adding up each entry's distance, steps and calories. For
     * example, two entries with 1,000 and 2,500 steps give 3,500 steps. With no logs, all three
     * sums are zero.
     */
    private void sumTotals() {
        double sumDistances = 0;
        int sumSteps = 0;
        int sumCalories = 0;

        totals = new DLMActivityLogTotals();

        if (logs != null) {
            for (DLMActivityLogEntry entry : logs) {
                sumDistances += entry.getDistance();
                sumSteps += entry.getSteps();
                sumCalories += entry.getCalories();
            }
        }

        totals.setDistance(sumDistances);
        totals.setSteps(sumSteps);
        totals.setCalories(sumCalories);
    }

    public static ArrayList<DLMActivityLogDay> groupActivityLogs(ArrayList<DLMActivityLogEntry> entries) {
        final ArrayList<DLMActivityLogDay> logDays = new ArrayList<>();

        // Null or empty input returns an empty list, never null.
        if (entries != null && entries.size() > 0) {
            String dateKey;
            HashMap<String, DLMActivityLogDay> mapDays = new HashMap<>();

            for (DLMActivityLogEntry entry : entries) {
                DLMActivityLogDay day = null;
                // The key comes from each entry's recorded time, so entries from the same date
                // share one DLMActivityLogDay.
                dateKey = DLMDate.formatYearMonthDay(entry.getRecordedAt());

                if (mapDays.containsKey(dateKey)) {
                    day = mapDays.get(dateKey);
                }

                if (day == null) {
                    day = new DLMActivityLogDay(dateKey);
                }

                day.addLogEntry(entry);
                // A new totals object replaces the old one on every entry, so each day ends with a
                // fresh, non-null totals object. groupActivityLogTotals relies on it being
                // non-null when it writes into it.
                day.totals = new DLMActivityLogTotals();

                mapDays.put(dateKey, day);
            }

            // HashMap iteration order is unspecified, which is why the list is sorted afterwards.
            logDays.addAll(mapDays.values());

            // sort descending
            Collections.sort(logDays, new Comparator<DLMActivityLogDay>() {
                @Override
                public int compare(DLMActivityLogDay lhs, DLMActivityLogDay rhs) {
                    // The arguments are swapped so that later dates come first. Days at 2,000 and
                    // 1,000 ms end up in the order 2,000, then 1,000.
                    return UULong.compare(rhs.date, lhs.date);
                }
            });
        }

        return logDays;
    }

    /**
     * Changes and returns the same days list. Every total is checked against every day, and any
     * day that matches must already have non-null totals. If several totals share a date, the last
     * one in the list wins.
     */
    public static ArrayList<DLMActivityLogDay> groupActivityLogTotals(ArrayList<DLMActivityLogDay> days, ArrayList<DLMActivityLogTotals> totals) {
        if (days != null && days.size() > 0) {
            if (totals != null && totals.size() > 0) {
                String dateKey;

                for (DLMActivityLogTotals total : totals) {
                    for (DLMActivityLogDay day : days) {
                        dateKey = DLMDate.formatYearMonthDay(total.getRecordedAt());
                        // check if date matches actual day object
                        if (UUString.areEqual(day.getDateString(), dateKey)) {
                            day.totals.setSteps(total.getSteps());
                            day.totals.setCalories(total.getCalories());
                            day.totals.setDistance(total.getDistance());
                        }
                    }
                }

            }
        }

        return days;
    }

    @Override
    public String toString() {
        try {
            return toJsonObject().toString();
        }
        catch (Exception ex) {
            return super.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // order must match createFromParcel
        parcel.writeString(dateString);
        parcel.writeLong(date);
        // Only the date string, the date and the logs are written, so a day read back from a
        // parcel has null totals.
        parcel.writeList(logs);
    }

    /**
     * Static creator to instantiate from parcelable
     */
    public static final Parcelable.Creator<DLMActivityLogDay> CREATOR = new Parcelable.Creator<DLMActivityLogDay>() {
        @Override
        public DLMActivityLogDay createFromParcel(Parcel parcel) {
            DLMActivityLogDay logDay = new DLMActivityLogDay();

            // The fields are read in the same order writeToParcel wrote them. Changing either
            // method alone would misread the parcel.
            logDay.dateString = parcel.readString();
            logDay.date = parcel.readLong();
            // readArrayList uses the entry class's loader to rebuild the entries.
            logDay.logs = parcel.readArrayList(DLMActivityLogEntry.class.getClassLoader());

            return logDay;
        }

        @Override
        public DLMActivityLogDay[] newArray(int size) {
            return new DLMActivityLogDay[size];
        }
    };
}
