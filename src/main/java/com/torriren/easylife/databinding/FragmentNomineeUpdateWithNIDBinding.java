/*
 * Gives typed access to the thirty views of the fragment_nominee_update_with_n_i_d layout:
 * fourteen TextViews, five TextInputEditText inputs with six TextInputLayout wrappers, three
 * LinearLayouts, a CardView and the verifyNIDBtn button. The static inflate and bind methods all
 * pass this layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * FragmentNomineeUpdateWithNIDBindingImpl supplies every view through the protected constructor.
 * The layout has no variables, so any change to text or visibility is made by the code holding the
 * binding.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;

public abstract class FragmentNomineeUpdateWithNIDBinding extends ViewDataBinding {
  @NonNull
  public final TextView bloodGroup;

  @NonNull
  public final TextView dob;

  /**
   * The three date-of-birth inputs each have their own wrapper, and linearLayoutDateOfBirth is
   * exposed separately as a LinearLayout.
   */
  @NonNull
  public final TextInputEditText dobDate;

  @NonNull
  public final TextInputLayout dobDateLayout;

  @NonNull
  public final TextInputEditText dobMonth;

  @NonNull
  public final TextInputLayout dobMonthLayout;

  @NonNull
  public final TextInputEditText dobYear;

  @NonNull
  public final TextInputLayout dobYearLayout;

  /**
   * Only the wrapper is exposed for email, with no matching input field in this binding.
   */
  @NonNull
  public final TextInputLayout emailETLayout;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout linearLayoutDateOfBirth;

  @NonNull
  public final TextView maritalStatus;

  @NonNull
  public final TextView motherName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameBangla;

  /**
   * nextStepBtn is typed as a TextView, not a button, so only TextView methods are available
   * through this field without a cast.
   */
  @NonNull
  public final TextView nextStepBtn;

  @NonNull
  public final TextView nid;

  @NonNull
  public final TextInputEditText nidET;

  @NonNull
  public final TextInputLayout nidETLayout;

  @NonNull
  public final CardView nidInfoCardView;

  @NonNull
  public final TextView permanentAddress;

  @NonNull
  public final TextInputEditText phoneET;

  @NonNull
  public final TextInputLayout phoneETLayout;

  @NonNull
  public final TextView presentAddress;

  @NonNull
  public final TextView relationTV;

  /**
   * rootLayout is a separate view from the one getRoot() returns. The subclass reads it from slot
   * 1, while slot 0 holds the outer LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout userInputLayout;

  @NonNull
  public final AppCompatButton verifyNIDBtn;

  /**
   * Thirty view parameters in alphabetical field order. The subclass maps each from its slot, e.g.
   * bloodGroup from 23 and verifyNIDBtn from 17, and passes 0 for _localFieldCount.
   */
  protected FragmentNomineeUpdateWithNIDBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bloodGroup, TextView dob, TextInputEditText dobDate,
      TextInputLayout dobDateLayout, TextInputEditText dobMonth, TextInputLayout dobMonthLayout,
      TextInputEditText dobYear, TextInputLayout dobYearLayout, TextInputLayout emailETLayout,
      TextView fatherName, TextView gender, TextView header, LinearLayout linearLayoutDateOfBirth,
      TextView maritalStatus, TextView motherName, TextView name, TextView nameBangla,
      TextView nextStepBtn, TextView nid, TextInputEditText nidET, TextInputLayout nidETLayout,
      CardView nidInfoCardView, TextView permanentAddress, TextInputEditText phoneET,
      TextInputLayout phoneETLayout, TextView presentAddress, TextView relationTV,
      LinearLayout rootLayout, LinearLayout userInputLayout, AppCompatButton verifyNIDBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodGroup = bloodGroup;
    this.dob = dob;
    this.dobDate = dobDate;
    this.dobDateLayout = dobDateLayout;
    this.dobMonth = dobMonth;
    this.dobMonthLayout = dobMonthLayout;
    this.dobYear = dobYear;
    this.dobYearLayout = dobYearLayout;
    this.emailETLayout = emailETLayout;
    this.fatherName = fatherName;
    this.gender = gender;
    this.header = header;
    this.linearLayoutDateOfBirth = linearLayoutDateOfBirth;
    this.maritalStatus = maritalStatus;
    this.motherName = motherName;
    this.name = name;
    this.nameBangla = nameBangla;
    this.nextStepBtn = nextStepBtn;
    this.nid = nid;
    this.nidET = nidET;
    this.nidETLayout = nidETLayout;
    this.nidInfoCardView = nidInfoCardView;
    this.permanentAddress = permanentAddress;
    this.phoneET = phoneET;
    this.phoneETLayout = phoneETLayout;
    this.presentAddress = presentAddress;
    this.relationTV = relationTV;
    this.rootLayout = rootLayout;
    this.userInputLayout = userInputLayout;
    this.verifyNIDBtn = verifyNIDBtn;
  }

  /**
   * Uses the default component. root gives layout params and, if attachToRoot is true, receives
   * the tree.
   */
  @NonNull
  public static FragmentNomineeUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNomineeUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNomineeUpdateWithNIDBinding>inflateInternal(inflater, R.layout.fragment_nominee_update_with_n_i_d, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the returned root comes back unattached.
   */
  @NonNull
  public static FragmentNomineeUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNomineeUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNomineeUpdateWithNIDBinding>inflateInternal(inflater, R.layout.fragment_nominee_update_with_n_i_d, null, false, component);
  }

  /**
   * Returns the binding already tied to view, or creates one via DataBindingUtil.bind with the
   * default component.
   */
  public static FragmentNomineeUpdateWithNIDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNomineeUpdateWithNIDBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNomineeUpdateWithNIDBinding)bind(component, view, R.layout.fragment_nominee_update_with_n_i_d);
  }
}
