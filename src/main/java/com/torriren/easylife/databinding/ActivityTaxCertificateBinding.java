/*
 * Holds the tax certificate layout's views as final typed fields and offers static inflate and
 * bind entry points keyed to R.layout.activity_tax_certificate. Each entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads that take no component
 * fill in DataBindingUtil's default one. A concrete subclass supplies the nine views through the
 * protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class ActivityTaxCertificateBinding extends ViewDataBinding {
  @NonNull
  public final CardView certificateDetailsLayout;

  @NonNull
  public final Spinner financialYearSpinner;

  /**
   * Typed as the platform LinearLayout, so child views can be added to or removed from it directly
   * through this field.
   */
  @NonNull
  public final LinearLayout paymentListLayout;

  @NonNull
  public final Spinner policyIdSpinner;

  @NonNull
  public final TextView policyNo;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView sumAssured;

  @NonNull
  public final TextView totalPaidAmount;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * Parameter order is alphabetical by field name. With two Spinners and four TextViews of the
   * same type, a positional mix-up compiles cleanly and binds the wrong view.
   */
  protected ActivityTaxCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView certificateDetailsLayout, Spinner financialYearSpinner,
      LinearLayout paymentListLayout, Spinner policyIdSpinner, TextView policyNo, Button submitBtn,
      TextView sumAssured, TextView totalPaidAmount, TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateDetailsLayout = certificateDetailsLayout;
    this.financialYearSpinner = financialYearSpinner;
    this.paymentListLayout = paymentListLayout;
    this.policyIdSpinner = policyIdSpinner;
    this.policyNo = policyNo;
    this.submitBtn = submitBtn;
    this.sumAssured = sumAssured;
    this.totalPaidAmount = totalPaidAmount;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static ActivityTaxCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaxCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the new layout is added as a child of root.
    return ViewDataBinding.<ActivityTaxCertificateBinding>inflateInternal(inflater, R.layout.activity_tax_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaxCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaxCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaxCertificateBinding>inflateInternal(inflater, R.layout.activity_tax_certificate, null, false, component);
  }

  public static ActivityTaxCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaxCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class returns for this layout id, throwing
    // ClassCastException if that binding is of another type.
    return (ActivityTaxCertificateBinding)bind(component, view, R.layout.activity_tax_certificate);
  }
}
