/*
 * Typed handle for the medicine_categorywise_item_template card. It exposes the root LinearLayout,
 * an image view and five text views as public final fields. The inflate overloads build the view
 * tree and binding through the base class, and the bind overloads wrap an existing tree from this
 * layout. Overloads without a component argument fill in DataBindingUtil's default component and
 * forward to the ones that take it.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class MedicineCategorywiseItemTemplateBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so callers can set text on it directly.
   */
  @NonNull
  public final TextView discountLayout;

  /**
   * Root of the card, the same view passed as _root.
   */
  @NonNull
  public final LinearLayout medicineCardLayout;

  @NonNull
  public final TextView medicineCompanyName;

  @NonNull
  public final ImageView medicineImage;

  @NonNull
  public final TextView medicineName;

  /**
   * Text view left for the caller to fill; the binding writes nothing to it.
   */
  @NonNull
  public final TextView searchMedicineOldPrice;

  /**
   * Text view left for the caller to fill.
   */
  @NonNull
  public final TextView searchMedicinePresentPrice;

  /**
   * Parameters follow the alphabetical order of the field names. Five of them are TextViews, so
   * passing them in the wrong order still compiles but puts the wrong view into a field.
   */
  protected MedicineCategorywiseItemTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView discountLayout, LinearLayout medicineCardLayout,
      TextView medicineCompanyName, ImageView medicineImage, TextView medicineName,
      TextView searchMedicineOldPrice, TextView searchMedicinePresentPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountLayout = discountLayout;
    this.medicineCardLayout = medicineCardLayout;
    this.medicineCompanyName = medicineCompanyName;
    this.medicineImage = medicineImage;
    this.medicineName = medicineName;
    this.searchMedicineOldPrice = searchMedicineOldPrice;
    this.searchMedicinePresentPrice = searchMedicinePresentPrice;
  }

  @NonNull
  public static MedicineCategorywiseItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineCategorywiseItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicineCategorywiseItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_categorywise_item_template, root, attachToRoot, component);
  }

  @NonNull
  public static MedicineCategorywiseItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineCategorywiseItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the card is returned detached.
    return ViewDataBinding.<MedicineCategorywiseItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_categorywise_item_template, null, false, component);
  }

  public static MedicineCategorywiseItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineCategorywiseItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The view must be the root of a medicine_categorywise_item_template
    // tree.
    return (MedicineCategorywiseItemTemplateBinding)bind(component, view, R.layout.medicine_categorywise_item_template);
  }
}
