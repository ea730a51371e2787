/*
 * Concrete InsertOTPFragment that wires its lifecycle to the AndroidAnnotations view and argument
 * machinery. During onCreate it installs its own OnViewChangedNotifier, and init_ creates the
 * session prefs, registers the fragment as a listener and copies the isLogin argument into the
 * inherited field. onCreateView keeps the returned view so internalFindViewById can search it.
 * onViewCreated then fires the notifier, which calls onViewChanged to bind layoutUI and then
 * afterViews. Instances are meant to come from builder(), which puts isLogin into the arguments
 * Bundle.
 */
package com.torriren.easylife.ui.firstFragment;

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

public final class InsertOTPFragment_
        extends InsertOTPFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The FragmentBuilder for {@link com.torriren.easylife.ui.firstFragment.InsertOTPFragment InsertOTPFragment}.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, InsertOTPFragment> {

        @Override
        public InsertOTPFragment build() {
            InsertOTPFragment_ fragment_ = new InsertOTPFragment_();
            // The builder's accumulated args become the fragment arguments, which
            // injectFragmentArguments_ reads during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isLogin(Boolean isLogin) {
            // Stored as a Serializable, so a null Boolean is accepted and is later injected as
            // null.
            args.putSerializable(IS_LOGIN_ARG, isLogin);
            return this;
        }

    }

    public static final String IS_LOGIN_ARG = "isLogin";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after super.onCreate. In between,
        // registerOnViewChangedListener in init_ attaches this fragment to its own notifier and
        // not to another one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is only
        // set in between.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback layout, used only when the superclass supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_signing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping both references lets the old view hierarchy be released; layoutUI is bound
        // again on the next onViewChanged.
        layoutUI = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new com.torriren.easylife.preferences.SessionPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so that onViewChanged, and with it afterViews, sees the
        // fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class never passed to putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // A later bean for the same class replaces the earlier one.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        layoutUI = hasViews.internalFindViewById(R.id.layoutUI);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(IS_LOGIN_ARG)) {
                // When there are no arguments or no isLogin key, isLogin keeps whatever value the
                // superclass gave it.
                isLogin = (java.lang.Boolean) args_.getSerializable(IS_LOGIN_ARG);
            }
        }
    }

}
