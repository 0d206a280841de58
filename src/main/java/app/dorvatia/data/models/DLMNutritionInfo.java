/*
 * Holds nutrition facts for one food or recipe as nullable floats, so an absent nutrient stays
 * null instead of reading as zero. Values arrive in two ways: fillFromJson reads them from server
 * JSON, and the recipe constructor converts a DLMRecipe's fields. toJsonObject writes the same
 * keys that fillFromJson reads, and the parcel form is the JSON string from UUJson.toJsonString,
 * so parcelling relies on those two methods agreeing on keys. The setters for name, calories, fat,
 * sodium, carbs, sugar and protein are private, so those values change only through parsing or
 * construction.
 */
package app.dorvatia.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.utils.Utils;

import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;

public class DLMNutritionInfo implements UUJsonConvertible, Parcelable {

    private static final String ID_KEY = "id";
    /**
     * The food name travels under the "food" key in JSON, not under "name".
     */
    private static final String NAME_KEY = "food";
    private static final String CALORIES_KEY = "calories";
    private static final String FAT_KEY = "fat";
    private static final String SODIUM_KEY = "sodium";
    private static final String CARBS_KEY = "carbohydrate";
    private static final String SUGAR_KEY = "sugar";
    private static final String PROTEIN_KEY = "protein";
    private static final String SERVING_SIZE_KEY = "serving_size";
    private static final String SATURATED_FAT_KEY = "saturated_fat";
    private static final String CHOLESTEROL_KEY = "cholesterol";
    private static final String FIBER_KEY = "fiber";
    private static final String IRON_KEY = "iron";
    private static final String CALCIUM_KEY = "calcium";
    private static final String POTASSIUM_KEY = "potassium";
    private static final String VITAMIN_D_KEY = "vitamin_d";
    private static final String TRANS_FAT_KEY = "trans_fat";


    /**
     * Boxed types let each field stay null when its source omits it. Callers must check getter
     * results for null before unboxing them into primitives.
     */
    private Long id;
    private String name;
    private Float calories;
    private Float fat;
    private Float sodium;
    private Float carbs;
    private Float sugar;
    private Float protein;
    private Float servingSize;
    private Float saturatedFat;
    private Float cholesterol;
    private Float transFat;
    private Float iron;
    private Float calcium;
    private Float fiber;
    private Float potassium;
    private Float vitaminD;


    /**
     * Leaves every field null until fillFromJson or the setters run.
     */
    public DLMNutritionInfo() {
    }

