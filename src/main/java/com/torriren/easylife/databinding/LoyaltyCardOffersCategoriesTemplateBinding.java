/*
 * Typed handle for loyalty_card_offers_categories_template. It exposes the category name text view
 * and the card's root LinearLayout as public final fields, which a subclass constructor fills
 * once. The inflate overloads build the views and their binding, and the bind overloads wrap a
 * view already inflated from this layout. Overloads without a component supply DataBindingUtil's
 * default component and forward, so every creation path reaches the base class with this layout
 * id.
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

public abstract class LoyaltyCardOffersCategoriesTemplateBinding extends ViewDataBinding {
  /**
   * Text view resolved from the layout by its id. It is set once in the constructor and is not
   * null afterwards.
   */
  @NonNull
  public final TextView categoryNameTV;

  /**
   * Root of the layout, the same view the subclass passes as _root.
   */
  @NonNull
  public final LinearLayout offerCategoryCardLayout;

  /**
   * Subclasses pass both views already resolved from the tree. Because the fields are final, they
   * cannot be swapped for other views later.
   */
  protected LoyaltyCardOffersCategoriesTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView categoryNameTV, LinearLayout offerCategoryCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryNameTV = categoryNameTV;
    this.offerCategoryCardLayout = offerCategoryCardLayout;
  }

  @NonNull
  public static LoyaltyCardOffersCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardOffersCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyCardOffersCategoriesTemplateBinding>inflateInternal(inflater, R.layout.loyalty_card_offers_categories_template, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyCardOffersCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardOffersCategoriesTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached and the caller has to attach it.
    return ViewDataBinding.<LoyaltyCardOffersCategoriesTemplateBinding>inflateInternal(inflater, R.layout.loyalty_card_offers_categories_template, null, false, component);
  }

  public static LoyaltyCardOffersCategoriesTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyCardOffersCategoriesTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The view must be the root of a tree built from this layout.
    return (LoyaltyCardOffersCategoriesTemplateBinding)bind(component, view, R.layout.loyalty_card_offers_categories_template);
  }
}
