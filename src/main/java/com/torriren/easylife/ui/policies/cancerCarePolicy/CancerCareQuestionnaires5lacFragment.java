/*
 * Runs a cancer-care health questionnaire: height and weight fields plus six yes/no radio groups.
 * The radio listeners write 0 or 1 into a CancerCareQuestionModel and record the labels of
 * questions answered yes in trackAnswer. On Proceed, verifyAnswer checks that everything is filled
 * in and computes the BMI, which also stores the total height in inches. It then sets two
 * eligibility flags and submits the model through the activity-scoped shared view model. A
 * successful response opens the declaration screen only when both flags are true, and the
 * arguments read in onCreate are passed on unchanged.
 */
package com.torriren.easylife.ui.policies.cancerCarePolicy;

import android.app.Activity;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentCancerCareQuestionnaires5lacBinding;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.CancerCareQuestionModel;
import com.torriren.easylife.models.CancerPlanDeclarationResponse;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.HashMap;
import java.util.Map;

public class CancerCareQuestionnaires5lacFragment extends CoreFragment {

    /**
     * Bundle keys used by both newInstance and onCreate; renaming one without the other makes
     * onCreate read null or 0.
     */
    private static final String proposerId = "proposerID";
    private static final String transactionId = "transactionID";
    private static final String calculated_premium = "premium";
    private static final String stamp_cost = "stampCost";
    private static final String sum_assured = "sumAssured";

    /**
     * Assigned in onCreateView; the radio listeners and verifyAnswer read views through it, so
     * they only work after the view exists.
     */
    private FragmentCancerCareQuestionnaires5lacBinding binding;
    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks the provider
     * gets this same instance.
     */
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    /**
     * Holds the most recent loading dialog; each showAnimatedLoading call replaces it, so
     * closeAnimatedLoading can only cancel the latest one.
     */
    AlertDialog alertDialog;
    /**
     * Created in onCreateView before the listeners are attached, because every listener and
     * verifyAnswer write into it.
     */
    private CancerCareQuestionModel cancerCareQuestionModel;
    private String proposerID;
    private String transactionID;
    /**
     * premium, stampCost and sumAssured are never used for calculation here; they are only
     * forwarded to CancerCareDeclarationFragment.
     */
    private int premium;
    private int stampCost;
    private int sumAssured;
    private double weight;
    private int heightInFt;
    private int heightInInches;
    /**
     * Written only as a side effect of calculateBMI, so verifyAnswer must call calculateBMI before
     * copying it into the model, or a stale or 0 value is sent.
     */
    private int heightInchesTotal;

    // variable use for eligibility
    private boolean isEligibleBMI = true;
    /**
     * Both flags start true and are recomputed on every Proceed tap. They do not stop the
     * submission; they only decide whether to navigate after a successful response.
     */
    private boolean isEligibleAllNo = true;

    // This map variable is used to track multiple answer-based TextView colors
    // First we store questions text view as key and multiple answer number as value.
    // and then, conditionally we remove that question text view.
    // At last, we paint the available question text view (one or multiple) red.
    Map<View, String> trackAnswer = new HashMap<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * values arrive through arguments instead.
     */
    public CancerCareQuestionnaires5lacFragment() {
    }

    /**
     * Putting the values in the arguments Bundle rather than in fields lets them survive when the
     * fragment is recreated, since onCreate reads them back from there.
     */
    public static CancerCareQuestionnaires5lacFragment newInstance(String proposerID, String transactionID, int premium, int stampCost, int sumAssured) {
        CancerCareQuestionnaires5lacFragment fragment = new CancerCareQuestionnaires5lacFragment();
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
        // Without arguments the fields keep their defaults (null ids, 0 amounts), and the null
        // proposer id is then placed in the model.
        if (getArguments() != null) {
            proposerID = getArguments().getString(proposerId);
            transactionID = getArguments().getString(transactionId);
            premium = getArguments().getInt(calculated_premium);
            stampCost = getArguments().getInt(stamp_cost);
            sumAssured = getArguments().getInt(sum_assured);
        }
        // requireActivity() ties the view model to the activity, so it must be called after the
        // fragment is attached, which onCreate guarantees.
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancer_care_questionnaires_5lac, container, false);

