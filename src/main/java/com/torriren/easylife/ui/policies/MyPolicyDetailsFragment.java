/*
 * Shows the details card for one insurance policy and lets the user pay a premium for it.
 * afterViews sends a recurring-payment-info request, and the subscriber for
 * RecurringPaymentInfoEvent then fills the card by matching the policy number against the returned
 * payments and sets the amount the pay button will charge. Tapping the button runs a chain of
 * status and date checks and then hands the amount to the PayUsingSyviNo payment SDK. On a
 * zero-risk success the payment is posted to the server, and a successful MakePaymentEvent opens
 * the payment-complete screen. transactionId, payableAmount, policyId and the single progress
 * dialog are shared across these steps, so populateCard must run before the button can charge
 * anything.
 */
package com.torriren.easylife.ui.policies;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.torriren.easylife.R;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetTransactionIdEvent;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.events.RecurringPaymentInfoEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.Payment;
import com.torriren.easylife.models.dto.RecurringPaymentDTO;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * Expects myPolicy to be set from the fragment arguments before the views are created, because
 * every display and payment step reads it directly.
 */
public class MyPolicyDetailsFragment extends CoreFragment {
    MyPolicy myPolicy;

    TextView txtTitle, txtBack;

    RelativeLayout layoutActionBar, layoutHeader;

    SessionPrefs_ sessionPrefs;

    UserPrefs_ userPrefs;


    private ProgressDialog progressDialog;
    /**
     * payableAmount starts at "0" and is replaced by populateCard with the matched payment's due
     * amount or the policy's total payable. policyId starts empty and is likewise set in
     * populateCard. transactionId is assigned just before each SDK call.
     */
    String transactionId, payableAmount = "0",policyId ="";
    /**
     * Holds the transaction data from the last successful GetTransactionIdEvent.
     */
    TransactionDTO dto;
    /**
     * Runs once txtTitle, layoutActionBar and layoutHeader are bound. The progress dialog must be
     * created before makeServerCall, because showDialog uses it directly.
     */
    void afterViews() {
        txtTitle.setText(requireActivity().getResources().getString(R.string.label_policyDetails));
        progressDialog = new ProgressDialog(requireActivity());
        makeServerCall();
    }

    /**
     * Runs only after a successful server reply, so the back button's handler and the card
     * contents are both attached at that point and not before.
     */
    void initUI(RecurringPaymentDTO recurringPaymentDTO) {
        txtBack = layoutActionBar.findViewById(R.id.txtBack);
        txtBack.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        populateCard(recurringPaymentDTO);
    }

