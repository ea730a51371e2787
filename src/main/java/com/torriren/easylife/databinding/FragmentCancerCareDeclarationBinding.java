/*
 * Exposes the pay Button, declaration CheckBox and JustifiedTextView of the
 * fragment_cancer_care_declaration layout as final public fields, with static methods that inflate
 * or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The implementing
 * subclass supplies the views through the protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.codesgood.views.JustifiedTextView;
import com.torriren.easylife.R;

public abstract class FragmentCancerCareDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox declarationCheckBox;

  /**
   * A JustifiedTextView rather than a plain TextView, so code using this field gets that class's
   * type.
   */
  @NonNull
  public final JustifiedTextView declarationTV;

  /**
   * Parameters follow alphabetical order of the field names; a subclass must pass its views in
   * that order or fields receive the wrong views.
   */
  protected FragmentCancerCareDeclarationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPayNow, CheckBox declarationCheckBox,
      JustifiedTextView declarationTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.declarationCheckBox = declarationCheckBox;
    this.declarationTV = declarationTV;
  }

  @NonNull
  public static FragmentCancerCareDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root; when false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentCancerCareDeclarationBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_declaration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancerCareDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentCancerCareDeclarationBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_declaration, null, false, component);
  }

  public static FragmentCancerCareDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancerCareDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_cancer_care_declaration.
    return (FragmentCancerCareDeclarationBinding)bind(component, view, R.layout.fragment_cancer_care_declaration);
  }
}
