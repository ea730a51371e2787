/*
 * Fills in the policy summary binding for a layout with twenty-four id'd views: buttons, label and
 * value text views, a terms section and a back-button TextView. mapBindings walks the tree once
 * and fills a 25-slot array, and the constructor hands every slot, the root included, to the
 * parent in that class's parameter order. The layout binds no variables, so the dirty-flag cycle
 * uses one bit. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. Each access to the flag holds the instance lock.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class FragmentViewPolicySummaryBindingImpl extends FragmentViewPolicySummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the views in the layout, pairing each label with its
        // value, from 1 to 24; slot 0 is the root.
        sViewsWithIds.put(R.id.txtBackBtn, 1);
        sViewsWithIds.put(R.id.labelProductName, 2);
        sViewsWithIds.put(R.id.txtProductName, 3);
        sViewsWithIds.put(R.id.labelYearlyPremium, 4);
        sViewsWithIds.put(R.id.txtYearlyPremium, 5);
        sViewsWithIds.put(R.id.labelCoverageAmount, 6);
        sViewsWithIds.put(R.id.txtCoverageAmount, 7);
        sViewsWithIds.put(R.id.labelStampFee, 8);
        sViewsWithIds.put(R.id.txtStampFee, 9);
        sViewsWithIds.put(R.id.labelPaymentMode, 10);
        sViewsWithIds.put(R.id.txtPaymentMode, 11);
        sViewsWithIds.put(R.id.labelPolicyTermCoverage, 12);
        sViewsWithIds.put(R.id.txtPolicyTermCoverage, 13);
        sViewsWithIds.put(R.id.labelTotal, 14);
        sViewsWithIds.put(R.id.txtTotal, 15);
        sViewsWithIds.put(R.id.labelSurrenderValue, 16);
        sViewsWithIds.put(R.id.txtSurrenderValue, 17);
        sViewsWithIds.put(R.id.labelPremiumRefund, 18);
        sViewsWithIds.put(R.id.txtPremiumRefund, 19);
        sViewsWithIds.put(R.id.labelFullCoverage, 20);
        sViewsWithIds.put(R.id.txtFullCoverage, 21);
        sViewsWithIds.put(R.id.btnCompleteProfile, 22);
        sViewsWithIds.put(R.id.btnBuyNow, 23);
        sViewsWithIds.put(R.id.layoutTermsCondition, 24);
    }
    // views

    public FragmentViewPolicySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0 plus the 24 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentViewPolicySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is alphabetical by the parent's field names, not slot order, so the two
        // buttons in slots 23 and 22 come first. Each cast must match the view type in the layout
        // or construction throws.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (me.grantland.widget.AutofitTextView) bindings[6]
            , (me.grantland.widget.AutofitTextView) bindings[20]
            , (me.grantland.widget.AutofitTextView) bindings[10]
            , (me.grantland.widget.AutofitTextView) bindings[12]
            , (me.grantland.widget.AutofitTextView) bindings[18]
            , (me.grantland.widget.AutofitTextView) bindings[2]
            , (me.grantland.widget.AutofitTextView) bindings[8]
            , (me.grantland.widget.AutofitTextView) bindings[16]
            , (me.grantland.widget.AutofitTextView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[4]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (me.grantland.widget.AutofitTextView) bindings[7]
            , (me.grantland.widget.AutofitTextView) bindings[21]
            , (me.grantland.widget.AutofitTextView) bindings[11]
            , (me.grantland.widget.AutofitTextView) bindings[13]
            , (me.grantland.widget.AutofitTextView) bindings[19]
            , (me.grantland.widget.AutofitTextView) bindings[3]
            , (me.grantland.widget.AutofitTextView) bindings[9]
            , (me.grantland.widget.AutofitTextView) bindings[17]
            , (me.grantland.widget.AutofitTextView) bindings[15]
            , (me.grantland.widget.AutofitTextView) bindings[5]
            );
        // Clears the mapping tag from the root view through the parent's field, then attaches this
        // binding to the root.
        this.rootViewForBuyPolicy.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so a binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets bit 0 and schedules a pass; executeBindings has nothing to write, so the pass only
     * clears the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock so that a concurrent invalidateAll or executeBindings cannot be
        // seen half-way.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here; every call returns true and leaves state unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no field change ever triggers a rebind.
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
