/*
 * Models a chat message parsed from server JSON: ids, text, creation and update times, the sending
 * user and at most one attachment, which becomes either a recipe or a DLMEso. fillFromJson is how
 * fields get populated from data. The parcel form is the string from UUJson.toJsonString, which
 * the Parcel constructor feeds back through fillFromJson with a null context.
 * getFormattedDateString turns the update time into friendly elapsed text, and toString attempts
 * the JSON form first.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMJson;
import app.dorvatia.utils.Utils;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMMessage implements UUJsonConvertible, Parcelable {
    private static final String ID_JSON_KEY = "id";
    /**
     * The conversation id is read from the "latest_message" key, not from a key named after
     * conversations.
     */
    private static final String CONVERSATION_ID_JSON_KEY = "latest_message";
    private static final String TEXT_JSON_KEY = "text";
    private static final String CREATED_AT_JSON_KEY = "created_at";
    private static final String UPDATED_AT_JSON_KEY = "updated_at";
    private static final String USER_JSON_KEY = "user";
    private static final String ATTACHMENT_JSON_KEY = "attachment";
    private static final String DATA_JSON_KEY = "data";
    private static final String TYPE_JSON_KEY = "type";

    public static final Parcelable.Creator<DLMMessage> CREATOR = new Parcelable.Creator<DLMMessage>() {
        @Override
        public DLMMessage createFromParcel(Parcel in) {
            return new DLMMessage(in);
        }

        @Override
        public DLMMessage[] newArray(int size) {
            return new DLMMessage[size];
        }
    };

    private Long id;
    private Long conversationId;
    private String text;
    /**
     * Both timestamps are primitive longs filled from DLMJson.safeGetServerDate, so they can never
     * be null, unlike id and conversationId.
     */
    private long createdAt;
    private long updatedAt;
    private DLMUser user;
    private DLMRecipe recipe;
    private DLMEso eso;

    public DLMMessage() {
    }

    @Override
    public JSONObject toJsonObject() {
        return null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConversationId() {
        return conversationId;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public DLMUser getUser() {
        return user;
    }

    public void setUser(DLMUser user) {
        this.user = user;
    }

    public DLMRecipe getRecipe() {
        return recipe;
    }

    public void setRecipe(DLMRecipe recipe) {
        this.recipe = recipe;
    }

    public DLMEso getEso() {
        return eso;
    }

    public void setEso(DLMEso eso) {
        this.eso = eso;
    }

    // UUJsonConvertible
    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        setId(UUJson.safeGetLong(jsonObject, ID_JSON_KEY));
        setConversationId(UUJson.safeGetLong(jsonObject, CONVERSATION_ID_JSON_KEY));
        setText(UUJson.safeGetString(jsonObject, TEXT_JSON_KEY));
        setCreatedAt(DLMJson.safeGetServerDate(jsonObject, CREATED_AT_JSON_KEY));
        setUpdatedAt(DLMJson.safeGetServerDate(jsonObject, UPDATED_AT_JSON_KEY));
        setUser(UUJson.parseJsonObject(context, DLMUser.class, UUJson.safeGetJsonObject(jsonObject, USER_JSON_KEY)));
        JSONObject attachment = UUJson.safeGetJsonObject(jsonObject, ATTACHMENT_JSON_KEY);
        // With no attachment object, recipe and eso keep their current values, which are null on a
        // fresh instance.
        if (null != attachment) {
            String type = UUJson.safeGetString(attachment, TYPE_JSON_KEY);
            JSONObject data = UUJson.safeGetJsonObject(attachment, DATA_JSON_KEY);
            // Only the exact lowercase type "recipe" selects a recipe. Every other type, including
            // a missing one, is parsed as a DLMEso from the same data object, so one call sets at
            // most one of the two.
            if ("recipe".equals(type)) {
                setRecipe(UUJson.parseJsonObject(context, DLMRecipe.class, data));
            } else {
                setEso(UUJson.parseJsonObject(context, DLMEso.class, data));
            }
        }
    }

    public String getFormattedDateString() {
        // Uses updatedAt rather than createdAt, so the text reflects the last change to the
        // message.
        return Utils.friendlyElapsedTime(updatedAt);
    }

    @Override
    public String toString() {
        try {
            // toJsonObject returns null in this class, so this call throws NullPointerException
            // and the catch returns Object's default text.
            return toJsonObject().toString();
        } catch (Exception e) {
            return super.toString();
        }
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String json = UUJson.toJsonString(this);
        dest.writeString(json);
    }

    private DLMMessage(Parcel in) {
        // No Context is available while unparcelling, so fillFromJson and the nested user, recipe
        // and eso parsing all receive null.
        final Context context = null;
        JSONObject jsonObject = UUJson.toJsonObject(in.readString());
        this.fillFromJson(context, jsonObject);
    }
}
