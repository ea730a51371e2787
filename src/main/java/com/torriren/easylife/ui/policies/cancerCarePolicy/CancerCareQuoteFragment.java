/*
 * Lets the user choose a coverage amount and a term for a Cancer Care plan, asks the shared view
 * model for a yearly premium quote and shows it in a dialog that also records the user as a
 * prospect. The quote leaves premium, stampCost, selectedCoverageAmount and selectedTerm in
 * fields, and later steps reuse those values. From the dialog's buy button the user is sent to
 * ProfileUpdateWithNIDFragment. When the shared view model reports a verified OTP, the fragment
 * posts the stored identity data, then creates a proposer from the saved quote, then opens the
 * questionnaire that matches the coverage amount. A premium should therefore be quoted before that
 * signal arrives, or the proposer is built with zeros.
 */
package com.torriren.easylife.ui.policies.cancerCarePolicy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.adapter.CustomDropdownAdapter;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentCancerCareQuoteBinding;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.CancerCarePremium;
import com.torriren.easylife.models.CreateProposerModel;
import com.torriren.easylife.models.Customer;
import com.torriren.easylife.models.SaveProspect;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.preferenceV2.GuardianBasicInfo;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.models.preferenceV2.PostEKYCData;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.profileUpdate.ProfileUpdateWithNIDFragment;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CancerCareQuoteFragment extends CoreFragment{

    /**
     * Bundle key for the plan name given to newInstance; onCreate reads it back into
     * chosenPlanName.
     */
    private static final String ARG_PARAM1 = "param1";
    private int stampCost;
    private String chosenPlanName = "";
    /**
     * Both hold numeric values parsed from the spinner labels: an amount in taka such as 700000,
     * and a term in years. Each stays 0 until its spinner reports a selection.
     */
    private int selectedCoverageAmount;
    private int selectedTerm;
    private FragmentCancerCareQuoteBinding binding;
    /**
     * Label order sets the spinner positions. The text before the parenthesis must match a case in
     * getCoverageAmountInNumbers, or the amount parses to 0.
     */
    private final String[] coverageAmounts = {"5 Lakh (Simple Assessment)", "7 Lakh (Standard Assessment)", "10 Lakh (Standard Assessment)", "12 Lakh (Standard Assessment)", "15 Lakh (Standard Assessment)", "20 Lakh (Standard Assessment)"};
    private final String[] terms = {"5 Years", "6 Years", "7 Years", "8 Years", "9 Years", "10 Years", "11 Years", "12 Years", "13 Years", "14 Years", "15 Years", "16 Years", "17 Years", "18 Years", "19 Years", "20 Years"};
    AlertDialog alertDialog;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private int premium;
    /**
     * Returned by createProposal's successful response and passed on to the questionnaire
     * fragment.
     */
    private String proposerID,transactionId;
    /**
     * Defaults for the standard plan; onCreateView switches both to the gold values before any
     * quote or prospect request uses them.
     */
    private int productID = 162;
    private String planNumber = "28A";

    public CancerCareQuoteFragment() {
        // Required empty public constructor
    }


    /**
     * param1 is the plan name, and "gold" in any letter case selects the gold variant in
     * onCreateView.
     */
    public static CancerCareQuoteFragment newInstance(String param1) {
        CancerCareQuoteFragment fragment = new CancerCareQuoteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chosenPlanName = getArguments().getString(ARG_PARAM1);
        }
        // Scoped to the activity, so the OTP result and the request LiveData are shared with other
        // fragments hosted by the same activity.
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancer_care_quote,container,false);

        // Runs on each view creation, before calculatePremium or saveProspect can read planNumber
        // or productID.
        if (chosenPlanName.equalsIgnoreCase("gold")) {
            binding.cancerProductName.setText(requireActivity().getResources().getString(R.string.cancer_care_plan_gold_translatable));
            productID = 163;
            planNumber = "28B";
        }

        binding.coverageAmountSpinner.setPrompt("Select Coverage");
        // CustomDropdownAdapter receives the labels in array order, so position 0 is the 5 Lakh
        // option.
        CustomDropdownAdapter adapter = new CustomDropdownAdapter(requireContext(), Arrays.asList(coverageAmounts));
        binding.coverageAmountSpinner.setAdapter(adapter);
        setupTermSpinner();

        binding.txtBackBtn.setOnClickListener(view -> requireActivity().getSupportFragmentManager().popBackStack());

        binding.coverageAmountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is cut at "(" and then mapped to a number; for example "10 Lakh
                // (Standard Assessment)" becomes "10 Lakh " and then 1000000.
                selectedCoverageAmount = getCoverageAmountInNumbers(spiltCoverageAmount(String.valueOf(parent.getItemAtPosition(position))));
                if (selectedCoverageAmount == 500000) {
                    // Child 0 of the spinner is the view showing the current selection, so only
                    // the 5 Lakh simple-assessment choice is recoloured.
                    View selectedView = parent.getChildAt(0);
                    if (selectedView instanceof TextView) {
                        // Highlight the simple-assessment option in green
                        int greenColor = ContextCompat.getColor(requireContext(), R.color.green_800);
                        ((TextView) selectedView).setTextColor(greenColor);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btnPremiumCalculate.setOnClickListener(view -> calculatePremium());

        // The observer follows the view lifecycle, so it is removed when the view is destroyed and
        // added again if the view is recreated.
        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1) {
                postEKYCSaveData();
                // Resetting to 0 stops the stored value 1 from being delivered again when the
                // observer is re-registered, which would submit the data and create a second
                // proposer.
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(0);
            }
        });

        return binding.getRoot();
    }

    private void calculatePremium() {
        // The quote is requested with the stored date of birth, the plan number, the selected term
        // and coverage, and a fixed "Yearly" mode. Each button press observes a new LiveData.
        showAnimatedLoading();
        String userDOB = PrefData.getInstance(requireContext()).getUserDOB();

        easyLifeSharedViewModel.getCancerPremiumCalculationResponse(userDOB, planNumber, selectedTerm, "Yearly", selectedCoverageAmount).observe(getViewLifecycleOwner(), resource -> {
            // The loading dialog closes on the first emission whatever its status. Statuses other
            // than SUCCESS and ERROR take neither branch.
            closeAnimatedLoading();
            switch (resource.status) {
                case SUCCESS:
                    // A successful response with null data shows no dialog, and premium and
                    // stampCost keep their earlier values.
                    if (resource.data != null) {
                        showDialogForPremiumAmount(resource.data.getData());
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireActivity(), resource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Triggered only by the OTP observer. It sends the stored user, nominee and guardian data and,
     * on a confirmed submission, goes on to createProposal.
     */
    private void postEKYCSaveData() {

        showAnimatedLoading();
        UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        NomineeBasicInfo nomineeBasicInfo = PrefData.getInstance(requireContext()).getNomineeNIDInfo();
        GuardianBasicInfo guardianBasicInfo = PrefData.getInstance(requireContext()).getGuardianNIDInfo();

        long currentTime = new Date().getTime();
        userBasicInfo.setMsisdn(PrefData.getInstance(requireContext()).getUserContactNumber());
        // Request ID is the user ID, an underscore and the current epoch milliseconds, for example
        // "<id>_123456". It is saved back so that createProposal sends the same ID as the data
        // submission.
        userBasicInfo.setRequestID(PrefData.getInstance(requireContext()).getEasyLifeUserID() + "_" + currentTime);

        PrefData.getInstance(requireContext()).saveUserNIDInfo(userBasicInfo);

        PostEKYCData postEKYCData = new PostEKYCData();
        postEKYCData.setUserBasicInfo(userBasicInfo);
        postEKYCData.setNomineeBasicInfo(nomineeBasicInfo);
        postEKYCData.setGuardianBasicInfo(guardianBasicInfo);

        easyLifeSharedViewModel.saveEKYCLiveData(postEKYCData).observe(getViewLifecycleOwner(), map -> {
            closeAnimatedLoading();
            // Only this exact message string counts as success; any other message is just shown.
            // requireNonNull throws if the map has no "message" entry.
            if (Objects.requireNonNull(map.get("message")).equals("Submitted EKYC information")) {
                UIUtils.toast(requireContext(), map.get("message"));
                createProposal(userBasicInfo);

            } else {

                UIUtils.toast(requireContext(), map.get("message"));
            }
        });

    }

    private void createProposal(UserBasicInfo userBasicInfo) {
        showAnimatedLoading();

        CreateProposerModel createProposerModel = new CreateProposerModel();

        // Premium, stamp cost, sum assured and term come from the fields set by the last quote and
        // the spinners, so values that are not quoted go out as 0.
        createProposerModel.setPremium(String.valueOf(premium));
        createProposerModel.setProductId(String.valueOf(productID));
        createProposerModel.setRequestId(userBasicInfo.getRequestID());
        createProposerModel.setStampCost(String.valueOf(stampCost));
        createProposerModel.setCiPremium("");
        createProposerModel.setSumAssured(String.valueOf(selectedCoverageAmount));
        createProposerModel.setTerm(String.valueOf(selectedTerm));
        // Payment mode "YEARLY" matches the "Yearly" mode the quote was calculated with.
        createProposerModel.setSkippedNominee(1);
        createProposerModel.setPaymentMode("YEARLY");

        Customer customer = new Customer();
        customer.setEmail(PrefData.getInstance(requireContext()).getUserInfo().getEmail());
        customer.setMobile(PrefData.getInstance(requireContext()).getUserContactNumber());

        // The NID comes from the submitted user data and the nationality is fixed. Email and
        // mobile number come from stored preferences.
        customer.setNid(userBasicInfo.getNID());
        customer.setNationality("BANGLADESH");

        createProposerModel.setCustomer(customer);

        easyLifeSharedViewModel.createProposer(createProposerModel).observe(getViewLifecycleOwner(), resource -> {
            closeAnimatedLoading();
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        UIUtils.toast(requireContext(), "Proposer information updated. Please pay now.");
                        proposerID = resource.data.getData().getProposerId();
                        transactionId = resource.data.getData().getTransactionId();

                        // 500000 matches the "5 Lakh (Simple Assessment)" option, which gets the 5
                        // lakh questionnaire; every other amount uses the standard questionnaire.
                        // Both receive the same five values.
                        if (selectedCoverageAmount == 500000) {
                            // The fragment is added over android.R.id.content, not replaced, so
                            // this fragment stays underneath and back returns to it.
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(
                                            android.R.anim.fade_in,
                                            android.R.anim.slide_out_right,
                                            android.R.anim.fade_in,
                                            android.R.anim.slide_out_right
                                    )
                                    .add(android.R.id.content, CancerCareQuestionnaires5lacFragment.newInstance(proposerID, transactionId, premium, stampCost, selectedCoverageAmount))
                                    .addToBackStack(null).setReorderingAllowed(true)
                                    .commit();
                        }
                        else{
                            requireActivity().getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(
                                            android.R.anim.fade_in,
                                            android.R.anim.slide_out_right,
                                            android.R.anim.fade_in,
                                            android.R.anim.slide_out_right
                                    )
                                    .add(android.R.id.content, CancerCareQuestionnairesFragment.newInstance(proposerID, transactionId, premium, stampCost, selectedCoverageAmount))
                                    .addToBackStack(null).setReorderingAllowed(true)
                                    .commit();
                        }
                    } else {
                        // Covers a SUCCESS status that carries no data.
                        UIUtils.alert(requireContext(), resource.message);
                    }
                    break;
                case ERROR:
                    UIUtils.alert(requireContext(), resource.message);
                    break;
            }
        });

    }

    private void showDialogForPremiumAmount(CancerCarePremium responseData) {
        // Stored before the dialog is built because createProposal later reads these fields; a
        // null response yields 0 for both.
        premium = responseData != null ? responseData.getTotalPremium() : 0;
        stampCost = responseData != null ? responseData.getStampCost() : 0;

        Animation animation = AnimationUtils.loadAnimation(requireContext(),R.anim.fab_animation);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireContext());
        View dialogView = getLayoutInflater().inflate(R.layout.premium_amount_dialog, null);
        builder.setView(dialogView);

        android.app.AlertDialog dialog = builder.create();

        TextView cancerPlanName = dialogView.findViewById(R.id.cancerPlanName);
        TextView coverageAmount = dialogView.findViewById(R.id.coverageAmount);
        TextView term = dialogView.findViewById(R.id.term);
        TextView paymentMode = dialogView.findViewById(R.id.paymentMode);
        TextView premiumAmount = dialogView.findViewById(R.id.premiumAmount);

        // The gold name is set only for the gold plan; otherwise the dialog keeps its layout's
        // default plan name.
        if(chosenPlanName.equalsIgnoreCase("gold")){
            cancerPlanName.setText(requireActivity().getResources().getString(R.string.cancer_care_plan_gold_translatable));
        }
        // Coverage text goes through LocaleUtils_ digit replacement, while the premium is
        // formatted with Locale.ENGLISH so that %d always prints ASCII digits, for example "BDT
        // 4520".
        coverageAmount.setText(String.format("BDT %s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(selectedCoverageAmount))));
        term.setText(String.valueOf(selectedTerm));
        paymentMode.setText(requireActivity().getResources().getString(R.string.product_yearly_details));
        premiumAmount.setText(String.format(Locale.ENGLISH, "BDT %d", premium));
        premiumAmount.startAnimation(animation);

        // A prospect is saved each time a quote dialog opens, and its result is only logged.
        saveProspect();

        Button buyNow = dialogView.findViewById(R.id.btnCancerPlanBuyNow);
        buyNow.setOnClickListener(view -> {
            User user = PrefData.getInstance(requireContext()).getUserInfo();
            // The profile must have a completion flag other than "0" and a non-empty marital
            // status; only then does the dialog close and the profile update screen open with the
            // "Cancer" argument.
            if (user.getIs_complete().equals("0")) {
                UIUtils.toast(requireContext(), "Update your profile to buy policy");
            } else if (user.getMarital_status() == null || user.getMarital_status().equals("")) {
                UIUtils.toast(requireContext(), "Please complete your profile registration");
            } else {
                dialog.cancel();
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right,
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right
                        )
                        .add(android.R.id.content, ProfileUpdateWithNIDFragment.newInstance(user, "Cancer"))
                        .addToBackStack(null).setReorderingAllowed(true)
                        .commit();
            }
        });

        dialog.show();

    }

    /**
     * Sends date of birth, email, mobile and product ID. productID must already reflect the gold
     * choice made in onCreateView.
     */
    private void saveProspect() {
        SaveProspect saveProspect = new SaveProspect();
        saveProspect.setOrganization("Easylife App");
        saveProspect.setDob(PrefData.getInstance(requireContext()).getUserDOB());
        saveProspect.setEmail(PrefData.getInstance(requireContext()).getUserEmail());
        saveProspect.setMobileNUmber(PrefData.getInstance(requireContext()).getUserContactNumber());
        saveProspect.setProductId(String.valueOf(productID));

        easyLifeSharedViewModel.saveProspect(saveProspect).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // Every outcome is logged the same way and nothing is shown to the user.
                    if (resource.data != null && resource.data.getIsSuccess() == 1) {
                        Log.e("TAG", "saveProspect: " + resource.message);
                    } else {
                        Log.e("TAG", "saveProspect: " + resource.message);
                    }
                    break;
                case ERROR:
                    Log.e("TAG", "saveProspect: " + resource.message);
                    break;
            }
        });
    }

    private void setupTermSpinner() {
        // The closed spinner uses the custom item layout, while the open list uses the platform's
        // simple dropdown item.
        ArrayAdapter<String> termsAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_cancer_plan_coverage_amount_dropdown, terms);
        termsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.termSpinner.setAdapter(termsAdapter);
        binding.termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the label back to years, for example "12 Years" to 12.
                selectedTerm = getTermsInNumbers(String.valueOf(parent.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private String spiltCoverageAmount(String coverageAmount) {
        // Returns the text before the first "(" with its trailing space, so "7 Lakh (Standard
        // Assessment)" gives "7 Lakh ". A label with no parenthesis is returned whole.
        String[] parts = coverageAmount.split("\\(");
        return parts[0];
    }

    private int getCoverageAmountInNumbers(String coverageAmount) {
        // The trim removes the space left by spiltCoverageAmount so the exact case labels can
        // match.
        String cleanedString = coverageAmount.trim();
        return switch (cleanedString) {
            case "20 Lakh" -> 2000000;
            case "15 Lakh" -> 1500000;
            case "12 Lakh" -> 1200000;
            case "10 Lakh" -> 1000000;
            case "7 Lakh" -> 700000;
            case "5 Lakh" -> 500000;
            default -> 0; // Default case if no match is found
        };
    }

    private int getTermsInNumbers(String terms) {
        // Matching is exact and untrimmed, so the cases must stay identical to the terms array;
        // any other string gives 0.
        return switch (terms) {
            case "20 Years" -> 20;
            case "19 Years" -> 19;
            case "18 Years" -> 18;
            case "17 Years" -> 17;
            case "16 Years" -> 16;
            case "15 Years" -> 15;
            case "14 Years" -> 14;
            case "13 Years" -> 13;
            case "12 Years" -> 12;
            case "11 Years" -> 11;
            case "10 Years" -> 10;
            case "9 Years" -> 9;
            case "8 Years" -> 8;
            case "7 Years" -> 7;
            case "6 Years" -> 6;
            case "5 Years" -> 5;
            default -> 0;
        };
    }


    private void showAnimatedLoading() {
        // Show the loading dialog
        alertDialog = new AlertDialog.Builder(requireContext()).setView(View.inflate(requireContext(), R.layout.loading_dialog, null)).create();
        // Full-screen size and a transparent background leave only the loading layout visible.
        // Making it non-cancelable keeps the user from dismissing it with back while a request is
        // pending.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        // The null check covers a close with no earlier show, and isShowing skips a dialog that is
        // already dismissed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

}
