/*
 * Subclass of PaymentMethodFragment that provides its layout, binds the back button and the two
 * payment layouts to their click methods, and injects the proposerId argument. onCreate installs a
 * private OnViewChangedNotifier, registers this object on it and reads the arguments before the
 * parent's onCreate runs. onViewCreated fires the notifier, so onViewChanged resolves the views
 * through internalFindViewById, attaches the listeners and finally calls afterViews, which creates
 * the progress dialog. onDestroyView clears all three view fields. Instances are built with
 * builder(), which stores proposerId in the arguments bundle under PROPOSER_ID_ARG.
 */
package com.torriren.easylife.ui.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentMethodFragment_
  extends PaymentMethodFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public final static String PROPOSER_ID_ARG = "proposerId";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Beans stored per class: a second put for the same class overwrites the first, and a get for an
   * absent class returns null.
   */
  private Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The displaced notifier is put back after super.onCreate, so this notifier only collects this
    // fragment's registration.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Called before super.onCreate, so proposerId already holds the argument value when the
    // parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public<T extends View> T internalFindViewById(int id) {
    // Null when no view exists, that is before onCreateView or after onDestroyView.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // fragment_payment_method is inflated only if the parent returns no view.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_payment_method, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment keeps no reference to the old view tree; onViewChanged reassigns these fields
    // for the next view.
    contentView_ = null;
    txtBack = null;
    layoutBracBank = null;
    layoutSyviNoBank = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PaymentMethodFragment_.FragmentBuilder_ builder() {
    return new PaymentMethodFragment_.FragmentBuilder_();
  }

  public<T extends Object> T getBean(Class<T> classOfT) {
    return((T)(beans_.get(classOfT)));
  }

  public<T extends Object> void putBean(Class<T> classOfT, T bean) {
    beans_.put(classOfT, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A view absent from the layout gives null, and that view gets no listener below.
    txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
    layoutBracBank = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutBracBank));
    layoutSyviNoBank = ((RelativeLayout) hasViews.internalFindViewById(R.id.layoutSyviNoBank));
    if (txtBack!= null) {
      txtBack.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PaymentMethodFragment_.this.txtBack();
        }

      }
      );
    }
    // Both payment layouts lead to the same getTransactionId call in the parent.
    if (layoutBracBank!= null) {
      layoutBracBank.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PaymentMethodFragment_.this.layoutBracBank();
        }

      }
      );
    }
    if (layoutSyviNoBank!= null) {
      layoutSyviNoBank.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PaymentMethodFragment_.this.layoutSyviNoBank();
        }

      }
      );
    }
    // Runs last, on the same call that attaches the click listeners, so progressDialog exists
    // before any payment click can be handled.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // When the arguments or the key are missing, proposerId keeps its initial empty string.
    if (args_!= null) {
      if (args_.containsKey(PROPOSER_ID_ARG)) {
        proposerId = args_.getString(PROPOSER_ID_ARG);
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<PaymentMethodFragment_.FragmentBuilder_, PaymentMethodFragment>
  {


    @Override
    public PaymentMethodFragment build() {
      PaymentMethodFragment_ fragment_ = new PaymentMethodFragment_();
      // If the proposerId setter was never called the key is absent, and injection leaves the
      // default.
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Returns this so calls chain, as in builder().proposerId(id).build().
     */
    public PaymentMethodFragment_.FragmentBuilder_ proposerId(String proposerId) {
      args.putString(PROPOSER_ID_ARG, proposerId);
      return this;
    }

  }

}
