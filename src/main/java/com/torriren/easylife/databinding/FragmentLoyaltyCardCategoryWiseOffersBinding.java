/*
 * Gives typed access to four views of the loyalty card category-wise offers layout: a
 * RecyclerView, an appcompat SearchView and two TextViews. Static inflate overloads take an
 * optional parent. Those without a component fetch DataBindingUtil's default component and forward
 * to the deprecated versions, which inflate R.layout.fragment_loyalty_card_category_wise_offers.
 * bind wraps a view that was inflated elsewhere, and the constructor the Impl subclass calls sets
 * the fields once.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentLoyaltyCardCategoryWiseOffersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final TextView pageHeader;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; the layout must use
   * the same class or the subclass's cast fails.
   */
  @NonNull
  public final SearchView searchOffersView;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * Parameters come in alphabetical field order, and the subclass passes 0 observed fields.
   */
  protected FragmentLoyaltyCardCategoryWiseOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView offersRecyclerView, TextView pageHeader,
      SearchView searchOffersView, TextView txtBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersRecyclerView = offersRecyclerView;
    this.pageHeader = pageHeader;
    this.searchOffersView = searchOffersView;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentLoyaltyCardCategoryWiseOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is attached to root; with false it only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyCardCategoryWiseOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyCardCategoryWiseOffersBinding>inflateInternal(inflater, R.layout.fragment_loyalty_card_category_wise_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyCardCategoryWiseOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyCardCategoryWiseOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<FragmentLoyaltyCardCategoryWiseOffersBinding>inflateInternal(inflater, R.layout.fragment_loyalty_card_category_wise_offers, null, false, component);
  }

  public static FragmentLoyaltyCardCategoryWiseOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyCardCategoryWiseOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this layout id, and the cast narrows it.
    return (FragmentLoyaltyCardCategoryWiseOffersBinding)bind(component, view, R.layout.fragment_loyalty_card_category_wise_offers);
  }
}
