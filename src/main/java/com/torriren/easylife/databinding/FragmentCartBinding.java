/*
 * Declares typed references to thirteen views of the fragment_cart layout and the static entry
 * points that create a binding for it. The views include a toolbar with a back button, an
 * empty-cart layout with a Lottie animation, a RecyclerView for cart items, a CardView with price
 * text views, and a proceed button. The overloads without a component delegate with
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * bind with R.layout.fragment_cart. The protected constructor is how the concrete subclass fills
 * every final field.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.torriren.easylife.R;

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout cartEmptyLayout;

  @NonNull
  public final RecyclerView cartItemRecyclerView;

  /**
   * Holds the layout's root view: the subclass fills it from slot 0 of the bindings array.
   */
  @NonNull
  public final FrameLayout cartLayout;

  @NonNull
  public final TextView deliveryChargeTV;

  @NonNull
  public final TextView discountTV;

  @NonNull
  public final TextView netPriceTV;

  @NonNull
  public final TextView offerTV;

  @NonNull
  public final CardView paymentDetailsView;

  @NonNull
  public final MaterialButton proceedBtn;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView totalMrpTV;

  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageButton backBtn, LinearLayout cartEmptyLayout,
      RecyclerView cartItemRecyclerView, FrameLayout cartLayout, TextView deliveryChargeTV,
      TextView discountTV, TextView netPriceTV, TextView offerTV, CardView paymentDetailsView,
      MaterialButton proceedBtn, LinearLayout toolbar, TextView totalMrpTV) {
    // The field count tells the base class how many observable fields to watch. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.cartEmptyLayout = cartEmptyLayout;
    this.cartItemRecyclerView = cartItemRecyclerView;
    this.cartLayout = cartLayout;
    this.deliveryChargeTV = deliveryChargeTV;
    this.discountTV = discountTV;
    this.netPriceTV = netPriceTV;
    this.offerTV = offerTV;
    this.paymentDetailsView = paymentDetailsView;
    this.proceedBtn = proceedBtn;
    this.toolbar = toolbar;
    this.totalMrpTV = totalMrpTV;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only for layout parameters and the view is
    // not added to it.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and carries no
    // layout params from a parent.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_cart. The binding the base class creates for it is cast to
    // this type.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
