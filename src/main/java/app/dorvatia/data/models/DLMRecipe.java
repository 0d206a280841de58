/*
 * Holds one recipe and moves it between four forms: a server JSON object, a row in the dlm_recipe
 * table, an Android Parcel, and display helpers such as tag lists, image URLs and sort
 * comparators. fillFromJson and toJsonObject read and write the same key set, and the Parcel path
 * reuses them by writing the whole recipe as one JSON string and reading it back. getColumnMap,
 * getContentValues and fillFromCursor share the column constants, which equal the JSON keys, and
 * cover only the scalar fields. Ingredients, steps and the five tag lists travel only through
 * JSON. The comparators from getSorter order recipes by name or by rating, optionally with
 * isMadrinaPick recipes first.
 */
package app.dorvatia.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.dorvatia.core.DLMJson;
import app.dorvatia.core.DLMRecipeSortMode;
import app.dorvatia.utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import uu.toolbox.core.UUJson;
import uu.toolbox.core.UUJsonConvertible;
import uu.toolbox.core.UUString;
import uu.toolbox.data.UUContentValues;
import uu.toolbox.data.UUCursor;
import uu.toolbox.data.UUDataModel;

/**
 * Instances start empty from the public constructor and are filled by fillFromJson,
 * fillFromCursor, the Parcel constructor or the setters; no method here checks that any field has
 * been set.
 */
public class DLMRecipe implements UUJsonConvertible, UUDataModel, Parcelable {
    //----------
    // Members
    //----------
    private Long id;
    private String name;
    private String description;
    private String photoUrl;
    private String difficultyLevel;
    /**
     * Boxed types let these numeric fields hold null, unlike the primitive flags below.
     */
    private Integer calorieCount;
    private Integer cookTimeMinutes;
    /**
     * servingSize is kept as text. servingSizeAsInteger turns it into a number and gives 0 when
     * the text is not a plain integer.
     */
    private String servingSize;
    private Float averageRating;
    private ArrayList<DLMRecipeIngredient> ingredients;
    private ArrayList<DLMRecipeCookingStep> cookingSteps;
    /**
     * Nutrient values are stored as raw strings in JSON and in TEXT columns, so any units or
     * symbols in them pass through unchanged. Only total_fat has a numeric reader,
     * totalFatAsInteger.
     */
    private String total_fat, saturated_fat, trans_fat, cholesterol, sodium, carbs, fiber, sugars, protein;
    private String vitamin_d, calcium, iron, potassium;
    /**
     * Primitive booleans start as false. fillFromJson also passes false as the fallback for both
     * keys.
     */
    private boolean isFavorite;
    private boolean isMadrinaPick;
    private Long createdAt;
    private Long updatedAt;

    /**
     * These five lists hold plain tag strings, and the matching get...Tags methods wrap them into
     * DLMRecipeTag objects on demand. They are filled only from JSON, where each one is carried as
     * array text inside a string value.
     */
    private ArrayList<String> nutritionTags;
    private ArrayList<String> specialDiets;
    private ArrayList<String> course;
    private ArrayList<String> tags;
    private ArrayList<String> mainIngredients;

    //-------------
    // Constants
    //-------------
    private static final String ID_JSON_KEY = "id";
    private static final String NAME_JSON_KEY = "name";
    private static final String DESCRIPTION_JSON_KEY = "description";
    private final static String PHOTO_URL_JSON_KEY = "photo_url";
    private final static String DIFFICULTY_LEVEL_JSON_KEY = "difficulty_level";
    private final static String CALORIE_COUNT_JSON_KEY = "calorie_count";
    private final static String COOK_TIME_MINUTES_JSON_KEY = "cook_time_minutes";
    private final static String SERVING_SIZE_JSON_KEY = "serving_size";
    private final static String AVG_RATING_JSON_KEY = "rating";
    private final static String INGREDIENTS_JSON_KEY = "ingredients";
    private final static String COOKING_STEPS_JSON_KEY = "steps";
    private final static String TOTAL_FAT_JSON_KEY = "total_fat";
    private final static String SATURATED_FAT_JSON_KEY = "saturated_fat";
    private final static String TRANS_FAT_JSON_KEY = "trans_fat";
    private final static String CHOLESTEROL_JSON_KEY = "cholesterol";
    private final static String SODIUM_JSON_KEY = "sodium";
    private final static String TOTAL_CARBS_JSON_KEY = "total_carbohydrates";
    private final static String FIBER_JSON_KEY = "dietary_fiber";
    private final static String SUGARS_JSON_KEY = "total_sugars";
    private final static String PROTEIN_JSON_KEY = "protein";
    private final static String VITAMIN_D_JSON_KEY = "vitamin_d";
    private final static String CALCIUM_JSON_KEY = "calcium";
    private final static String IRON_JSON_KEY = "iron";
    private final static String POTASSIUM_JSON_KEY = "potassium";
    // The timestamp JSON keys match the column names
    public static final String CREATED_AT_JSON_KEY = "created_at";
    public static final String UPDATED_AT_JSON_KEY = "updated_at";
    private static final String IS_FAVORITE_JSON_KEY = "is_favorite";
    private static final String IS_MADRINA_MELENA_PICK_JSON_KEY = "is_madrina_melena_pick";

