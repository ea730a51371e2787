/*
 * Runs the final purchase step as a chain of callbacks. newInstance packs the proposer,
 * transaction, premium, stamp cost and sum assured into arguments, and onCreate copies them into
 * fields. The pay button starts the payment SDK only after the declaration box is ticked. An
 * accepted payment opens a blocking loading dialog and fires the backend payment call.
 * onMakePaymentApiEvent later closes that dialog and either moves to the completion screen or
 * shows the error, so the dialog stays up until that event is delivered.
 */
package com.torriren.easylife.ui.policies.cancerCarePolicy;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.torriren.easylife.R;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentCancerCareDeclarationBinding;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;

import org.greenrobot.eventbus.Subscribe;

/**
 * Last step of the purchase flow. The user accepts the declaration and pays through the SyviNo
 * SDK. The payment is then reported to the backend, whose reply arrives as a MakePaymentEvent.
 */
public class CancerCareDeclarationFragment extends CoreFragment {

    /**
     * Filled from the arguments in onCreate; proposerID and transactionID go to the backend call,
     * and transactionID is also the transaction id given to the payment SDK.
     */
    private String proposerID;
    private String transactionID;
    private int premium;
    private int stampCost;
    private int sumAssured;

    private FragmentCancerCareDeclarationBinding binding;
    private ProgressDialog progressDialog;
    /**
     * Set by showAnimatedLoading and closed by closeAnimatedLoading, which is the only link
     * between the SDK success callback and the later event handler.
     */
    AlertDialog alertDialog;

    /**
     * newInstance writes and onCreate reads through these same constants, so their values only
     * need to differ from each other.
     */
    private static final String proposerId = "proposerID";
    private static final String transactionId = "transactionID";
    private static final String calculated_premium = "premium";
    private static final String stamp_cost = "stampCost";
    private static final String sum_assured = "sumAssured";

    public CancerCareDeclarationFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle rather than straight into fields, so they are still
     * there when the system rebuilds the fragment through the empty constructor and onCreate runs
     * again.
     */
    public static CancerCareDeclarationFragment newInstance(String proposerID, String transactionID, int premium, int stampCost, int sumAssured) {
        CancerCareDeclarationFragment fragment = new CancerCareDeclarationFragment();
        Bundle args = new Bundle();
        args.putString(proposerId, proposerID);
        args.putString(transactionId, transactionID);
        args.putInt(calculated_premium, premium);
        args.putInt(stamp_cost, stampCost);
        args.putInt(sum_assured, sumAssured);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null ids and zero amounts, so a
        // premium of 0 would be sent as "0".
        if (getArguments() != null) {
            proposerID = getArguments().getString(proposerId);
            transactionID = getArguments().getString(transactionId);
            premium = getArguments().getInt(calculated_premium);
            stampCost = getArguments().getInt(stamp_cost);
            sumAssured = getArguments().getInt(sum_assured);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancer_care_declaration, container, false);

        // Only a sum assured of exactly 500000 swaps in the alternate declaration text; any other
        // value, 0 included, keeps the text from the layout.
        if(sumAssured == 500000){
            binding.declarationTV.setText(requireActivity().getResources().getString(R.string.cancer_plan_declaration_for_5lac));
        }

        binding.btnPayNow.setOnClickListener(v -> {
            // An unticked box shows a toast and returns early, so no payment request is built.
            if(!binding.declarationCheckBox.isChecked()){
                UIUtils.toast(requireContext(), "Please read and agree to the declaration");
                return;
            }
            goToSSLPayment();
        });

        return binding.getRoot();
    }

    /**
     * Make Payment through SSL Payment Gateway
     */

    private void goToSSLPayment() {
        // When offline, only the no-internet alert is shown and the SDK is never started.
        if (NetworkUtils.isConnected(requireActivity())) {
            // The int premium becomes its decimal string, so 1250 is sent as "1250"; the currency
            // is fixed to "BDT".
            MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(Constants.STORE_ID,
                    Constants.STORE_PASSWORD, String.valueOf(premium), transactionID,
                    "BDT", Constants.SSL_SDK_TYPE, "bank_list");

            PayUsingSyviNo.getInstance().setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {


                    // Only a risk level of exactly "0" goes on to the backend; any other value
                    // just shows the risk title, and no loading dialog is opened.
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        Tracer.d("Transaction Successfully completed");

                        // The dialog opens before the API call because the reply comes back later
                        // as a MakePaymentEvent, whose handler is what closes it.
                        showAnimatedLoading();
                        ApiClient_.getInstance_(requireActivity()).makePaymentForCancerCare(proposerID, transactionID,
                                transactionInfo.getCardType(), premium, "Android");

                    } else {
                        Tracer.e("Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle());
                        UIUtils.toast(requireContext(), transactionInfo.getRiskTitle());
                    }
                }

                @Override
                public void transactionFail(TransactionInfo transactionInfo) {
                    Tracer.e("transaction failed");
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_transactionFailed));
                }

                @Override
                public void error(int code) {
                    // Every error code shows the same alert; the switch only picks the log line,
                    // and codes it does not list log nothing.
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionError));
                    switch (code) {
                        case 1010:
                            Tracer.e("Internet Connection Error");
                            break;
                        case 1011:
                            Tracer.e("Data Parsing Error");
                            break;
                        case 1012:
                            Tracer.e("User Input Error");
                            break;
                        case 1013:
                            Tracer.e("User Cancel The Transaction");
                            break;
                        case 2012:
                            Tracer.e("Server Error");
                            break;
                        case 2013:
                            Tracer.e("Network Error");
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event){
        // Closing first means the dialog comes down on both success and failure.
        closeAnimatedLoading();
        if(event.isSuccessful()){
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
            // entry, so Back from the completion screen cannot return into the purchase screens
            // that were added to the stack.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            TransactionDTO transactionDto = new TransactionDTO();

            // Goto payment Complete section
            ((CoreActivity) requireActivity()).loadChildFragment(PaymentCompleteFragment_.builder()
                    .dto(transactionDto).build());
        } else {
            // On failure the back stack is left as it is, so the user stays on this screen and can
            // try again.
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }

    private void showAnimatedLoading(){
        // The window is only reachable after create(), so the size and background are set between
        // create() and show().
        alertDialog = new AlertDialog.Builder(requireContext()).setView(View.inflate(requireContext(), R.layout.loading_text_dialog, null)).create();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background together with MATCH_PARENT leaves only the inflated loading
        // layout visible across the whole screen.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so Back or an outside tap cannot hide the dialog while the backend call
        // is pending.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void closeAnimatedLoading(){
        // The null and isShowing checks let this run safely when no dialog was opened or it is
        // already gone.
        if(alertDialog != null && alertDialog.isShowing())
            alertDialog.cancel();
    }


}
