/*
 * Lets a user look up a guardian by NID number and date of birth, shows the returned details, and
 * then requests an OTP to confirm them. The verify button checks the inputs, builds a
 * year-month-day string and observes a lookup from the activity-scoped shared view model. On
 * success the result is stamped with the request id from the arguments, displayed and stored in
 * PrefData. The OTP button works only after a lookup has filled guardianBasicInfo; the API result
 * arrives later as a RequestOTPEvent, which opens VerifyOTPFragment. When the shared view model
 * reports OTP verification status 1, the parent fragment manager's back stack is popped at once.
 */
package com.torriren.easylife.ui.ekycNew;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentGuardianUpdateWithNIDBinding;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.preferenceV2.GuardianBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class GuardianUpdateWithNIDFragment extends CoreFragment {

    /**
     * Bundle key under which newInstance stores the request id and onCreate reads it back.
     */
    private static final String ARG_GUARDIAN_REQ_ID = "guardianReqId";

    /**
     * Stays empty when the fragment has no arguments; if arguments exist without this key,
     * Bundle.getString returns null and that null is later written into the guardian record.
     */
    private String requestId = "";

    private FragmentGuardianUpdateWithNIDBinding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    /**
     * Null until a lookup succeeds; the OTP button uses that null as its signal that no lookup has
     * happened yet.
     */
    private GuardianBasicInfo guardianBasicInfo;

    /**
     * Holds only the most recently created loading dialog, because each showAnimatedLoading call
     * replaces the reference, so closeAnimatedLoading can reach only that latest one.
     */
    AlertDialog alertDialog;

    /**
     * Passes the request id through fragment arguments so it is restored if the system re-creates
     * the fragment.
     */
    public static GuardianUpdateWithNIDFragment newInstance(String guardianReqId) {
        GuardianUpdateWithNIDFragment fragment = new GuardianUpdateWithNIDFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GUARDIAN_REQ_ID, guardianReqId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestId = getArguments().getString(ARG_GUARDIAN_REQ_ID);
        }

        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guardian_update_with_n_i_d, container, false);

        // Bound to the view lifecycle, so the observer is removed with the view; any value other
        // than 1 is ignored.
        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), status -> {
            if (status == 1) {
                getParentFragmentManager().popBackStackImmediate();
            }
        });

        // Turns on CHANGING animations so hiding the inputs and showing the info card animate;
        // rootLayout must already carry a LayoutTransition or this call gets null.
        binding.rootLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        binding.verifyNIDBtn.setOnClickListener(v -> {
            // The first check that fails stops the click, so the loading dialog is never shown for
            // invalid input.
            if (!Validate.checkRequiredField(binding.nidETLayout, 1)) return;
            if (!Validate.checkRequiredField(binding.dobDateLayout)) return;
            if (!Validate.checkRequiredField(binding.dobMonthLayout)) return;
            if (!Validate.checkRequiredField(binding.dobYearLayout)) return;

            showAnimatedLoading();

            // The parts are joined as typed, without padding: day "5", month "3", year "1990" give
            // "1990-3-5".
            String dobStr = formatDate(Objects.requireNonNull(binding.dobDate.getText()).toString().trim(),
                    Objects.requireNonNull(binding.dobMonth.getText()).toString().trim(),
                    Objects.requireNonNull(binding.dobYear.getText()).toString().trim());

            // Every click starts a new observation of a freshly requested LiveData, tied to the
            // view lifecycle.
            easyLifeSharedViewModel.getGuardianNIDResponseLiveData(dobStr,
                    Objects.requireNonNull(binding.nidET.getText()).toString().trim())
                    .observe(getViewLifecycleOwner(), resource -> {
                        // Whatever the status, each emission reaches closeAnimatedLoading below;
                        // statuses other than SUCCESS and ERROR only close the dialog.
                        switch (resource.status) {
                            case SUCCESS:
                                if (resource.data != null) {
                                    guardianBasicInfo = resource.data.getData();
                                    // The request id is set before saving so the stored copy
                                    // carries it too.
                                    guardianBasicInfo.setREQUEST_ID(requestId);
                                    viewNIDInfo(guardianBasicInfo);
                                    PrefData.getInstance(requireContext()).saveGuardianNIDInfo(guardianBasicInfo);
                                } else
                                    Toast.makeText(getContext(), "Something went wrong! Try again.", Toast.LENGTH_SHORT).show();
                                break;

                            case ERROR:
                                Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                                break;
                        }
                        closeAnimatedLoading();
                    });
        });

        binding.requestOtpBtn.setOnClickListener(v -> {

            if (guardianBasicInfo == null) {
                UIUtils.toast(requireContext(), "No guardian data found");
                return;
            }

            // The OTP result is not returned here; it is delivered to onRequestOTPAPIEvent, which
            // closes the loading dialog shown on the next line.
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
     * Closes the loading dialog first so it disappears on both success and failure.
     */
    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent event) {

        closeAnimatedLoading();

        if (event.isSuccessful()) {
            // Adds the OTP screen on top of the activity content and records it on the back stack,
            // so Back removes it and returns here.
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

            ProjectUtils.initSMSRetriever(requireActivity(), true); // auto otp sms retrieval
            UIUtils.toast(getActivity(), event.getDto().getMessage());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());

        }

    }

    /**
     * Reorders the day, month and year into year-month-day with hyphens, keeping each part exactly
     * as given.
     */
    private String formatDate(String day, String month, String year) {
        return year + "-" + month + "-" + day;
    }

    /**
     * Swaps the input form for the info card; any null field is shown as an empty string, and the
     * header takes the nominee_info string.
     */
    private void viewNIDInfo(GuardianBasicInfo nomineeBasicInfo) {
        binding.userInputLayout.setVisibility(View.GONE);
        binding.nidInfoCardView.setVisibility(View.VISIBLE);

        binding.header.setText(R.string.nominee_info);

        binding.nid.setText(nomineeBasicInfo.getNID() != null ? nomineeBasicInfo.getNID() : "");
        binding.name.setText(nomineeBasicInfo.getNAME() != null ? nomineeBasicInfo.getNAME() : "");
        binding.nameBangla.setText(nomineeBasicInfo.getNAMEBN() != null ? nomineeBasicInfo.getNAMEBN() : "");
        binding.dob.setText(nomineeBasicInfo.getDOB() != null ? nomineeBasicInfo.getDOB() : "");
        binding.bloodGroup.setText(nomineeBasicInfo.getBLOODGROUP() != null ? nomineeBasicInfo.getBLOODGROUP() : "");
        binding.gender.setText(nomineeBasicInfo.getGENDER() != null ? nomineeBasicInfo.getGENDER() : "");
        binding.maritalStatus.setText(nomineeBasicInfo.getMARITALSTATUS() != null ? nomineeBasicInfo.getMARITALSTATUS() : "");
        binding.fatherName.setText(nomineeBasicInfo.getFATHERNAME() != null ? nomineeBasicInfo.getFATHERNAME() : "");
        binding.motherName.setText(nomineeBasicInfo.getMOTHERNAME() != null ? nomineeBasicInfo.getMOTHERNAME() : "");
        binding.presentAddress.setText(nomineeBasicInfo.getPRESENTADDRESS() != null ? nomineeBasicInfo.getPRESENTADDRESS() : "");
        binding.permanentAddress.setText(nomineeBasicInfo.getPERMANENTADDRESS() != null ? nomineeBasicInfo.getPERMANENTADDRESS() : "");

    }

    /**
     * Builds a full-screen dialog with a transparent background around the loading layout; it
     * keeps the default cancelable setting.
     */
    private void showAnimatedLoading() {
        alertDialog = new AlertDialog.Builder(requireContext())
                .setView(View.inflate(requireContext(), R.layout.loading_dialog, null))
                .create();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Cancels only a dialog that is still showing, so calling it twice or before any dialog exists
     * does nothing.
     */
    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }
}
