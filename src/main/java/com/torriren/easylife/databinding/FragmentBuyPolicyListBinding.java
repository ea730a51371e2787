/*
 * Holds typed references to the RecyclerView and back TextView of the fragment_buy_policy_list
 * layout and offers static ways to create them. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and return this
 * type. The implementing subclass supplies both views through the protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentBuyPolicyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView policyCategoryRecyclerView;

  @NonNull
  public final TextView txtBack;

  /**
   * The RecyclerView comes before the TextView, in alphabetical order of the field names, and a
   * subclass must pass them in that order.
   */
  protected FragmentBuyPolicyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView policyCategoryRecyclerView, TextView txtBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyCategoryRecyclerView = policyCategoryRecyclerView;
    this.txtBack = txtBack;
  }

  @NonNull
  public static FragmentBuyPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentBuyPolicyListBinding>inflateInternal(inflater, R.layout.fragment_buy_policy_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentBuyPolicyListBinding>inflateInternal(inflater, R.layout.fragment_buy_policy_list, null, false, component);
  }

  public static FragmentBuyPolicyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyPolicyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_buy_policy_list.
    return (FragmentBuyPolicyListBinding)bind(component, view, R.layout.fragment_buy_policy_list);
  }
}