        // If user gender is female then question number 3 (genderBased question) change.
        // Other information will be same for both.
        if (PrefData.getInstance(requireContext()).getUserNIDInfo().getGENDER().equalsIgnoreCase("female")) {
            // Only a gender of exactly "female", ignoring case, swaps the label; any other value
            // keeps the layout's default question 3 text.
            binding.genderBasedQTv.setText("3. In the past 1 years, have you undergone any pap smear, mammogram, breast ultrasound, tumor marker and/or endoscopy where results are pending, abnormal or not within the normal range?");
        }

        // We create an object of the cancerCareQuestionModel class
        cancerCareQuestionModel = new CancerCareQuestionModel();

        // By default we provide the following values
        // Proposer id form another screen
        cancerCareQuestionModel.setProposerOrPolicyID(proposerID);

        // By default we provide val 0
        cancerCareQuestionModel.setHaveSymptomsNonMalignantDisease(0);
        // No control on this screen changes these three fields, so they are always submitted as 0.
        cancerCareQuestionModel.setRepeatedConsultations(0);
        cancerCareQuestionModel.setContinuousMedication(0);

        // define radioGroup click listener.
        setupRadioButtonAccess();

        // After completing, to verify and declaration proceed, this button click happen.
        binding.btnProceed.setOnClickListener(v -> verifyAnswer());

