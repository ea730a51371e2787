/*
 * Lets the user pick a payment option and runs a two-step request chain for the proposer given in
 * the proposerId argument. Tapping either payment layout calls getTransactionId, which starts the
 * transaction-id request and shows a progress dialog. The GetTransactionIdEvent handler stores the
 * returned transaction data and starts the payment request. The MakePaymentEvent handler then
 * opens the completion screen with the stored TransactionDTO, or retries with an amount taken from
 * the error body. transactionId, dto and progressDialog are shared across these steps, so each
 * handler relies on the step before it having stored its values.
 */
package com.torriren.easylife.ui.kyc;

import android.app.ProgressDialog;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetTransactionIdEvent;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.home.HomeFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(resName = "fragment_payment_method")
public class PaymentMethodFragment extends CoreFragment{
    /**
     * Stays an empty string unless the argument is injected, and is sent unchanged with every
     * request.
     */
    @FragmentArg("proposerId")
    String proposerId = "";

    /**
     * Set only by a successful transaction-id response and reused for every payment attempt,
     * including retries.
     */
    String transactionId = "";

    @ViewById
    TextView txtBack;

    @ViewById
    RelativeLayout layoutBracBank;

    @ViewById
    RelativeLayout layoutSyviNoBank;

    private ProgressDialog progressDialog;


    /**
     * Transaction data from that same response, handed to PaymentCompleteFragment once payment
     * succeeds.
     */
    TransactionDTO dto;


    @AfterViews
    void afterViews(){

        // Created once the views exist; showDialog needs this to have happened, while closeDialog
        // tolerates null.
        progressDialog = new ProgressDialog(getActivity());
    }


    @Click
    void txtBack(){
        // The host activity must be a CoreActivity, otherwise this cast throws ClassCastException.
        CoreActivity activity = (CoreActivity) getActivity();
        activity.popChildFragment(HomeFragment_.builder().build());

    }

    @Click
    void layoutBracBank(){
        // Both layouts start the same request; which one was tapped is not recorded, and the
        // payment is always sent with method "cash".
        getTransactionId();


    }


    @Click
    void layoutSyviNoBank(){

        getTransactionId();
    }


    void getTransactionId(){
        // With no connection only an alert is shown, and neither a request nor the dialog is
        // started.
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getTransactionId(proposerId);
            showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }

    }
    @Subscribe
    public void onGetTransactionIdApiEvent(GetTransactionIdEvent event) {
        // Closed first so that neither branch leaves the previous dialog showing.
        closeDialog();
        if (event.isSuccessful()) {
            transactionId = event.getDto().getData().getTransactionId();
            dto = event.getDto().getData();

            // Starts the payment with the fixed values "cash", 1000 and "Android"; the failure
            // handler below can replace the amount.
            ApiClient_.getInstance_(getActivity()).makePayment(proposerId, transactionId, "cash", 1000, "Android");
            showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));

        } else {
            // On failure the raw error is logged and shown, and no payment request is made.
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }


    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event){
        closeDialog();
        if(event.isSuccessful()){
            CoreActivity activity = (CoreActivity) getActivity();
            // dto is the object stored by the transaction-id handler.
            activity.loadChildFragment(PaymentCompleteFragment_.builder().dto(dto).build());
        }
        else{

            // The error may carry the required amount as the last word of "paidAmount"; retry with it
            try {
                // The error message must be JSON text; anything else ends in the JSONException
                // branch below.
                JSONObject errorObj = new JSONObject(event.getErrorMessage());
                // isNull is true both when the key is missing and when it holds JSON null.
                if (!errorObj.isNull("paidAmount")) {
                    JSONArray paidAmountArray = errorObj.getJSONArray("paidAmount");

                    if (paidAmountArray.length() > 0) {
                        // Only the first array element is used.
                        String paidAmountTxt = paidAmountArray.get(0).toString();
                        // Example: "Amount must be 1500" splits into four tokens, and the last
                        // one, "1500", becomes the new amount. A string of only spaces splits into
                        // an empty array and takes the else branch, while an empty string gives
                        // one empty token that fails to parse.
                        String[] tokens = paidAmountTxt.split(" ");
                        if(tokens != null && tokens.length > 0){
                            try{
                                // A last token that is not a plain integer, such as "1500.",
                                // throws NumberFormatException, which is caught below.
                                int amount = Integer.parseInt(tokens[tokens.length - 1]);
                                // The retry reuses proposerId and transactionId; a further failure
                                // with a parsable amount comes back through this same handler and
                                // triggers another retry.
                                ApiClient_.getInstance_(getActivity()).makePayment(proposerId, transactionId, "cash", amount, "Android");
                                showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
                            }catch (Exception ex){
                                ex.printStackTrace();
                                Tracer.e("Amount not parsable");
                                UIUtils.alert(getActivity(), event.getErrorMessage());
                            }

                        }
                        else{
                            // These branches show the raw error, as the dialog is already closed.
                            Tracer.e("Tokens are null or empty");
                            UIUtils.alert(getActivity(), event.getErrorMessage());
                        }
                    } else {
                        Tracer.e("Empty JSON Array");
                        UIUtils.alert(getActivity(), event.getErrorMessage());
                    }
                } else {
                    Tracer.e("No paid amount object");
                    UIUtils.alert(getActivity(), event.getErrorMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Tracer.e("Could not covert to JSON Object");
                // The raw error text is shown because it could not be read as JSON.
                UIUtils.alert(getActivity(), event.getErrorMessage());
            }

        }

    }





    /**
     * Requires afterViews to have created progressDialog; a call before that throws
     * NullPointerException.
     */
    void showDialog(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();

    }

    /**
     * Does nothing when the dialog was never created or is not showing, so both event handlers can
     * call it at their start without checks.
     */
    void closeDialog() {
        if(progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }



}
