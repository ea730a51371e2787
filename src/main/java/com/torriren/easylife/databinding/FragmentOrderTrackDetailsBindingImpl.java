/*
 * Creates the concrete binding for the order tracking layout. mapBindings fills a 13-slot array
 * from the inflated tree, with the root at slot 0 and twelve views with ids at their sViewsWithIds
 * slots. The private constructor casts those slots into the superclass fields. Having no
 * variables, the binding keeps just one dirty bit that invalidateAll sets, executeBindings clears
 * and hasPendingBindings reports.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class FragmentOrderTrackDetailsBindingImpl extends FragmentOrderTrackDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 follow listing order; the 13 passed to mapBindings is the top slot plus one,
     * with slot 0 kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.orderID, 2);
        sViewsWithIds.put(R.id.orderStatus, 3);
        sViewsWithIds.put(R.id.orderAddressLabel, 4);
        sViewsWithIds.put(R.id.orderAddressPhone, 5);
        sViewsWithIds.put(R.id.orderAddressDetails, 6);
        sViewsWithIds.put(R.id.deliveryManImage, 7);
        sViewsWithIds.put(R.id.orderDeliveryManName, 8);
        sViewsWithIds.put(R.id.orderDeliveryManPhone, 9);
        sViewsWithIds.put(R.id.orderedItemsRecyclerView, 10);
        sViewsWithIds.put(R.id.orderPrescriptionImageLayout, 11);
        sViewsWithIds.put(R.id.prescriptionImage, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrderTrackDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOrderTrackDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the superclass signature: backBtn from slot 1, deliveryManImage from 7,
        // orderedItemsRecyclerView from 10 and prescriptionImage from 12.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the outer LinearLayout; clearing its tag and calling setRootTag leaves this
        // binding recorded on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initializer's all-ones mDirtyFlags with 0x1 and requests the first rebind.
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
