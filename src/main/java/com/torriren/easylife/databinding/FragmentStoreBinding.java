/*
 * Declares typed handles for the store layout (a header text, two lists and a container
 * LinearLayout) along with factories that inflate or bind R.layout.fragment_store. The overloads
 * without a component look up DataBindingUtil's default component and delegate to the deprecated
 * ones, which call ViewDataBinding's inflateInternal or bind. A concrete subclass supplies the
 * views through the protected constructor, and the fields stay fixed after that.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentStoreBinding extends ViewDataBinding {

  @NonNull
  public final TextView categoryHeader;


  @NonNull
  public final RecyclerView medicineCategoriesRecyclerView;


  @NonNull
  public final RecyclerView medicineSkuRecyclerView;


  /**
   * The store subclass passes the root view, slot 0, here rather than an id-mapped child.
   */
  @NonNull
  public final LinearLayout storeFragmentView;


  /**
   * Parameters come in alphabetical field order, and the subclass must follow it when casting its
   * slots; swapping the two RecyclerView arguments would compile but wire the lists backwards.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView categoryHeader
    , RecyclerView medicineCategoriesRecyclerView
    , RecyclerView medicineSkuRecyclerView
    , LinearLayout storeFragmentView
  ) {
    // Base setup must come first; the final fields are each assigned once after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryHeader = categoryHeader;
    this.medicineCategoriesRecyclerView = medicineCategoriesRecyclerView;
    this.medicineSkuRecyclerView = medicineSkuRecyclerView;
    this.storeFragmentView = storeFragmentView;
  }

  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
       , boolean attachToRoot, @Nullable Object component) {
    // Returns a binding typed by the explicit type argument; attachToRoot decides whether the
    // views are added to root.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }


  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }


  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_store layout.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }

}
