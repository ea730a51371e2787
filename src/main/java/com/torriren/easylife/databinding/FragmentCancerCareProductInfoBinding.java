/*
 * Holds the views of the cancer care product info layout: a back TextView, two RelativeLayouts,
 * two LinearLayouts, ten AutofitTextView text fields, a plain View and a quote button. The
 * protected constructor stores all seventeen references as final fields and takes them in the name
 * order of its parameters. The inflate overloads create the views through inflateInternal with
 * fragment_cancer_care_product_info, and the bind overloads wrap an existing tree. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentCancerCareProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetQuote;

  @NonNull
  public final RelativeLayout cancerPlanDetailsLayout;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final LinearLayout layoutCoverage;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed only as View, so a caller that needs behavior of a more specific class must cast it.
   */
  @NonNull
  public final View prodDetailsCancerPlan;

  @NonNull
  public final AutofitTextView termCondition;

  @NonNull
  public final AutofitTextView termConditionHeader;

  @NonNull
  public final TextView txtBackBtn;

  @NonNull
  public final AutofitTextView txtCoverage;

  @NonNull
  public final AutofitTextView txtCoverageDetails;

  @NonNull
  public final AutofitTextView txtDesc;

  @NonNull
  public final AutofitTextView txtInsuranceCardRibbon;

  @NonNull
  public final AutofitTextView txtPremiumPayment;

  @NonNull
  public final AutofitTextView txtPremiumPaymentDetails;

  @NonNull
  public final AutofitTextView txtProdTitle;

  @NonNull
  public final AutofitTextView txtSubTitle;

  /**
   * _localFieldCount comes from the subclass; FragmentCancerCareProductInfoBindingImpl passes 0
   * because it observes no fields.
   */
  protected FragmentCancerCareProductInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetQuote, RelativeLayout cancerPlanDetailsLayout,
      RelativeLayout cardContainer, LinearLayout layoutCoverage, LinearLayout layoutTitle,
      View prodDetailsCancerPlan, AutofitTextView termCondition,
      AutofitTextView termConditionHeader, TextView txtBackBtn, AutofitTextView txtCoverage,
      AutofitTextView txtCoverageDetails, AutofitTextView txtDesc,
      AutofitTextView txtInsuranceCardRibbon, AutofitTextView txtPremiumPayment,
      AutofitTextView txtPremiumPaymentDetails, AutofitTextView txtProdTitle,
      AutofitTextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetQuote = btnGetQuote;
    this.cancerPlanDetailsLayout = cancerPlanDetailsLayout;
    this.cardContainer = cardContainer;
    this.layoutCoverage = layoutCoverage;
    this.layoutTitle = layoutTitle;
    this.prodDetailsCancerPlan = prodDetailsCancerPlan;
    this.termCondition = termCondition;
    this.termConditionHeader = termConditionHeader;
    this.txtBackBtn = txtBackBtn;
    this.txtCoverage = txtCoverage;
    this.txtCoverageDetails = txtCoverageDetails;
    this.txtDesc = txtDesc;
    this.txtInsuranceCardRibbon = txtInsuranceCardRibbon;
    this.txtPremiumPayment = txtPremiumPayment;
    this.txtPremiumPaymentDetails = txtPremiumPaymentDetails;
    this.txtProdTitle = txtProdTitle;
    this.txtSubTitle = txtSubTitle;
  }

  @NonNull
  public static FragmentCancerCareProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is not null, LayoutInflater uses it for the inflated view's layout
    // params even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCancerCareProductInfoBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancerCareProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentCancerCareProductInfoBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_product_info, null, false, component);
  }

  @NonNull
  public static FragmentCancerCareProductInfoBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from fragment_cancer_care_product_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareProductInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the library chooses the binding class from this layout id; a
    // view from another layout would not produce this type.
    return (FragmentCancerCareProductInfoBinding)bind(component, view, R.layout.fragment_cancer_care_product_info);
  }
}
