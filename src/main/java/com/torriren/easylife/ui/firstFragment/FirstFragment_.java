/*
 * Subclass of FirstFragment that supplies its prefs, inflates and binds its views, and forwards
 * button clicks. In onCreate it swaps in its own notifier while init_ builds prefs and registers
 * this fragment as a listener, then restores the previous notifier. onCreateView keeps the content
 * view, and onViewCreated fires the notifier, which runs onViewChanged. That method binds the
 * fields, attaches the click listeners and then calls afterViews. onDestroyView clears the view
 * references, and FragmentBuilder_ creates instances that carry its arguments.
 */
package com.torriren.easylife.ui.firstFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FirstFragment_
    extends FirstFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each fragment has its own notifier, so the registration in init_ reaches only this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so it can be restored once this
        // fragment's registration is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so any lookup at those times
        // leaves the fields null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout supplied by the superclass is used first; fragment_first is inflated only when
        // there is none.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_first, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references avoids holding the destroyed view hierarchy. A RemindTask that
        // ticks afterwards sees pager as null and does not move it.
        contentView_ = null;
        pager = null;
        tabDots = null;
        txtWelcomeEn = null;
        txtWelcomeBn = null;
        btnLogin = null;
        btnSignUp = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Needs the activity to be attached during onCreate, because the prefs are built from
        // getActivity().
        prefs = new SessionPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the views are bound only after the content view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FirstFragment_.FragmentBuilder_ builder() {
        return new FirstFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = hasViews.internalFindViewById(R.id.pager);
        tabDots = hasViews.internalFindViewById(R.id.tabDots);
        txtWelcomeEn = hasViews.internalFindViewById(R.id.txtWelcomeEn);
        txtWelcomeBn = hasViews.internalFindViewById(R.id.txtWelcomeBn);
        btnLogin = hasViews.internalFindViewById(R.id.btnLogin);
        btnSignUp = hasViews.internalFindViewById(R.id.btnSignUp);
        {
            View view = hasViews.internalFindViewById(R.id.btnLogin);
            // If the layout lacks the button, no listener is attached and the click handler can
            // never run.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FirstFragment_.this.btnLogin();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnSignUp);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FirstFragment_.this.btnSignUp();
                    }

                }
                );
            }
        }
        afterViews();
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        // Beans are stored by class, so storing a second bean of the same class replaces the
        // first.
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored.
        return ((T) beans_.get(beanClass));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FirstFragment_.FragmentBuilder_, FirstFragment>
    {


        @Override
        public FirstFragment build() {
            // Building FirstFragment_ rather than the base class makes sure the binding above
            // runs; the builder's args become the fragment's arguments.
            FirstFragment_ fragment_ = new FirstFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