    private static final String NUTRITION_TAGS_JSON_KEY = "nutrition_tags";
    private static final String SPECIAL_DIETS_JSON_KEY = "special_diets";
    private static final String COURSE_JSON_KEY = "course";
    private static final String TAGS_JSON_KEY = "tags";
    private static final String MAIN_INGREDIENT_JSON_KEY = "main_ingredient";

    /**
     * Returned by getTableName. The database layer uses it together with getColumnMap.
     */
    public static final String TABLE_NAME = "dlm_recipe";

    /**
     * Each column constant reuses its JSON key, so the table column and the server key share one
     * name. Renaming a key also renames the column that getColumnMap, getContentValues and
     * fillFromCursor use.
     */
    public static final String ID_COLUMN = ID_JSON_KEY;
    public static final String NAME_COLUMN = NAME_JSON_KEY;
    public static final String DESCRIPTION_COLUMN = DESCRIPTION_JSON_KEY;
    public static final String PHOTO_URL_COLUMN = PHOTO_URL_JSON_KEY;
    public static final String DIFFICULTY_LEVEL_COLUMN = DIFFICULTY_LEVEL_JSON_KEY;
    public static final String CALORIE_COUNT_COLUMN = CALORIE_COUNT_JSON_KEY;
    public static final String COOK_TIME_MINUTES_COLUMN = COOK_TIME_MINUTES_JSON_KEY;
    public static final String SERVING_SIZE_COLUMN = SERVING_SIZE_JSON_KEY;
    public static final String AVG_RATING_COLUMN = AVG_RATING_JSON_KEY;
    public static final String TOTAL_FAT_COLUMN = TOTAL_FAT_JSON_KEY;
    public static final String SATURATED_FAT_COLUMN = SATURATED_FAT_JSON_KEY;
    public static final String TRANS_FAT_COLUMN = TRANS_FAT_JSON_KEY;
    public static final String CHOLESTEROL_COLUMN = CHOLESTEROL_JSON_KEY;
    public static final String SODIUM_COLUMN = SODIUM_JSON_KEY;
    public static final String TOTAL_CARBS_COLUMN = TOTAL_CARBS_JSON_KEY;
    public static final String FIBER_COLUMN = FIBER_JSON_KEY;
    public static final String SUGARS_COLUMN = SUGARS_JSON_KEY;
    public static final String PROTEIN_COLUMN = PROTEIN_JSON_KEY;
    public static final String VITAMIN_D_COLUMN = VITAMIN_D_JSON_KEY;
    public static final String CALCIUM_COLUMN = CALCIUM_JSON_KEY;
    public static final String IRON_COLUMN = IRON_JSON_KEY;
    public static final String POTASSIUM_COLUMN = POTASSIUM_JSON_KEY;
    public static final String IS_FAVORITE_COLUMN = IS_FAVORITE_JSON_KEY;
    public static final String IS_MADRINA_MELENA_PICK_COLUMN = IS_MADRINA_MELENA_PICK_JSON_KEY;
    public static final String CREATED_AT_COLUMN = "created_at";
    public static final String UPDATED_AT_COLUMN = "updated_at";

    /**
     * toTags writes these labels into each DLMRecipeTag so that a tag records which of the five
     * lists it came from.
     */
    public static final String NUTRITION_TAGS_GROUP = "Nutrition Tags";
    public static final String SPECIAL_DIETS_GROUP = "Special Diets";
    public static final String COURSE_GROUP = "Course";
    public static final String TAGS_GROUP = "Tags";
    public static final String MAIN_INGREDIENT_GROUP = "Main Ingredient";

