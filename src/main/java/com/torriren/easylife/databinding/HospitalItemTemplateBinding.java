/*
 * Gives typed access to the hospital_item_template layout, exposing fifteen TextViews that the
 * concrete subclass finds by id: name, address, cashless service, three contact fields and nine
 * fields whose names begin with dis. The constructor stores them once and they are declared
 * non-null. The inflate overloads build the tree from that layout, the bind overloads wrap an
 * existing one, and the overloads without a component use DataBindingUtil's default.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriren.easylife.R;

public abstract class HospitalItemTemplateBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, which is also the order of the constructor
   * parameters; the subclass must pass views in that order.
   */
  @NonNull
  public final TextView cashlessService;

  @NonNull
  public final TextView contactPerson;

  @NonNull
  public final TextView contactPersonEmail;

  @NonNull
  public final TextView contactPersonNumber;

  /**
   * The nine dis fields are plain TextViews with no formatting of their own; callers set their
   * text.
   */
  @NonNull
  public final TextView disBill;

  @NonNull
  public final TextView disConsultation;

  @NonNull
  public final TextView disHospitalService;

  @NonNull
  public final TextView disImaging;

  @NonNull
  public final TextView disMedicine;

  @NonNull
  public final TextView disOthers;

  @NonNull
  public final TextView disPathology;

  @NonNull
  public final TextView disRoomRent;

  @NonNull
  public final TextView disSurgical;

  /**
   * hospitalAddress and hospitalName are the last two parameters even though they hold slots 2 and
   * 1 in the id map.
   */
  @NonNull
  public final TextView hospitalAddress;

  @NonNull
  public final TextView hospitalName;

  /**
   * Each TextView parameter is assigned to the field of the same name; swapping two arguments
   * would silently show text in the wrong view, since all share one type.
   */
  protected HospitalItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashlessService, TextView contactPerson, TextView contactPersonEmail,
      TextView contactPersonNumber, TextView disBill, TextView disConsultation,
      TextView disHospitalService, TextView disImaging, TextView disMedicine, TextView disOthers,
      TextView disPathology, TextView disRoomRent, TextView disSurgical, TextView hospitalAddress,
      TextView hospitalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashlessService = cashlessService;
    this.contactPerson = contactPerson;
    this.contactPersonEmail = contactPersonEmail;
    this.contactPersonNumber = contactPersonNumber;
    this.disBill = disBill;
    this.disConsultation = disConsultation;
    this.disHospitalService = disHospitalService;
    this.disImaging = disImaging;
    this.disMedicine = disMedicine;
    this.disOthers = disOthers;
    this.disPathology = disPathology;
    this.disRoomRent = disRoomRent;
    this.disSurgical = disSurgical;
    this.hospitalAddress = hospitalAddress;
    this.hospitalName = hospitalName;
  }

  @NonNull
  public static HospitalItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HospitalItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the new tree its layout params; it is added to root only when attachToRoot is
    // true, which suits a list item created inside a parent.
    return ViewDataBinding.<HospitalItemTemplateBinding>inflateInternal(inflater, R.layout.hospital_item_template, root, attachToRoot, component);
  }

  @NonNull
  public static HospitalItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HospitalItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item gets no container layout params and stays detached.
    return ViewDataBinding.<HospitalItemTemplateBinding>inflateInternal(inflater, R.layout.hospital_item_template, null, false, component);
  }

  public static HospitalItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HospitalItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a hospital_item_template tree.
    return (HospitalItemTemplateBinding)bind(component, view, R.layout.hospital_item_template);
  }
}
