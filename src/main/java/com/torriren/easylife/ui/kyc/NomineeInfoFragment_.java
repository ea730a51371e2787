/*
 * Wires NomineeInfoFragment to its layout and arguments along the same lifecycle path. onCreate
 * swaps in this instance's notifier, creates session preferences, registers for view callbacks and
 * restores six Bundle arguments, including nomineeNumber, into the parent's fields. onCreateView
 * keeps the parent's view or inflates fragment_nominee_info. onViewCreated then triggers
 * onViewChanged, which looks up each input field with its TextInputLayout wrapper, the NID and
 * minor sections, the same-as checkbox and the buttons. It attaches click handlers to eight of
 * these when present and finally calls afterViews. onDestroyView clears those references, and the
 * nested builder fills the Bundle that is read at creation.
 */
package com.torriren.easylife.ui.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final, so the lifecycle overrides here wrap the parent's versions and cannot be overridden
 * again; the parent owns the view fields and the click-handler methods these overrides call.
 */
public final class NomineeInfoFragment_ extends NomineeInfoFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument keys. The builder's setters and injectFragmentArguments_ must use the same
     * constants, because a mismatch only leaves the field at its default without any error.
     */
    public static final String PROPOSER_ID_ARG = "proposerId";
    public static final String NOMINEES_ARG = "nominees";
    public static final String AMOUNT_ARG = "amount";
    public static final String POLICY_ID_ARG = "policyId";
    public static final String POLICY_TYPE_ARG = "policyType";
    /**
     * Stored with putInt, unlike amount and policyId, which are stored as boxed Serializable
     * values and can therefore be null.
     */
    public static final String NOMINEE_NUMBER_ARG = "nomineeNumber";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed map behind BeanHolder: getBean returns null for a class that was never put, and
     * putting the same class twice replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this listener with whichever notifier is current, so this instance's
        // notifier has to be made current before init_ runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps the swap confined to this call, so listeners
        // registered later do not end up on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, before onCreateView or after onDestroyView, so any
        // onViewChanged call then binds nothing and attaches no listeners.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent is kept as is; only a null result leads to inflating
        // fragment_nominee_info with attachToRoot false, since the fragment manager adds the view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_nominee_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields cleared here mirror those bound in onViewChanged, so a view added to the
        // layout and bound there also needs clearing here to avoid holding a destroyed hierarchy.
        contentView_ = null;
        txtBack = null;
        txtTitle = null;
        txtLayoutName = null;
        txtAccountName = null;
        txtLayoutRelation = null;
        txtRelation = null;
        txtLayoutMotherName = null;
        txtMotherName = null;
        txtLayoutFatherName = null;
        txtFatherName = null;
        txtLayoutDOB = null;
        txtDOB = null;
        txtLayoutNationality = null;
        txtNationality = null;
        layoutNID = null;
        txtLayoutNID = null;
        txtNID = null;
        layoutMinor = null;
        txtLayoutBirthCertificate = null;
        txtBirthCertificate = null;
        txtLayoutGuardianName = null;
        txtGuardianName = null;
        txtLayoutGuardianNID = null;
        txtGuardianNID = null;
        txtLayoutGender = null;
        txtGender = null;
        txtLayoutMaritalStatus = null;
        txtMaritalStatus = null;
        txtLayoutSpouseName = null;
        txtSpouseName = null;
        txtLayoutProfession = null;
        txtProfession = null;
        txtLayoutMobile = null;
        txtMobile = null;
        txtLayoutAltMobile = null;
        txtAltMobile = null;
        txtLayoutEmail = null;
        txtEmail = null;
        txtLayoutPresentCode = null;
        txtPresentCode = null;
        txtLayoutPresentAddress = null;
        txtPresentAddress = null;
        txtLayoutPresentDistrict = null;
        txtPresentDistrict = null;
        txtLayoutPresentThana = null;
        txtPresentThana = null;
        txtLayoutPermanentCode = null;
        txtPermanentCode = null;
        txtLayoutPermanentAddress = null;
        txtPermanentAddress = null;
        txtLayoutPermanentDistrict = null;
        txtPermanentDistrict = null;
        txtLayoutPermanentThana = null;
        txtPermanentThana = null;
        cbSameAs = null;
        btnAddNominee = null;
        btnNext = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is available here because onCreate runs after the fragment is attached to
        // its activity.
        sessionPrefs = new SessionPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read in onCreate, and the fragment manager keeps them across recreation,
        // so the fields are restored again when the fragment is rebuilt after a configuration
        // change.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the HasViews source, resolving ids inside
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the type of the parent's field: an id absent from the layout gives
        // null, while an id bound to a different widget type throws ClassCastException here.
        txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
        txtTitle = ((TextView) hasViews.internalFindViewById(R.id.txtTitle));
        txtLayoutName = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutName));
        txtAccountName = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtAccountName));
        txtLayoutRelation = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutRelation));
        txtRelation = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtRelation));
        txtLayoutMotherName = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutMotherName));
        txtMotherName = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtMotherName));
        txtLayoutFatherName = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutFatherName));
        txtFatherName = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtFatherName));
        txtLayoutDOB = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutDOB));
        txtDOB = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtDOB));
        txtLayoutNationality = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutNationality));
        txtNationality = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtNationality));
        // layoutNID and layoutMinor are container sections rather than label/input pairs, so the
        // parent works on them as whole groups of fields.
        layoutNID = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutNID));
        txtLayoutNID = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutNID));
        txtNID = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtNID));
        layoutMinor = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutMinor));
        txtLayoutBirthCertificate = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutBirthCertificate));
        txtBirthCertificate = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtBirthCertificate));
        txtLayoutGuardianName = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutGuardianName));
        txtGuardianName = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtGuardianName));
        txtLayoutGuardianNID = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutGuardianNID));
        txtGuardianNID = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtGuardianNID));
        txtLayoutGender = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutGender));
        txtGender = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtGender));
        txtLayoutMaritalStatus = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutMaritalStatus));
        txtMaritalStatus = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtMaritalStatus));
        txtLayoutSpouseName = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutSpouseName));
        txtSpouseName = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtSpouseName));
        txtLayoutProfession = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutProfession));
        txtProfession = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtProfession));
        txtLayoutMobile = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutMobile));
        txtMobile = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtMobile));
        txtLayoutAltMobile = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutAltMobile));
        txtAltMobile = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtAltMobile));
        txtLayoutEmail = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutEmail));
        txtEmail = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtEmail));
        txtLayoutPresentCode = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPresentCode));
        txtPresentCode = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPresentCode));
        txtLayoutPresentAddress = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPresentAddress));
        txtPresentAddress = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPresentAddress));
        txtLayoutPresentDistrict = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPresentDistrict));
        txtPresentDistrict = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPresentDistrict));
        txtLayoutPresentThana = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPresentThana));
        txtPresentThana = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPresentThana));
        txtLayoutPermanentCode = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPermanentCode));
        txtPermanentCode = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPermanentCode));
        txtLayoutPermanentAddress = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPermanentAddress));
        txtPermanentAddress = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPermanentAddress));
        txtLayoutPermanentDistrict = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPermanentDistrict));
        txtPermanentDistrict = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPermanentDistrict));
        txtLayoutPermanentThana = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPermanentThana));
        txtPermanentThana = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPermanentThana));
        cbSameAs = ((CheckBox) hasViews.internalFindViewById(R.id.cbSameAs));
        btnAddNominee = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnAddNominee));
        btnNext = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnNext));
        // Handlers go on five input fields as well as the back text and the two buttons; each
        // calls the parent method of the same name, and a field missing from the layout simply
        // gets no handler.
        if (txtDOB != null) {
            txtDOB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.txtDOB();
                }
            });
        }
        if (txtRelation != null) {
            txtRelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.txtRelation();
                }
            });
        }
        if (txtGender != null) {
            txtGender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.txtGender();
                }
            });
        }
        if (txtMaritalStatus != null) {
            txtMaritalStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.txtMaritalStatus();
                }
            });
        }
        if (txtProfession != null) {
            txtProfession.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.txtProfession();
                }
            });
        }
        if (txtBack != null) {
            txtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.txtBack();
                }
            });
        }
        if (btnNext != null) {
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.btnNext();
                }
            });
        }
        if (btnAddNominee != null) {
            btnAddNominee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeInfoFragment_.this.btnAddNominee();
                }
            });
        }
        // Called last, so every view field and listener above is in place; it runs once for each
        // created view, not once per fragment.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A null Bundle leaves all six fields untouched.
        if (args_!= null) {
            if (args_.containsKey(PROPOSER_ID_ARG)) {
                proposerId = args_.getString(PROPOSER_ID_ARG);
            }
            if (args_.containsKey(NOMINEES_ARG)) {
                nominees = args_.getParcelableArrayList(NOMINEES_ARG);
            }
            if (args_.containsKey(AMOUNT_ARG)) {
                // A key stored with null sets amount to null rather than keeping the default, and
                // a value that is not a Double fails the cast.
                amount = ((Double) args_.getSerializable(AMOUNT_ARG));
            }
            if (args_.containsKey(POLICY_ID_ARG)) {
                policyId = ((Long) args_.getSerializable(POLICY_ID_ARG));
            }
            if (args_.containsKey(POLICY_TYPE_ARG)) {
                policyType = args_.getString(POLICY_TYPE_ARG);
            }
            if (args_.containsKey(NOMINEE_NUMBER_ARG)) {
                // The containsKey guard matters for the primitive: getInt would return 0 for a
                // missing key, whereas here a missing key keeps the parent's value.
                nomineeNumber = args_.getInt(NOMINEE_NUMBER_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args Bundle; setters can be chained in any order, and
     * calling one twice keeps the last value.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NomineeInfoFragment> {

        @Override
        public NomineeInfoFragment build() {
            // For example, builder().proposerId("P1").nomineeNumber(2).build() sets two keys, so
            // onCreate assigns proposerId "P1" and nomineeNumber 2, while nominees, amount,
            // policyId and policyType keep their defaults.
            NomineeInfoFragment_ fragment_ = new NomineeInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NomineeInfoFragment_.FragmentBuilder_ proposerId(String proposerId) {
            args.putString(PROPOSER_ID_ARG, proposerId);
            return this;
        }

        /**
         * Passing null still stores the key, so onCreate sets nominees to null instead of keeping
         * the default.
         */
        public NomineeInfoFragment_.FragmentBuilder_ nominees(ArrayList<NomineeInfoDTO> nominees) {
            args.putParcelableArrayList(NOMINEES_ARG, nominees);
            return this;
        }

        public NomineeInfoFragment_.FragmentBuilder_ amount(Double amount) {
            args.putSerializable(AMOUNT_ARG, amount);
            return this;
        }

        public NomineeInfoFragment_.FragmentBuilder_ policyId(Long policyId) {
            args.putSerializable(POLICY_ID_ARG, policyId);
            return this;
        }

        public NomineeInfoFragment_.FragmentBuilder_ policyType(String policyType) {
            args.putString(POLICY_TYPE_ARG, policyType);
            return this;
        }

        public NomineeInfoFragment_.FragmentBuilder_ nomineeNumber(int nomineeNumber) {
            args.putInt(NOMINEE_NUMBER_ARG, nomineeNumber);
            return this;
        }
    }

}
