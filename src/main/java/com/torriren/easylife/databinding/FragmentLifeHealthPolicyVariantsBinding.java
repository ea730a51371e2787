/*
 * Exposes two views of the policy variants layout, a TextView and a LinearLayout, and the static
 * methods that produce the binding. Inflating overloads without a component substitute
 * DataBindingUtil's default and call the deprecated form, which inflates
 * R.layout.fragment_life_health_policy_variants through inflateInternal. bind wraps a view
 * inflated elsewhere. The subclass constructor supplies both fields, which never change after
 * that.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class FragmentLifeHealthPolicyVariantsBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeProfileAction;

  @NonNull
  public final LinearLayout layoutPolicyList;

  /**
   * _localFieldCount is the number of observed fields; the Impl subclass passes 0.
   */
  protected FragmentLifeHealthPolicyVariantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView completeProfileAction, LinearLayout layoutPolicyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeProfileAction = completeProfileAction;
    this.layoutPolicyList = layoutPolicyList;
  }

  @NonNull
  public static FragmentLifeHealthPolicyVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false it stays detached but takes
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLifeHealthPolicyVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLifeHealthPolicyVariantsBinding>inflateInternal(inflater, R.layout.fragment_life_health_policy_variants, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLifeHealthPolicyVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLifeHealthPolicyVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent supplies layout parameters and nothing is attached.
    return ViewDataBinding.<FragmentLifeHealthPolicyVariantsBinding>inflateInternal(inflater, R.layout.fragment_life_health_policy_variants, null, false, component);
  }

  public static FragmentLifeHealthPolicyVariantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLifeHealthPolicyVariantsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding that matches view before the cast.
    return (FragmentLifeHealthPolicyVariantsBinding)bind(component, view, R.layout.fragment_life_health_policy_variants);
  }
}
