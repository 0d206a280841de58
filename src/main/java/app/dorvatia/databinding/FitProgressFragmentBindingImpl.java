/*
 * Concrete data binding for fit_progress_fragment, a layout that declares no variables or
 * observable fields. A static table maps each child view id to a slot in the array that
 * mapBindings fills from the inflated tree. The constructor casts those slots into the typed
 * fields of FitProgressFragmentBinding, records the binding on the root and marks everything
 * dirty. Because no expressions are bound, executeBindings only clears the dirty flags, so a
 * rebind changes no view.
 */
package app.dorvatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;

public class FitProgressFragmentBindingImpl extends FitProgressFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Values are indexes into the bindings array. Slot 0 is taken by the root, so these
        // fifteen ids use 1 to 15 and mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepsFrame, 1);
        sViewsWithIds.put(R.id.circularprogressbar1, 2);
        sViewsWithIds.put(R.id.steps_total_text, 3);
        sViewsWithIds.put(R.id.steps_heading, 4);
        sViewsWithIds.put(R.id.steps_goal, 5);
        sViewsWithIds.put(R.id.activityFrame, 6);
        sViewsWithIds.put(R.id.circularprogressbar2, 7);
        sViewsWithIds.put(R.id.duration_total_text, 8);
        sViewsWithIds.put(R.id.duration_heading, 9);
        sViewsWithIds.put(R.id.duration_goal, 10);
        sViewsWithIds.put(R.id.caloriesFrame, 11);
        sViewsWithIds.put(R.id.circularprogressbar3, 12);
        sViewsWithIds.put(R.id.calories_total_text, 13);
        sViewsWithIds.put(R.id.calories_heading, 14);
        sViewsWithIds.put(R.id.calories_goal, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FitProgressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each view into the slot given for
        // its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FitProgressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, matching onFieldChange, which reports no
        // change. Each argument is the slot assigned above: for example, bindings[6] becomes
        // activityFrame because R.id.activityFrame maps to 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (app.dorvatia.ui.widgets.ActivateProgressBar) bindings[2]
            , (app.dorvatia.ui.widgets.ActivateProgressBar) bindings[7]
            , (app.dorvatia.ui.widgets.ActivateProgressBar) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it schedules a rebind that reads the
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Access to mDirtyFlags happens under the instance lock, the same lock taken by
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, yet nothing is stored, since the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole rebind; afterwards hasPendingBindings returns false
            // until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
