/*
 * Connects the profile-update layout's views to the typed fields of
 * FragmentProfileUpdateWithNIDBinding and runs a rebind cycle that sets nothing. The static table
 * gives each view id a slot. The public constructor has mapBindings fill a 32-slot array from the
 * root, and the private constructor casts each slot to its widget type and passes it to the base
 * class. invalidateAll marks the binding dirty and requests a rebind, and hasPendingBindings
 * reports that state. executeBindings clears it without touching any view, because the class keeps
 * no variables or observed fields.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class FragmentProfileUpdateWithNIDBindingImpl extends FragmentProfileUpdateWithNIDBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only the ids listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root view, which is found through its layout
        // tag; ids 1 to 31 plus the root give the array size of 32 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutForProfileUpdate, 1);
        sViewsWithIds.put(R.id.rootLayoutForProfileUpdate, 2);
        sViewsWithIds.put(R.id.txtBackBtn, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.userInputLayout, 5);
        sViewsWithIds.put(R.id.emailETLayout, 6);
        sViewsWithIds.put(R.id.emailET, 7);
        sViewsWithIds.put(R.id.nidETLayout, 8);
        sViewsWithIds.put(R.id.nidET, 9);
        sViewsWithIds.put(R.id.linearLayoutDateOfBirth, 10);
        sViewsWithIds.put(R.id.dobDateLayout, 11);
        sViewsWithIds.put(R.id.dobDate, 12);
        sViewsWithIds.put(R.id.dobMonthLayout, 13);
        sViewsWithIds.put(R.id.dobMonth, 14);
        sViewsWithIds.put(R.id.dobYearLayout, 15);
        sViewsWithIds.put(R.id.dobYear, 16);
        sViewsWithIds.put(R.id.verifiNIDBtn, 17);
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
        sViewsWithIds.put(R.id.updateNIDProfileBtn, 30);
        sViewsWithIds.put(R.id.reqOtpBtn, 31);
    }

    public FragmentProfileUpdateWithNIDBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because its casts read this array;
        // the count 32 must cover the highest slot, 31, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentProfileUpdateWithNIDBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget class in the layout or a ClassCastException is thrown
        // here. The argument order follows the base constructor's parameters, not slot numbers, so
        // slot 28 arrives as an EditText between TextView slots. The 0 is the local field count,
        // meaning nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            );
        // Clears the layout tag on mainView so it is not read as a binding tag again; setRootTag
        // then stores this binding on root so it can be found from the view.
        this.mainView.setTag(null);
        setRootTag(root);
        // Starts the first rebind, which only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts as all ones and is narrowed here to the single bit 0x1, written under
        // the same lock that hasPendingBindings and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind was requested but executeBindings has not run yet,
            // e.g. 0x1 after invalidateAll gives true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing them, so the result is true even for
        // ids unknown to this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so only the dirty bits are reset and the views
        // keep whatever values other code puts on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
