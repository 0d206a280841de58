/*
 * Builds and manages one food entry row. The constructor inflates the food_entry_item layout,
 * inserts it at the top of the parent layout and connects clicks on the food name and the remove
 * link to a Listener. setOriginalItem or updateUi fills the row from a DLMFoodLogItem. Edits to
 * the serving field update two serving counts: an exact one that scales the nutrition text, and
 * one rounded up to the next half serving that getFoodLogItem returns. Each listener callback is
 * null-checked, and any exception it throws is logged instead of propagated.
 */
package app.dorvatia.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorvatia.DLMApp;
import app.dorvatia.R;
import app.dorvatia.data.models.DLMFoodLogItem;
import app.dorvatia.utils.DLMFont;

import java.util.ArrayList;
import java.util.Locale;

import uu.toolbox.core.UUFloat;
import uu.toolbox.core.UUString;
import uu.toolbox.core.UUThread;
import uu.toolbox.logging.UULog;

public class DLMFoodEntryController {

    private final TextView what;
    private final TextView nutritionInfoTV;
    private final EditText servingSize;

    private final Context context;

    private final View rootView;

    /**
     * Source of the brand and nutrient values: getFoodLogItem copies from it, and
     * updateUIWithServing scales it.
     */
    private DLMFoodLogItem original = new DLMFoodLogItem();
    /**
     * Serving count rounded up to the next half serving and returned by getFoodLogItem; it stays 1
     * until the field holds a parsed value.
     */
    private float originalServing = 1;
    /**
     * Exact serving count, taken from the item or the field, used only to scale the nutrition
     * text.
     */
    private float serving;

    /**
     * Each callback receives the controller, so one listener can tell apart several rows.
     */
    public interface Listener {
        void onEditFieldsChanged(DLMFoodEntryController controller);
        void onLookupFoodItemClicked(DLMFoodEntryController controller);
        void onRemoveFoodItemClicked(DLMFoodEntryController controller);
    }

    private final Listener listener;
    private final LinearLayout removeFoodItemLink;

