/*
 * Gives typed access to the twelve views of the fragment_order_track_details layout: the
 * ImageButton backBtn, seven TextViews for order, address and delivery details, two ImageViews, a
 * RecyclerView and the orderPrescriptionImageLayout LinearLayout. The static inflate and bind
 * methods all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * FragmentOrderTrackDetailsBindingImpl supplies the views through the protected constructor. No
 * data is bound, so images, text and list contents are set by the code that holds the binding.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentOrderTrackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView deliveryManImage;

  @NonNull
  public final TextView orderAddressDetails;

  @NonNull
  public final TextView orderAddressLabel;

  @NonNull
  public final TextView orderAddressPhone;

  @NonNull
  public final TextView orderDeliveryManName;

  @NonNull
  public final TextView orderDeliveryManPhone;

  @NonNull
  public final TextView orderID;

  @NonNull
  public final LinearLayout orderPrescriptionImageLayout;

  @NonNull
  public final TextView orderStatus;

  /**
   * The binding sets no adapter or layout manager on this list; the holder of the binding has to
   * attach them before any items show.
   */
  @NonNull
  public final RecyclerView orderedItemsRecyclerView;

  @NonNull
  public final ImageView prescriptionImage;

  /**
   * Parameters are in alphabetical field order. The subclass fills backBtn from slot 1 and
   * prescriptionImage from slot 12, and passes 0 for _localFieldCount.
   */
  protected FragmentOrderTrackDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backBtn, ImageView deliveryManImage,
      TextView orderAddressDetails, TextView orderAddressLabel, TextView orderAddressPhone,
      TextView orderDeliveryManName, TextView orderDeliveryManPhone, TextView orderID,
      LinearLayout orderPrescriptionImageLayout, TextView orderStatus,
      RecyclerView orderedItemsRecyclerView, ImageView prescriptionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.deliveryManImage = deliveryManImage;
    this.orderAddressDetails = orderAddressDetails;
    this.orderAddressLabel = orderAddressLabel;
    this.orderAddressPhone = orderAddressPhone;
    this.orderDeliveryManName = orderDeliveryManName;
    this.orderDeliveryManPhone = orderDeliveryManPhone;
    this.orderID = orderID;
    this.orderPrescriptionImageLayout = orderPrescriptionImageLayout;
    this.orderStatus = orderStatus;
    this.orderedItemsRecyclerView = orderedItemsRecyclerView;
    this.prescriptionImage = prescriptionImage;
  }

  /**
   * Uses the default component. root gives layout params and receives the tree when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentOrderTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_track_details, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentOrderTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_track_details, null, false, component);
  }

  /**
   * DataBindingUtil.bind returns the existing binding for view, or creates one with the default
   * component.
   */
  public static FragmentOrderTrackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderTrackDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderTrackDetailsBinding)bind(component, view, R.layout.fragment_order_track_details);
  }
}
