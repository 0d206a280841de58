/*
 * Builds user-facing text: calorie and food-log titles from string resources, and many date labels
 * formatted in the default time zone through UUDate. init must run before the resource-based
 * methods, because they read the static resources field it sets; the date methods don't use it.
 * isAlternateOrder reads the device's date order through DLMApp, and when the day comes first,
 * most labels put the day before the month.
 */
package app.dorvatia.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import app.dorvatia.DLMApp;
import app.dorvatia.R;
import app.dorvatia.data.models.DLMFoodLogDay;
import app.dorvatia.data.models.DLMFoodLogMeal;

import java.util.Locale;
import java.util.TimeZone;

import uu.toolbox.core.UUDate;

public class DLMStrings {
    private static Context applicationContext;
    private static Resources resources;
    /**
     * Stores the context and its Resources in static fields; calling it again replaces both.
     */
    public static synchronized void init(Context applicationContext) {
        DLMStrings.applicationContext = applicationContext;
        resources = DLMStrings.applicationContext.getResources();
    }

    public static String formatAddToFoodLogTitle(DLMFoodLogMeal meal) {
        // Throws a NullPointerException if init has not run, because resources is still null.
        return resources.getString(R.string.add_to_food_log_title_format, meal.getMeal());
    }

    public static String formatCals(DLMFoodLogDay foodEntry) {
        return formatCals(foodEntry.calculateTotalCalories());
    }

    public static String formatCals(int calories) {
        // The number is turned into text first, so the format resource receives a string argument.
        return resources.getString(R.string.cals_format, String.valueOf(calories));
    }

    /**
     * True only when the first element of the device's date order is 'd'; for example d, M, y
     * gives true and M, d, y gives false. An empty array or any exception gives false, so labels
     * fall back to month first.
     */
    private static boolean isAlternateOrder() {
        try {
            char[] char_array = DateFormat.getDateFormatOrder(DLMApp.sInstance.getApplicationContext());
            if (char_array != null && char_array.length > 0) {
                if (char_array[0] == 'd')
                    return true;
            }
        } catch(Exception e) { e.printStackTrace(); }

        return false;
    }

    public static String formatDayOfWeek(long date) {
        return UUDate.formatDate(new java.util.Date(date), "EEE", TimeZone.getDefault());
    }

    /**
     * For the fifth of March, the day-first order gives the weekday plus "05/03", and the other
     * order gives "03/05".
     */
    public static String formatDayOfWeekMonthDay(long date) {
        if (isAlternateOrder())
            return UUDate.formatDate(new java.util.Date(date), "EEE dd/MM", TimeZone.getDefault());
        else
            return UUDate.formatDate(new java.util.Date(date), "EEE MM/dd", TimeZone.getDefault());
    }

    /**
     * Numbers are not padded, so the fifth of March gives "5/3" or "3/5".
     */
    public static String formatDaySlashMonth(long date) {
        if (isAlternateOrder())
            return UUDate.formatDate(new java.util.Date(date), "d/M", TimeZone.getDefault());
        else
            return UUDate.formatDate(new java.util.Date(date), "M/d", TimeZone.getDefault());
    }

    /**
     * Only the end carries month-free day and year; this span ignores the device's date order.
     */
    public static String formatWeekSpan(long dateBegin, long dateEnd) {
        String dateTextBegin = UUDate.formatDate(new java.util.Date(dateBegin), "EEE d", TimeZone.getDefault());
        String dateTextEnd = UUDate.formatDate(new java.util.Date(dateEnd), "EEE d, yyyy", TimeZone.getDefault());
        return String.format(Locale.getDefault(), "%s - %s", dateTextBegin, dateTextEnd);
    }

    /**
     * beginDay and endDay are printed as given, both beside the month of date, so 28 and 3 give
     * "Mar 28 - Mar 3, " followed by the year.
     */
    public static String formatWeekSpanMonth(long date, int beginDay, int endDay) {
        String monthText = UUDate.formatDate(new java.util.Date(date), "MMM", TimeZone.getDefault());
        String yearText = UUDate.formatDate(new java.util.Date(date), "yyyy", TimeZone.getDefault());
        if (isAlternateOrder()) {
            return String.format(Locale.getDefault(), "%d %s - %d %s %s", beginDay, monthText, endDay, monthText, yearText);
        } else {
            return String.format(Locale.getDefault(), "%s %d - %s %d, %s", monthText, beginDay, monthText, endDay, yearText);
        }
    }

