/*
 * Holds typed, final references to the views of the fragment_cancer_care_questionnaires layout. It
 * offers the same inflate and bind entry points as the 5lac binding above, each ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The view set is
 * wider: nine yes/no RadioGroup pairs, nine JustifiedTextView labels, three EditText inputs and
 * one Button, and there is no mainLayout field. The abstract class only stores the views. The
 * subclass the runtime maps to this layout walks the inflated tree and passes each view to the
 * protected constructor, whose parameter order must match the field order.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.codesgood.views.JustifiedTextView;
import com.torriren.easylife.R;

public abstract class FragmentCancerCareQuestionnairesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  /**
   * Each RadioGroup is followed by its No and Yes RadioButton fields. getCheckedRadioButtonId() on
   * the group returns -1 when neither is checked, so an unanswered question reads as neither Yes
   * nor No.
   */
  @NonNull
  public final RadioGroup continuousMedication;

  @NonNull
  public final RadioButton continuousMedicationRadioNo;

  @NonNull
  public final RadioButton continuousMedicationRadioYes;

  @NonNull
  public final JustifiedTextView genderBasedQTv;

  @NonNull
  public final RadioGroup genderQueries;

  @NonNull
  public final RadioButton genderQueriesRadioNo;

  @NonNull
  public final RadioButton genderQueriesRadioYes;

  @NonNull
  public final RadioGroup haveSymptomsCancerLumpEtc;

  @NonNull
  public final RadioButton haveSymptomsCancerLumpEtcRadioNo;

  @NonNull
  public final RadioButton haveSymptomsCancerLumpEtcRadioYes;

  @NonNull
  public final RadioGroup haveSymptomsNonMalignantDisease;

  @NonNull
  public final RadioButton haveSymptomsNonMalignantDiseaseRadioNo;

  @NonNull
  public final RadioButton haveSymptomsNonMalignantDiseaseRadioYes;

  /**
   * Feet and inches arrive as separate EditText fields. Their text may be empty or partial until
   * the user finishes typing, so any numeric read must allow for that.
   */
  @NonNull
  public final EditText heightInFt;

  @NonNull
  public final EditText heightInInches;

  @NonNull
  public final RadioGroup hospitalizedMoreThanFiveDays;

  @NonNull
  public final RadioButton hospitalizedMoreThanFiveDaysRadioNo;

  @NonNull
  public final RadioButton hospitalizedMoreThanFiveDaysRadioYes;

  @NonNull
  public final RadioGroup isAnyRelativeSufferingFromCancer;

  @NonNull
  public final RadioButton isAnyRelativeSufferingFromCancerRadioNo;

  @NonNull
  public final RadioButton isAnyRelativeSufferingFromCancerRadioYes;

  @NonNull
  public final RadioGroup isChainSmokers;

  @NonNull
  public final RadioButton isChainSmokersRadioNo;

  @NonNull
  public final RadioButton isChainSmokersRadioYes;

  @NonNull
  public final RadioGroup isWeightReduceBy5KgOrMore;

  @NonNull
  public final RadioButton isWeightReduceBy5KgOrMoreRadioNo;

  @NonNull
  public final RadioButton isWeightReduceBy5KgOrMoreRadioYes;

  /**
   * Question labels use split names such as q2atv and q2btv, or q5atv to q5ctv, where the 5lac
   * binding has a single q2tv or q5tv. Code shared between the two bindings therefore cannot reach
   * these labels through the same field.
   */
  @NonNull
  public final JustifiedTextView q2atv;

  @NonNull
  public final JustifiedTextView q2btv;

  @NonNull
  public final JustifiedTextView q4tv;

  @NonNull
  public final JustifiedTextView q5atv;

  @NonNull
  public final JustifiedTextView q5btv;

  @NonNull
  public final JustifiedTextView q5ctv;

  @NonNull
  public final JustifiedTextView q6tv;

  @NonNull
  public final JustifiedTextView q7tv;

  /**
   * repeatedConsultations has no counterpart in the 5lac binding, and neither do
   * continuousMedication and haveSymptomsNonMalignantDisease. Handling for these groups applies
   * only where this binding is used.
   */
  @NonNull
  public final RadioGroup repeatedConsultations;

  @NonNull
  public final RadioButton repeatedConsultationsRadioNo;

  @NonNull
  public final RadioButton repeatedConsultationsRadioYes;

  @NonNull
  public final EditText weightInKg;

  /**
   * Parameter order is alphabetical like the fields, and each argument is assigned to the field of
   * the same name. A caller that passes views in the wrong order still compiles when the types
   * coincide, for example a swapped RadioNo and RadioYes button, so the order has to be kept
   * exactly. As in the 5lac binding, _localFieldCount counts watched observable fields.
   */
  protected FragmentCancerCareQuestionnairesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnProceed, RadioGroup continuousMedication,
      RadioButton continuousMedicationRadioNo, RadioButton continuousMedicationRadioYes,
      JustifiedTextView genderBasedQTv, RadioGroup genderQueries, RadioButton genderQueriesRadioNo,
      RadioButton genderQueriesRadioYes, RadioGroup haveSymptomsCancerLumpEtc,
      RadioButton haveSymptomsCancerLumpEtcRadioNo, RadioButton haveSymptomsCancerLumpEtcRadioYes,
      RadioGroup haveSymptomsNonMalignantDisease, RadioButton haveSymptomsNonMalignantDiseaseRadioNo,
      RadioButton haveSymptomsNonMalignantDiseaseRadioYes, EditText heightInFt, EditText heightInInches,
      RadioGroup hospitalizedMoreThanFiveDays, RadioButton hospitalizedMoreThanFiveDaysRadioNo,
      RadioButton hospitalizedMoreThanFiveDaysRadioYes, RadioGroup isAnyRelativeSufferingFromCancer,
      RadioButton isAnyRelativeSufferingFromCancerRadioNo,
      RadioButton isAnyRelativeSufferingFromCancerRadioYes, RadioGroup isChainSmokers,
      RadioButton isChainSmokersRadioNo, RadioButton isChainSmokersRadioYes,
      RadioGroup isWeightReduceBy5KgOrMore, RadioButton isWeightReduceBy5KgOrMoreRadioNo,
      RadioButton isWeightReduceBy5KgOrMoreRadioYes, JustifiedTextView q2atv, JustifiedTextView q2btv,
      JustifiedTextView q4tv, JustifiedTextView q5atv, JustifiedTextView q5btv,
      JustifiedTextView q5ctv, JustifiedTextView q6tv, JustifiedTextView q7tv,
      RadioGroup repeatedConsultations, RadioButton repeatedConsultationsRadioNo,
      RadioButton repeatedConsultationsRadioYes, EditText weightInKg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.continuousMedication = continuousMedication;
    this.continuousMedicationRadioNo = continuousMedicationRadioNo;
    this.continuousMedicationRadioYes = continuousMedicationRadioYes;
    this.genderBasedQTv = genderBasedQTv;
    this.genderQueries = genderQueries;
    this.genderQueriesRadioNo = genderQueriesRadioNo;
    this.genderQueriesRadioYes = genderQueriesRadioYes;
    this.haveSymptomsCancerLumpEtc = haveSymptomsCancerLumpEtc;
    this.haveSymptomsCancerLumpEtcRadioNo = haveSymptomsCancerLumpEtcRadioNo;
    this.haveSymptomsCancerLumpEtcRadioYes = haveSymptomsCancerLumpEtcRadioYes;
    this.haveSymptomsNonMalignantDisease = haveSymptomsNonMalignantDisease;
    this.haveSymptomsNonMalignantDiseaseRadioNo = haveSymptomsNonMalignantDiseaseRadioNo;
    this.haveSymptomsNonMalignantDiseaseRadioYes = haveSymptomsNonMalignantDiseaseRadioYes;
    this.heightInFt = heightInFt;
    this.heightInInches = heightInInches;
    this.hospitalizedMoreThanFiveDays = hospitalizedMoreThanFiveDays;
    this.hospitalizedMoreThanFiveDaysRadioNo = hospitalizedMoreThanFiveDaysRadioNo;
    this.hospitalizedMoreThanFiveDaysRadioYes = hospitalizedMoreThanFiveDaysRadioYes;
    this.isAnyRelativeSufferingFromCancer = isAnyRelativeSufferingFromCancer;
    this.isAnyRelativeSufferingFromCancerRadioNo = isAnyRelativeSufferingFromCancerRadioNo;
    this.isAnyRelativeSufferingFromCancerRadioYes = isAnyRelativeSufferingFromCancerRadioYes;
    this.isChainSmokers = isChainSmokers;
    this.isChainSmokersRadioNo = isChainSmokersRadioNo;
    this.isChainSmokersRadioYes = isChainSmokersRadioYes;
    this.isWeightReduceBy5KgOrMore = isWeightReduceBy5KgOrMore;
    this.isWeightReduceBy5KgOrMoreRadioNo = isWeightReduceBy5KgOrMoreRadioNo;
    this.isWeightReduceBy5KgOrMoreRadioYes = isWeightReduceBy5KgOrMoreRadioYes;
    this.q2atv = q2atv;
    this.q2btv = q2btv;
    this.q4tv = q4tv;
    this.q5atv = q5atv;
    this.q5btv = q5btv;
    this.q5ctv = q5ctv;
    this.q6tv = q6tv;
    this.q7tv = q7tv;
    this.repeatedConsultations = repeatedConsultations;
    this.repeatedConsultationsRadioNo = repeatedConsultationsRadioNo;
    this.repeatedConsultationsRadioYes = repeatedConsultationsRadioYes;
    this.weightInKg = weightInKg;
  }

  @NonNull
  public static FragmentCancerCareQuestionnairesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), which is null unless the app has set
    // one, for callers that do not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuestionnairesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the fixed layout id. With attachToRoot true the inflated tree is added to root;
    // with false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentCancerCareQuestionnairesBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_questionnaires, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancerCareQuestionnairesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation uses a null root and no attachment, so the caller adds the
    // returned root view to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuestionnairesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCancerCareQuestionnairesBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_questionnaires, null, false, component);
  }

  @NonNull
  public static FragmentCancerCareQuestionnairesBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuestionnairesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the runtime chooses
    // the binding class by layout.
    return (FragmentCancerCareQuestionnairesBinding)bind(component, view, R.layout.fragment_cancer_care_questionnaires);
  }
}