        // Returning the binding root makes the inflated layout, with its listeners already set,
        // the fragment's view.
        return binding.getRoot();
    }

    /**
     * Checks run in a fixed order: empty measurement fields, unanswered groups, the inches range,
     * BMI, then the yes answers. Any of the first three checks returns early with an alert and
     * sends nothing. Each successful pass shows a loader and registers a new observer on the
     * submission result.
     */
    private void verifyAnswer() {
        // First we verify that all the questions have been answered. If not we ask to answer those questions.
        if (binding.heightInFt.getText().toString().trim().equals("") || binding.heightInInches.getText().toString().trim().equals("") || binding.weightInKg.getText().toString().trim().equals("")) {
            UIUtils.alert(requireActivity(), "Please complete physical measurement Question-Answer No 1");
            return;
        }

        // getCheckedRadioButtonId returns -1 when no button in a group is selected, so a single
        // unanswered group stops the check. Because every group was checked, each listener has
        // already set its model field.
        if (binding.haveSymptomsCancerLumpEtc.getCheckedRadioButtonId() == -1 ||
                binding.genderQueries.getCheckedRadioButtonId() == -1 ||
                binding.isWeightReduceBy5KgOrMore.getCheckedRadioButtonId() == -1 ||
                binding.hospitalizedMoreThanFiveDays.getCheckedRadioButtonId() == -1 ||
                binding.isAnyRelativeSufferingFromCancer.getCheckedRadioButtonId() == -1 ||
                binding.isChainSmokers.getCheckedRadioButtonId() == -1) {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.covid19_no_checked));
            return;
        }

        // To check eligibility first we extract the value from editText
        weight = Double.parseDouble(binding.weightInKg.getText().toString().trim());
        // Parsing happens only after the empty-text checks above, so none of these strings is
        // empty.
        heightInFt = Integer.parseInt(binding.heightInFt.getText().toString().trim());
        heightInInches = Integer.parseInt(binding.heightInInches.getText().toString().trim());

        // Then we check inches input with an error message
        if (heightInInches > 12) {
            // 12 is accepted, so 5 ft 12 in and 6 ft 0 in both give 72 total inches.
            UIUtils.alert(requireContext(), "Inches should be equal or less than 12");
            return;
        }

        // This is for eligibility check.
        double pound = kgToPound(weight);
        // Example: 70 kg becomes 154.32 lb; 5 ft 7 in is 67 in, 67 * 67 / 703.0 = 6.3855, and
        // 154.32 / 6.3855 = 24.17, which rounds to 24.
        int bmi = calculateBMI(pound, heightInFt, heightInInches);

        // Only bmi val between 17 and 32 have eligibility. That means other user intervals are not eligible.
        if (bmi <= 32 && bmi >= 17) {
            // Both bounds are inclusive and apply after rounding. A raw BMI of 32.4 rounds to 32
            // and passes; 32.5 rounds to 33 and fails.
            isEligibleBMI = true;
        } else {
            // for val out of 17 to 32, mark as not eligible and show a message.
            UIUtils.alert(requireContext(), "Sorry, you are not eligible for Guardian Cancer Care policy.", "Your BMI is not within the acceptable range.");
            isEligibleBMI = false;
        }

        // Any yes answer makes the user not eligible
        if (cancerCareQuestionModel.getHaveSymptomsCancerLumpEtc() == 1 ||
                cancerCareQuestionModel.getGenderQueries() == 1 ||
                cancerCareQuestionModel.getIsWeightReduceBy5kgOrMore() == 1 ||
                cancerCareQuestionModel.getHospitalizedMoreThanFiveDays() == 1 ||
                cancerCareQuestionModel.getIsAnyRelativeSufferingFromCancer() == 1 ||
                cancerCareQuestionModel.getIsChainSmokers() == 1
        ) {
            // The alert is shown, but the code continues and still submits the answers; only the
            // navigation later depends on isEligibleAllNo.
            UIUtils.alert(requireActivity(), "Sorry, you are not eligible for Guardian Cancer Care policy", "We are unable to proceed further with your proposal.");
            isEligibleAllNo = false;

            // Paint every question answered yes in red.
            View[] viewKeys = trackAnswer.keySet().toArray(new View[0]);
            for (View view : viewKeys) {
                TextView textView = (TextView) view;
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_A700));
            }


        } else {
            // Resetting to true matters when a user who was rejected changes every answer to no
            // and taps Proceed again.
            isEligibleAllNo = true;
        }


        // Then we submit all information
        showAnimatedLoading();
        // heightInchesTotal was just set by the calculateBMI call above.
        cancerCareQuestionModel.setHeightInchTotal(heightInchesTotal);
        cancerCareQuestionModel.setWeightKG(weight);
        // The observer is bound to the view's lifecycle, so callbacks stop once this fragment's
        // view is destroyed.
        easyLifeSharedViewModel.cancerPlanDeclaration(cancerCareQuestionModel).observe(getViewLifecycleOwner(), resource -> {
            // The keyboard is hidden and the loader closed for every status. Statuses other than
            // SUCCESS and ERROR then do nothing in the switch.
            hideKeyboard(requireActivity());
            closeAnimatedLoading();
            switch (resource.status) {
                case SUCCESS:
                    // Success needs both non-null data and isSuccess equal to 1. A SUCCESS status
                    // without these shows the resource's message instead.
                    if (resource.data != null && ((CancerPlanDeclarationResponse) resource.data).getIsSuccess() == 1) {
                        UIUtils.toast(requireContext(), "Questionnaire submitted");
                        // Open the next declaration screen only when the user is eligible.
                        if (isEligibleBMI && isEligibleAllNo) {
                            // Transfer the Fragment to the sibling fragment(CancerCareDeclarationFragment).
                            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right,
                                    android.R.anim.fade_in, android.R.anim.slide_out_right);
                            // add, not replace, places the declaration fragment over the whole
                            // content area on top of this one. Because of the back stack entry,
                            // Back removes it and shows the questionnaire again.
                            fragmentTransaction.add(android.R.id.content, CancerCareDeclarationFragment.newInstance(proposerID, transactionID,
                                            premium, stampCost, sumAssured))
                                    .addToBackStack(null)
                                    .setReorderingAllowed(true)
                                    .commit();
                        }
                    } else {
                        String message = resource.message;
                        UIUtils.toast(requireContext(), message);
                    }
                    break;
                case ERROR:
                    UIUtils.toast(requireContext(), "Something went wrong!");
                    break;
            }
        });
    }

    /**
     * The soft keyboard is bound to a window token, so any view in the activity's window serves. A
     * fresh View is the fallback when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for the keyboard to be hidden with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private double kgToPound(double kg) {
        // Multiplies by the number of pounds in one kilogram, because calculateBMI uses the
        // pound-and-inch form of the formula.
        return kg * 2.20462;
    }

    /**
     * Uses BMI = pounds / inches² * 703, where 703 converts pounds and inches to kg/m². When both
     * height parts are 0 the divisor is 0: a positive weight gives Infinity, which rounds to
     * Long.MAX_VALUE and casts to -1, and a zero weight gives NaN, which rounds to 0. Both results
     * fall below 17.
     */
    private int calculateBMI(double weight, int heightFt, int heightInches) {
        int heightInInches = (12 * heightFt) + (heightInches);
        heightInchesTotal = heightInInches;
        // Dividing by 703.0 forces floating-point math after the integer square. Math.round rounds
        // halves up before the cast to int.
        int index = (int) Math.round(weight / (heightInInches * heightInInches / 703.0));
        return index;
    }

    /**
     * Each group's Yes sets its model field to 1 and records its label, and No sets it to 0,
     * forgets the label and restores black. Red is only applied in verifyAnswer, so a label turns
     * red on Proceed and back to black as soon as No is picked. The stored number strings are not
     * read anywhere in this file.
     */
    private void setupRadioButtonAccess() {
        binding.haveSymptomsCancerLumpEtc.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.have_symptoms_cancer_lump_etc_radioYes) {
                cancerCareQuestionModel.setHaveSymptomsCancerLumpEtc(1);
                trackAnswer.put(binding.q2tv, "2");
            } else if (checkedId == R.id.have_symptoms_cancer_lump_etc_radioNo) {
                cancerCareQuestionModel.setHaveSymptomsCancerLumpEtc(0);
                trackAnswer.remove(binding.q2tv);
                binding.q2tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            }
        });

        binding.genderQueries.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.gender_queries_radioYes) {
                cancerCareQuestionModel.setGenderQueries(1);
                trackAnswer.put(binding.genderBasedQTv, "3");
            } else if (checkedId == R.id.gender_queries_radioNo) {
                cancerCareQuestionModel.setGenderQueries(0);
                trackAnswer.remove(binding.genderBasedQTv);
                binding.genderBasedQTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            }
        });

        binding.isWeightReduceBy5KgOrMore.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.is_weight_reduce_by_5_kg_or_more_radioYes) {
                cancerCareQuestionModel.setIsWeightReduceBy5kgOrMore(1);
                trackAnswer.put(binding.q4tv, "4");
            } else if (checkedId == R.id.is_weight_reduce_by_5_kg_or_more_radioNo) {
                cancerCareQuestionModel.setIsWeightReduceBy5kgOrMore(0);
                trackAnswer.remove(binding.q4tv);
                binding.q4tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            }
        });

        binding.hospitalizedMoreThanFiveDays.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.hospitalized_more_than_five_days_radioYes) {
                cancerCareQuestionModel.setHospitalizedMoreThanFiveDays(1);
                trackAnswer.put(binding.q5tv, "5");
            } else if (checkedId == R.id.hospitalized_more_than_five_days_radioNo) {
                cancerCareQuestionModel.setHospitalizedMoreThanFiveDays(0);
                trackAnswer.remove(binding.q5tv);
                binding.q5tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            }
        });

        binding.isAnyRelativeSufferingFromCancer.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.is_any_relative_suffering_from_cancer_radioYes) {
                cancerCareQuestionModel.setIsAnyRelativeSufferingFromCancer(1);
                trackAnswer.put(binding.q6tv, "6");
            } else if (checkedId == R.id.is_any_relative_suffering_from_cancer_radioNo) {
                cancerCareQuestionModel.setIsAnyRelativeSufferingFromCancer(0);
                trackAnswer.remove(binding.q6tv);
                binding.q6tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));

            }
        });

        binding.isChainSmokers.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.is_chain_smokers_radioYes) {
                cancerCareQuestionModel.setIsChainSmokers(1);
                trackAnswer.put(binding.q7tv, "7");
            } else if (checkedId == R.id.is_chain_smokers_radioNo) {
                cancerCareQuestionModel.setIsChainSmokers(0);
                trackAnswer.remove(binding.q7tv);
                binding.q7tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));

            }
        });

    }

    /**
     * Shows a full-screen, transparent, non-cancellable dialog around the loading layout. The user
     * cannot dismiss it, so closeAnimatedLoading must run when the result arrives.
     */
    private void showAnimatedLoading() {
        android.view.View view = View.inflate(requireContext(), R.layout.loading_dialog, null);
        alertDialog = new AlertDialog.Builder(requireContext())
                .setView(view)
                .create();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The guard makes this a no-op when no dialog was shown or it is already gone.
     */
    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }
}
