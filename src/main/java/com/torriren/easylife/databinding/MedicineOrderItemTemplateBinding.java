/*
 * Gives typed access to the views of the medicine_order_item_template layout through six public
 * view fields, which the constructor sets once. Static inflate and bind factories create the
 * binding, and each one ends in ViewDataBinding. Callers use inflate to create a new row, or bind
 * to wrap a row view that is already inflated, and then read the fields. The subclass supplies the
 * view objects in the order the constructor lists them.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class MedicineOrderItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelOrderBtn;

  @NonNull
  public final TextView orderItemDate;

  @NonNull
  public final TextView orderItemID;

  @NonNull
  public final TextView orderItemStatus;

  @NonNull
  public final TextView orderWith;

  /**
   * Root LinearLayout of the row: the subclass passes the view from slot 0, the root slot, so this
   * is the top view itself and not a child.
   */
  @NonNull
  public final LinearLayout orderedItemLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields to watch, and
   * the subclass passes 0.
   */
  protected MedicineOrderItemTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelOrderBtn, TextView orderItemDate, TextView orderItemID,
      TextView orderItemStatus, TextView orderWith, LinearLayout orderedItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOrderBtn = cancelOrderBtn;
    this.orderItemDate = orderItemDate;
    this.orderItemID = orderItemID;
    this.orderItemStatus = orderItemStatus;
    this.orderWith = orderWith;
    this.orderedItemLayout = orderedItemLayout;
  }

  /**
   * Uses the default component registered with DataBindingUtil. When attachToRoot is false, root
   * only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static MedicineOrderItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineOrderItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicineOrderItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_order_item_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * parent itself.
   */
  @NonNull
  public static MedicineOrderItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineOrderItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedicineOrderItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_order_item_template, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, such as a recycled row, instead of inflating a
   * new one.
   */
  public static MedicineOrderItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineOrderItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedicineOrderItemTemplateBinding)bind(component, view, R.layout.medicine_order_item_template);
  }
}
