/*
 * Holds one user profile: identity, today's activity totals, fitness goals, privacy switches and
 * friendship flags. fillFromJson copies a server JSON object into the fields through the setters,
 * and toJsonObject writes the values back out under the same keys, using the getters. Several
 * getters replace unset values with fallbacks, so a JSON round trip can change stored values, for
 * example a zero duration goal comes back as 30. Parcel transport reuses the JSON path:
 * writeToParcel writes the JSON text and the private Parcel constructor parses it back with
 * fillFromJson. getFriendState combines the stored id with the current user id kept in DLMPrefs.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.utils.DLMPrefs;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

import static uu.toolbox.core.UUJson.parseJsonObject;
import static uu.toolbox.core.UUJson.safeGetBool;
import static uu.toolbox.core.UUJson.safeGetFloat;
import static uu.toolbox.core.UUJson.safeGetInt;
import static uu.toolbox.core.UUJson.safeGetJsonObject;
import static uu.toolbox.core.UUJson.safeGetLong;
import static uu.toolbox.core.UUJson.safeGetString;
import static uu.toolbox.core.UUJson.safePut;

public class DLMUser implements UUJsonConvertible, Parcelable
{
    /**
     * Fallback goals: getStepsGoal and getDurationGoal use the first two when the stored goal is
     * 0, and getCaloriesGoal returns defaultCalories whatever caloriesGoal holds.
     */
    public static final float defaultSteps = 10000f;
    public static final float defaultDuration = 30f;
    public static final float defaultCalories = 350f;

    /**
     * The value getFriendState derives from the id, isFriend and isPending fields.
     */
    public static enum FriendState
    {
        Friend,
        InvitePending,
        NotFriend
    }

    /**
     * Boxed fields may be null when no value was set; the primitive goal and visibility fields
     * start at 0 and false.
     */
    private Long id;
    private String firstName;
    private String fullName;
    private String photoUrl;
    private String phone;
    private String inviteCode;
    private String location;
    private Integer todaySteps;
    private Float todayMiles;
    private Integer todayCalories;
    private String email;
    private String favoriteActivity;
    private Integer favoriteRecipeCount;
    private Integer friendCount;
    private Boolean isPending;
    private Boolean isFriend;
    private DLMEso mostRecentEso;
    private double distanceGoal;
    private double durationGoal;
    private double stepsGoal;
    private double caloriesGoal;
    private boolean isAvailableForFriendRequests;
    private boolean isEsosPublic;
    private boolean isRecipesPublic;
    private boolean isActivityPublic;
    private boolean isStepsPublic;
    private boolean isDistancePublic;
    private boolean isCaloriesPublic;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public String getPhotoUrl()
    {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getInviteCode()
    {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode)
    {
        this.inviteCode = inviteCode;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public Integer getTodaySteps()
    {
        return todaySteps;
    }

    public void setTodaySteps(Integer todaySteps)
    {
        this.todaySteps = todaySteps;
    }

    public Float getTodayMiles()
    {
        return todayMiles;
    }

    public void setTodayMiles(Float todayMiles)
    {
        this.todayMiles = todayMiles;
    }

    public Integer getTodayCalories()
    {
        return todayCalories;
    }

    public void setTodayCalories(Integer todayCalories)
    {
        this.todayCalories = todayCalories;
    }

    public String getFavoriteActivity()
    {
        return favoriteActivity;
    }

    public void setFavoriteActivity(String favoriteActivity)
    {
        this.favoriteActivity = favoriteActivity;
    }

    public Integer getFavoriteRecipeCount()
    {
        return favoriteRecipeCount;
    }

    public void setFavoriteRecipeCount(Integer favoriteRecipeCount)
    {
        this.favoriteRecipeCount = favoriteRecipeCount;
    }

    /**
     * A null count is reported as 0, so callers and toJsonObject never see null here.
     */
    public Integer getFriendCount()
    {
        if(friendCount == null)
            return 0;
        return friendCount;
    }

    public void setFriendCount(Integer friendCount)
    {
        this.friendCount = friendCount;
    }

    public Boolean getIsPending()
    {
        return isPending;
    }

    public void setIsPending(Boolean isPending)
    {
        this.isPending = isPending;
    }

    public Boolean getIsFriend()
    {
        return isFriend;
    }

    public void setIsFriend(Boolean isFriend)
    {
        this.isFriend = isFriend;
    }

    public DLMEso getMostRecentEso()
    {
        return mostRecentEso;
    }

    public void setMostRecentEso(DLMEso mostRecentEso)
    {
        this.mostRecentEso = mostRecentEso;
    }

    public double getDistanceGoal()
    {
        return distanceGoal;
    }

    public void setDistanceGoal(double distanceGoal)
    {
        this.distanceGoal = distanceGoal;
    }

    /**
     * A stored 0 counts as unset: durationGoal 0 returns 30, while 45 returns 45 and negative
     * values pass through unchanged.
     */
    public double getDurationGoal()
    {
        if(durationGoal == 0)
            return defaultDuration;
        return durationGoal;
    }

    public void setDurationGoal(double durationGoal)
    {
        this.durationGoal = durationGoal;
    }

    /**
     * Same rule as getDurationGoal: stepsGoal 0 returns 10000, any other value is returned as
     * stored.
     */
    public double getStepsGoal()
    {
        if(stepsGoal == 0)
            return defaultSteps;
        return stepsGoal;
    }

    public void setStepsGoal(double stepsGoal)
    {
        this.stepsGoal = stepsGoal;
    }

    /**
     * Returns the 350 default whatever caloriesGoal holds, so toJsonObject always writes 350 for
     * goals_calories.
     */
    public double getCaloriesGoal()
    {
        return defaultCalories;
    }

    public void setCaloriesGoal(double caloriesGoal)
    {
        this.caloriesGoal = caloriesGoal;
    }

    public boolean getIsAvailableForFriendRequests()
    {
        return isAvailableForFriendRequests;
    }

    public void setAvailableForFriendRequests(boolean availableForFriendRequests)
    {
        isAvailableForFriendRequests = availableForFriendRequests;
    }

    public boolean getIsEsosPublic()
    {
        return isEsosPublic;
    }

    public void setEsosPublic(boolean esosPublic)
    {
        isEsosPublic = esosPublic;
    }

    public boolean getIsRecipesPublic()
    {
        return isRecipesPublic;
    }

    public void setRecipesPublic(boolean recipesPublic)
    {
        isRecipesPublic = recipesPublic;
    }

    public boolean getIsActivityPublic()
    {
        return isActivityPublic;
    }

    public void setActivityPublic(boolean activityPublic)
    {
        isActivityPublic = activityPublic;
    }

    public boolean getIsStepsPublic()
    {
        return isStepsPublic;
    }

    public void setStepsPublic(boolean stepsPublic)
    {
        isStepsPublic = stepsPublic;
    }

    public boolean getIsDistancePublic()
    {
        return isDistancePublic;
    }

    public void setDistancePublic(boolean distancePublic)
    {
        isDistancePublic = distancePublic;
    }

    public boolean getIsCaloriesPublic()
    {
        return isCaloriesPublic;
    }

    public void setCaloriesPublic(boolean caloriesPublic)
    {
        isCaloriesPublic = caloriesPublic;
    }

    public String getEmail()
    {
        return email;
    }

    /**
     * Returns the empty string instead of null, so callers can use the result without a null
     * check.
     */
    public String getSafeEmail()
    {
        if(email != null)
            return email;
        return "";
    }

    /**
     * Tries the full name first, then the email, and uses "Unknown" when both are null or empty; a
     * user with an empty full name and a non-empty email shows the email.
     */
    public String getDisplayName()
    {
        String fullName = getFullName();

        if(fullName != null && fullName.length() > 0)
        {
            return fullName;
        }

        if(email != null && email.length() > 0)
            return email;

        return "Unknown";
    }

    /**
     * Same null-to-zero rule as getFriendCount, but the count is widened to long.
     */
    public long actualFriendCount()
    {
        if(friendCount != null)
            return friendCount;
        return 0;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * The checks run in order and the first match wins: the current user always counts as a
     * Friend, whatever the server flags say.
     */
    public FriendState getFriendState()
    {
        // If this user's id is the current user(me), well, I'm already a friend of me!
        if (id != null && id == DLMPrefs.currentUserId())
        {
            return FriendState.Friend;
        }
        // isFriend is checked before isPending, so a user with both flags true is reported as
        // Friend, not InvitePending.
        if (isFriend != null && isFriend)
        {
            return FriendState.Friend;
        }
        if (isPending != null && isPending)
        {
            return FriendState.InvitePending;
        }
        return FriendState.NotFriend;
    }

    /**
     * Leaves every field at its default; values arrive later through the setters or fillFromJson.
     */
    @SuppressWarnings("unused")
    public DLMUser()
    {
    }

    public DLMUser(long userId)
    {
        id = userId;
    }

    /**
     * Each setter is fed from one JSON key. The context is used only for parsing the nested
     * latest_eso object, and the Parcel constructor passes null for it.
     */
    @Override
    public void fillFromJson(Context context, JSONObject jsonObject)
    {
        setId(safeGetLong(jsonObject, "id"));
        setFirstName(safeGetString(jsonObject, "first_name"));
        setFullName(safeGetString(jsonObject, "full_name"));
        setPhotoUrl(safeGetString(jsonObject, "picture_url"));
        setLocation(safeGetString(jsonObject, "location"));
        setPhone(safeGetString(jsonObject, "phone"));
        setInviteCode(safeGetString(jsonObject, "invite_code"));
        setTodaySteps(safeGetInt(jsonObject, "today_steps"));
        setTodayMiles(safeGetFloat(jsonObject, "today_miles"));
        setTodayCalories(safeGetInt(jsonObject, "today_calories"));
        setFavoriteActivity(safeGetString(jsonObject, "favorite_activity"));
        setFavoriteRecipeCount(safeGetInt(jsonObject, "num_favorites"));
        setEmail(safeGetString(jsonObject, "email"));
        setIsPending(safeGetBool(jsonObject, "is_pending"));
        setIsFriend(safeGetBool(jsonObject, "is_friend"));
        // The nested latest_eso object is turned into a DLMEso by the library parser, with the
        // same context passed through.
        setMostRecentEso(parseJsonObject(context, DLMEso.class, safeGetJsonObject(jsonObject, "latest_eso")));

        setDistanceGoal(safeGetFloat(jsonObject, "goals_distance"));
        setDurationGoal(safeGetFloat(jsonObject, "goals_duration"));
        setStepsGoal(safeGetFloat(jsonObject, "goals_steps"));
        setCaloriesGoal(safeGetFloat(jsonObject, "goals_calories"));

        setAvailableForFriendRequests(safeGetBool(jsonObject, "is_available_requests"));
        setEsosPublic(safeGetBool(jsonObject, "is_public_esos"));
        setRecipesPublic(safeGetBool(jsonObject, "is_public_recipes"));
        setActivityPublic(safeGetBool(jsonObject, "is_public_activity"));
        setStepsPublic(safeGetBool(jsonObject, "is_public_steps"));
        setDistancePublic(safeGetBool(jsonObject, "is_public_distance"));
        setCaloriesPublic(safeGetBool(jsonObject, "is_public_calories"));
        setEmail(safeGetString(jsonObject, "email"));
        setFriendCount(safeGetInt(jsonObject, "num_friends"));
    }

    /**
     * Values come from the getters, not the raw fields, so fallbacks are written out: friendCount
     * null becomes 0 and a zero steps goal becomes 10000. A user parcelled and read back therefore
     * keeps those replaced values.
     */
    @Override
    public JSONObject toJsonObject()
    {
        JSONObject jsonObject = new JSONObject();
        safePut(jsonObject, "id", getId());
        safePut(jsonObject, "first_name", getFirstName());
        safePut(jsonObject, "full_name", getFullName());
        safePut(jsonObject, "picture_url", getPhotoUrl());
        safePut(jsonObject, "location", getLocation());
        safePut(jsonObject, "phone", getPhone());
        safePut(jsonObject, "invite_code", getInviteCode());
        safePut(jsonObject, "today_steps", getTodaySteps());
        safePut(jsonObject, "today_miles", getTodayMiles());
        safePut(jsonObject, "today_calories", getTodayCalories());
        safePut(jsonObject, "favorite_activity", getFavoriteActivity());
        safePut(jsonObject, "num_favorites", getFavoriteRecipeCount());
        safePut(jsonObject, "latest_eso", getMostRecentEso());

        safePut(jsonObject, "goals_distance", getDistanceGoal());
        safePut(jsonObject, "goals_duration", getDurationGoal());
        safePut(jsonObject, "goals_steps", getStepsGoal());
        safePut(jsonObject, "goals_calories", getCaloriesGoal());

        safePut(jsonObject, "is_available_requests", getIsAvailableForFriendRequests());
        safePut(jsonObject, "is_public_esos", getIsEsosPublic());
        safePut(jsonObject, "is_public_recipes", getIsRecipesPublic());
        safePut(jsonObject, "is_public_activity", getIsActivityPublic());
        safePut(jsonObject, "is_public_steps", getIsStepsPublic());
        safePut(jsonObject, "is_public_distance", getIsDistancePublic());
        safePut(jsonObject, "is_public_calories", getIsCaloriesPublic());
        safePut(jsonObject, "email", getEmail());
        safePut(jsonObject, "num_friends", getFriendCount());
        safePut(jsonObject, "email", getEmail());
        safePut(jsonObject, "is_pending", getIsPending());
        safePut(jsonObject, "is_friend", getIsFriend());
        return jsonObject;
    }

    /**
     * Uses the JSON text, which makes logs readable, and falls back to the default Object form if
     * building or printing the JSON throws.
     */
    @Override
    public String toString()
    {
        String to;
        try
        {
            to = toJsonObject().toString();
        }
        catch (Exception ex)
        {
            to = super.toString();
        }
        return to;
    }

    /**
     * No file descriptors are written; the parcel holds only a string.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The whole user travels as one JSON string, so what gets through a Parcel is limited to the
     * keys that toJsonObject writes and fillFromJson reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(UUJson.toJsonString(this));
    }

    /**
     * Android uses this creator to rebuild users and user arrays from a Parcel.
     */
    public static final Parcelable.Creator<DLMUser> CREATOR = new Parcelable.Creator<DLMUser>()
    {
        public DLMUser createFromParcel(Parcel source)
        {
            return new DLMUser(source);
        }

        public DLMUser[] newArray(int size)
        {
            return new DLMUser[size];
        }
    };

    /**
     * Reads back the single string written by writeToParcel; the context is null, which also
     * reaches the nested DLMEso parse.
     */
    private DLMUser(Parcel parcel)
    {
        fillFromJson(null, UUJson.toJsonObject(parcel.readString()));
    }

    /**
     * Returns null or empty names unchanged. Otherwise it joins the first letter of each
     * space-separated word and keeps at most two: "Mary Ann Lee" gives "MAL", cut to "MA", and
     * "Cher" gives "C".
     */
    public String getInitials()
    {
        String result = fullName;
        if(fullName == null || fullName.isEmpty())
        {
            return result;
        }

        StringBuilder sb = new StringBuilder();
        // Splitting on single spaces leaves empty strings wherever spaces repeat or lead.
        String parts[] = fullName.split(" ");

        for(String part : parts)
        {
            // Repeated or leading spaces yield empty parts
            if(!part.isEmpty())
            {
                sb.append(part.charAt(0));
            }
        }

        result = sb.toString();

        // Capped at two characters so three-word names still give two initials.
        if (result.length() > 2)
        {
            result = result.substring(0, 2);
        }

        return result;
    }

    /**
     * Returns the raw flag, which may be null, while getFriendState treats null as false.
     */
    public Boolean isPendingInvite()
    {
        return isPending;
    }
}