    /**
     * With no connection it alerts and returns without sending a request, which leaves the card
     * empty and the pay button without a listener. The reply arrives later as a
     * RecurringPaymentInfoEvent.
     */
    void makeServerCall() {
        if (!NetworkUtils.isConnected(getActivity())) {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
            return;
        }

            ApiClient_.getInstance_(requireActivity()).getRecurringPaymentInfo();
            // The wait dialog stays up until onGetRecurringPaymentInfoApiEvent closes it.
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));

    }

    /**
     * Closes the dialog before checking the outcome, so a failure also clears it. On failure only
     * an alert is shown and the card stays unpopulated.
     */
    @Subscribe
    public void onGetRecurringPaymentInfoApiEvent(RecurringPaymentInfoEvent event) {
        closeDialog();
        if (event.isSuccessful()) {

            initUI(event.getRecurringPaymentDTO());

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Looks up the card's views inside layoutHeader on every call. The local txtTitle shadows the
     * field of the same name, so the title set below is the one found inside layoutHeader.
     */
    void populateCard(RecurringPaymentDTO recurringPaymentDTO) {
        TextView txtTitle = layoutHeader.findViewById(R.id.txtTitle);
        TextView txtPolicySubscriber = layoutHeader.findViewById(R.id.txtPolicySubscriber);
        TextView txtPolicySubscriberDetails = layoutHeader.findViewById(R.id.txtPolicySubscriberDetails);
        TextView txtPolicyNo = layoutHeader.findViewById(R.id.txtPolicyNo);
        TextView txtPolicyNoDetails = layoutHeader.findViewById(R.id.txtPolicyNoDetails);
        TextView txtCoverage = layoutHeader.findViewById(R.id.txtCoverage);
        TextView txtCoverageDetails = layoutHeader.findViewById(R.id.txtCoverageDetails);
        TextView txtTerm = layoutHeader.findViewById(R.id.txtTerm);
        TextView txtTermDetails = layoutHeader.findViewById(R.id.txtTermDetails);
        TextView txtPaidInstallment = layoutHeader.findViewById(R.id.txtPaidInstallment);
        TextView txtPaidInstallmentDetails = layoutHeader.findViewById(R.id.txtPaidInstallmentDetails);
        TextView txtDueInstallment = layoutHeader.findViewById(R.id.txtDueInstallment);
        TextView txtDueInstallmentDetails = layoutHeader.findViewById(R.id.txtDueInstallmentDetails);
        TextView txtTotalDue = layoutHeader.findViewById(R.id.txtTotalDue);
        TextView txtTotalDueDetails = layoutHeader.findViewById(R.id.txtTotalDueDetails);
        TextView txtNextAmount = layoutHeader.findViewById(R.id.txtNextAmount);
        TextView txtNextAmountDetails = layoutHeader.findViewById(R.id.txtNextAmountDetails);
        TextView txtNextPayment = layoutHeader.findViewById(R.id.txtNextPayment);
        TextView txtNextPaymentDetails = layoutHeader.findViewById(R.id.txtNextPaymentDetails);
        TextView txtInsuranceCardRibbon = layoutHeader.findViewById(R.id.txtInsuranceCardRibbon);
        AppCompatButton btnPayPremium = layoutHeader.findViewById(R.id.btnPayPremium);

        //fonts
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        // Only the label views get the normal typeface; the detail views keep the typeface from
        // the layout.
        txtPolicySubscriber.setTypeface(typeface);
        txtPolicyNo.setTypeface(typeface);
        txtCoverage.setTypeface(typeface);
        txtTerm.setTypeface(typeface);
        txtPaidInstallment.setTypeface(typeface);
        txtDueInstallment.setTypeface(typeface);
        txtTotalDue.setTypeface(typeface);
        txtNextAmount.setTypeface(typeface);
        txtNextPayment.setTypeface(typeface);

        // The product is chosen by substrings of the proposal ID, tested in order: "ELS" or
        // "ELPS", then "ELML". Only when neither matches is the plan code checked: "28A", then
        // "28B", else the default saving plan. For example, an ID containing "ELML" never reaches
        // the plan check.
        if (myPolicy.getPropID().contains("ELS") || myPolicy.getPropID().contains("ELPS")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_easyLifeTitle));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_lifeInsurance)));
        } else if (myPolicy.getPropID().contains("ELML")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
            txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlanWomen)));
        } else {
            if (myPolicy.getPlan().equalsIgnoreCase("28A")) {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_cancerPlanSilver));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.cancer_care_plan_header_translatable)));
            } else if (myPolicy.getPlan().equalsIgnoreCase("28B")) {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_cancerPlanGold));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.cancer_care_plan_header_translatable)));
            } else {
                txtTitle.setText(requireActivity().getResources().getString(R.string.label_msp));
                txtInsuranceCardRibbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlan)));
            }
        }

        txtPolicySubscriberDetails.setText(myPolicy.getName());
        txtPolicyNoDetails.setText(myPolicy.getPropID());
        // Amounts and counts pass through replaceNonstandardDigits before display, and amounts are
        // prefixed with the txt_bdt string.
        txtCoverageDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getSumAssured())));
        txtTermDetails.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getTerm()), requireActivity().getResources().getString(R.string.txt_years)));

        // Next date and amount are shown only when the status is not "matured" (ignoring case) and
        // the plan is not exactly "24"; otherwise both read not applicable. A null next payment
        // date shows an empty string instead of being converted.
        if (!myPolicy.getPolicyStatus().equalsIgnoreCase("matured") && !myPolicy.getPlan().equals("24")) {
            txtNextPaymentDetails.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits((myPolicy.getNextPaymentDate() != null ? DateUtil.forwardDateFromBackwardDate(myPolicy.getNextPaymentDate()) : "")));
            txtNextAmountDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myPolicy.getTotalPayable())));
        } else {
            txtNextPaymentDetails.setText(requireActivity().getResources().getText(R.string.msg_notApplicable));
            txtNextAmountDetails.setText(requireActivity().getResources().getText(R.string.msg_notApplicable));
        }
        // Matching strips a "PRO-", "Pro-" or "pro-" prefix from the proposal ID, then compares it
        // exactly with each payment's policy number. For example, "Pro-12345" becomes "12345". The
        // first match wins and its number replaces the default policyId. If nothing matches, or
        // the list is empty, myDto ends up null.
        Payment myDto = null;
        policyId = myPolicy.getPropID();
        for (Payment payment : recurringPaymentDTO.getPayments()){
            String policyNoForMatching = myPolicy.getPropID();
            if(policyNoForMatching.toLowerCase().contains("Pro-".toLowerCase())){
                policyNoForMatching = policyNoForMatching.replace("PRO-","").replace("Pro-","").replace("pro-","");
            }

            Log.e("policy id", "populateCard: "+policyNoForMatching );
           if(payment.getPolicyNo().equals(policyNoForMatching)){
               policyId = payment.getPolicyNo();
               Log.e("policy id", "populateCard: "+payment.getPolicyNo() );
               myDto = payment;

               break;
           }else
           {
               myDto = null;
           }

        }

        // payableAmount becomes the matched payment's due amount, or the policy's total payable
        // when there is no match; makeRecurringPayment charges this value. Paid installments are
        // shown even for matured policies. Without a match, the paid, due and total views keep
        // their layout text.
        if (myDto != null) {
            payableAmount = myDto.getDueAmount();
            txtPaidInstallmentDetails.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(myDto.getNoOfPaidInstallments()));
            if (!myPolicy.getPolicyStatus().equalsIgnoreCase("matured") && !myPolicy.getPlan().equals("24")) {
                txtDueInstallmentDetails.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(myDto.getNoOfDueInstallment()));
                txtTotalDueDetails.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(myDto.getDueAmount())));
            } else {
                txtDueInstallmentDetails.setText("0");
                txtTotalDueDetails.setText(requireActivity().getResources().getText(R.string.msg_notApplicable));
            }
        } else {
            payableAmount = myPolicy.getTotalPayable();
        }

        // The checks run in this order: Forfeited status, Matured status, plan "24", next payment
        // date not yet passed, and, for ELS/ELPS policies, the day gap. Each failure shows its own
        // alert and stops before any payment starts.
        btnPayPremium.setOnClickListener(v -> {
            if (myPolicy.getPolicyStatus().equalsIgnoreCase("Forfeited")) {
                UIUtils.alert(requireContext(), getResources().getString(R.string.msg_notAllowedForForfeitedPolicies));
                return;
            }

            if (myPolicy.getPolicyStatus().equalsIgnoreCase("Matured")) {
                UIUtils.alert(requireContext(), getResources().getString(R.string.msg_notAllowerForRecurringPayment));
                return;
            }

            if (myPolicy.getPlan().equals("24")) {
                UIUtils.alert(requireContext(), getResources().getString(R.string.msg_notAllowerForInForceRecurringPayment));
                return;
            }

            if (!calculatePaymentDate()) {
                UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_tryAfterPaymentDate));
                return;
            }

            // Today is formatted as yyyy-MM-dd and compared with the next payment date. A
            // UIUtils.diffDate result above 30 blocks the payment.
            if (myPolicy.getPropID().contains("ELS") || myPolicy.getPropID().contains("ELPS")) {
                String pattern = "yyyy-MM-dd";
                String date = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
                int diff = UIUtils.diffDate(myPolicy.getNextPaymentDate(), date);
                if (diff > 30) {
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_tryAfterPaymentDateWithDays));
                    return;
                }
            }

            initiatePayment();
        });
    }

    /**
     * Parses the next payment date with calendarFromBackwardDate. The result is true only when
     * parsing gives a calendar and that moment is strictly before now. An unparsable date returns
     * false, so the button then shows the try-after-payment-date alert.
     */
    boolean calculatePaymentDate() {
        Calendar nextPaymentDate = DateUtil.calendarFromBackwardDate(myPolicy.getNextPaymentDate());
        Calendar currentDate = Calendar.getInstance();
        Calendar previousPaymentDate = nextPaymentDate;

        if (nextPaymentDate != null) {
            return (previousPaymentDate.before(currentDate));
        }
        return false;
    }

    /**
     * Repeats the connectivity check at tap time, because the connection may have dropped since
     * the card was loaded.
     */
    void initiatePayment() {
        if (!NetworkUtils.isConnected(getActivity())) {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
            return;
        }
            makeRecurringPayment();

    }

    /**
     * Double.parseDouble throws on a non-numeric payableAmount. The cast to int drops the
     * fraction: "1250.75" becomes 1250, which is sent to the SDK as "1250" and later to the server
     * as 1250.
     */
    void makeRecurringPayment(){
        transactionId = "aBcDeFgHiJkLmNoP";

        double amount = Double.parseDouble(payableAmount);
        Tracer.d("Transaction values check: "+transactionId+"\n"+String.valueOf((int) amount));

        // The request combines the store constants, the truncated amount, the current
        // transactionId, the currency code, the SDK type constant and "bank_list".
        MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(
                Constants.STORE_ID,
                Constants.STORE_PASSWORD,
                String.valueOf((int) amount),
                transactionId,
                "BDT",
                Constants.SSL_SDK_TYPE,
                "bank_list"
        );

        // The listener methods run later, when the SDK reports back. The server call that records
        // the payment uses the policyId chosen in populateCard.
        PayUsingSyviNo
                .getInstance()
                .setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                    @Override
                    public void transactionSuccess(TransactionInfo transactionInfo) {
                        // Only a risk level of exactly "0" records the payment with the server.
                        // Any other level shows the risk title as a toast, and nothing is posted.
                        if(transactionInfo.getRiskLevel().equals("0")){
                            Tracer.d("Transaction Successfully completed");
                            ApiClient_.getInstance_(requireActivity()).makeRecurringPayment(policyId,
                                    transactionInfo.getCardType(), (int) amount,"Android");
                            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                        }else{
                            Tracer.e("Transaction in risk. Risk Title : "+transactionInfo.getRiskTitle());
                            UIUtils.toast(requireContext(),transactionInfo.getRiskTitle());
                        }
                    }

                    @Override
                    public void transactionFail(TransactionInfo transactionInfo) {
                        Tracer.e("transaction failed");
                        UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionFailed));
                    }

                    // Every error code shows the same alert. Only the codes listed in the switch
                    // also get a log line; any other code is not logged.
                    @Override
                    public void error(int i) {
                        UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionError));

                        switch (i) {
                            case 1010:
                                Tracer.e("Internet Connection Error");
                                break;

                            case 2012:
                                Tracer.e("Server Error");
                                break;

                            case 2013:
                                Tracer.e("Network Error");
                                break;

                            case 1012:
                                Tracer.e("User Input Error");
                                break;

                            case 1011:
                                Tracer.e("Data Parsing Error");
                                break;

                            case 1013:
                                Tracer.e("User Cancel The Transaction");
                                break;
                        }
                    }
                });
    }

    /**
     * A separate payment path that uses a server-issued transaction ID. It charges myPolicy's
     * total payable rather than payableAmount, and on success it posts through makePayment with
     * the proposer ID from userPrefs. On failure it logs the message and shows an alert.
     */
    @Subscribe
    public void onGetTransactionIdApiEvent(GetTransactionIdEvent event) {
        closeDialog();
        if (event.isSuccessful()) {

            dto = event.getDto().getData();
            transactionId = event.getDto().getData().getTransactionId();

            // Uses the same truncation as makeRecurringPayment: the parsed total is cast to int
            // before it is sent to the SDK and the server.
            double amount = Double.parseDouble(myPolicy.getTotalPayable());
            Tracer.d("Transaction values check: "+dto.toString()+"\n"+transactionId+"\n"+String.valueOf((int) amount));

            MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(
                    Constants.STORE_ID,
                    Constants.STORE_PASSWORD,
                    String.valueOf((int) amount),
                    transactionId,
                    "BDT",
                    Constants.SSL_SDK_TYPE,
                    "bank_list"
            );

            PayUsingSyviNo
                    .getInstance()
                    .setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                        @Override
                        public void transactionSuccess(TransactionInfo transactionInfo) {

                            if(transactionInfo.getRiskLevel().equals("0")){
                                Tracer.d("Transaction Successfully completed");
                                ApiClient_.getInstance_(requireActivity()).makePayment(userPrefs.proposerId().get(),
                                        transactionId, transactionInfo.getCardType(), (int) amount,"Android");
                                showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                            }else{
                                Tracer.e("Transaction in risk. Risk Title : "+transactionInfo.getRiskTitle().toString());
                                UIUtils.toast(requireContext(),transactionInfo.getRiskTitle());
                            }
                        }

                        @Override
                        public void transactionFail(TransactionInfo transactionInfo) {
                            Tracer.e("transaction failed");
                            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionFailed));
                        }

                        @Override
                        public void error(int i) {
                            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionError));

                            switch (i) {
                                case 1010:
                                    Tracer.e("Internet Connection Error");
                                    break;

                                case 2012:
                                    Tracer.e("Server Error");
                                    break;

                                case 2013:
                                    Tracer.e("Network Error");
                                    break;

                                case 1012:
                                    Tracer.e("User Input Error");
                                    break;

                                case 1011:
                                    Tracer.e("Data Parsing Error");
                                    break;

                                case 1013:
                                    Tracer.e("User Cancel The Transaction");
                                    break;
                            }
                        }
                    });
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Closes the wait dialog, then on success opens the payment-complete fragment built with a new
     * empty TransactionDTO. The cast requires the host activity to be a CoreActivity.
     */
    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            ((CoreActivity) requireActivity()).addChildFragment(PaymentCompleteFragment_.builder().dto(new TransactionDTO()).build());
        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Reuses the one dialog for every wait, replacing its message each time.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was ever shown, because it checks for null and visibility first,
     * so every response handler can call it unconditionally.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
