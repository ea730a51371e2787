/*
 * Gives typed access to the terms-and-conditions dialog views: its scrolling container, title bar,
 * close button and web view. The static methods either inflate term_condition_dialog or attach to
 * a view already inflated from it. Calls that take no component fill in DataBindingUtil's default
 * and forward to the deprecated overloads, which do the actual work through ViewDataBinding. The
 * fields are set once in the protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class TermConditionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView cartLayout;

  @NonNull
  public final ImageButton closeTermConditionDialogBtn;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final WebView webviewTermCondition;

  /**
   * The argument order must match the order the implementation passes bindings in. A swapped pair
   * would put the wrong view in a field.
   */
  protected TermConditionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView cartLayout, ImageButton closeTermConditionDialogBtn, LinearLayout titleBar,
      WebView webviewTermCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartLayout = cartLayout;
    this.closeTermConditionDialogBtn = closeTermConditionDialogBtn;
    this.titleBar = titleBar;
    this.webviewTermCondition = webviewTermCondition;
  }

  @NonNull
  public static TermConditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermConditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case the layout is inflated standalone, and attachToRoot has no
    // parent to attach to.
    return ViewDataBinding.<TermConditionDialogBinding>inflateInternal(inflater, R.layout.term_condition_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TermConditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermConditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent. The caller is responsible for placing the returned root,
    // for example as a dialog's content view.
    return ViewDataBinding.<TermConditionDialogBinding>inflateInternal(inflater, R.layout.term_condition_dialog, null, false, component);
  }

  public static TermConditionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermConditionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of term_condition_dialog, otherwise the lookup cannot produce this
    // binding type and the cast fails.
    return (TermConditionDialogBinding)bind(component, view, R.layout.term_condition_dialog);
  }
}
