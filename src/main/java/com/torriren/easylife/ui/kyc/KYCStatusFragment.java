/*
 * Shows the proposer's application progress and carries a completed application through to
 * payment. After the views bind, it requests the server status and fills three progress bars from
 * the first locally stored personal-info record. The status reply, delivered as a GetStatusEvent,
 * decides which nominee and upload steps are marked done and clickable. A five-question
 * declaration controls whether the proceed button is visible, while the status controls whether it
 * is enabled. Proceeding fetches a transaction id and hands it to the payment SDK. A payment with
 * risk level "0" is then reported to the server, and the completion screen opens. One shared
 * progress dialog is shown before each request and closed by each reply handler.
 */
package com.torriren.easylife.ui.kyc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.torriren.easylife.db.DBClient;
import com.torriren.easylife.events.GetStatusEvent;
import com.torriren.easylife.events.GetTransactionIdEvent;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.models.data.PersonalInfoDTO;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.home.MenuFragment_;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each child screen it opens gets copies of the fragment arguments, so the policy and premium
 * figures travel with the user through the flow.
 */
@EFragment(R.layout.fragment_kycstatus)
public class KYCStatusFragment extends CoreFragment {
    /**
     * Used as the payment amount, truncated to whole units, and passed to the nominee and upload
     * screens. The upload screen uses the stored personal-info amount instead when a record was
     * loaded.
     */
    @FragmentArg
    Double amount = 0.0;
    /**
     * Defaults to -1 when no argument is supplied. It filters the nominee query and is forwarded
     * to every child screen.
     */
    @FragmentArg
    Long policyId = -1L;

    @FragmentArg
    Double premium;
    @FragmentArg
    Double stampCost;
    @FragmentArg
    Double sumAssured;
    @FragmentArg
    Integer term;
    @FragmentArg
    Double ciSumAssured;
    @FragmentArg
    Double ciPremium;
    /**
     * Defaults to "easyLife". It is also passed as the policy type to the nominee screens and used
     * as a filter in the nominee query.
     */
    @FragmentArg
    String productType = "easyLife";

    @ViewById
    TextView txtBack, txtMsg;

    @ViewById
    ImageView pbPersonalInfo, pbWorkInfo, pbContactInfo, pbStandard;

    @ViewById
    LinearLayout layoutPersonalInfo, layoutWorkInfo, layoutContactInfo, layoutAllocation, layoutNominee1, layoutNominee2, layoutUploadDocs;

    @ViewById
    RadioGroup radio1, radio2, radio3, radio4, radio5;
    @ViewById
    RadioButton radioYes, radioNo, radioYes2, radioNo2, radioYes3, radioNo3, radioYes4, radioNo4, radioYes5, radioNo5;
    @ViewById
    CheckBox checkBoxDeclareation;

    @ViewById
    TextView cbNominee1, cbNominee2, cbUploadDocs;

    @ViewById
    AppCompatButton btnProceed;

    @Pref
    UserPrefs_ userPrefs;

    @Pref
    SessionPrefs_ sessionPrefs;
    /**
     * Last status code from the server. It is 0 until a reply arrives and is reset to 0 when the
     * status request fails. It selects the branch in updateFromStatus and is passed to the upload
     * screen.
     */
    int statusCode = 0;
    int pbWidth = 0;
    /**
     * Recreated on every database read instead of being kept between reads.
     */
    DBClient dbClient;
    /**
     * First personal-info record for the session token, or null if none was found or the read
     * failed; the upload listener reads its amount.
     */
    PersonalInfoDTO personalInfoDTO = null;
    /**
     * Set together with dto by the transaction-id reply and read later by the SDK success
     * callback, so a payment can only be recorded after a successful transaction-id request.
     */
    String transactionId;
    /**
     * Kept from the transaction-id reply so the completion screen can receive it once the server
     * confirms the payment.
     */
    TransactionDTO dto;
    /**
     * One dialog shared by every request, so each showDialog must be matched by a closeDialog in
     * the corresponding reply handler.
     */
    private ProgressDialog progressDialog;

