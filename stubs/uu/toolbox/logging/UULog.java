// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.logging;

import android.util.Log;

public class UULog {
    private static String tag(Class<?> callingClass) {
        return callingClass != null ? callingClass.getSimpleName() : "UULog";
    }

    private static String line(String method, String message) {
        return method + ": " + message;
    }

    public static void debug(Class<?> callingClass, String method, String message) {
        Log.d(tag(callingClass), line(method, message));
    }

    public static void debug(Class<?> callingClass, String method, String message, Throwable throwable) {
        Log.d(tag(callingClass), line(method, message), throwable);
    }

    public static void debug(Class<?> callingClass, String method, Throwable throwable) {
        Log.d(tag(callingClass), line(method, String.valueOf(throwable)), throwable);
    }

    public static void warn(Class<?> callingClass, String method, String message) {
        Log.w(tag(callingClass), line(method, message));
    }

    public static void error(Class<?> callingClass, String method, String message) {
        Log.e(tag(callingClass), line(method, message));
    }

    public static void error(Class<?> callingClass, String method, Throwable exception) {
        Log.e(tag(callingClass), line(method, String.valueOf(exception)), exception);
    }

    public static void error(Class<?> callingClass, String method, String message, Throwable throwable) {
        Log.e(tag(callingClass), line(method, message), throwable);
    }
}
