/*
 * Collects a cancer-care health questionnaire (height, weight and nine yes/no questions), checks
 * eligibility and submits the answers before opening the declaration screen. Policy values arrive
 * as fragment arguments in newInstance and are read back in onCreate. Each radio group's listener
 * writes 1 or 0 into a CancerCareQuestionModel and records "yes" answers in trackAnswer so they
 * can be shown in red. On Proceed, verifyAnswer validates input, computes BMI, sets the two
 * eligibility flags and posts the model through the shared view model. The next fragment opens
 * only when the server reports success and both flags are true.
 */
package com.torriren.easylife.ui.policies.cancerCarePolicy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentCancerCareQuestionnairesBinding;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.CancerCareQuestionModel;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CancerCareQuestionnairesFragment extends CoreFragment {
    /**
     * Bundle keys shared by newInstance (writing) and onCreate (reading); changing one key means
     * both sides must stay in step.
     */
    private static final String proposerId = "proposerID";
    private static final String transactionId = "transactionID";
    private static final String calculated_premium = "premium";
    private static final String stamp_cost = "stampCost";
    private static final String sum_assured = "sumAssured";

    /**
     * Scoped to the host activity in onCreate, so other fragments of the same activity get the
     * same instance.
     */
    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    private FragmentCancerCareQuestionnairesBinding binding;
    /**
     * Created in onCreateView and filled in by the radio listeners; verifyAnswer reads the answers
     * from here, not from the radio groups.
     */
    private CancerCareQuestionModel cancerCareQuestionModel;
    private String proposerID;
    private String transactionID;
    private int premium;
    private int stampCost;
    private int sumAssured;

    /**
     * Set on every Proceed press that passes validation, and read later in the network callback to
     * decide whether to navigate; both start true.
     */
    private boolean isEligibleBMI = true, isEligibleAllNo = true;

    /**
     * Holds only the most recently created loading dialog, which is the one closeAnimatedLoading
     * can cancel.
     */
    AlertDialog alertDialog;

// BMI variables
    private double weight;
    /**
     * Height parts as typed; heightInchesTotal is filled as a side effect of calculateBMI and then
     * sent with the model.
     */
    private int heightInFt;
    private int heightInInches;
    private int heightInchesTotal;

    // question text views answered "yes", mapped to their question numbers
    Map<View, String> trackAnswer = new HashMap<>();

    /**
     * Fragments are recreated through this no-argument constructor, so state must travel in the
     * arguments Bundle built by newInstance.
     */
    public CancerCareQuestionnairesFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the proposer, transaction and amount values under the key constants so they survive
     * recreation and can be passed on to the declaration fragment.
     */
    public static CancerCareQuestionnairesFragment newInstance(
            String proposer, String transID, int calculated_premium, int stumpCost, int sumAssured) {
        CancerCareQuestionnairesFragment fragment = new CancerCareQuestionnairesFragment();
        Bundle args = new Bundle();
        args.putString(proposerId, proposer);
        args.putString(transactionId, transID);
        args.putInt(CancerCareQuestionnairesFragment.calculated_premium, calculated_premium);
        args.putInt(stamp_cost, stumpCost);
        args.putInt(sum_assured, sumAssured);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ID fields stay null and the amounts stay 0.
        if (getArguments() != null) {
            proposerID = getArguments().getString(proposerId);
            transactionID = getArguments().getString(transactionId);
            premium = getArguments().getInt(calculated_premium);
            stampCost = getArguments().getInt(stamp_cost);
            sumAssured= getArguments().getInt(sum_assured);
        }
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancer_care_questionnaires, container, false);

        // Only when the stored gender is "female" (any case) is question 3 replaced with this
        // text; otherwise the text from the layout is kept.
        if(PrefData.getInstance(requireContext()).getUserNIDInfo().getGENDER().equalsIgnoreCase("female")){
            binding.genderBasedQTv.setText("3. In the past 1 years, have you undergone any pap smear, mammogram, breast ultrasound, tumor marker and/or endoscopy where results are pending, abnormal or not within the normal range?");
        }

        // A new model is created for each view; the proposer ID is attached here, while height and
        // weight are added only just before submission.
        cancerCareQuestionModel = new CancerCareQuestionModel();
        cancerCareQuestionModel.setProposerOrPolicyID(proposerID);
        // Listeners must be attached before the user answers, since the model fields are set only
        // from these callbacks.
        setupRadioButtonAccess();

        binding.btnProceed.setOnClickListener(v-> verifyAnswer());
        return binding.getRoot();
    }

    private void verifyAnswer() {
        // Checks in order: the three measurement fields must be non-blank, then every radio group
        // must have a selection (-1 means none checked); each failure shows its own alert and
        // stops.
        if(!binding.heightInFt.getText().toString().trim().equals("") && !binding.heightInInches.getText().toString().trim().equals("") && !binding.weightInKg.getText().toString().trim().equals("")){
            if(binding.haveSymptomsCancerLumpEtc.getCheckedRadioButtonId() != -1
                    && binding.haveSymptomsNonMalignantDisease.getCheckedRadioButtonId() != -1
                    && binding.genderQueries.getCheckedRadioButtonId() != -1
                    && binding.isWeightReduceBy5KgOrMore.getCheckedRadioButtonId() != -1
                    && binding.hospitalizedMoreThanFiveDays.getCheckedRadioButtonId() != -1
                    && binding.repeatedConsultations.getCheckedRadioButtonId() != -1
                    && binding.continuousMedication.getCheckedRadioButtonId() != -1
                    && binding.isAnyRelativeSufferingFromCancer.getCheckedRadioButtonId() != -1
                    && binding.isChainSmokers.getCheckedRadioButtonId() != -1){

                weight = Double.parseDouble(binding.weightInKg.getText().toString().trim());
                heightInFt = Integer.parseInt(binding.heightInFt.getText().toString().trim());
                heightInInches = Integer.parseInt(binding.heightInInches.getText().toString().trim());

                // Only inches above 12 are rejected, so 12 is accepted and counts as a full extra
                // foot in calculateBMI.
                if(heightInInches > 12){
                    UIUtils.alert(requireContext(),"Inches should be equal or less than 12");
                } else {
                    // BMI uses the imperial formula, so kilograms are converted first. Example: 70
                    // kg gives about 154.32 lb; 5 ft 7 in gives 67 in; 154.32 / (4489 / 703) ≈
                    // 24.17, rounded to 24.
                    double convertedWeightInPound = kgToPound(weight);
                    int bmi = calculateBMI(convertedWeightInPound, heightInFt, heightInInches);
                    // The accepted range is 17 to 32 inclusive, compared after rounding to an int,
                    // so a raw 32.4 rounds to 32 and passes.
                    if (bmi > 32 || bmi < 17) {
                        isEligibleBMI = false;
                        UIUtils.alert(requireContext(),"Sorry, you are not eligible for Guardian Cancer Care policy.","Your BMI is not within the acceptable range.");
                    }else {
                        isEligibleBMI = true;
                    }

                    // Any single "yes" answer (value 1) makes the applicant ineligible; all nine
                    // must be "no" for the flag to stay true.
                    if((cancerCareQuestionModel.getHaveSymptomsCancerLumpEtc() == 1)
                            || (cancerCareQuestionModel.getHaveSymptomsNonMalignantDisease() == 1)
                            || (cancerCareQuestionModel.getGenderQueries() == 1)
                            || (cancerCareQuestionModel.getIsWeightReduceBy5kgOrMore() == 1)
                            || (cancerCareQuestionModel.getHospitalizedMoreThanFiveDays() == 1)
                            || (cancerCareQuestionModel.getRepeatedConsultations() == 1)
                            || (cancerCareQuestionModel.getContinuousMedication() == 1)
                            || (cancerCareQuestionModel.getIsAnyRelativeSufferingFromCancer() == 1)
                            || (cancerCareQuestionModel.getIsChainSmokers() == 1)){

                        isEligibleAllNo = false;
                        UIUtils.alert(requireActivity(), "Sorry, you are not eligible for Guardian Cancer Care policy","We are unable to proceed further with your proposal.");
                        // The keys are the question labels currently answered "yes"; each is
                        // turned red, and a later "no" on that question turns it black again in
                        // its listener.
                        for (View tn: trackAnswer.keySet().toArray(new View[0])) {
                            ((TextView)tn).setTextColor(ContextCompat.getColor(requireContext(),R.color.red_A700));
                        }
                    }else {
                        isEligibleAllNo = true;
                    }

                    // The answers are submitted even when a check above failed; the flags only
                    // decide whether the next screen opens after the response.
                    showAnimatedLoading();
                    // heightInchesTotal was set by the calculateBMI call above, so that call must
                    // come before this line.
                    cancerCareQuestionModel.setHeightInchTotal(heightInchesTotal);
                    cancerCareQuestionModel.setWeightKG(weight);

                    // Each emitted resource first hides the keyboard and closes the loading
                    // dialog, whatever its status.
                    easyLifeSharedViewModel.cancerPlanDeclaration(cancerCareQuestionModel).observe(getViewLifecycleOwner(), resource -> {
                        hideKeyboard(requireActivity());
                        closeAnimatedLoading();
                        switch (resource.status){
                            case SUCCESS: {
                                // Success needs both a non-null body and an isSuccess of 1;
                                // otherwise the server's message is shown as a toast.
                                if (resource.data != null && resource.data.getIsSuccess() == 1) {
                                    UIUtils.toast(requireContext(), "Questionnaire submitted");

                                    // An ineligible applicant still sees "Questionnaire submitted"
                                    // but stays on this screen.
                                    if (isEligibleBMI && isEligibleAllNo) {
                                        // The declaration fragment is added on top of the
                                        // activity's content view and put on the back stack, so
                                        // Back returns to this questionnaire; the same policy
                                        // values are forwarded to it.
                                        requireActivity().getSupportFragmentManager().beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.anim.fade_in,
                                                        android.R.anim.slide_out_right,
                                                        android.R.anim.fade_in,
                                                        android.R.anim.slide_out_right)
                                                .add(android.R.id.content,
                                                        CancerCareDeclarationFragment.newInstance(
                                                                proposerID, transactionID, premium, stampCost, sumAssured)
                                                )
                                                .addToBackStack(null)
                                                .setReorderingAllowed(true)
                                                .commit();
                                    }
                                }else {
                                    UIUtils.toast(requireContext(), resource.message);
                                }
                                break;
                            }

                            // Network or server errors get a fixed message; statuses other than
                            // SUCCESS and ERROR are ignored.
                            case ERROR: {
                                UIUtils.toast(requireContext(), "Something went wrong!");
                                break;
                            }
                        }

                    });
                }
            }
            else {
                // Shown when at least one radio group has no selection.
                UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.covid19_no_checked));
            }
        }
        else {
            // Shown when height in feet, height in inches or weight is blank.
            UIUtils.alert(requireActivity(),"Please complete physical measurement Question-Answer No 1");
        }
    }

    /**
     * Converts height to total inches, stores it in heightInchesTotal for submission, and returns
     * BMI = pounds × 703 / inches², rounded to the nearest int. Example: 5 ft 7 in gives 67 in; 67
     * × 67 = 4489; 4489 / 703 ≈ 6.385.
     */
    private int calculateBMI(double weightInPounds, int heightFt, int heightInches) {
        int heightIn = heightFt * 12 + heightInches;
        heightInchesTotal = heightIn;
        // Dividing by 703.0 forces floating-point division; the int product heightIn*heightIn is
        // widened only at that point.
        return (int) Math.round(weightInPounds / ((heightIn*heightIn) / 703.0));
    }

    /**
     * Each of the nine groups follows the same pattern: "yes" stores 1 in the model and adds the
     * question's label to trackAnswer with its number, "no" stores 0, removes the label and sets
     * it back to black.
     */
    private void setupRadioButtonAccess() {
        binding.haveSymptomsCancerLumpEtc.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the two known buttons changes neither the model nor
            // trackAnswer.
            if(checkedId == R.id.have_symptoms_cancer_lump_etc_radioYes){
                cancerCareQuestionModel.setHaveSymptomsCancerLumpEtc(1);

                // put on an existing key only replaces the question number, so answering "yes"
                // again does not create a duplicate entry.
                trackAnswer.put(binding.q2atv,"2a");
            }
            else if(checkedId == R.id.have_symptoms_cancer_lump_etc_radioNo){
                cancerCareQuestionModel.setHaveSymptomsCancerLumpEtc(0);

                trackAnswer.remove(binding.q2atv);
                binding.q2atv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.haveSymptomsNonMalignantDisease.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.have_symptoms_non_malignant_disease_radioYes){
                cancerCareQuestionModel.setHaveSymptomsNonMalignantDisease(1);

                trackAnswer.put(binding.q2btv,"2b");
            }
            else if(checkedId == R.id.have_symptoms_non_malignant_disease_radioNo){
                cancerCareQuestionModel.setHaveSymptomsNonMalignantDisease(0);

                trackAnswer.remove(binding.q2btv);
                binding.q2btv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.genderQueries.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.gender_queries_radioYes){
                cancerCareQuestionModel.setGenderQueries(1);

                // Question 3 uses the label whose text may have been replaced for female users in
                // onCreateView.
                trackAnswer.put(binding.genderBasedQTv,"3");
            }
            else if(checkedId == R.id.gender_queries_radioNo){
                cancerCareQuestionModel.setGenderQueries(0);

                trackAnswer.remove(binding.genderBasedQTv);
                binding.genderBasedQTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.isWeightReduceBy5KgOrMore.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.is_weight_reduce_by_5_kg_or_more_radioYes){
                cancerCareQuestionModel.setIsWeightReduceBy5kgOrMore(1);

                trackAnswer.put(binding.q4tv,"4");
            }
            else if(checkedId == R.id.is_weight_reduce_by_5_kg_or_more_radioNo){
                cancerCareQuestionModel.setIsWeightReduceBy5kgOrMore(0);

                trackAnswer.remove(binding.q4tv);
                binding.q4tv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.hospitalizedMoreThanFiveDays.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.hospitalized_more_than_five_days_radioYes){
                cancerCareQuestionModel.setHospitalizedMoreThanFiveDays(1);

                trackAnswer.put(binding.q5atv,"5a");
            }
            else if(checkedId == R.id.hospitalized_more_than_five_days_radioNo){
                cancerCareQuestionModel.setHospitalizedMoreThanFiveDays(0);

                trackAnswer.remove(binding.q5atv);
                binding.q5atv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.repeatedConsultations.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.repeated_consultations_radioYes){
                cancerCareQuestionModel.setRepeatedConsultations(1);

                trackAnswer.put(binding.q5btv,"5b");
            }
            else if(checkedId == R.id.repeated_consultations_radioNo){
                cancerCareQuestionModel.setRepeatedConsultations(0);

                trackAnswer.remove(binding.q5btv);
                binding.q5btv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.continuousMedication.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.continuous_medication_radioYes){
                cancerCareQuestionModel.setContinuousMedication(1);

                trackAnswer.put(binding.q5ctv,"5c");
            }
            else if(checkedId == R.id.continuous_medication_radioNo){
                cancerCareQuestionModel.setContinuousMedication(0);

                trackAnswer.remove(binding.q5ctv);
                binding.q5ctv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.isAnyRelativeSufferingFromCancer.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.is_any_relative_suffering_from_cancer_radioYes){
                cancerCareQuestionModel.setIsAnyRelativeSufferingFromCancer(1);

                trackAnswer.put(binding.q6tv,"6");
            }
            else if(checkedId == R.id.is_any_relative_suffering_from_cancer_radioNo){
                cancerCareQuestionModel.setIsAnyRelativeSufferingFromCancer(0);

                trackAnswer.remove(binding.q6tv);
                binding.q6tv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

        binding.isChainSmokers.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.is_chain_smokers_radioYes){
                cancerCareQuestionModel.setIsChainSmokers(1);

                trackAnswer.put(binding.q7tv,"7");
            }
            else if(checkedId == R.id.is_chain_smokers_radioNo){
                cancerCareQuestionModel.setIsChainSmokers(0);

                trackAnswer.remove(binding.q7tv);
                binding.q7tv.setTextColor(ContextCompat.getColor(requireContext(),R.color.black));
            }
        });

    }

    /**
     * Builds a new non-cancelable full-screen dialog with a transparent background around the
     * loading layout; back presses cannot close it, so only closeAnimatedLoading removes it.
     */
    private void showAnimatedLoading() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        View v = View.inflate(requireContext(), R.layout.loading_dialog, null);
        builder.setView(v);
        alertDialog = builder.create();
        // The window exists once create() has run, so the layout and background can be set before
        // show().
        Objects.requireNonNull(alertDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Does nothing if no dialog has been created yet or the latest one is already closed, so it
     * can run for every emitted resource.
     */
    private void closeAnimatedLoading() {
        if(alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; when nothing has focus,
     * a new View is used so that there is still a view to ask for a token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Uses the factor 2.20462 pounds per kilogram, so 70 kg gives 154.3234 lb.
     */
    private double kgToPound(double value) {
        return value * 2.20462;
    }
}
