// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.data;

import android.content.ContentValues;

public class UUContentValues {
    public static void putIfNotNull(ContentValues values, String key, String value) {
        if (value != null) values.put(key, value);
    }

    public static void putIfNotNull(ContentValues values, String key, Long value) {
        if (value != null) values.put(key, value);
    }

    public static void putIfNotNull(ContentValues values, String key, Integer value) {
        if (value != null) values.put(key, value);
    }

    public static void putIfNotNull(ContentValues values, String key, Float value) {
        if (value != null) values.put(key, value);
    }

    public static void putIfNotNull(ContentValues values, String key, Double value) {
        if (value != null) values.put(key, value);
    }

    public static void putIfNotNull(ContentValues values, String key, Boolean value) {
        if (value != null) values.put(key, value);
    }
}
