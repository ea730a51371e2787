/*
 * Gives typed final references to the views of one address item, including its root LinearLayout,
 * and static factories that inflate R.layout.address_item_template or bind an existing view. The
 * non-deprecated overloads add DataBindingUtil's default component and delegate to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class AddressItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressContactNumber;

  @NonNull
  public final ImageButton addressDeleteBtn;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView addressLabel;

  /**
   * Unlike the activity bindings in this package, the root view is exposed as a field, so callers
   * can reach the item's outer LinearLayout without casting getRoot().
   */
  @NonNull
  public final LinearLayout addressRootLayout;

  /**
   * Views are passed by position in field-name order; the three TextViews share a type, so
   * swapping any two compiles but attaches them to the wrong fields.
   */
  protected AddressItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressContactNumber, ImageButton addressDeleteBtn, TextView addressDetails,
      TextView addressLabel, LinearLayout addressRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContactNumber = addressContactNumber;
    this.addressDeleteBtn = addressDeleteBtn;
    this.addressDetails = addressDetails;
    this.addressLabel = addressLabel;
    this.addressRootLayout = addressRootLayout;
  }

  @NonNull
  public static AddressItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Called with attachToRoot false and a parent, the item takes the parent's layout parameters
    // without being added to it, the form list adapters such as RecyclerView expect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddressItemTemplateBinding>inflateInternal(inflater, R.layout.address_item_template, root, attachToRoot, component);
  }

  @NonNull
  public static AddressItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressItemTemplateBinding>inflateInternal(inflater, R.layout.address_item_template, null, false, component);
  }

  public static AddressItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressItemTemplateBinding)bind(component, view, R.layout.address_item_template);
  }
}
