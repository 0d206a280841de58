// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import uu.toolbox.logging.UULog;

public class UUJson {
    private static Object safeGet(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.opt(key);
    }

    public static String safeGetString(JSONObject json, String key) {
        Object value = safeGet(json, key);
        return value != null ? value.toString() : null;
    }

    public static String safeGetString(JSONObject json, String key, String defaultValue) {
        String value = safeGetString(json, key);
        return value != null ? value : defaultValue;
    }

    private static Number safeGetNumber(JSONObject json, String key) {
        Object value = safeGet(json, key);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Long safeGetLong(JSONObject json, String key) {
        Number n = safeGetNumber(json, key);
        return n != null ? n.longValue() : null;
    }

    public static Long safeGetLong(JSONObject json, String key, Long defaultValue) {
        Long value = safeGetLong(json, key);
        return value != null ? value : defaultValue;
    }

    public static Integer safeGetInt(JSONObject json, String key) {
        Number n = safeGetNumber(json, key);
        return n != null ? n.intValue() : null;
    }

    public static Integer safeGetInt(JSONObject json, String key, Integer defaultValue) {
        Integer value = safeGetInt(json, key);
        return value != null ? value : defaultValue;
    }

    public static Float safeGetFloat(JSONObject json, String key) {
        Number n = safeGetNumber(json, key);
        return n != null ? n.floatValue() : null;
    }

    public static Float safeGetFloat(JSONObject json, String key, Float defaultValue) {
        Float value = safeGetFloat(json, key);
        return value != null ? value : defaultValue;
    }

    public static Double safeGetDouble(JSONObject json, String key) {
        Number n = safeGetNumber(json, key);
        return n != null ? n.doubleValue() : null;
    }

    public static Double safeGetDouble(JSONObject json, String key, Double defaultValue) {
        Double value = safeGetDouble(json, key);
        return value != null ? value : defaultValue;
    }

    public static Boolean safeGetBool(JSONObject json, String key) {
        Object value = safeGet(json, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return null;
    }

    public static Boolean safeGetBool(JSONObject json, String key, Boolean defaultValue) {
        Boolean value = safeGetBool(json, key);
        return value != null ? value : defaultValue;
    }

    public static JSONObject safeGetJsonObject(JSONObject json, String key) {
        Object value = safeGet(json, key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public static JSONArray safeGetJsonArray(JSONObject json, String key) {
        Object value = safeGet(json, key);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    public static ArrayList<String> safeGetJsonStrings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    list.add(array.opt(i).toString());
                }
            }
        }
        return list;
    }

    public static <T> ArrayList<T> safeGetArrayOfObjects(Context context, Class<T> type, JSONObject json, String key) {
        JSONArray array = safeGetJsonArray(json, key);
        return array != null ? parseJsonArray(context, type, array) : null;
    }

    public static <T> T safeGetObject(Class<T> type, JSONObject json, String key) {
        JSONObject object = safeGetJsonObject(json, key);
        return object != null ? parseJsonObject(null, type, object) : null;
    }

    public static Long safeGetDate(JSONObject json, String key, Long defaultValue, String[] patterns, TimeZone timeZone) {
        String text = safeGetString(json, key);
        if (text != null && patterns != null) {
            for (String pattern : patterns) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                    format.setTimeZone(timeZone);
                    format.setLenient(false);
                    return format.parse(text).getTime();
                } catch (ParseException | IllegalArgumentException e) {
                    // try the next pattern
                }
            }
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseJsonObject(Context context, Class<T> type, JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            T object = type.newInstance();
            if (object instanceof UUJsonConvertible) {
                ((UUJsonConvertible) object).fillFromJson(context, json);
            }
            return object;
        } catch (Exception e) {
            UULog.error(UUJson.class, "parseJsonObject", e);
            return null;
        }
    }

    public static <T> ArrayList<T> parseJsonArray(Context context, Class<T> type, JSONArray array) {
        ArrayList<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                T object = parseJsonObject(context, type, array.optJSONObject(i));
                if (object != null) {
                    list.add(object);
                }
            }
        }
        return list;
    }

    public static void safePut(JSONObject json, String key, Object value) {
        if (json == null || key == null || value == null) {
            return;
        }
        try {
            if (value instanceof UUJsonConvertible) {
                value = ((UUJsonConvertible) value).toJsonObject();
            } else if (value instanceof List) {
                JSONArray array = new JSONArray();
                for (Object item : (List<?>) value) {
                    array.put(item instanceof UUJsonConvertible ? ((UUJsonConvertible) item).toJsonObject() : item);
                }
                value = array;
            }
            json.put(key, value);
        } catch (JSONException e) {
            UULog.error(UUJson.class, "safePut", e);
        }
    }

    public static void safePutArray(JSONObject json, String key, List<? extends UUJsonConvertible> list) {
        safePut(json, key, list);
    }

    public static Object toJson(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject toJsonObject(String text) {
        Object value = toJson(text);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public static JSONArray toJsonArray(ArrayList<String> list) {
        return list != null ? new JSONArray(list) : null;
    }

    public static String toJsonString(UUJsonConvertible object) {
        JSONObject json = object != null ? object.toJsonObject() : null;
        return json != null ? json.toString() : null;
    }

    public static String toJsonString(JSONArray array) {
        return array != null ? array.toString() : null;
    }

    public static byte[] safeSerializeJson(JSONObject json, String charset) {
        return json != null ? json.toString().getBytes(Charset.forName(charset)) : null;
    }
}
