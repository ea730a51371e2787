/*
 * Extends HomeActivity so that its preferences object is built, its click handlers are bound and a
 * launch helper is available. onCreate installs this activity's own view-change notifier while
 * init_ creates the preferences and registers this activity as a listener. It then restores the
 * previous notifier after the superclass has run. Setting the content view fires that notifier,
 * which calls onViewChanged. onViewChanged looks up four views, wires each one's click to the
 * matching HomeActivity method, and then calls afterViews.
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

public final class HomeActivity_ extends HomeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; each setContentView overload below fires it once the layout is
     * attached.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Objects are stored per class key, so a second putBean with the same class replaces the
     * first, and getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ land on this activity's notifier.
        // Restoring the returned notifier afterwards leaves whatever was installed before
        // unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, yet still reaches onViewChanged, because the
        // override of setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_home);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged resolve ids against this activity's window.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Created before super.onCreate so that HomeActivity's own onCreate already has a non-null
        // prefs field.
        prefs = new SessionPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the superclass has attached the layout ensures the id lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeActivity_.IntentBuilder_ intent(Context context) {
        return new HomeActivity_.IntentBuilder_(context);
    }

    public static HomeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    public static HomeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HomeActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        // The unchecked cast holds only because putBean pairs each class key with an instance of
        // that class.
        return (T) beans_.get(clazz);
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout leaves its field null, and the null checks below
        // then skip wiring that view's click.
        vgInbox = hasViews.internalFindViewById(R.id.vgInbox);
        vgAccount = hasViews.internalFindViewById(R.id.vgAccount);
        vgLanguage = hasViews.internalFindViewById(R.id.vgLanguage);
        vgMenu = hasViews.internalFindViewById(R.id.vgMenu);
        if (vgInbox!= null) {
            vgInbox.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    vgInbox();
                }

            }
            );
        }
        if (vgAccount!= null) {
            vgAccount.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    vgAccount();
                }

            }
            );
        }
        if (vgLanguage!= null) {
            vgLanguage.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    vgLanguage();
                }

            }
            );
        }
        if (vgMenu!= null) {
            vgMenu.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    vgMenu();
                }

            }
            );
        }
        // Called last, so afterViews sees all four fields resolved and their listeners attached.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HomeActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch target is chosen in priority order: support fragment, then framework
            // fragment, then an Activity context. A support fragment receives no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // requestCode is dropped and a plain start is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
