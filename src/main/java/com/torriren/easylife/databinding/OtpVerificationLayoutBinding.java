/*
 * Exposes the four views of the OTP verification layout as typed, final fields, and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. The inflate
 * and bind overloads that take no component pass DataBindingUtil's default component to their
 * deprecated counterparts. Those counterparts hand the otp_verification_layout id to
 * ViewDataBinding, which builds the concrete binding. That binding fills the fields once, through
 * the protected constructor, and they are never reassigned afterwards.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class OtpVerificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerDesign;

  @NonNull
  public final TextView otpCodeText;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatButton verifyOtpBtn;

  /**
   * Subclasses must supply the views in exactly this order. _localFieldCount goes straight to
   * ViewDataBinding and sizes its observable-field tracking; the implementation passes 0 because
   * nothing is observed.
   */
  protected OtpVerificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerDesign, TextView otpCodeText, OtpTextView otpView,
      AppCompatButton verifyOtpBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDesign = headerDesign;
    this.otpCodeText = otpCodeText;
    this.otpView = otpView;
    this.verifyOtpBtn = verifyOtpBtn;
  }

  @NonNull
  public static OtpVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolving the default component here keeps both overloads on one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. A null root attaches nothing and
    // gives the views no parent layout params.
    return ViewDataBinding.<OtpVerificationLayoutBinding>inflateInternal(inflater, R.layout.otp_verification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OtpVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<OtpVerificationLayoutBinding>inflateInternal(inflater, R.layout.otp_verification_layout, null, false, component);
  }

  public static OtpVerificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpVerificationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class to build for view. The cast relies on view being
    // the root of otp_verification_layout.
    return (OtpVerificationLayoutBinding)bind(component, view, R.layout.otp_verification_layout);
  }
}
