/*
 * Shows one insurance proposal's premium and coverage figures, gates payment behind a
 * five-question declaration, and runs the card payment. On view setup it requests the proposal
 * details and a transaction id for the id argument. The answers arrive later as bus events that
 * fill the screen and store transactionId. Ticking the declaration checkbox, with every question
 * answered No and the terms dialog agreed, reveals the Proceed button. Proceed needs transactionId
 * and hands the amount to the payment library. On a zero-risk success it reports the payment to
 * the backend, whose answer event then opens the completion screen.
 */
package com.torriren.easylife.ui.policies;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.torriren.easylife.events.GetMyProposalDetailsEvent;
import com.torriren.easylife.events.GetTransactionIdEvent;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.dto.ProposerDetailsDTO;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.home.MenuFragment_;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_my_proposal_details)
public class MyProposalDetailsFragment extends CoreFragment {

    @ViewById TextView txtBack;
    @ViewById TextView txtProductName;
    @ViewById TextView txtYearlyPremium;
    @ViewById TextView labelStampFee;
    @ViewById TextView txtStampFee;
    @ViewById TextView txtCoverageAmount;
    @ViewById TextView txtCiCoverage;
    @ViewById TextView txtPolicyTermCoverage;
    @ViewById TextView txtFullCoverage;
    @ViewById TextView txtSurrenderValue;
    @ViewById TextView txtPremiumRefund;
    @ViewById TextView txtPaymentMode;
    @ViewById TextView txtType;
    @ViewById TextView txtTotal;
    @ViewById AppCompatButton btnBuyNow;
    @ViewById AppCompatButton btnProceed;
    @ViewById LinearLayout layoutCICoverage;
    @ViewById LinearLayout layoutNB;
    @ViewById LinearLayout layoutCICoverageStatus;
    @ViewById TextView labelPolicyTermCoverage;
    @ViewById TextView labelFullCoverage;
    @ViewById TextView labelPremiumRefund;
    @ViewById LinearLayout layoutPremiumRefund;
    @ViewById TextView labelSurrenderValue;
    @ViewById TextView labelYearlyPremium;
    @ViewById TextView labelCoverageAmount;
    @ViewById TextView labelPaymentMode;
    @ViewById TextView labelProductName;
    @ViewById TextView labelTotal;
    @ViewById AppCompatButton btnFreshQuote;
    /**
     * Each question N pairs radioN with radioNoN and radioYesN, where the first question's buttons
     * carry no suffix; the declaration listener reads all five groups.
     */
    @ViewById RadioGroup radio1, radio2, radio3, radio4, radio5;
    @ViewById RadioButton radioNo, radioNo2, radioNo3, radioNo4, radioNo5;
    @ViewById RadioButton radioYes, radioYes2, radioYes3, radioYes4, radioYes5;
    @ViewById CheckBox checkBoxDeclareation;

    @Pref UserPrefs_ userPrefs;

    private ProgressDialog progressDialog;

    /**
     * Replaced by setProposalData once the details event arrives; btnProceed reads the total
     * payable from whichever DTO was stored last.
     */
    @FragmentArg ProposerDetailsDTO proposerDetailsDTO;
    /**
     * Proposal id sent to both API calls and to makePayment; setProposalData also picks the
     * product layout from substrings of it.
     */
    @FragmentArg String id = "";

    /**
     * Stays null until a successful GetTransactionIdEvent; btnProceed refuses to start a payment
     * while it is null.
     */
    String transactionId;

    @AfterViews
    void afterViews() {
        initUI();
    }


