/*
 * Subclass of PaymentCompleteFragment that supplies its content view, binds its views and click
 * handlers, and fills the dto field from the fragment arguments. The call order matters. onCreate
 * registers this object on its own OnViewChangedNotifier and reads the arguments before the parent
 * runs. onViewCreated then fires that notifier, so onViewChanged looks up the views through
 * internalFindViewById and calls afterViews, and onDestroyView drops every view reference. Callers
 * create instances through builder(), which stores the TransactionDTO in the arguments bundle
 * under DTO_ARG.
 */
package com.torriren.easylife.ui.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;
import com.torriren.easylife.models.dto.TransactionDTO;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentCompleteFragment_
  extends PaymentCompleteFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Bundle key shared by the builder's dto setter and injectFragmentArguments_, so both sides read
   * and write the same entry.
   */
  public final static String DTO_ARG = "dto";
  private View contentView_;
  /**
   * Private notifier, swapped in during onCreate so the registration in init_ attaches to this
   * fragment rather than to whichever notifier was installed before.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Per-instance store keyed by class: putBean with a class already present replaces the earlier
   * object, and getBean returns null for an unknown class.
   */
  private Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaced, which is restored after super.onCreate so
    // the swap lasts only for this fragment's setup.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so dto is already set when the parent's onCreate executes.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public<T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView has run and after onDestroyView, which is why onViewChanged
    // checks each clickable view for null.
    return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent gets the first chance to supply a view, and the layout is inflated only when it
    // returns null; attachToRoot is false because the fragment manager attaches the view itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_payment_complete, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // View fields are cleared after the parent's teardown so the fragment instance does not keep a
    // destroyed view tree; onViewChanged reassigns them when a new view is created.
    super.onDestroyView();
    contentView_ = null;
    txtBack = null;
    txtPaymentComplete = null;
    txtPayment = null;
    btnMyPolicies = null;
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

  public static PaymentCompleteFragment_.FragmentBuilder_ builder() {
    return new PaymentCompleteFragment_.FragmentBuilder_();
  }

  public<T extends Object> T getBean(Class<T> classOfT) {
    return((T)(beans_.get(classOfT)));
  }

  public<T extends Object> void putBean(Class<T> classOfT, T bean) {
    beans_.put(classOfT, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id missing from the inflated layout yields null here, and that view then gets no
    // listener below.
    txtBack = ((TextView) hasViews.internalFindViewById(R.id.txtBack));
    txtPaymentComplete = ((TextView) hasViews.internalFindViewById(R.id.txtPaymentComplete));
    txtPayment = ((TextView) hasViews.internalFindViewById(R.id.txtPayment));
    btnMyPolicies = ((AppCompatButton) hasViews.internalFindViewById(R.id.btnMyPolicies));
    // Clicks are forwarded to the parent's btnMyPolicies and txtBack methods.
    if (btnMyPolicies!= null) {
      btnMyPolicies.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PaymentCompleteFragment_.this.btnMyPolicies();
        }

      }
      );
    }
    if (txtBack!= null) {
      txtBack.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PaymentCompleteFragment_.this.txtBack();
        }

      }
      );
    }
    // Called only after all four view fields are assigned, so afterViews can use them, subject to
    // the null cases above.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // With no arguments or no DTO_ARG key, dto keeps its previous value.
    if (args_!= null) {
      if (args_.containsKey(DTO_ARG)) {
        dto = ((TransactionDTO) args_.getParcelable(DTO_ARG));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<PaymentCompleteFragment_.FragmentBuilder_, PaymentCompleteFragment>
  {


    @Override
    public PaymentCompleteFragment build() {
      PaymentCompleteFragment_ fragment_ = new PaymentCompleteFragment_();
      // args holds whatever the setters stored; attaching it here lets injectFragmentArguments_
      // read it back in onCreate.
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Returns the builder itself so calls chain, as in builder().dto(dto).build().
     */
    public PaymentCompleteFragment_.FragmentBuilder_ dto(TransactionDTO dto) {
      args.putParcelable(DTO_ARG, dto);
      return this;
    }

  }

}
