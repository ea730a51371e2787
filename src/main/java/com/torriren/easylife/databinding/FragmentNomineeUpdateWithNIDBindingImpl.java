/*
 * Builds the concrete binding for the NID nominee layout. mapBindings scans the inflated tree once
 * into a 31-slot array, with the root at slot 0 and thirty views with ids at the slots listed in
 * sViewsWithIds. The private constructor then casts each slot to its superclass field type. The
 * layout declares no variables, so the only state is one dirty bit: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it and hasPendingBindings reports it.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class FragmentNomineeUpdateWithNIDBindingImpl extends FragmentNomineeUpdateWithNIDBinding {

    /**
     * Null because there are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered 1 to 30 in listing order; the 31 handed to mapBindings is the highest slot
     * plus one, leaving slot 0 for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.userInputLayout, 3);
        sViewsWithIds.put(R.id.nidETLayout, 4);
        sViewsWithIds.put(R.id.nidET, 5);
        sViewsWithIds.put(R.id.linearLayoutDateOfBirth, 6);
        sViewsWithIds.put(R.id.dobDateLayout, 7);
        sViewsWithIds.put(R.id.dobDate, 8);
        sViewsWithIds.put(R.id.dobMonthLayout, 9);
        sViewsWithIds.put(R.id.dobMonth, 10);
        sViewsWithIds.put(R.id.dobYearLayout, 11);
        sViewsWithIds.put(R.id.dobYear, 12);
        sViewsWithIds.put(R.id.phoneETLayout, 13);
        sViewsWithIds.put(R.id.phoneET, 14);
        sViewsWithIds.put(R.id.emailETLayout, 15);
        sViewsWithIds.put(R.id.relationTV, 16);
        sViewsWithIds.put(R.id.verifyNIDBtn, 17);
        sViewsWithIds.put(R.id.nidInfoCardView, 18);
        sViewsWithIds.put(R.id.nid, 19);
        sViewsWithIds.put(R.id.name, 20);
        sViewsWithIds.put(R.id.nameBangla, 21);
        sViewsWithIds.put(R.id.dob, 22);
        sViewsWithIds.put(R.id.bloodGroup, 23);
        sViewsWithIds.put(R.id.gender, 24);
        sViewsWithIds.put(R.id.maritalStatus, 25);
        sViewsWithIds.put(R.id.fatherName, 26);
        sViewsWithIds.put(R.id.motherName, 27);
        sViewsWithIds.put(R.id.presentAddress, 28);
        sViewsWithIds.put(R.id.permanentAddress, 29);
        sViewsWithIds.put(R.id.nextStepBtn, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNomineeUpdateWithNIDBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentNomineeUpdateWithNIDBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order rather than slot order: bloodGroup comes first
        // from slot 23, dob from 22, and verifyNIDBtn last from 17. A cast type that differs from
        // the view's actual class throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The outer LinearLayout at slot 0 is distinct from rootLayout at slot 1. Its tag is
        // cleared, and setRootTag stores this binding on root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; invalidateAll sets it to 0x1
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, per the flag mapping below.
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
        // There is nothing to apply to views, so the dirty bit is simply cleared.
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
