/*
 * Subclass of CompareOfferFragment that supplies its layout, reads its four fragment arguments,
 * looks up its views and wires its three buttons. The nested builder puts forPage, policy,
 * sumAssured and term into the argument Bundle, and onCreate copies them into the parent's fields
 * before the parent's own onCreate runs. onCreateView inflates fragment_compare_offers unless the
 * parent already returned a view. onViewCreated fires the notifier, which lands in onViewChanged;
 * that binds every view field and then calls afterViews. onDestroyView clears contentView_ and all
 * bound views, so lookups after that return null.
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
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompareOfferFragment_
    extends CompareOfferFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder's setters and injectFragmentArguments_; a value written
     * under one name and read under another would leave the field at its default.
     */
    public final static String FOR_PAGE_ARG = "forPage";
    public final static String POLICY_ARG = "policy";
    public final static String SUM_ASSURED_ARG = "sumAssured";
    public final static String TERM_ARG = "term";
    /**
     * Root view returned by onCreateView; internalFindViewById searches only inside it and returns
     * null while it is unset, that is before creation or after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier that collects this fragment's listener during onCreate and is fired
     * from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean and putBean, keyed by class, so each class holds at most one bean
     * and a second put replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the static registerOnViewChangedListener call
        // inside init_ attaches to it; the previous notifier is restored afterwards so components
        // registering later are not bound to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the preferences and argument fields are already set
        // when the parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view; only when it returns null is the
        // default layout inflated, with attachToRoot false because the fragment framework adds the
        // view to the container itself.
        View viewFromSuper = super.onCreateView(inflater, container, savedInstanceState);
        if (viewFromSuper == null) {
            contentView_ = inflater.inflate(R.layout.fragment_compare_offers, container, false);
        } else {
            contentView_ = viewFromSuper;
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the parent finishes tearing down, every view reference is dropped so the fragment
        // holds no detached view tree while it lives on without a view, for example on the back
        // stack; onViewChanged rebinds them when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        labelProductName  = null;
        labelYearlyPremium  = null;
        labelCoverageAmount  = null;
        labelStampFee  = null;
        labelPaymentMode  = null;
        labelPolicyTermCoverage  = null;
        labelTotal  = null;
        labelSurrenderValue  = null;
        labelPremiumRefund  = null;
        labelFullCoverage  = null;
        llStatusProposal  = null;
        txtProductName  = null;
        txtYearlyPremium  = null;
        txtCoverageAmount  = null;
        txtStampFee  = null;
        txtPaymentMode  = null;
        txtPolicyTermCoverage  = null;
        txtTotal  = null;
        txtSurrenderValue  = null;
        txtPremiumRefund  = null;
        txtFullCoverage  = null;
        btnBuyNow  = null;
        btnFreshQuote  = null;
        btnProceed  = null;
        checkBoxDeclareation  = null;
        radioYes  = null;
        radioNo  = null;
        radioYes2  = null;
        radioNo2  = null;
        radioYes3  = null;
        radioNo3  = null;
        radioYes4  = null;
        radioNo4  = null;
        radioYes5  = null;
        radioNo5  = null;
        radio1  = null;
        radio2  = null;
        radio3  = null;
        radio4  = null;
        radio5  = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Preferences wrapper built from the hosting activity, which is attached by the time
        // onCreate runs.
        userPrefs = new UserPrefs_(getActivity());
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, when contentView_ is already set, so the lookups
        // in onViewChanged can find views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; the returned builder is chained and
     * finished with build().
     */
    public static CompareOfferFragment_.FragmentBuilder_ builder() {
        return new CompareOfferFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the unchecked cast holds because
        // putBean only stores a T under Class<T>.
        return (T) beans_.get(beanClass);
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id, and a view of another type under
        // that id makes the cast throw ClassCastException.
        labelProductName = ((TextView) hasViews.internalFindViewById(R.id.labelProductName));
        labelYearlyPremium = ((TextView) hasViews.internalFindViewById(R.id.labelYearlyPremium));
        labelCoverageAmount = ((TextView) hasViews.internalFindViewById(R.id.labelCoverageAmount));
        labelStampFee = ((TextView) hasViews.internalFindViewById(R.id.labelStampFee));
        labelPaymentMode = ((TextView) hasViews.internalFindViewById(R.id.labelPaymentMode));
        labelPolicyTermCoverage = ((TextView) hasViews.internalFindViewById(R.id.labelPolicyTermCoverage));
        labelTotal = ((TextView) hasViews.internalFindViewById(R.id.labelTotal));
        labelSurrenderValue = ((TextView) hasViews.internalFindViewById(R.id.labelSurrenderValue));
        labelPremiumRefund = ((TextView) hasViews.internalFindViewById(R.id.labelPremiumRefund));
        labelFullCoverage = ((TextView) hasViews.internalFindViewById(R.id.labelFullCoverage));
        llStatusProposal = ((LinearLayout) hasViews.internalFindViewById(R.id.llStatusProposal));
        txtProductName = ((TextView) hasViews.internalFindViewById(R.id.txtProductName));
        txtYearlyPremium = ((TextView) hasViews.internalFindViewById(R.id.txtYearlyPremium));
        txtCoverageAmount = ((TextView) hasViews.internalFindViewById(R.id.txtCoverageAmount));
        txtStampFee = ((TextView) hasViews.internalFindViewById(R.id.txtStampFee));
        txtPaymentMode = ((TextView) hasViews.internalFindViewById(R.id.txtPaymentMode));
        txtPolicyTermCoverage = ((TextView) hasViews.internalFindViewById(R.id.txtPolicyTermCoverage));
        txtTotal = ((TextView) hasViews.internalFindViewById(R.id.txtTotal));
        txtSurrenderValue = ((TextView) hasViews.internalFindViewById(R.id.txtSurrenderValue));
        txtPremiumRefund = ((TextView) hasViews.internalFindViewById(R.id.txtPremiumRefund));
        txtFullCoverage = ((TextView) hasViews.internalFindViewById(R.id.txtFullCoverage));
        btnBuyNow = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnBuyNow));
        btnFreshQuote = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnFreshQuote));
        btnProceed = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnProceed));
        checkBoxDeclareation = ((CheckBox) hasViews.internalFindViewById(R.id.checkBoxDeclareation));
        radioYes = ((RadioButton) hasViews.internalFindViewById(R.id.radioYes));
        radioNo = ((RadioButton) hasViews.internalFindViewById(R.id.radioNo));
        radioYes2 = ((RadioButton) hasViews.internalFindViewById(R.id.radioYes2));
        radioNo2 = ((RadioButton) hasViews.internalFindViewById(R.id.radioNo2));
        radioYes3 = ((RadioButton) hasViews.internalFindViewById(R.id.radioYes3));
        radioNo3 = ((RadioButton) hasViews.internalFindViewById(R.id.radioNo3));
        radioYes4 = ((RadioButton) hasViews.internalFindViewById(R.id.radioYes4));
        radioNo4 = ((RadioButton) hasViews.internalFindViewById(R.id.radioNo4));
        radioYes5 = ((RadioButton) hasViews.internalFindViewById(R.id.radioYes5));
        radioNo5 = ((RadioButton) hasViews.internalFindViewById(R.id.radioNo5));
        radio1 = ((RadioGroup) hasViews.internalFindViewById(R.id.radio1));
        radio2 = ((RadioGroup) hasViews.internalFindViewById(R.id.radio2));
        radio3 = ((RadioGroup) hasViews.internalFindViewById(R.id.radio3));
        radio4 = ((RadioGroup) hasViews.internalFindViewById(R.id.radio4));
        radio5 = ((RadioGroup) hasViews.internalFindViewById(R.id.radio5));
        {
            // Each listener is attached only when its button exists, so a layout without it skips
            // the click wiring instead of failing.
            View view = hasViews.internalFindViewById(R.id.btnBuyNow);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Delegates to the parent's btnBuyNow handler; CompareOfferFragment_.this
                        // is needed because inside the anonymous listener plain this is the
                        // listener.
                        CompareOfferFragment_.this.btnBuyNow();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnFreshQuote);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CompareOfferFragment_.this.btnFreshQuote();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnProceed);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CompareOfferFragment_.this.btnProceed();
                    }

                }
                );
            }
        }
        // afterViews runs last, after every field is bound and every listener attached, so the
        // parent's setup can rely on the views being in place.
        this.afterViews();
    }

    /**
     * Only keys actually present overwrite the fields, so an argument the builder never set keeps
     * the parent's default.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(FOR_PAGE_ARG)) {
                forPage = args.getString(FOR_PAGE_ARG);
            }
            if (args.containsKey(POLICY_ARG)) {
                policy = ((Policy) args.getParcelable(POLICY_ARG));
            }
            if (args.containsKey(SUM_ASSURED_ARG)) {
                // Integers travel as Serializable, so a null passed to the builder's sumAssured
                // comes back as null here rather than 0.
                sumAssured = ((Integer) args.getSerializable(SUM_ASSURED_ARG));
            }
            if (args.containsKey(TERM_ARG)) {
                term = ((Integer) args.getSerializable(TERM_ARG));
            }
        }
    }

    /**
     * Fluent builder that collects arguments in the inherited args Bundle; each setter returns
     * this so calls chain, and build attaches the Bundle to a new instance.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CompareOfferFragment_.FragmentBuilder_, com.torriren.easylife.ui.policies.CompareOfferFragment>
    {


        @Override
        public com.torriren.easylife.ui.policies.CompareOfferFragment build() {
            // Creates the subclass rather than CompareOfferFragment itself, so the injection and
            // view binding above take effect, while the declared return type stays the parent.
            CompareOfferFragment_ fragment_ = new CompareOfferFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CompareOfferFragment_.FragmentBuilder_ forPage(String forPage) {
            args.putString(FOR_PAGE_ARG, forPage);
            return this;
        }

        public CompareOfferFragment_.FragmentBuilder_ policy(Policy policy) {
            // Stored as a Parcelable and read back with getParcelable under the same POLICY_ARG
            // key.
            args.putParcelable(POLICY_ARG, policy);
            return this;
        }

        public CompareOfferFragment_.FragmentBuilder_ sumAssured(Integer sumAssured) {
            args.putSerializable(SUM_ASSURED_ARG, sumAssured);
            return this;
        }

        public CompareOfferFragment_.FragmentBuilder_ term(Integer term) {
            args.putSerializable(TERM_ARG, term);
            return this;
        }

    }

}
