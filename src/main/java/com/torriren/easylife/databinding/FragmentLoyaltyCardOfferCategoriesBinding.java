/*
 * Provides typed handles to the RecyclerView and TextView of the loyalty card offer categories
 * layout, plus static factories for the binding. Inflate overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate
 * R.layout.fragment_loyalty_card_offer_categories through inflateInternal. bind attaches a binding
 * to a view inflated by other means. Both fields are set once, in the constructor the Impl
 * subclass calls.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentLoyaltyCardOfferCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView offerCategoriesRecyclerView;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * Arguments are in alphabetical field order, and the subclass passes 0 for _localFieldCount.
   */
  protected FragmentLoyaltyCardOfferCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView offerCategoriesRecyclerView, TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCategoriesRecyclerView = offerCategoriesRecyclerView;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentLoyaltyCardOfferCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With true the inflated tree is added to root; with false root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyCardOfferCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyCardOfferCategoriesBinding>inflateInternal(inflater, R.layout.fragment_loyalty_card_offer_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyCardOfferCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // This works like inflating with a null parent and attachToRoot false, through the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyCardOfferCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyCardOfferCategoriesBinding>inflateInternal(inflater, R.layout.fragment_loyalty_card_offer_categories, null, false, component);
  }

  public static FragmentLoyaltyCardOfferCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyCardOfferCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to come from this layout, whose id the base class uses to build the
    // binding.
    return (FragmentLoyaltyCardOfferCategoriesBinding)bind(component, view, R.layout.fragment_loyalty_card_offer_categories);
  }
}