    // Builds the nutrition facts of a recipe.
    public DLMNutritionInfo(DLMRecipe recipe) {
        // This constructor never sets id, so it stays null. Only the name, the calories, the
        // serving size and the nutrients present on the recipe are filled.
        this.name = recipe.getName();

        if (recipe.getCalorieCount() != null) {
            // The calorie count passes through intValue before it is widened to float, so any
            // fractional part is dropped; for example, 250.7 would become 250.0.
            this.calories = (float) recipe.getCalorieCount().intValue();
        }
        // Each text nutrient is converted only when it is present and non-empty, and otherwise
        // stays null, so a missing value is never turned into zero here. Utils.parsedValue
        // converts the recipe's text before Float.valueOf boxes it.
        if ((recipe.getTotal_fat() != null) && (!recipe.getTotal_fat().equals(""))) {
            this.fat = Float.valueOf(Utils.parsedValue(recipe.getTotal_fat()));
        }
        if ((recipe.getSodium() != null) && (!recipe.getSodium().equals(""))) {
            this.sodium = Float.valueOf(Utils.parsedValue(recipe.getSodium()));
        }
        if ((recipe.getCarbs() != null) && (!recipe.getCarbs().equals(""))) {
            this.carbs = Float.valueOf(Utils.parsedValue(recipe.getCarbs()));
        }
        if ((recipe.getSugars() != null) && (!recipe.getSugars().equals(""))) {
            this.sugar = Float.valueOf(Utils.parsedValue(recipe.getSugars()));
        }
        if ((recipe.getProtein() != null) && (!recipe.getProtein().equals(""))) {
            this.protein = Float.valueOf(Utils.parsedValue(recipe.getProtein()));
        }
        if ((recipe.getPotassium() != null) && (!recipe.getPotassium().equals(""))) {
            this.potassium = Float.valueOf(Utils.parsedValue(recipe.getPotassium()));
        }
        if ((recipe.getCalcium() != null) && (!recipe.getCalcium().equals(""))) {
            this.calcium = Float.valueOf(Utils.parsedValue(recipe.getCalcium()));
        }
        if ((recipe.getSaturated_fat() != null) && (!recipe.getSaturated_fat().equals(""))) {
            this.saturatedFat = Float.valueOf(Utils.parsedValue(recipe.getSaturated_fat()));
        }
        if ((recipe.getTrans_fat() != null) && (!recipe.getTrans_fat().equals(""))) {
            this.transFat = Float.valueOf(Utils.parsedValue(recipe.getTrans_fat()));
        }
        if ((recipe.getCholesterol() != null) && (!recipe.getCholesterol().equals(""))) {
            this.cholesterol = Float.valueOf(Utils.parsedValue(recipe.getCholesterol()));
        }
        if ((recipe.getFiber() != null) && (!recipe.getFiber().equals(""))) {
            this.fiber = Float.valueOf(Utils.parsedValue(recipe.getFiber()));
        }
        // The serving size is set without a presence check, so unlike the nutrients it is never
        // left null by this constructor.
        this.servingSize = (float) recipe.servingSizeAsInteger();
        if ((recipe.getIron() != null) && (!recipe.getIron().equals(""))) {
            this.iron = Float.valueOf(Utils.parsedValue(recipe.getIron()));
        }
        if ((recipe.getVitamin_d() != null) && (!recipe.getVitamin_d().equals(""))) {
            this.vitaminD = Float.valueOf(Utils.parsedValue(recipe.getVitamin_d()));
        }
    }

