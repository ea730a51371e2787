/*
 * Adds lifecycle wiring on top of NomineeAllocationFragment. onCreate installs this instance's
 * OnViewChangedNotifier, builds session preferences, registers for view callbacks and copies
 * Bundle arguments into the parent's fields. onCreateView keeps or inflates the layout, and
 * onViewCreated fires the notifier so that onViewChanged binds the back text, the nominee
 * container and the next button, attaches their click handlers and then calls afterViews.
 * onDestroyView drops the view references, and the nested builder writes the same argument keys
 * that injectFragmentArguments_ reads.
 */
package com.torriren.easylife.ui.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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

public final class NomineeAllocationFragment_ extends NomineeAllocationFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by FragmentBuilder_ and injectFragmentArguments_. Every read is guarded
     * by containsKey, so a value written under a different key is silently ignored and the field
     * keeps its default.
     */
    public static final String NOMINEES_ARG = "nominees";
    public static final String AMOUNT_ARG = "amount";
    public static final String POLICY_ID_ARG = "policyId";
    public static final String POLICY_TYPE_ARG = "policyType";
    /**
     * This notifier receives only this fragment's registration, because onCreate makes it the
     * current notifier around init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds the listener to whatever notifier is
        // current, so this instance's notifier must be swapped in before init_ runs and the
        // previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first so that sessionPrefs and the argument fields are already set when the
        // parent's onCreate executes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, which makes every lookup in
        // onViewChanged null and skips its listener setup.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins when it returns one; only a null result falls back to inflating
        // fragment_nominee_allocation, left unattached because the fragment manager adds it to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_nominee_allocation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so clearing these drops references into a
        // destroyed hierarchy; they are looked up again the next time onViewChanged runs.
        contentView_ = null;
        txtBack = null;
        layoutNominees = null;
        btnNext = null;
    }

    private void init_(Bundle savedInstanceState) {
        sessionPrefs = new SessionPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the HasViews source, so onViewChanged finds views through the
        // contentView_ set in onCreateView.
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
        // An id missing from the layout gives null, while an id bound to a different widget type
        // throws ClassCastException at the cast.
        txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
        layoutNominees = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutNominees));
        btnNext = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnNext));
        if (txtBack != null) {
            txtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeAllocationFragment_.this.txtBack();
                }
            });
        }
        if (btnNext != null) {
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NomineeAllocationFragment_.this.btnNext();
                }
            });
        }
        // Runs only after all three views are bound and their listeners attached, and it runs
        // again for each newly created view rather than once per fragment.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments at all, or with a key absent, the field keeps whatever value the
        // parent class gave it.
        if (args_!= null) {
            if (args_.containsKey(NOMINEES_ARG)) {
                nominees = args_.getParcelableArrayList(NOMINEES_ARG);
            }
            if (args_.containsKey(AMOUNT_ARG)) {
                // If the key is present but holds null, amount becomes null instead of keeping its
                // default, and a stored value that is not a Double fails the cast.
                amount = ((Double) args_.getSerializable(AMOUNT_ARG));
            }
            if (args_.containsKey(POLICY_ID_ARG)) {
                policyId = ((Long) args_.getSerializable(POLICY_ID_ARG));
            }
            if (args_.containsKey(POLICY_TYPE_ARG)) {
                policyType = args_.getString(POLICY_TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NomineeAllocationFragment> {

        @Override
        public NomineeAllocationFragment build() {
            NomineeAllocationFragment_ fragment_ = new NomineeAllocationFragment_();
            // For example, builder().amount(5000.0).policyId(12L).build() sets only those two
            // keys, so after onCreate amount is 5000.0, policyId is 12, and nominees and
            // policyType keep their defaults.
            fragment_.setArguments(args);
            return fragment_;
        }

        public NomineeAllocationFragment_.FragmentBuilder_ nominees(ArrayList<NomineeInfoDTO> nominees) {
            args.putParcelableArrayList(NOMINEES_ARG, nominees);
            return this;
        }

        public NomineeAllocationFragment_.FragmentBuilder_ amount(Double amount) {
            args.putSerializable(AMOUNT_ARG, amount);
            return this;
        }

        public NomineeAllocationFragment_.FragmentBuilder_ policyId(Long policyId) {
            args.putSerializable(POLICY_ID_ARG, policyId);
            return this;
        }

        public NomineeAllocationFragment_.FragmentBuilder_ policyType(String policyType) {
            args.putString(POLICY_TYPE_ARG, policyType);
            return this;
        }
    }

}
