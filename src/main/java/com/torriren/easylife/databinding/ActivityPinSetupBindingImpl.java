/*
 * Connects the PIN setup screen's inflated view tree to its binding object. A static table gives
 * each view id a slot in the array that mapBindings fills, and the private constructor passes
 * those slots to the parent class. A single dirty bit tracks whether a rebind is still pending.
 * The constructor must run mapping first and then invalidateAll, which requests a rebind;
 * executeBindings later clears the bit and writes nothing to the views.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class ActivityPinSetupBindingImpl extends ActivityPinSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root ScrollView, so ids start at 1, and each number here must
        // match the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contactNumberET, 1);
        sViewsWithIds.put(R.id.layoutDateOfBirthHeader, 2);
        sViewsWithIds.put(R.id.linearLayoutDateOfBirth, 3);
        sViewsWithIds.put(R.id.dobDay, 4);
        sViewsWithIds.put(R.id.dobMonth, 5);
        sViewsWithIds.put(R.id.dobYear, 6);
        sViewsWithIds.put(R.id.pinET, 7);
        sViewsWithIds.put(R.id.confirmPinET, 8);
        sViewsWithIds.put(R.id.submitBtn, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityPinSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is one slot for each of the nine ids in the table plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPinSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so the first
        // view passed is slot 8, the one mapped from R.id.confirmPinET.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
