/*
 * Gives typed access to the nineteen views of the fragment_nominee_manual_update layout: ten
 * TextInputEditText inputs, six TextInputLayout wrappers, the relationTV TextView, a LinearLayout
 * named rootLayout and the verifyNIDBtn button. The static inflate and bind methods all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * FragmentNomineeManualUpdateBindingImpl fills the fields through the protected constructor. Date
 * of birth is split across three inputs, dobDate, dobMonth and dobYear, each with its own wrapper.
 * Nothing is bound from data; screens read and write the views themselves.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;

public abstract class FragmentNomineeManualUpdateBinding extends ViewDataBinding {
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
   * fathersNameET, mothersNameET and the two address inputs have no TextInputLayout field here, so
   * error text for them cannot be set through a wrapper from this binding.
   */
  @NonNull
  public final TextInputEditText fathersNameET;

  @NonNull
  public final TextInputEditText mothersNameET;

  @NonNull
  public final TextInputEditText nameET;

  @NonNull
  public final TextInputLayout nameETLayout;

  @NonNull
  public final TextInputEditText nidET;

  @NonNull
  public final TextInputLayout nidETLayout;

  @NonNull
  public final TextInputEditText permanentAddressET;

  @NonNull
  public final TextInputEditText phoneET;

  @NonNull
  public final TextInputLayout phoneETLayout;

  @NonNull
  public final TextInputEditText presentAddressET;

  @NonNull
  public final TextView relationTV;

  /**
   * rootLayout is not the view returned by getRoot(). The subclass takes it from slot 1, while the
   * outer LinearLayout at slot 0 stays private there.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton verifyNIDBtn;

  /**
   * Arguments run in alphabetical field order, which differs from layout order; for example,
   * dobDate comes first but sits in slot 7. The subclass passes 0 for _localFieldCount.
   */
  protected FragmentNomineeManualUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText dobDate, TextInputLayout dobDateLayout,
      TextInputEditText dobMonth, TextInputLayout dobMonthLayout, TextInputEditText dobYear,
      TextInputLayout dobYearLayout, TextInputEditText fathersNameET,
      TextInputEditText mothersNameET, TextInputEditText nameET, TextInputLayout nameETLayout,
      TextInputEditText nidET, TextInputLayout nidETLayout, TextInputEditText permanentAddressET,
      TextInputEditText phoneET, TextInputLayout phoneETLayout, TextInputEditText presentAddressET,
      TextView relationTV, LinearLayout rootLayout, AppCompatButton verifyNIDBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dobDate = dobDate;
    this.dobDateLayout = dobDateLayout;
    this.dobMonth = dobMonth;
    this.dobMonthLayout = dobMonthLayout;
    this.dobYear = dobYear;
    this.dobYearLayout = dobYearLayout;
    this.fathersNameET = fathersNameET;
    this.mothersNameET = mothersNameET;
    this.nameET = nameET;
    this.nameETLayout = nameETLayout;
    this.nidET = nidET;
    this.nidETLayout = nidETLayout;
    this.permanentAddressET = permanentAddressET;
    this.phoneET = phoneET;
    this.phoneETLayout = phoneETLayout;
    this.presentAddressET = presentAddressET;
    this.relationTV = relationTV;
    this.rootLayout = rootLayout;
    this.verifyNIDBtn = verifyNIDBtn;
  }

  @NonNull
  public static FragmentNomineeManualUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNomineeManualUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNomineeManualUpdateBinding>inflateInternal(inflater, R.layout.fragment_nominee_manual_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the returned tree unattached for the
   * caller to place.
   */
  @NonNull
  public static FragmentNomineeManualUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNomineeManualUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNomineeManualUpdateBinding>inflateInternal(inflater, R.layout.fragment_nominee_manual_update, null, false, component);
  }

  /**
   * DataBindingUtil.bind hands back the binding already tied to this view, or creates one with the
   * default component.
   */
  public static FragmentNomineeManualUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNomineeManualUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNomineeManualUpdateBinding)bind(component, view, R.layout.fragment_nominee_manual_update);
  }
}
