/*
 * Adds AndroidAnnotations view binding to AllProposalListFragment. onCreate registers this
 * fragment with its own OnViewChangedNotifier while that notifier is swapped in, and onCreateView
 * supplies the content view. onViewCreated fires the notifier, whose onViewChanged binds the
 * title, list and action bar views and then calls afterViews. onDestroyView drops those references
 * again. No fragment arguments are read, so builder() only creates an instance.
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

public final class AllProposalListFragment_ extends AllProposalListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ so the registration lands on this fragment's
        // notifier. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view exists, which is before onCreateView and after
        // onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        {
            // Uses the superclass's view if it returns one; otherwise fragment_all_proposal_list
            // is inflated.
            contentView_ = super.onCreateView(inflater, container, savedInstanceState);
            if (contentView_ == null) {
                contentView_ = inflater.inflate(R.layout.fragment_all_proposal_list, container, false);
            }
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onViewChanged so they stop referencing the destroyed view.
        contentView_ = null;
        txtTitle = null;
        layoutPolicyList = null;
        layoutActionBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AllProposalListFragment_.FragmentBuilder_ builder() {
        return new AllProposalListFragment_.FragmentBuilder_();
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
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
        // afterViews runs only after the three fields are set, because it immediately reads
        // txtTitle and layoutActionBar.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AllProposalListFragment_.FragmentBuilder_, AllProposalListFragment>
    {


        @Override
        public AllProposalListFragment build() {
            AllProposalListFragment_ fragment_ = new AllProposalListFragment_();
            // args is the builder's own bundle; this builder adds no keys to it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
