/*
 * Exposes the sign-up screen's eight views as typed final fields and provides static factories
 * that either inflate R.layout.activity_sign_up_v2 or bind an existing view tree. The
 * non-deprecated overloads pass DataBindingUtil's default component to their deprecated
 * counterparts. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * id.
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

public abstract class ActivitySignUpV2Binding extends ViewDataBinding {
  @NonNull
  public final EditText contactNumberET;

  @NonNull
  public final EditText dobDay;

  @NonNull
  public final EditText dobMonth;

  @NonNull
  public final EditText dobYear;

  @NonNull
  public final EditText otpET;

  @NonNull
  public final TextView requestOtpBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView versionTV;

  /**
   * Parameters are in alphabetical order by field name and are matched by position only, so a
   * subclass that passes two EditTexts in swapped order still compiles.
   */
  protected ActivitySignUpV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactNumberET, EditText dobDay, EditText dobMonth, EditText dobYear, EditText otpET,
      TextView requestOtpBtn, TextView submitBtn, TextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactNumberET = contactNumberET;
    this.dobDay = dobDay;
    this.dobMonth = dobMonth;
    this.dobYear = dobYear;
    this.otpET = otpET;
    this.requestOtpBtn = requestOtpBtn;
    this.submitBtn = submitBtn;
    this.versionTV = versionTV;
  }

  @NonNull
  public static ActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpV2Binding>inflateInternal(inflater, R.layout.activity_sign_up_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // view group and gets no parent-derived layout parameters.
    return ViewDataBinding.<ActivitySignUpV2Binding>inflateInternal(inflater, R.layout.activity_sign_up_v2, null, false, component);
  }

  public static ActivitySignUpV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class with this layout id and casts the result; the cast succeeds only
    // if the binding found for that view is an ActivitySignUpV2Binding.
    return (ActivitySignUpV2Binding)bind(component, view, R.layout.activity_sign_up_v2);
  }
}
