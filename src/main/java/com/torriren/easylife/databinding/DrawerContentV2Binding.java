/*
 * Holds final references to the thirty-five views of the drawer_content_v2 layout, from the member
 * card text fields and menu items to the image slider and floating button, together with static
 * factories that create the binding. inflate builds a new view tree and optionally attaches it to
 * a parent; bind wraps a tree that already exists. In both cases the data binding library
 * constructs the concrete subclass, which locates every view in one pass and hands them to the
 * protected constructor. Nothing here sets a property on any of these views.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smarteist.autoimageslider.SliderView;
import com.torriren.easylife.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public abstract class DrawerContentV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardActivateCondition;

  /**
   * Typed as a plain TextView, unlike the AutofitTextView member fields.
   */
  @NonNull
  public final TextView cardActivateConditionText;

  @NonNull
  public final RelativeLayout cardHeader;

  @NonNull
  public final LinearLayout cardProgressLayout;

  /**
   * A Material floating action button; this binding attaches no click handler to it.
   */
  @NonNull
  public final FloatingActionButton chatBotBtn;

  @NonNull
  public final LinearLayout claimIcon;

  @NonNull
  public final RelativeLayout claimItem;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout hospitalNetworkIcon;

  @NonNull
  public final RelativeLayout hospitalNetworkItem;

  /**
   * Populated from slot 0 of the subclass's bindings array, the view found by its tag rather than
   * by id.
   */
  @NonNull
  public final FrameLayout iconsHomeContainer;

  /**
   * An image slider that shows nothing until a caller gives it an adapter; this binding sets none.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * CircleImageView draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView imgProfilePicture;

  @NonNull
  public final LinearLayout layoutMemberInfo;

  /**
   * A shimmer container; its animation is started and stopped through its own methods, not by this
   * binding.
   */
  @NonNull
  public final ShimmerFrameLayout loyaltyBtnLayout;

  @NonNull
  public final AutofitTextView loyaltyCardMemberDOB;

  @NonNull
  public final AutofitTextView loyaltyCardMemberID;

  @NonNull
  public final AutofitTextView loyaltyCardMemberIDTypeHeader;

  @NonNull
  public final AutofitTextView loyaltyCardMemberName;

  @NonNull
  public final AutofitTextView loyaltyCardMemberStatus;

  @NonNull
  public final AutofitTextView loyaltyCardMemberValidity;

  @NonNull
  public final CardView loyaltyPointCardLayout;

  @NonNull
  public final LinearLayout menuRow1;

  @NonNull
  public final LinearLayout menuRow2;

  @NonNull
  public final LinearLayout menuRow3;

  @NonNull
  public final LinearLayout moreIcon;

  @NonNull
  public final RelativeLayout moreItem;

  @NonNull
  public final LinearLayout myPolicyIcon;

  @NonNull
  public final RelativeLayout myPolicyItem;

  @NonNull
  public final LinearLayout policyListItem;

  @NonNull
  public final LinearLayout profileUpdateIcon;

  @NonNull
  public final RelativeLayout profileUpdateItem;

  @NonNull
  public final LinearLayout recurringPolicyIcon;

  @NonNull
  public final RelativeLayout recurringPolicyItem;

  /**
   * A plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * All thirty-five views are stored as given. Parameters run in alphabetical order of field name,
   * whereas the subclass fills them from slots numbered in a different order, so any change to
   * this list must be matched by the casts there.
   */
  protected DrawerContentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardActivateCondition, TextView cardActivateConditionText,
      RelativeLayout cardHeader, LinearLayout cardProgressLayout,
      FloatingActionButton chatBotBtn, LinearLayout claimIcon, RelativeLayout claimItem,
      LinearLayout contentLayout, LinearLayout hospitalNetworkIcon,
      RelativeLayout hospitalNetworkItem, FrameLayout iconsHomeContainer,
      SliderView imageSlider, CircleImageView imgProfilePicture, LinearLayout layoutMemberInfo,
      ShimmerFrameLayout loyaltyBtnLayout, AutofitTextView loyaltyCardMemberDOB,
      AutofitTextView loyaltyCardMemberID, AutofitTextView loyaltyCardMemberIDTypeHeader,
      AutofitTextView loyaltyCardMemberName, AutofitTextView loyaltyCardMemberStatus,
      AutofitTextView loyaltyCardMemberValidity, CardView loyaltyPointCardLayout,
      LinearLayout menuRow1, LinearLayout menuRow2, LinearLayout menuRow3, LinearLayout moreIcon,
      RelativeLayout moreItem, LinearLayout myPolicyIcon, RelativeLayout myPolicyItem,
      LinearLayout policyListItem, LinearLayout profileUpdateIcon,
      RelativeLayout profileUpdateItem, LinearLayout recurringPolicyIcon,
      RelativeLayout recurringPolicyItem, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardActivateCondition = cardActivateCondition;
    this.cardActivateConditionText = cardActivateConditionText;
    this.cardHeader = cardHeader;
    this.cardProgressLayout = cardProgressLayout;
    this.chatBotBtn = chatBotBtn;
    this.claimIcon = claimIcon;
    this.claimItem = claimItem;
    this.contentLayout = contentLayout;
    this.hospitalNetworkIcon = hospitalNetworkIcon;
    this.hospitalNetworkItem = hospitalNetworkItem;
    this.iconsHomeContainer = iconsHomeContainer;
    this.imageSlider = imageSlider;
    this.imgProfilePicture = imgProfilePicture;
    this.layoutMemberInfo = layoutMemberInfo;
    this.loyaltyBtnLayout = loyaltyBtnLayout;
    this.loyaltyCardMemberDOB = loyaltyCardMemberDOB;
    this.loyaltyCardMemberID = loyaltyCardMemberID;
    this.loyaltyCardMemberIDTypeHeader = loyaltyCardMemberIDTypeHeader;
    this.loyaltyCardMemberName = loyaltyCardMemberName;
    this.loyaltyCardMemberStatus = loyaltyCardMemberStatus;
    this.loyaltyCardMemberValidity = loyaltyCardMemberValidity;
    this.loyaltyPointCardLayout = loyaltyPointCardLayout;
    this.menuRow1 = menuRow1;
    this.menuRow2 = menuRow2;
    this.menuRow3 = menuRow3;
    this.moreIcon = moreIcon;
    this.moreItem = moreItem;
    this.myPolicyIcon = myPolicyIcon;
    this.myPolicyItem = myPolicyItem;
    this.policyListItem = policyListItem;
    this.profileUpdateIcon = profileUpdateIcon;
    this.profileUpdateItem = profileUpdateItem;
    this.recurringPolicyIcon = recurringPolicyIcon;
    this.recurringPolicyItem = recurringPolicyItem;
    this.topView = topView;
  }

  @NonNull
  public static DrawerContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; otherwise identical to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates drawer_content_v2 under root; the tree is added to root only when attachToRoot is
    // true, otherwise root only supplies layout parameters.
    return ViewDataBinding.<DrawerContentV2Binding>inflateInternal(inflater, R.layout.drawer_content_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is not attached anywhere and its layout parameters are not
    // resolved against a container, so the caller must add it.
    return ViewDataBinding.<DrawerContentV2Binding>inflateInternal(inflater, R.layout.drawer_content_v2, null, false, component);
  }

  public static DrawerContentV2Binding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerContentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by drawer_content_v2, so the cast assumes view is that layout's root.
    return (DrawerContentV2Binding)bind(component, view, R.layout.drawer_content_v2);
  }
}
