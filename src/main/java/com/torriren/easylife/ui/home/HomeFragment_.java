/*
 * Adds view setup to the home screen. onCreate makes this instance's notifier the current one
 * while init_ creates the user preferences and registers the fragment as a listener, then puts the
 * previous notifier back. onCreateView keeps the superclass's view or inflates the home layout.
 * onViewCreated fires the notifier, so onViewChanged binds seven LinearLayout sections and calls
 * afterViews. No click handlers are attached in this class. onDestroyView clears the content view
 * and all seven section references.
 */
package com.torriren.easylife.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torriren.easylife.R;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
        extends HomeFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so the swap must come first. Putting
        // the previous notifier back afterwards keeps this registration out of other notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so userPrefs is already set when HomeFragment's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, which leaves every section field null
        // if lookups happen then.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass returns no view. The layout is inflated without
            // attaching it to the container.
            contentView_ = inflater.inflate(R.layout.fragment_home_one, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each section is dropped with the content view so no reference outlives the destroyed
        // hierarchy. onViewChanged binds them again on the next view.
        contentView_ = null;
        layoutHeader = null;
        layoutBanner = null;
        layoutDigitalLifeCards = null;
        layoutPoliciesIncomplete = null;
        layoutMyProposal = null;
        layoutMyPolicies = null;
        layoutPoliciesComplete = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Built from the activity, which is the hosting one during onCreate.
        userPrefs = new UserPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment with this instance as the source of views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Gives null for any class never stored through putBean.
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any section whose id is missing from the layout is left null; afterViews must allow for
        // that.
        layoutHeader = (LinearLayout) hasViews.internalFindViewById(R.id.layoutHeader);
        layoutBanner = (LinearLayout) hasViews.internalFindViewById(R.id.layoutBanner);
        layoutDigitalLifeCards = (LinearLayout) hasViews.internalFindViewById(R.id.layoutDigitalLifeCards);
        layoutPoliciesIncomplete = (LinearLayout) hasViews.internalFindViewById(R.id.layoutPoliciesIncomplete);
        layoutMyProposal = (LinearLayout) hasViews.internalFindViewById(R.id.layoutMyProposal);
        layoutMyPolicies = (LinearLayout) hasViews.internalFindViewById(R.id.layoutMyPolicies);
        layoutPoliciesComplete = (LinearLayout) hasViews.internalFindViewById(R.id.layoutPoliciesComplete);
        // Called after all seven sections are bound.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, HomeFragment> {

        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            // Sets the builder's arguments on the concrete subclass so the setup above runs.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
