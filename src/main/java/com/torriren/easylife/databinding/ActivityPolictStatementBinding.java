/*
 * Holds typed, final references to the views of the policy statement layout and offers static ways
 * to get an instance, either by inflating R.layout.activity_polict_statement or by binding an
 * already inflated view. Every overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, using DataBindingUtil's default component when none is
 * given. A concrete subclass supplies the views through the protected constructor, which copies
 * each one into its matching field.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class ActivityPolictStatementBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned once in the constructor, so any code reading them after
   * construction sees the same view objects for the life of this binding.
   */
  @NonNull
  public final Button detailsDownloadBtn;

  @NonNull
  public final TextView policyCommencementDate;

  @NonNull
  public final TextView policyCommencementDate2;

  @NonNull
  public final CardView policyDetailsLayout;

  @NonNull
  public final TextView policyHolderAge;

  @NonNull
  public final TextView policyHolderName;

  @NonNull
  public final TextView policyID;

  @NonNull
  public final Spinner policyIdSpinner;

  @NonNull
  public final TextView policyLastPaymentDate;

  @NonNull
  public final TextView policyMaturityDate;

  @NonNull
  public final TextView policyNextPaymentDueDate;

  @NonNull
  public final TextView policyPaidInstallment;

  @NonNull
  public final TextView policyPremium;

  @NonNull
  public final TextView policyStatus;

  @NonNull
  public final TextView policySumAssured;

  @NonNull
  public final TextView policyTerm;

  @NonNull
  public final TextView policyTotalPayment;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productType;

  @NonNull
  public final Button submitBtn;

  /**
   * Parameters come in alphabetical order of the field names, and callers pass them by position.
   * Sixteen of them are TextViews, so swapping two of those compiles without error and silently
   * ties the wrong view to a field.
   */
  protected ActivityPolictStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button detailsDownloadBtn, TextView policyCommencementDate,
      TextView policyCommencementDate2, CardView policyDetailsLayout, TextView policyHolderAge,
      TextView policyHolderName, TextView policyID, Spinner policyIdSpinner,
      TextView policyLastPaymentDate, TextView policyMaturityDate, TextView policyNextPaymentDueDate,
      TextView policyPaidInstallment, TextView policyPremium, TextView policyStatus,
      TextView policySumAssured, TextView policyTerm, TextView policyTotalPayment,
      TextView productName, TextView productType, Button submitBtn) {
    // The local field count is the number of observable objects the base class tracks for change
    // callbacks; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsDownloadBtn = detailsDownloadBtn;
    this.policyCommencementDate = policyCommencementDate;
    this.policyCommencementDate2 = policyCommencementDate2;
    this.policyDetailsLayout = policyDetailsLayout;
    this.policyHolderAge = policyHolderAge;
    this.policyHolderName = policyHolderName;
    this.policyID = policyID;
    this.policyIdSpinner = policyIdSpinner;
    this.policyLastPaymentDate = policyLastPaymentDate;
    this.policyMaturityDate = policyMaturityDate;
    this.policyNextPaymentDueDate = policyNextPaymentDueDate;
    this.policyPaidInstallment = policyPaidInstallment;
    this.policyPremium = policyPremium;
    this.policyStatus = policyStatus;
    this.policySumAssured = policySumAssured;
    this.policyTerm = policyTerm;
    this.policyTotalPayment = policyTotalPayment;
    this.productName = productName;
    this.productType = productType;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityPolictStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolictStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root; when
    // false, root only supplies layout parameters for the new view's root element.
    return ViewDataBinding.<ActivityPolictStatementBinding>inflateInternal(inflater, R.layout.activity_polict_statement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPolictStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolictStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against any container,
    // so the caller must attach the view with parameters of its own.
    return ViewDataBinding.<ActivityPolictStatementBinding>inflateInternal(inflater, R.layout.activity_polict_statement, null, false, component);
  }

  public static ActivityPolictStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolictStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.activity_polict_statement being an
    // ActivityPolictStatementBinding; a view from another layout gives a binding of another type.
    return (ActivityPolictStatementBinding)bind(component, view, R.layout.activity_polict_statement);
  }
}
