/*
 * Typed handle for the medicine_cart_item_template row. It exposes the row's root LinearLayout and
 * ten inner views as public final fields: text views, an image view, three image buttons, a
 * quantity EditText and a Spinner. The inflate overloads build the tree and binding through the
 * base class, and the bind overloads wrap an existing tree from this layout. Overloads without a
 * component add DataBindingUtil's default component and forward.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class MedicineCartItemTemplateBinding extends ViewDataBinding {
  /**
   * Image button resolved by id. The binding sets no click listener, so the caller must attach any
   * handler.
   */
  @NonNull
  public final ImageButton cartItemDeleteBtn;

  /**
   * Root of the row, the same view passed as _root.
   */
  @NonNull
  public final LinearLayout cartItemLayout;

  @NonNull
  public final TextView cartMedicineCompanyName;

  @NonNull
  public final ImageView cartMedicineImage;

  @NonNull
  public final TextView cartMedicineName;

  /**
   * Text view whose text the caller fills; the binding writes nothing to it.
   */
  @NonNull
  public final TextView cartMedicineOldPrice;

  @NonNull
  public final TextView cartMedicinePresentPrice;

  /**
   * Image button with no listener set by the binding.
   */
  @NonNull
  public final ImageButton decreaseBtn;

  @NonNull
  public final ImageButton increaseBtn;

  /**
   * Editable field. Reading it yields raw user text, so any parsing or range check of a quantity
   * falls to the caller.
   */
  @NonNull
  public final EditText productQuantityET;

  /**
   * Spinner with no adapter set by the binding. Its items must be supplied by the code that owns
   * this binding.
   */
  @NonNull
  public final Spinner unitListDropDownSpinner;

  /**
   * Parameters follow the alphabetical order of the field names. Four TextViews and three
   * ImageButtons share a type, so any mix-up within a type still compiles but binds the wrong
   * view.
   */
  protected MedicineCartItemTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton cartItemDeleteBtn, LinearLayout cartItemLayout,
      TextView cartMedicineCompanyName, ImageView cartMedicineImage, TextView cartMedicineName,
      TextView cartMedicineOldPrice, TextView cartMedicinePresentPrice, ImageButton decreaseBtn,
      ImageButton increaseBtn, EditText productQuantityET, Spinner unitListDropDownSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItemDeleteBtn = cartItemDeleteBtn;
    this.cartItemLayout = cartItemLayout;
    this.cartMedicineCompanyName = cartMedicineCompanyName;
    this.cartMedicineImage = cartMedicineImage;
    this.cartMedicineName = cartMedicineName;
    this.cartMedicineOldPrice = cartMedicineOldPrice;
    this.cartMedicinePresentPrice = cartMedicinePresentPrice;
    this.decreaseBtn = decreaseBtn;
    this.increaseBtn = increaseBtn;
    this.productQuantityET = productQuantityET;
    this.unitListDropDownSpinner = unitListDropDownSpinner;
  }

  @NonNull
  public static MedicineCartItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the row is added to root. When it is false, root only provides
    // layout parameters, which fits list items whose container adds them later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineCartItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicineCartItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_cart_item_template, root, attachToRoot, component);
  }

  @NonNull
  public static MedicineCartItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineCartItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<MedicineCartItemTemplateBinding>inflateInternal(inflater, R.layout.medicine_cart_item_template, null, false, component);
  }

  public static MedicineCartItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineCartItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The view must be the root of a medicine_cart_item_template tree.
    return (MedicineCartItemTemplateBinding)bind(component, view, R.layout.medicine_cart_item_template);
  }
}