    public static final Parcelable.Creator<DLMNutritionInfo> CREATOR = new Parcelable.Creator<DLMNutritionInfo>() {
        public DLMNutritionInfo createFromParcel(Parcel in) {
            return new DLMNutritionInfo(in);
        }

        public DLMNutritionInfo[] newArray(int size) {
            return new DLMNutritionInfo[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public Float getCalories() {
        return calories;
    }

    private void setCalories(Float calories) {
        this.calories = calories;
    }

    public Float getFat() {
        return fat;
    }

    private void setFat(Float fat) {
        this.fat = fat;
    }

    public Float getSodium() {
        return sodium;
    }

    private void setSodium(Float sodium) {
        this.sodium = sodium;
    }

    public Float getCarbs() {
        return carbs;
    }

    private void setCarbs(Float carbs) {
        this.carbs = carbs;
    }

    public Float getSugar() {
        return sugar;
    }

    private void setSugar(Float sugar) {
        this.sugar = sugar;
    }

    public Float getProtein() {
        return protein;
    }

    private void setProtein(Float protein) {
        this.protein = protein;
    }

    public Float getCalcium() {
        return calcium;
    }

    public void setCalcium(Float calcium) {
        this.calcium = calcium;
    }

    public Float getSaturatedFat() {
        return saturatedFat;
    }

    public void setSaturatedFat(Float saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public Float getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(Float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public Float getIron() {
        return iron;
    }

    public void setIron(Float iron) {
        this.iron = iron;
    }

    public Float getServingSize() {
        return servingSize;
    }

    public void setServingSize(Float servingSize) {
        this.servingSize = servingSize;
    }

    public Float getTransFat() {
        return transFat;
    }

    public void setTransFat(Float transFat) {
        this.transFat = transFat;
    }

    public Float getFiber() {
        return fiber;
    }

    public void setFiber(Float fiber) {
        this.fiber = fiber;
    }

    public Float getPotassium() {
        return potassium;
    }

    public void setPotassium(Float potassium) {
        this.potassium = potassium;
    }

    public Float getVitaminD() {
        return vitaminD;
    }

    public void setVitaminD(Float vitaminD) {
        this.vitaminD = vitaminD;
    }

    // UUJsonConvertible
    @Override
    public void fillFromJson(Context context, JSONObject jsonObject) {
        // Assigns all 17 fields, so a reused instance keeps nothing from earlier data. The key
        // names match toJsonObject one for one.
        setId(UUJson.safeGetLong(jsonObject, ID_KEY));
        setName(UUJson.safeGetString(jsonObject, NAME_KEY));
        setCalories(UUJson.safeGetFloat(jsonObject, CALORIES_KEY));
        setFat(UUJson.safeGetFloat(jsonObject, FAT_KEY));
        setSodium(UUJson.safeGetFloat(jsonObject, SODIUM_KEY));
        setCarbs(UUJson.safeGetFloat(jsonObject, CARBS_KEY));
        setSugar(UUJson.safeGetFloat(jsonObject, SUGAR_KEY));
        setProtein(UUJson.safeGetFloat(jsonObject, PROTEIN_KEY));
        setServingSize(UUJson.safeGetFloat(jsonObject, SERVING_SIZE_KEY));
        setSaturatedFat(UUJson.safeGetFloat(jsonObject, SATURATED_FAT_KEY));
        setTransFat(UUJson.safeGetFloat(jsonObject, TRANS_FAT_KEY));
        setCholesterol(UUJson.safeGetFloat(jsonObject, CHOLESTEROL_KEY));
        setFiber(UUJson.safeGetFloat(jsonObject, FIBER_KEY));
        setVitaminD(UUJson.safeGetFloat(jsonObject, VITAMIN_D_KEY));
        setCalcium(UUJson.safeGetFloat(jsonObject, CALCIUM_KEY));
        setIron(UUJson.safeGetFloat(jsonObject, IRON_KEY));
        setPotassium(UUJson.safeGetFloat(jsonObject, POTASSIUM_KEY));
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        // Writes all 17 fields under the keys that fillFromJson reads, which is what lets the
        // parcel round trip restore the same values.
        UUJson.safePut(jsonObject, ID_KEY, getId());
        UUJson.safePut(jsonObject, NAME_KEY, getName());
        UUJson.safePut(jsonObject, CALORIES_KEY, getCalories());
        UUJson.safePut(jsonObject, FAT_KEY, getFat());
        UUJson.safePut(jsonObject, SODIUM_KEY, getSodium());
        UUJson.safePut(jsonObject, CARBS_KEY, getCarbs());
        UUJson.safePut(jsonObject, SUGAR_KEY, getSugar());
        UUJson.safePut(jsonObject, PROTEIN_KEY, getProtein());
        UUJson.safePut(jsonObject, SERVING_SIZE_KEY, getServingSize());
        UUJson.safePut(jsonObject, SATURATED_FAT_KEY, getSaturatedFat());
        UUJson.safePut(jsonObject, TRANS_FAT_KEY, getTransFat());
        UUJson.safePut(jsonObject, CHOLESTEROL_KEY, getCholesterol());
        UUJson.safePut(jsonObject, FIBER_KEY, getFiber());
        UUJson.safePut(jsonObject, VITAMIN_D_KEY, getVitaminD());
        UUJson.safePut(jsonObject, CALCIUM_KEY, getCalcium());
        UUJson.safePut(jsonObject, IRON_KEY, getIron());
        UUJson.safePut(jsonObject, POTASSIUM_KEY, getPotassium());
        return jsonObject;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries a single JSON string instead of separate field writes, so the Parcel
        // constructor below must decode that string through fillFromJson.
        String json = UUJson.toJsonString(this);
        dest.writeString(json);
    }

    private DLMNutritionInfo(Parcel in) {
        // No Context exists during unparcelling, so fillFromJson receives null. It does not use
        // the context, so all fields are still restored.
        final Context context = null;
        JSONObject jsonObject = UUJson.toJsonObject(in.readString());
        this.fillFromJson(context, jsonObject);
    }
}
