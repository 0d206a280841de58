/*
 * Holds one invitation entry, made of an id, a full name and a picture URL, and moves it between
 * server JSON, Android parcels and text. fillFromJson reads the three keys declared as constants,
 * and toJsonObject writes the same keys back, so JSON from one instance can refill another. The
 * parcel path does not use JSON: writeToParcel and the Parcel constructor must handle the fields
 * in the same order. toString prints the JSON form.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMInvitation implements UUJsonConvertible, Parcelable {
    public static final String ID_KEY = "id";
    public static final String NAME_KEY = "full_name";
    public static final String PHOTO_URL_KEY = "picture_url";

    private Long id;
    private String name;
    private String photoURL;

    public static final Parcelable.Creator<DLMInvitation> CREATOR = new Parcelable.Creator<DLMInvitation>() {
        public DLMInvitation createFromParcel(Parcel in) {
            return new DLMInvitation(in);
        }

        public DLMInvitation[] newArray(int size) {
            return new DLMInvitation[size];
        }
    };

    public DLMInvitation() {
    }

    protected DLMInvitation(Parcel in) {
        // A leading byte records whether id was present: 0 means null, and any other value means a
        // long follows. writeToParcel writes this marker first, so the two methods must stay in
        // step or every later field is misread.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        photoURL = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        dest.writeString(photoURL);
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    // UUJsonConvertible
    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        id = UUJson.safeGetLong(jsonObject, ID_KEY);
        name = UUJson.safeGetString(jsonObject, NAME_KEY);
        photoURL = UUJson.safeGetString(jsonObject, PHOTO_URL_KEY);
    }

    /**
     * Reads the value at name as a string and parses it as JSON. When the result is a JSONArray,
     * its string elements are returned; any other result, including a missing key, gives a new
     * empty list.
     */
    private ArrayList<String> safeGetStrings(JSONObject source, String name) {
        Object object = UUJson.toJson(UUJson.safeGetString(source, name));
        if ((object != null) && (object instanceof JSONArray)) {
            return UUJson.safeGetJsonStrings((JSONArray)object);
        }
        else {
            return new ArrayList<>();
        }
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        UUJson.safePut(jsonObject, ID_KEY, id);
        UUJson.safePut(jsonObject, NAME_KEY, name);
        UUJson.safePut(jsonObject, PHOTO_URL_KEY, photoURL);

        return jsonObject;
    }

    @Override
    public String toString() {
        // Falls back to the default Object text if building or printing the JSON throws.
        try {
            return toJsonObject().toString();
        } catch (Exception e) {
            return super.toString();
        }
    }
}
