/*
 * Lets the user pick a coverage amount and a policy term with arrow buttons, then request a quote
 * for one of three policy types chosen by policyType: "easyLife", "msp" or "mspLadies". afterViews
 * runs the setup for that type, which sets the starting values and labels and attaches the arrow
 * listeners. Each arrow press calls coverageText or termText, which step the shared coverageAmount
 * and policyTerm fields within limits set per type and return the new value for display.
 * btnCalculatePremium checks the user's age, sends the current values to the matching ApiClient_
 * call and shows a progress dialog. The @Subscribe handlers close that dialog and then either open
 * the offer screen with the result or show the error.
 */
package com.torriren.easylife.ui.policies;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetMSPQuoteEvent;
import com.torriren.easylife.events.GetMSPTermsEvent;
import com.torriren.easylife.events.GetPremiumQuoteEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.home.MenuFragment_;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CalculatePremiumFragment extends CoreFragment  {

    /**
     * Selects the limits, labels and API call used everywhere below. Any other value leaves the
     * screen without setup or arrow listeners, and makes the calculate button do nothing after the
     * age check.
     */
    String policyType = "easyLife";

    TextView txtBack;

    TextView txtPageTitle;

    TextView txtType;

    ImageButton btnLeftCoverage;

    TextView txtAmount;

    TextView txtCoverage;

    ImageButton btnRightCoverage;

    ImageButton btnLeftTerm;

    TextView txtTerm;

    ImageButton btnRightTerm;

    AppCompatButton btnCalculatePremium;

    private ProgressDialog progressDialog;

    /**
     * Holds the current selection shown on screen together with policyTerm. They change only in
     * the type setup methods, in coverageText/termText stepping and, for the term, in the MSP
     * terms handler, and they are sent unchanged in the quote request.
     */
    private int coverageAmount = 100000;
    private int policyTerm = 10;
    /**
     * Filled only by onGetMSPTermsApiEvent, which also resets currentSelection to 0 and takes the
     * first entry as policyTerm.
     */
    List<Integer> mspTerms = new ArrayList<>();
    int currentSelection = 0;

    private String userDob;

    /**
     * Runs once the views are bound. The progress dialog must exist before a quote is requested
     * because showDialog uses it without a null check. userDob is read here for the later age
     * check.
     */
    void afterViews() {
        progressDialog = new ProgressDialog(getActivity());
        userDob = PrefData.getInstance(requireContext()).getUserInfo().getDate_of_birth();

        initUI();

        // An unmatched policyType matches no case, so no setup runs and the arrow buttons stay
        // without listeners.
        switch (policyType){
            case "easyLife":
                initForEasyLife();
                break;
            case "msp":
                initForMSP();
                break;
            case "mspLadies":
                initForMSPLadies();
                break;
        }
    }

    void initUI(){
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtCoverage.setTypeface(typeface);
        txtTerm.setTypeface(typeface);
    }

    /**
     * Starts at 100000 for ten years, the lower bounds that coverageText and termText enforce for
     * "easyLife". Passing amount 0 only formats the current values and does not step them. Unlike
     * the MSP setups, this one leaves txtType and txtAmount unchanged.
     */
    void initForEasyLife(){
        coverageAmount = 100000;
                policyTerm = 10;

        txtCoverage.setText(String.format("%s%s",
                requireActivity().getResources().getString(R.string.txt_bdt),
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))
        ));
        txtTerm.setText(   LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)) );
        txtPageTitle.setText(requireActivity().getResources().getString(R.string.label_calculateYourPremiumEasyLife));
        btnCalculatePremium.setText(requireActivity().getResources().getString(R.string.label_calculatePremiumEasyLife));

        addButtonListeners();
    }

    /**
     * Starts at 1000 and five years, the lower bounds that coverageText and termText enforce for
     * "msp", and relabels the screen for a sum-assured calculation.
     */
    void initForMSP(){
        coverageAmount = 1000;
        policyTerm = 5;

        txtPageTitle.setText(requireActivity().getResources().getString(R.string.label_calculateYourCoverageMSP));
        txtType.setText(requireActivity().getResources().getString(R.string.label_msp));
        txtAmount.setText(requireActivity().getResources().getString(R.string.label_premiumAmount));
        btnCalculatePremium.setText(requireActivity().getResources().getString(R.string.label_calculateSumAssured));

        coverageAmount = 1000;

        txtCoverage.setText(String.format("%s%s",
                requireActivity().getResources().getString(R.string.txt_bdt),
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))
        ));
        txtTerm.setText(   LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)) );

        addButtonListeners();

    }

    /**
     * Works like the MSP setup but starts from 350, the ladies' coverage floor, and sets its own
     * type label.
     */
    void initForMSPLadies(){
        coverageAmount = 350;
        policyTerm = 5;

        txtPageTitle.setText(requireActivity().getResources().getString(R.string.label_calculateYourCoverageMSP));
        txtType.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
        txtAmount.setText(requireActivity().getResources().getString(R.string.label_premiumAmount));
        btnCalculatePremium.setText(requireActivity().getResources().getString(R.string.label_calculateSumAssured));

        coverageAmount = 350;
        txtCoverage.setText(String.format("%s%s",
                requireActivity().getResources().getString(R.string.txt_bdt),
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))
        ));
        txtTerm.setText(   LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)) );

        addButtonListeners();

    }

    /**
     * The 100000 only has to be non-zero so that coverageText steps; the step size comes from
     * policyType. The result gets the currency string as a prefix, and its digits pass through
     * replaceNonstandardDigits.
     */
    View.OnClickListener onLeftCoverageButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtCoverage.setText(String.format("%s%s",
                    requireActivity().getResources().getString(R.string.txt_bdt),
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(100000, false))
            ));
        }
    };

    View.OnClickListener onRightCoverageButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtCoverage.setText(String.format("%s%s",
                    requireActivity().getResources().getString(R.string.txt_bdt),
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(100000, true))
            ));
        }
    };

    /**
     * Any non-zero amount makes termText step by one year; the value 1000 is not used in any other
     * way.
     */
    View.OnClickListener onLeftTermButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtTerm.setText(   LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(termText(1000, false)) );
        }
    };

    View.OnClickListener onRightTermButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtTerm.setText(   LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(termText(1000, true)) );
        }
    };

    //region Utils

    void addButtonListeners(){
        // Wires only the four arrow buttons. The back and calculate buttons are wired in
        // CalculatePremiumFragment_.onViewChanged and are not affected by removeButtonListeners.
        btnLeftCoverage.setOnClickListener(onLeftCoverageButtonPressed);
        btnRightCoverage.setOnClickListener(onRightCoverageButtonPressed);
        btnLeftTerm.setOnClickListener(onLeftTermButtonPressed);
        btnRightTerm.setOnClickListener(onRightTermButtonPressed);
    }

    void removeButtonListeners(){
        // Used after a failed or empty terms response, so coverage and term can no longer be
        // changed until addButtonListeners runs again.
        btnLeftCoverage.setOnClickListener(null);
        btnRightCoverage.setOnClickListener(null);
        btnLeftTerm.setOnClickListener(null);
        btnRightTerm.setOnClickListener(null);
    }
    //endregion

    //region API Events

    @Subscribe
    public void onGetMSPTermsApiEvent(GetMSPTermsEvent event){
        // Closing first means the dialog is dismissed whatever the outcome.
        closeDialog();
        if (event.isSuccessful()){
            // The list is replaced even when the new data is null. The check below treats null and
            // empty alike: it shows an alert and disables the arrows.
            mspTerms = event.getDto().getData();

            if (mspTerms != null && mspTerms.size() > 0) {
                // The first offered term becomes the selection. For example, data [5, 10, 15]
                // gives policyTerm 5, and the term label shows 5 followed by the years suffix.
                policyTerm = mspTerms.get(0);
                currentSelection = 0;
                txtTerm.setText(   LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)) );
                addButtonListeners();
            }
            else {
                UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
                removeButtonListeners();
            }
        }
        else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
            removeButtonListeners();
        }
    }
    //endregion

    void txtBack(){
        ((CoreActivity)requireActivity()).popChildFragment(
                MenuFragment_.builder().build()
        );
    }

    /**
     * Returns the coverage amount as text, and first steps it when amount is non-zero. Step and
     * bounds depend on policyType: easyLife moves by 100000 within 100000–1000000, msp by 1000
     * within 1000–10000, and mspLadies by 50 within 350–10000. A step that would leave the range
     * is ignored. For example, easyLife at 1000000 pressed up checks 1100000 <= 1000000, which
     * fails, so the value stays 1000000.
     */
    String coverageText(int amount, boolean up){
        // Amount 0 only displays the value: no stepping happens, whatever the type.
        if (amount == 0) return String.valueOf(coverageAmount);

        switch (policyType){
            case "easyLife":
                if (up && coverageAmount + 100000 <= 1000000) coverageAmount += 100000;
                if (!up && coverageAmount - 100000 >= 100000) coverageAmount -= 100000;
                break;
            case "msp":
                if (up && coverageAmount + 1000 <= 10000) coverageAmount += 1000;
                if (!up && coverageAmount - 1000 >= 1000) coverageAmount -= 1000;
                break;
            case "mspLadies":
                if (up && coverageAmount + 50 <= 10000) coverageAmount += 50;
                if (!up && coverageAmount - 50 >= 350) coverageAmount -= 50;
                break;
        }

        return String.valueOf(coverageAmount);
    }

    /**
     * Follows the same pattern for the term in whole years and appends the years suffix. Every
     * type caps the term at 25; easyLife floors it at 10 and both MSP types at 5. For example, msp
     * at 5 pressed left checks 4 >= 5, which fails, so it still returns 5 with the suffix. An
     * unknown policyType skips the switch and just formats the current term.
     */
    String termText(int amount, boolean up){
        switch (policyType){
            case "easyLife":

                if (amount == 0) return policyTerm + requireActivity().getResources().getString(R.string.txt_years);

                if (up && policyTerm + 1 <= 25) policyTerm +=1;
                if (!up && policyTerm - 1 >= 10) policyTerm -= 1;
                break;

            case "msp":

                if (amount == 0) return String.valueOf(policyTerm) + requireActivity().getResources().getString(R.string.txt_years);

                if (up && policyTerm + 1 <= 25) policyTerm +=1;
                if (!up && policyTerm - 1 >= 5) policyTerm -= 1;
                break;

            case "mspLadies":
                if (amount == 0) return policyTerm + requireActivity().getResources().getString(R.string.txt_years);

                if (up && policyTerm + 1 <= 25) policyTerm +=1;
                if (!up && policyTerm - 1 >= 5) policyTerm -= 1;
                break;

        }

        return policyTerm + requireActivity().getResources().getString(R.string.txt_years);
    }

    /**
     * Runs from the calculate button. Only ages 18 to 45 inclusive pass the first check; an age of
     * 46, for example, shows the restriction alert and nothing is sent.
     */
    void btnCalculatePremium(){

        // The stored birth date passes through backwardDateFromForwardDate before getAge computes
        // the age.
        int age = DateUtil.getAge(DateUtil.backwardDateFromForwardDate(this.userDob));

       if (age <18 || age >45){

           UIUtils.alert(requireContext(),
                   requireActivity().getResources().getString(R.string.msg_ageRestrictionForPolicyPurchase));

           return;
       }

        switch (policyType){
            case "easyLife":
                // The dialog is shown only when a request was sent, so the offline branch leaves
                // nothing to close.
                if (NetworkUtils.isConnected(getActivity())) {
                    ApiClient_.getInstance_(getActivity()).getPremiumQuote(coverageAmount, policyTerm);
                    showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                }
                else
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));

                break;
            case "msp":

                if (NetworkUtils.isConnected(requireActivity())) {
                    ApiClient_.getInstance_(requireActivity()).getMSPPremiumQuote(coverageAmount, policyTerm);
                    showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                }
                else
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));

                break;

            case "mspLadies":

                if (NetworkUtils.isConnected(requireActivity())) {
                    ApiClient_.getInstance_(requireActivity()).getMSPPremiumLadiesQuote(coverageAmount, policyTerm);
                    showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                }
                else
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));

                break;
        }

    }


    //Api Events

    @Subscribe
    public void onGetPremiumQuoteApiEvent(GetPremiumQuoteEvent event){
        // coverageAmount and policyTerm are read when this event arrives, so they reflect the
        // selection at that moment, not at request time.
        closeDialog();
        if (event.isSuccessful()){

            ((CoreActivity)requireActivity()).addChildFragment(
                    CompareOffersPagerFragment_.builder()
                            .policy(event.getDto().getData())
                            .sumAssured(coverageAmount)
                            .term(policyTerm).build()
            );

        }
        else {
            // On failure, the event's error message is both logged and shown to the user as-is.
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(requireActivity(), event.getErrorMessage());

        }

    }

    @Subscribe
    public void onGetMSPQuoteEvent(GetMSPQuoteEvent event){
        closeDialog();
        if (event.isSuccessful()){

            // Only the two MSP types open CompareMSPOffer_. For any other policyType, a successful
            // event just closes the dialog.
            if (policyType.equals("msp")) {
                ((CoreActivity)requireActivity()).loadChildFragment(
                        CompareMSPOffer_.builder()
                                .premium(event.getDto().getData())
                                .term(policyTerm)
                                .policyType("msp")
                                .build()
                );
            }
            else if (policyType.equals("mspLadies")) {
                ((CoreActivity)requireActivity()).loadChildFragment(
                        CompareMSPOffer_.builder()
                                .premium(event.getDto().getData())
                                .term(policyTerm)
                                .policyType("mspLadies")
                                .build()
                );
            }

        }
        else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(requireActivity(), event.getErrorMessage());

        }

    }

    /**
     * Reuses the single dialog created in afterViews, so it needs afterViews to have run first.
     */
    void showDialog(String msg) {

        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Accepts a dialog that is null or already hidden, so every API handler can call it without
     * checking first.
     */
    void closeDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

}
