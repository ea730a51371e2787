/*
 * Gives typed access to four views of the medicine_ordered_item_details_template layout. The image
 * is an ImageBadgeView from the ru.nikartm.support library, and the other three are TextViews.
 * Static inflate and bind factories all end in ViewDataBinding with this layout id. The root view
 * has no public field here, so callers reach it through getRoot.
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

import ru.nikartm.support.ImageBadgeView;

public abstract class MedicineOrderedItemDetailsTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderedMedicineCategoryName;

  @NonNull
  public final TextView orderedMedicineCompanyName;

  @NonNull
  public final ImageBadgeView orderedMedicineImage;

  @NonNull
  public final TextView orderedMedicineName;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch, and the
   * subclass passes 0. The view arguments are stored unchanged as final fields.
   */
  protected MedicineOrderedItemDetailsTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView orderedMedicineCategoryName,
      TextView orderedMedicineCompanyName, ImageBadgeView orderedMedicineImage,
      TextView orderedMedicineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderedMedicineCategoryName = orderedMedicineCategoryName;
    this.orderedMedicineCompanyName = orderedMedicineCompanyName;
    this.orderedMedicineImage = orderedMedicineImage;
    this.orderedMedicineName = orderedMedicineName;
  }

  /**
   * Inflates with the default DataBindingUtil component. When attachToRoot is true, the new view
   * is added to root at once; otherwise root only supplies layout params.
   */
  @NonNull
  public static MedicineOrderedItemDetailsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineOrderedItemDetailsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicineOrderedItemDetailsTemplateBinding>inflateInternal(inflater, R.layout.medicine_ordered_item_details_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached until the caller adds it somewhere.
   */
  @NonNull
  public static MedicineOrderedItemDetailsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineOrderedItemDetailsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedicineOrderedItemDetailsTemplateBinding>inflateInternal(inflater, R.layout.medicine_ordered_item_details_template, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, instead of
   * creating one.
   */
  public static MedicineOrderedItemDetailsTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineOrderedItemDetailsTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the layout id passed in is this binding's own layout.
    return (MedicineOrderedItemDetailsTemplateBinding)bind(component, view, R.layout.medicine_ordered_item_details_template);
  }
}
