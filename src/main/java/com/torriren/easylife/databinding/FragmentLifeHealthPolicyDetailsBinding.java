/*
 * Holds typed handles to four views of the life and health policy details layout and offers static
 * ways to get them, either by inflating that layout or by binding a view that is already inflated.
 * Each overload without a component fetches DataBindingUtil's default component and delegates to
 * its deprecated twin, which passes R.layout.fragment_life_health_policy_details to the base
 * class. The constructor, called by the Impl subclass, fills the fields once.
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

public abstract class FragmentLifeHealthPolicyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout featuresLayout;

  @NonNull
  public final TextView productNameHeader;

  @NonNull
  public final TextView termCondition;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * Views arrive in alphabetical field order; _localFieldCount counts observed fields, and
   * FragmentLifeHealthPolicyDetailsBindingImpl passes 0.
   */
  protected FragmentLifeHealthPolicyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout featuresLayout, TextView productNameHeader,
      TextView termCondition, TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuresLayout = featuresLayout;
    this.productNameHeader = productNameHeader;
    this.termCondition = termCondition;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentLifeHealthPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLifeHealthPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLifeHealthPolicyDetailsBinding>inflateInternal(inflater, R.layout.fragment_life_health_policy_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLifeHealthPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLifeHealthPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentLifeHealthPolicyDetailsBinding>inflateInternal(inflater, R.layout.fragment_life_health_policy_details, null, false, component);
  }

  public static FragmentLifeHealthPolicyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLifeHealthPolicyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for this layout id from view, and the cast narrows it.
    return (FragmentLifeHealthPolicyDetailsBinding)bind(component, view, R.layout.fragment_life_health_policy_details);
  }
}
