/*
 * Connects the offer details layout to its binding: seventeen ids receive slots 1 to 17, the
 * public constructor fills an eighteen-slot array in one pass over the root view, and the private
 * constructor casts each slot to its widget type for the superclass. No data is bound, so the only
 * state is the dirty-flag word guarded by this object's lock. It is set at construction and
 * cleared by executeBindings.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class FragmentLoyaltyCardOfferDetailsBindingImpl extends FragmentLoyaltyCardOfferDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed; the root LinearLayout fills it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtBackBtn, 1);
        sViewsWithIds.put(R.id.offerNameHeader, 2);
        sViewsWithIds.put(R.id.offerImage, 3);
        sViewsWithIds.put(R.id.offerCategoryName, 4);
        sViewsWithIds.put(R.id.offerAmount, 5);
        sViewsWithIds.put(R.id.offerValidity, 6);
        sViewsWithIds.put(R.id.offerExpiryDate, 7);
        sViewsWithIds.put(R.id.offerEligibility, 8);
        sViewsWithIds.put(R.id.offerDetails, 9);
        sViewsWithIds.put(R.id.offerDetailsDynamicLayout, 10);
        sViewsWithIds.put(R.id.offerContactNumber, 11);
        sViewsWithIds.put(R.id.offerWebURl, 12);
        sViewsWithIds.put(R.id.webLink, 13);
        sViewsWithIds.put(R.id.fbLink, 14);
        sViewsWithIds.put(R.id.instaLink, 15);
        sViewsWithIds.put(R.id.youtubeLink, 16);
        sViewsWithIds.put(R.id.getSmsBtn, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoyaltyCardOfferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one, so adding an id to the table means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyCardOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slots are taken out
        // of order: fbLink from 14 and getSmsBtn from 17 come first, and txtBackBtn from 1 comes
        // near the end. The casts to Button at slot 17, ImageView at slot 3 and LinearLayout at
        // slot 10 throw ClassCastException if the layout's views differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer left every dirty bit set; this narrows them to 0x1 and schedules a
        // rebind.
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
            // After construction the flags are 0x1, so this returns true; once executeBindings
            // runs they are 0, so it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so any id and value are accepted and true is returned.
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
            // No view needs an update, so binding only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
