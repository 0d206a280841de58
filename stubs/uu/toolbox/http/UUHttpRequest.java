// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UUHttpRequest {
    private String url;
    private UUHttpMethod httpMethod = UUHttpMethod.GET;
    private HashMap<String, String> headerFields = new HashMap<>();
    private byte[] body;
    private String contentType;
    private int timeout = 60000;

    private static UUHttpRequest create(String url, HashMap<String, String> query, UUHttpMethod method) {
        UUHttpRequest request = new UUHttpRequest();
        request.url = url + queryString(url, query);
        request.httpMethod = method;
        return request;
    }

    private static String queryString(String url, HashMap<String, String> query) {
        if (query == null || query.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(url.contains("?") ? "&" : "?");
        try {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                if (sb.length() > 1) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static UUHttpRequest get(String url, HashMap<String, String> query) {
        return create(url, query, UUHttpMethod.GET);
    }

    public static UUHttpRequest delete(String url, HashMap<String, String> query) {
        return create(url, query, UUHttpMethod.DELETE);
    }

    private static UUHttpRequest json(String url, HashMap<String, String> query, UUHttpMethod method, Object json) {
        UUHttpRequest request = create(url, query, method);
        if (json != null) {
            request.setBody(json.toString().getBytes(StandardCharsets.UTF_8));
            request.setContentType("application/json; charset=utf-8");
        }
        return request;
    }

    public static UUHttpRequest jsonPost(String url, HashMap<String, String> query, JSONObject json) {
        return json(url, query, UUHttpMethod.POST, json);
    }

    public static UUHttpRequest jsonPost(String url, HashMap<String, String> query, JSONArray json) {
        return json(url, query, UUHttpMethod.POST, json);
    }

    public static UUHttpRequest jsonPut(String url, HashMap<String, String> query, JSONObject json) {
        return json(url, query, UUHttpMethod.PUT, json);
    }

    public static UUHttpRequest post(String url, HashMap<String, String> query, byte[] body, String contentType) {
        UUHttpRequest request = create(url, query, UUHttpMethod.POST);
        request.setBody(body);
        request.setContentType(contentType);
        return request;
    }

    public String getUrl() {
        return url;
    }

    public UUHttpMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(UUHttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public HashMap<String, String> getHeaderFields() {
        return headerFields;
    }

    public void setHeaderFields(HashMap<String, String> headerFields) {
        this.headerFields = headerFields != null ? headerFields : new HashMap<>();
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
