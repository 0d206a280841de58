/*
 * Holds one chat conversation decoded from server JSON, with its participants, latest message,
 * mute flag and unread count, and derives display text and images relative to the current user
 * read from DLMPrefs. fillFromJson and toJsonObject share the same key constants, and parceling
 * depends on them: writeToParcel stores the JSON string and the private Parcel constructor refills
 * from it, so a field left out of either JSON method is lost across a Parcel. getConversationGroup
 * and getConversationParticipantNames remove the current user from the stored users list, which
 * changes what later calls and serialization see.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMJson;
import app.dorvatia.utils.DLMPrefs;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMConversation implements UUJsonConvertible, Parcelable {

    private static final String ID_JSON_KEY = "id";
    private static final String USERS_JSON_KEY = "users";
    private static final String CREATED_AT_JSON_KEY = "created_at";
    private static final String UPDATED_AT_JSON_KEY = "updated_at";
    private static final String LATEST_MESSAGE_JSON_KEY = "latest_message";
    /**
     * The JSON key differs from the field name: the server's is_muting value fills isMuted.
     */
    private static final String IS_MUTED_JSON_KEY = "is_muting";
    private static final String UNREAD_MESSAGES_JSON_KEY = "unread_count";

    /**
     * Boxed, so it stays null until an id is set or parsed.
     */
    private Long id;
    private ArrayList<DLMUser> users;
    private long createdAt;
    private long updatedAt;
    private DLMMessage latestMessage;
    private boolean isMuted;
    private int unreadMessages;

    public DLMConversation() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ArrayList<DLMUser> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<DLMUser> users) {
        this.users = users;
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

    public DLMMessage getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(DLMMessage latestMessage) {
        this.latestMessage = latestMessage;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    @Override
    public void fillFromJson(Context context, JSONObject json) {
        setId(UUJson.safeGetLong(json, ID_JSON_KEY));
        // Dates pass through DLMJson server-date parsing here and DLMJson server-date writing in
        // toJsonObject, so both directions use the same format.
        setCreatedAt(DLMJson.safeGetServerDate(json, CREATED_AT_JSON_KEY));
        setUpdatedAt(DLMJson.safeGetServerDate(json, UPDATED_AT_JSON_KEY));
        // The nested latest_message object is parsed into a DLMMessage through UUJson with the
        // same context.
        setLatestMessage(UUJson.parseJsonObject(context, DLMMessage.class, UUJson.safeGetJsonObject(json, LATEST_MESSAGE_JSON_KEY)));
        setUsers(UUJson.safeGetArrayOfObjects(context, DLMUser.class, json, USERS_JSON_KEY));
        setUnreadMessages(UUJson.safeGetInt(json, UNREAD_MESSAGES_JSON_KEY));
        setMuted(UUJson.safeGetBool(json, IS_MUTED_JSON_KEY));
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        UUJson.safePut(json, ID_JSON_KEY, id);
        DLMJson.safePutServerDate(json, CREATED_AT_JSON_KEY, createdAt);
        DLMJson.safePutServerDate(json, UPDATED_AT_JSON_KEY, updatedAt);
        UUJson.safePut(json, LATEST_MESSAGE_JSON_KEY, latestMessage);
        UUJson.safePutArray(json, USERS_JSON_KEY, users);
        UUJson.safePut(json, IS_MUTED_JSON_KEY, isMuted);
        UUJson.safePut(json, UNREAD_MESSAGES_JSON_KEY, unreadMessages);
        return json;
    }

    /**
     * Returns the id of the first participant whose id is set and differs from the current user
     * id, or -1 when none does; for example users with ids 5 and 9 and current user 5 give 9.
     */
    public long getFirstUserNotMe() {
        for (DLMUser dlmUser : users) {
            if (dlmUser.getId() != null && dlmUser.getId() != DLMPrefs.currentUserId()) {
                return dlmUser.getId();
            }
        }
        return -1;
    }

    public String getConversationGroup() {
        // The removal edits this.users itself, not a copy, so after this call getUsers, isValid,
        // getComadresList and toJsonObject all see the list without the current user.
        users.removeIf(dlmUser -> dlmUser.getId().equals(DLMPrefs.currentUser().getId())); // removes current user from the conversation group
        // The count left after removal picks the label: one name, two names joined by a comma, or
        // otherwise the number; four participants including the current user leave three and give
        // "3 comadres", and an empty list gives "0 comadres".
        switch (users.size()) {
            case 1:
                return users.get(0).getFullName();
            case 2:
                return users.get(0).getFullName() + ", " + users.get(1).getFullName();
            default:
                return users.size() + " comadres";
        }
    }

    /**
     * Unlike getConversationGroup, builds a new list and leaves users untouched, skipping
     * participants with a null id as well as the current user.
     */
    public ArrayList<DLMUser> getComadresList() {
        ArrayList<DLMUser> comadresList = new ArrayList<>();
        long currentUserId = DLMPrefs.currentUserId();
        for (DLMUser dlmUser : this.users) {
            if (dlmUser.getId() == null) {
            } else {
                if (dlmUser.getId() != currentUserId) {
                    comadresList.add(dlmUser);
                }
            }
        }
        return comadresList;
    }

    /**
     * Starts from the latest message sender's photo; when the current user sent it, the first
     * participant with a different id supplies the photo instead, and if none differs the sender's
     * photo is kept. With no latest message the result is the empty string.
     */
    public String getLatestMessageProfileImageUrl() {
        String imgUrl = "";
        if (this.latestMessage != null) {
            imgUrl = this.latestMessage.getUser().getPhotoUrl();
            // Message has been sent by the current user
            if (DLMPrefs.currentUserId() == this.latestMessage.getUser().getId()) {
                for (DLMUser dlmUser : this.users) {
                    if (dlmUser.getId() != DLMPrefs.currentUserId()) {
                        return dlmUser.getPhotoUrl();
                    }
                }
            }

        }
        return imgUrl;
    }

    public String getConversationParticipantNames() {
        if (this.latestMessage != null) {
            // A single participant shows the latest message sender's name rather than that
            // participant's own name.
            if (this.users.size() == 1) {
                return this.latestMessage.getUser().getFullName();
            } else {
                ArrayList<String> namesList = new ArrayList<>();
                // Like getConversationGroup, this strips the current user from the stored list
                // before joining the remaining names with ", ", so a three-person list including
                // the current user yields two names.
                this.users.removeIf(dlmUser -> dlmUser.getId().equals(DLMPrefs.currentUser().getId())); // removes current user from the conversation group
                for (DLMUser dlmUser : this.users) {
                    namesList.add(dlmUser.getFullName());
                }
                return namesList.stream().collect(Collectors.joining(", "));
            }
        }
        // Reached only when there is no latest message.
        return "";
    }

    /**
     * Valid means at least one participant and a latest message; users must be non-null before
     * this is called.
     */
    public boolean isValid() {
        return !users.isEmpty() && latestMessage != null;
    }

    public static final Parcelable.Creator<DLMConversation> CREATOR = new Parcelable.Creator<DLMConversation>() {
        public DLMConversation createFromParcel(Parcel in) {
            return new DLMConversation(in);
        }

        public DLMConversation[] newArray(int size) {
            return new DLMConversation[size];
        }
    };

    private DLMConversation(Parcel in) {
        // Context is null here, so the nested DLMMessage and DLMUser parsing runs without one.
        this.fillFromJson(null, UUJson.toJsonObject(in.readString()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as its JSON string; the private constructor above reads it
        // back.
        dest.writeString(UUJson.toJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
