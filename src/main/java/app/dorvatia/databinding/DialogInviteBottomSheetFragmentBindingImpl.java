/*
 * Binds the invite bottom-sheet layout through Android data binding. The static table gives six
 * view IDs slots 1 to 6 of a seven-slot array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The public constructor builds that array and hands it to the private one,
 * which passes the typed views to the superclass and registers the binding on the root. A single
 * dirty flag, guarded by locking on the instance, is set by invalidateAll and cleared by
 * executeBindings, and no view is updated when bindings run.
 */
package app.dorvatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dorvatia.R;

public class DialogInviteBottomSheetFragmentBindingImpl extends DialogInviteBottomSheetFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that view takes in the array from mapBindings, so the array size
        // passed below must be larger than the highest slot, 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerDecoration, 1);
        sViewsWithIds.put(R.id.invite_email_dialog_title, 2);
        sViewsWithIds.put(R.id.invite_email_success_message, 3);
        sViewsWithIds.put(R.id.dialog_phone_email, 4);
        sViewsWithIds.put(R.id.send_invite_button, 5);
        sViewsWithIds.put(R.id.email_invite_cancel_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogInviteBottomSheetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root at slot 0 plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogInviteBottomSheetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: slot 4 (the
        // EditText) comes first, then 6, 1, 2, 3 and 5, and each cast throws ClassCastException if
        // the layout holds another view type.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared above, this stores the binding on the root so the
        // view can later lead back to this object.
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports success for any id and value but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag under the same lock invalidateAll uses, so a rebind leaves every
     * view unchanged.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
