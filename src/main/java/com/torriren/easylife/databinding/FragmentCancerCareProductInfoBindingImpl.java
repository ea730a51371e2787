/*
 * Connects the product info layout's inflated views to FragmentCancerCareProductInfoBinding's
 * fields. mapBindings fills an eighteen-slot array: the root ScrollView at 0, cardContainer at 1
 * found through its binding tag, and sixteen id-mapped views at 2 to 17. The private constructor
 * reorders these into the parent's parameters and keeps the root in mboundView0. With no variables
 * or observable fields, rebinding only sets and clears one dirty flag under the object's monitor.
 */
package com.torriren.easylife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public class FragmentCancerCareProductInfoBindingImpl extends FragmentCancerCareProductInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this table because cardContainer gets it from its tag rather than
        // its id, and slot 0 is the root.
        sViewsWithIds.put(R.id.prodDetailsCancerPlan, 2);
        sViewsWithIds.put(R.id.txtBackBtn, 3);
        sViewsWithIds.put(R.id.cancerPlanDetailsLayout, 4);
        sViewsWithIds.put(R.id.layoutTitle, 5);
        sViewsWithIds.put(R.id.txtProdTitle, 6);
        sViewsWithIds.put(R.id.txtSubTitle, 7);
        sViewsWithIds.put(R.id.txtDesc, 8);
        sViewsWithIds.put(R.id.layoutCoverage, 9);
        sViewsWithIds.put(R.id.txtCoverage, 10);
        sViewsWithIds.put(R.id.txtCoverageDetails, 11);
        sViewsWithIds.put(R.id.txtPremiumPayment, 12);
        sViewsWithIds.put(R.id.txtPremiumPaymentDetails, 13);
        sViewsWithIds.put(R.id.txtInsuranceCardRibbon, 14);
        sViewsWithIds.put(R.id.termConditionHeader, 15);
        sViewsWithIds.put(R.id.termCondition, 16);
        sViewsWithIds.put(R.id.btnGetQuote, 17);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCancerCareProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root, cardContainer and the sixteen ids listed above, numbered 0 to
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCancerCareProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (me.grantland.widget.AutofitTextView) bindings[16]
            , (me.grantland.widget.AutofitTextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (me.grantland.widget.AutofitTextView) bindings[10]
            , (me.grantland.widget.AutofitTextView) bindings[11]
            , (me.grantland.widget.AutofitTextView) bindings[8]
            , (me.grantland.widget.AutofitTextView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[12]
            , (me.grantland.widget.AutofitTextView) bindings[13]
            , (me.grantland.widget.AutofitTextView) bindings[6]
            , (me.grantland.widget.AutofitTextView) bindings[7]
            );
        // cardContainer and the root were located by their tags, which are cleared once each view
        // is held.
        this.cardContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 1; hasPendingBindings then reports true
                // until executeBindings resets the flag to 0.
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
        // Returns true for any id while storing nothing, so no variable ever reaches these views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 no observable is registered and no
        // change is reported.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
