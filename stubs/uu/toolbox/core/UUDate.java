// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UUDate extends Date {
    private static final long MILLIS_IN_ONE_DAY = 86400000L;

    public UUDate(long time) {
        super(time);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static String formatDate(long time, String pattern, TimeZone timeZone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(timeZone);
            return format.format(new Date(time));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String formatDate(Long time, String pattern, TimeZone timeZone) {
        return time != null ? formatDate(time.longValue(), pattern, timeZone) : null;
    }

    public static String formatDate(Date date, String pattern, TimeZone timeZone) {
        return date != null ? formatDate(date.getTime(), pattern, timeZone) : null;
    }

    public static UUDate parseDate(String text, String pattern) {
        Date date = parseDate(text, TimeZone.getDefault(), pattern, null);
        return date != null ? new UUDate(date.getTime()) : null;
    }

    public static Date parseDate(String text, TimeZone timeZone, String pattern, Date defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(timeZone);
            return format.parse(text);
        } catch (ParseException | IllegalArgumentException e) {
            return defaultValue;
        }
    }

    private static Calendar calendar(long time, TimeZone timeZone) {
        Calendar c = Calendar.getInstance(timeZone);
        c.setTimeInMillis(time);
        return c;
    }

    public static boolean isToday(long time, TimeZone timeZone) {
        return areSameDay(time, now(), timeZone);
    }

    public static boolean areSameDay(long a, long b, TimeZone timeZone) {
        Calendar ca = calendar(a, timeZone), cb = calendar(b, timeZone);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean areSameWeek(long a, long b, TimeZone timeZone) {
        return areSameDay(startOfWeek(a, timeZone).getTime(), startOfWeek(b, timeZone).getTime(), timeZone);
    }

    public static boolean areSameMonth(long a, long b, TimeZone timeZone) {
        Calendar ca = calendar(a, timeZone), cb = calendar(b, timeZone);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH);
    }

    private static Date startOfWeek(long time, TimeZone timeZone) {
        Calendar c = calendar(dateWithMidnight(new Date(time), timeZone).getTime(), timeZone);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        if (c.getTimeInMillis() > time) {
            c.add(Calendar.WEEK_OF_YEAR, -1);
        }
        return c.getTime();
    }

    public static Date startOfWeek(long time) {
        return startOfWeek(time, TimeZone.getDefault());
    }

    public static Date endOfWeek(long time) {
        return new Date(startOfWeek(time).getTime() + 7 * MILLIS_IN_ONE_DAY - 1);
    }

    public static long midnightThisMorning() {
        return dateWithMidnight(new Date(), TimeZone.getDefault()).getTime();
    }

    public static Date dateWithMidnight(Date date, TimeZone timeZone) {
        Calendar c = calendar(date.getTime(), timeZone);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static long daysFromDate(long time, int days) {
        Calendar c = calendar(time, TimeZone.getDefault());
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTimeInMillis();
    }

    public static Date daysFromToday(int days) {
        return new Date(daysFromDate(now(), days));
    }

    public static Date fromYearMonthDay(int year, int month, int day, TimeZone timeZone) {
        Calendar c = Calendar.getInstance(timeZone);
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    public static int year(long time, TimeZone timeZone) {
        return calendar(time, timeZone).get(Calendar.YEAR);
    }

    public static String yearFull(long time, TimeZone timeZone) {
        return formatDate(time, "yyyy", timeZone);
    }

    public static String formatShortDayOfWeek(long time) {
        return formatDate(time, "EEE", TimeZone.getDefault());
    }

    public static String formatTimeNoZero(Date date) {
        return formatDate(date, "h:mm a", TimeZone.getDefault());
    }

    public static String formatRfc3999JavaDate(long time) {
        return formatDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", TimeZone.getDefault());
    }

    public static String formatUtcRfc3999JavaDate(long time) {
        return formatDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utcTimeZone());
    }

    public static String formatExtendedJavaDate(long time) {
        return formatDate(time, "EEEE, MMMM d, yyyy h:mm:ss.SSS a z", TimeZone.getDefault());
    }

    public static String formatExtendedDate(Date date) {
        return date != null ? formatExtendedJavaDate(date.getTime()) : null;
    }
}