    public Long getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    private String getPhotoUrl() { return photoUrl; }
    public String getPhotoDownloadUrl(Context context) {
        int width;
        int height;
        // Example: a 1080 by 1920 screen gives width 1080 and height (int)(1920 / 1.5) = 1280. The
        // cast truncates, so a height of 1921 gives 1280.67 and also becomes 1280.
        width = Utils.getScreenWidth(context);
        height = (int)(Utils.getScreenHeight(context) / 1.5);
        // Locale.US keeps the numbers in ASCII digits on every device locale, so the query stays
        // parseable. With the values above the result is photoUrl + "?fm=jpg&q=80&w=1080&h=1280".
        // The "?" is prepended directly, so photoUrl must not carry a query string of its own.
        return String.format(Locale.US, "%s?fm=%s&q=%d&w=%d&h=%d", photoUrl, "jpg", 80, width, height);
    }
    public String getThumbnailDownloadUrl(Context context) {
        int height;
        int width;
        // Builds a square thumbnail a quarter of the screen width. Integer division drops the
        // remainder, so 1080 and 1081 both give 270, and the URL ends "&w=270&h=270".
        width = Utils.getScreenWidth(context) / 4;
        height = width;
        return String.format(Locale.US, "%s?fm=%s&q=%d&w=%d&h=%d", photoUrl, "jpg", 80, width, height);
    }
    /**
     * Only this getter changes the case. The difficultyLevel field keeps its raw form, and that
     * raw form is what toJsonObject and getContentValues write.
     */
    public String getDifficultyLevel() { return UUString.firstLetterCapital(difficultyLevel); }
    public Integer getCalorieCount() { return calorieCount; }
    public Integer getCookTimeMinutes() { return cookTimeMinutes; }
    public String getServingSize() { return servingSize; }
    /**
     * A null ingredient list counts as 0 instead of throwing. A recipe filled only by
     * fillFromCursor never has its list set, so it reports 0.
     */
    public Integer getIngredientCount() { return ingredients != null ? ingredients.size() : 0; }
    public Float getAverageRating() { return averageRating; }
    public ArrayList<DLMRecipeIngredient> getIngredients() { return ingredients; }
    public ArrayList<DLMRecipeCookingStep> getCookingSteps() { return cookingSteps; }


    /**
     * These return the stored list itself, so a caller that edits the result also changes the
     * recipe.
     */
    public ArrayList<String> getNutritionTagStrings() { return nutritionTags; }
    public ArrayList<String> getSpecialDietStrings() { return specialDiets; }
    public ArrayList<String> getCourseStrings() { return course; }
    public ArrayList<String> getTagStrings() { return tags; }
    public ArrayList<String> getMainIngredientStrings() { return mainIngredients; }

    /**
     * Each call builds a fresh list of new DLMRecipeTag objects, so edits to the result never
     * reach the stored strings.
     */
    public ArrayList<DLMRecipeTag> getNutritionTags() { return toTags(nutritionTags, NUTRITION_TAGS_GROUP); }
    public ArrayList<DLMRecipeTag> getSpecialDiets() { return toTags(specialDiets, SPECIAL_DIETS_GROUP); }
    public ArrayList<DLMRecipeTag> getCourse() { return toTags(course, COURSE_GROUP); }
    public ArrayList<DLMRecipeTag> getTags() { return toTags(tags, TAGS_GROUP); }
    public ArrayList<DLMRecipeTag> getMainIngredients() { return toTags(mainIngredients, MAIN_INGREDIENT_GROUP); }


    /**
     * Stamps each string with the current id and the given group, in input order. For example,
     * ["Vegan", "Gluten Free"] with SPECIAL_DIETS_GROUP gives two tags in that order. id is read
     * at call time, so tags built before id is set carry the id held at that moment.
     */
    private ArrayList<DLMRecipeTag> toTags(ArrayList<String> strings, String group) {
        DLMRecipeTag tag;
        ArrayList<DLMRecipeTag> tags;
        tags = new ArrayList<>();
        for (String string : strings) {
            tag = new DLMRecipeTag();
            tag.setRecipeId(id);
            tag.setGroup(group);
            tag.setTag(string);
            tags.add(tag);
        }
        return tags;
    }

    /**
     * The tag setters store the caller's list reference rather than a copy, so later edits to that
     * list show through the getters.
     */
    public void setNutritionTags(ArrayList<String> nutritionTags) { this.nutritionTags = nutritionTags; }

    public void setSpecialDiets(ArrayList<String> specialDiets) {
        this.specialDiets = specialDiets;
    }

