/*
 * Typed view holder for the activity_home_v2 layout on ViewDataBinding. It keeps the root
 * DrawerLayout, a NavigationView, a Toolbar, a TextView and mainView in final fields set by the
 * constructor; mainView is a DrawerContentV2Binding for an included layout. The inflate overloads
 * end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind with
 * R.layout.activity_home_v2, which yield ActivityHomeV2BindingImpl. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torriren.easylife.R;

public abstract class ActivityHomeV2Binding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * mainView is a binding object rather than a view; its views are reached through its own fields,
   * and the subclass keeps it in step with this binding.
   */
  @NonNull
  public final DrawerContentV2Binding mainView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  protected ActivityHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, DrawerContentV2Binding mainView, NavigationView navView,
      Toolbar toolbar, TextView userName) {
    // ActivityHomeV2BindingImpl passes 1 here, the one observed field being mainView.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.mainView = mainView;
    this.navView = navView;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeV2Binding>inflateInternal(inflater, R.layout.activity_home_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the DrawerLayout root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeV2Binding>inflateInternal(inflater, R.layout.activity_home_v2, null, false, component);
  }

  public static ActivityHomeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeV2Binding)bind(component, view, R.layout.activity_home_v2);
  }
}