    @AfterViews
    void afterViews() {
        // Created before initUI and fetchStatus run, because fetchStatus shows it straight away.
        progressDialog = new ProgressDialog(getActivity());

        // Resets the bars and step icons to empty before either the database or the server fills
        // them.
        initUI();
        // Only sends the request; the step icons change later, when onGetStatusApiEvent receives
        // the reply.
        fetchStatus();
        // Fills the progress bars synchronously from the local database, independent of the server
        // reply.
        updateProposerStatus();

        // Runs after the checkbox has toggled, so isChecked reflects the new state.
        checkBoxDeclareation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True only when that question's No button is selected; an unanswered group
                // reports -1 and matches neither the No nor the Yes checks.
                boolean ansToQuestionNo1 = radio1.getCheckedRadioButtonId() == radioNo.getId();
                boolean ansToQuestionNo2 = radio2.getCheckedRadioButtonId() == radioNo2.getId();
                boolean ansToQuestionNo3 = radio3.getCheckedRadioButtonId() == radioNo3.getId();
                boolean ansToQuestionNo4 = radio4.getCheckedRadioButtonId() == radioNo4.getId();
                boolean ansToQuestionNo5 = radio5.getCheckedRadioButtonId() == radioNo5.getId();

                // Checked separately from the No flags so that unanswered questions can be told
                // apart from questions answered Yes.
                boolean ansToQuestionYes1 = radio1.getCheckedRadioButtonId() == radioYes.getId();
                boolean ansToQuestionYes2 = radio2.getCheckedRadioButtonId() == radioYes2.getId();
                boolean ansToQuestionYes3 = radio3.getCheckedRadioButtonId() == radioYes3.getId();
                boolean ansToQuestionYes4 = radio4.getCheckedRadioButtonId() == radioYes4.getId();
                boolean ansToQuestionYes5 = radio5.getCheckedRadioButtonId() == radioYes5.getId();

                // Only an all-No answer set can reach the terms dialog. For example, No, No,
                // unanswered, No, No falls to the next branch because nothing is Yes, and the box
                // is cleared; any single Yes falls to the last branch.
                if (ansToQuestionNo1 && ansToQuestionNo2 && ansToQuestionNo3 && ansToQuestionNo4 && ansToQuestionNo5) {

                    // Unchecking the box after agreeing hides the proceed button again.
                    if (((CompoundButton) view).isChecked()) {

                        // The proceed button becomes visible only through this dialog's agree
                        // button.
                        final Dialog dialog = new Dialog(getActivity(), R.style.ThemeDialog);
                        dialog.setContentView(R.layout.popup_terms_conditions);

                        Button yes = dialog.findViewById(R.id.buttonAgree);
                        Button no = dialog.findViewById(R.id.buttonCancel);

                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                btnProceed.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                            }
                        });

