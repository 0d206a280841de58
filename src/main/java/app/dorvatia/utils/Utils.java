package app.dorvatia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.dorvatia.data.models.DLMRecipe;
import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUMath;
import uu.toolbox.logging.UULog;

/**
 * Date, unit and screen helpers shared by the screens.
 */
public class Utils {
    private static final long DAY_IN_MILLIS = 86400000L;
    private static final float POUNDS_PER_KILOGRAM = 2.20462f;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    // Line colours of the graphs, one per kind of data.
    public static final int[] STEPS_COLORS = { 0xFF8E44AD };
    public static final int[] WEIGHT_COLORS = { 0xFF2E86C1 };
    public static final int[] CALORIES_COLORS = { 0xFFE67E22 };
    public static final int[] ACTIVITY_COLORS = { 0xFF27AE60 };

    // region Screen
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
    // endregion

    // region Numbers
    /**
     * The leading number of a nutrition value such as "12g" or "3.5 mg"; 0 when there is none.
     */
    public static float parsedValue(String value) {
        if (value == null) {
            return 0;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(value);
        return matcher.find() ? Float.parseFloat(matcher.group()) : 0;
    }

    public static float getDiff(float a, float b) {
        return Math.abs(a - b);
    }

    public static float min(float a, float b, float c) {
        return Math.min(a, Math.min(b, c));
    }

    /** Whole pounds, rounded. */
    public static int kilogramsToPounds(double kilograms) {
        return (int) Math.round(kilograms * POUNDS_PER_KILOGRAM);
    }

    /** Whole kilograms, rounded. */
    public static int poundsToKilograms(int pounds) {
        return Math.round(pounds / POUNDS_PER_KILOGRAM);
    }

    public static double metersToMiles(double meters) {
        return UUMath.metersToMiles(meters);
    }
    // endregion

    // region Dates
    private static Calendar calendar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    public static long startOfDay(long time) {
        return UUDate.dateWithMidnight(new Date(time), TimeZone.getDefault()).getTime();
    }

    public static long endOfDay(long time) {
        return startOfDay(time) + DAY_IN_MILLIS - 1;
    }

    /** Midnight of the first day (the locale's) of the week that holds the time. */
    public static long startOfWeek(long time) {
        return UUDate.startOfWeek(time).getTime();
    }

    public static long firstDateOfMonth(long time) {
        Calendar c = calendar(startOfDay(time));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    public static long lastDateOfMonth(long time) {
        Calendar c = calendar(time);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(c.getTimeInMillis());
    }

    /** The number of days in the month that holds the time. */
    public static int lastDayOfMonth(long time) {
        return calendar(time).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Midnight of each of the seven days of the week that holds the time, first day first. */
    public static ArrayList<Long> lastDaysOfWeek(long time) {
        ArrayList<Long> days = new ArrayList<>();
        Calendar c = calendar(startOfWeek(time));
        for (int i = 0; i < 7; i++) {
            days.add(c.getTimeInMillis());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public static int dayofMonth(long time) {
        return calendar(time).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeekVal() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /** True for a time in the six days before today. */
    public static boolean withinWeek(long time) {
        long today = startOfDay(System.currentTimeMillis());
        return time < today && time >= today - 6 * DAY_IN_MILLIS;
    }

    public static int hrOfDay(long time) {
        return calendar(time).get(Calendar.HOUR_OF_DAY);
    }

    /** 1-based. */
    public static int getMonthFromLong(long time) {
        return calendar(time).get(Calendar.MONTH) + 1;
    }

    public static boolean isPM(int hourOfDay) {
        return hourOfDay >= 12;
    }

    /** The hour on a 12-hour clock: 0 and 12 show as 12. */
    public static int hourFormatted(int hourOfDay) {
        int hour = hourOfDay % 12;
        return hour == 0 ? 12 : hour;
    }

    /** An hour of the day as a clock label, such as "12 AM" or "3 PM". */
    public static String timeOfDay(int hourOfDay) {
        return hourFormatted(hourOfDay) + (isPM(hourOfDay) ? " PM" : " AM");
    }

    /** A duration as "1h 05m", or "5m" under an hour. */
    public static String msToformattedTime(long millis) {
        long minutes = millis / 60000;
        long hours = minutes / 60;
        return hours > 0 ? String.format(Locale.getDefault(), "%dh %02dm", hours, minutes % 60)
                : String.format(Locale.getDefault(), "%dm", minutes);
    }

    /** How long ago the time was: "Just now", minutes, hours or days. */
    public static String friendlyElapsedTime(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "Just now";
        } else if (minutes < 60) {
            return minutes + "m ago";
        } else if (minutes < 24 * 60) {
            return (minutes / 60) + "h ago";
        }
        return (minutes / (24 * 60)) + "d ago";
    }
    // endregion

    // region Recipes
    public static String formattedRecipeLevel(Context context, DLMRecipe recipe) {
        String level = recipe.getDifficultyLevel();
        return level != null ? level : "";
    }
    // endregion

    // region Files and sharing
    public static byte[] readFile(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            UULog.error(Utils.class, "readFile", e);
            return null;
        }
    }

    public static void verifyStoragePermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /** Writes the image view's bitmap to a file in the app's cache and returns its URI, or null. */
    public static Uri getLocalBitmapUri(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        File file = new File(imageView.getContext().getExternalCacheDir(), "share_image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException | NullPointerException e) {
            UULog.error(Utils.class, "getLocalBitmapUri", e);
            return null;
        }
    }
    // endregion
}
