/*
 * Exposes typed, final references to the views of fragment_profile_update_with_n_i_d. These are
 * plain TextViews such as name, dob and gender, TextInputEditText fields with their
 * TextInputLayout wrappers for the date parts, email and nid entry, a plain presentAddress
 * EditText, and three AppCompatButtons. The static inflate and bind methods pass the layout id to
 * the data binding library, which builds the concrete subclass and hands every view to the
 * protected constructor, where each field is set once. Callers then read and write these views
 * directly; the class holds no other state.
 */
package com.torriren.easylife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Abstract, so instances come from inflate or bind, which choose the concrete subclass for the
 * layout id.
 */
public abstract class FragmentProfileUpdateWithNIDBinding extends ViewDataBinding {
    @NonNull
    public final TextView bloodGroup;

    @NonNull
    public final TextView dob;

    /**
     * The date of birth is split across three inputs, dobDate, dobMonth and dobYear, each with its
     * own TextInputLayout. Hint or error text can be set on the layout field, while the text
     * itself is read from the edit field.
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
    public final TextInputEditText emailET;

    @NonNull
    public final TextInputLayout emailETLayout;

    @NonNull
    public final TextView fatherName;

    @NonNull
    public final FrameLayout frameLayoutForProfileUpdate;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout linearLayoutDateOfBirth;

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

    @NonNull
    public final TextInputEditText nidET;

    @NonNull
    public final TextInputLayout nidETLayout;

    @NonNull
    public final CardView nidInfoCardView;

    @NonNull
    public final TextView permanentAddress;

    /**
     * A plain EditText, unlike the other input fields, so it has no TextInputLayout wrapper for
     * hint or error text.
     */
    @NonNull
    public final EditText presentAddress;

    @NonNull
    public final AppCompatButton reqOtpBtn;

    @NonNull
    public final LinearLayout rootLayoutForProfileUpdate;

    @NonNull
    public final TextView txtBackBtn;

    @NonNull
    public final AppCompatButton updateNIDProfileBtn;

    @NonNull
    public final LinearLayout userInputLayout;

    @NonNull
    public final AppCompatButton verifiNIDBtn;

    /**
     * The argument order must match the subclass's super call. Many adjacent parameters share a
     * type, such as the TextInputEditText and TextInputLayout pairs, so a swap still compiles but
     * wires views to the wrong fields.
     */
    protected FragmentProfileUpdateWithNIDBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bloodGroup, TextView dob, TextInputEditText dobDate, TextInputLayout dobDateLayout,
            TextInputEditText dobMonth, TextInputLayout dobMonthLayout, TextInputEditText dobYear,
            TextInputLayout dobYearLayout, TextInputEditText emailET, TextInputLayout emailETLayout,
            TextView fatherName, FrameLayout frameLayoutForProfileUpdate, TextView gender, TextView header,
            LinearLayout linearLayoutDateOfBirth, ScrollView mainView, TextView maritalStatus, TextView motherName,
            TextView name, TextView nameBangla, TextView nid, TextInputEditText nidET,
            TextInputLayout nidETLayout, CardView nidInfoCardView, TextView permanentAddress,
            EditText presentAddress, AppCompatButton reqOtpBtn, LinearLayout rootLayoutForProfileUpdate,
            TextView txtBackBtn, AppCompatButton updateNIDProfileBtn, LinearLayout userInputLayout,
            AppCompatButton verifiNIDBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bloodGroup = bloodGroup;
        this.dob = dob;
        this.dobDate = dobDate;
        this.dobDateLayout = dobDateLayout;
        this.dobMonth = dobMonth;
        this.dobMonthLayout = dobMonthLayout;
        this.dobYear = dobYear;
        this.dobYearLayout = dobYearLayout;
        this.emailET = emailET;
        this.emailETLayout = emailETLayout;
        this.fatherName = fatherName;
        this.frameLayoutForProfileUpdate = frameLayoutForProfileUpdate;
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
        this.reqOtpBtn = reqOtpBtn;
        this.rootLayoutForProfileUpdate = rootLayoutForProfileUpdate;
        this.txtBackBtn = txtBackBtn;
        this.updateNIDProfileBtn = updateNIDProfileBtn;
        this.userInputLayout = userInputLayout;
        this.verifiNIDBtn = verifiNIDBtn;
    }

    /**
     * Uses the default DataBindingComponent, which is null unless one was set through
     * DataBindingUtil.setDefaultComponent. When attachToRoot is true and root is non-null, the
     * inflated tree is added to root.
     */
    @NonNull
    public static FragmentProfileUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_profile_update_with_n_i_d through inflateInternal, which creates
     * the concrete binding and maps its views in one step.
     */
    @Deprecated
    @NonNull
    public static FragmentProfileUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileUpdateWithNIDBinding>inflateInternal(inflater, R.layout.fragment_profile_update_with_n_i_d, root, attachToRoot, component);
    }

    /**
     * Neither gives a parent nor attaches, so the caller must place getRoot() into a view
     * hierarchy itself.
     */
    @NonNull
    public static FragmentProfileUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentProfileUpdateWithNIDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileUpdateWithNIDBinding>inflateInternal(inflater, R.layout.fragment_profile_update_with_n_i_d, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from this layout, because the layout id passed
     * on decides which binding class is built.
     */
    @NonNull
    public static FragmentProfileUpdateWithNIDBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id maps to this binding type.
     */
    @Deprecated
    @NonNull
    public static FragmentProfileUpdateWithNIDBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentProfileUpdateWithNIDBinding)bind(component, view, R.layout.fragment_profile_update_with_n_i_d);
    }
}
