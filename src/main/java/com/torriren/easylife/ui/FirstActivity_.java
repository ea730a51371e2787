/*
 * Subclass of FirstActivity that supplies its wiring: it creates the SessionPrefs_ field, sets the
 * activity_first layout, and calls afterViews whenever content is set, by registering itself as
 * the listener on its own OnViewChangedNotifier. It also keeps a class-to-object bean map and
 * offers IntentBuilder_ factories that start FirstActivity_ from a context, a framework fragment
 * or a support fragment. Creation order matters: prefs and the listener are in place before
 * FirstActivity.onCreate runs, and afterViews fires only after setContentView.
 */
package com.torriren.easylife.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torriren.easylife.R;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FirstActivity_ extends FirstActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration in init_ lands on this instance's
        // notifier; the previous notifier is put back after super.onCreate so other code keeps its
        // own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so prefs is already assigned while the parent's onCreate
        // applies the theme and language.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the notifier is restored, triggers notifyViewChanged and
        // therefore afterViews, so views exist when afterViews looks them up.
        setContentView(R.layout.activity_first);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new SessionPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView overloads notify, so afterViews runs again each time the
        // content is replaced.
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_ .notifyViewChanged(this);
    }

    public static FirstActivity_ .IntentBuilder_ intent(Context context) {
        return new FirstActivity_ .IntentBuilder_(context);
    }

    public static FirstActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new FirstActivity_ .IntentBuilder_(fragment);
    }

    public static FirstActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new FirstActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; the cast is unchecked, so a wrong class key
        // fails only where the result is used.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bridges the notifier callback to afterViews in FirstActivity.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FirstActivity_ .IntentBuilder_>
    {

        /**
         * The constructor used decides which of these two fields, if either, is set;
         * startForResult chooses how to start from them.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, FirstActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FirstActivity_ .class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), FirstActivity_ .class);
            this.fragmentSupport = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: the support fragment first, then the framework fragment, so the
            // result goes back to that fragment. Otherwise an Activity context starts for a
            // result, and a plain Context just starts the activity, with the requestCode unused.
            // The support-fragment branch passes no options bundle.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned in every branch and built on the builder's context, even when a fragment
            // started the activity.
            return new PostActivityStarter(context);
        }

    }

}
