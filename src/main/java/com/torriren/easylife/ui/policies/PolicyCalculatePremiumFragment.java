/*
 * Lets a user pick a coverage amount and a policy term with arrow buttons for one of three plan
 * kinds ("easyLife", "msp", "mspLadies"), then requests a premium quote and opens a result screen.
 * The factory methods store the plan data in the arguments, onCreate reads them back, and
 * onCreateView builds the views, fills the header card and sets per-type starting values. The
 * fields coverageAmount and policyTerm are the shared state: the arrow handlers change them
 * through coverageText and termText, and the submit path and the quote handlers read them. Server
 * replies arrive through EventBus @Subscribe methods, each of which first closes the progress
 * dialog opened when the request was sent.
 */
package com.torriren.easylife.ui.policies;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentPolicyCalculatePremiumBinding;
import com.torriren.easylife.events.GetMSPQuoteEvent;
import com.torriren.easylife.events.GetMSPTermsEvent;
import com.torriren.easylife.events.GetPremiumQuoteEvent;
import com.torriren.easylife.events.GetPremiumQuoteEventUser;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.MSP;
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.network.ApiClient_;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PolicyCalculatePremiumFragment extends CoreFragment {

    private FragmentPolicyCalculatePremiumBinding binding;
    /**
     * Pattern "#" prints no fraction digits, so a premium of 1234.56 is shown as "1235".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#");
    /**
     * Header views looked up once in initUI and reused by the arrow handlers and the MSP terms
     * handler.
     */
    TextView txtCoverage;
    TextView txtTerm;
    Button submitBtn;

    /**
     * Bundle keys shared by the factory methods and onCreate; each argument must be written and
     * read under the same key.
     */
    private static final String POLICY = "param1";
    private static final String FOR_PAGE = "param4";
    private static final String MSP = "param3";
    private static final String POLICY_TYPE = "param2";

    private String policyType;
    private Policy policy;
    private MSP msp;
    private String forPage;
    private ProgressDialog progressDialog;
    /**
     * Starting values only; each initFor... method overwrites both before the user sees them.
     */
    private int coverageAmount = 100000;
    private int policyTerm = 10;
    /**
     * Replaced by the server list in onGetMSPTermsApiEvent.
     */
    List<Integer> mspTerms = new ArrayList<>();


    /**
     * Reset to 0 whenever a new MSP term list arrives.
     */
    int currentSelection = 0;

    ImageView btnLeftCoverage;
    ImageView btnRightCoverage;
    ImageView btnLeftTerm;
    ImageView btnRightTerm;



    public PolicyCalculatePremiumFragment() {
    }

    /**
     * Term-policy entry point: forPage picks the header wording and which premium figure is
     * requested and shown, and msp stays null in the arguments.
     */
    public static PolicyCalculatePremiumFragment newInstance(Policy policy, String policyType, String forPage) {
        PolicyCalculatePremiumFragment fragment = new PolicyCalculatePremiumFragment();
        Bundle args = new Bundle();
        args.putSerializable(POLICY, policy);
        args.putString(POLICY_TYPE, policyType);
        args.putString(FOR_PAGE, forPage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * MSP entry point: forPage is not set, so populateCard skips the automatic premium request.
     */
    public static PolicyCalculatePremiumFragment newInstanceV2(MSP msp, String policyType) {
        PolicyCalculatePremiumFragment fragment = new PolicyCalculatePremiumFragment();
        Bundle args = new Bundle();
        args.putSerializable(MSP, msp);
        args.putString(POLICY_TYPE, policyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any key missing from the arguments leaves its field null.
        if (getArguments() != null) {
            policy = (Policy) getArguments().getSerializable(POLICY);
            forPage = getArguments().getString(FOR_PAGE);
            msp = (MSP) getArguments().getSerializable(MSP);
            policyType = getArguments().getString(POLICY_TYPE);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initUI must run before populateCard, because populateCard can call showDialog, which
        // uses the ProgressDialog that initUI creates.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy_calculate_premium, container, false);

        initUI();
        populateCard();





        // Any other policyType leaves the default amounts in place and attaches no arrow or submit
        // listeners.
        switch (policyType) {
            case "easyLife":
                initForEasyLife();
                break;
            case "msp":
                initForMSP();
                break;
            case "mspLadies":
                initForMSPLadies();
        }



        return binding.getRoot();
    }

    void initUI() {
        // Back simply pops the fragment back stack, returning to whatever was shown before this
        // screen.
        binding.txtBackBtn.setOnClickListener((v) -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        txtCoverage = binding.layoutHeader.findViewById(R.id.txtCoverage);
        txtTerm = binding.layoutHeader.findViewById(R.id.txtTerm);
        submitBtn = binding.layoutHeader.findViewById(R.id.submitBtn);
        // One dialog is kept for the fragment's lifetime and reused by showDialog and closeDialog.
        progressDialog = new ProgressDialog(requireContext());


    }

    void populateCard() {
        TextView title = binding.layoutHeader.findViewById(R.id.txtTitle);
        TextView coverage = binding.layoutHeader.findViewById(R.id.txtCoverage);
        TextView coverageDetails = binding.layoutHeader.findViewById(R.id.txtCoverageDetails);
        TextView premiumPaymentDetails = binding.layoutHeader.findViewById(R.id.txtPremiumPaymentDetails);
        TextView term = binding.layoutHeader.findViewById(R.id.txtTerm);
        TextView termDetails = binding.layoutHeader.findViewById(R.id.txtTermDetails);
        TextView ribbon = binding.layoutHeader.findViewById(R.id.txtInsuranceCardRibbon);
        TextView heading = binding.layoutHeader.findViewById(R.id.calculateHeading);
        TextView premiumPayment = binding.layoutHeader.findViewById(R.id.premiumPaymentHeader);
        TextView premiumAmount = binding.layoutHeader.findViewById(R.id.premiumAmountHeader);
        // Resets the figure views to the normal style, whatever style the layout gave them.
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

        coverage.setTypeface(typeface);
        coverageDetails.setTypeface(typeface);
        premiumPaymentDetails.setTypeface(typeface);
        term.setTypeface(typeface);

        // forPage arrives as a localized title and is compared with the regular-term title string.
        // It is then rewritten to "noRefund" or "fullRefund", and these are the values later read
        // by onGetPremiumQuoteApiEvent2 and passed to the summary screen. Either branch also fires
        // an immediate quote request for the header.
        if (forPage != null) {
            if (forPage.equalsIgnoreCase(getResources().getString(R.string.easylife_regular_term_policy))) {
                title.setText(R.string.easylife_regular_term_policy);
                forPage = "noRefund";
                btnCalculatePremiumForRegular();
            } else {
                title.setText(R.string.easylife_premium_refund_term_policy);
                forPage = "fullRefund";
                btnCalculatePremiumForPremium();
            }

        }
        // A term policy takes priority; the MSP branch runs only when no Policy was passed.
        if (policy != null) {
            coverageDetails.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_upTo),
                    LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(policy.getSumAssured()))));
            termDetails.setText(String.format("%s%s", "10-25",
                    requireActivity().getResources().getString(R.string.txt_years)));
            ribbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_lifeInsurance)));
            premiumAmount.setText(requireActivity().getResources().getString(R.string.premium_amount_term));
        } else if (msp != null) {
            // The product name is compared after digit normalization, so only this exact text
            // selects the ladies wording.
            if (LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(msp.getProductName()).equals("Easy Life MSP LADIES")) {
                title.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
                ribbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlanWomen)));
            } else {
                title.setText(requireActivity().getResources().getString(R.string.label_msp));
                ribbon.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlan)));
            }
            premiumPayment.setText(R.string.monthly_premium);
            heading.setText(R.string.calculate_your_coverage);
            coverageDetails.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_upTo),
                    LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(msp.getSumAssured())));
            // The premium text is parsed as a double and rounded to a whole number, e.g. "350.75"
            // becomes "351"; text that is not a number makes parseDouble throw.
            premiumPaymentDetails.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_startsFrom),
                    LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(
                            decimalFormat.format(Double.parseDouble(msp.getPremium())))));
            termDetails.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(msp.getTerm()),
                    requireActivity().getResources().getString(R.string.txt_years)));

        }


    }

    /**
     * The full-refund header quote always uses term 25 and the current coverage; the reply is
     * handled by onGetPremiumQuoteApiEvent2.
     */
    private void btnCalculatePremiumForPremium() {
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getPremiumQuoteForUser(
                    coverageAmount,
                    25);
            // The dialog opens only after the request is dispatched and stays up until a reply
            // handler calls closeDialog.
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    /**
     * The regular-term header quote uses term 10; offline, only an alert is shown and no dialog
     * opens.
     */
    private void btnCalculatePremiumForRegular() {
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).getPremiumQuoteForUser(
                    coverageAmount,
                    10);
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));

        }
    }

    /**
     * Starts at 100000 for 10 years; coverageText and termText with difference 0 return the
     * current values unchanged.
     */
    void initForEasyLife() {
        coverageAmount = 100000;
        policyTerm = 10;
        txtCoverage.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt),
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))));
        txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)));
        addButtonListeners();


    }

    /**
     * MSP starts at 1000 for 5 years, the lower bounds that coverageText and termText enforce for
     * this type.
     */
    void initForMSP() {
        coverageAmount = 1000;
        policyTerm = 5;
        txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt),
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))));
        txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)));
        addButtonListeners();
    }

    /**
     * Ladies MSP starts at 350 for 5 years and relabels the submit button. It looks up the header
     * views again into locals that shadow the fields.
     */
    void initForMSPLadies() {
        coverageAmount = 350;
        policyTerm = 5;
        TextView txtCoverage = binding.layoutHeader.findViewById(R.id.txtCoverage);
        TextView txtTerm = binding.layoutHeader.findViewById(R.id.txtTerm);
        Button submitBtn = binding.layoutHeader.findViewById(R.id.submitBtn);
        submitBtn.setText(requireActivity().getResources().getString(R.string.label_calculateSumAssured));
        coverageAmount = 350;
        txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt),
                LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(0, true))));
        txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(termText(0, true)));
        addButtonListeners();

    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again, as the terms
     * handler does, does not stack duplicate handlers.
     */
    void addButtonListeners() {
        btnLeftCoverage = binding.layoutHeader.findViewById(R.id.btnLeftCoverage);
        btnRightCoverage = binding.layoutHeader.findViewById(R.id.btnRightCoverage);
        btnLeftTerm = binding.layoutHeader.findViewById(R.id.btnLeftTerm);
        btnRightTerm = binding.layoutHeader.findViewById(R.id.btnRightTerm);
        btnLeftCoverage.setOnClickListener(onLeftCoverageButtonPressed);
        btnRightCoverage.setOnClickListener(onRightCoverageButtonPressed);
        btnLeftTerm.setOnClickListener(onLeftTermButtonPressed);
        btnRightTerm.setOnClickListener(onRightTermButtonPressed);
        submitBtn.setOnClickListener((v) -> {
            btnCalculatePremium();
        });
    }

    /**
     * Only the arrows are detached; the submit button keeps its listener.
     */
    void removeButtonListeners() {

        btnLeftCoverage.setOnClickListener(null);
        btnRightCoverage.setOnClickListener(null);
        btnLeftTerm.setOnClickListener(null);
        btnRightTerm.setOnClickListener(null);

    }


    /**
     * Runs when a GetMSPTermsEvent is posted. Success with a non-empty list resets the selection
     * to the first term and re-enables the arrows. An empty list, a null list or a failure alerts
     * the user and disables the arrows.
     */
    @Subscribe
    public void onGetMSPTermsApiEvent(GetMSPTermsEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            mspTerms = event.getDto().getData();
            if (mspTerms != null && mspTerms.size() > 0) {
                policyTerm = mspTerms.get(0); // start with the first available term
                currentSelection = 0;
                // termText with difference 0 only formats the policyTerm just set from the list.
                txtTerm.setText(LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(
                                         termText(0, true)));
                addButtonListeners();

            } else {
                UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
                removeButtonListeners();
            }
        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
            removeButtonListeners();
        }

    }


    /**
     * Any non-zero difference only signals a step; the step size and bounds come from policyType
     * inside coverageText.
     */
    View.OnClickListener onLeftCoverageButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt),
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(100000, false))));

        }
    };

    /**
     * Steps the amount up, for example easyLife 100000 to 200000, and stops at the type's ceiling.
     */
    View.OnClickListener onRightCoverageButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt),
                    LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(coverageText(100000, true))));

        }
    };

    /**
     * The 1000 only marks a non-zero difference; termText moves the term by one year.
     */
    View.OnClickListener onLeftTermButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtTerm.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(termText(1000, false)));

        }
    };

    /**
     * Raises the term by one year, up to 25 for every type.
     */
    View.OnClickListener onRightTermButtonPressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            txtTerm.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(
                    termText(1000, true)));

        }
    };


    // A difference of 0 returns the current amount; any other value steps it by the policy type's fixed step.
    String coverageText(int difference, boolean increase) {
        // A difference of 0 also skips the type switch, so it works for any policyType.
        if (difference == 0) {
            return String.valueOf(coverageAmount);
        }

        // Each step changes the amount only if the result stays in range. For easyLife, 900000 up
        // gives 1000000, and a further press leaves it at 1000000. An unknown type leaves the
        // amount unchanged.
        switch (policyType) {
            case "easyLife":
                if (increase && (coverageAmount + 100000) <= 1000000) {
                    coverageAmount += 100000;
                }
                if (!increase && (coverageAmount - 100000) >= 100000)
                    coverageAmount -= 100000;
                break;
            case "msp":
                if (increase && coverageAmount + 1000 <= 10000) coverageAmount += 1000;
                if (!increase && (coverageAmount - 1000) >= 1000)
                    coverageAmount -= 1000;
                break;
            case "mspLadies":
                // For ladies the amount moves in 50s between 350 and 10000; from 350, a step down
                // to 300 is refused and 350 stays.
                if (increase && (coverageAmount + 50) <= 10000) coverageAmount += 50;
                if (!increase && (coverageAmount - 50) >= 350)
                    coverageAmount -= 50;
                break;
        }


        return String.valueOf(coverageAmount);

    }

    /**
     * Steps the term by one year, within 10 to 25 for easyLife and 5 to 25 for both MSP types, and
     * returns it with the localized years suffix. For example, 25 up stays 25 and 5 down on msp
     * stays 5. An unknown type returns the term unchanged.
     */
    String termText(int difference, boolean increase) {


        switch (policyType) {
            case "easyLife":
                if (difference == 0) {
                    return String.valueOf(policyTerm) + requireActivity().getResources().getString(R.string.txt_years);
                }
                if (increase && (policyTerm + 1) <= 25) policyTerm += 1;

                if (!increase && (policyTerm - 1) >= 10) policyTerm -= 1;

                break;
            case "msp":
                if (difference == 0) {
                    return String.valueOf(policyTerm) + requireActivity().getResources().getString(R.string.txt_years);
                }
                if (increase && (policyTerm + 1) <= 25) policyTerm += 1;

                if (!increase && (policyTerm - 1) >= 5) policyTerm -= 1;
                break;
            case "mspLadies":
                if (difference == 0) {
                    return String.valueOf(policyTerm) + requireActivity().getResources().getString(R.string.txt_years);
                }
                if (increase && (policyTerm + 1) <= 25) policyTerm += 1;
                if (!increase && (policyTerm - 1) >= 5) policyTerm -= 1;
                break;
        }

        return String.valueOf(policyTerm) + requireActivity().getResources().getString(R.string.txt_years);

    }

    /**
     * The stored date of birth is first converted by DateUtil.backwardDateFromForwardDate, then
     * turned into an age.
     */
    void btnCalculatePremium() {

        int age = DateUtil.getAge(DateUtil.backwardDateFromForwardDate(PrefData.getInstance(requireContext()).getUserInfo().getDate_of_birth()));

        // Only ages 18 to 45 inclusive pass; for example, 46 shows the restriction alert and sends
        // nothing.
        if (!(age >= 18 && age <= 45)) {
            UIUtils.alert(requireContext(), requireActivity().getResources().getString(R.string.msg_ageRestrictionForPolicyPurchase));
            return;
        }

        // The request uses the current coverageAmount and policyTerm. A dialog opens only when the
        // network is connected, and replies are taken by the @Subscribe handlers below.
        switch (policyType) {
            case "easyLife":
                if (NetworkUtils.isConnected(getActivity())) {
                    ApiClient_.getInstance_(getActivity()).getPremiumQuote(
                            coverageAmount,
                            policyTerm);
                    showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                } else {
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
                }
                break;
            case "msp":
                if (NetworkUtils.isConnected(requireActivity())) {
                    ApiClient_.getInstance_(requireActivity()).getMSPPremiumQuote(coverageAmount, policyTerm);
                    showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                } else {
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
                }
                break;
            case "mspLadies":
                if (NetworkUtils.isConnected(requireActivity())) {
                    ApiClient_.getInstance_(requireActivity()).getMSPPremiumLadiesQuote(coverageAmount, policyTerm);
                    showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                } else {
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
                }
                break;

        }

    }

    /**
     * A successful quote adds ViewPolicySummaryFragment over android.R.id.content with the quote
     * data, the current coverage and term, and forPage. The transaction goes on the back stack, so
     * Back returns to this screen with its values intact.
     */
    @Subscribe
    public void onGetPremiumQuoteApiEvent(GetPremiumQuoteEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.slide_out_right,
                            android.R.anim.fade_in,
                            android.R.anim.slide_out_right)
                    .add(android.R.id.content,
                            ViewPolicySummaryFragment.newInstance(event.getDto().getData(), coverageAmount, policyTerm, forPage))
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();

        } else {
            // A failure logs the server message and shows that same text to the user.
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }

    /**
     * Fills the header's premium line from the quote requested in populateCard: "noRefund" shows
     * getPremium, and any other value shows getSecondPremium. Both are rounded to whole numbers by
     * decimalFormat.
     */
    @Subscribe
    public void onGetPremiumQuoteApiEvent2(GetPremiumQuoteEventUser event) {
        closeDialog();
        if (event.isSuccessful()) {
            TextView txtPremiumPayment = binding.layoutHeader.findViewById(R.id.txtPremiumPaymentDetails);
            if(forPage.equalsIgnoreCase("noRefund")){
                txtPremiumPayment.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_asLowAs),
                        LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(
                                decimalFormat.format(Double.parseDouble(event.getDto().getData().getPremium())))));

            }else
            {
                txtPremiumPayment.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_asLowAs),
                        LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(
                                decimalFormat.format(Double.parseDouble(event.getDto().getData().getSecondPremium())))));
            }

        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }

    /**
     * On success, CompareMSPOffer_ is built with the quote data, the chosen term and the plan
     * type, and is loaded through CoreActivity. The cast throws ClassCastException if the host
     * activity is not a CoreActivity, and an easyLife policyType loads nothing.
     */
    @Subscribe
    public void onGetMSPQuoteEvent(GetMSPQuoteEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            if (policyType.equals("msp")) {
                ((CoreActivity) requireActivity()).loadChildFragment(CompareMSPOffer_.builder()
                        .premium(event.getDto().getData())
                        .term(policyTerm).policyType("msp").build());
            } else if (policyType.equals("mspLadies")) {
                ((CoreActivity) requireActivity()).loadChildFragment(CompareMSPOffer_.builder()
                        .premium(event.getDto().getData())
                        .term(policyTerm).policyType("mspLadies").build());
            }

        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }


    /**
     * Reuses the single dialog, replacing its message each time it is shown.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * The guard makes this a no-op when no dialog is showing, so every reply handler can call it
     * first.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
