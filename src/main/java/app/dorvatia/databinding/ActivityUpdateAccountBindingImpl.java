/*
 * Supplies the concrete data binding for the account update layout. A static table gives the views
 * that have ids their slot numbers, 1 to 6, in the array that mapBindings fills; slot 0 holds the
 * root RelativeLayout. The public constructor runs mapBindings over seven slots, and the private
 * one casts each slot into the inherited fields, tags the root and marks everything dirty. No
 * variables or observed fields are handled, so the binding cycle only clears the dirty flags.
 */
package app.dorvatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.RoundedImageView;

/**
 * LayoutBindingImpl class for android code
 */
public class ActivityUpdateAccountBindingImpl extends ActivityUpdateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index read in the private constructor; for example,
        // frag_container stored at 6 is read as bindings[6] into fragContainer.
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.name_edit_text, 2);
        sViewsWithIds.put(R.id.phone_edit_text, 3);
        sViewsWithIds.put(R.id.invitecode_edit_text, 4);
        sViewsWithIds.put(R.id.sign_up_button, 5);
        sViewsWithIds.put(R.id.frag_container, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityUpdateAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0, so the superclass is told no observed local fields exist.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (RoundedImageView) bindings[1]
            , (Button) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root RelativeLayout; setRootTag then stores this binding on root
        // so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set here, while the field starts with all bits set; any non-zero
                // value makes hasPendingBindings return true.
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

    /**
     * Stores nothing and reports true for any variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this binding pass does, after which hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
