/*
 * Shows one insurance plan's offer and drives its purchase. Buy Now writes the chosen plan's
 * figures into `userPrefs` and opens the nominee screen. When the shared ViewModel reports a
 * verified OTP, the eKYC data is saved and a proposal is created. The proposal event stores
 * `transactionId` and `proposalID` and reveals the declaration block, whose checkbox controls
 * whether Proceed is visible. Proceed charges the total through the payment SDK, then
 * `makePayment` runs, and its event opens the completion screen. The proposal must therefore
 * succeed before Proceed is used, because both payment calls read the ids it sets.
 */
package com.torriren.easylife.ui.policies;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;

import com.quavetec.shebaekyc.data.create_account.CreateAccountResponse;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetProposalCreate;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.models.preferenceV2.GuardianBasicInfo;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.models.preferenceV2.PostEKYCData;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.ekycNew.NomineeUpdateWithNIDFragment;
import com.torriren.easylife.ui.home.MenuFragment_;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

/**
 * Offer details screen for one plan: forPage "noRefund" shows the primary premium and total, and
 * "fullRefund" shows the second ones. The screen then runs the health declaration, creates the
 * proposal and takes the SyviNo payment. Proposal and payment results arrive as event-bus
 * events, not as return values.
 */
@EFragment(R.layout.fragment_compare_offer)
public class CompareOfferFragment extends CoreFragment {

    @ViewById
    TextView txtProductName, txtYearlyPremium, txtCoverageAmount, txtPolicyTermCoverage, txtPaymentMode, txtStampFee,
            txtTotal, labelSurrenderValue, labelProductName, labelYearlyPremium, labelCoverageAmount, labelPremiumRefund, labelStampFee,
            labelPolicyTermCoverage, labelTotal, labelPaymentMode, labelFullCoverage,txtPremiumRefund, txtSurrenderValue, txtFullCoverage;

    /**
     * Each of the five health questions has a Yes and a No button in its own group, and the
     * declaration checkbox only succeeds when every group has its No button checked.
     */
    @ViewById
    RadioButton radioYes, radioYes2, radioYes3, radioYes4, radioYes5, radioNo, radioNo2, radioNo3, radioNo4, radioNo5;

    @ViewById
    RadioGroup radio1, radio2, radio3, radio4, radio5;

    @ViewById
    AppCompatButton btnFreshQuote, btnBuyNow, btnProceed;

    @ViewById
    CheckBox checkBoxDeclareation;

    @ViewById
    LinearLayout llStatusProposal;

    /**
     * Holds the purchase values that `btnBuyNow` writes and that `createProposal` reads back, so
     * those two methods talk through preferences rather than through fields.
     */
    @Pref
    UserPrefs_ userPrefs;

    @FragmentArg
    Policy policy;

    /**
     * Selects which variant of `policy` is shown and bought. Only "noRefund" and "fullRefund" are
     * handled; any other value leaves `productID` at 0, the figures unpopulated and no preferences
     * written by `btnBuyNow`.
     */
    @FragmentArg
    String forPage;

    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    /**
     * Both ids are assigned only in `onGetProposalApiEvent`, so they stay null until a proposal
     * succeeds; `btnProceed` and the payment listener pass them on as they are.
     */
    String transactionId, proposalID;

    /**
     * This class reads these for display, the stored preferences and every proposal request, but
     * never assigns them, so they carry their initial 0 unless set from outside.
     */
    Integer sumAssured = 0, term = 0;
    /**
     * Set from `forPage` in `afterViews` (3 or 4) and used only by `onActivityResult`;
     * `createProposal` reads the product id from preferences instead.
     */
    int productID = 0;
    /**
     * Unparsed premium of the shown variant, copied by the populate methods so `btnBuyNow` can
     * store it with `Float.parseFloat`; it stays "0" when `forPage` matches neither variant.
     */
    String premium = "0";

