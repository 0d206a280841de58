/*
 * Holds one user review of a recipe as parsed from a server JSON response, with the reviewer's
 * details and the recipe id flattened into plain fields. It has no database mapping. It converts
 * to and from JSON, and to and from an Android Parcel that writes each field in a fixed order.
 * getTimeAgoText turns the review's latest timestamp into a short relative phrase such as "3 hours
 * ago" for display.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMJson;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMRecipeReview implements UUJsonConvertible, Parcelable {

    private String id;
    private Float rating;
    /**
     * These are millisecond values as returned by DLMJson.safeGetServerDate, and getTimeAgoText
     * passes them straight to new Date.
     */
    private Long createdAt;
    private Long updatedAt;
    private String comment;
    private String userId;
    private String userFullName;
    private String userEmail;
    private String userGoogleId;
    private String userPictureURL;
    private String recipeId;

    public String getId() {
        return id;
    }

    public Float getRating() {
        return rating;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserGoogleId() {
        return userGoogleId;
    }

    public String getUserPictureURL() {
        return userPictureURL;
    }

    public String getRecipeId() {
        return recipeId;
    }

    /**
     * Uses updatedAt when it is present, so an edited review reports its edit time, and otherwise
     * uses createdAt. TimeUnit truncates each unit of the elapsed time, and the largest unit above
     * zero wins. For example, 90 minutes gives hours 1 and "1 hour ago", 2 days and 5 hours gives
     * "2 days ago", and 45 seconds gives "45 seconds ago". A timestamp in the future makes every
     * count negative and falls through to "moments ago".
     */
    public String getTimeAgoText() {

        Long dateToUse = this.createdAt;
        if(this.updatedAt != null)
            dateToUse = this.updatedAt;

        final Date past = new Date(dateToUse);
        final Date now = new Date();

        final long seconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - past.getTime());
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - past.getTime());
        final long hours = TimeUnit.MILLISECONDS.toHours(now.getTime() - past.getTime());
        final long days = TimeUnit.MILLISECONDS.toDays(now.getTime() - past.getTime());

        if (days > 0) {
            return properPlurality(days, "day");

        } else if (hours > 0) {
            return properPlurality(hours, "hour");

        } else if (minutes > 0) {
            return properPlurality(minutes, "minute");

        } else if (seconds > 1) {
            return seconds + " seconds ago";
        }

        return "moments ago";
    }

    /**
     * Adds an s only for counts above one, so 1 gives "1 day ago" and 4 gives "4 days ago".
     */
    private String properPlurality(long count, String item) {

        if (count > 1) {
            return count + " " + item + "s ago";
        }

        return count + " " + item + " ago";
    }

    /* UUJsonConvertible Implementation */
    private static final String ID_JSON_KEY = "id";
    private static final String RATING_JSON_KEY = "rating";
    private static final String CREATED_AT_JSON_KEY = "created_at";
    private static final String UPDATED_AT_JSON_KEY = "updated_at";
    private static final String COMMENT_JSON_KEY = "comment";
    private static final String USER_NODE_JSON_KEY = "user";
    /**
     * Uses the same "id" key as the review id but is read from the nested user object, and
     * RECIPE_ID_JSON_KEY is likewise read from the nested recipe object.
     */
    private static final String USER_ID_JSON_KEY = "id";
    private static final String USER_FULL_NAME_JSON_KEY = "full_name";
    private static final String USER_EMAIL_JSON_KEY = "email";
    private static final String USER_GOOGLE_ID_JSON_KEY = "google_id";
    private static final String USER_PICTURE_URL_JSON_KEY = "picture_url";
    private static final String RECIPE_NODE_JSON_KEY = "recipe";
    private static final String RECIPE_ID_JSON_KEY = "id";

    @Override public void fillFromJson(Context context, JSONObject jsonObject) {
        this.id = UUJson.safeGetString(jsonObject, ID_JSON_KEY);
        this.rating = UUJson.safeGetFloat(jsonObject, RATING_JSON_KEY);
        this.createdAt = DLMJson.safeGetServerDate(jsonObject, CREATED_AT_JSON_KEY);
        this.updatedAt = DLMJson.safeGetServerDate(jsonObject, UPDATED_AT_JSON_KEY);
        this.comment = UUJson.safeGetString(jsonObject, COMMENT_JSON_KEY);

        // The reviewer's fields come from a nested user object and the recipe id from a nested
        // recipe object, and both are flattened into this instance.
        JSONObject userJSonObject = UUJson.safeGetJsonObject(jsonObject, USER_NODE_JSON_KEY);
        this.userId = UUJson.safeGetString(userJSonObject, USER_ID_JSON_KEY);
        this.userFullName = UUJson.safeGetString(userJSonObject, USER_FULL_NAME_JSON_KEY);
        this.userEmail = UUJson.safeGetString(userJSonObject, USER_EMAIL_JSON_KEY);
        this.userGoogleId = UUJson.safeGetString(userJSonObject, USER_GOOGLE_ID_JSON_KEY);
        this.userPictureURL = UUJson.safeGetString(userJSonObject, USER_PICTURE_URL_JSON_KEY);

        JSONObject recipeJsonObject = UUJson.safeGetJsonObject(jsonObject, RECIPE_NODE_JSON_KEY);
        this.recipeId = UUJson.safeGetString(recipeJsonObject, RECIPE_ID_JSON_KEY);
    }

    @Override public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        UUJson.safePut(jsonObject, ID_JSON_KEY, this.id);
        UUJson.safePut(jsonObject, RATING_JSON_KEY, this.rating);
        // Writes the dates back as their raw Long values.
        UUJson.safePut(jsonObject, CREATED_AT_JSON_KEY, this.createdAt);
        UUJson.safePut(jsonObject, UPDATED_AT_JSON_KEY, this.updatedAt);
        UUJson.safePut(jsonObject, COMMENT_JSON_KEY, this.comment);

        JSONObject userJSonObject = new JSONObject();
        UUJson.safePut(userJSonObject, USER_ID_JSON_KEY, this.userId);
        UUJson.safePut(userJSonObject, USER_FULL_NAME_JSON_KEY, this.userFullName);
        UUJson.safePut(userJSonObject, USER_EMAIL_JSON_KEY, this.userEmail);
        UUJson.safePut(userJSonObject, USER_GOOGLE_ID_JSON_KEY, this.userGoogleId);
        UUJson.safePut(userJSonObject, USER_PICTURE_URL_JSON_KEY, this.userPictureURL);

        JSONObject recipeJsonObject = new JSONObject();
        UUJson.safePut(recipeJsonObject, RECIPE_ID_JSON_KEY, this.recipeId);

        // Rebuilds the nested user and recipe objects, so the output has the same shape that
        // fillFromJson reads.
        UUJson.safePut(jsonObject, USER_NODE_JSON_KEY, userJSonObject);
        UUJson.safePut(jsonObject, RECIPE_NODE_JSON_KEY, recipeJsonObject);

        return jsonObject;
    }

    @Override public String toString() {
        try {
            return toJsonObject().toString();
        } catch (Exception ignore) {
            return super.toString();
        }
    }

    /* Parcelable Implementation */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is read back by position, so the field order here must match the reads in CREATOR
     * exactly. Any new field goes at the same place in both. writeValue is used for the boxed
     * rating and dates so that a null survives the round trip.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeValue(this.rating);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.updatedAt);
        dest.writeString(this.comment);
        dest.writeString(this.userId);
        dest.writeString(this.userFullName);
        dest.writeString(this.userEmail);
        dest.writeString(this.userGoogleId);
        dest.writeString(this.userPictureURL);
        dest.writeString(this.recipeId);
    }

    public static final Creator<DLMRecipeReview> CREATOR = new Creator<DLMRecipeReview>() {
        @Override public DLMRecipeReview createFromParcel(Parcel source) {
            DLMRecipeReview r = new DLMRecipeReview();

            r.id = source.readString();
            // readValue returns the boxed value, or null where writeValue wrote null, so the cast
            // keeps nulls intact.
            r.rating = (Float) source.readValue(Float.class.getClassLoader());
            r.createdAt = (Long) source.readValue(Long.class.getClassLoader());
            r.updatedAt = (Long) source.readValue(Long.class.getClassLoader());
            r.comment = source.readString();
            r.userId = source.readString();
            r.userFullName = source.readString();
            r.userEmail = source.readString();
            r.userGoogleId = source.readString();
            r.userPictureURL = source.readString();
            r.recipeId = source.readString();
            return r;
        }

        @Override public DLMRecipeReview[] newArray(int size) {
            return new DLMRecipeReview[size];
        }
    };
}
