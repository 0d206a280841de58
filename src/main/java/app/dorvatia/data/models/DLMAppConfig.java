/*
 * Holds two URLs taken from a configuration JSON object and writes them back under the same two
 * keys.
 */
package app.dorvatia.data.models;

import android.content.Context;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMAppConfig implements UUJsonConvertible {
    
    private static final String BLOG_URL_JSON_KEY = "blog_url";
    private static final String ACTIVITY_ARTICLES_URL_JSON_KEY = "activity_articles_url";

    /**
     * Both URLs start as empty strings so the getters return a value before fillFromJson runs.
     */
    private String blogUrl = "";
    private String activityArticlesUrl = "";

    public String getBlogUrl() {
        return this.blogUrl;
    }

    public String getActivityArticlesUrl() {
        return this.activityArticlesUrl;
    }

    /**
     * Replaces both fields with whatever UUJson.safeGetString returns for their keys, so each call
     * discards the earlier values.
     */
    @Override public void fillFromJson(Context context, JSONObject object) {
        this.blogUrl = UUJson.safeGetString(object, BLOG_URL_JSON_KEY);
        this.activityArticlesUrl = UUJson.safeGetString(object, ACTIVITY_ARTICLES_URL_JSON_KEY);
    }

    @Override public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();

        UUJson.safePut(object, BLOG_URL_JSON_KEY, this.blogUrl);
        UUJson.safePut(object, ACTIVITY_ARTICLES_URL_JSON_KEY, this.activityArticlesUrl);
        
        return object;
    }

    /**
     * If building the JSON throws, the default Object representation is returned instead.
     */
    @Override public String toString() {
        try {
            return this.toJsonObject().toString();
        } catch (Exception e) {
            return super.toString();
        }
    }
}