    void initUI() {
        Typeface labelTotalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        // Default labels; setProposalData switches the premium label to the yearly wording for ELS
        // and ELPS ids.
        labelYearlyPremium.setText(getActivity().getResources().getString(R.string.label_monthlyPremium));
        labelCoverageAmount.setText(getActivity().getResources().getString(R.string.label_coverageAmountPayableMSP));

        // Must exist before showDialog is called after a successful transaction, so it is created
        // here ahead of the requests.
        progressDialog = new ProgressDialog(getActivity());
        // Both requests are skipped silently when offline; btnProceed asks for the transaction id
        // again, but nothing asks for the details again.
        fetchMyProposalDetails(id);
        fetchTransactionId(id);
        // A click listener rather than a checked-change listener, so the setChecked(false) calls
        // below do not fire this handler again.
        checkBoxDeclareation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedRadioButtonId returns -1 for a group with nothing selected, so an
                // unanswered question is false for both its No flag and its Yes flag.
                int selectedIdForRadioButton1 = radio1.getCheckedRadioButtonId();
                boolean isDirectRisk1 = selectedIdForRadioButton1 == radioNo.getId();


                int selectedIdForRadioButton2 = radio2.getCheckedRadioButtonId();
                boolean isDirectRisk2 = selectedIdForRadioButton2 == radioNo2.getId();


                int selectedIdForRadioButton3 = radio3.getCheckedRadioButtonId();
                boolean isDirectRisk3 = selectedIdForRadioButton3 == radioNo3.getId();


                int selectedIdForRadioButton4 = radio4.getCheckedRadioButtonId();
                boolean isDirectRisk4 = selectedIdForRadioButton4 == radioNo4.getId();


                int selectedIdForRadioButton5 = radio5.getCheckedRadioButtonId();
                boolean isDirectRisk5 = selectedIdForRadioButton5 == radioNo5.getId();



                // The Yes flags are read only in the failure branch, to tell an unanswered
                // question with no Yes apart from at least one Yes answer.
                int selectedIdForRadioButton1Yes = radio1.getCheckedRadioButtonId();
                boolean isDirectRiskYes1 = selectedIdForRadioButton1Yes == radioYes.getId();


                int selectedIdForRadioButton2Yes = radio2.getCheckedRadioButtonId();
                boolean isDirectRiskYes2 = selectedIdForRadioButton2Yes == radioYes2.getId();


                int selectedIdForRadioButton3Yes = radio3.getCheckedRadioButtonId();
                boolean isDirectRiskYes3 = selectedIdForRadioButton3Yes == radioYes3.getId();


                int selectedIdForRadioButton4Yes = radio4.getCheckedRadioButtonId();
                boolean isDirectRiskYes4 = selectedIdForRadioButton4Yes == radioYes4.getId();


                int selectedIdForRadioButton5Yes = radio5.getCheckedRadioButtonId();
                boolean isDirectRiskYes5 = selectedIdForRadioButton5Yes == radioYes5.getId();

                // The declaration can only be accepted when every question is answered "No"
                if (isDirectRisk1 && isDirectRisk2 && isDirectRisk3 && isDirectRisk4 && isDirectRisk5) {


                    // isChecked gives the state after this click, so this branch runs when the
                    // user has just ticked the box, and the else branch when they untick it.
                    if (((CompoundButton) v).isChecked()) {

                        final Dialog dialog = new Dialog(getActivity(), R.style.ThemeDialog);
                        dialog.setContentView(R.layout.popup_terms_conditions);

                        Button btnAgree = (Button) dialog.findViewById(R.id.buttonAgree);
                        Button btnCancel = (Button) dialog.findViewById(R.id.buttonCancel);

                        // Agree is the only path that makes Proceed visible.
                        btnAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                btnProceed.setVisibility(View.VISIBLE);

                                dialog.dismiss();

                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The box is unticked so the user must tick it and agree again
                                // before Proceed can appear.
                                dialog.dismiss();
                                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.msg_declaritionDisagree));
                                checkBoxDeclareation.setChecked(false);


                            }
                        });


                        dialog.show();
                        // Taps outside the dialog do not close it, so an outside tap cannot skip
                        // the Agree/Cancel choice.
                        dialog.setCanceledOnTouchOutside(false);

                    } else {

                        btnProceed.setVisibility(View.INVISIBLE);

                    }

                } else {

                    // Example: answers No, No, none, No, No fail the all-No test and contain no
                    // Yes, so the covid19_no_checked alert is shown. Any single Yes shows
                    // covid19_disagree instead. Both paths untick the box and hide Proceed.
                    btnProceed.setVisibility(View.INVISIBLE);
                    if (!isDirectRiskYes1 && !isDirectRiskYes2 && !isDirectRiskYes3 && !isDirectRiskYes4 && !isDirectRiskYes5) {

                        UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.covid19_no_checked));
                        checkBoxDeclareation.setChecked(false);

                    } else {

                        UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.covid19_disagree));
                        checkBoxDeclareation.setChecked(false);

                    }
                }

            }
        });

    }

    /**
     * The screen is filled only when a GetMyProposalDetailsEvent reaches the handler below.
     */
    void fetchMyProposalDetails(final String proposalId) {
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getMyProposalDetails(proposalId);
        }
    }

    void fetchTransactionId(String proposalId) {
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getTransactionId(proposalId);
        }
    }

    /**
     * A failed event is ignored, so the screen keeps the layout's defaults and the labels set in
     * initUI.
     */
    @Subscribe
    public void onGetMyProposalDetailsApiEvent(GetMyProposalDetailsEvent event) {
        if (event.isSuccessful()) {
            setProposalData(event.getProposerDetailsDTO());
        }
    }

    /**
     * On failure it only logs; transactionId stays null, so the next Proceed tap requests it
     * again.
     */
    @Subscribe
    public void onGetTransactionIdApiEvent(GetTransactionIdEvent event) {
        if (event.isSuccessful()) {
            transactionId = event.getDto().getData().getTransactionId();
        } else {
            Log.e("DATALINK", "Error: " + event.getErrorMessage());
        }
    }

    /**
     * The progress dialog is closed first whatever the outcome. On success the completion fragment
     * is loaded with a new TransactionDTO.
     */
    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            ((CoreActivity) getActivity()).loadChildFragment(PaymentCompleteFragment_.builder()
                    .dto(new TransactionDTO())
                    .build());
        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * The branch follows substrings of id, not DTO fields: ELS or ELPS first, then ELML, and any
     * other id takes the last branch. Each branch sets which CI, NB and premium-refund sections
     * show and what the stamp-fee row holds. The four amounts at the end are set for every
     * product. Example: id containing ELPS takes the first branch and then the inner ELPS case, so
     * refund and surrender both read Yes.
     */
    private void setProposalData(ProposerDetailsDTO proposerDetailsDTO) {
        this.proposerDetailsDTO = proposerDetailsDTO;

        if (id.contains("ELS") || id.contains("ELPS")) {
            layoutNB.setVisibility(View.GONE);

            layoutCICoverage.setVisibility(View.GONE);
            labelPremiumRefund.setVisibility(View.VISIBLE);
            layoutPremiumRefund.setVisibility(View.VISIBLE);
            layoutCICoverageStatus.setVisibility(View.GONE);


            txtType.setText(getActivity().getResources().getString(R.string.label_easyLifeTitle));
            // Amounts are shown as the BDT prefix string followed by the value passed through
            // replaceNonstandardDigits.
            txtStampFee.setText(getActivity().getResources().getString(R.string.txt_bdt) +
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(proposerDetailsDTO.getProposerDTO().getProposer().getStampCost()));


            // The outer test already matched, so exactly one of these two inner cases runs.
            if (id.contains("ELS")) {
                txtPremiumRefund.setText(getActivity().getResources().getString(R.string.txt_no));
                txtSurrenderValue.setText(getActivity().getResources().getString(R.string.txt_no));
                txtProductName.setText(getActivity().getResources().getString(R.string.label_easyLifeTitleSpecial));
                labelYearlyPremium.setText(getActivity().getResources().getString(R.string.label_yearlyPremium));
            } else if (id.contains("ELPS")) {
                txtPremiumRefund.setText(getActivity().getResources().getString(R.string.txt_yes));
                txtSurrenderValue.setText(getActivity().getResources().getString(R.string.txt_yes));
                txtProductName.setText(getActivity().getResources().getString(R.string.label_easyLifeTitlePlusSpecial));
                labelYearlyPremium.setText(getActivity().getResources().getString(R.string.label_yearlyPremium));
            }


        } else if (id.contains("ELML")) {
            txtType.setText(getActivity().getResources().getString(R.string.label_mspLadies));
            txtProductName.setText(getActivity().getResources().getString(R.string.label_mspLadies));
            // For ELML the stamp-fee row is relabelled and shows the CI premium instead, and CI
            // coverage shows the sum assured.
            labelStampFee.setText(getActivity().getResources().getString(R.string.label_ciPremium));
            txtStampFee.setText(getActivity().getResources().getString(R.string.txt_bdt) +
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposerDetailsDTO.getProposerDTO().getProposer().getCiPremium())));
            txtCiCoverage.setText(getActivity().getResources().getString(R.string.txt_bdt) +
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposerDetailsDTO.getProposerDTO().getProposer().getSumAssured())));

            layoutCICoverage.setVisibility(View.VISIBLE);
            layoutCICoverageStatus.setVisibility(View.VISIBLE);
            layoutNB.setVisibility(View.VISIBLE);
        } else {
            layoutCICoverage.setVisibility(View.GONE);
            layoutNB.setVisibility(View.VISIBLE);
            labelPremiumRefund.setVisibility(View.GONE);
            txtPremiumRefund.setVisibility(View.GONE);
            layoutPremiumRefund.setVisibility(View.GONE);
            layoutCICoverageStatus.setVisibility(View.VISIBLE);





            txtStampFee.setText(getActivity().getResources().getString(R.string.txt_bdt) +
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(proposerDetailsDTO.getProposerDTO().getProposer().getStampCost()));
            txtSurrenderValue.setText(getActivity().getResources().getString(R.string.txt_yes));
            txtType.setText(getActivity().getResources().getString(R.string.label_msp));
            txtProductName.setText(getActivity().getResources().getString(R.string.label_msp));


        }


        txtYearlyPremium.setText(getActivity().getResources().getString(R.string.txt_bdt) +
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposerDetailsDTO.getProposerDTO().getProposer().getPremium())));
        txtCoverageAmount.setText(getActivity().getResources().getString(R.string.txt_bdt) +
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposerDetailsDTO.getProposerDTO().getProposer().getSumAssured())));

        // Term digits come first, then the years suffix, e.g. term 10 gives "10" followed by
        // txt_years.
        txtPolicyTermCoverage.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposerDetailsDTO.getProposerDTO().getProposer().getTerm())) +
                getActivity().getResources().getString(R.string.txt_years));

        // The same total-payable field that btnProceed parses into the payment amount.
        txtTotal.setText(getActivity().getResources().getString(R.string.txt_bdt) +
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(proposerDetailsDTO.getProposerDTO().getProposer().getTotalPayable())));
    }

    /**
     * Returns through CoreActivity's child-fragment stack, passing a fresh menu fragment.
     */
    @Click
    void txtBack() {
        ((CoreActivity) getActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    @Click
    void btnBuyNow() {
    }

    @Click
    void btnProceed() {
        if (NetworkUtils.isConnected(getActivity())) {
            // Example: a tap before the transaction-id event has arrived re-sends the request and
            // shows an error; a later tap can proceed once the id is stored.
            if (transactionId == null) {
                fetchTransactionId(id);
                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_transactionError));
                return;
            }
            // Precondition: total payable must be numeric text. Example: "1500.75" parses to
            // 1500.75, and intValue gives 1500, which goes both to the payment request and to
            // makePayment.
            final Double amount = Double.parseDouble(proposerDetailsDTO.getProposerDTO().getProposer().getTotalPayable());

            final MandatoryFieldModel mandatoryFieldModel;

            // Arguments in order: store id, store password, whole-number amount string,
            // transactionId as the transaction reference, currency code BDT, SDK type, and the
            // literal "bank_list".
            mandatoryFieldModel = new MandatoryFieldModel(
                    Constants.STORE_ID,
                    Constants.STORE_PASSWORD,
                    String.valueOf(amount.intValue()),
                    transactionId,
                    "BDT",
                    Constants.SSL_SDK_TYPE,
                    "bank_list");

            // Of the three callbacks, only transactionSuccess with risk level "0" goes on to
            // notify the backend.
            PayUsingSyviNo.getInstance().setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {
                    // String comparison with "0": any other risk level only toasts the risk title
                    // and makes no backend call.
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        Tracer.d("Transaction Successfully completed");
                        // Sends the proposal id, transaction id, card type, the truncated amount
                        // and the literal "Android". The progress dialog opened next is closed by
                        // onMakePaymentApiEvent.
                        ApiClient_.getInstance_(getActivity()).makePayment(id, transactionId,
                                transactionInfo.getCardType(), amount.intValue(), "Android");

                        showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
                    } else {
                        Tracer.e("Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle().toString());
                        UIUtils.toast(requireContext(), transactionInfo.getRiskTitle());
                    }
                }

                @Override
                public void transactionFail(TransactionInfo transactionInfo) {
                    Tracer.e("transaction failed");
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_transactionFailed));
                }

                @Override
                public void error(int errorCode) {
                    // The alert is shown for every error code; the switch only picks a log line,
                    // and codes not listed log nothing.
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_transactionError));
                    switch (errorCode) {
                        case 2012:
                            Tracer.e("Server Error");
                            break;
                        case 2013:
                            Tracer.e("Network Error");
                            break;
                        case 1011:
                            Tracer.e("Data Parsing Error");
                            break;
                        case 1010:
                            Tracer.e("Internet Connection Error");
                            break;
                        case 1012:
                            Tracer.e("User Input Error");
                            break;
                        case 1013:
                            Tracer.e("User Cancel The Transaction");
                            break;
                    }
                }
            });
        } else {
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    /**
     * Reuses the single dialog built in initUI, so initUI must have run first.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * The null and isShowing checks let it run on every MakePaymentEvent, even when no dialog was
     * opened.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
