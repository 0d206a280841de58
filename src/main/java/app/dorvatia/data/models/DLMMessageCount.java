/*
 * Wraps the "count" value from server JSON and writes it back under the same key.
 */
package app.dorvatia.data.models;

import android.content.Context;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMMessageCount implements UUJsonConvertible {
    public static final String COUNT_KEY = "count";

    /**
     * Kept as text: whatever safeGetString yields for the count is stored unchanged, with no
     * numeric parsing.
     */
    private String messageCount;

    public String getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        messageCount = UUJson.safeGetString(jsonObject, COUNT_KEY);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        UUJson.safePut(jsonObject, COUNT_KEY, getMessageCount());

        return jsonObject;
    }
}
