/*
 * Describes a recipe category, with an id, a name, a recipe count and a photo URL, read from
 * server JSON and passed between Android components as a parcel. JSON and the parcel carry only
 * those four fields. The recipes list is attached separately through addRecipes and addRecipe and
 * travels with neither. getPhotoDownloadUrl builds an image request sized to the device screen.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMRecipeCategory implements UUJsonConvertible, Parcelable {
    private static final String ID_JSON_KEY = "id";
    private static final String NAME_JSON_KEY = "name";
    private static final String NUM_RECIPES_JSON_KEY = "num_recipes";
    private static final String PHOTO_JSON_KEY = "photo_url";

    private String id;
    private String name;
    private int num_recipes;
    private String photoUrl;
    private ArrayList<DLMRecipe> recipes;

    public static final Parcelable.Creator<DLMRecipeCategory> CREATOR = new Parcelable.Creator<DLMRecipeCategory>() {

        // Reads the fields in the order writeToParcel writes them: id, name, count, photo URL.
        // recipes stays null on the rebuilt object.
        public DLMRecipeCategory createFromParcel(Parcel in) {

            DLMRecipeCategory category = new DLMRecipeCategory();

            category.id = in.readString();
            category.name = in.readString();
            category.num_recipes = in.readInt();
            category.photoUrl = in.readString();

            return category;
        }

        public DLMRecipeCategory[] newArray(int size) {
            return new DLMRecipeCategory[size];
        }

    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getNum_recipes() {
        return num_recipes;
    }

    public ArrayList<DLMRecipe> getRecipes() { return recipes; }

    public String getPhotoDownloadUrl(Context context) {

        // For a 1080x1920 screen, width is 1080 and height is (int)(1920 / 1.5) = 1280, giving
        // "<photoUrl>?fm=jpg&q=80&w=1080&h=1280". Locale.US keeps the digits in ASCII.
        int width = Utils.getScreenWidth(context);
        int val = (int) (Utils.getScreenHeight(context) / 1.5);
        int height = val;
        String imageUrl = String.format(Locale.US, "%s?fm=%s&q=%d&w=%d&h=%d", this.photoUrl, "jpg", 80, width, height);
        return imageUrl;
    }

    public void addRecipes(ArrayList<DLMRecipe> arrayList) {
        // Replaces any earlier list rather than merging with it. The caller's list is stored by
        // reference, so later changes to it show here.
        this.recipes = arrayList;
    }

    public void addRecipe(DLMRecipe recipe) {
        // Appends to the list set by addRecipes. recipes starts null, so addRecipes must be called
        // first.
        this.recipes.add(recipe);
    }

    // UUJsonConvertible

    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        this.id = UUJson.safeGetString(jsonObject, ID_JSON_KEY);
        this.name = UUJson.safeGetString(jsonObject, NAME_JSON_KEY);
        this.num_recipes = UUJson.safeGetInt(jsonObject, NUM_RECIPES_JSON_KEY);
        this.photoUrl = UUJson.safeGetString(jsonObject, PHOTO_JSON_KEY);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        UUJson.safePut(jsonObject, ID_JSON_KEY, this.id);
        UUJson.safePut(jsonObject, NAME_JSON_KEY, this.name);
        UUJson.safePut(jsonObject, NUM_RECIPES_JSON_KEY, this.num_recipes);
        UUJson.safePut(jsonObject, PHOTO_JSON_KEY, this.photoUrl);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Any exception from building or printing the JSON is swallowed, and the method falls
        // through to Object's default text.
        try {
            return this.toJsonObject().toString();
        } catch (Exception e) {
        }
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.num_recipes);
        dest.writeString(this.photoUrl);
    }
}
