/*
 * Typed view holder for the activity_cashless_medicine_registration layout on top of
 * ViewDataBinding. It keeps eight views of the form in final fields set by the constructor: a back
 * button, four text fields, two radio buttons and a continue button. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each
 * with R.layout.activity_cashless_medicine_registration. The object returned is the library's
 * binding for that id, ActivityCashlessMedicineRegistrationBindingImpl. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones that accept it.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class ActivityCashlessMedicineRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnImageBack;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextAge;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  protected ActivityCashlessMedicineRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnImageBack, Button buttonContinue,
      EditText editTextAddress, EditText editTextAge, EditText editTextName, EditText editTextPhone,
      RadioButton radioFemale, RadioButton radioMale) {
    // ViewDataBinding keeps the root view and the number of observed fields; here the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImageBack = btnImageBack;
    this.buttonContinue = buttonContinue;
    this.editTextAddress = editTextAddress;
    this.editTextAge = editTextAge;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
  }

  @NonNull
  public static ActivityCashlessMedicineRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashlessMedicineRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashlessMedicineRegistrationBinding>inflateInternal(inflater, R.layout.activity_cashless_medicine_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashlessMedicineRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashlessMedicineRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the tree is inflated detached, ready for setContentView or
    // for adding by hand.
    return ViewDataBinding.<ActivityCashlessMedicineRegistrationBinding>inflateInternal(inflater, R.layout.activity_cashless_medicine_registration, null, false, component);
  }

  public static ActivityCashlessMedicineRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashlessMedicineRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from this same layout; the layout id picks which binding class the
    // library builds, and the cast relies on that class extending this one.
    return (ActivityCashlessMedicineRegistrationBinding)bind(component, view, R.layout.activity_cashless_medicine_registration);
  }
}
