/*
 * Declares typed handles for the policy summary layout and the factories that inflate or bind
 * R.layout.fragment_view_policy_summary. The handles are two buttons, twelve label and value
 * AutofitTextView pairs, a terms block held as a plain View, a root LinearLayout and a back
 * TextView. The protected constructor takes all 25 views in one fixed order and stores each in a
 * final field. The overloads without a component fetch DataBindingUtil's default component and
 * forward to deprecated variants that call ViewDataBinding.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentViewPolicySummaryBinding extends ViewDataBinding {

  /**
   * The two button handles come first in the constructor's parameter list.
   */
  @NonNull
  public final AppCompatButton btnBuyNow;


  @NonNull
  public final AppCompatButton btnCompleteProfile;


  /**
   * Each label field has a txt field with the same suffix, e.g. labelCoverageAmount and
   * txtCoverageAmount; both are AutofitTextView, so the fields alone do not distinguish them.
   */
  @NonNull
  public final AutofitTextView labelCoverageAmount;


  @NonNull
  public final AutofitTextView labelFullCoverage;


  @NonNull
  public final AutofitTextView labelPaymentMode;


  @NonNull
  public final AutofitTextView labelPolicyTermCoverage;


  @NonNull
  public final AutofitTextView labelPremiumRefund;


  @NonNull
  public final AutofitTextView labelProductName;


  @NonNull
  public final AutofitTextView labelStampFee;


  @NonNull
  public final AutofitTextView labelSurrenderValue;


  @NonNull
  public final AutofitTextView labelTotal;


  @NonNull
  public final AutofitTextView labelYearlyPremium;


  /**
   * Typed as a plain View, so callers must cast it before using any layout-specific methods.
   */
  @NonNull
  public final View layoutTermsCondition;


  /**
   * A LinearLayout handle; callers needing another container type must cast.
   */
  @NonNull
  public final LinearLayout rootViewForBuyPolicy;


  /**
   * A plain TextView, unlike the AutofitTextView value and label fields.
   */
  @NonNull
  public final TextView txtBackBtn;


  /**
   * The txt fields run in the same suffix order as the label fields, from CoverageAmount through
   * YearlyPremium.
   */
  @NonNull
  public final AutofitTextView txtCoverageAmount;


  @NonNull
  public final AutofitTextView txtFullCoverage;


  @NonNull
  public final AutofitTextView txtPaymentMode;


  @NonNull
  public final AutofitTextView txtPolicyTermCoverage;


  @NonNull
  public final AutofitTextView txtPremiumRefund;


  @NonNull
  public final AutofitTextView txtProductName;


  @NonNull
  public final AutofitTextView txtStampFee;


  @NonNull
  public final AutofitTextView txtSurrenderValue;


  @NonNull
  public final AutofitTextView txtTotal;


  @NonNull
  public final AutofitTextView txtYearlyPremium;


  /**
   * Takes 25 views in alphabetical field order; a subclass that casts its slots in a different
   * order would compile but put views in the wrong fields, since many parameters share the
   * AutofitTextView type.
   */
  protected FragmentViewPolicySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatButton btnBuyNow
    , AppCompatButton btnCompleteProfile
    , AutofitTextView labelCoverageAmount
    , AutofitTextView labelFullCoverage
    , AutofitTextView labelPaymentMode
    , AutofitTextView labelPolicyTermCoverage
    , AutofitTextView labelPremiumRefund
    , AutofitTextView labelProductName
    , AutofitTextView labelStampFee
    , AutofitTextView labelSurrenderValue
    , AutofitTextView labelTotal
    , AutofitTextView labelYearlyPremium
    , View layoutTermsCondition
    , LinearLayout rootViewForBuyPolicy
    , TextView txtBackBtn
    , AutofitTextView txtCoverageAmount
    , AutofitTextView txtFullCoverage
    , AutofitTextView txtPaymentMode
    , AutofitTextView txtPolicyTermCoverage
    , AutofitTextView txtPremiumRefund
    , AutofitTextView txtProductName
    , AutofitTextView txtStampFee
    , AutofitTextView txtSurrenderValue
    , AutofitTextView txtTotal
    , AutofitTextView txtYearlyPremium
  ) {
    // Base setup must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.btnCompleteProfile = btnCompleteProfile;
    this.labelCoverageAmount = labelCoverageAmount;
    this.labelFullCoverage = labelFullCoverage;
    this.labelPaymentMode = labelPaymentMode;
    this.labelPolicyTermCoverage = labelPolicyTermCoverage;
    this.labelPremiumRefund = labelPremiumRefund;
    this.labelProductName = labelProductName;
    this.labelStampFee = labelStampFee;
    this.labelSurrenderValue = labelSurrenderValue;
    this.labelTotal = labelTotal;
    this.labelYearlyPremium = labelYearlyPremium;
    this.layoutTermsCondition = layoutTermsCondition;
    this.rootViewForBuyPolicy = rootViewForBuyPolicy;
    this.txtBackBtn = txtBackBtn;
    this.txtCoverageAmount = txtCoverageAmount;
    this.txtFullCoverage = txtFullCoverage;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPolicyTermCoverage = txtPolicyTermCoverage;
    this.txtPremiumRefund = txtPremiumRefund;
    this.txtProductName = txtProductName;
    this.txtStampFee = txtStampFee;
    this.txtSurrenderValue = txtSurrenderValue;
    this.txtTotal = txtTotal;
    this.txtYearlyPremium = txtYearlyPremium;
  }

  public static FragmentViewPolicySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentViewPolicySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
       , boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentViewPolicySummaryBinding>inflateInternal(inflater, R.layout.fragment_view_policy_summary, root, attachToRoot, component);
  }


  public static FragmentViewPolicySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that has no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentViewPolicySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is unattached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentViewPolicySummaryBinding>inflateInternal(inflater, R.layout.fragment_view_policy_summary, null, false, component);
  }


  public static FragmentViewPolicySummaryBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the two-argument bind.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FragmentViewPolicySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_view_policy_summary layout; the cast
    // relies on the binding found for it belonging to that layout.
    return (FragmentViewPolicySummaryBinding)bind(component, view, R.layout.fragment_view_policy_summary);
  }

}
