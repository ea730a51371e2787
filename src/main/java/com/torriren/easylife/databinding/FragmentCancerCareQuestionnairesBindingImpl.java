/*
 * Binds the views of the cancer care questionnaire layout. The root is a ScrollView, and forty
 * more views carry ids: three EditTexts, a button, and nine text views, each followed by a
 * RadioGroup holding a yes and a no RadioButton. The static table gives each id a slot,
 * mapBindings fills a 41-slot array from the inflated root, and the private constructor passes the
 * slots, cast to their widget types, to the superclass. No variables or expressions are bound, so
 * the dirty flag is the only state. invalidateAll sets it, requestRebind leads to executeBindings,
 * which clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.torriren.easylife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public class FragmentCancerCareQuestionnairesBindingImpl extends FragmentCancerCareQuestionnairesBinding  {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 40, and slot 0
        // is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heightInFt, 1);
        sViewsWithIds.put(R.id.heightInInches, 2);
        sViewsWithIds.put(R.id.weightInKg, 3);
        sViewsWithIds.put(R.id.q2atv, 4);
        sViewsWithIds.put(R.id.have_symptoms_cancer_lump_etc, 5);
        sViewsWithIds.put(R.id.have_symptoms_cancer_lump_etc_radioYes, 6);
        sViewsWithIds.put(R.id.have_symptoms_cancer_lump_etc_radioNo, 7);
        sViewsWithIds.put(R.id.q2btv, 8);
        sViewsWithIds.put(R.id.have_symptoms_non_malignant_disease, 9);
        sViewsWithIds.put(R.id.have_symptoms_non_malignant_disease_radioYes, 10);
        sViewsWithIds.put(R.id.have_symptoms_non_malignant_disease_radioNo, 11);
        sViewsWithIds.put(R.id.genderBasedQTv, 12);
        sViewsWithIds.put(R.id.gender_queries, 13);
        sViewsWithIds.put(R.id.gender_queries_radioYes, 14);
        sViewsWithIds.put(R.id.gender_queries_radioNo, 15);
        sViewsWithIds.put(R.id.q4tv, 16);
        sViewsWithIds.put(R.id.is_weight_reduce_by_5_kg_or_more, 17);
        sViewsWithIds.put(R.id.is_weight_reduce_by_5_kg_or_more_radioYes, 18);
        sViewsWithIds.put(R.id.is_weight_reduce_by_5_kg_or_more_radioNo, 19);
        sViewsWithIds.put(R.id.q5atv, 20);
        sViewsWithIds.put(R.id.hospitalized_more_than_five_days, 21);
        sViewsWithIds.put(R.id.hospitalized_more_than_five_days_radioYes, 22);
        sViewsWithIds.put(R.id.hospitalized_more_than_five_days_radioNo, 23);
        sViewsWithIds.put(R.id.q5btv, 24);
        sViewsWithIds.put(R.id.repeated_consultations, 25);
        sViewsWithIds.put(R.id.repeated_consultations_radioYes, 26);
        sViewsWithIds.put(R.id.repeated_consultations_radioNo, 27);
        sViewsWithIds.put(R.id.q5ctv, 28);
        sViewsWithIds.put(R.id.continuous_medication, 29);
        sViewsWithIds.put(R.id.continuous_medication_radioYes, 30);
        sViewsWithIds.put(R.id.continuous_medication_radioNo, 31);
        sViewsWithIds.put(R.id.q6tv, 32);
        sViewsWithIds.put(R.id.is_any_relative_suffering_from_cancer, 33);
        sViewsWithIds.put(R.id.is_any_relative_suffering_from_cancer_radioYes, 34);
        sViewsWithIds.put(R.id.is_any_relative_suffering_from_cancer_radioNo, 35);
        sViewsWithIds.put(R.id.q7tv, 36);
        sViewsWithIds.put(R.id.is_chain_smokers, 37);
        sViewsWithIds.put(R.id.is_chain_smokers_radioYes, 38);
        sViewsWithIds.put(R.id.is_chain_smokers_radioNo, 39);
        sViewsWithIds.put(R.id.btnProceed, 40);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * The count 41 is the forty ids in the table plus slot 0 for the root, so every index used
     * below falls inside the array.
     */
    public FragmentCancerCareQuestionnairesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentCancerCareQuestionnairesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // slot is picked by the id it was given in the table. For example, bindings[40], the
        // btnProceed button, goes first, and bindings[29], the continuous_medication group, goes
        // second. A cast throws ClassCastException if the layout's widget at that id has a
        // different type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[40]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[30]
            , (com.codesgood.views.JustifiedTextView) bindings[12]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (com.codesgood.views.JustifiedTextView) bindings[4]
            , (com.codesgood.views.JustifiedTextView) bindings[8]
            , (com.codesgood.views.JustifiedTextView) bindings[16]
            , (com.codesgood.views.JustifiedTextView) bindings[20]
            , (com.codesgood.views.JustifiedTextView) bindings[24]
            , (com.codesgood.views.JustifiedTextView) bindings[28]
            , (com.codesgood.views.JustifiedTextView) bindings[32]
            , (com.codesgood.views.JustifiedTextView) bindings[36]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.EditText) bindings[3]
            );
        // mapBindings fills slot 0 with the layout root, which has no entry in the id table. The
        // superclass takes no parameter for it, so it is kept in this field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding against the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a lookup from the view such as
        // DataBindingUtil.getBinding returns this object.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set (-1 as a long). This overwrite leaves a
                // single bit, so right after construction mDirtyFlags is 1 until executeBindings
                // resets it to 0. The lock on this object is shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind schedules executeBindings for a later
        // pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value and the 1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. The id and the value are ignored, and true is returned whatever
        // is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flag to 0, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is tracked and
        // no change triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
