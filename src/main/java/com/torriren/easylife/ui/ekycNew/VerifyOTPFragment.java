/*
 * Asks for an OTP sent to the user's phone and submits it with the user token through the eKYC
 * verification call; the result arrives as a VerifyOTPEvent on the event bus.
 * NomineeUpdateWithNIDFragment opens this screen after its OTP request succeeds. When the code is
 * confirmed, the screen pops itself and sets the verify result and closeFragment to 1 in the
 * activity-scoped view model, which makes that nominee screen close as well. inputOtp holds a code
 * only after the OTP view reports one complete.
 */
package com.torriren.easylife.ui.ekycNew;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentVerifyOTPBinding;
import com.torriren.easylife.events.VerifyOTPEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import in.aabhasjindal.otptextview.OTPListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link VerifyOTPFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VerifyOTPFragment extends CoreFragment {

    /**
     * Bundle keys for the phone number, which is shown in the header, and for the user token sent
     * with the code.
     */
    private static final String ARG_USER_CONTACT_NUMBER = "userContactNumber";
    private static final String ARG_USER_TOKEN = "userToken";

    private FragmentVerifyOTPBinding binding;
    private String mPhoneNumber;
    private String mUserToken;
    /**
     * Set only when the OTP view reports a complete code. An empty value means no complete code
     * is currently entered.
     */
    private String inputOtp = "";
    private ProgressDialog progressDialog;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    public VerifyOTPFragment() {
        // Required empty public constructor
    }

    /**
     * The phone number and token travel as arguments, and onCreate reads them back.
     */
    public static Fragment newInstance(String userContactNumber, String token) {
        VerifyOTPFragment fragment = new VerifyOTPFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_CONTACT_NUMBER, userContactNumber);
        args.putString(ARG_USER_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPhoneNumber = getArguments().getString(ARG_USER_CONTACT_NUMBER);
            mUserToken = getArguments().getString(ARG_USER_TOKEN);
        }
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_o_t_p, container, false);

        // The header string is formatted with the phone number in place of its placeholder.
        binding.otpCodeText.setText(String.format(getString(R.string.verification_code_header), mPhoneNumber));

        binding.otpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                // Any interaction clears the code, so a partly edited entry cannot be sent;
                // onOTPComplete sets it again once the view reports a complete code.
                inputOtp = "";
            }

            @Override
            public void onOTPComplete(String otp) {
                inputOtp = otp;
            }
        });

        binding.verifyOtpBtn.setOnClickListener(view -> {

            verifyOTP();
        });
        binding.otpView.requestFocus();
        return binding.getRoot();
    }

    /**
     * Sends nothing until a complete code is held, then checks the network. Only the code and
     * token are sent, and onVerifyOTPApiEvent closes the wait dialog opened here.
     */
    private void verifyOTP() {
        if (inputOtp.equals("")) {
            UIUtils.toast(requireContext(), "Please enter OTP");
        } else {
            if (NetworkUtils.isConnected(getActivity())) {
                // Marks the code as accepted in the view before the server answers; a rejection
                // later switches it to the error state.
                binding.otpView.showSuccess();
                showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                ApiClient_.getInstance_(getActivity()).verifyOTPForEKYC(inputOtp, mUserToken);
            } else {
                UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
            }
        }
    }

    /**
     * A data value of 1 means the code was accepted. Popping this screen and then setting
     * closeFragment to 1 lets NomineeUpdateWithNIDFragment's observer pop that screen too. Any
     * other value, or a failed call, shows an error and marks the code view as wrong.
     */
    @Subscribe
    public void onVerifyOTPApiEvent(VerifyOTPEvent verifyOTPEvent) {
        closeDialog();
        if (verifyOTPEvent.isSuccessful()) {
            if (verifyOTPEvent.getDto().getData() == 1) {
                getParentFragmentManager().popBackStack();
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(1);
                easyLifeSharedViewModel.setCloseFragment(1);
            } else {
                UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
                binding.otpView.showError();
            }
        }
        else {
            Tracer.e(verifyOTPEvent.getErrorMessage());
            UIUtils.toast(getActivity(), verifyOTPEvent.getErrorMessage());
            binding.otpView.showError();
        }
    }

    /**
     * Each call makes a new dialog, and closeDialog dismisses the one most recently shown.
     */
    void showDialog(String msg) {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
