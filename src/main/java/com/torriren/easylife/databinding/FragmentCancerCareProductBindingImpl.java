/*
 * Wires the product layout's inflated views into the fields declared by
 * FragmentCancerCareProductBinding. mapBindings walks the tree once, placing the root ScrollView
 * in slot 0 and the eleven views listed in sViewsWithIds in slots 1 to 11. The private constructor
 * then reorders those views into the parent's parameter order and keeps the root in a private
 * field. Nothing is bound from data, so the dirty flag only records whether a requested rebind is
 * still pending.
 */
package com.torriren.easylife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public class FragmentCancerCareProductBindingImpl extends FragmentCancerCareProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot is the index the private constructor reads it from; for example,
        // productSilver sits in slot 2 and is passed as the eighth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtBackBtn, 1);
        sViewsWithIds.put(R.id.productSilver, 2);
        sViewsWithIds.put(R.id.silverTV, 3);
        sViewsWithIds.put(R.id.silverView, 4);
        sViewsWithIds.put(R.id.productGold, 5);
        sViewsWithIds.put(R.id.goldTV, 6);
        sViewsWithIds.put(R.id.goldView, 7);
        sViewsWithIds.put(R.id.descriptionTV, 8);
        sViewsWithIds.put(R.id.indexationBenefitDetails, 9);
        sViewsWithIds.put(R.id.premiumDetails, 10);
        sViewsWithIds.put(R.id.btnBuyNow, 11);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentCancerCareProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the eleven ids, which are numbered 1 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCancerCareProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (me.grantland.widget.AutofitTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (me.grantland.widget.AutofitTextView) bindings[9]
            , (me.grantland.widget.AutofitTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // The root is not one of the parent's fields, so it is held here and its tag is cleared
        // through this reference.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // Returns true for any id even though nothing is stored, so setting a variable has no
        // effect on these views.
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
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
