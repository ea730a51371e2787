/*
 * Gives typed access to the eight views of the medicine_search_template layout: an image, the root
 * LinearLayout, and six TextViews for the names, category, company and two prices. The constructor
 * sets each field once from the views the subclass supplies. Static inflate and bind factories
 * pass this layout id to ViewDataBinding, which creates the subclass instance. Callers get one
 * binding per search result view and read the fields to fill it.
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

public abstract class MedicineSearchTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView medicineSearchImage;

  /**
   * Root of the layout: the subclass passes the view from slot 0.
   */
  @NonNull
  public final LinearLayout medicineSearchLayout;

  @NonNull
  public final TextView searchMedicineCategoryName;

  @NonNull
  public final TextView searchMedicineCompanyName;

  @NonNull
  public final TextView searchMedicineGenericName;

  @NonNull
  public final TextView searchMedicineName;

  @NonNull
  public final TextView searchMedicineOldPrice;

  @NonNull
  public final TextView searchMedicinePresentPrice;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding watches, and the subclass
   * passes 0. The parameter order here sets the order in which the subclass must pass its views.
   */
  protected MedicineSearchTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView medicineSearchImage, LinearLayout medicineSearchLayout,
      TextView searchMedicineCategoryName, TextView searchMedicineCompanyName,
      TextView searchMedicineGenericName, TextView searchMedicineName,
      TextView searchMedicineOldPrice, TextView searchMedicinePresentPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicineSearchImage = medicineSearchImage;
    this.medicineSearchLayout = medicineSearchLayout;
    this.searchMedicineCategoryName = searchMedicineCategoryName;
    this.searchMedicineCompanyName = searchMedicineCompanyName;
    this.searchMedicineGenericName = searchMedicineGenericName;
    this.searchMedicineName = searchMedicineName;
    this.searchMedicineOldPrice = searchMedicineOldPrice;
    this.searchMedicinePresentPrice = searchMedicinePresentPrice;
  }

  /**
   * Uses the default DataBindingUtil component. The view is added to root only when attachToRoot
   * is true; otherwise root just supplies layout params.
   */
  @NonNull
  public static MedicineSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component instead of the default. inflateInternal inflates this layout and
   * returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static MedicineSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicineSearchTemplateBinding>inflateInternal(inflater, R.layout.medicine_search_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * parent.
   */
  @NonNull
  public static MedicineSearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineSearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedicineSearchTemplateBinding>inflateInternal(inflater, R.layout.medicine_search_template, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MedicineSearchTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineSearchTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedicineSearchTemplateBinding)bind(component, view, R.layout.medicine_search_template);
  }
}
