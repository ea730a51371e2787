/*
 * Runs the personal-information screen as an Android fragment subclass that
 * AndroidAnnotations-style helpers wire up: it supplies the layout, binds about fifty views by id,
 * attaches click handlers and fills fields from the argument bundle. The steps run in a fixed
 * order. onCreate creates the preferences objects, registers for view callbacks and reads
 * arguments before the base class runs. onViewCreated then triggers onViewChanged, which binds
 * views and finally calls afterViews. onDestroyView clears every view reference so the next view
 * can rebind them. FragmentBuilder_ writes the same argument keys that injectFragmentArguments_
 * reads back.
 */
package com.torriren.easylife.ui.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalInfoFragment_
    extends PersonalInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys written by the FragmentBuilder_ setters and read by injectFragmentArguments_.
     * Both sides use these constants, so renaming a string here changes both at once.
     */
    public static final String AMOUNT_ARG = "amount";
    public static final String POLICY_ID_ARG = "policyId";
    public static final String CI_PREMIUM_ARG = "ciPremium";
    public static final String CI_SUM_ASSURED_ARG = "ciSumAssured";
    public static final String SUM_ASSURED_ARG = "sumAssured";
    public static final String PREMIUM_ARG = "premium";
    public static final String TERM_ARG = "term";
    public static final String STAMP_COST_ARG = "stampCost";
    public static final String PRODUCT_TYPE_ARG = "productType";
    /**
     * Root view returned from onCreateView. It is null before the view exists and after
     * onDestroyView, and internalFindViewById depends on that.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance. Only listeners registered while it is installed as the
     * global notifier in onCreate receive its notifyViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store behind getBean and putBean, keyed by class, so each class holds at
     * most one bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the global one, so the
        // registerOnViewChangedListener call inside init_ attaches to onViewChangedNotifier_ and
        // not to another component's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the base class can already use the preferences
        // objects and argument fields in its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back whatever notifier was active before, so later registrations elsewhere do not
        // land on this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root to search, so every lookup
        // returns null and the matching field stays null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A base class that builds its own view takes precedence. The fragment_personal_info
        // layout is inflated only when the base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_personal_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and all bound views lets the destroyed hierarchy be released while the
        // fragment instance lives on. onViewChanged rebinds them when a new view is created.
        contentView_ = null;
        txtBack = null;
        txtLayoutName = null;
        txtAccountName = null;
        txtLayoutFatherName = null;
        txtFatherName = null;
        txtLayoutMotherName = null;
        txtMotherName = null;
        txtLayoutDOB = null;
        txtDOB = null;
        txtLayoutNationality = null;
        txtNationality = null;
        txtLayoutNID = null;
        txtNID = null;
        txtLayoutETin = null;
        txtETin = null;
        txtLayoutGender = null;
        txtGender = null;
        txtLayoutMaritalStatus = null;
        txtMaritalStatus = null;
        layoutSpouseName = null;
        txtLayoutSpouseName = null;
        txtSpouseName = null;
        txtLayoutProfession = null;
        txtProfession = null;
        txtLayoutSourceOfIncome = null;
        txtSourceOfIncome = null;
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
        btnNext = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The fragment is attached by onCreate, so getActivity() returns the host that these
        // preferences objects are built with.
        sessionPrefs = new SessionPrefs_(getActivity());
        userPrefs = new UserPrefs_(getActivity());
        // Registers with the current global notifier, which at this point is
        // onViewChangedNotifier_ because onCreate swapped it in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so contentView_ is already set. This call invokes
        // onViewChanged(this), which looks views up through internalFindViewById.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each call returns a fresh builder with its own argument bundle. Example:
     * builder().productType("x").term(5).build() yields a fragment whose bundle holds only
     * "productType" and "term".
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T > T getBean(Class<T> clazz) {
        // Returns null when no bean was stored for the class. The unchecked cast trusts that
        // putBean stored a value of that type.
        return ((T) beans_.get(clazz));
    }

    public<T > void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null, which is why each
        // listener below is attached only after a null check.
        txtBack = hasViews.internalFindViewById(R.id.txtBack);
        txtLayoutName = hasViews.internalFindViewById(R.id.txtLayoutName);
        txtAccountName = hasViews.internalFindViewById(R.id.txtAccountName);
        txtLayoutFatherName = hasViews.internalFindViewById(R.id.txtLayoutFatherName);
        txtFatherName = hasViews.internalFindViewById(R.id.txtFatherName);
        txtLayoutMotherName = hasViews.internalFindViewById(R.id.txtLayoutMotherName);
        txtMotherName = hasViews.internalFindViewById(R.id.txtMotherName);
        txtLayoutDOB = hasViews.internalFindViewById(R.id.txtLayoutDOB);
        txtDOB = hasViews.internalFindViewById(R.id.txtDOB);
        txtLayoutNationality = hasViews.internalFindViewById(R.id.txtLayoutNationality);
        txtNationality = hasViews.internalFindViewById(R.id.txtNationality);
        txtLayoutNID = hasViews.internalFindViewById(R.id.txtLayoutNID);
        txtNID = hasViews.internalFindViewById(R.id.txtNID);
        txtLayoutETin = hasViews.internalFindViewById(R.id.txtLayoutETin);
        txtETin = hasViews.internalFindViewById(R.id.txtETin);
        txtLayoutGender = hasViews.internalFindViewById(R.id.txtLayoutGender);
        txtGender = hasViews.internalFindViewById(R.id.txtGender);
        txtLayoutMaritalStatus = hasViews.internalFindViewById(R.id.txtLayoutMaritalStatus);
        txtMaritalStatus = hasViews.internalFindViewById(R.id.txtMaritalStatus);
        layoutSpouseName = hasViews.internalFindViewById(R.id.layoutSpouseName);
        txtLayoutSpouseName = hasViews.internalFindViewById(R.id.txtLayoutSpouseName);
        txtSpouseName = hasViews.internalFindViewById(R.id.txtSpouseName);
        txtLayoutProfession = hasViews.internalFindViewById(R.id.txtLayoutProfession);
        txtProfession = hasViews.internalFindViewById(R.id.txtProfession);
        txtLayoutSourceOfIncome = hasViews.internalFindViewById(R.id.txtLayoutSourceOfIncome);
        txtSourceOfIncome = hasViews.internalFindViewById(R.id.txtSourceOfIncome);
        txtLayoutMobile = hasViews.internalFindViewById(R.id.txtLayoutMobile);
        txtMobile = hasViews.internalFindViewById(R.id.txtMobile);
        txtLayoutAltMobile = hasViews.internalFindViewById(R.id.txtLayoutAltMobile);
        txtAltMobile = hasViews.internalFindViewById(R.id.txtAltMobile);
        txtLayoutEmail = hasViews.internalFindViewById(R.id.txtLayoutEmail);
        txtEmail = hasViews.internalFindViewById(R.id.txtEmail);
        txtLayoutPresentCode = hasViews.internalFindViewById(R.id.txtLayoutPresentCode);
        txtPresentCode = hasViews.internalFindViewById(R.id.txtPresentCode);
        txtLayoutPresentAddress = hasViews.internalFindViewById(R.id.txtLayoutPresentAddress);
        txtPresentAddress = hasViews.internalFindViewById(R.id.txtPresentAddress);
        txtLayoutPresentDistrict = hasViews.internalFindViewById(R.id.txtLayoutPresentDistrict);
        txtPresentDistrict = hasViews.internalFindViewById(R.id.txtPresentDistrict);
        txtLayoutPresentThana = hasViews.internalFindViewById(R.id.txtLayoutPresentThana);
        txtPresentThana = hasViews.internalFindViewById(R.id.txtPresentThana);
        txtLayoutPermanentCode = hasViews.internalFindViewById(R.id.txtLayoutPermanentCode);
        txtPermanentCode = hasViews.internalFindViewById(R.id.txtPermanentCode);
        txtLayoutPermanentAddress = hasViews.internalFindViewById(R.id.txtLayoutPermanentAddress);
        txtPermanentAddress = hasViews.internalFindViewById(R.id.txtPermanentAddress);
        txtLayoutPermanentDistrict = hasViews.internalFindViewById(R.id.txtLayoutPermanentDistrict);
        txtPermanentDistrict = hasViews.internalFindViewById(R.id.txtPermanentDistrict);
        txtLayoutPermanentThana = hasViews.internalFindViewById(R.id.txtLayoutPermanentThana);
        txtPermanentThana = hasViews.internalFindViewById(R.id.txtPermanentThana);
        cbSameAs = hasViews.internalFindViewById(R.id.cbSameAs);
        btnNext = hasViews.internalFindViewById(R.id.btnNext);
        // These views open pickers or navigate through base-class methods named after the views.
        // Each listener calls back into this instance on every click.
        if (txtDOB!= null) {
            txtDOB.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoFragment_.this.txtDOB();
                }

            });
        }
        if (txtGender!= null) {
            txtGender.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoFragment_.this.txtGender();
                }

            });
        }
        if (txtMaritalStatus!= null) {
            txtMaritalStatus.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoFragment_.this.txtMaritalStatus();
                }

            });
        }
        if (txtProfession!= null) {
            txtProfession.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoFragment_.this.txtProfession();
                }

            });
        }
        if (txtSourceOfIncome!= null) {
            txtSourceOfIncome.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoFragment_.this.txtSourceOfIncome();
                }

            });
        }
        if (txtBack!= null) {
            txtBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoFragment_.this.txtBack();
                }

            });
        }
        if (btnNext!= null) {
            btnNext.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PersonalInfoFragment_.this.btnNext();
                }

            });
        }
        // Runs last, after every field is bound and every click handler is set, so afterViews can
        // safely use both.
        afterViews();
    }

    /**
     * Copies arguments into base-class fields only when their key is present. A missing key leaves
     * the field at whatever value it already has. Example: a bundle holding only "term"=5 sets
     * term to 5 and leaves sumAssured, premium and the rest unchanged.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment created without setArguments has a null bundle, and then no field is touched.
        if (args_ != null) {
            if (args_.containsKey(PRODUCT_TYPE_ARG)) {
                productType = args_.getString(PRODUCT_TYPE_ARG);
            }
            if (args_.containsKey(SUM_ASSURED_ARG)) {
                // The boxed casts accept a stored null. A value of another type under the key,
                // such as a Float stored as "sumAssured", throws ClassCastException here during
                // onCreate.
                sumAssured = ((Double) args_.getSerializable(SUM_ASSURED_ARG));
            }
            if (args_.containsKey(PREMIUM_ARG)) {
                premium = ((Double) args_.getSerializable(PREMIUM_ARG));
            }
            if (args_.containsKey(TERM_ARG)) {
                // Term travels as a Serializable Integer, matching FragmentBuilder_.term, so it
                // can be null, unlike a primitive int.
                term = ((Integer) args_.getSerializable(TERM_ARG));
            }
            if (args_.containsKey(STAMP_COST_ARG)) {
                stampCost = ((Double) args_.getSerializable(STAMP_COST_ARG));
            }
            if (args_.containsKey(CI_PREMIUM_ARG)) {
                ciPremium = ((Double) args_.getSerializable(CI_PREMIUM_ARG));
            }
            if (args_.containsKey(CI_SUM_ASSURED_ARG)) {
                ciSumAssured = ((Double) args_.getSerializable(CI_SUM_ASSURED_ARG));
            }
            if (args_.containsKey(AMOUNT_ARG)) {
                amount = ((Double) args_.getSerializable(AMOUNT_ARG));
            }
            if (args_.containsKey(POLICY_ID_ARG)) {
                // PolicyId is read as a boxed Long, matching the policyId(Long) builder setter.
                policyId = ((Long) args_.getSerializable(POLICY_ID_ARG));
            }
        }
    }

    /**
     * Typed builder over the base class. Each setter writes one key into the inherited args bundle
     * and returns the builder for chaining, and calling a setter twice keeps the last value.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PersonalInfoFragment >
    {


        @Override
        public PersonalInfoFragment build() {
            // The subclass is created, not the plain base class, so the lifecycle wiring above
            // runs for fragments made through the builder.
            PersonalInfoFragment_ fragment_ = new PersonalInfoFragment_();
            // The fragment is given the builder's own bundle. Setters called on this builder after
            // build() change the same bundle, which the fragment reads later in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * A string is stored with putString and read back with getString. The numeric setters
         * below use putSerializable so boxed nulls survive.
         */
        public FragmentBuilder_ productType(String productType) {
            args.putString(PRODUCT_TYPE_ARG, productType);
            return this;
        }

        public FragmentBuilder_ sumAssured(Double sumAssured) {
            args.putSerializable(SUM_ASSURED_ARG, sumAssured);
            return this;
        }

        public FragmentBuilder_ premium(Double premium) {
            args.putSerializable(PREMIUM_ARG, premium);
            return this;
        }

        public FragmentBuilder_ term(Integer term) {
            args.putSerializable(TERM_ARG, term);
            return this;
        }

        public FragmentBuilder_ stampCost(Double stampCost) {
            args.putSerializable(STAMP_COST_ARG, stampCost);
            return this;
        }

        public FragmentBuilder_ ciPremium(Double ciPremium) {
            args.putSerializable(CI_PREMIUM_ARG, ciPremium);
            return this;
        }

        public FragmentBuilder_ ciSumAssured(Double ciSumAssured) {
            args.putSerializable(CI_SUM_ASSURED_ARG, ciSumAssured);
            return this;
        }

        public FragmentBuilder_ amount(Double amount) {
            args.putSerializable(AMOUNT_ARG, amount);
            return this;
        }

        public FragmentBuilder_ policyId(Long policyId) {
            args.putSerializable(POLICY_ID_ARG, policyId);
            return this;
        }

    }

}
