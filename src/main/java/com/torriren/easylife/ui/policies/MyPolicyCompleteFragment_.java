/*
 * Subclass that gives MyPolicyCompleteFragment its fragment_my_policy_complete layout and views.
 * During onCreate it temporarily makes its own OnViewChangedNotifier current so init_ can register
 * this fragment, then puts the earlier notifier back. After onViewCreated fires the notifier,
 * onViewChanged binds the back text, completion text and button, attaches click listeners that
 * forward to the superclass handlers, and finally calls afterViews. onDestroyView clears these
 * references, and FragmentBuilder_ produces instances carrying the builder's arguments.
 */
package com.torriren.easylife.ui.policies;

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

public final class MyPolicyCompleteFragment_
    extends MyPolicyCompleteFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap scopes registration to this fragment's notifier; restoring the previous one
        // afterwards leaves any outer registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view exists, such as before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the layout only when the superclass returned no view.
            contentView_ = inflater.inflate(R.layout.fragment_my_policy_complete, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the view references lets the old view tree go while the fragment itself may be
        // reused.
        contentView_ = null;
        txtBack = null;
        txtPaymentComplete = null;
        btnMyPolicies = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyPolicyCompleteFragment_ .FragmentBuilder_ builder() {
        return new MyPolicyCompleteFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtBack = hasViews.internalFindViewById(R.id.txtBack);
        txtPaymentComplete = hasViews.internalFindViewById(R.id.txtPaymentComplete);
        btnMyPolicies = hasViews.internalFindViewById(R.id.btnMyPolicies);
        // Listeners are attached only to views actually found, so a layout without the button or
        // back text is tolerated.
        if (btnMyPolicies!= null) {
            btnMyPolicies.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyPolicyCompleteFragment_.this.btnMyPolicies();
                }

            }
            );
        }
        if (txtBack!= null) {
            txtBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyPolicyCompleteFragment_.this.txtBack();
                }

            }
            );
        }
        // Called last, so initUI can rely on txtPaymentComplete already being bound.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyPolicyCompleteFragment_ .FragmentBuilder_, MyPolicyCompleteFragment>
    {


        @Override
        public MyPolicyCompleteFragment build() {
            // The returned object is the subclass, so the view binding and click wiring above
            // apply.
            MyPolicyCompleteFragment_ fragment_ = new MyPolicyCompleteFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