    public static String formatWeekSpanMonthNoYear(long date, int beginDay, int endDay) {
        String monthText = UUDate.formatDate(new java.util.Date(date), "MMM", TimeZone.getDefault());
        if (isAlternateOrder()) {
            return String.format(Locale.getDefault(), "%d %s - %d %s", beginDay, monthText, endDay, monthText);
        } else {
            return String.format(Locale.getDefault(), "%s %d - %s %d", monthText, beginDay, monthText, endDay);
        }
    }

    /**
     * The month-first texts are built first, and the day-first branch overwrites both when the
     * device orders the day first.
     */
    public static String formatWeekSpanMonth(long dateBegin, long dateEnd) {
        String dateTextBegin = UUDate.formatDate(new java.util.Date(dateBegin), "MMM d", TimeZone.getDefault());
        String dateTextEnd = UUDate.formatDate(new java.util.Date(dateEnd), "MMM d, yyyy", TimeZone.getDefault());
        if (isAlternateOrder()) {
            dateTextBegin = UUDate.formatDate(new java.util.Date(dateBegin), "d MMM", TimeZone.getDefault());
            dateTextEnd = UUDate.formatDate(new java.util.Date(dateEnd), "d MMM yyyy", TimeZone.getDefault());

        }
        return String.format(Locale.getDefault(), "%s - %s", dateTextBegin, dateTextEnd);
    }

    /**
     * The newline puts the weekday and the day on two lines, for a graph column label.
     */
    public static String formatGraphColumnDate(long date, boolean includeMonth) {
        if (!includeMonth)
            return UUDate.formatDate(new java.util.Date(date), "EEE\nd", TimeZone.getDefault());
        else
            if (isAlternateOrder())
                return UUDate.formatDate(new java.util.Date(date), "EEE\nd MMM", TimeZone.getDefault());
            else
                return UUDate.formatDate(new java.util.Date(date), "EEE\nMMM d", TimeZone.getDefault());
    }

    /**
     * The weekday comes from dayDate, but the month comes from date, and dayMonth is printed
     * exactly as passed in.
     */
    public static String formatMonthGraphListItem(long date, long dayDate, int dayMonth) {
        String dayOfWeekText =  UUDate.formatShortDayOfWeek(dayDate);
        String monthText = UUDate.formatDate(new java.util.Date(date), "MMM", TimeZone.getDefault());
        if (isAlternateOrder())
            return String.format(Locale.getDefault(), "%s, %d %s", dayOfWeekText, dayMonth, monthText);
        else
            return String.format(Locale.getDefault(), "%s %s, %d", dayOfWeekText, monthText, dayMonth);
    }

    /**
     * Always puts the day first, whatever isAlternateOrder would say.
     */
    public static String formatBlogDate(long date) {
        java.util.Date dateObj = new java.util.Date(date);
        String dayText = UUDate.formatDate(dateObj, "d", TimeZone.getDefault());
        String restText = UUDate.formatDate(dateObj, "MMMM / yyyy", TimeZone.getDefault());

        return String.format(Locale.getDefault(), "%s %s", dayText, restText);
    }

    public static String formatMonthGraphHeader(long date) {
        return UUDate.formatDate(new java.util.Date(date), "MMMM yyyy", TimeZone.getDefault());
    }

    /**
     * The weekday and day number come from dayDate, while the month name and year come from
     * monthDate.
     */
    public static String formatDayGraphHeader(long dayDate, long monthDate) {
        String dayOfWeekText =  UUDate.formatShortDayOfWeek(dayDate);
        String monthText = UUDate.formatDate(new java.util.Date(monthDate), "MMMM", TimeZone.getDefault());
        String dayMonth = UUDate.formatDate(new java.util.Date(dayDate), "d", TimeZone.getDefault());
        String yearText = UUDate.yearFull(monthDate, TimeZone.getDefault());
        if (isAlternateOrder())
            return String.format(Locale.getDefault(), "%s, %s %s %s", dayOfWeekText, dayMonth, monthText, yearText);
        else
            return String.format(Locale.getDefault(), "%s %s %s, %s", dayOfWeekText, monthText, dayMonth, yearText);
    }
}
