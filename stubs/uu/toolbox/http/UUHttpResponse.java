// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import uu.toolbox.core.UUJson;

public class UUHttpResponse {
    private final int httpResponseCode;
    private final byte[] body;
    private final Map<String, List<String>> headers;
    private final Exception exception;

    UUHttpResponse(int httpResponseCode, byte[] body, Map<String, List<String>> headers, Exception exception) {
        this.httpResponseCode = httpResponseCode;
        this.body = body;
        this.headers = headers;
        this.exception = exception;
    }

    /** False only for an HTTP error status; a transport failure is a success carrying its exception. */
    public boolean isSuccessResponse() {
        return httpResponseCode == 0 || (httpResponseCode >= 200 && httpResponseCode < 300);
    }

    public Exception getException() {
        return exception;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    private Object parsedBody() {
        return body != null ? UUJson.toJson(new String(body, StandardCharsets.UTF_8)) : null;
    }

    public JSONObject getResponseAsJson() {
        Object json = parsedBody();
        return json instanceof JSONObject ? (JSONObject) json : null;
    }

    public JSONArray getResponseAsJsonArray() {
        Object json = parsedBody();
        return json instanceof JSONArray ? (JSONArray) json : null;
    }

    public String getResponseHeader(String name) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey()) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
        }
        return null;
    }
}
