/*
 * Declares typed references to six views of the fragment_cancer_care_quote layout: a back text
 * view, a product name text view, a RelativeLayout, two Spinners and a calculate button. It also
 * holds the static entry points that create a binding for that layout. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those call inflateInternal with the layout resource, and bind does the same for a view that
 * already exists. The concrete subclass fills every field through the protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class FragmentCancerCareQuoteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPremiumCalculate;

  @NonNull
  public final TextView cancerProductName;

  @NonNull
  public final Spinner coverageAmountSpinner;

  @NonNull
  public final RelativeLayout genderSpParent;

  @NonNull
  public final Spinner termSpinner;

  @NonNull
  public final TextView txtBackBtn;

  protected FragmentCancerCareQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPremiumCalculate, TextView cancerProductName, Spinner coverageAmountSpinner,
      RelativeLayout genderSpParent, Spinner termSpinner, TextView txtBackBtn) {
    // _localFieldCount is the number of observable fields the subclass tracks. The subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremiumCalculate = btnPremiumCalculate;
    this.cancerProductName = cancerProductName;
    this.coverageAmountSpinner = coverageAmountSpinner;
    this.genderSpParent = genderSpParent;
    this.termSpinner = termSpinner;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentCancerCareQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set on DataBindingUtil, and a null component
    // is passed through as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCancerCareQuoteBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_quote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancerCareQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is not attached to any ViewGroup.
    // The caller must add it.
    return ViewDataBinding.<FragmentCancerCareQuoteBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_quote, null, false, component);
  }

  public static FragmentCancerCareQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancerCareQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_cancer_care_quote, and casts the binding created for
    // it to this type.
    return (FragmentCancerCareQuoteBinding)bind(component, view, R.layout.fragment_cancer_care_quote);
  }
}
