/*
 * Parses a server notification whose sender details arrive in a nested "from_user" object,
 * flattening them into fields next to the notification's own id, times and type. fromUser rebuilds
 * a DLMUser from those flattened fields. isInvite tells friend invitations apart from other types
 * by comparing the type string. toJsonObject returns null, so this model produces no JSON of its
 * own.
 */
package app.dorvatia.data.models;

import android.content.Context;

import app.dorvatia.core.DLMJson;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMNotification implements UUJsonConvertible {
    private static final String TYPE_FRIEND_INVITE = "friend_invite";

    private Long id;
    private long createdAt;
    private long updatedAt;
    private Long fromUserId;
    private String fromUserName;
    private String fromUserEmail;
    private String fromUserPhotoUrl;
    private long fromUserFriendCount;
    private String type;

    /**
     * The built user is always marked pending and not a friend, whatever the notification type.
     * The friend count is narrowed from long to int, so a value above Integer.MAX_VALUE would
     * wrap.
     */
    public DLMUser fromUser() {
        DLMUser user = new DLMUser();
        user.setId(fromUserId);
        user.setFullName(fromUserName);
        user.setEmail(fromUserEmail);
        user.setPhotoUrl(fromUserPhotoUrl);
        user.setFriendCount((int)fromUserFriendCount);
        user.setIsPending(true);
        user.setIsFriend(false);
        return user;
    }

    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        setId(UUJson.safeGetLong(jsonObject, "id"));
        setCreatedAt(DLMJson.safeGetServerDate(jsonObject, "created_at"));
        setUpdatedAt(DLMJson.safeGetServerDate(jsonObject, "updated_at"));
        setFromUserId(UUJson.safeGetLong(jsonObject, "from_user_id"));
        setType(UUJson.safeGetString(jsonObject, "type"));

        // Name, email, picture and friend count come from the nested sender object. from_user_id,
        // in contrast, was taken from the top level above.
        JSONObject fromUser = UUJson.safeGetJsonObject(jsonObject, "from_user");
        setFromUserName(UUJson.safeGetString(fromUser, "full_name"));
        setFromUserEmail(UUJson.safeGetString(fromUser, "email"));
        setFromUserPhotoUrl(UUJson.safeGetString(fromUser, "picture_url"));
        setFromUserFriendCount(UUJson.safeGetLong(fromUser, "num_friends"));
    }

    @Override
    public JSONObject toJsonObject() {
        return null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserEmail() {
        return fromUserEmail;
    }

    public void setFromUserEmail(String email) { this.fromUserEmail = email; }

    public String getFromUserPhotoUrl() {
        return fromUserPhotoUrl;
    }

    public void setFromUserPhotoUrl(String fromUserPhotoUrl) {
        this.fromUserPhotoUrl = fromUserPhotoUrl;
    }

    public long getFromUserFriendCount() {
        return fromUserFriendCount;
    }

    public void setFromUserFriendCount(long fromUserFriendCount) {
        this.fromUserFriendCount = fromUserFriendCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isInvite() {
        // The comparison ignores case, so "Friend_Invite" also matches. A null type gives false,
        // because equalsIgnoreCase returns false for a null argument.
        return TYPE_FRIEND_INVITE.equalsIgnoreCase(getType());
    }
}
