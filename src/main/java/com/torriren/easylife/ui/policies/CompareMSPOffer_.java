/*
 * Wraps CompareMSPOffer with view lookup, argument reading and click wiring, and offers a builder
 * that packs a premium, a term and a policy type into fragment arguments. In onCreate this
 * fragment's notifier is installed while init_ creates the preferences, registers this class as a
 * view listener and copies the arguments into fields. Once the view exists, onViewCreated fires
 * that notifier, so onViewChanged binds every widget, hooks two click handlers and then runs
 * afterViews. onDestroyView drops the content view and all widget fields, and the next
 * onViewCreated binds them again.
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;
import com.torriren.easylife.models.MSPPremium;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompareMSPOffer_
  extends CompareMSPOffer
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder that writes them and injectFragmentArguments_ that reads
     * them; changing one string on only one side means the field is never filled.
     */
    public static final String POLICY_TYPE_ARG = "policyType";
    public static final String PREMIUM_ARG = "premium";
    public static final String TERM_ARG = "term";

    /**
     * The inflated root, or null before onCreateView and after onDestroyView; internalFindViewById
     * searches only inside it.
     */
    private View contentView_;

    /**
     * Per-fragment notifier that holds the listener registered in init_ and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored by class; getBean returns null for any class never passed to putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration inside init_ lands on it rather
        // than on whatever notifier was current; the old one is kept to restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the preferences and the premium, term and policyType
        // fields are already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so registrations made later by other components do not
        // attach to this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookups made with no content view yield null instead of throwing, which is why
        // onViewChanged checks the click targets for null.
        if (contentView_ == null) {
            return (T) null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one; only when it returns null is the fixed layout
        // inflated here, unattached, for the framework to add to the container.
        if ((contentView_ = super.onCreateView(inflater, container, savedInstanceState)) == null) {
            contentView_ = inflater.inflate(R.layout.fragment_compare_msp_offer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every widget field stops the fragment from holding the destroyed
        // view tree; onViewChanged reassigns them all when a new view is created.
        contentView_ = null;
        txtBack = null;
        txtType = null;
        labelProductName = null;
        labelYearlyPremium = null;
        labelCoverageAmount = null;
        labelStampFee = null;
        labelPaymentMode = null;
        labelPolicyTermCoverage = null;
        labelTotal = null;
        labelSurrenderValue = null;
        labelPremiumRefund = null;
        labelFullCoverage = null;
        layoutTermsCondition = null;
        txtProductName = null;
        txtYearlyPremium = null;
        txtCoverageAmount = null;
        txtStampFee = null;
        txtPaymentMode = null;
        txtPolicyTermCoverage = null;
        txtTotal = null;
        txtSurrenderValue = null;
        txtPremiumRefund = null;
        txtFullCoverage = null;
        txtCiCoverage = null;
        layoutCICoverage = null;
        btnBuyNow = null;
        btnProceed = null;
        layoutPremiumRefund = null;
        layoutCICoverageStatus = null;
        checkBoxDeclareation = null;
        radioYes = null;
        radioNo = null;
        radioYes2 = null;
        radioNo2 = null;
        radioYes3 = null;
        radioNo3 = null;
        radioYes4 = null;
        radioNo4 = null;
        radioYes5 = null;
        radioNo5 = null;
        radio1 = null;
        radio2 = null;
        radio3 = null;
        radio4 = null;
        radio5 = null;
        btnCompleteProfile = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences are built from getActivity(), so this relies on the fragment being attached
        // when onCreate runs.
        userPrefs = new UserPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read here, in onCreate, so the fields are filled before any view callback.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, which calls onViewChanged with this fragment as
        // the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * For example, builder().premium(p).term(5).policyType(t).build() returns a fragment whose
     * Bundle holds the three keys, and onCreate later copies p, 5 and t into the fields.
     */
    public static CompareMSPOffer_.FragmentBuilder_ builder() {
        return new CompareMSPOffer_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up inside contentView_; an id missing from the layout leaves its
        // field null without an error.
        txtBack = hasViews.internalFindViewById(R.id.txtBack);
        txtType = hasViews.internalFindViewById(R.id.txtType);
        labelProductName = hasViews.internalFindViewById(R.id.labelProductName);
        labelYearlyPremium = hasViews.internalFindViewById(R.id.labelYearlyPremium);
        labelCoverageAmount = hasViews.internalFindViewById(R.id.labelCoverageAmount);
        labelStampFee = hasViews.internalFindViewById(R.id.labelStampFee);
        labelPaymentMode = hasViews.internalFindViewById(R.id.labelPaymentMode);
        labelPolicyTermCoverage = hasViews.internalFindViewById(R.id.labelPolicyTermCoverage);
        labelTotal = hasViews.internalFindViewById(R.id.labelTotal);
        labelSurrenderValue = hasViews.internalFindViewById(R.id.labelSurrenderValue);
        labelPremiumRefund = hasViews.internalFindViewById(R.id.labelPremiumRefund);
        labelFullCoverage = hasViews.internalFindViewById(R.id.labelFullCoverage);
        // Only the layout and button fields are cast explicitly; the others take their type from
        // the generic return of internalFindViewById.
        layoutTermsCondition = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutTermsCondition));
        txtProductName = hasViews.internalFindViewById(R.id.txtProductName);
        txtYearlyPremium = hasViews.internalFindViewById(R.id.txtYearlyPremium);
        txtCoverageAmount = hasViews.internalFindViewById(R.id.txtCoverageAmount);
        txtStampFee = hasViews.internalFindViewById(R.id.txtStampFee);
        txtPaymentMode = hasViews.internalFindViewById(R.id.txtPaymentMode);
        txtPolicyTermCoverage = hasViews.internalFindViewById(R.id.txtPolicyTermCoverage);
        txtTotal = hasViews.internalFindViewById(R.id.txtTotal);
        txtSurrenderValue = hasViews.internalFindViewById(R.id.txtSurrenderValue);
        txtPremiumRefund = hasViews.internalFindViewById(R.id.txtPremiumRefund);
        txtFullCoverage = hasViews.internalFindViewById(R.id.txtFullCoverage);
        txtCiCoverage = hasViews.internalFindViewById(R.id.txtCiCoverage);
        layoutCICoverage = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutCICoverage));
        btnBuyNow = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnBuyNow));
        btnProceed = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnProceed));
        layoutPremiumRefund = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutPremiumRefund));
        layoutCICoverageStatus = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutCICoverageStatus));
        checkBoxDeclareation = hasViews.internalFindViewById(R.id.checkBoxDeclareation);
        radioYes = hasViews.internalFindViewById(R.id.radioYes);
        radioNo = hasViews.internalFindViewById(R.id.radioNo);
        radioYes2 = hasViews.internalFindViewById(R.id.radioYes2);
        radioNo2 = hasViews.internalFindViewById(R.id.radioNo2);
        radioYes3 = hasViews.internalFindViewById(R.id.radioYes3);
        radioNo3 = hasViews.internalFindViewById(R.id.radioNo3);
        radioYes4 = hasViews.internalFindViewById(R.id.radioYes4);
        radioNo4 = hasViews.internalFindViewById(R.id.radioNo4);
        radioYes5 = hasViews.internalFindViewById(R.id.radioYes5);
        radioNo5 = hasViews.internalFindViewById(R.id.radioNo5);
        radio1 = hasViews.internalFindViewById(R.id.radio1);
        radio2 = hasViews.internalFindViewById(R.id.radio2);
        radio3 = hasViews.internalFindViewById(R.id.radio3);
        radio4 = hasViews.internalFindViewById(R.id.radio4);
        radio5 = hasViews.internalFindViewById(R.id.radio5);
        btnCompleteProfile = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnCompleteProfile));
        // Only txtBack and btnBuyNow get click handlers here, and only when the lookup found them;
        // every other widget is bound without one.
        if (txtBack!= (null)) {
            txtBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompareMSPOffer_.this.txtBack();
                }

            });
        }
        if (btnBuyNow!= (null)) {
            btnBuyNow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CompareMSPOffer_.this.btnBuyNow();
                }

            });
        }
        // Runs last, after every field is bound and both listeners are attached, and again on each
        // view re-creation.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // With no arguments set, premium, term and policyType keep the values the parent gives
        // them.
        Bundle args_ = this.getArguments();
        if (args_ != (null)) {
            // Each key is checked separately, so a Bundle that lacks one key leaves that field
            // unchanged.
            if (args_.containsKey(PREMIUM_ARG)) {
                premium = ((MSPPremium) args_.getParcelable(PREMIUM_ARG));
            }
            if (args_.containsKey(TERM_ARG)) {
                // The term is stored as a Serializable and cast back to Integer, so a stored null
                // gives a null term rather than zero.
                term = ((Integer) args_.getSerializable(TERM_ARG));
            }
            if (args_.containsKey(POLICY_TYPE_ARG)) {
                policyType = args_.getString(POLICY_TYPE_ARG);
            }
        }
    }

    /**
     * Collects values in the inherited args Bundle; each setter returns the builder so calls can
     * chain in any order before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CompareMSPOffer_.FragmentBuilder_, CompareMSPOffer>
    {


        @Override
        public CompareMSPOffer build() {
            // The concrete subclass is created so onCreate, the view binding and the click wiring
            // above apply to the returned fragment.
            CompareMSPOffer_ fragment_ = new CompareMSPOffer_();
            // Attaching the Bundle before returning is what lets injectFragmentArguments_ read the
            // values in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CompareMSPOffer_.FragmentBuilder_ premium(MSPPremium premium) {
            args.putParcelable(PREMIUM_ARG, premium);
            return this;
        }

        public CompareMSPOffer_.FragmentBuilder_ term(Integer term) {
            // Stored with putSerializable so that a null Integer can be passed and read back as
            // null.
            args.putSerializable(TERM_ARG, term);
            return this;
        }

        public CompareMSPOffer_.FragmentBuilder_ policyType(String policyType) {
            args.putString(POLICY_TYPE_ARG, policyType);
            return this;
        }

    }

}
