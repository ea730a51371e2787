/*
 * Gives typed access to the fragment_wishlist layout, exposing a single RecyclerView found by id.
 * The inflate overloads create the tree from that layout and the bind overloads wrap a tree that
 * already exists. Each non-deprecated overload just adds DataBindingUtil's default component and
 * calls the deprecated overload that takes one.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentWishlistBinding extends ViewDataBinding {
  /**
   * The only view exposed; it is assigned in the constructor and declared non-null.
   */
  @NonNull
  public final RecyclerView wishlistSkuRecyclerView;

  protected FragmentWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView wishlistSkuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wishlistSkuRecyclerView = wishlistSkuRecyclerView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<FragmentWishlistBinding>inflateInternal(inflater, R.layout.fragment_wishlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and the caller must add it somewhere.
    return ViewDataBinding.<FragmentWishlistBinding>inflateInternal(inflater, R.layout.fragment_wishlist, null, false, component);
  }

  public static FragmentWishlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWishlistBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_wishlist tree for the cast to succeed.
    return (FragmentWishlistBinding)bind(component, view, R.layout.fragment_wishlist);
  }
}
