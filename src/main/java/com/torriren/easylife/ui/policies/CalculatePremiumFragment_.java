/*
 * Binds CalculatePremiumFragment to its layout and arguments through AndroidAnnotations'
 * view-change notifier. onCreate registers this fragment with its own notifier and reads the
 * policyType argument. onCreateView supplies the layout, and onViewCreated fires the notifier. Its
 * callback, onViewChanged, looks up each view, wires the back and calculate buttons, and then
 * calls afterViews. onDestroyView clears the view references, and FragmentBuilder_ creates
 * instances carrying the argument bundle that init_ reads.
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalculatePremiumFragment_ extends CalculatePremiumFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key that injectFragmentArguments_ reads; it matches the literal that
     * FragmentBuilder_.policyType writes under.
     */
    public final static String POLICY_TYPE_ARG = "policyType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own one while init_ registers
        // the listener, so the registration lands on onViewChangedNotifier_. The previous notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null whenever no content view is held, that is, before onCreateView or after
        // onDestroyView.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used if there is one; the
        // fragment_calculate_premium layout is inflated only when that call returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_calculate_premium, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference stops the fragment from holding the destroyed hierarchy.
        // onViewChanged looks them up again when a new view is created.
        contentView_ = null;
        txtBack = null;
        txtPageTitle = null;
        txtType = null;
        btnLeftCoverage = null;
        txtAmount = null;
        txtCoverage = null;
        btnRightCoverage = null;
        btnLeftTerm = null;
        txtTerm = null;
        btnRightTerm = null;
        btnCalculatePremium = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration and argument injection run before super.onCreate, so policyType is set
        // before any view work begins.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, once contentView_ has been
        // stored by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CalculatePremiumFragment_.FragmentBuilder_ builder() {
        return new CalculatePremiumFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Finds each view through internalFindViewById, so any id missing from the layout leaves its
     * field null. Only the back and calculate buttons are wired here. The arrow buttons get their
     * listeners from the type setup that afterViews runs last, after every field is set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
        txtPageTitle = ((TextView) hasViews.internalFindViewById(R.id.txtPageTitle));
        txtType = ((TextView) hasViews.internalFindViewById(R.id.txtType));
        btnLeftCoverage = ((ImageButton) hasViews.internalFindViewById(R.id.btnLeftCoverage));
        txtAmount = ((TextView) hasViews.internalFindViewById(R.id.txtAmount));
        txtCoverage = ((TextView) hasViews.internalFindViewById(R.id.txtCoverage));
        btnRightCoverage = ((ImageButton) hasViews.internalFindViewById(R.id.btnRightCoverage));
        btnLeftTerm = ((ImageButton) hasViews.internalFindViewById(R.id.btnLeftTerm));
        txtTerm = ((TextView) hasViews.internalFindViewById(R.id.txtTerm));
        btnRightTerm = ((ImageButton) hasViews.internalFindViewById(R.id.btnRightTerm));
        btnCalculatePremium = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnCalculatePremium));
        if (txtBack!= null) {
            txtBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CalculatePremiumFragment_.this.txtBack();
                }

            }
            );
        }
        if (btnCalculatePremium!= null) {
            btnCalculatePremium.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CalculatePremiumFragment_.this.btnCalculatePremium();
                }

            }
            );
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // policyType keeps its default "easyLife" when there are no arguments or the key is
        // absent. A key holding null sets null, and afterViews switches on that string, so callers
        // must pass a non-null value.
        if (args_!= null) {
            if (args_.containsKey(POLICY_TYPE_ARG)) {
                policyType = args_.getString(POLICY_TYPE_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args bundle. build attaches that bundle to a new
     * CalculatePremiumFragment_ so injectFragmentArguments_ can read it during onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CalculatePremiumFragment_.FragmentBuilder_, CalculatePremiumFragment>
    {


        @Override
        public CalculatePremiumFragment build() {
            CalculatePremiumFragment_ fragment_ = new CalculatePremiumFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CalculatePremiumFragment_.FragmentBuilder_ policyType(String policyType) {
            args.putString("policyType", policyType);
            return this;
        }

    }

}
