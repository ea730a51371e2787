/*
 * Subclass of CompareOffersPagerFragment that supplies the fragment_compare_offers_pager layout
 * and copies selectedTab, policy, sumAssured and term from the argument Bundle into the parent's
 * fields. It also binds the four views and wires the back text. onCreate installs this instance's
 * notifier, registers the listener and injects the arguments, all before the parent's onCreate.
 * onCreateView keeps the root in contentView_, and onViewCreated fires the notifier. onViewChanged
 * then binds the views, attaches the click listener and finally calls afterViews, which builds the
 * pager. Instances are created through builder().
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.ui.custom.NonSwipable;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompareOffersPagerFragment_
    extends CompareOffersPagerFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String POLICY_ARG = "policy";
    public final static String SELECTED_TAB_ARG = "selectedTab";
    public final static String SUM_ASSURED_ARG = "sumAssured";
    public final static String TERM_ARG = "term";
    /**
     * Root used by internalFindViewById; it is null before onCreateView and after onDestroyView,
     * and then every lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean map for getBean and putBean; nothing in this class puts into it.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the registration in init_ targets it, then restores
        // the previous notifier so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
        View viewFromSuper = super.onCreateView(inflater, container, savedInstanceState);
        if (viewFromSuper == null) {
            // The default layout is inflated only when the parent returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_compare_offers_pager, container, false);
        } else {
            contentView_ = viewFromSuper;
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the views lets a fragment kept on the back stack release its old view tree; the
        // next onViewChanged rebinds them.
        super.onDestroyView();
        contentView_ = null;
        txtBack  = null;
        tabs  = null;
        pager  = null;
        tvCompare  = null;
    }

    /**
     * Unlike the page fragment there is no preferences wrapper to create, only the listener
     * registration and the argument injection.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CompareOffersPagerFragment_.FragmentBuilder_ builder() {
        return new CompareOffersPagerFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
        tabs = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        // The pager view is cast to NonSwipable, so the layout's pager must be that type or the
        // cast throws ClassCastException.
        pager = ((NonSwipable) hasViews.internalFindViewById(R.id.pager));
        tvCompare = ((TextView) hasViews.internalFindViewById(R.id.tvCompare));
        {
            // txtBack is looked up again for the listener; if it is missing, the click wiring is
            // skipped.
            View view = hasViews.internalFindViewById(R.id.txtBack);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CompareOffersPagerFragment_.this.txtBack();
                    }

                }
                );
            }
        }
        // Called after binding, so afterViews can use pager, tabs and tvCompare directly.
        this.afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SELECTED_TAB_ARG)) {
                // selectedTab is a primitive read with getInt and keeps 0 unless the key is
                // present, whereas the Integer fields below become null if null was stored.
                selectedTab = args.getInt(SELECTED_TAB_ARG);
            }
            if (args.containsKey(POLICY_ARG)) {
                policy = ((Policy) args.getParcelable(POLICY_ARG));
            }
            if (args.containsKey(SUM_ASSURED_ARG)) {
                sumAssured = ((Integer) args.getSerializable(SUM_ASSURED_ARG));
            }
            if (args.containsKey(TERM_ARG)) {
                term = ((Integer) args.getSerializable(TERM_ARG));
            }
        }
    }

    /**
     * Chained setters write into the inherited args Bundle; build creates the subclass so that
     * injection and binding run, while returning the parent type.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CompareOffersPagerFragment_.FragmentBuilder_, CompareOffersPagerFragment>
    {


        @Override
        public CompareOffersPagerFragment build() {
            CompareOffersPagerFragment_ fragment_ = new CompareOffersPagerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CompareOffersPagerFragment_.FragmentBuilder_ selectedTab(int selectedTab) {
            args.putInt(SELECTED_TAB_ARG, selectedTab);
            return this;
        }

        public CompareOffersPagerFragment_.FragmentBuilder_ policy(Policy policy) {
            args.putParcelable(POLICY_ARG, policy);
            return this;
        }

        public CompareOffersPagerFragment_.FragmentBuilder_ sumAssured(Integer sumAssured) {
            args.putSerializable(SUM_ASSURED_ARG, sumAssured);
            return this;
        }

        public CompareOffersPagerFragment_.FragmentBuilder_ term(Integer term) {
            args.putSerializable(TERM_ARG, term);
            return this;
        }

    }

}
