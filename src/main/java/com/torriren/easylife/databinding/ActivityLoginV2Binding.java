/*
 * Typed view holder for the activity_login_v2 layout on ViewDataBinding. It keeps eight views, two
 * EditText fields and six TextViews, in final fields that the constructor sets once. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind
 * with R.layout.activity_login_v2, and the library hands back ActivityLoginV2BindingImpl for that
 * id. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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

public abstract class ActivityLoginV2Binding extends ViewDataBinding {
  @NonNull
  public final EditText contactNumberET;

  @NonNull
  public final TextView forgotPinBtn;

  @NonNull
  public final TextView languageChangeBtn;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final EditText pinET;

  @NonNull
  public final TextView pinSetupBtn;

  @NonNull
  public final TextView signupBtn;

  @NonNull
  public final TextView versionTV;

  protected ActivityLoginV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactNumberET, TextView forgotPinBtn, TextView languageChangeBtn, TextView nextBtn,
      EditText pinET, TextView pinSetupBtn, TextView signupBtn, TextView versionTV) {
    // The parent stores root and the count of observed fields, which is 0 for this layout's
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactNumberET = contactNumberET;
    this.forgotPinBtn = forgotPinBtn;
    this.languageChangeBtn = languageChangeBtn;
    this.nextBtn = nextBtn;
    this.pinET = pinET;
    this.pinSetupBtn = pinSetupBtn;
    this.signupBtn = signupBtn;
    this.versionTV = versionTV;
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginV2Binding>inflateInternal(inflater, R.layout.activity_login_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's root ScrollView unattached.
    return ViewDataBinding.<ActivityLoginV2Binding>inflateInternal(inflater, R.layout.activity_login_v2, null, false, component);
  }

  public static ActivityLoginV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from activity_login_v2, for which the library builds a
    // subclass of this type.
    return (ActivityLoginV2Binding)bind(component, view, R.layout.activity_login_v2);
  }
}
