/*
 * Creates the concrete binding for the nominee manual update layout. mapBindings scans the
 * inflated tree into a 20-slot array, with the root at slot 0 and nineteen views with ids at the
 * slots in sViewsWithIds. The private constructor casts those slots to the superclass field types.
 * The layout declares no variables, so the binding state is a single dirty bit that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reports.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class FragmentNomineeManualUpdateBindingImpl extends FragmentNomineeManualUpdateBinding {

    /**
     * Stays null since the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order the ids are listed, from rootLayout at 1 to verifyNIDBtn at 19. The
     * 20 passed to mapBindings is the largest slot plus one, with slot 0 kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.nameETLayout, 2);
        sViewsWithIds.put(R.id.nameET, 3);
        sViewsWithIds.put(R.id.nidETLayout, 4);
        sViewsWithIds.put(R.id.nidET, 5);
        sViewsWithIds.put(R.id.dobDateLayout, 6);
        sViewsWithIds.put(R.id.dobDate, 7);
        sViewsWithIds.put(R.id.dobMonthLayout, 8);
        sViewsWithIds.put(R.id.dobMonth, 9);
        sViewsWithIds.put(R.id.dobYearLayout, 10);
        sViewsWithIds.put(R.id.dobYear, 11);
        sViewsWithIds.put(R.id.phoneETLayout, 12);
        sViewsWithIds.put(R.id.phoneET, 13);
        sViewsWithIds.put(R.id.fathersNameET, 14);
        sViewsWithIds.put(R.id.mothersNameET, 15);
        sViewsWithIds.put(R.id.presentAddressET, 16);
        sViewsWithIds.put(R.id.permanentAddressET, 17);
        sViewsWithIds.put(R.id.relationTV, 18);
        sViewsWithIds.put(R.id.verifyNIDBtn, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNomineeManualUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNomineeManualUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the superclass signature: the first argument, dobDate, reads slot 7
        // and its wrapper dobDateLayout reads slot 6, while rootLayout reads slot 1 and
        // verifyNIDBtn reads slot 19.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0, the outer LinearLayout, is a different view from rootLayout. Its tag is cleared,
        // and setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already put all ones in mDirtyFlags; invalidateAll replaces
        // that with 0x1 and requests the first rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
