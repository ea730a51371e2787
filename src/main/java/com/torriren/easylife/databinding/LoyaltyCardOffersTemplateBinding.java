/*
 * Typed handle for loyalty_card_offers_template. It exposes the item's root LinearLayout, one
 * image view and four text views as public final fields. The inflate overloads build the view tree
 * and its binding through the base class. The bind overloads wrap an existing tree from the same
 * layout. Overloads without a component add DataBindingUtil's default component and forward to the
 * component-taking versions.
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

public abstract class LoyaltyCardOffersTemplateBinding extends ViewDataBinding {
  /**
   * Text view found by the offerAmount id. Nothing in the binding writes to it, so the caller sets
   * its content.
   */
  @NonNull
  public final TextView offerAmount;

  @NonNull
  public final TextView offerCategoryName;

  /**
   * Image view with no content set by the binding; the caller loads the image into it.
   */
  @NonNull
  public final ImageView offerImage;

  /**
   * Root of the template, the same view passed as _root.
   */
  @NonNull
  public final LinearLayout offerItemLayout;

  @NonNull
  public final TextView offerName;

  /**
   * Text view whose text is left to the caller.
   */
  @NonNull
  public final TextView offerTimeLeft;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Four of them share the TextView type, so passing them in the wrong order would still
   * compile but put the wrong view into a field.
   */
  protected LoyaltyCardOffersTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView offerAmount, TextView offerCategoryName, ImageView offerImage,
      LinearLayout offerItemLayout, TextView offerName, TextView offerTimeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerAmount = offerAmount;
    this.offerCategoryName = offerCategoryName;
    this.offerImage = offerImage;
    this.offerItemLayout = offerItemLayout;
    this.offerName = offerName;
    this.offerTimeLeft = offerTimeLeft;
  }

  @NonNull
  public static LoyaltyCardOffersTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardOffersTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyCardOffersTemplateBinding>inflateInternal(inflater, R.layout.loyalty_card_offers_template, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyCardOffersTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardOffersTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached.
    return ViewDataBinding.<LoyaltyCardOffersTemplateBinding>inflateInternal(inflater, R.layout.loyalty_card_offers_template, null, false, component);
  }

  public static LoyaltyCardOffersTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyCardOffersTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The view must be the root of a loyalty_card_offers_template tree.
    return (LoyaltyCardOffersTemplateBinding)bind(component, view, R.layout.loyalty_card_offers_template);
  }
}
