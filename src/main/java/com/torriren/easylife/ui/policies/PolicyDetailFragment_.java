/*
 * Extends PolicyDetailFragment to fill its fields from fragment arguments and from view lookups.
 * In onCreate it briefly installs its own notifier, so init_ registers this fragment as a
 * view-change listener and copies the Bundle arguments into policy, lowestPremium, msp, mspLadies
 * and policyType. onCreateView keeps a reference to the root view. onViewCreated then fires the
 * notifier, which calls onViewChanged to bind the view fields, wire the back click and run
 * afterViews. The nested builder writes to the same argument keys that injection reads, and
 * onDestroyView clears every view reference.
 */
package com.torriren.easylife.ui.policies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.models.MSP;
import com.torriren.easylife.models.Policy;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PolicyDetailFragment_
  extends PolicyDetailFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public static final String LOWEST_PREMIUM_ARG = "lowestPremium";
  public static final String MSP_ARG = "msp";
  public static final String MSP_LADIES_ARG = "mspLadies";
  public static final String POLICY_ARG = "policy";
  public static final String POLICY_TYPE_ARG = "policyType";
  /**
   * Collects listeners registered during onCreate and notifies them once the view exists in
   * onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Beans are keyed by their class, so a second putBean for the same class replaces the first one.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  /**
   * Set only between onCreateView and onDestroyView, and internalFindViewById relies on it for
   * every lookup.
   */
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier has to be in place before init_ runs, so that registerOnViewChangedListener
    // attaches this fragment to its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restores the previous notifier so that later registrations elsewhere do not land on this
    // fragment's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created or after it is destroyed, so every field bound in
    // onViewChanged can end up null.
    View view = contentView_;
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  @SuppressWarnings("deprecation")
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // The layout is inflated only when the superclass supplies no view, with attachToRoot false
      // because the fragment manager attaches it.
      contentView_ = inflater.inflate(R.layout.fragment_policy_details, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping these references after the view is destroyed keeps the fragment from holding on to
    // a view tree that is no longer used.
    contentView_ = null;
    txtTitle = null;
    layoutActionBar = null;
    layoutHeader = null;
    detailsEasyLife = null;
    detailsMSP = null;
    detailsMSPLADIES = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Arguments are injected before super.onCreate, so the superclass already sees policy and the
    // other fields at that point.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs onViewChanged only after the view exists, so the lookups there find the inflated
    // layout.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    txtTitle = ((TextView) hasViews.internalFindViewById(R.id.txtTitle));
    layoutActionBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutActionBar));
    layoutHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutHeader));
    detailsEasyLife = ((LinearLayout) hasViews.internalFindViewById(R.id.detailsEasyLife));
    detailsMSP = ((LinearLayout) hasViews.internalFindViewById(R.id.detailsMSP));
    detailsMSPLADIES = ((LinearLayout) hasViews.internalFindViewById(R.id.detailsMSPLADIES));
    View view_txtBack = hasViews.internalFindViewById(R.id.txtBack);
    // txtBack is optional in the layout, and the click listener is attached only when the view is
    // found.
    if (view_txtBack != null) {
      view_txtBack.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          PolicyDetailFragment_.this.txtBack();
        }

      }
      );
    }
    // afterViews runs last, after every view field is bound and the back listener is set.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // A key that is absent leaves its field at whatever value the superclass gives it, and a null
    // Bundle skips injection entirely.
    if (args_!= null) {
      if (args_.containsKey(POLICY_ARG)) {
        policy = ((Policy) args_.getParcelable(POLICY_ARG));
      }
      if (args_.containsKey(LOWEST_PREMIUM_ARG)) {
        lowestPremium = args_.getString(LOWEST_PREMIUM_ARG);
      }
      if (args_.containsKey(MSP_ARG)) {
        msp = ((MSP) args_.getParcelable(MSP_ARG));
      }
      if (args_.containsKey(MSP_LADIES_ARG)) {
        mspLadies = ((MSP) args_.getParcelable(MSP_LADIES_ARG));
      }
      if (args_.containsKey(POLICY_TYPE_ARG)) {
        policyType = args_.getString(POLICY_TYPE_ARG);
      }
    }
  }

  /**
   * Each setter adds one entry to the shared args Bundle and returns the builder, so calls can be
   * chained before build.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, PolicyDetailFragment> {


    @Override
    public PolicyDetailFragment build() {
      PolicyDetailFragment_ fragment_ = new PolicyDetailFragment_();
      // The Bundle filled by the setters is attached here and read back later by
      // injectFragmentArguments_.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ policy(Policy policy) {
      args.putParcelable(POLICY_ARG, policy);
      return this;
    }

    public FragmentBuilder_ lowestPremium(String lowestPremium) {
      args.putString(LOWEST_PREMIUM_ARG, lowestPremium);
      return this;
    }

    public FragmentBuilder_ msp(MSP msp) {
      args.putParcelable(MSP_ARG, msp);
      return this;
    }

    public FragmentBuilder_ mspLadies(MSP mspLadies) {
      args.putParcelable(MSP_LADIES_ARG, mspLadies);
      return this;
    }

    public FragmentBuilder_ policyType(String policyType) {
      args.putString(POLICY_TYPE_ARG, policyType);
      return this;
    }

  }

}
