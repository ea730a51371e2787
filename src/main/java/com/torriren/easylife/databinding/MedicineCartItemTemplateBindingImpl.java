/*
 * Concrete binding for the cart row. A static table gives each of the ten named views a slot from
 * 1 to 10, mapBindings fills an eleven-slot array, and the constructor passes the slots to the
 * parent's fields by name. No variables or expressions are bound, so the dirty flag only records a
 * pending rebind, and executeBindings just clears it.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class MedicineCartItemTemplateBindingImpl extends MedicineCartItemTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 10 in the order listed. Changing a number here requires changing the
        // matching bindings index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cartMedicineImage, 1);
        sViewsWithIds.put(R.id.cartMedicineName, 2);
        sViewsWithIds.put(R.id.cartMedicineCompanyName, 3);
        sViewsWithIds.put(R.id.cartMedicinePresentPrice, 4);
        sViewsWithIds.put(R.id.cartMedicineOldPrice, 5);
        sViewsWithIds.put(R.id.unitListDropDownSpinner, 6);
        sViewsWithIds.put(R.id.decreaseBtn, 7);
        sViewsWithIds.put(R.id.productQuantityET, 8);
        sViewsWithIds.put(R.id.increaseBtn, 9);
        sViewsWithIds.put(R.id.cartItemDeleteBtn, 10);
    }
    // views

    public MedicineCartItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the ten ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MedicineCartItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first parameter is cartItemDeleteBtn, whose id maps to slot 10, so
        // bindings[10] comes first. Likewise, decreaseBtn takes slot 7 and increaseBtn takes slot
        // 9, and the root LinearLayout takes slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[6]
            );
        // Clears the root's layout tag once mapBindings has read it.
        this.cartItemLayout.setTag(null);
        setRootTag(root);
        // Runs only after every view field is set. It marks bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here.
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
        // No variables are declared, so every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire rebind, because no view takes a bound value.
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