    public void setCourse(ArrayList<String> course) {
        this.course = course;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setMainIngredients(ArrayList<String> mainIngredients) {
        this.mainIngredients = mainIngredients;
    }

    public String getTotal_fat() {
        return total_fat;
    }

    public String getSaturated_fat() {
        return saturated_fat;
    }

    public String getTrans_fat() {
        return trans_fat;
    }

    public String getCholesterol() {
        return cholesterol;
    }

    public String getSodium() {
        return sodium;
    }

    public String getCarbs() {
        return carbs;
    }

    public String getFiber() {
        return fiber;
    }

    public String getSugars() {
        return sugars;
    }

    public String getProtein() {
        return protein;
    }

    public String getVitamin_d() {
        return vitamin_d;
    }

    public String getCalcium() {
        return calcium;
    }

    public String getIron() {
        return iron;
    }

    public String getPotassium() {
        return potassium;
    }

    /**
     * isFavorite is the only flag with a setter. isMadrinaPick changes only through fillFromJson,
     * fillFromCursor or a parcel.
     */
    public boolean getIsFavorite() { return isFavorite; }
    public void setIsFavorite(boolean isFavorite) { this.isFavorite = isFavorite; }

    public boolean getIsMadrinaPick() { return isMadrinaPick; }

    public Long getCreatedAt() { return createdAt; }
    public void setCreatedAt(Long createdAt) { this.createdAt = createdAt; }

    public Long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(Long updatedAt) { this.updatedAt = updatedAt; }

    /**
     * Integer.parseInt accepts only an optional sign and decimal digits. So "12" gives 12, but
     * "12g", "12.5", a value beyond the int range, or null all throw NumberFormatException and
     * give 0. A result of 0 therefore cannot tell a real zero from unreadable text.
     */
    public int totalFatAsInteger() {
        int totalFat;
        totalFat = 0;
        try {
            totalFat = Integer.parseInt(getTotal_fat());
        }
        catch (NumberFormatException numberFormatException) {
        }
        return totalFat;
    }

    /**
     * Same parsing rule as totalFatAsInteger: "4" gives 4, while "4-6" or "4 servings" gives 0.
     */
    public int servingSizeAsInteger() {
        int servingSize;
        servingSize = 0;
        try {
            servingSize = Integer.parseInt(getServingSize());
        }
        catch (NumberFormatException numberFormatException) {
        }
        return servingSize;
    }

    /**
     * Leaves every reference null and both flags false, until one of the fill methods or the
     * setters runs.
     */
    public DLMRecipe() {}

    public void setIngredients(ArrayList<DLMRecipeIngredient> ingredients) {
        this.ingredients = ingredients;
    }

    public void setCookingSteps(ArrayList<DLMRecipeCookingStep> cookingSteps) {
        this.cookingSteps = cookingSteps;
    }


    /**
     * Only ZA and Rating choose their own comparator; any other mode falls to A-to-Z.
     * sendPicksToTop is passed through unchanged to whichever comparator is built.
     */
    public static Comparator<DLMRecipe> getSorter(DLMRecipeSortMode sortMode, boolean sendPicksToTop) {
        Comparator<DLMRecipe> sorter;
        switch (sortMode) {
            case ZA:
                sorter = zToASorter(sendPicksToTop);
                break;
            case Rating:
                sorter = ratingSorter(sendPicksToTop);
                break;
            default:
                sorter = aToZSorter(sendPicksToTop);
                break;
        }
        return sorter;
    }

    private static Comparator<DLMRecipe> madrinaPickSorter() {
        return new Comparator<DLMRecipe>() {
            @Override
            public int compare(DLMRecipe recipe, DLMRecipe otherRecipe) {
                int comparison = 0;
                comparison = Boolean.compare(recipe.isMadrinaPick, otherRecipe.isMadrinaPick);
                return comparison;
            }
        };
    }

    /**
     * When madrinaPicksAtTop is true, the Boolean.compare arguments are swapped so that true sorts
     * first. Example: recipe is a pick and otherRecipe is not, so compare(false, true) = -1 and
     * recipe comes first. Names decide only when both flags match, or when the flag is off.
     */
    private static Comparator<DLMRecipe> aToZSorter(boolean madrinaPicksAtTop) {
        return new Comparator<DLMRecipe>() {
            @Override
            public int compare(DLMRecipe recipe, DLMRecipe otherRecipe) {
                int comparison = 0;
                if (madrinaPicksAtTop) {
                    comparison = Boolean.compare(otherRecipe.isMadrinaPick, recipe.isMadrinaPick);
                }
                if (comparison == 0) {
                    // String.compareTo compares UTF-16 values and is case-sensitive. So "Zucchini
                    // Bread" sorts before "apple pie", because 'Z' (90) is less than 'a' (97).
                    comparison = recipe.getName().compareTo(otherRecipe.getName());
                }
                return comparison;
            }
        };
    }

    /**
     * Applies the same pick-first rule as aToZSorter, then compares names with the arguments
     * swapped. So "Tacos" sorts before "Soup", still case-sensitive.
     */
    private static Comparator<DLMRecipe> zToASorter(boolean madrinaPicksAtTop) {
        return new Comparator<DLMRecipe>() {
            @Override
            public int compare(DLMRecipe recipe, DLMRecipe otherRecipe) {
                int comparison = 0;
                if (madrinaPicksAtTop) {
                    comparison = Boolean.compare(otherRecipe.isMadrinaPick, recipe.isMadrinaPick);
                }
                if (comparison == 0) {
                    comparison = otherRecipe.getName().compareTo(recipe.getName());
                }
                return comparison;
            }
        };
    }

    /**
     * With madrinaPicksAtTop off, only the rating matters. Equal ratings compare as 0, and a
     * stable sort such as Collections.sort keeps those recipes in their input order.
     */
    private static Comparator<DLMRecipe> ratingSorter(boolean madrinaPicksAtTop) {
        return new Comparator<DLMRecipe>() {
            @Override
            public int compare(DLMRecipe recipe, DLMRecipe otherRecipe) {
                int comparison = 0;
                if (madrinaPicksAtTop) {
                    comparison = Boolean.compare(otherRecipe.isMadrinaPick, recipe.isMadrinaPick);
                }
                if (comparison == 0) {
                    // The arguments are swapped, so the best rating sorts first. A null
                    // averageRating throws NullPointerException, and that happens when the
                    // "rating" key or column is missing.
                    comparison = otherRecipe.getAverageRating().compareTo(recipe.getAverageRating());
                }
                return comparison;
            }
        };
    }

    //-----------------------
    // UUJsonConvertible
    //-----------------------
    @Override
    public void fillFromJson(Context context, JSONObject json) {
        // Every listed field is overwritten on each call, so refilling an existing instance keeps
        // none of the old values for these keys. Ingredients and steps are replaced here as well.
        id = UUJson.safeGetLong(json, ID_JSON_KEY);
        name = UUJson.safeGetString(json, NAME_JSON_KEY);
        description = UUJson.safeGetString(json, DESCRIPTION_JSON_KEY);
        photoUrl = UUJson.safeGetString(json, PHOTO_URL_JSON_KEY);
        // createdAt is read from the "created_at" key and updatedAt from "updated_at".
        // fillFromCursor reads the columns by their own names.
        createdAt = DLMJson.safeGetServerAltDate(json, CREATED_AT_JSON_KEY);
        updatedAt = DLMJson.safeGetServerAltDate(json, UPDATED_AT_JSON_KEY);
        difficultyLevel = UUJson.safeGetString(json, DIFFICULTY_LEVEL_JSON_KEY);
        calorieCount = UUJson.safeGetInt(json, CALORIE_COUNT_JSON_KEY);
        cookTimeMinutes = UUJson.safeGetInt(json, COOK_TIME_MINUTES_JSON_KEY);
        servingSize = UUJson.safeGetString(json, SERVING_SIZE_JSON_KEY);
        averageRating = UUJson.safeGetFloat(json, AVG_RATING_JSON_KEY);
        // The context is forwarded to build each ingredient and step object. The Parcel
        // constructor calls this method with a null context.
        ingredients = UUJson.safeGetArrayOfObjects(context, DLMRecipeIngredient.class, json,  INGREDIENTS_JSON_KEY);
        cookingSteps = UUJson.safeGetArrayOfObjects(context, DLMRecipeCookingStep.class, json, COOKING_STEPS_JSON_KEY);
        isFavorite = UUJson.safeGetBool(json, IS_FAVORITE_JSON_KEY, false);
        isMadrinaPick = UUJson.safeGetBool(json, IS_MADRINA_MELENA_PICK_JSON_KEY, false);
        total_fat = UUJson.safeGetString(json, TOTAL_FAT_JSON_KEY);
        saturated_fat = UUJson.safeGetString(json, SATURATED_FAT_JSON_KEY);
        trans_fat = UUJson.safeGetString(json, TRANS_FAT_JSON_KEY);
        cholesterol = UUJson.safeGetString(json, CHOLESTEROL_JSON_KEY);
        sodium = UUJson.safeGetString(json, SODIUM_JSON_KEY);
        carbs = UUJson.safeGetString(json, TOTAL_CARBS_JSON_KEY);
        fiber = UUJson.safeGetString(json, FIBER_JSON_KEY);
        sugars = UUJson.safeGetString(json, SUGARS_JSON_KEY);
        protein = UUJson.safeGetString(json, PROTEIN_JSON_KEY);
        vitamin_d = UUJson.safeGetString(json, VITAMIN_D_JSON_KEY);
        calcium = UUJson.safeGetString(json, CALCIUM_JSON_KEY);
        iron = UUJson.safeGetString(json, IRON_JSON_KEY);
        potassium = UUJson.safeGetString(json, POTASSIUM_JSON_KEY);

        // For each of the five lists, safeGetStrings returns a new empty list when the value is
        // missing or does not parse as a JSON array.
        nutritionTags = safeGetStrings(json, NUTRITION_TAGS_JSON_KEY);
        specialDiets = safeGetStrings(json, SPECIAL_DIETS_JSON_KEY);
        course = safeGetStrings(json, COURSE_JSON_KEY);
        tags = safeGetStrings(json, TAGS_JSON_KEY);
        mainIngredients = safeGetStrings(json, MAIN_INGREDIENT_JSON_KEY);
    }

    // The string lists are stored as JSON array text inside a string value
    private ArrayList<String> safeGetStrings(JSONObject jsonObject, String key) {
        Object parsed;
        // The value is read as a string and then parsed. Text such as ["Vegan","Keto"] becomes a
        // JSONArray and then a two-item list. Text that parses to anything other than a JSONArray,
        // or fails to parse, takes the empty-list branch.
        parsed = UUJson.toJson(UUJson.safeGetString(jsonObject, key));
        if (parsed == null || !(parsed instanceof JSONArray)) {
            return new ArrayList<>();
        } else {
            return UUJson.safeGetJsonStrings((JSONArray) parsed);
        }
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject recipe;
        recipe = new JSONObject();
        // Writes the same keys that fillFromJson reads, which the Parcel round trip depends on.
        UUJson.safePut(recipe, ID_JSON_KEY, id);
        UUJson.safePut(recipe, NAME_JSON_KEY, name);
        UUJson.safePut(recipe, DESCRIPTION_JSON_KEY, description);
        UUJson.safePut(recipe, PHOTO_URL_JSON_KEY, photoUrl);
        UUJson.safePut(recipe, DIFFICULTY_LEVEL_JSON_KEY, difficultyLevel);
        UUJson.safePut(recipe, CALORIE_COUNT_JSON_KEY, calorieCount);
        UUJson.safePut(recipe, COOK_TIME_MINUTES_JSON_KEY, cookTimeMinutes);
        UUJson.safePut(recipe, SERVING_SIZE_JSON_KEY, servingSize);
        UUJson.safePut(recipe, AVG_RATING_JSON_KEY, averageRating);
        UUJson.safePutArray(recipe, INGREDIENTS_JSON_KEY, ingredients);
        UUJson.safePutArray(recipe, COOKING_STEPS_JSON_KEY, cookingSteps);
        UUJson.safePut(recipe, TOTAL_FAT_JSON_KEY, total_fat);
        UUJson.safePut(recipe, SATURATED_FAT_JSON_KEY, saturated_fat);
        UUJson.safePut(recipe, TRANS_FAT_JSON_KEY, trans_fat);
        UUJson.safePut(recipe, CHOLESTEROL_JSON_KEY, cholesterol);
        UUJson.safePut(recipe, SODIUM_JSON_KEY, sodium);
        UUJson.safePut(recipe, TOTAL_CARBS_JSON_KEY, carbs);
        UUJson.safePut(recipe, FIBER_JSON_KEY, fiber);
        UUJson.safePut(recipe, SUGARS_JSON_KEY, sugars);
        UUJson.safePut(recipe, PROTEIN_JSON_KEY, protein);
        UUJson.safePut(recipe, VITAMIN_D_JSON_KEY, vitamin_d);
        UUJson.safePut(recipe, CALCIUM_JSON_KEY, calcium);
        UUJson.safePut(recipe, IRON_JSON_KEY, iron);
        UUJson.safePut(recipe, POTASSIUM_JSON_KEY, potassium);
        UUJson.safePut(recipe, IS_FAVORITE_JSON_KEY, isFavorite);
        UUJson.safePut(recipe, IS_MADRINA_MELENA_PICK_JSON_KEY, isMadrinaPick);
        // Each tag list is turned into a JSONArray and then into its text, so the stored value is
        // a string. This matches the format safeGetStrings parses when the object is read back.
        UUJson.safePut(recipe, NUTRITION_TAGS_JSON_KEY, UUJson.toJsonString(UUJson.toJsonArray(nutritionTags)));
        UUJson.safePut(recipe, SPECIAL_DIETS_JSON_KEY, UUJson.toJsonString(UUJson.toJsonArray(specialDiets)));
        UUJson.safePut(recipe, COURSE_JSON_KEY, UUJson.toJsonString(UUJson.toJsonArray(course)));
        UUJson.safePut(recipe, TAGS_JSON_KEY, UUJson.toJsonString(UUJson.toJsonArray(tags)));
        UUJson.safePut(recipe, MAIN_INGREDIENT_JSON_KEY, UUJson.toJsonString(UUJson.toJsonArray(mainIngredients)));
        // The column constants hold the same "created_at" and "updated_at" text as the JSON keys,
        // so these values land under the keys fillFromJson reads.
        UUJson.safePut(recipe, CREATED_AT_COLUMN, createdAt);
        UUJson.safePut(recipe, UPDATED_AT_COLUMN, updatedAt);
        return recipe;
    }

    @Override
    public String toString() {
        String string;
        try {
            // Building the JSON is wrapped so that toString never throws. On any exception it
            // falls back to Object.toString, which shows the class name and hash.
            string = toJsonObject().toString();
        } catch (Exception e) {
            string = super.toString();
        }
        return string;
    }

    //---------------------
    // Parcelable Support
    //---------------------
    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The whole recipe is written as one JSON string, so the private Parcel constructor must
        // read exactly one string back. Any field that toJsonObject and fillFromJson do not both
        // handle is lost across a parcel.
        parcel.writeString(UUJson.toJsonString(this));
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * name must not change.
     */
    public static final Parcelable.Creator<DLMRecipe> CREATOR = new Parcelable.Creator<DLMRecipe>() {
        @Override
        public DLMRecipe createFromParcel(Parcel parcel) {
            return new DLMRecipe(parcel);
        }

        @Override
        public DLMRecipe[] newArray(int i) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            return new DLMRecipe[i];
        }
    };

