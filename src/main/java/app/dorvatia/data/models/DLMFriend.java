/*
 * Stores one friend entry (email, full name, location, photo URL, friend count, and pending and
 * friend flags) and implements the DLMUser accessors over its own fields. getFriendState and
 * getDisplayName derive what is shown from those fields using fixed fallbacks, and
 * actualFriendCount turns a missing count into 0. JSON is the only serialized form: writeToParcel
 * writes the JSON string and the Parcel constructor rebuilds the object through fillFromJson with
 * a null context.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.utils.DLMPrefs;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMFriend extends DLMUser implements UUJsonConvertible, Parcelable
{
    //region Keys
    private static final String EMAIL_KEY = "email";
    private static final String IS_PENDING_KEY = "is_pending";
    private static final String IS_FRIEND_KEY = "is_friend";
    private static final String ID_KEY = "id";
    private static final String FULL_NAME_KEY = "full_name";
    private static final String FRIEND_COUNT_KEY = "num_friends";
    private static final String LOCATION_KEY = "location";
    private static final String PICTURE_URL_KEY = "picture_url";
    //endregion

    private String email;
    /**
     * The flags and the count are boxed and stay null when the JSON lacks them; getFriendState
     * treats a null flag as false and actualFriendCount treats a null count as 0.
     */
    private Boolean isPending;
    private Boolean isFriend;
    private String profilePhotoUrl;
    private Long id;
    private String fullName;
    private Long friendCount;
    private String location;

    public DLMFriend()
    {
    }

    @Override
    public String getEmail()
    {
        return email;
    }

    @Override
    public void setEmail(String email)
    {
        this.email = email;
    }

    @Override
    public Boolean isPendingInvite()
    {
        return isPending;
    }

    @Override
    public void setIsPending(Boolean isPending)
    {
        this.isPending = isPending;
    }

    public Boolean isFriend()
    {
        return isFriend;
    }

    @Override
    public void setIsFriend(Boolean isFriend)
    {
        this.isFriend = isFriend;
    }

    public String getProfilePhotoUrl()
    {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl)
    {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    @Override
    public Long getId()
    {
        return id;
    }

    @Override
    public void setId(Long id)
    {
        this.id = id;
    }

    @Override
    public String getFullName()
    {
        return fullName;
    }

    @Override
    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    @Override
    public String getLocation()
    {
        return location;
    }

    @Override
    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setFriendCount(Long friendCount)
    {
        this.friendCount = friendCount;
    }

    /**
     * Checks in a fixed order: an id equal to DLMPrefs.currentUserId() counts as Friend, then
     * isFriend, then isPending. For example, isFriend true with isPending true gives Friend, and
     * both null gives NotFriend.
     */
    @Override
    public FriendState getFriendState()
    {
        if (id != null && id == DLMPrefs.currentUserId())
            return FriendState.Friend;

        if (isFriend != null && isFriend)
            return FriendState.Friend;

        if (isPending != null && isPending)
            return FriendState.InvitePending;

        return FriendState.NotFriend;
    }

    @Override
    public String getDisplayName()
    {
        //Full name
        String fullName = getFullName();
        // Returns the first non-empty value, checking the full name and then the email, with
        // "Unknown" as the last fallback.
        if (fullName != null && fullName.length() > 0)
            return fullName;

        //Email address
        if (email != null && email.length() > 0)
            return email;

        //Unknown user
        return "Unknown";
    }

    @Override
    public long actualFriendCount()
    {
        // A null count, e.g. when num_friends was missing from the JSON, reports 0.
        return this.friendCount != null ? this.friendCount : 0;
    }

    //region UUJSONConvertible
    @Override
    public void fillFromJson(Context context, JSONObject json)
    {
        // Every field is assigned through its setter, so previous values are replaced even when a
        // key is absent.
        setEmail(UUJson.safeGetString(json, EMAIL_KEY));
        setIsPending(UUJson.safeGetBool(json, IS_PENDING_KEY));
        setIsFriend(UUJson.safeGetBool(json, IS_FRIEND_KEY));
        setId(UUJson.safeGetLong(json, ID_KEY));
        setFullName(UUJson.safeGetString(json, FULL_NAME_KEY));
        setFriendCount(UUJson.safeGetLong(json, FRIEND_COUNT_KEY));
        setLocation(UUJson.safeGetString(json, LOCATION_KEY));
        setProfilePhotoUrl(UUJson.safeGetString(json, PICTURE_URL_KEY));
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = new JSONObject();

        UUJson.safePut(json, EMAIL_KEY, getEmail());
        UUJson.safePut(json, IS_PENDING_KEY, isPendingInvite());
        UUJson.safePut(json, IS_FRIEND_KEY, isFriend());
        UUJson.safePut(json, ID_KEY, getId());
        UUJson.safePut(json, FULL_NAME_KEY, getFullName());
        // The num_friends value comes from getFriendCount(), which this class does not declare,
        // rather than from the friendCount field directly.
        UUJson.safePut(json, FRIEND_COUNT_KEY, getFriendCount());
        UUJson.safePut(json, LOCATION_KEY, getLocation());
        UUJson.safePut(json, PICTURE_URL_KEY, getProfilePhotoUrl());

        return json;
    }

    @Override
    public String toString()
    {
        // Falls back to the inherited toString if building the JSON throws.
        try
        {
            JSONObject json = toJsonObject();
            return json.toString();
        }
        catch (Exception ex)
        {
            return super.toString();
        }
    }
    //endregion

    //region Parcelable
    public static final Parcelable.Creator<DLMFriend> CREATOR = new Parcelable.Creator<DLMFriend>()
    {
        @Override
        public DLMFriend createFromParcel(Parcel in)
        {
            return new DLMFriend(in);
        }

        @Override
        public DLMFriend[] newArray(int size)
        {
            return new DLMFriend[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parcel carries only the JSON string, read back by the Parcel constructor with a
        // single readString.
        dest.writeString(UUJson.toJsonString(this));
    }

    private DLMFriend(Parcel in)
    {
        String jsonData = in.readString();
        JSONObject json = UUJson.toJsonObject(jsonData);
        // Passes a null context to fillFromJson, whose body shown here does not use it.
        fillFromJson(null, json);
    }
    //endregion
}
