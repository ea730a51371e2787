/*
 * Collects a nominee's NID, birth date, relation, phone and email, looks the NID up through the
 * shared view model, shows the returned details, and then either opens the guardian screen or
 * requests an eKYC OTP. Nominee data lives in two places that must stay in step: the
 * nomineeBasicInfo field and the copy saved in PrefData, and viewNIDInfo fills the card views from
 * it. The verify button has to succeed before the next-step button does anything, because both
 * copies come from that lookup. The screen closes itself when the shared closeFragment value turns
 * to 1, which the OTP screens set after a successful verification.
 */
package com.torriren.easylife.ui.ekycNew;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.torriren.easylife.databinding.FragmentNomineeUpdateWithNIDBinding;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.helpers.DateUtil;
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

public class NomineeUpdateWithNIDFragment extends CoreFragment {
    /**
     * Bundle key under which newInstance stores the product ID that onCreate reads back.
     */
    private static final String product_id = "productID";
    /**
     * Holds the loading dialog most recently created by showAnimatedLoading; closeAnimatedLoading
     * cancels it only while it is showing.
     */
    AlertDialog alertDialog;
    private FragmentNomineeUpdateWithNIDBinding binding;

    /**
     * Stays 0 when the fragment is created without arguments; it is sent as text in the prospect
     * record.
     */
    private int productId;
    /**
     * Set to 1 by viewNIDInfo when the looked-up nominee is under 18. It decides whether next step
     * opens the guardian screen or requests an OTP, and it is copied into the saved nominee
     * record.
     */
    private int IS_MINOR = 0;

    /**
     * Null until a successful NID lookup; the marital status and blood group dialogs write into it
     * and save it back to PrefData.
     */
    private NomineeBasicInfo nomineeBasicInfo;
    /**
     * Empty until a relation is picked in the dialog, and the verify button refuses to run while
     * it is empty; it is written into the nominee record only at next step.
     */
    private String relationType = "";
    private String maritalStatus = "";
    private String selectedBloodGroup = "";

    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    public NomineeUpdateWithNIDFragment() {
        // Required empty public constructor
    }

    public static NomineeUpdateWithNIDFragment newInstance(int productID) {
        NomineeUpdateWithNIDFragment fragment = new NomineeUpdateWithNIDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(product_id, productID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The view model is scoped to the activity, so this screen and the OTP screens get the same
     * instance and can signal each other through it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.productId = getArguments().getInt(product_id);
        }
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(
                EasyLifeSharedViewModel.class);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentNomineeUpdateWithNIDBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_nominee_update_with_n_i_d, container, false);

        // The OTP screens set closeFragment to 1 after a successful verification, so this screen
        // pops as well. Resetting the value to 0 keeps a later observer from popping again on the
        // stale value.
        easyLifeSharedViewModel.getCloseFragment().observe(
                getViewLifecycleOwner(),
                closeFragment -> {
                    if (closeFragment == 1) {
                        getParentFragmentManager().popBackStack();
                        easyLifeSharedViewModel.setCloseFragment(0);
                    }
                }
        );

        // Records a prospect each time the view is created; its result is only logged and does not
        // gate the form.
        saveProspect();

        // CHANGING is off by default in a LayoutTransition; turning it on also animates children
        // whose bounds change for reasons other than views being added or removed.
        this.binding.rootLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        binding.relationTV.setOnClickListener(v -> {
            showRelationTypeOptionDialog();
        });