    private DLMRecipe(Parcel parcel) {
        // Reverses writeToParcel by reading the single JSON string and passing it through
        // fillFromJson, with no Context available.
        fillFromJson(null, UUJson.toJsonObject(parcel.readString()));
    }

    //--------------------------------
    // UUDataModel Interface methods
    //--------------------------------
    @Override
    public HashMap<String, String> getColumnMap() {
        // Maps each column name to its SQLite type text: flags use INTEGER(1), id and timestamps
        // use INTEGER(8), and rating uses REAL. Adding a persisted field means updating this map,
        // getContentValues and fillFromCursor together.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(ID_JSON_KEY, "INTEGER(8)");
        map.put(NAME_JSON_KEY, "TEXT");
        map.put(DESCRIPTION_JSON_KEY, "TEXT");
        map.put(PHOTO_URL_JSON_KEY, "TEXT");
        map.put(DIFFICULTY_LEVEL_JSON_KEY, "TEXT");
        map.put(CALORIE_COUNT_JSON_KEY, "INTEGER(4)");
        map.put(COOK_TIME_MINUTES_JSON_KEY, "INTEGER(4)");
        map.put(SERVING_SIZE_JSON_KEY, "TEXT");
        map.put(AVG_RATING_JSON_KEY, "REAL");
        map.put(TOTAL_FAT_JSON_KEY, "TEXT");
        map.put(SATURATED_FAT_JSON_KEY, "TEXT");
        map.put(TRANS_FAT_JSON_KEY, "TEXT");
        map.put(CHOLESTEROL_JSON_KEY, "TEXT");
        map.put(SODIUM_JSON_KEY, "TEXT");
        map.put(TOTAL_CARBS_JSON_KEY, "TEXT");
        map.put(FIBER_JSON_KEY, "TEXT");
        map.put(SUGARS_JSON_KEY, "TEXT");
        map.put(PROTEIN_JSON_KEY, "TEXT");
        map.put(VITAMIN_D_JSON_KEY, "TEXT");
        map.put(CALCIUM_JSON_KEY, "TEXT");
        map.put(IRON_JSON_KEY, "TEXT");
        map.put(POTASSIUM_JSON_KEY, "TEXT");
        map.put(IS_FAVORITE_JSON_KEY, "INTEGER(1)");
        map.put(IS_MADRINA_MELENA_PICK_JSON_KEY, "INTEGER(1)");
        map.put(CREATED_AT_COLUMN, "INTEGER(8)");
        map.put(UPDATED_AT_COLUMN, "INTEGER(8)");
        return map;
    }

