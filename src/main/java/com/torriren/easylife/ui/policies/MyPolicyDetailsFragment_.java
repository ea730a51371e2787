/*
 * Wires up MyPolicyDetailsFragment with generated code. onCreate creates the preference objects,
 * registers this fragment as a view-change listener and reads myPolicy from the arguments.
 * onCreateView inflates fragment_my_policy_details, and onViewCreated fires the notifier, which
 * binds the three views and then calls afterViews. Callers create the fragment through builder(),
 * which stores the policy as a parcelable argument.
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPolicyDetailsFragment_
    extends MyPolicyDetailsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The same key is used by the builder to store the policy and by injectFragmentArguments_ to
     * read it back.
     */
    public final static String MY_POLICY_ARG = "myPolicy";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public <T >T getBean(final Class<T> clazz) {
        return clazz.cast(beans_.get(clazz));
    }

    @Override
    public <T >void putBean(final Class<T> clazz, final T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only while init_ runs, so its listener registration
        // goes to onViewChangedNotifier_. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before the view exists and after onDestroyView has cleared it.
        if ((contentView_ == null)) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one, and inflates the layout only otherwise.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_policy_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops the content view and the bound view fields, so the destroyed view hierarchy is not
        // kept. The next onViewChanged rebinds them.
        super.onDestroyView();
        contentView_ = null;
        txtTitle = null;
        layoutActionBar = null;
        layoutHeader = null;
    }

    private void init_(Bundle savedInstanceState) {
        sessionPrefs = new SessionPrefs_(getActivity());
        userPrefs = new UserPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyPolicyDetailsFragment_.FragmentBuilder_ builder() {
        return new MyPolicyDetailsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTitle = ((TextView) hasViews.internalFindViewById(R.id.txtTitle));
        layoutActionBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutActionBar));
        layoutHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutHeader));
        afterViews();
    }

    /**
     * With no arguments, or no policy under the key, myPolicy stays null.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MY_POLICY_ARG)) {
                myPolicy = ((MyPolicy) args_.getParcelable(MY_POLICY_ARG));
            }
        }
    }

    /**
     * A builder creating a new instance of this fragment with its arguments.
     */
    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<MyPolicyDetailsFragment_.FragmentBuilder_ , MyPolicyDetailsFragment>
    {


        /**
         * Attaches the accumulated arguments before returning, so the policy is available when
         * onCreate runs.
         */
        @Override
        public MyPolicyDetailsFragment build() {
            MyPolicyDetailsFragment_ fragment_ = new MyPolicyDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MyPolicyDetailsFragment_.FragmentBuilder_ myPolicy(MyPolicy myPolicy) {
            args.putParcelable(MY_POLICY_ARG, myPolicy);
            return this;
        }

    }

}
