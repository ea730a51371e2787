/*
 * Holds typed references to eight views of the fragment_hospital_network layout, three Spinners, a
 * RecyclerView, an EditText and three TextViews, plus static methods that inflate or bind that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id and return this type. The views arrive from the implementing subclass through the
 * protected constructor, and since the fields are final they never change afterwards.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;

public abstract class FragmentHospitalNetworkBinding extends ViewDataBinding {
  @NonNull
  public final Spinner areaSpinner;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final Spinner divisionSpinner;

  @NonNull
  public final RecyclerView hospitalRecyclerView;

  /**
   * Declared as an EditText, so code reading the search text works through that type.
   */
  @NonNull
  public final EditText hospitalSearchView;

  @NonNull
  public final TextView prefHosHeader;

  @NonNull
  public final TextView prefHosSubtitle;

  @NonNull
  public final TextView searchBtn;

  /**
   * Parameters follow alphabetical order of the field names: the three Spinners, then the
   * RecyclerView, the EditText and the TextViews. A subclass must pass its views in this order, or
   * fields receive the wrong views.
   */
  protected FragmentHospitalNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner areaSpinner, Spinner districtSpinner, Spinner divisionSpinner,
      RecyclerView hospitalRecyclerView, EditText hospitalSearchView, TextView prefHosHeader,
      TextView prefHosSubtitle, TextView searchBtn) {
    // The local field count from the subclass goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSpinner = areaSpinner;
    this.districtSpinner = districtSpinner;
    this.divisionSpinner = divisionSpinner;
    this.hospitalRecyclerView = hospitalRecyclerView;
    this.hospitalSearchView = hospitalSearchView;
    this.prefHosHeader = prefHosHeader;
    this.prefHosSubtitle = prefHosSubtitle;
    this.searchBtn = searchBtn;
  }

  @NonNull
  public static FragmentHospitalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHospitalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentHospitalNetworkBinding>inflateInternal(inflater, R.layout.fragment_hospital_network, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHospitalNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHospitalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentHospitalNetworkBinding>inflateInternal(inflater, R.layout.fragment_hospital_network, null, false, component);
  }

  public static FragmentHospitalNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHospitalNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_hospital_network.
    return (FragmentHospitalNetworkBinding)bind(component, view, R.layout.fragment_hospital_network);
  }
}
