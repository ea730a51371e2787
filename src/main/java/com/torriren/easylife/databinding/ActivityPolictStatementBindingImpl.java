/*
 * Fills the policy statement binding from an inflated view tree whose root is a LinearLayout.
 * mapBindings walks the tree and places each view found by id into the slot the static table gives
 * it, and the private constructor casts the slots and hands them to the parent class. Afterwards
 * the root's tag is cleared, the binding is attached to the root view, and invalidateAll marks the
 * single dirty bit and requests a rebind. executeBindings only clears that bit, so a rebind leaves
 * the views as they were.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class ActivityPolictStatementBindingImpl extends ActivityPolictStatementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty ids take slots 1 to 20; slot 0 is kept for the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.policyIdSpinner, 1);
        sViewsWithIds.put(R.id.submitBtn, 2);
        sViewsWithIds.put(R.id.policyDetailsLayout, 3);
        sViewsWithIds.put(R.id.productName, 4);
        sViewsWithIds.put(R.id.productType, 5);
        sViewsWithIds.put(R.id.policyHolderName, 6);
        sViewsWithIds.put(R.id.policyID, 7);
        sViewsWithIds.put(R.id.policyHolderAge, 8);
        sViewsWithIds.put(R.id.policyCommencementDate, 9);
        sViewsWithIds.put(R.id.policyCommencementDate2, 10);
        sViewsWithIds.put(R.id.policyMaturityDate, 11);
        sViewsWithIds.put(R.id.policySumAssured, 12);
        sViewsWithIds.put(R.id.policyTerm, 13);
        sViewsWithIds.put(R.id.policyPremium, 14);
        sViewsWithIds.put(R.id.policyPaidInstallment, 15);
        sViewsWithIds.put(R.id.policyTotalPayment, 16);
        sViewsWithIds.put(R.id.policyLastPaymentDate, 17);
        sViewsWithIds.put(R.id.policyNextPaymentDueDate, 18);
        sViewsWithIds.put(R.id.policyStatus, 19);
        sViewsWithIds.put(R.id.detailsDownloadBtn, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPolictStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: the root slot plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPolictStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what the id is in the layout. For example, slot 20
        // (R.id.detailsDownloadBtn) is cast to Button and passed first, while slot 3
        // (R.id.policyDetailsLayout) is cast to CardView and passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones from its initializer, which runs before this
                // constructor body; this call narrows it to bit 0, the only bit used.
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
