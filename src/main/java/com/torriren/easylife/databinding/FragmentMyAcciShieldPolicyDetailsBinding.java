/*
 * Exposes the twelve TextViews of the fragment_my_acci_shield_policy_details layout as public
 * final fields, with static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id. The result is returned as this abstract type, whose fields
 * FragmentMyAcciShieldPolicyDetailsBindingImpl fills through the protected constructor. The layout
 * has no bound variables, so callers write text into the fields directly.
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

public abstract class FragmentMyAcciShieldPolicyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView adbPaymentDetails;

  @NonNull
  public final TextView hospiPaymentDetails;

  @NonNull
  public final TextView maturityDate;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView policyHolderName;

  @NonNull
  public final TextView policyID;

  @NonNull
  public final TextView ppdPaymentDetails;

  @NonNull
  public final TextView premiumAmount;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView riskStartDate;

  @NonNull
  public final TextView sumAssuredDetails;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * Parameters follow the fields' alphabetical order, not the order of views in the layout, so
   * callers must line them up by name. The subclass does this by picking array slots, for example
   * slot 10 for adbPaymentDetails and slot 1 for txtBackBtn.
   */
  protected FragmentMyAcciShieldPolicyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adbPaymentDetails, TextView hospiPaymentDetails,
      TextView maturityDate, TextView paymentType, TextView policyHolderName, TextView policyID,
      TextView ppdPaymentDetails, TextView premiumAmount, TextView productName,
      TextView riskStartDate, TextView sumAssuredDetails, TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adbPaymentDetails = adbPaymentDetails;
    this.hospiPaymentDetails = hospiPaymentDetails;
    this.maturityDate = maturityDate;
    this.paymentType = paymentType;
    this.policyHolderName = policyHolderName;
    this.policyID = policyID;
    this.ppdPaymentDetails = ppdPaymentDetails;
    this.premiumAmount = premiumAmount;
    this.productName = productName;
    this.riskStartDate = riskStartDate;
    this.sumAssuredDetails = sumAssuredDetails;
    this.txtBackBtn = txtBackBtn;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() so callers need no component. root provides
   * layout params and, when attachToRoot is true, receives the inflated tree.
   */
  @NonNull
  public static FragmentMyAcciShieldPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAcciShieldPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAcciShieldPolicyDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_acci_shield_policy_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAcciShieldPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAcciShieldPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAcciShieldPolicyDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_acci_shield_policy_details, null, false, component);
  }

  /**
   * DataBindingUtil.bind returns the binding already tied to the view or creates one, here with
   * the default component.
   */
  public static FragmentMyAcciShieldPolicyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAcciShieldPolicyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAcciShieldPolicyDetailsBinding)bind(component, view, R.layout.fragment_my_acci_shield_policy_details);
  }
}
