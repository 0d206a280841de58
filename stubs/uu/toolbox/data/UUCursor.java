// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.data;

import android.database.Cursor;

public class UUCursor {
    private static int column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    public static String safeGetString(Cursor cursor, String name) {
        return safeGetString(cursor, name, null);
    }

    public static String safeGetString(Cursor cursor, String name, String defaultValue) {
        int i = column(cursor, name);
        return i >= 0 ? cursor.getString(i) : defaultValue;
    }

    public static Long safeGetLong(Cursor cursor, String name) {
        return safeGetLong(cursor, name, null);
    }

    public static Long safeGetLong(Cursor cursor, String name, Long defaultValue) {
        int i = column(cursor, name);
        return i >= 0 ? Long.valueOf(cursor.getLong(i)) : defaultValue;
    }

    public static Integer safeGetInt(Cursor cursor, String name) {
        return safeGetInt(cursor, name, null);
    }

    public static Integer safeGetInt(Cursor cursor, String name, Integer defaultValue) {
        int i = column(cursor, name);
        return i >= 0 ? Integer.valueOf(cursor.getInt(i)) : defaultValue;
    }

    public static Float safeGetFloat(Cursor cursor, String name) {
        return safeGetFloat(cursor, name, null);
    }

    public static Float safeGetFloat(Cursor cursor, String name, Float defaultValue) {
        int i = column(cursor, name);
        return i >= 0 ? Float.valueOf(cursor.getFloat(i)) : defaultValue;
    }

    public static Double safeGetDouble(Cursor cursor, String name) {
        return safeGetDouble(cursor, name, null);
    }

    public static Double safeGetDouble(Cursor cursor, String name, Double defaultValue) {
        int i = column(cursor, name);
        return i >= 0 ? Double.valueOf(cursor.getDouble(i)) : defaultValue;
    }

    public static boolean safeGetBoolean(Cursor cursor, String name) {
        int i = column(cursor, name);
        return i >= 0 && cursor.getInt(i) != 0;
    }
}
