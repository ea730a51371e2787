/*
 * Builds the search binding by finding seven ids and the root in an inflated view and passing them
 * to the abstract parent. No variables are bound, so the dirty flag is the only state. The
 * constructor's invalidateAll sets it to 0x1 and schedules a rebind, and executeBindings clears it
 * to 0, after which hasPendingBindings returns false.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class MedicineSearchTemplateBindingImpl extends MedicineSearchTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the mapBindings array. Slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.medicineSearchImage, 1);
        sViewsWithIds.put(R.id.searchMedicineName, 2);
        sViewsWithIds.put(R.id.searchMedicineGenericName, 3);
        sViewsWithIds.put(R.id.searchMedicineCategoryName, 4);
        sViewsWithIds.put(R.id.searchMedicineCompanyName, 5);
        sViewsWithIds.put(R.id.searchMedicinePresentPrice, 6);
        sViewsWithIds.put(R.id.searchMedicineOldPrice, 7);
    }
    // views

    public MedicineSearchTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MedicineSearchTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: image 1, layout 0,
        // category 4, company 5, generic name 3, name 2, old price 7 and present price 6. A wrong
        // view type at an id makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's layout tag, then setRootTag stores this binding on the root.
        this.medicineSearchLayout.setTag(null);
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
        // Returns true until executeBindings has reset the flags to 0.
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
