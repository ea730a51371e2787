/*
 * Exposes seventeen views of the loyalty card offer details layout as typed fields and provides
 * the static methods that create the binding. Most of the fields are TextViews, plus one Button,
 * one ImageView and one LinearLayout. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated forms, which inflate
 * R.layout.fragment_loyalty_card_offer_details through inflateInternal. bind wraps a view that is
 * already inflated. Every field is assigned once by the constructor, which the Impl subclass
 * calls.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class FragmentLoyaltyCardOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView fbLink;

  /**
   * This is the only Button field; the layout's view with this id must be a Button for the
   * subclass cast to succeed.
   */
  @NonNull
  public final Button getSmsBtn;

  @NonNull
  public final TextView instaLink;

  @NonNull
  public final TextView offerAmount;

  @NonNull
  public final TextView offerCategoryName;

  @NonNull
  public final TextView offerContactNumber;

  @NonNull
  public final TextView offerDetails;

  /**
   * This is the only container field; as a LinearLayout it can take child views.
   */
  @NonNull
  public final LinearLayout offerDetailsDynamicLayout;

  @NonNull
  public final TextView offerEligibility;

  @NonNull
  public final TextView offerExpiryDate;

  /**
   * This is the only ImageView field.
   */
  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerNameHeader;

  @NonNull
  public final TextView offerValidity;

  @NonNull
  public final TextView offerWebURl;

  @NonNull
  public final TextView txtBackBtn;

  @NonNull
  public final TextView webLink;

  @NonNull
  public final TextView youtubeLink;

  /**
   * The seventeen views arrive in alphabetical field order, the order
   * FragmentLoyaltyCardOfferDetailsBindingImpl uses, which differs from their slot order. Swapping
   * two TextView arguments would still compile but would bind the wrong views.
   */
  protected FragmentLoyaltyCardOfferDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fbLink, Button getSmsBtn, TextView instaLink,
      TextView offerAmount, TextView offerCategoryName, TextView offerContactNumber,
      TextView offerDetails, LinearLayout offerDetailsDynamicLayout, TextView offerEligibility,
      TextView offerExpiryDate, ImageView offerImage, TextView offerNameHeader,
      TextView offerValidity, TextView offerWebURl, TextView txtBackBtn, TextView webLink,
      TextView youtubeLink) {
    // _localFieldCount is 0 from the subclass, because no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLink = fbLink;
    this.getSmsBtn = getSmsBtn;
    this.instaLink = instaLink;
    this.offerAmount = offerAmount;
    this.offerCategoryName = offerCategoryName;
    this.offerContactNumber = offerContactNumber;
    this.offerDetails = offerDetails;
    this.offerDetailsDynamicLayout = offerDetailsDynamicLayout;
    this.offerEligibility = offerEligibility;
    this.offerExpiryDate = offerExpiryDate;
    this.offerImage = offerImage;
    this.offerNameHeader = offerNameHeader;
    this.offerValidity = offerValidity;
    this.offerWebURl = offerWebURl;
    this.txtBackBtn = txtBackBtn;
    this.webLink = webLink;
    this.youtubeLink = youtubeLink;
  }

  @NonNull
  public static FragmentLoyaltyCardOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false it only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyCardOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyCardOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_card_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyCardOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyCardOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyCardOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_card_offer_details, null, false, component);
  }

  public static FragmentLoyaltyCardOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoyaltyCardOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this layout id from view, and the cast narrows it.
    return (FragmentLoyaltyCardOfferDetailsBinding)bind(component, view, R.layout.fragment_loyalty_card_offer_details);
  }
}
