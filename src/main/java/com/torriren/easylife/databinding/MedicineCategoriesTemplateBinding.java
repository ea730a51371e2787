/*
 * Typed handle for the medicine_categories_template card. It exposes an image view, a name text
 * view and the card's root LinearLayout as public final fields, set once by a subclass
 * constructor. The inflate overloads build the tree and binding, and the bind overloads wrap a
 * tree already inflated from this layout. Overloads without a component supply DataBindingUtil's
 * default component and forward to the component-taking versions.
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

public abstract class MedicineCategoriesTemplateBinding extends ViewDataBinding {
  /**
   * Image view with no content set by the binding; the caller loads the image.
   */
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  /**
   * Root of the card, the same view passed as _root.
   */
  @NonNull
  public final LinearLayout medicineCategoryCardLayout;

  /**
   * The views arrive already resolved and are stored in final fields, so each binding stays tied
   * to one tree.
   */
  protected MedicineCategoriesTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView categoryImage, TextView categoryName,
      LinearLayout medicineCategoryCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.medicineCategoryCardLayout = medicineCategoryCardLayout;
  }

  @NonNull
  public static MedicineCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the card is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicineCategoriesTemplateBinding>inflateInternal(inflater, R.layout.medicine_categories_template, root, attachToRoot, component);
  }

  @NonNull
  public static MedicineCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicineCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the card is returned detached and without a container's layout
    // parameters.
    return ViewDataBinding.<MedicineCategoriesTemplateBinding>inflateInternal(inflater, R.layout.medicine_categories_template, null, false, component);
  }

  public static MedicineCategoriesTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineCategoriesTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The view must be the root of a medicine_categories_template tree.
    return (MedicineCategoriesTemplateBinding)bind(component, view, R.layout.medicine_categories_template);
  }
}
