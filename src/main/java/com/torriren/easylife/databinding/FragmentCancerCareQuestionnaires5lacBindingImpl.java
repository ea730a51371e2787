/*
 * Concrete binding for the fragment_cancer_care_questionnaires_5lac layout. It walks the inflated
 * tree once, collects the views into an array by slot number and hands them to the abstract
 * parent's fields. The layout has no variables, expressions or observed fields, so the dirty flag
 * only tracks whether a rebind is pending. The constructor marks the binding dirty, requestRebind
 * schedules executeBindings, and executeBindings just clears the flag. mDirtyFlags is read and
 * written inside synchronized(this), so a pending check and a reset cannot interleave.
 */
package com.torriren.easylife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;

public class FragmentCancerCareQuestionnaires5lacBindingImpl extends FragmentCancerCareQuestionnaires5lacBinding  {

    /**
     * Null because the layout includes no other layouts whose bindings would need building.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left out because it holds
        // the root, which is found without an id. mapBindings sizes the array at 30 to fit slots 0
        // through 29, so a new id added here needs that count raised as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.heightInFt, 2);
        sViewsWithIds.put(R.id.heightInInches, 3);
        sViewsWithIds.put(R.id.weightInKg, 4);
        sViewsWithIds.put(R.id.q2tv, 5);
        sViewsWithIds.put(R.id.have_symptoms_cancer_lump_etc, 6);
        sViewsWithIds.put(R.id.have_symptoms_cancer_lump_etc_radioYes, 7);
        sViewsWithIds.put(R.id.have_symptoms_cancer_lump_etc_radioNo, 8);
        sViewsWithIds.put(R.id.genderBasedQTv, 9);
        sViewsWithIds.put(R.id.gender_queries, 10);
        sViewsWithIds.put(R.id.gender_queries_radioYes, 11);
        sViewsWithIds.put(R.id.gender_queries_radioNo, 12);
        sViewsWithIds.put(R.id.q4tv, 13);
        sViewsWithIds.put(R.id.is_weight_reduce_by_5_kg_or_more, 14);
        sViewsWithIds.put(R.id.is_weight_reduce_by_5_kg_or_more_radioYes, 15);
        sViewsWithIds.put(R.id.is_weight_reduce_by_5_kg_or_more_radioNo, 16);
        sViewsWithIds.put(R.id.q5tv, 17);
        sViewsWithIds.put(R.id.hospitalized_more_than_five_days, 18);
        sViewsWithIds.put(R.id.hospitalized_more_than_five_days_radioYes, 19);
        sViewsWithIds.put(R.id.hospitalized_more_than_five_days_radioNo, 20);
        sViewsWithIds.put(R.id.q6tv, 21);
        sViewsWithIds.put(R.id.is_any_relative_suffering_from_cancer, 22);
        sViewsWithIds.put(R.id.is_any_relative_suffering_from_cancer_radioYes, 23);
        sViewsWithIds.put(R.id.is_any_relative_suffering_from_cancer_radioNo, 24);
        sViewsWithIds.put(R.id.q7tv, 25);
        sViewsWithIds.put(R.id.is_chain_smokers, 26);
        sViewsWithIds.put(R.id.is_chain_smokers_radioYes, 27);
        sViewsWithIds.put(R.id.is_chain_smokers_radioNo, 28);
        sViewsWithIds.put(R.id.btnProceed, 29);
    }
    /**
     * Root ScrollView from slot 0; it has no id, so only this field refers to it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCancerCareQuestionnaires5lacBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array must exist before the super call, so it is built here as an argument
        // and passed on to the private constructor, which does all the wiring.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentCancerCareQuestionnaires5lacBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's alphabetical parameter order, not in slot order:
        // btnProceed is slot 29 but comes first, and weightInKg is slot 4 but comes last. Passing
        // 0 local fields means no observable is ever registered, which is why onFieldChange can
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (com.codesgood.views.JustifiedTextView) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.codesgood.views.JustifiedTextView) bindings[5]
            , (com.codesgood.views.JustifiedTextView) bindings[13]
            , (com.codesgood.views.JustifiedTextView) bindings[17]
            , (com.codesgood.views.JustifiedTextView) bindings[21]
            , (com.codesgood.views.JustifiedTextView) bindings[25]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root carried for binding discovery, now that mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the bindings dirty and schedules a first pass. Afterwards mDirtyFlags is 0x1, and
        // hasPendingBindings returns true until that pass runs.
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
            // Any non-zero value counts as pending, so both the initial all-ones value and the 0x1
            // set by invalidateAll report true.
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
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the only work is clearing the flag so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
