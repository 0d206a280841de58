/*
 * Reads and writes server timestamps in JSON objects as UTC strings through UUJson and UUDate.
 * There are two read patterns, one ending in a literal Z and one ending in a numeric offset, and
 * both pass 0L as the default. Writes always use the literal-Z pattern.
 */
package app.dorvatia.core;

import java.util.TimeZone;

import org.json.JSONObject;

import uu.toolbox.core.UUDate;
import uu.toolbox.core.UUJson;

public final class DLMJson {
    /**
     * The quoted 'Z' is literal text, so it matches the value only because timeZone() formats in
     * UTC.
     */
    private final static String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * XXX reads an offset such as +02:00 or Z, so times that are not in UTC parse to the right
     * instant.
     */
    private final static String SERVER_ALT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private static final String[] SERVER_DATE_TIME_FORMATS = new String[] { SERVER_DATE_TIME_FORMAT };
    private static final String[] SERVER_DATE_TIME_ALT_FORMATS = new String[] { SERVER_ALT_DATE_TIME_FORMAT };

    private static TimeZone timeZone()
    {
        return UUDate.utcTimeZone();
    }

    public static Long safeGetServerDate(JSONObject json, String key)
    {
        return UUJson.safeGetDate(json, key, 0L, SERVER_DATE_TIME_FORMATS, timeZone());
    }

    public static Long safeGetServerAltDate(JSONObject json, String key)
    {
        return UUJson.safeGetDate(json, key, 0L, SERVER_DATE_TIME_ALT_FORMATS, timeZone());
    }

    public static void safePutServerDate(JSONObject json, String key, Long value)
    {
        UUJson.safePut(json, key, UUDate.formatDate(value, SERVER_DATE_TIME_FORMAT, timeZone()));
    }
}
