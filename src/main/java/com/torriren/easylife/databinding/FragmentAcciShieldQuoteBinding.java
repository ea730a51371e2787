/*
 * Exposes the twelve views of the fragment_acci_shield_quote layout as final public fields, among
 * them a SeekBar, a CheckBox, a Button and several TextViews, and provides static ways to obtain
 * them. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding.inflateInternal with this layout id. bind works
 * the same way through ViewDataBinding.bind and casts the result. The implementing subclass hands
 * over the views through the protected constructor, in its parameter order.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class FragmentAcciShieldQuoteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final TextView calendar;

  @NonNull
  public final TextView coveragePeriodEnd;

  @NonNull
  public final TextView coveragePeriodStart;

  @NonNull
  public final CheckBox declarationCheckBox;

  @NonNull
  public final TextView maturityDays;

  @NonNull
  public final TextView openTC;

  @NonNull
  public final TextView pageHeader;

  @NonNull
  public final TextView premiumAmountTV;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtBackBtn;

  /**
   * Parameters run in alphabetical order of the field names, not in layout order, so a subclass
   * must pass its views in exactly this sequence or fields get the wrong views.
   */
  protected FragmentAcciShieldQuoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBuyNow, TextView calendar, TextView coveragePeriodEnd,
      TextView coveragePeriodStart, CheckBox declarationCheckBox, TextView maturityDays,
      TextView openTC, TextView pageHeader, TextView premiumAmountTV, SeekBar seekBar, TextView time,
      TextView txtBackBtn) {
    // The local field count from the subclass goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.calendar = calendar;
    this.coveragePeriodEnd = coveragePeriodEnd;
    this.coveragePeriodStart = coveragePeriodStart;
    this.declarationCheckBox = declarationCheckBox;
    this.maturityDays = maturityDays;
    this.openTC = openTC;
    this.pageHeader = pageHeader;
    this.premiumAmountTV = premiumAmountTV;
    this.seekBar = seekBar;
    this.time = time;
    this.txtBackBtn = txtBackBtn;
  }

  @NonNull
  public static FragmentAcciShieldQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcciShieldQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentAcciShieldQuoteBinding>inflateInternal(inflater, R.layout.fragment_acci_shield_quote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcciShieldQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcciShieldQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentAcciShieldQuoteBinding>inflateInternal(inflater, R.layout.fragment_acci_shield_quote, null, false, component);
  }

  public static FragmentAcciShieldQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcciShieldQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_acci_shield_quote.
    return (FragmentAcciShieldQuoteBinding)bind(component, view, R.layout.fragment_acci_shield_quote);
  }
}
