/*
 * Extends SignUpFragment to supply its layout, its preferences object and its layoutUI view, and
 * then hands control to afterViews. onCreate builds the preferences and registers this object as a
 * view listener while its own notifier is installed as the current one. onCreateView keeps the
 * root view, and onViewCreated fires the notifier, which calls onViewChanged to look up layoutUI
 * and run afterViews. onDestroyView drops the view references, and the nested builder creates
 * instances that carry an argument bundle.
 */
package com.torriren.easylife.ui.firstFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torriren.easylife.R;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignUpFragment_
        extends SignUpFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_ and is fired once per view creation from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view for the current view lifecycle. It is null before onCreateView and after
     * onDestroyView, and while null internalFindViewById returns null for every id.
     */
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this fragment's
        // notifier must be swapped in before init_ runs and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T
            extends View> T internalFindViewById(int id) {
        return (((contentView_) == null)?null:((T)(contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is kept. Only a null result causes fragment_signing
        // to be inflated, with attachToRoot false so the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_signing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared after super so the field does not keep the destroyed layout; onViewChanged sets
        // it again for the next view.
        layoutUI = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new SessionPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SignUpFragment_ .FragmentBuilder_ builder() {
        return new SignUpFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Yields null if the layout has no such id, and throws ClassCastException if that id is
        // not a RelativeLayout.
        layoutUI = (RelativeLayout) hasViews.internalFindViewById(R.id.layoutUI);
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SignUpFragment>
    {


        @Override
        public SignUpFragment build() {
            SignUpFragment_ fragment_ = new SignUpFragment_();
            // args is the bundle filled by the inherited builder methods, so the fragment sees it
            // through getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
