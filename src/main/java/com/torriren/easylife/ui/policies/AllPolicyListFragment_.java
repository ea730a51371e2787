/*
 * Adds AndroidAnnotations plumbing to AllPolicyListFragment: it reads the policyType argument,
 * binds the layout's views into the superclass fields and then calls afterViews. onCreate
 * registers this fragment with its own OnViewChangedNotifier and injects arguments. onViewCreated
 * fires that notifier, which runs onViewChanged to look up the views and hand over to afterViews.
 * onDestroyView clears the view references so they do not outlive the view hierarchy. Instances
 * come from builder(), which stores arguments under the same key the injector reads.
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AllPolicyListFragment_ extends AllPolicyListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by injectFragmentArguments_ and FragmentBuilder_.policyType; both sides
     * must use the same string.
     */
    public final static String POLICY_TYPE_ARG = "policyType";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ so that registerOnViewChangedListener attaches
        // this fragment to onViewChangedNotifier_. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so policyType is already set when the superclass's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view exists.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        {
            // A view returned by the superclass takes precedence; the default layout is inflated
            // only when the superclass returns null.
            contentView_ = super.onCreateView(inflater, container, savedInstanceState);
            if (contentView_ == null) {
                contentView_ = inflater.inflate(R.layout.fragment_policy_list, container, false);
            }
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        txtTitle = null;
        layoutPolicyList = null;
        layoutActionBar = null;
        txtBack = null;
        completeProfileAction = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AllPolicyListFragment_.FragmentBuilder_ builder() {
        return new AllPolicyListFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // The cast is unchecked; a class that was never put returns null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTitle = ((TextView) hasViews.internalFindViewById(R.id.txtTitle));
        layoutPolicyList = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutPolicyList));
        layoutActionBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutActionBar));
        txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
        completeProfileAction = ((TextView) hasViews.internalFindViewById(R.id.completeProfileAction));
        // Runs only after every field above is assigned, so afterViews can use them. A view
        // missing from the layout leaves its field null.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // When the key is absent, policyType keeps whatever value it already had.
            if (args_.containsKey(POLICY_TYPE_ARG)) {
                policyType = args_.getString(POLICY_TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AllPolicyListFragment_.FragmentBuilder_, AllPolicyListFragment>
    {


        @Override
        public AllPolicyListFragment build() {
            AllPolicyListFragment_ fragment_ = new AllPolicyListFragment_();
            // args holds what the setters stored; for example, policyType("x") puts "x" under
            // "policyType", which injectFragmentArguments_ later reads back.
            fragment_.setArguments(args);
            return fragment_;
        }

        public AllPolicyListFragment_.FragmentBuilder_ policyType(String policyType) {
            args.putString("policyType", policyType);
            return this;
        }

    }

}
