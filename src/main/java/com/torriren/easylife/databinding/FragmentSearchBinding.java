/*
 * Declares typed handles for the search layout's text input and result list, plus static factories
 * that inflate or bind that layout. Each overload without a component fetches DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin calls into ViewDataBinding with
 * R.layout.fragment_search, and the concrete subclass then fills these fields through the
 * protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the subclass's cast of the mapped view.
   */
  @NonNull
  public final EditText medicineSearchView;


  @NonNull
  public final RecyclerView searchMedicineRecyclerView;


  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the search subclass
   * passes 0.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    , EditText medicineSearchView
    , RecyclerView searchMedicineRecyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicineSearchView = medicineSearchView;
    this.searchMedicineRecyclerView = searchMedicineRecyclerView;
  }

  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
       , boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }


  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters and is not
    // attached; the caller must attach it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }


  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings({"unchecked", "deprecation"})
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_search layout, and the cast
    // assumes the returned binding belongs to that layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }

}
