/*
 * Lets a user verify their national ID (NID) with an email and date of birth, then shows the
 * returned identity data and lets them set marital status and blood group before submitting a
 * profile update. The verify button and the OTP success flag from the activity-scoped shared view
 * model both lead to the NID lookup. A successful lookup fills the info card, persists the data
 * through PrefData and marks eKYC complete. The fields maritalStatus, isAPICalled and
 * isUpdatedProfile are set by the lookup, the dialogs and the update, and the back-press callback
 * reads them to decide whether leaving is allowed. On the "cancer" route the update button is
 * replaced by an OTP request whose result is handled by the event subscriber.
 */
package com.torriren.easylife.profileUpdate;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentProfileUpdateWithNIDBinding;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.Resource;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.UserEmailModel;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.models.preferenceV2.UserNIDInfoResponse;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.ui.ekycNew.VerifyOTPEmailFragment;
import com.torriren.easylife.ui.ekycNew.VerifyOTPFragment;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen state lives in fields rather than the view, so the lambdas registered in onCreateView and
 * the network observers all read and write the same values.
 */
public class ProfileUpdateWithNIDFragment extends CoreFragment {

    /**
     * Taken from the arguments when present, otherwise from the user stored in PrefData; it is
     * mutated and re-saved as the marital status changes.
     */
    private User user;

    private FragmentProfileUpdateWithNIDBinding binding;

    /**
     * Holds the data from the last successful NID lookup; after a profile update it is reloaded
     * from PrefData before the marital status is written into it.
     */
    private UserBasicInfo userBasicInfo;

    private static final String ARG_USER = "user";
    private static final String ARG_ROUTE = "route";

    private String maritalStatus = "";
    private String selectedBloodGroup = "";

    /**
     * Becomes true after a successful NID lookup or profile update, and from then on the
     * back-press callback enforces the marital-status and profile-update checks.
     */
    private boolean isAPICalled = false;
    /**
     * True once a marital status is known, whether it came from the stored user, the lookup result
     * or a successful update.
     */
    private boolean isUpdatedProfile = false;

