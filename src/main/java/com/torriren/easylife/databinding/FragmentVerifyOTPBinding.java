/*
 * Declares typed handles for the OTP verification layout and the factories that inflate or bind
 * R.layout.fragment_verify_o_t_p. The handles are a header image, a text label, an OtpTextView
 * from the otptextview library and a verify button. Calls without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, which reach
 * ViewDataBinding. The concrete subclass casts the mapped views and hands them to the protected
 * constructor.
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
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class FragmentVerifyOTPBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView headerDesign;


  @NonNull
  public final TextView otpCodeText;


  /**
   * Typed as the library's OtpTextView, so the view with this id must be that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final OtpTextView otpView;


  @NonNull
  public final AppCompatButton verifyOtpBtn;


  /**
   * Argument order must match the order in which the subclass passes slots 1 to 4.
   */
  protected FragmentVerifyOTPBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatImageView headerDesign
    , TextView otpCodeText
    , OtpTextView otpView
    , AppCompatButton verifyOtpBtn
  ) {
    // Base setup runs before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDesign = headerDesign;
    this.otpCodeText = otpCodeText;
    this.otpView = otpView;
    this.verifyOtpBtn = verifyOtpBtn;
  }

  public static FragmentVerifyOTPBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentVerifyOTPBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
       , boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentVerifyOTPBinding>inflateInternal(inflater, R.layout.fragment_verify_o_t_p, root, attachToRoot, component);
  }


  public static FragmentVerifyOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentVerifyOTPBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the returned root has no container layout parameters until the
    // caller adds it.
    return ViewDataBinding.<FragmentVerifyOTPBinding>inflateInternal(inflater, R.layout.fragment_verify_o_t_p, null, false, component);
  }


  public static FragmentVerifyOTPBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FragmentVerifyOTPBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_verify_o_t_p layout; the cast relies on
    // that.
    return (FragmentVerifyOTPBinding)bind(component, view, R.layout.fragment_verify_o_t_p);
  }

}
