/*
 * Subclass of MyProposalDetailsFragment that fills in the parent's view fields, click handlers,
 * preferences object and "id" argument around the parent's own lifecycle code. During onCreate it
 * makes its own notifier current, reads the arguments and registers itself as a listener.
 * onCreateView supplies the layout when the parent returns no view, and onViewCreated then
 * triggers onViewChanged, which looks up every view by id, attaches three click listeners and
 * finally calls afterViews. onDestroyView clears all of those references. Instances are built
 * through builder(), which stores the id in the fragment arguments.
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
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyProposalDetailsFragment_ extends MyProposalDetailsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key written by FragmentBuilder_.id and read by injectFragmentArguments_; changing it
     * on only one side would leave id unset.
     */
    public static final String ID_ARG = "id";

    /**
     * Root view of the current view lifecycle; it is null before onCreateView and after
     * onDestroyView, so internalFindViewById returns null at those times.
     */
    private View contentView_;

    /**
     * Per-instance notifier; only listeners registered while it is the current global notifier,
     * that is during onCreate, are called from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keyed by class, so putting a second bean of the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in init_ lands here, and
        // restores the previous one afterwards so it is not left pointing at this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so userPrefs and id are already set when the parent's
        // onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched expected type fails with a ClassCastException where
        // the caller assigns the result.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// A non-null view from the parent wins; otherwise the fixed layout is inflated with
    	// attachToRoot false, leaving attachment to the fragment manager.
    	contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    	if (contentView_ != null) {
    	    return contentView_;
    	}
        contentView_ = inflater.inflate(R.layout.fragment_my_proposal_details, container, false);

        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // All view fields are nulled after super so a destroyed hierarchy is not held while the
        // fragment instance lives on; onViewChanged reassigns them the next time a view is
        // created.
        super.onDestroyView();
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
        btnFreshQuote = null;
        layoutPremiumRefund = null;
        layoutNB = null;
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
        btnProceed = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Built from the host activity at onCreate time, once per fragment instance.
        userPrefs = new UserPrefs_(getActivity());
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated; the notifier calls onViewChanged with this
        // fragment as HasViews, so lookups go through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null; only the three clickable
        // views are null-checked below.
        txtBack = (TextView) hasViews.internalFindViewById(R.id.txtBack);
        txtType = (TextView) hasViews.internalFindViewById(R.id.txtType);
        labelProductName = (TextView) hasViews.internalFindViewById(R.id.labelProductName);
        labelYearlyPremium = (TextView) hasViews.internalFindViewById(R.id.labelYearlyPremium);
        labelCoverageAmount = (TextView) hasViews.internalFindViewById(R.id.labelCoverageAmount);
        labelStampFee = (TextView) hasViews.internalFindViewById(R.id.labelStampFee);
        labelPaymentMode = (TextView) hasViews.internalFindViewById(R.id.labelPaymentMode);
        labelPolicyTermCoverage = (TextView) hasViews.internalFindViewById(R.id.labelPolicyTermCoverage);
        labelTotal = (TextView) hasViews.internalFindViewById(R.id.labelTotal);
        labelSurrenderValue = (TextView) hasViews.internalFindViewById(R.id.labelSurrenderValue);
        labelPremiumRefund = (TextView) hasViews.internalFindViewById(R.id.labelPremiumRefund);
        labelFullCoverage = (TextView) hasViews.internalFindViewById(R.id.labelFullCoverage);
        txtProductName = (TextView) hasViews.internalFindViewById(R.id.txtProductName);
        txtYearlyPremium = (TextView) hasViews.internalFindViewById(R.id.txtYearlyPremium);
        txtCoverageAmount = (TextView) hasViews.internalFindViewById(R.id.txtCoverageAmount);
        txtStampFee = (TextView) hasViews.internalFindViewById(R.id.txtStampFee);
        txtPaymentMode = (TextView) hasViews.internalFindViewById(R.id.txtPaymentMode);
        txtPolicyTermCoverage = (TextView) hasViews.internalFindViewById(R.id.txtPolicyTermCoverage);
        txtTotal = (TextView) hasViews.internalFindViewById(R.id.txtTotal);
        txtSurrenderValue = (TextView) hasViews.internalFindViewById(R.id.txtSurrenderValue);
        txtPremiumRefund = (TextView) hasViews.internalFindViewById(R.id.txtPremiumRefund);
        txtFullCoverage = (TextView) hasViews.internalFindViewById(R.id.txtFullCoverage);
        txtCiCoverage = (TextView) hasViews.internalFindViewById(R.id.txtCiCoverage);
        layoutCICoverage = (LinearLayout) hasViews.internalFindViewById(R.id.layoutCICoverage);
        btnBuyNow = (AppCompatButton) hasViews.internalFindViewById(R.id.btnBuyNow);
        btnFreshQuote = (AppCompatButton) hasViews.internalFindViewById(R.id.btnFreshQuote);
        layoutPremiumRefund = (LinearLayout) hasViews.internalFindViewById(R.id.layoutPremiumRefund);
        layoutNB = (LinearLayout) hasViews.internalFindViewById(R.id.layoutNB);
        layoutCICoverageStatus = (LinearLayout) hasViews.internalFindViewById(R.id.layoutCICoverageStatus);
        checkBoxDeclareation = (CheckBox) hasViews.internalFindViewById(R.id.checkBoxDeclareation);
        radioYes = (RadioButton) hasViews.internalFindViewById(R.id.radioYes);
        radioNo = (RadioButton) hasViews.internalFindViewById(R.id.radioNo);
        radioYes2 = (RadioButton) hasViews.internalFindViewById(R.id.radioYes2);
        radioNo2 = (RadioButton) hasViews.internalFindViewById(R.id.radioNo2);
        radioYes3 = (RadioButton) hasViews.internalFindViewById(R.id.radioYes3);
        radioNo3 = (RadioButton) hasViews.internalFindViewById(R.id.radioNo3);
        radioYes4 = (RadioButton) hasViews.internalFindViewById(R.id.radioYes4);
        radioNo4 = (RadioButton) hasViews.internalFindViewById(R.id.radioNo4);
        radioYes5 = (RadioButton) hasViews.internalFindViewById(R.id.radioYes5);
        radioNo5 = (RadioButton) hasViews.internalFindViewById(R.id.radioNo5);
        radio1 = (RadioGroup) hasViews.internalFindViewById(R.id.radio1);
        radio2 = (RadioGroup) hasViews.internalFindViewById(R.id.radio2);
        radio3 = (RadioGroup) hasViews.internalFindViewById(R.id.radio3);
        radio4 = (RadioGroup) hasViews.internalFindViewById(R.id.radio4);
        radio5 = (RadioGroup) hasViews.internalFindViewById(R.id.radio5);
        btnProceed = (AppCompatButton) hasViews.internalFindViewById(R.id.btnProceed);
        // Each listener is attached only when its view exists and forwards the click to the parent
        // method of the same name.
        if (txtBack != null) {
            txtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtBack();
                }
            });
        }
        if (btnBuyNow != null) {
            btnBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnBuyNow();
                }
            });
        }
        if (btnProceed != null) {
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnProceed();
                }
            });
        }
        // Called last, so afterViews can rely on every field lookup and listener above being done.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no "id" key, id keeps its previous value; for example
        // builder().build() without calling id() never assigns it.
        if (args != null) {
            if (args.containsKey(ID_ARG)) {
                id = args.getString(ID_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args bundle and returns the subclass typed as the
     * parent, so callers get the wired-up version.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyProposalDetailsFragment> {

        @Override
        public MyProposalDetailsFragment build() {
            MyProposalDetailsFragment_ fragment_ = new MyProposalDetailsFragment_();
            // Arguments are attached right after construction, before the fragment is added
            // anywhere, and are only read back into id during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ id(String id) {
            // Example: builder().id("42").build() yields arguments holding "id" mapped to "42",
            // copied into id during onCreate; calling id twice keeps the last value.
            args.putString(MyProposalDetailsFragment_.ID_ARG, id);
            return this;
        }
    }
}
