/*
 * Holds the view references for the daily checklist history screen. It maps the inflated tree into
 * a 47-slot array whose indices come from sViewsWithIds, and hands each slot, cast to its view
 * type, to the parent binding's constructor. The layout binds no variables or observable fields,
 * so the dirty flag only records whether a rebind is pending. Construction calls invalidateAll,
 * which sets a flag and requests a rebind, and executeBindings later clears the flag without
 * touching any view. Every read and write of the flag happens under the instance monitor.
 */
package app.dorvatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDailyChecklistHistoryBindingImpl extends ActivityDailyChecklistHistoryBinding  {

    /**
     * No included layouts are tracked here, so the toolbar at slot 1 is wrapped by hand in the
     * constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array. Slot 0 is left for
        // the root layout, so the ids fill slots 1 through 46. Example: back_button goes to slot
        // 23, which the constructor passes on as the first ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.dorvatia.R.id.toolbar, 1);
        sViewsWithIds.put(app.dorvatia.R.id.day_week_selector, 2);
        sViewsWithIds.put(app.dorvatia.R.id.day_cardview, 3);
        sViewsWithIds.put(app.dorvatia.R.id.day_btn, 4);
        sViewsWithIds.put(app.dorvatia.R.id.day_btn_txt, 5);
        sViewsWithIds.put(app.dorvatia.R.id.week_cardview, 6);
        sViewsWithIds.put(app.dorvatia.R.id.week_btn, 7);
        sViewsWithIds.put(app.dorvatia.R.id.week_btn_txt, 8);
        sViewsWithIds.put(app.dorvatia.R.id.view_flipper, 9);
        sViewsWithIds.put(app.dorvatia.R.id.day_view_layout, 10);
        sViewsWithIds.put(app.dorvatia.R.id.progress_fruit_veggies, 11);
        sViewsWithIds.put(app.dorvatia.R.id.fruit_veggies_count_text, 12);
        sViewsWithIds.put(app.dorvatia.R.id.textView3, 13);
        sViewsWithIds.put(app.dorvatia.R.id.progress_lean_protein, 14);
        sViewsWithIds.put(app.dorvatia.R.id.lean_protein_count_text, 15);
        sViewsWithIds.put(app.dorvatia.R.id.progress_whole_grains, 16);
        sViewsWithIds.put(app.dorvatia.R.id.whole_grains_count_text, 17);
        sViewsWithIds.put(app.dorvatia.R.id.progress_glasses_water, 18);
        sViewsWithIds.put(app.dorvatia.R.id.glasses_water_count_text, 19);
        sViewsWithIds.put(app.dorvatia.R.id.guideline, 20);
        sViewsWithIds.put(app.dorvatia.R.id.guideline2, 21);
        sViewsWithIds.put(app.dorvatia.R.id.date_text, 22);
        sViewsWithIds.put(app.dorvatia.R.id.back_button, 23);
        sViewsWithIds.put(app.dorvatia.R.id.next_button, 24);
        sViewsWithIds.put(app.dorvatia.R.id.move_layout, 25);
        sViewsWithIds.put(app.dorvatia.R.id.move_icon, 26);
        sViewsWithIds.put(app.dorvatia.R.id.move_thirty_text, 27);
        sViewsWithIds.put(app.dorvatia.R.id.move_thirty_checkmark, 28);
        sViewsWithIds.put(app.dorvatia.R.id.comadre_checkin_layout, 29);
        sViewsWithIds.put(app.dorvatia.R.id.comadre_checkin_icon, 30);
        sViewsWithIds.put(app.dorvatia.R.id.comadre_checkin_text, 31);
        sViewsWithIds.put(app.dorvatia.R.id.comadre_checkin_checkmark, 32);
        sViewsWithIds.put(app.dorvatia.R.id.reduce_sugar_layout, 33);
        sViewsWithIds.put(app.dorvatia.R.id.reduce_sugar_icon, 34);
        sViewsWithIds.put(app.dorvatia.R.id.reduce_sugar_text, 35);
        sViewsWithIds.put(app.dorvatia.R.id.reduce_sugar_checkmark, 36);
        sViewsWithIds.put(app.dorvatia.R.id.junk_food_layout, 37);
        sViewsWithIds.put(app.dorvatia.R.id.junk_food_icon, 38);
        sViewsWithIds.put(app.dorvatia.R.id.junk_food_text, 39);
        sViewsWithIds.put(app.dorvatia.R.id.junk_food_checkmark, 40);
        sViewsWithIds.put(app.dorvatia.R.id.week_view_layout, 41);
        sViewsWithIds.put(app.dorvatia.R.id.week_days_recycler_view, 42);
        sViewsWithIds.put(app.dorvatia.R.id.week_date_text, 43);
        sViewsWithIds.put(app.dorvatia.R.id.week_back_button, 44);
        sViewsWithIds.put(app.dorvatia.R.id.week_next_button, 45);
        sViewsWithIds.put(app.dorvatia.R.id.weekly_checklist_listview, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDailyChecklistHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the array size: the root at slot 0 plus the 46 id slots registered above. A view
        // whose id is absent from the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityDailyChecklistHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, consistent with onFieldChange never
        // reporting a change. Each cast must match the type of the view at that id in the layout,
        // otherwise construction fails with ClassCastException. The arguments follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (app.dorvatia.ui.widgets.ActivateProgressBar) bindings[11]
            , (app.dorvatia.ui.widgets.ActivateProgressBar) bindings[18]
            , (app.dorvatia.ui.widgets.ActivateProgressBar) bindings[14]
            , (app.dorvatia.ui.widgets.ActivateProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (bindings[1] != null) ? app.dorvatia.databinding.ToolbarCenteredTitleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ViewFlipper) bindings[9]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ListView) bindings[46]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the root LinearLayout. Its plain tag is cleared, and setRootTag then marks
        // root as belonging to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since the layout has no variables; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags. No
            // included bindings have pending state that would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is stored and any id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever forwarded to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass: no expressions are evaluated and no
            // view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
