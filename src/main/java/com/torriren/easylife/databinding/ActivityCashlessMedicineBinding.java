/*
 * Typed view holder for the activity_cashless_medicine layout, built on the data binding library's
 * ViewDataBinding. The constructor stores seven views of that layout in final fields, and the
 * static factories either inflate the layout or wrap a view already inflated from it. Each inflate
 * overload reaches ViewDataBinding.inflateInternal and each bind overload reaches
 * ViewDataBinding.bind, both with R.layout.activity_cashless_medicine, and the library builds
 * ActivityCashlessMedicineBindingImpl for that layout id and returns it as this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torriren.easylife.R;

import me.ibrahimsn.lib.SmoothBottomBar;

import ru.nikartm.support.ImageBadgeView;

public abstract class ActivityCashlessMedicineBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, so they keep pointing at the views
   * of the one inflated tree this binding wraps.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final SmoothBottomBar bottomNavBar;

  @NonNull
  public final ImageBadgeView cartBadgeIcon;

  @NonNull
  public final ImageView medicineSearchIv;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView uploadPrescriptionBtn;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityCashlessMedicineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backBtn, SmoothBottomBar bottomNavBar,
      ImageBadgeView cartBadgeIcon, ImageView medicineSearchIv, TextView toolbarTitle,
      TextView uploadPrescriptionBtn, ViewPager2 viewPager) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track;
    // ActivityCashlessMedicineBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomNavBar = bottomNavBar;
    this.cartBadgeIcon = cartBadgeIcon;
    this.medicineSearchIv = medicineSearchIv;
    this.toolbarTitle = toolbarTitle;
    this.uploadPrescriptionBtn = uploadPrescriptionBtn;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCashlessMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashlessMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a null root yields a detached
    // view.
    return ViewDataBinding.<ActivityCashlessMedicineBinding>inflateInternal(inflater, R.layout.activity_cashless_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashlessMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashlessMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCashlessMedicineBinding>inflateInternal(inflater, R.layout.activity_cashless_medicine, null, false, component);
  }

  public static ActivityCashlessMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashlessMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCashlessMedicineBinding)bind(component, view, R.layout.activity_cashless_medicine);
  }
}
