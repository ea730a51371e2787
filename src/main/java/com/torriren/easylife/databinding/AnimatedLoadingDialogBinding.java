/*
 * Holds final references to the three views of the animated_loading_dialog layout, a Lottie
 * animation view and two containers, and offers static factories that create them. inflate builds
 * a new view tree and bind wraps one already inflated; both hand off to the data binding library,
 * which makes the concrete subclass and passes the found views to the protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torriren.easylife.R;

public abstract class AnimatedLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout cartEmptyLayout;

  @NonNull
  public final FrameLayout cartLayout;

  /**
   * Stores each view unchanged; parameters run in alphabetical order of field name and the
   * subclass casts its slots in that order, so both must change together.
   */
  protected AnimatedLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout cartEmptyLayout, FrameLayout cartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.cartEmptyLayout = cartEmptyLayout;
    this.cartLayout = cartLayout;
  }

  @NonNull
  public static AnimatedLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding for the new view tree.
    return ViewDataBinding.<AnimatedLoadingDialogBinding>inflateInternal(inflater, R.layout.animated_loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AnimatedLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimatedLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is attached nowhere, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<AnimatedLoadingDialogBinding>inflateInternal(inflater, R.layout.animated_loading_dialog, null, false, component);
  }

  public static AnimatedLoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnimatedLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of animated_loading_dialog, since the lookup is keyed by
    // that layout id.
    return (AnimatedLoadingDialogBinding)bind(component, view, R.layout.animated_loading_dialog);
  }
}
