/*
 * Holds references to the views of the cancer care product layout: a back TextView, silver and
 * gold rows each with a TextView and a plain View, three AutofitTextView text blocks and a buy
 * button. The protected constructor assigns all eleven final fields once. Its parameters are in
 * name order, which differs from the slot order the subclass uses, so callers must match them by
 * position with care. Static inflate and bind overloads call inflateInternal or bind with
 * fragment_cancer_care_product, and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

import me.grantland.widget.AutofitTextView;

public abstract class FragmentCancerCareProductBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final AutofitTextView descriptionTV;

  @NonNull
  public final TextView goldTV;

  @NonNull
  public final View goldView;

  @NonNull
  public final AutofitTextView indexationBenefitDetails;

  @NonNull
  public final AutofitTextView premiumDetails;

  @NonNull
  public final LinearLayout productGold;

  @NonNull
  public final LinearLayout productSilver;

  @NonNull
  public final TextView silverTV;

  @NonNull
  public final View silverView;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * The subclass casts each argument from its bindings array; a view passed at the wrong position
   * lands in the wrong field, and nothing here checks it.
   */
  protected FragmentCancerCareProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBuyNow, AutofitTextView descriptionTV, TextView goldTV,
      View goldView, AutofitTextView indexationBenefitDetails, AutofitTextView premiumDetails,
      LinearLayout productGold, LinearLayout productSilver, TextView silverTV, View silverView,
      TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.descriptionTV = descriptionTV;
    this.goldTV = goldTV;
    this.goldView = goldView;
    this.indexationBenefitDetails = indexationBenefitDetails;
    this.premiumDetails = premiumDetails;
    this.productGold = productGold;
    this.productSilver = productSilver;
    this.silverTV = silverTV;
    this.silverView = silverView;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentCancerCareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when it is not null, LayoutInflater uses it for the inflated view's layout
    // params even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCancerCareProductBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancerCareProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCancerCareProductBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_product, null, false, component);
  }

  @NonNull
  public static FragmentCancerCareProductBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_cancer_care_product,
    // because the library chooses the binding class from that layout id.
    return (FragmentCancerCareProductBinding)bind(component, view, R.layout.fragment_cancer_care_product);
  }
}