    /**
     * Stays empty when no arguments were given, which leaves the normal update button visible.
     */
    private String route = "";

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment in the same activity that
     * asks for this class gets the same instance.
     */
    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    public static Fragment newInstance(User user, String route) {
        ProfileUpdateWithNIDFragment fragment = new ProfileUpdateWithNIDFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_USER, user);
        args.putString(ARG_ROUTE, route);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            user = (User) getArguments().getSerializable(ARG_USER);
            route = getArguments().getString(ARG_ROUTE);
        } else {
            // Without arguments the route is not read and keeps its empty default.
            user = PrefData.getInstance(requireContext()).getUserInfo();
        }

        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_update_with_n_i_d, container, false);
        // Animates size changes of the root layout, so swapping the input form for the info card
        // is animated.
        binding.rootLayoutForProfileUpdate.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);


        // The cancer-product flow hides the direct update and offers an OTP request instead; the
        // match ignores case.
        if (route.equalsIgnoreCase("cancer")) {
            binding.updateNIDProfileBtn.setVisibility(View.GONE);
            binding.reqOtpBtn.setVisibility(View.VISIBLE);
        }

        // An is_complete of "1" means the NID data is already stored, so the card is shown at once
        // and no input form is needed.
        if (user.getIs_complete() != null && user.getIs_complete().equals("1")) {
            // This local shadows the userBasicInfo field, which therefore stays unset here.
            UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();

            viewNIDInfo(userBasicInfo);

            maritalStatus = user.getMarital_status();

            // A stored non-empty marital status counts as an already updated profile for the
            // back-press rules.
            if (maritalStatus != null && !maritalStatus.isEmpty()) {
                isUpdatedProfile = true;
            }
        }

        // Move focus to the next date field once two digits are entered
        binding.dobDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.dobDate.getText().toString().length() == 2) {
                    binding.dobMonth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same two-digit jump as the day field, moving from month to year.
        binding.dobMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.dobMonth.getText().toString().length() == 2) {
                    binding.dobYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.verifiNIDBtn.setOnClickListener(view -> {
            // Flag 0 marks a lookup started from the button; flag 1 is used after OTP verification
            // succeeds.
            getNIDInfoFromEKYC(0);
        });

        binding.maritalStatus.setOnClickListener(view -> {
            showMaritalStatusOptionsDialog();
        });

        binding.bloodGroup.setOnClickListener(view -> {
            showBloodGroupOptionsDialog();
        });

        binding.updateNIDProfileBtn.setOnClickListener(view -> {
            updateProfile();
        });

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Checked in order: after a lookup or update, a missing marital status blocks
                // leaving first, then an un-updated profile. For example, a lookup that returned
                // no marital status gives the first message until one is picked.
                if (isAPICalled && (maritalStatus == null || maritalStatus.equals(""))) {
                    UIUtils.toast(requireContext(), "Update your marital status");
                    return;
                }

                if (isAPICalled && !isUpdatedProfile) {
                    UIUtils.toast(requireContext(), "Please update your profile");
                    return;
                }

                // With neither flag blocking, leaving still needs a marital status on the user
                // record; picking one in the dialog sets it there immediately.
                if (user.getMarital_status() != null && !user.getMarital_status().equals("")) {
                    getParentFragmentManager().popBackStackImmediate();
                } else {
                    UIUtils.toast(requireContext(), "Please update your profile");
                }
            }
        });

        // The on-screen back button pops without any of the checks the system back press applies.
        binding.txtBackBtn.setOnClickListener(view -> {
            getParentFragmentManager().popBackStackImmediate();
        });

        binding.reqOtpBtn.setOnClickListener(view -> {
            requestOTPForBuyingCancerProduct();
        });

        // A value of 1 repeats the lookup with flag 1, and the reset to 0 stops the LiveData from
        // firing the lookup again when the view is recreated and re-observes.
        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1) {
                getNIDInfoFromEKYC(1);
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(0);
            }
        });

        return binding.getRoot();
    }

    @SuppressLint("FragmentLiveDataObserve")
    private void getNIDInfoFromEKYC(int flag) {
        // Each check returns on the first failure, before the loading dialog appears, so an
        // invalid form shows no spinner.
        if (!Validate.isValidEmail(binding.emailETLayout))
            return;
        if (!Validate.checkRequiredField(Objects.requireNonNull(binding.nidETLayout.getEditText())))
            return;
        if (!Validate.checkRequiredField(Objects.requireNonNull(binding.dobDateLayout.getEditText())))
            return;
        if (!Validate.checkRequiredField(Objects.requireNonNull(binding.dobMonthLayout.getEditText())))
            return;
        if (!Validate.checkRequiredField(Objects.requireNonNull(binding.dobYearLayout.getEditText())))
            return;

        showAnimatedLoading();

        // The email is stored before the request; updateProfile later prefers this stored value
        // over the user record's email.
        PrefData.getInstance(requireContext()).setUserEmail(Objects.requireNonNull(binding.emailET.getText()).toString().trim());

        // Built as year-month-day from the three fields as typed, with no padding: "05", "03",
        // "1990" gives "1990-03-05".
        String nidDob = formatDate(
                Objects.requireNonNull(binding.dobDate.getText()).toString().trim(),
                Objects.requireNonNull(binding.dobMonth.getText()).toString().trim(),
                Objects.requireNonNull(binding.dobYear.getText()).toString().trim()
        );

        LiveData<Resource<UserNIDInfoResponse>> responseLiveData = easyLifeSharedViewModel.getUserNIDResponseLiveData(
                nidDob,
                Objects.requireNonNull(binding.nidET.getText()).toString(),
                String.valueOf(user.getEasylife_user_id()),
                binding.emailET.getText().toString(),
                flag
        );

        responseLiveData.observe(getViewLifecycleOwner(), responseResource -> {
            switch (responseResource.status) {
                case SUCCESS:
                    // A SUCCESS without a body is treated as a failure and only shows a toast.
                    if (responseResource.data != null) {
                        userBasicInfo = responseResource.data.getData();

                        viewNIDInfo(userBasicInfo);

                        // A null marital status becomes an empty string, which leaves
                        // isUpdatedProfile unchanged.
                        maritalStatus = userBasicInfo.getMARITALSTATUS() != null ? userBasicInfo.getMARITALSTATUS() : "";

                        if (!maritalStatus.equals("")) {
                            isUpdatedProfile = true;
                        }

                        PrefData.getInstance(requireContext()).saveUserNIDInfo(userBasicInfo);
                        user.setName(userBasicInfo.getNAME());
                        user.setEmail(binding.emailET.getText().toString().trim());

                        // Marks eKYC complete both in preferences and in the shared view model, so
                        // other screens observing the flag can react.
                        PrefData.getInstance(requireContext()).setUserEKYCStatus("1");
                        easyLifeSharedViewModel.setFlagForEKYCComplete("1");
                        isAPICalled = true;
                    } else Toast.makeText(getContext(), "Something went wrong! Try again.", Toast.LENGTH_SHORT).show();
                    break;
                case LOADING:
                    break;
                case ERROR:
                    // Only a message that matches this exact text, trailing newline included and
                    // case ignored, opens the duplicate-email dialog; any other error is silent.
                    if(responseResource.message != null && responseResource.message.equalsIgnoreCase("The easy life user email has already been taken.\n")) {
                        showAlertBox();
                    }
                    break;
            }
            // Runs after every emission, whatever the status.
            closeAnimatedLoading();
        });
    }

    private void showAlertBox() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());

        alertDialog.setTitle(R.string.confirmation)
                .setMessage(R.string.email_otp_warning);


        // Yes sends an email OTP to the address currently in the field; No clears the field so
        // another email can be entered.
        alertDialog.setPositiveButton(R.string.txt_yes, (dialog, which) -> {
            dialog.dismiss();
            requestOtpMail();
        });

        alertDialog.setNegativeButton(R.string.txt_no, (dialog, which) -> {
            binding.emailET.setText("");
            dialog.dismiss();
        });

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    @SuppressLint("FragmentLiveDataObserve")
    private void requestOtpMail() {
        showAnimatedLoading();
        UserEmailModel emailModel = new UserEmailModel();
        emailModel.setEmail(Objects.requireNonNull(binding.emailET.getText()).toString().trim());
        // The request carries the device id stored in preferences along with the trimmed email.
        emailModel.setDeviceId(PrefData.getInstance(requireContext()).getImei());

        easyLifeSharedViewModel.requestOtpMail(emailModel).observe(getViewLifecycleOwner(), responseResource -> {
            // The loading dialog is closed before the status is examined, on every emission.
            closeAnimatedLoading();

            switch (responseResource.status) {
                case SUCCESS:
                    if (responseResource.data != null) {

                        // The email OTP screen is added over the whole activity content with a
                        // back-stack entry, so going back returns to this screen.
                        requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(
                                        android.R.anim.slide_in_left,
                                        android.R.anim.slide_out_right,
                                        android.R.anim.slide_in_left,
                                        android.R.anim.slide_out_right)
                                .add(android.R.id.content,
                                        VerifyOTPEmailFragment.newInstance(
                                                emailModel.getEmail(),
                                                PrefData.getInstance(requireContext()).getUserToken()
                                        )
                                )
                                .addToBackStack(null)
                                .setReorderingAllowed(true)
                                .commit();
                    }
                    break;

                case ERROR:
                    // An error only shows the returned message as a toast.
                    Toast.makeText(requireContext(), responseResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    private void requestOTPForBuyingCancerProduct() {
        // Without a connection no call is made and no loading dialog is shown; with one, the
        // dialog stays open until onRequestOTPAPIEvent closes it.
        if (NetworkUtils.isConnected(requireActivity())) {
            showAnimatedLoading();
            ApiClient_.getInstance_(requireActivity()).requestOTPForEKYC(PrefData.getInstance(requireContext()).getUserToken());
        } else {
            UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private void updateProfile() {
        String fullName = binding.name.getText().toString().trim();

        String email = "";

        // An empty stored email falls back to the email saved on the user in preferences.
        if(PrefData.getInstance(requireContext()).getUserEmail().equals("")) {
            email = PrefData.getInstance(requireContext()).getUserInfo().getEmail();
        } else {
            email = PrefData.getInstance(requireContext()).getUserEmail();
        }

        String gender = binding.gender.getText().toString().trim();
        // The field is copied to a local so the checks and the request use the same value.
        String maritalStatus = this.maritalStatus;

        if (fullName.isEmpty()) {
            UIUtils.toast(requireContext(), "Name missing");
            return;
        }

        if (email != null && email.isEmpty()) {
            UIUtils.toast(requireContext(), "Email missing");
            return;
        }

        // Marital status is required because the back-press rules depend on it.
        if (maritalStatus == null || maritalStatus.equals("")) {
            UIUtils.toast(requireContext(), "Update your marital status");
            return;
        }

        showAnimatedLoading();

        LiveData<Map<String, String>> responseLiveData = easyLifeSharedViewModel
                .updateProfileLiveData(fullName, email, gender, maritalStatus);

        responseLiveData.observe(getViewLifecycleOwner(), map -> {
            // Success is detected only by the "success" entry equalling "Updated!! " exactly,
            // trailing space included; any other value is shown to the user as a toast.
            if (Objects.requireNonNull(map.get("success")).equals("Updated!! ")) {
                UIUtils.toast(requireContext(), "Profile updated successfully");
                isAPICalled = true;
                isUpdatedProfile = true;

                // When the profile is complete or eKYC is marked "1", the new marital status is
                // saved on the user and the NID data is reloaded from preferences before being
                // updated.
                if (user.getIs_complete() != null && user.getIs_complete().equals("1") ||
                        PrefData.getInstance(requireContext()).getEKYCStatus().equals("1")
                ) {
                    user.setMarital_status(this.maritalStatus);
                    PrefData.getInstance(requireContext()).saveUserInfo(user);
                    userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
                }

                // The marital status is written into the NID data as well, so the info card shows
                // it the next time it is built from preferences.
                userBasicInfo.setMARITALSTATUS(this.maritalStatus);
                PrefData.getInstance(requireContext()).saveUserNIDInfo(userBasicInfo);
                getParentFragmentManager().popBackStackImmediate();
            } else {
                UIUtils.toast(requireContext(), map.get("success"));
            }

            closeAnimatedLoading();
        });
    }

    /**
     * Joins the parts without validating ranges or lengths.
     */
    private String formatDate(String day, String month, String year) {
        return year + "-" + month + "-" + day;
    }

    /**
     * Swaps the input form for the info card and fills it; null values show as empty text, except
     * marital status, which falls back to the current field.
     */
    private void viewNIDInfo(UserBasicInfo info) {

        binding.userInputLayout.setVisibility(View.GONE);
        binding.nidInfoCardView.setVisibility(View.VISIBLE);

        binding.header.setText("User Information");
        binding.nid.setText(info.getNID() != null ? info.getNID() : "");
        binding.name.setText(info.getNAME() != null ? info.getNAME() : "");
        binding.nameBangla.setText(info.getNAMEBN() != null ? info.getNAMEBN() : "");
        binding.dob.setText(info.getDOB() != null ? info.getDOB() : "");
        binding.bloodGroup.setText(info.getBLOODGROUP() != null ? info.getBLOODGROUP() : "");
        binding.gender.setText(info.getGENDER() != null ? info.getGENDER() : "");
        binding.maritalStatus.setText(info.getMARITALSTATUS() != null ? info.getMARITALSTATUS() : maritalStatus);
        binding.fatherName.setText(info.getFATHERNAME() != null ? info.getFATHERNAME() : "");
        binding.motherName.setText(info.getMOTHERNAME() != null ? info.getMOTHERNAME() : "");
        binding.presentAddress.setText(info.getPRESENTADDRESS() != null ? info.getPRESENTADDRESS() : "");
        binding.permanentAddress.setText(info.getPERMANENTADDRESS() != null ? info.getPERMANENTADDRESS() : "");
    }

    public void showMaritalStatusOptionsDialog() {
        final String[] options = {"MARRIED", "UNMARRIED", "DIVORCED", "WIDOWED"};

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        builder.setTitle("Select an option");

        // The choice is saved to the user record in preferences at once, before any update request
        // is sent.
        builder.setItems(options, (dialog, which) -> {
            maritalStatus = options[which];
            binding.maritalStatus.setText(maritalStatus);

            user.setMarital_status(maritalStatus);
            PrefData.getInstance(requireContext()).saveUserInfo(user);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Holds the loading dialog last shown, so closeAnimatedLoading can dismiss it.
     */
    AlertDialog alertDialog;

    public void showBloodGroupOptionsDialog() {
        final String[] options = {"A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-"};

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Select an option");

        // The blood group is saved only into the stored NID data; updateProfile sends name, email,
        // gender and marital status, not blood group.
        builder.setItems(options, (dialog, which) -> {
            selectedBloodGroup = options[which];
            binding.bloodGroup.setText(selectedBloodGroup);

            UserBasicInfo userNIDInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
            userNIDInfo.setBLOODGROUP(selectedBloodGroup);
            PrefData.getInstance(requireContext()).saveUserNIDInfo(userNIDInfo);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showAnimatedLoading() {
        View view = View.inflate(requireContext(), R.layout.loading_dialog, null);
        alertDialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        // Full-screen size with a transparent background makes the loading layout overlay the
        // screen; it cannot be cancelled by the user.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        // Dismisses only a dialog that is currently showing, so repeated calls are harmless.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    /**
     * EventBus delivery for the OTP request started by requestOTPForBuyingCancerProduct; the
     * loading dialog is closed whatever the outcome.
     */
    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent requestOTPEvent) {
        closeAnimatedLoading();
        if (requestOTPEvent.isSuccessful()) {
            // The OTP screen goes into this layout's frame with a back-stack entry, so going back
            // returns to the form.
            getParentFragmentManager().beginTransaction().setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right)
                    .add(R.id.frameLayoutForProfileUpdate,
                            VerifyOTPFragment.newInstance(
                                    PrefData.getInstance(requireContext()).getUserContactNumber(),
                                    PrefData.getInstance(requireContext()).getUserToken()
                            )
                    )
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();

            // Starts the SMS retriever so the incoming OTP can be handled once the verification
            // screen is shown.
            ProjectUtils.initSMSRetriever(requireActivity(), true);
            UIUtils.toast(getActivity(), requestOTPEvent.getDto().getMessage());
        } else {
            // On failure the error is logged and shown, and the screen stays as it is.
            Tracer.e(requestOTPEvent.getErrorMessage());
            UIUtils.toast(getActivity(), requestOTPEvent.getErrorMessage());
        }
    }
}
