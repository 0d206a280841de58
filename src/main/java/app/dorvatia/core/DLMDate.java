/*
 * Provides date helpers that format and parse day strings in the device's default time zone
 * through UUDate, plus a check on the current hour. buildYearMonthDayStrings turns a millisecond
 * range into "yyyy-MM-dd" strings. formatYearMonthDay writes that same pattern and
 * parseYearMonthDay reads it back, both in the same zone, so a string survives a round trip to the
 * same local day.
 */
package app.dorvatia.core;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;

public class DLMDate {
    public static final String MONTH_DAY_NUMERIC_FORMAT = "MM/dd";
    public static final String DAY_NUMERIC_FORMAT = "dd";
    private static final String FULL_DAY_FORMAT = "E MMMM dd yyyy";
    /**
     * Hour of the 24-hour clock, so 13 is 1 pm.
     */
    private static final int OPEN_HOUR = 13;

    /**
     * If endBeforeMillis is not after startAtMillis, the loop never runs and the list is empty.
     */
    public static ArrayList<String> buildYearMonthDayStrings(long startAtMillis, long endBeforeMillis) {
        ArrayList<String> result = new ArrayList<String>();
        // Steps by one calendar day and excludes the end, so a three-day span gives three strings.
        for (long s = startAtMillis; s < endBeforeMillis; s = UUDate.daysFromDate(s, 1)) {
            String formatted = formatYearMonthDay(s);
            result.add(formatted);
        }
        return result;
    }

    public static String formatYearMonthDay(long dateMillis) {
        return UUDate.formatDate(dateMillis, "yyyy-MM-dd", TimeZone.getDefault());
    }

    public static long parseYearMonthDay(String dateStr) {
        // Parses in the same zone and pattern as formatYearMonthDay; new Date(0) is passed to
        // UUDate as the fallback value.
        return UUDate.parseDate(dateStr, TimeZone.getDefault(), "yyyy-MM-dd", new Date(0)).getTime();
    }

    public static String formatMonthDayNumeric(long dateMillis) {
        return UUDate.formatDate(dateMillis, MONTH_DAY_NUMERIC_FORMAT, TimeZone.getDefault());
    }

    public static String formatDayNumeric(long dateMillis) { return UUDate.formatDate(dateMillis, DAY_NUMERIC_FORMAT, TimeZone.getDefault()); }

    public static boolean isPastOne() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        // Uses the local clock, so 12:59 gives false and 13:00 through 23:59 give true.
        return calendar.get(Calendar.HOUR_OF_DAY) >= OPEN_HOUR;
    }

    public static String formatFullDay(long dateMillis) {
        return UUDate.formatDate(dateMillis, FULL_DAY_FORMAT, TimeZone.getDefault());
    }
}