    @Override
    public String getPrimaryKeyColumnName() {
        return ID_COLUMN;
    }

    @Override
    public String getPrimaryKeyWhereClause() {
        // Gives "id = ?". getPrimaryKeyWhereArgs fills the placeholder, so the id value never
        // becomes part of the SQL text itself.
        return String.format(Locale.US, "%s = ?", ID_COLUMN);
    }

    @Override
    public String[] getPrimaryKeyWhereArgs() {
        // The id is sent as text in a one-element array, so id 42 gives ["42"], matching the
        // single placeholder.
        return new String[]{ String.valueOf(id) };
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public ContentValues getContentValues() {
        // The keys written here mirror getColumnMap. Both boolean flags are autoboxed and so are
        // never null, which means they are always written.
        ContentValues cv = new ContentValues();
        UUContentValues.putIfNotNull(cv, ID_COLUMN, id);
        UUContentValues.putIfNotNull(cv, NAME_COLUMN, name);
        UUContentValues.putIfNotNull(cv, DESCRIPTION_COLUMN, description);
        UUContentValues.putIfNotNull(cv, PHOTO_URL_COLUMN, photoUrl);
        UUContentValues.putIfNotNull(cv, DIFFICULTY_LEVEL_COLUMN, difficultyLevel);
        UUContentValues.putIfNotNull(cv, CALORIE_COUNT_COLUMN, calorieCount);
        UUContentValues.putIfNotNull(cv, COOK_TIME_MINUTES_COLUMN, cookTimeMinutes);
        UUContentValues.putIfNotNull(cv, SERVING_SIZE_COLUMN, servingSize);
        UUContentValues.putIfNotNull(cv, AVG_RATING_COLUMN, averageRating);
        UUContentValues.putIfNotNull(cv, TOTAL_FAT_COLUMN, total_fat);
        UUContentValues.putIfNotNull(cv, SATURATED_FAT_COLUMN, saturated_fat);
        UUContentValues.putIfNotNull(cv, TRANS_FAT_COLUMN, trans_fat);
        UUContentValues.putIfNotNull(cv, CHOLESTEROL_COLUMN, cholesterol);
        UUContentValues.putIfNotNull(cv, SODIUM_COLUMN, sodium);
        UUContentValues.putIfNotNull(cv, TOTAL_CARBS_COLUMN, carbs);
        UUContentValues.putIfNotNull(cv, FIBER_COLUMN, fiber);
        UUContentValues.putIfNotNull(cv, SUGARS_COLUMN, sugars);
        UUContentValues.putIfNotNull(cv, PROTEIN_COLUMN, protein);
        UUContentValues.putIfNotNull(cv, VITAMIN_D_COLUMN, vitamin_d);
        UUContentValues.putIfNotNull(cv, CALCIUM_COLUMN, calcium);
        UUContentValues.putIfNotNull(cv, IRON_COLUMN, iron);
        UUContentValues.putIfNotNull(cv, POTASSIUM_COLUMN, potassium);
        UUContentValues.putIfNotNull(cv, IS_FAVORITE_COLUMN, isFavorite);
        UUContentValues.putIfNotNull(cv, IS_MADRINA_MELENA_PICK_COLUMN, isMadrinaPick);
        // The getters return the same fields, so the timestamps are written exactly as they are
        // stored.
        UUContentValues.putIfNotNull(cv, CREATED_AT_COLUMN, getCreatedAt());
        UUContentValues.putIfNotNull(cv, UPDATED_AT_COLUMN, getUpdatedAt());
        return cv;
    }

    @Override
    public void fillFromCursor(Cursor cursor) {
        // Each column is looked up by name, so the column order in the query does not matter. Only
        // the scalar columns are read. Ingredients, steps and the five tag lists keep whatever
        // values they already held.
        id =                    UUCursor.safeGetLong(cursor, ID_COLUMN);
        name =                  UUCursor.safeGetString(cursor, NAME_COLUMN);
        description =           UUCursor.safeGetString(cursor, DESCRIPTION_COLUMN);
        photoUrl =              UUCursor.safeGetString(cursor, PHOTO_URL_COLUMN);
        difficultyLevel =       UUCursor.safeGetString(cursor, DIFFICULTY_LEVEL_COLUMN);
        calorieCount =          UUCursor.safeGetInt(cursor, CALORIE_COUNT_COLUMN);
        cookTimeMinutes =       UUCursor.safeGetInt(cursor, COOK_TIME_MINUTES_COLUMN);
        servingSize =           UUCursor.safeGetString(cursor, SERVING_SIZE_COLUMN);
        averageRating =         UUCursor.safeGetFloat(cursor, AVG_RATING_COLUMN);
        total_fat =             UUCursor.safeGetString(cursor, TOTAL_FAT_COLUMN);
        saturated_fat =         UUCursor.safeGetString(cursor, SATURATED_FAT_COLUMN);
        trans_fat =             UUCursor.safeGetString(cursor, TRANS_FAT_COLUMN);
        cholesterol =           UUCursor.safeGetString(cursor, CHOLESTEROL_COLUMN);
        sodium =                UUCursor.safeGetString(cursor, SODIUM_COLUMN);
        carbs =                 UUCursor.safeGetString(cursor, TOTAL_CARBS_COLUMN);
        fiber =                 UUCursor.safeGetString(cursor, FIBER_COLUMN);
        sugars =                UUCursor.safeGetString(cursor, SUGARS_COLUMN);
        protein =               UUCursor.safeGetString(cursor, PROTEIN_COLUMN);
        vitamin_d =             UUCursor.safeGetString(cursor, VITAMIN_D_COLUMN);
        calcium =               UUCursor.safeGetString(cursor, CALCIUM_COLUMN);
        iron =                  UUCursor.safeGetString(cursor, IRON_COLUMN);
        potassium =             UUCursor.safeGetString(cursor, POTASSIUM_COLUMN);
        isFavorite =            UUCursor.safeGetBoolean(cursor, IS_FAVORITE_COLUMN);
        isMadrinaPick =         UUCursor.safeGetBoolean(cursor, IS_MADRINA_MELENA_PICK_COLUMN);
        setCreatedAt(UUCursor.safeGetLong(cursor, CREATED_AT_COLUMN));
        setUpdatedAt(UUCursor.safeGetLong(cursor, UPDATED_AT_COLUMN));
    }
}
