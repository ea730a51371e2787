/*
 * Concrete LoginFragment that connects it to the AndroidAnnotations view machinery. During
 * onCreate it installs its own OnViewChangedNotifier, creates the session prefs and registers
 * itself as a listener, then restores the previous notifier. The view comes from the superclass
 * or, failing that, from fragment_signing. onViewCreated fires the notifier, so onViewChanged
 * binds layoutUI and calls afterViews, which builds the login form. builder() returns a builder
 * whose arguments are set on the fragment, though this class reads none of them.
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

public final class LoginFragment_
        extends LoginFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The FragmentBuilder for {@link com.torriren.easylife.ui.firstFragment.LoginFragment LoginFragment}.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LoginFragment> {

        @Override
        public LoginFragment build() {
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saving and restoring the notifier keeps the registration in init_ tied to this
        // fragment's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when super.onCreateView returns null.
            contentView_ = inflater.inflate(R.layout.fragment_signing, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // layoutUI is bound again on the next onViewChanged, so afterViews adds a fresh form to
        // the new container.
        layoutUI = null;
    }

    private void init_(Bundle savedInstanceState) {
        // prefs must exist before any tap handler reads it, and onCreate runs before the first
        // view callback.
        prefs = new com.torriren.easylife.preferences.SessionPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated so that afterViews sees the finished view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for classes never registered through putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // Replaces any earlier bean stored for the same class.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        layoutUI = hasViews.internalFindViewById(R.id.layoutUI);
        afterViews();
    }

}
