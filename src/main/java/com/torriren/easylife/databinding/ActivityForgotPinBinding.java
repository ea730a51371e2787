/*
 * Typed view holder for the activity_forgot_pin layout on ViewDataBinding. It stores seven views,
 * six EditText fields and a submit TextView, in final fields set once by the constructor. The
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_forgot_pin, and the library returns
 * ActivityForgotPinBindingImpl for that id. Overloads lacking a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class ActivityForgotPinBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPinET;

  @NonNull
  public final EditText contactNumberET;

  @NonNull
  public final EditText dobDay;

  @NonNull
  public final EditText dobMonth;

  @NonNull
  public final EditText dobYear;

  @NonNull
  public final EditText pinET;

  @NonNull
  public final TextView submitBtn;

  /**
   * Parameters follow the field names alphabetically, and the subclass maps them from its slot
   * array, e.g. confirmPinET comes from slot 6.
   */
  protected ActivityForgotPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmPinET, EditText contactNumberET, EditText dobDay, EditText dobMonth,
      EditText dobYear, EditText pinET, TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPinET = confirmPinET;
    this.contactNumberET = contactNumberET;
    this.dobDay = dobDay;
    this.dobMonth = dobMonth;
    this.dobYear = dobYear;
    this.pinET = pinET;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.<ActivityForgotPinBinding>inflateInternal(inflater, R.layout.activity_forgot_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPinBinding>inflateInternal(inflater, R.layout.activity_forgot_pin, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_forgot_pin, such as an activity's content view.
   */
  public static ActivityForgotPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPinBinding)bind(component, view, R.layout.activity_forgot_pin);
  }
}
