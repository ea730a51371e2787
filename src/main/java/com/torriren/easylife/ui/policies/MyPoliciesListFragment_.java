/*
 * Subclass that gives MyPoliciesListFragment its layout and views. onCreate swaps in its own
 * OnViewChangedNotifier while init_ registers this fragment as a listener, then restores the
 * previous notifier. onCreateView inflates fragment_my_policies unless the superclass already
 * returned a view. onViewCreated fires the notifier, so onViewChanged binds the three views and
 * only then calls afterViews. onDestroyView drops the view references, and FragmentBuilder_
 * creates instances carrying the builder's arguments.
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torriren.easylife.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPoliciesListFragment_
    extends MyPoliciesListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so the swap must surround
        // it; restoring the previous notifier keeps outer registrations intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment_my_policies layout is inflated only when the superclass supplied no view of
        // its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_policies, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields lets the destroyed view tree be released while the fragment
        // instance lives on.
        contentView_ = null;
        txtTitle = null;
        layoutPolicyList = null;
        layoutActionBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyPoliciesListFragment_ .FragmentBuilder_ builder() {
        return new MyPoliciesListFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding must come before afterViews, which reads layoutActionBar and later
        // layoutPolicyList.
        txtTitle = hasViews.internalFindViewById(R.id.txtTitle);
        layoutPolicyList = hasViews.internalFindViewById(R.id.layoutPolicyList);
        layoutActionBar = hasViews.internalFindViewById(R.id.layoutActionBar);
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyPoliciesListFragment_ .FragmentBuilder_, MyPoliciesListFragment>
    {


        @Override
        public MyPoliciesListFragment build() {
            // The concrete subclass is built so that view binding happens, even though the
            // declared return type is the base class.
            MyPoliciesListFragment_ fragment_ = new MyPoliciesListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
