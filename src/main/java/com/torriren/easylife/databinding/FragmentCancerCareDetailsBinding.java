/*
 * Declares the typed view holder for the cancer care details layout: two public final fields
 * expose the root ScrollView and a back TextView, each set once by the protected constructor.
 * Every static factory ends in one of two library calls, inflateInternal to create new views or
 * bind to wrap an existing view, and both always pass fragment_cancer_care_details. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class FragmentCancerCareDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView cancerCareLayout;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentCancerCareDetailsBindingImpl passes 0.
   */
  protected FragmentCancerCareDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView cancerCareLayout, TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancerCareLayout = cancerCareLayout;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentCancerCareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCancerCareDetailsBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancerCareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentCancerCareDetailsBinding>inflateInternal(inflater, R.layout.fragment_cancer_care_details, null, false, component);
  }

  @NonNull
  public static FragmentCancerCareDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancerCareDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_cancer_care_details,
    // since the library chooses the binding class from that layout id.
    return (FragmentCancerCareDetailsBinding)bind(component, view, R.layout.fragment_cancer_care_details);
  }
}
