/*
 * Holds final references to nine views of the buy_policy_item_template layout and provides static
 * factories that create them. inflate builds a fresh view tree, optionally attached to a parent,
 * while bind wraps a tree already inflated; each delegates to the data binding library, which
 * makes the concrete subclass and passes the found views to the protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

import me.grantland.widget.AutofitTextView;

public abstract class BuyPolicyItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final LinearLayout layoutCoverage;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout offerItemLayout;

  @NonNull
  public final AutofitTextView policyCategoryTV;

  @NonNull
  public final AutofitTextView txtDesc;

  @NonNull
  public final AutofitTextView txtInsuranceCardRibbon;

  @NonNull
  public final AutofitTextView txtPremiumPaymentDetails;

  /**
   * Declared as a plain View, unlike the AutofitTextView fields, so only View methods are
   * reachable on it without a cast.
   */
  @NonNull
  public final View txtSubTitle;

  /**
   * Nine views are stored unchanged; their order is alphabetical by field name, and the subclass
   * casts its slots in this same order, so a reorder here must be mirrored there.
   */
  protected BuyPolicyItemTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardContainer, LinearLayout layoutCoverage,
      LinearLayout layoutTitle, RelativeLayout offerItemLayout, AutofitTextView policyCategoryTV,
      AutofitTextView txtDesc, AutofitTextView txtInsuranceCardRibbon,
      AutofitTextView txtPremiumPaymentDetails, View txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.layoutCoverage = layoutCoverage;
    this.layoutTitle = layoutTitle;
    this.offerItemLayout = offerItemLayout;
    this.policyCategoryTV = policyCategoryTV;
    this.txtDesc = txtDesc;
    this.txtInsuranceCardRibbon = txtInsuranceCardRibbon;
    this.txtPremiumPaymentDetails = txtPremiumPaymentDetails;
    this.txtSubTitle = txtSubTitle;
  }

  @NonNull
  public static BuyPolicyItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyPolicyItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; with attachToRoot false, root
    // only provides layout parameters.
    return ViewDataBinding.<BuyPolicyItemTemplateBinding>inflateInternal(inflater, R.layout.buy_policy_item_template, root, attachToRoot, component);
  }

  @NonNull
  public static BuyPolicyItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyPolicyItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<BuyPolicyItemTemplateBinding>inflateInternal(inflater, R.layout.buy_policy_item_template, null, false, component);
  }

  public static BuyPolicyItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyPolicyItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of buy_policy_item_template, because the lookup is keyed
    // by that layout id.
    return (BuyPolicyItemTemplateBinding)bind(component, view, R.layout.buy_policy_item_template);
  }
}
