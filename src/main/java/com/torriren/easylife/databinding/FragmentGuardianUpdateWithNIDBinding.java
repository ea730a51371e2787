/*
 * Declares typed references to 27 views of the fragment_guardian_update_with_n_i_d layout, along
 * with the static inflate and bind entry points for it. The views fall into an input area, an info
 * card and two buttons. The input area has an NID field and separate day, month and year fields,
 * each wrapped in its own TextInputLayout. The info card is a CardView with text views for name,
 * parents, birth date, gender, blood group, marital status and addresses. The overloads without a
 * component delegate with DataBindingUtil's default component to the deprecated overloads, which
 * pass R.layout.fragment_guardian_update_with_n_i_d to inflateInternal or bind. A subclass fills
 * every final field through the protected constructor.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;

public abstract class FragmentGuardianUpdateWithNIDBinding extends ViewDataBinding {
  @NonNull
  public final TextView bloodGroup;

  @NonNull
  public final TextView dob;

  /**
   * The date of birth is entered in three separate fields (dobDate, dobMonth, dobYear). Each has
   * its own TextInputLayout field, so a wrapper is reached directly rather than through its child.
   */
  @NonNull
  public final TextInputEditText dobDate;

  @NonNull
  public final TextInputLayout dobDateLayout;

  @NonNull
  public final TextInputEditText dobMonth;

  @NonNull
  public final TextInputLayout dobMonthLayout;

  @NonNull
  public final TextInputEditText dobYear;

  @NonNull
  public final TextInputLayout dobYearLayout;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout linearLayoutDateOfBirth;

  /**
   * The layout's ScrollView, exposed as a field of its own beside rootLayout and userInputLayout.
   */
  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final TextView maritalStatus;

  @NonNull
  public final TextView motherName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameBangla;

  @NonNull
  public final TextView nid;

  /**
   * The NID input field. nidETLayout is its TextInputLayout wrapper, kept as a separate field.
   */
  @NonNull
  public final TextInputEditText nidET;

  @NonNull
  public final TextInputLayout nidETLayout;

  /**
   * The CardView containing the NID detail text views declared around it.
   */
  @NonNull
  public final CardView nidInfoCardView;

  @NonNull
  public final TextView permanentAddress;

  @NonNull
  public final TextView presentAddress;

  /**
   * One of two AppCompatButton fields. verifyNIDBtn is the other.
   */
  @NonNull
  public final AppCompatButton requestOtpBtn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout userInputLayout;

  @NonNull
  public final AppCompatButton verifyNIDBtn;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass each view in
   * exactly this order. Swapping two views of the same type, such as dobDate and dobMonth, would
   * compile but bind the wrong widget.
   */
  protected FragmentGuardianUpdateWithNIDBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bloodGroup, TextView dob, TextInputEditText dobDate,
      TextInputLayout dobDateLayout, TextInputEditText dobMonth, TextInputLayout dobMonthLayout,
      TextInputEditText dobYear, TextInputLayout dobYearLayout, TextView fatherName, TextView gender,
      TextView header, LinearLayout linearLayoutDateOfBirth, ScrollView mainView,
      TextView maritalStatus, TextView motherName, TextView name, TextView nameBangla, TextView nid,
      TextInputEditText nidET, TextInputLayout nidETLayout, CardView nidInfoCardView,
      TextView permanentAddress, TextView presentAddress, AppCompatButton requestOtpBtn,
      LinearLayout rootLayout, LinearLayout userInputLayout, AppCompatButton verifyNIDBtn) {
    // The field count passed on tells the base class how many observable fields the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodGroup = bloodGroup;
    this.dob = dob;
    this.dobDate = dobDate;
    this.dobDateLayout = dobDateLayout;
    this.dobMonth = dobMonth;
    this.dobMonthLayout = dobMonthLayout;
    this.dobYear = dobYear;
    this.dobYearLayout = dobYearLayout;
    this.fatherName = fatherName;
    this.gender = gender;
    this.header = header;
    this.linearLayoutDateOfBirth = linearLayoutDateOfBirth;
    this.mainView = mainView;
    this.maritalStatus = maritalStatus;
    this.motherName = motherName;
    this.name = name;
    this.nameBangla = nameBangla;
    this.nid = nid;
    this.nidET = nidET;
    this.nidETLayout = nidETLayout;
    this.nidInfoCardView = nidInfoCardView;
    this.permanentAddress = permanentAddress;
    this.presentAddress = presentAddress;
    this.requestOtpBtn = requestOtpBtn;
    this.rootLayout = rootLayout;
    this.userInputLayout = userInputLayout;
    this.verifyNIDBtn = verifyNIDBtn;
  }

  @NonNull
  public static FragmentGuardianUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuardianUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentGuardianUpdateWithNIDBinding>inflateInternal(inflater, R.layout.fragment_guardian_update_with_n_i_d, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuardianUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuardianUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentGuardianUpdateWithNIDBinding>inflateInternal(inflater, R.layout.fragment_guardian_update_with_n_i_d, null, false, component);
  }

  public static FragmentGuardianUpdateWithNIDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuardianUpdateWithNIDBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout. The binding created for it is cast to
    // this type.
    return (FragmentGuardianUpdateWithNIDBinding)bind(component, view, R.layout.fragment_guardian_update_with_n_i_d);
  }
}
