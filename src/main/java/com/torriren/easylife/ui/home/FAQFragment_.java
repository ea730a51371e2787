/*
 * Adds view setup to the FAQ screen. onCreate makes this instance's notifier the current one.
 * While it is current, init_ creates the session preferences and registers the fragment as a
 * listener, and afterwards the previous notifier is put back. onCreateView keeps the superclass's
 * view or inflates the FAQ layout. onViewCreated then fires the notifier, which calls
 * onViewChanged to bind the back text and FAQ container, attach the back click handler and run
 * afterViews. onDestroyView drops the view references.
 */
package com.torriren.easylife.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FAQFragment_
        extends FAQFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle bundle) {
        // init_ registers with whichever notifier is current, so this swap must come before init_.
        // Putting the previous notifier back afterwards keeps this fragment's registration out of
        // other notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups then give null
        // fields instead of throwing.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it supplies no view. The FAQ layout is then inflated
        // without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_faq, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the bound views stops the fragment from holding the destroyed hierarchy.
        // onViewChanged binds them again when a new view is created.
        txtBack = null;
        layoutFAQ = null;
    }

    private void init_(Bundle savedInstanceState) {
        sessionPrefs = new SessionPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered in init_, here this fragment, with this
        // instance as the source of views.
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
        txtBack = (TextView) hasViews.internalFindViewById(R.id.txtBack);
        layoutFAQ = (LinearLayout) hasViews.internalFindViewById(R.id.layoutFAQ);

        // No click handler is attached when the layout has no view with this id.
        if (txtBack != null) {
            txtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtBack();
                }
            });
        }
        // Runs after every field has been bound, so afterViews sees each one set or null.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, FAQFragment> {

        @Override
        public FAQFragment build() {
            FAQFragment_ fragment_ = new FAQFragment_();
            // args holds what was put into the builder. The concrete subclass is returned so the
            // setup above runs.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
