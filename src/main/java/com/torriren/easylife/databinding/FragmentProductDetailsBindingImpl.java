/*
 * Concrete binding for fragment_product_details. At construction it walks the inflated view tree
 * once, puts each view with a listed id into a 44-slot array, and passes the slots to the abstract
 * parent's constructor in that constructor's parameter order. It binds no variables or
 * expressions, so its dirty-flag cycle only keeps hasPendingBindings accurate: invalidateAll sets
 * a bit, requestRebind schedules executeBindings, and executeBindings clears the bit. mDirtyFlags
 * is the only mutable state, and it is read and written under the instance lock.
 */
package com.torriren.easylife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding  {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // which is why the numbers start at 1. To make a new layout view reachable, add its id
        // here, raise the slot count in the constructor and pass the new slot to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.noDataAnimationView, 3);
        sViewsWithIds.put(R.id.productDetailsLayout, 4);
        sViewsWithIds.put(R.id.medicineDetailsImage, 5);
        sViewsWithIds.put(R.id.nameAndGenericNameLayout, 6);
        sViewsWithIds.put(R.id.medicineDetailsName, 7);
        sViewsWithIds.put(R.id.medicineDetailsGenericName, 8);
        sViewsWithIds.put(R.id.categoryAndCompanyNameLayout, 9);
        sViewsWithIds.put(R.id.medicineDetailsCategoryName, 10);
        sViewsWithIds.put(R.id.medicineDetailsCompanyName, 11);
        sViewsWithIds.put(R.id.unit_list_drop_down_spinner, 12);
        sViewsWithIds.put(R.id.decreaseBtn, 13);
        sViewsWithIds.put(R.id.productQuantityET, 14);
        sViewsWithIds.put(R.id.increaseBtn, 15);
        sViewsWithIds.put(R.id.indicationDetailsHeader, 16);
        sViewsWithIds.put(R.id.indicationDetailsTV, 17);
        sViewsWithIds.put(R.id.therapeuticClassHeader, 18);
        sViewsWithIds.put(R.id.therapeuticClassTV, 19);
        sViewsWithIds.put(R.id.pharmacologyDetailsHeader, 20);
        sViewsWithIds.put(R.id.pharmacologyDetailsTV, 21);
        sViewsWithIds.put(R.id.dosageAdministrationDetailsHeader, 22);
        sViewsWithIds.put(R.id.dosageAdministrationDetailsTV, 23);
        sViewsWithIds.put(R.id.interactionDetailsHeader, 24);
        sViewsWithIds.put(R.id.interactionDetailsTV, 25);
        sViewsWithIds.put(R.id.contraindicationsDetailsHeader, 26);
        sViewsWithIds.put(R.id.contraindicationsDetailsTV, 27);
        sViewsWithIds.put(R.id.sideEffectsDetailsHeader, 28);
        sViewsWithIds.put(R.id.sideEffectsDetailsTV, 29);
        sViewsWithIds.put(R.id.pregnancyLactationDetailsHeader, 30);
        sViewsWithIds.put(R.id.pregnancyLactationDetailsTV, 31);
        sViewsWithIds.put(R.id.precautionsWarningsDetailsHeader, 32);
        sViewsWithIds.put(R.id.precautionsWarningsDetailsTV, 33);
        sViewsWithIds.put(R.id.overdoseEffectsDetailsHeader, 34);
        sViewsWithIds.put(R.id.overdoseEffectsDetailsTV, 35);
        sViewsWithIds.put(R.id.storageConditionsDetailsHeader, 36);
        sViewsWithIds.put(R.id.storageConditionsDetailsTV, 37);
        sViewsWithIds.put(R.id.paymentDetailsView, 38);
        sViewsWithIds.put(R.id.productMRP, 39);
        sViewsWithIds.put(R.id.productDiscount, 40);
        sViewsWithIds.put(R.id.netPrice, 41);
        sViewsWithIds.put(R.id.addToCartBtn, 42);
        sViewsWithIds.put(R.id.outOfStockBtn, 43);
    }

    public FragmentProductDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size: the root at slot 0 plus the 43 ids above, so it must be larger
        // than the highest slot number. If an id is absent from the layout, its slot stays null
        // and the matching @NonNull field then holds null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in slot order. For
        // example, slot 42 comes first as addToCartBtn, and slot 0, the root, becomes
        // productDetailsRootLayout. A view whose class differs from its cast throws
        // ClassCastException here. The leading 0 is the local field count, meaning no observable
        // objects are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[42]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[12]
            );
        // Clears the tag that the data binding layout placed on the root view once mapping no
        // longer needs it.
        this.productDetailsRootLayout.setTag(null);

        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns this
        // instance later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1 is the only flag this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. Before the constructor's invalidateAll runs,
            // the field's initial value has every bit set, so the binding reads as pending from
            // the start.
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
        // Returns false for every call because the binding registers no observable fields, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no bound expressions to write to the views;
            // clearing under the lock lets hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