    /**
     * Constructor requires a listener, but listener can be null if events are to be ignored
     */
    public DLMFoodEntryController(LinearLayout parentLayout, Listener listener) {
        super();

        this.listener = listener;

        context = parentLayout.getContext();

        // Inflate
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false for attachToRoot applies the parent's layout params; the view is added
        // later at index 0, so each new row appears above the earlier ones.
        rootView = inflater.inflate(R.layout.food_entry_item, parentLayout, false);

        // Setup
        what = (TextView)rootView.findViewById(R.id.what);
        what.setTypeface(DLMFont.openSansSemiBold(context));
        what.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyLookupFoodClicked();
            }
        });

        nutritionInfoTV = (TextView)rootView.findViewById(R.id.nutrition_info);
        what.setTypeface(DLMFont.openSansRegular(context));

        TextView whatHeading = (TextView)rootView.findViewById(R.id.whatHeading);
        whatHeading.setTypeface(DLMFont.openSansLight(context));

        TextView servingHeading = (TextView)rootView.findViewById(R.id.servingHeading);
        servingHeading.setTypeface(DLMFont.openSansLight(context));

        ((TextView)rootView.findViewById(R.id.food_info_header)).setTypeface(DLMFont.openSansSemiBold(context));
        ((TextView)rootView.findViewById(R.id.removeText)).setTypeface(DLMFont.openSansRegular(context));


        TextView nutritionHeading = (TextView)rootView.findViewById(R.id.nutritionHeading);
        nutritionHeading.setTypeface(DLMFont.openSansLight(context));


        servingSize = setupEditField((LinearLayout)rootView, R.id.serving_size, R.id.serving_line);
        servingSize.setTypeface(DLMFont.openSansLight(context));

        parentLayout.addView(rootView, 0);

        removeFoodItemLink = (LinearLayout)rootView.findViewById(R.id.remove_food_item_link);
        removeFoodItemLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyRemoveFoodClicked();
            }
        });
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Colors the underline view pink while the field has focus and light grey otherwise, and
     * attaches the watcher that keeps both serving counts matched to the text.
     */
    private EditText setupEditField(LinearLayout rootView, int editFieldId, int lineId){
        Context context = rootView.getContext();
        Resources res = rootView.getResources();
        final int lightGray = res.getColor(R.color.lightgrey);
        final int grayBlue = res.getColor(R.color.dlmPink);

        final View line = rootView.findViewById(lineId);

        EditText e = (EditText)rootView.findViewById(editFieldId);
        e.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                line.setBackgroundColor(hasFocus ? grayBlue : lightGray);
            }
        });
        e.setTypeface(DLMFont.openSansRegular(context));
        final EditText finalE = e;
        e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged, so a listener that calls getFoodLogItem here still
                // gets the previous serving count.
                notifyFieldsChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = finalE.getText().toString();
                // Empty text, a lone decimal point (the start of a fraction such as .5) or an
                // unchanged value returns early. The field takes only digits and one point.
                if (amount.equals("") || amount.equals(".") || (Double.valueOf(amount) == originalServing)) {
                    return;
                }
                // Worked example: typing 1.2 keeps serving at 1.2 and stores 1.5, 1.7 stores 2.0,
                // and 2.5 or 3 are stored as typed.
                originalServing = Float.valueOf(amount);
                serving = originalServing;
                // Round the stored serving count up to the next half serving
                if (originalServing % 1  != 0) {
                    if (originalServing % 1 != 0.5){
                        if (originalServing % 1 < 0.5){
                            int wholeServing = (int) originalServing;
                            originalServing = wholeServing + 0.5f;
                        } else {
                            originalServing = (float)Math.ceil(originalServing);
                        }
                    }
                }
                // Refreshes the nutrition text using the exact serving, not the rounded one.
                updateUIWithServing();
            }
        });
        return e;
    }

    /**
     * Keeps the item for later scaling and copying, then fills the row from it.
     */
    public void setOriginalItem(DLMFoodLogItem item) {
        original = item;
        updateUi(item);
    }

    /**
     * Posted to the main thread so it can be called from any thread; INVISIBLE hides the link but
     * keeps its space in the layout.
     */
    public void toggleRemoveLink(final boolean toShow) {
        UUThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                removeFoodItemLink.setVisibility(toShow ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    private void notifyFieldsChanged() {
        try {
            if (listener != null) {
                listener.onEditFieldsChanged(this);
            }
        } catch (Exception e) {
            UULog.debug(getClass(), "notifyFieldsChanged", e);
        }
    }

    private void notifyLookupFoodClicked() {
        try {
            if (listener != null) {
                listener.onLookupFoodItemClicked(this);
            }
        } catch (Exception e) {
            UULog.debug(getClass(), "notifyLookupFoodClicked", e);
        }
    }

    private void notifyRemoveFoodClicked() {
        try {
            if (listener != null) {
                listener.onRemoveFoodItemClicked(this);
            }
        } catch (Exception e) {
            UULog.debug(getClass(), "notifyRemoveFoodClicked", e);
        }
    }

    /**
     * Each nutrient the original has is multiplied by serving and formatted with Locale.US: grams
     * through sodium as whole numbers, and fiber through iron to two decimals. Missing values are
     * skipped, and the parts are joined with a semicolon and a space; for example, 120 calories at
     * 1.5 servings shows 180.
     */
    private void updateUIWithServing() {
        Resources res = DLMApp.getInstance().getApplicationContext().getResources();
        ArrayList<String> stringInfo = new ArrayList<>();
        if (original.getServingSize() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_total_grams, String.format(Locale.US, "%.0f", original.getServingSize() * serving)));
        }
        if (original.getCalories() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_calories, String.format(Locale.US, "%.0f", original.getCalories() * serving)));
        }
        if (original.getProtein() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_protein, String.format(Locale.US, "%.0f", original.getProtein() * serving)));
        }
        if (original.getCarbs() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_carbs, String.format(Locale.US, "%.0f", original.getCarbs() * serving)));
        }
        if (original.getFat() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_fat, String.format(Locale.US, "%.0f", original.getFat() * serving)));
        }
        if (original.getSaturatedFat() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_sat_fat, String.format(Locale.US, "%.0f", original.getSaturatedFat() * serving)));
        }
        if (original.getCholesterol() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_cholesterol, String.format(Locale.US, "%.0f", original.getCholesterol() * serving)));
        }
        if (original.getSodium() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_sodium, String.format(Locale.US, "%.0f", original.getSodium() * serving)));
        }
        if (original.getFiber() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_fiber, String.format(Locale.US, "%.2f", original.getFiber() * serving)));
        }
        if (original.getPotassium() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_potassium, String.format(Locale.US, "%.2f", original.getPotassium() * serving)));
        }
        if (original.getVitaminD() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_vitamin_d, String.format(Locale.US, "%.2f", original.getVitaminD() * serving)));
        }
        if (original.getIron() != null) {
            stringInfo.add(res.getString(R.string.nutrition_info_iron, String.format(Locale.US, "%.2f", original.getIron() * serving)));
        }

        String nutrition = UUString.componentsJoinedByString(stringInfo, "; ");
        nutritionInfoTV.setText(nutrition);
    }

    public void updateUi(DLMFoodLogItem item) {
        // The item's own count, so 1.5 servings show and scale as 1.5.
        serving = item.getServingCount();
        if(item.getWhat() != null){
            String additional = "";
            String food = item.getWhat();
            // Splits the name at its last comma: everything up to and including the comma is
            // regular weight and the rest is light, so "Apple, raw" gives "Apple," and " raw".
            // With no comma the index is -1, so the whole name is light.
            int endIndex = food.lastIndexOf(",");
            String foodTypeSubstring = food.substring(0,endIndex + 1);
            String extrasSubstring = food.substring(endIndex + 1);
            SpannableString spannableString = new SpannableString(food);
            spannableString.setSpan(new CustomTypefaceSpan(additional, DLMFont.openSansRegular(context)),0,foodTypeSubstring.length(), 0);
            spannableString.setSpan(new CustomTypefaceSpan(additional, DLMFont.openSansLight(context)),foodTypeSubstring.length(),spannableString.length(), 0);

            what.setText(spannableString);
            DLMFont.openSansRegular(context);
        }

        // Setting the text fires the watcher, which parses it into both serving counts unless it
        // equals originalServing. When the serving size is null, the field and originalServing are
        // left as they were. Whole counts print with no decimals, so 2.0 shows as 2.
        if(item.getServingSize() != null){
            if (serving % 1 == 0) {
                servingSize.setText(String.format(Locale.getDefault(), "%.0f", serving));
            } else {
                // Locale.US keeps the point that the field and its text watcher read.
                servingSize.setText(String.format(Locale.US, "%.1f", serving));
            }
        }

        // Runs even when there is no serving size, so the nutrition text always matches the item's
        // own count.
        updateUIWithServing();

    }

    /**
     * Builds a new item instead of changing original: the brand and nutrients come from the
     * original, the count from the rounded originalServing, and the name from the label's plain
     * text without its spans.
     */
    public DLMFoodLogItem getFoodLogItem() {
        DLMFoodLogItem item = new DLMFoodLogItem();
        item.setBrand(original.getBrand());
        item.setServingCount(originalServing);
        item.setWhat(what.getText().toString());
        item.setServingSize(UUFloat.safeParseAsFloat(servingSize.getText().toString(), null));

        item.setIron(original.getIron());
        item.setSodium(original.getSodium());
        item.setCarbs(original.getCarbs());
        item.setSugar(original.getSugar());
        item.setFat(original.getFat());
        item.setProtein(original.getProtein());
        item.setCalcium(original.getCalcium());
        item.setCalories(original.getCalories());
        item.setVitaminD(original.getVitaminD());
        item.setTransFat(original.getTransFat());
        item.setPotassium(original.getPotassium());
        item.setCholesterol(original.getCholesterol());
        item.setFat(original.getFat());
        item.setFiber(original.getFiber());
        // Replaces the size parsed from the field above, so the returned serving size is the
        // original's.
        item.setServingSize(original.getServingSize());
        item.setSaturatedFat(original.getSaturatedFat());

        return item;
    }

    /**
     * A null original counts as changed; otherwise the result depends on DLMFoodLogItem's equals
     * compared against a newly built item.
     */
    private boolean hasMadeChanges() {
        DLMFoodLogItem original = this.original;

        DLMFoodLogItem controllerItem = getFoodLogItem();

        if (original == null) {
             return true;
        }

        if (original.equals(controllerItem) == false) {
            return true;
        }

        return false;
    }


    /**
     * Valid only when the food name label holds text; the serving field is not checked.
     */
    public boolean areFieldsValid() {
        return UUString.isEmpty(what.getText().toString()) == false;
    }
}
