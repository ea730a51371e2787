/*
 * Gives typed access to the fragment_policy_calculate_premium layout, exposing a generic View and
 * a TextView that the concrete subclass finds by id. The inflate overloads create the view tree
 * from that layout and wrap it, and the bind overloads wrap a tree that was already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that accept one.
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

import com.torriren.easylife.R;

public abstract class FragmentPolicyCalculatePremiumBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it if they need a specific widget type.
   */
  @NonNull
  public final View layoutHeader;

  /**
   * Set once by the constructor and declared non-null, like the field above.
   */
  @NonNull
  public final TextView txtBackBtn;

  protected FragmentPolicyCalculatePremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutHeader, TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentPolicyCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPolicyCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only decides its layout
    // params.
    return ViewDataBinding.<FragmentPolicyCalculatePremiumBinding>inflateInternal(inflater, R.layout.fragment_policy_calculate_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPolicyCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPolicyCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached and has no container layout
    // params.
    return ViewDataBinding.<FragmentPolicyCalculatePremiumBinding>inflateInternal(inflater, R.layout.fragment_policy_calculate_premium, null, false, component);
  }

  public static FragmentPolicyCalculatePremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPolicyCalculatePremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under this layout id; view must be the root of a
    // fragment_policy_calculate_premium tree.
    return (FragmentPolicyCalculatePremiumBinding)bind(component, view, R.layout.fragment_policy_calculate_premium);
  }
}
