/*
 * Holds typed, final references to the views of the fragment_cancer_care_questionnaires_5lac
 * layout, so callers reach them without findViewById. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind with it. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract: the object returned is the
 * subclass the data binding runtime maps to this layout, and that subclass fills every field
 * through the protected constructor. The views are six yes/no RadioGroup pairs, three EditText
 * inputs, six JustifiedTextView labels, a LinearLayout and one Button.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.codesgood.views.JustifiedTextView;
import com.torriren.easylife.R;

public abstract class FragmentCancerCareQuestionnaires5lacBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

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

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final JustifiedTextView q2tv;

  @NonNull
  public final JustifiedTextView q4tv;

  @NonNull
  public final JustifiedTextView q5tv;

  @NonNull
  public final JustifiedTextView q6tv;

  @NonNull
  public final JustifiedTextView q7tv;

  @NonNull
  public final EditText weightInKg;

  /**
   * Parameters follow the same alphabetical order as the fields, not the order of the views in the
   * layout, and the subclass casts each bindings slot to match. Adding or removing a view means
   * changing this list, the assignments and that call together. _localFieldCount is the number of
   * observable fields the binding watches; the subclass passes 0.
   */
  protected FragmentCancerCareQuestionnaires5lacBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnProceed, JustifiedTextView genderBasedQTv,
      RadioGroup genderQueries, RadioButton genderQueriesRadioNo, RadioButton genderQueriesRadioYes,
      RadioGroup haveSymptomsCancerLumpEtc, RadioButton haveSymptomsCancerLumpEtcRadioNo,
      RadioButton haveSymptomsCancerLumpEtcRadioYes, EditText heightInFt, EditText heightInInches,
      RadioGroup hospitalizedMoreThanFiveDays, RadioButton hospitalizedMoreThanFiveDaysRadioNo,
      RadioButton hospitalizedMoreThanFiveDaysRadioYes, RadioGroup isAnyRelativeSufferingFromCancer,
      RadioButton isAnyRelativeSufferingFromCancerRadioNo,
      RadioButton isAnyRelativeSufferingFromCancerRadioYes, RadioGroup isChainSmokers,
      RadioButton isChainSmokersRadioNo, RadioButton isChainSmokersRadioYes,
      RadioGroup isWeightReduceBy5KgOrMore, RadioButton isWeightReduceBy5KgOrMoreRadioNo,
      RadioButton isWeightReduceBy5KgOrMoreRadioYes, LinearLayout mainLayout, JustifiedTextView q2tv,
      JustifiedTextView q4tv, JustifiedTextView q5tv, JustifiedTextView q6tv,
      JustifiedTextView q7tv, EditText weightInKg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.genderBasedQTv = genderBasedQTv;
    this.genderQueries = genderQueries;
    this.genderQueriesRadioNo = genderQueriesRadioNo;
    this.genderQueriesRadioYes = genderQueriesRadioYes;
    this.haveSymptomsCancerLumpEtc = haveSymptomsCancerLumpEtc;
    this.haveSymptomsCancerLumpEtcRadioNo = haveSymptomsCancerLumpEtcRadioNo;
    this.haveSymptomsCancerLumpEtcRadioYes = haveSymptomsCancerLumpEtcRadioYes;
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
    this.mainLayout = mainLayout;
    this.q2tv = q2tv;
    this.q4tv = q4tv;
    this.q5tv = q5tv;
    this.q6tv = q6tv;
    this.q7tv = q7tv;
    this.weightInKg = weightInKg;
  }

  @NonNull
  public static FragmentCancerCareQuestionnaires5lacBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one. As with
    // LayoutInflater.inflate, attachToRoot decides whether the inflated tree is added to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuestionnaires5lacBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout named by the fixed id and returns the binding the runtime builds for its
    // root view.
    return ViewDataBinding.<FragmentCancerCareQuestionnaires5lacBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_questionnaires_5lac, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancerCareQuestionnaires5lacBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated with a null root and attachToRoot false. The XML
    // root's layout params are therefore not resolved against any parent, and the caller must add
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuestionnaires5lacBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCancerCareQuestionnaires5lacBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_questionnaires_5lac, null, false, component);
  }

  @NonNull
  public static FragmentCancerCareQuestionnaires5lacBinding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuestionnaires5lacBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast. The view must come from this
    // layout for the mapped binding to be of this class.
    return (FragmentCancerCareQuestionnaires5lacBinding)bind(component, view, R.layout.fragment_cancer_care_questionnaires_5lac);
  }
}
