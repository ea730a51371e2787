/*
 * Collects a nominee's details typed by hand, checks them, and saves the policy holder's and the
 * nominee's records to PrefData under one shared request id before requesting an OTP. Creating the
 * view also sends a prospect record, built from stored user data and the product id, and only logs
 * the outcome. The day and month fields carry range filters and move focus forward once two
 * characters are typed. The OTP result arrives as a RequestOTPEvent, which opens
 * VerifyOTPFragment. A close flag of 1 in the shared view model pops the back stack and resets the
 * flag to 0.
 */
package com.torriren.easylife.ui.ekycNew;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentNomineeManualUpdateBinding;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.InputFilterHelper;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.SaveProspect;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class NomineeManualUpdateFragment extends CoreFragment {

    /**
     * Bundle key used by newInstance and onCreate to pass the product id.
     */
    private static final String product_id = "productID";

    /**
     * Defaults to 0 when no arguments are present; sent as a string in the prospect record.
     */
    private int productId;

    private FragmentNomineeManualUpdateBinding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    /**
     * Written unchanged into every nominee record built here, which matches the rule below that
     * rejects nominees under 18.
     */
    private final int IS_MINOR = 0;
    /**
     * Empty until a relation is picked from the dialog; the verify button refuses to go on while
     * it is empty.
     */
    private String relationType = "";
    /**
     * Points only to the latest loading dialog, because showAnimatedLoading replaces it on each
     * call.
     */
    AlertDialog alertDialog;

    public NomineeManualUpdateFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the product id in the arguments so it survives re-creation of the fragment.
     */
    public static NomineeManualUpdateFragment newInstance(int productID) {
        NomineeManualUpdateFragment fragment = new NomineeManualUpdateFragment();
        Bundle args = new Bundle();
        args.putInt(product_id, productID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            productId = getArguments().getInt(product_id);
        }

        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nominee_manual_update, container, false);

        // The view model is activity-scoped and outlives this view, so a 1 left in place would pop
        // the stack again as soon as a new view starts observing; resetting to 0 prevents that.
        easyLifeSharedViewModel.getCloseFragment().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1) {
                getParentFragmentManager().popBackStack();
                // Reset the value as it will be persistent
                easyLifeSharedViewModel.setCloseFragment(0);
            }

        });

        // Runs on every view creation, so returning to this screen from the back stack sends the
        // prospect again.
        saveProspect();

        binding.rootLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        binding.relationTV.setOnClickListener(v -> {
            showRelationTypeOptionDialog();
        });

        // setFilters replaces any filters already on the field, leaving only the range helper with
        // bounds 0 and 31 for the day and 0 and 12 for the month.
        binding.dobDate.setFilters(new InputFilter[]{new InputFilterHelper("0", "31")});
        binding.dobMonth.setFilters(new InputFilter[]{new InputFilterHelper("0", "12")});

        binding.dobDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's own text, not s; typing "0" then "7" reaches length 2 and
                // moves focus to the month.
                if (Objects.requireNonNull(binding.dobDate.getText()).toString().length() == 2) {
                    binding.dobMonth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.dobMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the month: a second digit moves focus to the year.
                if (Objects.requireNonNull(binding.dobMonth.getText()).toString().length() == 2) {
                    binding.dobYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.verifyNIDBtn.setOnClickListener(v -> {
            NomineeBasicInfo nomineeBasicInfo;
            // the policy holder's NID must differ from the nominee's NID
            if (PrefData.getInstance(requireContext()).getUserNIDInfo().getNID().equals(Objects.requireNonNull(binding.nidET.getText()).toString().trim())) {
                // Compares the trimmed NID input with the stored policy holder NID before any
                // required-field check, so this rule is applied even when the field is empty;
                // getUserNIDInfo and its NID must be present.
                UIUtils.toast(requireContext(), "Policy holder can not be the nominee!");
                return;
            }

            if (relationType.isEmpty()) {
                UIUtils.toast(requireContext(), "Please select relation type");
                return;
            }
            // Required and phone checks run in order, and the first failure ends the click.
            if (!Validate.checkRequiredField(binding.nameETLayout, 1)) return;
            if (!Validate.checkRequiredField(binding.nidETLayout, 1)) return;
            if (!Validate.checkRequiredField(binding.dobDateLayout)) return;
            if (!Validate.checkRequiredField(binding.dobMonthLayout)) return;
            if (!Validate.checkRequiredField(binding.dobYearLayout)) return;
            if (!Validate.checkRequiredField(binding.phoneETLayout, 1)) return;
            if (!Validate.isValidPhoneNumber(binding.phoneETLayout))
                return;


            String dobStr = formatDate(Objects.requireNonNull(binding.dobDate.getText()).toString().trim(),
                    Objects.requireNonNull(binding.dobMonth.getText()).toString().trim(),
                    Objects.requireNonNull(binding.dobYear.getText()).toString().trim());
            // The date string is unpadded, for example "1990-3-5"; an age under 18 from
            // DateUtil.getAge rejects the nominee.
            int age = DateUtil.getAge(dobStr);
            if (age < 18) {
                UIUtils.toast(requireContext(), "Nominee age at least 18 years");
                return;
            }
            // Only NID lengths of 10 or 15 pass, measured on the untrimmed text: "1234567890"
            // passes, while a 13-digit value is rejected.
            if (binding.nidET.getText().toString().length() != 10 && binding.nidET.getText().toString().length() != 15) {
                UIUtils.toast(requireContext(), "Please enter valid NID");
                return;
            }

            if (!Validate.isValidPhoneNumber(binding.phoneETLayout))
                return;
            /**
             *  Request id: Easylife user id and current epoch time
             */
            long requestId = new Date().getTime();

            // The stored user record is updated with the contact number and the new request id,
            // then saved back before the nominee record is built.
            UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
            userBasicInfo.setMsisdn(PrefData.getInstance(requireContext()).getUserContactNumber());
            // The request id joins the user id and the epoch milliseconds with an underscore: user
            // "42" at time 1000 gives "42_1000"; the nominee receives the same value.
            userBasicInfo.setRequestID(PrefData.getInstance(requireContext()).getEasyLifeUserID() + "_" + requestId);
            PrefData.getInstance(requireContext()).saveUserNIDInfo(userBasicInfo);

            nomineeBasicInfo = new NomineeBasicInfo();
            // Name and optional text fields are trimmed and uppercased; an optional field left
            // blank is stored as an empty string.
            nomineeBasicInfo.setNAME(Objects.requireNonNull(binding.nameET.getText()).toString().trim().toUpperCase());
            nomineeBasicInfo.setNID(binding.nidET.getText().toString().trim());
            nomineeBasicInfo.setDOB(dobStr);
            nomineeBasicInfo.setREQUEST_ID(PrefData.getInstance(requireContext()).getEasyLifeUserID() + "_" + requestId);
            nomineeBasicInfo.setIS_MINOR(IS_MINOR);
            nomineeBasicInfo.setRELATION(relationType);
            nomineeBasicInfo.setMOBILE(Objects.requireNonNull(binding.phoneET.getText()).toString().trim());
            nomineeBasicInfo.setFATHERNAME(Objects.requireNonNull(binding.fathersNameET.getText()).toString().trim().isEmpty() ? "" : binding.fathersNameET.getText().toString().trim().toUpperCase());
            nomineeBasicInfo.setMOTHERNAME(Objects.requireNonNull(binding.mothersNameET.getText()).toString().trim().isEmpty() ? "" : binding.mothersNameET.getText().toString().trim().toUpperCase());
            nomineeBasicInfo.setPRESENTADDRESS(Objects.requireNonNull(binding.presentAddressET.getText()).toString().trim().isEmpty() ? "" : binding.presentAddressET.getText().toString().trim().toUpperCase());
            nomineeBasicInfo.setPERMANENTADDRESS(Objects.requireNonNull(binding.permanentAddressET.getText()).toString().trim().isEmpty() ? "" : binding.permanentAddressET.getText().toString().trim().toUpperCase());

            // Saved before the connectivity check, so the nominee record is stored even when the
            // OTP request cannot be sent.
            PrefData.getInstance(requireContext()).saveNomineeNIDInfo(nomineeBasicInfo);

            // With a connection, the loading dialog stays up until onRequestOTPAPIEvent closes it;
            // without one, only a toast is shown.
            if (NetworkUtils.isConnected(requireActivity())) {
                showAnimatedLoading();
                ApiClient_.getInstance_(requireActivity()).requestOTPForEKYC(PrefData.getInstance(requireContext()).getUserToken());
            } else {
                UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
            }
        });

        return binding.getRoot();
    }

    /**
     * Builds the prospect from stored date of birth, email, contact number and product id under a
     * fixed organization name; every outcome is only written to the log with the resource message.
     */
    private void saveProspect() {
        SaveProspect saveProspect = new SaveProspect();
        saveProspect.setOrganization("Easylife App");
        saveProspect.setDob(PrefData.getInstance(requireContext()).getUserDOB());
        saveProspect.setEmail(PrefData.getInstance(requireContext()).getUserEmail());
        saveProspect.setMobileNUmber(PrefData.getInstance(requireContext()).getUserContactNumber());
        saveProspect.setProductId(String.valueOf(productId));
        easyLifeSharedViewModel.saveProspect(saveProspect).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        if (resource.data.getIsSuccess() == 1) {
                            Log.e("TAG", "saveProspect: " + resource.message);
                        } else {
                            Log.e("TAG", "saveProspect: " + resource.message);
                        }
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

    /**
     * The relation stored is the English option text at the tapped index, for example index 4
     * gives "Husband".
     */
    private void showRelationTypeOptionDialog() {
        // Create an array of options
        String[] options = new String[]{"Father", "Mother", "Sister", "Brother", "Husband", "Wife", "Son", "Daughter"};
        // Create the dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Select an option");

        // Add the options to the dialog
        builder.setItems(options, (dialog, which) -> {
            // Handle the selected option
            relationType = options[which];
            // Shows the choice in the same view that opens the dialog, so tapping it again allows
            // changing the relation.
            binding.relationTV.setText(relationType);
        });
        // Create and show the dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Closes the loading dialog before branching so it is dismissed on both outcomes.
     */
    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent event) {

        closeAnimatedLoading();

        if (event.isSuccessful()) {
            // Puts the OTP screen over the activity content on the back stack, passing the stored
            // contact number and token.
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right)
                    .add(android.R.id.content, VerifyOTPFragment.newInstance(PrefData.getInstance(requireContext()).getUserContactNumber(), PrefData.getInstance(requireContext()).getUserToken()))
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();

            // SMS retrieval starts after the OTP screen has been committed.
            ProjectUtils.initSMSRetriever(requireActivity(), true); // auto otp sms retrieval
            UIUtils.toast(getActivity(), event.getDto().getMessage());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());

        }

    }

    /**
     * Joins the parts as year-month-day without padding: "5", "3", "1990" give "1990-3-5".
     */
    private String formatDate(String day, String month, String year) {
        return year + "-" + month + "-" + day;
    }

    /**
     * Full-screen, transparent, and not cancelable, so Back cannot dismiss it while the OTP
     * request is pending; only closeAnimatedLoading removes it.
     */
    private void showAnimatedLoading() {
        alertDialog = new AlertDialog.Builder(requireContext())
                .setView(View.inflate(requireContext(), R.layout.loading_dialog, null))
                .create();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already closed.
     */
    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }
}