        binding.dobDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two characters in the day field move focus to the month field, so a day typed as
                // 05 needs no tap, while a single 5 does not advance.
                if (binding.dobDate.getText().toString().length() == 2) {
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
                // Likewise, two characters in the month field move focus on to the year field.
                if (binding.dobMonth.getText().toString().length() == 2) {
                    binding.dobYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.binding.verifyNIDBtn.setOnClickListener(v -> {
            // Checks run in this order and stop at the first failure: the entered NID must differ
            // from the policy holder's saved NID, and a relation must be chosen. Then the phone,
            // email, NID and the three birth date layouts must pass the Validate checks, and the
            // phone is also checked for format.
            if (PrefData.getInstance(requireContext()).getUserNIDInfo().getNID().equals(Objects.requireNonNull(binding.nidET.getText()).toString().trim())) {
                UIUtils.toast(requireContext(),"Policy holder can not be the nominee!");
                return;
            } else if (relationType.isEmpty()) {
                UIUtils.toast(requireContext(),"Please select relation type");
                return;
            }
            else if (!Validate.checkRequiredField(binding.phoneETLayout, 1)) {
                return;
            }
            else if (!Validate.isValidPhoneNumber(binding.phoneETLayout)) {
                return;
            }
            else if (!Validate.checkRequiredField(binding.emailETLayout, 1)) {
                return;
            }
            else if (!Validate.checkRequiredField(binding.nidETLayout, 1)) {
                return;
            }else if (!Validate.checkRequiredField(binding.dobDateLayout)) {
                return;
            }else if (!Validate.checkRequiredField(binding.dobMonthLayout)) {
                return;
            }else if (!Validate.checkRequiredField(binding.dobYearLayout)) {
                return;
            }
            // The loading dialog stays up until the lookup observer below gets an update; the
            // observer closes it after handling each status.
            showAnimatedLoading();

            // The trimmed day, month and year are joined by formatDate and sent with the trimmed
            // NID.
            String dob = formatDate(Objects.requireNonNull(binding.dobDate.getText()).toString().trim(), Objects.requireNonNull(binding.dobMonth.getText()).toString().trim(), Objects.requireNonNull(binding.dobYear.getText()).toString().trim());
            easyLifeSharedViewModel.getNomineeNIDResponseLiveData(dob, Objects.requireNonNull(binding.nidET.getText()).toString().trim())
                    .observe(getViewLifecycleOwner(), nidResponseResource -> {
                switch (nidResponseResource.status) {
                    case SUCCESS:
                        if (nidResponseResource.data != null) {
                            // On success the returned nominee is kept in the field, shown on the
                            // card, and saved to PrefData, which is the copy that next step reads.
                            nomineeBasicInfo = nidResponseResource.data.getData();
                            viewNIDInfo(nomineeBasicInfo);
                            PrefData.getInstance(requireContext()).saveNomineeNIDInfo(nomineeBasicInfo);
                        } else
                            Toast.makeText(getContext(), "Something went wrong! Try again.", Toast.LENGTH_SHORT).show();
                        break;
                    case ERROR:
                        Toast.makeText(getContext(), nidResponseResource.message, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }

                closeAnimatedLoading();
            });
        });

        this.binding.nextStepBtn.setOnClickListener(v -> {
            // Next step needs a prior successful lookup.
            if (nomineeBasicInfo == null) {
                UIUtils.toast(requireContext(),"No nominee data found");
                return;
            }

            // One timestamp is shared, so the user, nominee and guardian records all get the same
            // request ID: user ID 42 at millisecond time t gives 42_t.
            long currentDate = new Date().getTime();
            UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
            userBasicInfo.setMsisdn(PrefData.getInstance(requireContext()).getUserContactNumber());
            userBasicInfo.setRequestID(PrefData.getInstance(requireContext()).getEasyLifeUserID()+"_"+currentDate);
            PrefData.getInstance(requireContext()).saveUserNIDInfo(userBasicInfo);

            // Reloads the nominee from PrefData; it holds the lookup result plus any marital
            // status or blood group chosen since.
            NomineeBasicInfo nomineeBasicInfo = PrefData.getInstance(requireContext()).getNomineeNIDInfo();
            nomineeBasicInfo.setREQUEST_ID(PrefData.getInstance(requireContext()).getEasyLifeUserID()+"_"+currentDate);
            nomineeBasicInfo.setIS_MINOR(IS_MINOR);
            nomineeBasicInfo.setRELATION(relationType);
            nomineeBasicInfo.setMOBILE(Objects.requireNonNull(binding.phoneET.getText()).toString().trim());
            PrefData.getInstance(requireContext()).saveNomineeNIDInfo(nomineeBasicInfo);

            // A minor nominee goes to the guardian screen, which is added over the content with
            // the same request ID, and no OTP is requested here.
            if(IS_MINOR == 1){
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right,
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right
                        ).add(
                                android.R.id.content,
                                GuardianUpdateWithNIDFragment.newInstance(PrefData.getInstance(requireContext()).getEasyLifeUserID()+"_"+currentDate)
                        ).addToBackStack(null).setReorderingAllowed(true).commit();
                return;
            }

            // With a connection the OTP request is sent, and onRequestOTPAPIEvent closes the
            // loading dialog; without one the dialog is closed at once.
            showAnimatedLoading();
            if (NetworkUtils.isConnected(requireActivity()))
                ApiClient_.getInstance_(requireActivity())
                        .requestOTPForEKYC(PrefData.getInstance(requireContext()).getUserToken());
            else {
                closeAnimatedLoading();
                UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
            }
        });

        this.binding.maritalStatus.setOnClickListener(view -> {
            showMaritalStatusOptionsDialog();
        });

        this.binding.bloodGroup.setOnClickListener(view -> {
            showBloodGroupOptionsDialog();
        });

        return this.binding.getRoot();
    }

    /**
     * Builds a prospect from the user's stored birth date, email and phone plus the product ID and
     * submits it; each outcome is only logged, so a failure does not stop the nominee flow.
     */
    private void saveProspect(){
        SaveProspect prospect = new SaveProspect();
        prospect.setOrganization("Easylife App");
        prospect.setDob(PrefData.getInstance(requireContext()).getUserDOB());
        prospect.setEmail(PrefData.getInstance(requireContext()).getUserEmail());
        prospect.setMobileNUmber(PrefData.getInstance(requireContext()).getUserContactNumber());
        prospect.setProductId(String.valueOf(productId));

        easyLifeSharedViewModel.saveProspect(prospect).observe(getViewLifecycleOwner(), prospectResource -> {
            switch (prospectResource.status){
                case SUCCESS:{
                    if(prospectResource.data != null && prospectResource.data.getIsSuccess() == 1)
                        Log.e("TAG", "saveProspect: "+prospectResource.message);
                    else
                        Log.e("TAG", "saveProspect: "+prospectResource.message);
                    break;
                }
                case ERROR: {
                    Log.e("TAG", "saveProspect: "+prospectResource.message);
                    break;
                }
            }
        });
    }

    /**
     * The chosen marital status overrides the value from the NID lookup and is saved to PrefData
     * at once.
     */
    public void showMaritalStatusOptionsDialog() {
        String[] options = {"MARRIED", "UNMARRIED","DIVORCED","WIDOWED"};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Select an option");
        builder.setItems(options, (dialog, which) -> {
            maritalStatus = options[which];
            binding.maritalStatus.setText(maritalStatus);
            nomineeBasicInfo.setMARITALSTATUS(maritalStatus);
            PrefData.getInstance(requireContext()).saveNomineeNIDInfo(nomineeBasicInfo);
        });
        builder.create().show();
    }

    /**
     * Works like the marital status dialog, for blood group: the choice replaces the looked-up
     * value and is saved immediately.
     */
    public void showBloodGroupOptionsDialog() {
        String[] options = {"A+", "A-","B+","B-","AB+","AB-","O+","O-"};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Select an option");
        builder.setItems(options, (dialog, which) -> {
            selectedBloodGroup = options[which];
            binding.bloodGroup.setText(selectedBloodGroup);
            nomineeBasicInfo.setBLOODGROUP(selectedBloodGroup);
            PrefData.getInstance(requireContext()).saveNomineeNIDInfo(nomineeBasicInfo);
        });
        builder.create().show();
    }

    /**
     * Unlike the other two dialogs, this keeps the relation only in relationType and the label
     * until next step copies it into the saved nominee.
     */
    private void showRelationTypeOptionDialog() {
        String[] options = {"Father", "Mother", "Sister", "Brother", "Husband", "Wife", "Son", "Daughter"};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Select an option");
        builder.setItems(options, (dialog, which) -> {
            relationType = options[which];
            binding.relationTV.setText(relationType);
        });
        builder.create().show();
    }

    /**
     * Handles the OTP request result from the event bus, closing the loading dialog from next step
     * first. On success it adds the verification screen with the user's stored phone number and
     * token, starts the SMS retriever helper and shows the server message. On failure it logs and
     * shows the error.
     */
    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent requestOTPEvent) {
        closeAnimatedLoading();
        if (requestOTPEvent.isSuccessful()) {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                    ).add(
                            android.R.id.content,
                            VerifyOTPFragment.newInstance(PrefData.getInstance(requireContext()).getUserContactNumber(), PrefData.getInstance(requireContext()).getUserToken())
                    ).addToBackStack(null).setReorderingAllowed(true).commit();
            ProjectUtils.initSMSRetriever(requireActivity(), true);
            UIUtils.toast(getActivity(), requestOTPEvent.getDto().getMessage());
        } else {
            Tracer.e(requestOTPEvent.getErrorMessage());
            UIUtils.toast(getActivity(), requestOTPEvent.getErrorMessage());
        }
    }

    /**
     * Produces year-month-day without padding: day 05, month 03 and year 1990 give 1990-03-05,
     * while 5, 3 and 1990 give 1990-3-5.
     */
    private String formatDate(String date, String month, String year) {
        return year + "-" + month + "-" + date;
    }

    /**
     * Swaps the input form for the info card and fills it, showing empty text for any null field.
     * Age is taken from the NID birth date, and an age under 18 marks the nominee as a minor and
     * relabels the button.
     */
    private void viewNIDInfo(NomineeBasicInfo nomineeBasicInfo) {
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

        String dob = nomineeBasicInfo.getDOB();
        int age = DateUtil.getAge(dob);
        if (age < 18) {
            IS_MINOR = 1;
            binding.nextStepBtn.setText("Next Step");
        }
    }

    /**
     * Shows a full-screen, transparent dialog that cannot be cancelled, so the user cannot act
     * while a request runs.
     */
    private void showAnimatedLoading() {
        alertDialog = new AlertDialog.Builder(requireContext())
                .setView(View.inflate(requireContext(), R.layout.loading_dialog, null)).create();
        alertDialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Does nothing if no dialog was created or it is already closed.
     */
    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }
}