                        // Disagreeing clears the box, so the whole declaration must be confirmed
                        // again.
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.msg_declaritionDisagree));
                                checkBoxDeclareation.setChecked(false);
                            }
                        });

                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                    } else {
                        btnProceed.setVisibility(View.INVISIBLE);
                    }
                } else if(!ansToQuestionYes1 && !ansToQuestionYes2 && !ansToQuestionYes3 && !ansToQuestionYes4 && !ansToQuestionYes5){
                    // Reached when at least one question is unanswered and none is answered Yes.
                    btnProceed.setVisibility(View.INVISIBLE);
                    // no question has been answered with "yes"
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.covid19_no_checked));
                    checkBoxDeclareation.setChecked(false);
                }else {
                    // Reached when any question is answered Yes; the box is cleared and the button
                    // hidden.
                    btnProceed.setVisibility(View.INVISIBLE);
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.covid19_disagree));
                    checkBoxDeclareation.setChecked(false);
                }
            }
        });
    }

    /**
     * Puts the screen in its empty state: default typeface on the message, zero-width progress
     * bars and empty-circle icons for the nominee and upload steps.
     */
    void initUI() {
        Typeface fontAwesomeFont = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtMsg.setTypeface(fontAwesomeFont);

        // Changing the width in the existing LayoutParams has no effect until requestLayout runs.
        pbPersonalInfo.getLayoutParams().width = 0;
        pbPersonalInfo.requestLayout();
        pbWorkInfo.getLayoutParams().width = 0;
        pbWorkInfo.requestLayout();
        pbContactInfo.getLayoutParams().width = 0;
        pbContactInfo.requestLayout();

        cbNominee1.setText(getActivity().getResources().getString(R.string.fa_circle));
        cbNominee2.setText(getActivity().getResources().getString(R.string.fa_circle));
        cbUploadDocs.setText(getActivity().getResources().getString(R.string.fa_circle));

    }

    /**
     * Widens each progress bar in proportion to how many fields of the proposer's saved record are
     * filled.
     */
    void updateProposerStatus() {//update personal info progressbar status
        // Assumes the host activity is a CoreActivity; the cast throws otherwise.
        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();
        try {
            // Only the first record for the session token is used. With no record, the bars keep
            // the zero width set by initUI.
            List<PersonalInfoDTO> personalInfos = dbClient.getPersonalInfoDTOByToken(sessionPrefs.userToken().get());
            if (personalInfos != null && (personalInfos.size() > 0)) {
                PersonalInfoDTO personalInfo = personalInfos.get(0);
                personalInfoDTO = personalInfo;
                int checkPersonalInfo = checkPersonalInfo(personalInfo);
                // A full bar is 84 dp. The integer arithmetic runs left to right, so 5 filled
                // fields give 5 * 84 = 420, then 420 / 7 = 60 dp. That value is converted to
                // pixels for the screen density and rounded.
                pbPersonalInfo.getLayoutParams().width = Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, checkPersonalInfo * 84 / 7, getActivity().getResources().getDisplayMetrics()));
                pbPersonalInfo.requestLayout();

                int checkWorkInfo = checkWorkInfo(personalInfo);
                // With two work fields, each filled one adds half of the 84 dp; one field gives 42
                // dp.
                pbWorkInfo.getLayoutParams().width = Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, checkWorkInfo * 84 / 2, getActivity().getResources().getDisplayMetrics()));
                pbWorkInfo.requestLayout();

                int checkContactInfo = checkContactInfo(personalInfo);
                // Dividing by 7 matches the seven checks in checkContactInfo, so seven passes give
                // the full 84 dp.
                pbContactInfo.getLayoutParams().width = Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, checkContactInfo * 84 / 7, getActivity().getResources().getDisplayMetrics()));
                pbContactInfo.requestLayout();
            }
        } catch (SQLException e) {
            // After a database error the bars keep the widths already set, and the user is
            // alerted.
            e.printStackTrace();
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }
    }

    /**
     * Counts the non-null, non-empty personal fields. The result runs from 0 to 7 and is the
     * numerator of the 84/7 scaling.
     */
    int checkPersonalInfo(PersonalInfoDTO personalInfo) {
        int checkPersonalInfo = 0;

        if (personalInfo.getName() != null && !personalInfo.getName().isEmpty()) {
            checkPersonalInfo++;
        }
        if (personalInfo.getGender() != null && !personalInfo.getGender().isEmpty()) {
            checkPersonalInfo++;
        }
        if (personalInfo.getDateOfBirth() != null && !personalInfo.getDateOfBirth().isEmpty()) {
            checkPersonalInfo++;
        }
        if (personalInfo.getFatherName() != null && !personalInfo.getFatherName().isEmpty()) {
            checkPersonalInfo++;
        }
        if (personalInfo.getMotherName() != null && !personalInfo.getMotherName().isEmpty()) {
            checkPersonalInfo++;
        }
        if (personalInfo.getMaritalStatus() != null && !personalInfo.getMaritalStatus().isEmpty()) {
            checkPersonalInfo++;
        }
        if (personalInfo.getSpouseName() != null && !personalInfo.getSpouseName().isEmpty()) {
            checkPersonalInfo++;
        }
        return checkPersonalInfo;
    }

    /**
     * Counts the filled profession and source-of-income fields, from 0 to 2.
     */
    int checkWorkInfo(PersonalInfoDTO personalInfo) {
        int checkWorkInfo = 0;

        if (personalInfo.getProfession() != null && !personalInfo.getProfession().isEmpty()) {
            checkWorkInfo++;
        }
        if (personalInfo.getSourceOfIncome() != null && !personalInfo.getSourceOfIncome().isEmpty()) {
            checkWorkInfo++;
        }
        return checkWorkInfo;
    }

    /**
     * Returns 0 to 7 from seven checks; the bar scaling divides by the same 7.
     */
    int checkContactInfo(PersonalInfoDTO personalInfo) {
        int checkContactInfo = 0;

        if (personalInfo.getCellPhone() != null && !personalInfo.getCellPhone().isEmpty()) {
            checkContactInfo++;
        }
        if (personalInfo.getAlternativePhone() != null && !personalInfo.getAlternativePhone().isEmpty()) {
            checkContactInfo++;
        }
        if (personalInfo.getNationality() != null && !personalInfo.getNationality().isEmpty()) {
            checkContactInfo++;
        }
        if (personalInfo.getNid() != null && !personalInfo.getNid().isEmpty()) {
            checkContactInfo++;
        }
        if (personalInfo.getNationality() != null && !personalInfo.getNationality().isEmpty()) {
            checkContactInfo++;
        }
        if (personalInfo.getPresentAddress() != null && !personalInfo.getPresentAddress().isEmpty()) {
            checkContactInfo++;
        }
        if (personalInfo.getPermanentAddress() != null && !personalInfo.getPermanentAddress().isEmpty()) {
            checkContactInfo++;
        }
        return checkContactInfo;
    }

    /**
     * The reply arrives in onGetStatusApiEvent, which closes the dialog shown here. Offline, only
     * an alert appears and the step icons stay as initUI left them.
     */
    void fetchStatus() {
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getProposerStatus();
            showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    /**
     * The dialog is closed before the branch, so it is dismissed on success and failure alike. On
     * failure the code is reset to 0 but updateFromStatus is not called, so the icons stay as they
     * were.
     */
    @Subscribe
    public void onGetStatusApiEvent(GetStatusEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            statusCode = event.getDto().getStatus().getCode();
            updateFromStatus();
        } else {
            Tracer.e(event.getErrorMessage());
            statusCode = 0;
        }
    }

    /**
     * Maps the status code to step icons, clickable rows and proceed state. Thresholds are tested
     * from highest to lowest and the first match wins: 1250 takes the 1200 branch, 500 the
     * above-200 branch, 150 the above-100 branch, and 100, 50 or 0 one of the two nominee-1
     * branches.
     */
    void updateFromStatus() {
        Typeface.defaultFromStyle(Typeface.NORMAL);
        // At 1300 or above every step is marked done and the personal info screen opens at once
        // with all the fragment arguments.
        if (statusCode >= 1300) {
            cbNominee1.setText(getActivity().getResources().getString(R.string.fa_check_circle));
            cbNominee2.setText(getActivity().getResources().getString(R.string.fa_check_circle));
            cbUploadDocs.setText(getActivity().getResources().getString(R.string.fa_check_circle));

            // Clearing the listeners stops completed steps from reopening their forms.
            layoutUploadDocs.setOnClickListener(null);
            layoutNominee2.setOnClickListener(null);
            layoutNominee1.setOnClickListener(null);

            // Proceed is disabled here even though every step is marked done.
            btnProceed.setEnabled(false);

            ((CoreActivity) getActivity()).loadChildFragment(PersonalInfoFragment_.builder()
                    .amount(amount).policyId(policyId).premium(premium).productType(productType)
                    .stampCost(stampCost).ciPremium(ciPremium).sumAssured(sumAssured)
                    .term(term).ciSumAssured(ciSumAssured)
                    .build(), true);

        } else if (statusCode >= 1200) {
            // From 1200 to 1299 every step is done, and this is the only branch that enables
            // proceed; visibility still depends on the declaration checkbox.
            cbNominee1.setText(getActivity().getResources().getString(R.string.fa_check_circle));
            cbNominee2.setText(getActivity().getResources().getString(R.string.fa_check_circle));
            cbUploadDocs.setText(getActivity().getResources().getString(R.string.fa_check_circle));

            layoutUploadDocs.setOnClickListener(null);
            layoutNominee2.setOnClickListener(null);
            layoutNominee1.setOnClickListener(null);

            btnProceed.setEnabled(true);
        } else if (statusCode > 200) {
            // From 201 to 1199 both nominees are done, so the upload-documents row is the only
            // clickable step.
            cbNominee1.setText(getActivity().getResources().getString(R.string.fa_check_circle));
            cbNominee2.setText(getActivity().getResources().getString(R.string.fa_check_circle));
            cbUploadDocs.setText(getActivity().getResources().getString(R.string.fa_circle));

            layoutUploadDocs.setOnClickListener(clickListenerUploadDocs);
            layoutNominee2.setOnClickListener(null);
            layoutNominee1.setOnClickListener(null);

            btnProceed.setEnabled(false);
        } else if (statusCode > 100) {
            // From 101 to 200 the first nominee is done; the second nominee row is revealed and is
            // the only clickable step.
            cbNominee1.setText(getActivity().getResources().getString(R.string.fa_check_circle));
            cbNominee2.setText(getActivity().getResources().getString(R.string.fa_circle));
            cbUploadDocs.setText(getActivity().getResources().getString(R.string.fa_circle));

            layoutUploadDocs.setOnClickListener(null);
            layoutNominee2.setVisibility(View.VISIBLE);
            layoutNominee2.setOnClickListener(clickListenerNominee2);
            layoutNominee1.setOnClickListener(null);
            // The allocation row is dimmed to 0.7 here and to 0.6 in the lower branches.
            layoutAllocation.setAlpha(0.7f);

            btnProceed.setEnabled(false);
        } else if (statusCode == 100) {
            // Exactly 100 is handled the same way as every lower value: only the first nominee row
            // is clickable, and the second stays hidden.
            cbNominee1.setText(getActivity().getResources().getString(R.string.fa_circle));
            cbNominee2.setText(getActivity().getResources().getString(R.string.fa_circle));
            cbUploadDocs.setText(getActivity().getResources().getString(R.string.fa_circle));

            layoutUploadDocs.setOnClickListener(null);
            layoutNominee2.setVisibility(View.GONE);
            layoutNominee2.setOnClickListener(null);
            layoutNominee1.setOnClickListener(clickListenerNominee1);
            layoutAllocation.setAlpha(0.6f);

            btnProceed.setEnabled(false);
        } else {
            cbNominee1.setText(getActivity().getResources().getString(R.string.fa_circle));
            cbNominee2.setText(getActivity().getResources().getString(R.string.fa_circle));
            cbUploadDocs.setText(getActivity().getResources().getString(R.string.fa_circle));

            layoutUploadDocs.setOnClickListener(null);
            layoutNominee2.setVisibility(View.GONE);
            layoutNominee2.setOnClickListener(null);
            layoutNominee1.setOnClickListener(clickListenerNominee1);
            layoutAllocation.setAlpha(0.6f);

            btnProceed.setEnabled(false);
        }
    }

    /**
     * Returns the stored nominees matching this policy id, product type, amount and session token.
     * The list is never null; it is empty when nothing matches or the read fails.
     */
    ArrayList<NomineeInfoDTO> getNomineeList() {
        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();

        ArrayList<NomineeInfoDTO> nomineeInfoDTOS = new ArrayList<>();
        try {
            // The argument defaults feed this filter directly, so a fragment opened without
            // arguments queries with policy -1, amount 0.0 and "easyLife".
            List<NomineeInfoDTO> nomineeDTOS_ = dbClient.getFilteredNomineeInfoDTO(policyId, productType, amount, sessionPrefs.userToken().get());
            nomineeInfoDTOS = new ArrayList<>();
            if (nomineeDTOS_ != null && (nomineeDTOS_.size() > 0)) {
                nomineeInfoDTOS.addAll(nomineeDTOS_);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }
        return nomineeInfoDTOS;
    }

    /**
     * Opens the nominee form for slot 1, passing the proposer id from preferences and the policy
     * arguments.
     */
    View.OnClickListener clickListenerNominee1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CoreActivity) getActivity()).loadChildFragment(NomineeInfoFragment_.builder()
                    .proposerId(userPrefs.proposerId().get()).amount(amount).policyType(productType).policyId(policyId)
                    .nomineeNumber(1)
                    .build());
        }
    };

    /**
     * Same as the slot 1 listener but for slot 2; it is attached only while the status is 101 to
     * 200.
     */
    View.OnClickListener clickListenerNominee2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CoreActivity) getActivity()).loadChildFragment(NomineeInfoFragment_.builder()
                    .proposerId(userPrefs.proposerId().get()).amount(amount).policyType(productType).policyId(policyId)
                    .nomineeNumber(2)
                    .build());
        }
    };

    /**
     * Attached only while the status is 201 to 1199. Each click reads the nominee list from the
     * database again rather than reusing a stored one.
     */
    View.OnClickListener clickListenerUploadDocs = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When updateProposerStatus has loaded a record, its amount replaces the fragment
            // argument.
            Double finalAmount = amount;
            if (personalInfoDTO != null) {
                finalAmount = personalInfoDTO.getAmount();
            }
            ((CoreActivity) getActivity()).loadChildFragment(UploadDocsFormFragment_.builder()
                    .nominees(getNomineeList())
                    .proposerId(userPrefs.proposerId().get())
                    .nominees(getNomineeList())
                    .amount(finalAmount)
                    .status(statusCode)
                    .build());
        }
    };

    /**
     * Opens the personal info screen with the current fragment arguments so the proposer can edit
     * the stored record.
     */
    @Click
    void layoutPersonalInfo() {
        ((CoreActivity) getActivity()).loadChildFragment(PersonalInfoFragment_.builder()
                .productType(productType).sumAssured(sumAssured).premium(premium).term(term).stampCost(stampCost)
                .ciPremium(ciPremium).amount(amount).ciSumAssured(ciSumAssured)
                .policyId(policyId)
                .build());
    }

    /**
     * Opens the same screen with the same arguments as layoutPersonalInfo.
     */
    @Click
    void layoutWorkInfo() {
        ((CoreActivity) getActivity()).loadChildFragment(PersonalInfoFragment_.builder()
                .productType(productType).sumAssured(sumAssured).premium(premium).term(term).stampCost(stampCost)
                .ciPremium(ciPremium).amount(amount).ciSumAssured(ciSumAssured)
                .policyId(policyId)
                .build());
    }

    /**
     * The contact row also opens the personal info screen with the same arguments.
     */
    @Click
    void layoutContactInfo() {
        ((CoreActivity) getActivity()).loadChildFragment(PersonalInfoFragment_.builder()
                .productType(productType).sumAssured(sumAssured).premium(premium).term(term).stampCost(stampCost)
                .ciPremium(ciPremium).amount(amount).ciSumAssured(ciSumAssured)
                .policyId(policyId)
                .build());
    }

    /**
     * First payment step: it requests a transaction id for the proposer, and the reply arrives in
     * onGetTransactionIdApiEvent. The button only receives clicks when it is visible and enabled,
     * which needs the all-No declaration and a status from 1200 to 1299.
     */
    @Click
    void btnProceed() {
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getTransactionId(userPrefs.proposerId().get());
            showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    /**
     * Shows the card payment screen only after the server has issued a transaction id; otherwise
     * the server's error message is shown.
     */
    @Subscribe
    public void onGetTransactionIdApiEvent(GetTransactionIdEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            // Keeps the whole transaction data for the completion screen and the id for the
            // makePayment call inside the SDK callback.
            dto = event.getDto().getData();
            transactionId = event.getDto().getData().getTransactionId();
            // Logs the transaction data, its id and the truncated amount together, so a mismatch
            // between them shows up in the log.
            Tracer.d("Transaction values check: " + dto.toString() + "\n" + transactionId + "\n" + amount.intValue());

            // The amount is truncated, not rounded: 1500.75 becomes "1500". The store credentials
            // and SDK type come from Constants.
            final MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(Constants.STORE_ID, Constants.STORE_PASSWORD,
                    String.valueOf(amount.intValue()), transactionId, "BDT", Constants.SSL_SDK_TYPE, "bank_list");

            // Starts the payment SDK with this activity; its results come back through the
            // listener's callbacks.
            PayUsingSyviNo.getInstance().setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {
                    //process for Payment success
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        // Only a risk level equal to "0" leads to recording the payment on the
                        // server; any other value shows its risk title and no makePayment call is
                        // made.
                        Tracer.d("Transaction Successfully completed");
                        // Sends the server the same transaction id and truncated amount that were
                        // given to the SDK; the reply arrives in onMakePaymentApiEvent.
                        ApiClient_.getInstance_(getActivity()).makePayment(userPrefs.proposerId().get(), transactionId, transactionInfo.getCardType(), amount.intValue(), "Android");
                        showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
                    } else {
                        // The risk title appears in both the log and the user alert.
                        Tracer.e("Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle().toString());
                        UIUtils.alert(getActivity(), "Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle().toString());
                    }
                }

                @Override
                public void transactionFail(TransactionInfo transactionInfo) {
                    //process for Payment Fail
                    Tracer.e("transaction failed");
                    // No server call follows a failed transaction; pressing proceed again requests
                    // a new transaction id.
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_transactionFailed));
                }

                @Override
                public void error(int errorCode) {
                    //process for error
                    UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_transactionError));
                    // The user sees the same generic alert for every error code; the switches only
                    // pick the log text. Codes other than the six listed are alerted but not
                    // logged.
                    switch (errorCode) {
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

                    }
                    switch (errorCode) {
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
            // Without a transaction id the SDK is never started, and the server's message is shown
            // as is.
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Closes the dialog opened in transactionSuccess. On success the transaction data kept from
     * the id reply is handed to the completion screen.
     */
    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            ((CoreActivity) getActivity()).loadChildFragment(PaymentCompleteFragment_.builder().dto(dto).build());
        } else {
            // When the server rejects the payment record, the user stays on this screen.
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Goes back to the menu through the host activity instead of the default back stack.
     */
    @Click
    void txtBack() {
        ((CoreActivity) getActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    /**
     * Reuses the single dialog and replaces its message for each request.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * May be called when nothing is showing, because every reply handler calls it whether or not a
     * dialog was opened.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
