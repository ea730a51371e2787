/*
 * Gives typed access to the loading_text_dialog layout. The static inflate overloads create the
 * view tree together with its binding, and the bind overloads attach a binding to a tree that
 * already exists. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the overloads that take one. Every path therefore reaches the base
 * class with the same layout id.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class LoadingTextDialogBinding extends ViewDataBinding {
  /**
   * Only passes through to the base class, because the layout exposes no view fields for this type
   * to store.
   */
  protected LoadingTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoadingTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only supplies
    // layout parameters and the tree comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingTextDialogBinding>inflateInternal(inflater, R.layout.loading_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot build layout parameters from a container, and the view
    // is returned unattached. The caller must add it to a dialog or parent itself.
    return ViewDataBinding.<LoadingTextDialogBinding>inflateInternal(inflater, R.layout.loading_text_dialog, null, false, component);
  }

  public static LoadingTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a loading_text_dialog tree and casts the base result to this type.
    return (LoadingTextDialogBinding)bind(component, view, R.layout.loading_text_dialog);
  }
}
