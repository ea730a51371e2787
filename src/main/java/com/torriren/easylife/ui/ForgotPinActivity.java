/*
 * Resets a user's PIN through a chain of server calls. First the form's phone number, new PIN and
 * date of birth are checked locally. Then a login check by phone and date of birth returns a
 * token, an OTP is requested, the user enters it in a dialog, and once it is verified the new PIN
 * is sent through EasyLifeSharedViewModel. If the PIN update reports success, the user profile is
 * fetched and saved to PrefData, and the app moves to HomeActivityV2 on a fresh task. Each API
 * step shows the shared progress dialog, and the next @Subscribe handler closes it and starts the
 * following request.
 */
package com.torriren.easylife.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.databinding.ActivityForgotPinBinding;
import com.torriren.easylife.databinding.OtpVerificationLayoutBinding;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.LoginEvent;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.events.VerifyOTPEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.InputFilterHelper;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.Resource;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.CommonResponse;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.UserPINModel;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import in.aabhasjindal.otptextview.OTPListener;

import org.greenrobot.eventbus.Subscribe;

public class ForgotPinActivity extends CoreActivity {

    private ActivityForgotPinBinding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private ProgressDialog progressDialog;
    /**
     * The OTP dialog, kept so onVerifyOTPApiEvent can dismiss it when a result arrives.
     */
    private AlertDialog alertDialog;
    /**
     * Starts empty, so tapping verify before any complete code is entered is rejected by
     * verifyOTP.
     */
    private String inputOtp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pin);

        easyLifeSharedViewModel = new ViewModelProvider(ForgotPinActivity.this).get(EasyLifeSharedViewModel.class);
        progressDialog = new ProgressDialog(this);
        // The device's ANDROID_ID is stored through saveImei before any request is made.
        PrefData.getInstance(this).saveImei(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));


        // Each date part gets its own pair of bounds for InputFilterHelper: 0 to 31 for the day, 0
        // to 12 for the month and 0 to 2120 for the year.
        binding.dobDay.setFilters(new InputFilter[]{new InputFilterHelper("0", "31")});
        binding.dobMonth.setFilters(new InputFilter[]{new InputFilterHelper("0", "12")});
        binding.dobYear.setFilters(new InputFilter[]{new InputFilterHelper("0", "2120")});

        // Date Of Birth input field listener
        binding.dobDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus moves on once two characters are typed: typing "0" then "7" in the day
                // field jumps to the month. A single-digit day such as "7" keeps focus until the
                // user moves on.
                if (binding.dobDay.getText().toString().length() == 2) {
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
                // The same two-character rule hands focus from the month to the year.
                if (binding.dobMonth.getText().toString().length() == 2) {
                    binding.dobYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.submitBtn.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: the phone number, then both PIN
            // fields filled, then the two PINs equal after trimming, then all three date parts
            // present.
            if (binding.contactNumberET.getText().toString().trim().isEmpty()) {
                UIUtils.toast(ForgotPinActivity.this, "Please provide valid phone number");
            } else if (binding.pinET.getText().toString().trim().isEmpty()||binding.confirmPinET.getText().toString().trim().isEmpty()){
                UIUtils.toast(ForgotPinActivity.this, "Please provide PIN");
            }else if (!binding.pinET.getText().toString().trim().equals(binding.confirmPinET.getText().toString().trim())){
                UIUtils.toast(ForgotPinActivity.this, "PIN doesn't match!");
            }else {
                if (!binding.dobDay.getText().toString().isEmpty()
                        && !binding.dobMonth.getText().toString().isEmpty()
                        && !binding.dobYear.getText().toString().isEmpty()) {
                    // The parts are joined untrimmed and unpadded, so day 7, month 3 and year 1990
                    // give "7-3-1990".
                    String tempDobConcat =
                            binding.dobDay.getText().toString() + "-" +
                                    binding.dobMonth.getText().toString() + "-" +
                                    binding.dobYear.getText().toString();
                    verifyExistingUserForPinSetup(binding.contactNumberET.getText().toString().trim(), tempDobConcat);
                } else {
                    UIUtils.toast(this, "Enter Date of Birth");
                }
            }
        });
    }

    private void verifyExistingUserForPinSetup(String contactNumber, String dob) {
        // The phone number and date are saved before the connectivity check, so they are stored
        // even when offline and no request is sent. The date is converted with DateUtil and
        // ProjectUtils only for the request, not for storage.
        PrefData.getInstance(ForgotPinActivity.this).setUserContactNumber(contactNumber);
        PrefData.getInstance(ForgotPinActivity.this).setUserDOB(dob);
        if (NetworkUtils.isConnected(ForgotPinActivity.this)) {
            ApiClient_.getInstance_(ForgotPinActivity.this).verifyLogin(contactNumber,
                    ProjectUtils.replaceNonstandardDigits(DateUtil.backwardDateFromForwardDate(dob)));
            showDialog(getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.toast(ForgotPinActivity.this, getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onVerifyLoginApiEvent(LoginEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            // Stored here because the PIN update and the profile fetch read the token back from
            // PrefData rather than from this event.
            PrefData.getInstance(this).setUserToken(event.getDto().getApiToken());
            ApiClient_.getInstance_(this).requestOTPForLogin(0, event.getDto().getApiToken());
            showDialog(getResources().getString(R.string.msg_pleaseWait));
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(this, event.getErrorMessage());
        }
    }

    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            // SMS retrieval starts before the dialog opens; the dialog header shows the trimmed
            // number still in the form.
            ProjectUtils.initSMSRetriever(ForgotPinActivity.this, true);
            OTPInputDialogue(binding.contactNumberET.getText().toString().trim());
            UIUtils.toast(this, event.getDto().getMessage());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(this, event.getErrorMessage());
        }
    }

    // set up the user's new PIN
    private void setupUserPin(String mobileNumber, String pin) {
        UserPINModel userPINModel = new UserPINModel();
        userPINModel.setMobileNUmber(mobileNumber);
        userPINModel.setPin(pin);
        // Each call adds a new observer, tied to this activity's lifecycle, on the result the view
        // model returns. Only SUCCESS and ERROR act; other statuses are ignored.
        easyLifeSharedViewModel.setupUserPin(userPINModel, PrefData.getInstance(ForgotPinActivity.this).getUserToken()).observe(ForgotPinActivity.this, new Observer<Resource<CommonResponse>>() {
            @Override
            public void onChanged(Resource<CommonResponse> commonResponseResource) {
                switch (commonResponseResource.status) {
                    case SUCCESS:
                        // A SUCCESS with no data shows the resource message instead of continuing.
                        if (commonResponseResource.data != null) {
                            initiateEntrance(commonResponseResource.data);
                        } else {
                            UIUtils.toast(ForgotPinActivity.this, commonResponseResource.message);
                        }
                        break;
                    case ERROR:
                        Toast.makeText(ForgotPinActivity.this, commonResponseResource.message, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initiateEntrance(CommonResponse commonResponse) {
        // Only an isSuccess value of 1 continues to the profile fetch; any other value shows the
        // server's message and leaves the user on the form.
        if (commonResponse.getIsSuccess() == 1) {
            String token = PrefData.getInstance(this).getUserToken();
            // No wait dialog is shown for this call; onGetUserProfileLoaded still calls
            // closeDialog, which does nothing while the dialog is hidden.
            ApiClient_.getInstance_(this).getUserProfile(token);
            UIUtils.toast(ForgotPinActivity.this, "Pin Reset Successful");
        } else {
            UIUtils.toast(ForgotPinActivity.this, commonResponse.getMessage());
        }
    }

    @Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            PrefData.getInstance(this).saveUserInfo(event.getUser());
            // NID details are copied only when is_complete is the string "1". Because the check is
            // "1".equals, a null value simply skips the copy.
            if ("1".equals(event.getUser().getIs_complete())) {
                saveNIDInfoFromUserProfile(event.getUser());
            }
            UIUtils.toast(ForgotPinActivity.this, "Logged in successfully");
            Intent intent = new Intent(this, HomeActivityV2.class);
            // NEW_TASK together with CLEAR_TASK removes this activity and any activity below it,
            // so pressing back does not return to the reset form.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(this, event.getErrorMessage());
        }
    }

    private void saveNIDInfoFromUserProfile(User user) {
        UserBasicInfo userBasicInfo = new UserBasicInfo();
        // Each field falls back to an empty string when null, so UserBasicInfo receives no nulls
        // from here. The birth date is the only value converted, through
        // DateUtil.backwardDateFromForwardDate.
        userBasicInfo.setBLOODGROUP(user.getBlood_group() != null ? user.getBlood_group() : "");
        userBasicInfo.setDOB(user.getDate_of_birth() != null ? DateUtil.backwardDateFromForwardDate(user.getDate_of_birth()) : "");
        userBasicInfo.setECIMAGE(user.getEc_image() != null ? user.getEc_image() : "");
        userBasicInfo.setFACEIMAGE(user.getFace_image() != null ? user.getFace_image() : "");
        userBasicInfo.setNID(user.getNid() != null ? user.getNid() : "");
        userBasicInfo.setFATHERNAME(user.getFather_name() != null ? user.getFather_name() : "");
        userBasicInfo.setGENDER(user.getGender() != null ? user.getGender() : "");
        userBasicInfo.setMARITALSTATUS(user.getMarital_status() != null ? user.getMarital_status() : "");
        userBasicInfo.setMOTHERNAME(user.getMother_name() != null ? user.getMother_name() : "");
        userBasicInfo.setNAME(user.getNid_name() != null ? user.getNid_name() : "");
        userBasicInfo.setNIDBACK(user.getNid_back() != null ? user.getNid_back() : "");
        userBasicInfo.setPERMANENTADDRESS(user.getPermanent_address() != null ? user.getPermanent_address() : "");
        userBasicInfo.setPRESENTADDRESS(user.getPresent_address() != null ? user.getPresent_address() : "");
        userBasicInfo.setNAMEBN(user.getNid_name_bn() != null ? user.getNid_name_bn() : "");
        userBasicInfo.setSIGNATURE(user.getSignature() != null ? user.getSignature() : "");
        userBasicInfo.setSTATUS(user.getStatus() != null ? user.getStatus() : "");
        userBasicInfo.setNIDFRONT(user.getNid_front() != null ? user.getNid_front() : "");
        PrefData.getInstance(this).saveUserNIDInfo(userBasicInfo);
    }

    /*****************************************************************
     * Phone Number Verification Dialogue
     ****************************************************************/
    private void OTPInputDialogue(String contactNumber) {
        // Inflated without a parent, because the AlertDialog supplies the container.
        OtpVerificationLayoutBinding otpVerificationLayoutBinding = OtpVerificationLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        otpVerificationLayoutBinding.otpCodeText.setText(String.format(getString(R.string.verification_code_header), contactNumber));
        otpVerificationLayoutBinding.otpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                // Any interaction clears the stored code, so a partly edited code cannot be
                // submitted.
                inputOtp = "";
            }

            @Override
            public void onOTPComplete(String s) {
                // inputOtp holds a code only while the OTP view reports it complete; an edit
                // clears it.
                inputOtp = s;
            }
        });
        otpVerificationLayoutBinding.verifyOtpBtn.setOnClickListener(v -> {
            // Reads the field at click time, so it sends whatever code the OTP view last reported
            // as complete.
            verifyOTP(inputOtp);
        });

        alertDialog = new AlertDialog.Builder(this)
                .setView(otpVerificationLayoutBinding.getRoot())
                .create();
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private void verifyOTP(String inputOtp) {
        // Anything shorter than six characters, the empty string included, is rejected with a
        // toast and no request is sent.
        if (inputOtp.isEmpty() || inputOtp.length() < 6) {
            UIUtils.toast(ForgotPinActivity.this, "Please enter valid OTP");
        } else {
            if (NetworkUtils.isConnected(ForgotPinActivity.this)) {
                ApiClient_.getInstance_(ForgotPinActivity.this).verifyOTP(inputOtp);
                showDialog(getResources().getString(R.string.msg_pleaseWait));
            } else {
                UIUtils.toast(ForgotPinActivity.this, getResources().getString(R.string.error_noInternet));
            }
        }
    }

    @Subscribe
    public void onVerifyOTPApiEvent(VerifyOTPEvent event) {
        closeDialog();
        // The OTP dialog closes on every result, success or failure, so after a failed check the
        // user must submit the form again to get a new OTP dialog.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        if (event.isSuccessful()) {
            // A successful call whose payload reports failure shows the generic error. Only a true
            // success sends the PIN still in the form.
            if (event.getDto().getSuccess())
                setupUserPin(binding.contactNumberET.getText().toString().trim(), binding.pinET.getText().toString().trim());
            else UIUtils.toast(ForgotPinActivity.this, getResources().getString(R.string.error_wentWrong));
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(ForgotPinActivity.this, event.getErrorMessage());
        }
    }


    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void closeDialog() {
        // Null-checked and dismissed only while showing, so any handler can call it whether or not
        // a request showed the dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
