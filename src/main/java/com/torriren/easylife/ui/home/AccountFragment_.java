/*
 * Subclass built through builder() that binds AccountFragment to its layout and views. During
 * onCreate it swaps in its own OnViewChangedNotifier so init_ can register the fragment and set
 * userPrefs, then puts the previous notifier back. onCreateView inflates fragment_account when the
 * parent returns no view, and onViewCreated fires the notifier. onViewChanged then looks up each
 * view, attaches three click handlers and calls afterViews last. onDestroyView clears the view
 * references again.
 */
package com.torriren.easylife.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.preferences.UserPrefs_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountFragment_ extends AccountFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance; the listener registered in init_ is attached to it, and
     * onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Non-null only from onCreateView to onDestroyView; outside that span internalFindViewById
     * returns null.
     */
    private View contentView_;
    /**
     * Keyed by class, so a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this notifier is
        // swapped in before init_ and the previous one restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast means a view of the wrong type fails only where the caller assigns or
        // casts it.
        return (this.contentView_ == null)?null:((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // attachToRoot is false because the fragment system adds the returned view to its
            // container itself.
            this.contentView_ = inflater.inflate(R.layout.fragment_account, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references are dropped after super so the destroyed views can be collected while the
        // fragment object lives on, for example on the back stack.
        super.onDestroyView();
        this.contentView_ = null;
        this.layoutHeader = null;
        this.txtBack = null;
        this.profilePictureImageView = null;
        this.txtLayoutName = null;
        this.txtAccountName = null;
        this.txtEditName = null;
        this.txtLayoutPhoneNo = null;
        this.txtPhoneNo = null;
        this.txtEditPhoneNo = null;
        this.txtLayoutEmail = null;
        this.txtEmail = null;
        this.txtEditEmail = null;
        this.txtLayoutDOB = null;
        this.txtDOB = null;
        this.txtEditDOB = null;
        this.txtUpdateAccount = null;
        this.btnUpdateAccount = null;
    }

    private void init_(Bundle savedInstanceState) {
        ((AccountFragment) this).userPrefs = new UserPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the HasViews source, since this fragment
        // registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AccountFragment_.FragmentBuilder_ builder() {
        return new AccountFragment_.FragmentBuilder_();
    }

    /**
     * Returns null for a class that was never stored.
     */
    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> beanClass) {
        return ((T)(beans_.get(beanClass)));
    }

    @SuppressWarnings("unchecked")
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; only the three click bindings below
        // check for that.
        layoutHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutHeader));
        txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
        profilePictureImageView = ((ImageView) hasViews.internalFindViewById(R.id.profilePictureImageView));
        txtLayoutName = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutName));
        txtAccountName = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtAccountName));
        txtEditName = ((TextView) hasViews.internalFindViewById(R.id.txtEditName));
        txtLayoutPhoneNo = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutPhoneNo));
        txtPhoneNo = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtPhoneNo));
        txtEditPhoneNo = ((TextView) hasViews.internalFindViewById(R.id.txtEditPhoneNo));
        txtLayoutEmail = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutEmail));
        txtEmail = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtEmail));
        txtEditEmail = ((TextView) hasViews.internalFindViewById(R.id.txtEditEmail));
        txtLayoutDOB = ((TextInputLayout) hasViews.internalFindViewById(R.id.txtLayoutDOB));
        txtDOB = ((TextInputEditText) hasViews.internalFindViewById(R.id.txtDOB));
        txtEditDOB = ((TextView) hasViews.internalFindViewById(R.id.txtEditDOB));
        txtUpdateAccount = ((TextView) hasViews.internalFindViewById(R.id.txtUpdateAccount));
        btnUpdateAccount = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnUpdateAccount));
        if (txtUpdateAccount!= null) {
            txtUpdateAccount.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountFragment_.this.txtUpdateAccount();
                }

            });
        }
        if (btnUpdateAccount!= null) {
            btnUpdateAccount.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountFragment_.this.btnUpdateAccount();
                }

            });
        }
        if (txtBack!= null) {
            txtBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AccountFragment_.this.txtBack();
                }

            });
        }
        // Called after every field above is assigned, so afterViews can use all of them.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<AccountFragment_.FragmentBuilder_, AccountFragment> {


        @Override
        public AccountFragment build() {
            // The arguments collected by FragmentBuilder go onto the new fragment, which is
            // returned typed as AccountFragment.
            AccountFragment_ fragment_ = new AccountFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
