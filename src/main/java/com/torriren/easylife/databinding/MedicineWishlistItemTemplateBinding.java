/*
 * Gives typed access to the three TextViews of the medicine_wishlist_item_template layout, which
 * show the medicine name, generic name and company name. The subclass supplies the views to the
 * constructor, which stores them in final fields. Static inflate and bind factories all end in
 * ViewDataBinding with this layout id. The root has no public field, so callers use getRoot for
 * it.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class MedicineWishlistItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView wishlistMedicineCompanyName;

  @NonNull
  public final TextView wishlistMedicineGenericName;

  @NonNull
  public final TextView wishlistMedicineName;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding watches, and the subclass
   * passes 0. The parameter order is company, generic, name, and the subclass has to pass its
   * views in that order.
   */
  protected MedicineWishlistItemTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView wishlistMedicineCompanyName,
      TextView wishlistMedicineGenericName, TextView wishlistMedicineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wishlistMedicineCompanyName = wishlistMedicineCompanyName;
    this.wishlistMedicineGenericName = wishlistMedicineGenericName;
    this.wishlistMedicineName = wishlistMedicineName;
  }

  /**
   * Uses the default DataBindingUtil component. Root supplies layout params, and it receives the
   * view only when attachToRoot is true.
   */
  @NonNull
  public static MedicineWishlistItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineWishlistItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicineWishlistItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_wishlist_item_template, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result stays detached until the caller adds it.
   */
  @NonNull
  public static MedicineWishlistItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineWishlistItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedicineWishlistItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_wishlist_item_template, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static MedicineWishlistItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineWishlistItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedicineWishlistItemTemplateBinding)bind(component, view, R.layout.medicine_wishlist_item_template);
  }
}