    /**
     * Set in `btnProceed` just before the payment request, so the charged amount and the later
     * `makePayment` call use the same value. Both truncate it with `intValue`, e.g. 1050.75
     * becomes 1050.
     */
    Double amount = 0.0;

    /**
     * One dialog is reused, so any event handler's `closeDialog` dismisses whatever message
     * `showDialog` last put up.
     */
    private ProgressDialog progressDialog;

    @AfterViews
    void afterViews() {

        // Must exist before anything can reach `showDialog` or `closeDialog`, which both use it.
        progressDialog = new ProgressDialog(getActivity());
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);

        // Only wires the declaration listener; the figures are filled in by the switch below.
        initUI();

        // if refundType is noRefund
        // else fullRefund

        switch (forPage) {
            case "noRefund":
                populateNoRefund();
                productID = 3;
                break;
            case "fullRefund":
                productID = 4;
                populateFullRefund();
                break;
            default:
                break;
        }

        // A value of 1 starts the eKYC save and proposal chain. The value is reset to 0 straight
        // away because LiveData re-delivers its last value to a new observer, and a recreated view
        // would otherwise submit again.
        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1) {
                postEKYCSaveData();
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(0);
            }
        });

    }

    /**
     * Collects the user, nominee and guardian NID records from PrefData into one request. A
     * proposal is created only when the reply message equals the exact success text; any other
     * message is just toasted, and a reply without a "message" entry throws in `requireNonNull`.
     */
    private void postEKYCSaveData() {
        UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        NomineeBasicInfo nomineeBasicInfo = PrefData.getInstance(requireContext()).getNomineeNIDInfo();
        GuardianBasicInfo guardianBasicInfo = PrefData.getInstance(requireContext()).getGuardianNIDInfo();
        PostEKYCData postEKYCData = new PostEKYCData();
        postEKYCData.setUserBasicInfo(userBasicInfo);
        postEKYCData.setNomineeBasicInfo(nomineeBasicInfo);
        postEKYCData.setGuardianBasicInfo(guardianBasicInfo);

        easyLifeSharedViewModel.saveEKYCLiveData(postEKYCData).observe(getViewLifecycleOwner(), stringStringHashMap -> {
            if (Objects.requireNonNull(stringStringHashMap.get("message")).equals("Submitted EKYC information")) {
                UIUtils.toast(requireContext(), stringStringHashMap.get("message"));
                createProposal();
            } else {
                //api error show
                UIUtils.toast(requireContext(), stringStringHashMap.get("message"));
            }
        });
    }

    /**
     * The progress dialog shown here is closed by `onGetProposalApiEvent`, which receives the
     * result. The request id and NID come from the stored user NID record, and the product id
     * comes from preferences.
     */
    private void createProposal() {
        showDialog("Creating Proposal...");

        UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        // Branches on the `refundType` stored by `btnBuyNow`, not on `forPage`; any value other
        // than "noRefund" sends the second premium. Stamp cost is the same for both variants.
        if (userPrefs.refundType().get().equals("noRefund")) {
            ApiClient_.getInstance_(getContext()).createProposal(userBasicInfo.getRequestID(), userPrefs.productId().get(), userBasicInfo.getNID(),
                    userPrefs.mobile().get(), userPrefs.email().get(), "BANGLADESH", sumAssured, term, policy.getPremium(), policy.getStampCost(),
                    "0");
        } else {
            ApiClient_.getInstance_(getContext()).createProposal(userBasicInfo.getRequestID(), userPrefs.productId().get(), userBasicInfo.getNID(),
                    userPrefs.mobile().get(), userPrefs.email().get(), "BANGLADESH", sumAssured, term, policy.getSecondPremium(), policy.getStampCost(),
                    "0");
        }
    }

    void populateNoRefund() {

        // Figures arrive as strings and are cut to whole numbers for display, e.g. "1234.56" shows
        // as 1234. A non-numeric string throws `NumberFormatException` here.
        long premium_ = (long) Double.parseDouble(policy.getPremium()),
                stampCost = (long) Double.parseDouble(policy.getStampCost()),
                total = (long) Double.parseDouble(policy.getTotal());

        txtProductName.setText(policy.getProductName());
        // Each amount is the currency string followed by the number after passing through
        // `replaceNonstandardDigits`.
        txtYearlyPremium.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(premium_ + "")));
        txtCoverageAmount.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(sumAssured))));
        txtStampFee.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(stampCost + "")));

        txtPolicyTermCoverage.setText(String.format("%s%s", LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(term)), getActivity().getResources().getString(R.string.txt_years)));
        txtTotal.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(total + "")));

        // The exact string is kept rather than the truncated `premium_`, so the stored premium
        // keeps its fraction.
        premium = policy.getPremium();

        txtPremiumRefund.setText(requireActivity().getResources().getString(R.string.txt_no));
        txtSurrenderValue.setText(requireActivity().getResources().getString(R.string.txt_no));
    }

    /**
     * Mirrors `populateNoRefund` but reads the second product name, premium and total, and marks
     * premium refund and surrender value as yes.
     */
    void populateFullRefund() {

        long premium_ = (long) Double.parseDouble(policy.getSecondPremium()),
                stampCost = (long) Double.parseDouble(policy.getStampCost()),
                total = (long) Double.parseDouble(policy.getSecondTotal());

        txtProductName.setText(policy.getSecondProductName());
        txtYearlyPremium.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(premium_ + "")));
        txtCoverageAmount.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(sumAssured))));
        txtStampFee.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(stampCost + "")));

        txtPolicyTermCoverage.setText(String.format("%s%s", LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(term)), requireActivity().getResources().getString(R.string.txt_years)));
        txtTotal.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(total + "")));

        premium = policy.getSecondPremium();

        txtPremiumRefund.setText(requireActivity().getResources().getString(R.string.txt_yes));
        txtSurrenderValue.setText(requireActivity().getResources().getString(R.string.txt_yes));

    }

    @Click
    void btnBuyNow() {

        // Checks run in order: an incomplete profile (`is_complete` "0") is reported first, then a
        // missing or empty marital status. Only a profile passing both continues.
        User user = PrefData.getInstance(requireContext()).getUserInfo();
        if (user.getIs_complete().equals("0")) {
            UIUtils.toast(requireContext(), "Update your profile to buy policy");
        } else if (user.getMarital_status() == null || user.getMarital_status().equals("")) {
            UIUtils.toast(requireContext(), "Please complete your profile registration");
        } else {
            // A null id is stored as -1 because the `policyId` preference is written from a `Long`
            // value here.
            Long policyId = policy.getId();

            if (policyId == null) {
                policyId = -1L;
            }

            // Both branches write the same keys; they differ only in product type, which total
            // becomes `amount`, the refund type and the product id (3 or 4) that `createProposal`
            // later reads.
            if (forPage.equals("noRefund")) {
                userPrefs.productType().put("easyLife");
                userPrefs.sumAssured().put((float) sumAssured);
                userPrefs.premium().put(Float.parseFloat(premium));
                userPrefs.term().put(term);
                userPrefs.stampCost().put(Float.parseFloat(policy.getStampCost()));
                userPrefs.amount().put(Float.parseFloat(policy.getTotal()));
                userPrefs.policyId().put(policyId);
                userPrefs.refundType().put("noRefund");
                userPrefs.productId().put(3);
            } else if (forPage.equals("fullRefund")) {
                userPrefs.productType().put("easyLifeSpecial");
                userPrefs.sumAssured().put((float) sumAssured);
                userPrefs.premium().put(Float.parseFloat(premium));
                userPrefs.term().put(term);
                userPrefs.stampCost().put(Float.parseFloat(policy.getStampCost()));
                userPrefs.amount().put(Float.parseFloat(policy.getSecondTotal()));
                userPrefs.policyId().put(policyId);
                userPrefs.refundType().put("fullRefund");
                userPrefs.productId().put(4);
            }

            // The nominee screen is added on top with a back-stack entry rather than replacing
            // this fragment. This screen therefore stays in place with its OTP observer from
            // `afterViews`, and Back returns to it.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                    .add(android.R.id.content, NomineeUpdateWithNIDFragment.newInstance(userPrefs.productId().get()))
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        }
    }

    @Click
    void btnFreshQuote() {
        ((CoreActivity) requireActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    @Click
    void btnProceed() {

        // With no connection, only an alert is shown and no amount or payment request is prepared.
        if (NetworkUtils.isConnected(getActivity())) {

            if (forPage.equals("noRefund")) {
                amount = Double.parseDouble(policy.getTotal());
            } else {
                amount = Double.parseDouble(policy.getSecondTotal());
            }

            // The SDK gets the amount as an integer string and uses the proposal's `transactionId`
            // as the transaction reference.
            final MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(Constants.STORE_ID, Constants.STORE_PASSWORD,
                    String.valueOf(amount.intValue()), transactionId, "BDT", Constants.SSL_SDK_TYPE, "bank_list");

            PayUsingSyviNo.getInstance().setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {
                    // Only a risk level of "0" leads to `makePayment`, whose result arrives as a
                    // `MakePaymentEvent`. Any other level toasts the risk title, and nothing is
                    // recorded with the server.
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        Tracer.d("Transaction Successfully completed");
                        ApiClient_.getInstance_(getActivity()).makePayment(proposalID, transactionId, transactionInfo.getCardType(), amount.intValue(), "Android");
                        showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                    } else {
                        Tracer.e("Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle());
                        UIUtils.toast(requireContext(), transactionInfo.getRiskTitle());
                    }
                }

                @Override
                public void transactionFail(TransactionInfo transactionInfo) {
                    Tracer.e("transaction failed");
                    // A failed transaction only shows an alert; no server call follows, so the
                    // user can press Proceed again.
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_transactionFailed));
                }

                @Override
                public void error(int i) {
                    // The alert is shown for every error code, and the switch below only adds a
                    // log line. Codes not listed are alerted without a log line.
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_transactionError));
                    switch (i) {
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
                    }
                }
            });
        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only `RESULT_OK` is handled; the account response is read from the "RETURN_DATA" extra,
        // and its request id and NID feed `createProposal`. The result comes back through the same
        // `GetProposalCreate` event as the eKYC path.
        if (resultCode == Activity.RESULT_OK) {
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));

            CreateAccountResponse response = data.getParcelableExtra("RETURN_DATA");
            if (forPage.equals("noRefund")) {
                ApiClient_.getInstance_(getContext()).createProposal(response.getCreateAccountResult().getCustomerInfoResult().getREQUESTID(),
                        productID, response.getCreateAccountResult().getCustomerInfoResult().getNID(), userPrefs.mobile().get(),
                        userPrefs.email().get(), "BANGLADESH", sumAssured, term, policy.getPremium(), policy.getStampCost(), "0");
            } else {
                ApiClient_.getInstance_(getContext()).createProposal(response.getCreateAccountResult().getCustomerInfoResult().getREQUESTID(),
                        productID, response.getCreateAccountResult().getCustomerInfoResult().getNID(), userPrefs.mobile().get(),
                        userPrefs.email().get(), "BANGLADESH", sumAssured, term, policy.getSecondPremium(), policy.getStampCost(), "0");
            }

        }
    }

    @Subscribe
    public void onGetProposalApiEvent(GetProposalCreate event) {
        // Runs first so the spinner from either proposal path is cleared on success and on failure
        // alike.
        closeDialog();
        if (event.isSuccessful()) {

            // These ids are needed later: transactionId for the SyviNo request and proposalID
            // for makePayment.
            transactionId = event.getProposerCreateResponseDTO().getProposerCreateResponse().getTransactionId();
            proposalID = event.getProposerCreateResponseDTO().getProposerCreateResponse().getProposerId();

            // Showing the status block and hiding both buy buttons keeps the user from starting a
            // second proposal once one exists.
            llStatusProposal.setVisibility(View.VISIBLE);
            btnFreshQuote.setVisibility(View.GONE);
            btnBuyNow.setVisibility(View.GONE);

            // The pager fragment is reached through a static accessor that can return null, so the
            // update is skipped when it is absent.
            CompareOffersPagerFragment cFragment = CompareOffersPagerFragment.getInstance();

            if (cFragment != null) {
                cFragment.setVisiableData();
            }
        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event) {
        closeDialog();
        // The completion screen gets a fresh, empty `TransactionDTO`, not the data from this
        // payment.
        if (event.isSuccessful()) {
            ((CoreActivity) requireActivity()).addChildFragment(PaymentCompleteFragment_.builder().dto(new TransactionDTO()).build());
        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    void initUI() {

        // Example: all five answers No and the box is now checked, so the terms dialog opens. Any
        // Yes shows the disagree alert, and missing answers with no Yes show the not-checked
        // alert; both untick the box. Unticking with all No just hides Proceed.
        checkBoxDeclareation.setOnClickListener(v -> {
            boolean radio1a = radio1.getCheckedRadioButtonId() == radioNo.getId();
            boolean radio2a = radio2.getCheckedRadioButtonId() == radioNo2.getId();
            boolean radio3a = radio3.getCheckedRadioButtonId() == radioNo3.getId();
            boolean radio4a = radio4.getCheckedRadioButtonId() == radioNo4.getId();
            boolean radio5a = radio5.getCheckedRadioButtonId() == radioNo5.getId();
            boolean radio1b = radio1.getCheckedRadioButtonId() == radioYes.getId();
            boolean radio2b = radio2.getCheckedRadioButtonId() == radioYes2.getId();
            boolean radio3b = radio3.getCheckedRadioButtonId() == radioYes3.getId();
            boolean radio4b = radio4.getCheckedRadioButtonId() == radioYes4.getId();
            boolean radio5b = radio5.getCheckedRadioButtonId() == radioYes5.getId();
            // Read from the clicked view after the click has already toggled it, so it holds the
            // new state.
            boolean isChecked = ((CompoundButton) v).isChecked();

            // Proceed is hidden before either alert, so a declaration that fails never leaves it
            // visible.
            if (!(radio1a && radio2a && radio3a && radio4a && radio5a)) {
                btnProceed.setVisibility(View.INVISIBLE);
                if (radio1b || radio2b || radio3b || radio4b || radio5b) {
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.covid19_disagree));
                    checkBoxDeclareation.setChecked(false);
                } else {
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.covid19_no_checked));
                    checkBoxDeclareation.setChecked(false);
                }
            } else if (isChecked) {
                // Proceed becomes visible only through Agree; Cancel unticks the box so its state
                // matches the hidden button.
                Dialog dialog = new Dialog(getActivity(), R.style.ThemeDialog);
                dialog.setContentView(R.layout.popup_terms_conditions);

                Button buttonAgree = dialog.findViewById(R.id.buttonAgree);
                Button buttonCancel = dialog.findViewById(R.id.buttonCancel);

                buttonAgree.setOnClickListener(v1 -> {
                    btnProceed.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                });

                buttonCancel.setOnClickListener(v12 -> {
                    dialog.dismiss();
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.msg_declaritionDisagree));
                    checkBoxDeclareation.setChecked(false);
                });

                dialog.show();
                // Taps outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
            } else {
                btnProceed.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Non-cancelable, so the user cannot dismiss it while a server call is pending; it stays up
     * until `closeDialog` runs.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    void closeDialog() {
        // Guards against being called before `afterViews` created the dialog and when nothing is
        // showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
