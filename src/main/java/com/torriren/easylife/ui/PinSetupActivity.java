/*
 * Sets a PIN for a contact number, through one of two paths chosen by the "Route" intent extra.
 * With a route, submit goes straight to setupUserPin using the token already in PrefData. Without
 * a route, the user also enters a date of birth, and the calls chain through EventBus handlers.
 * verifyLogin produces a LoginEvent that stores the token and requests an OTP. The resulting
 * RequestOTPEvent opens the OTP dialog, and verifyOTP's VerifyOTPEvent triggers setupUserPin. Both
 * paths end by fetching the profile and opening home, sharing the stored token, the entered fields
 * and two dialogs.
 */
package com.torriren.easylife.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.databinding.ActivityPinSetupBinding;
import com.torriren.easylife.databinding.OtpVerificationLayoutBinding;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.LoginEvent;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.events.VerifyOTPEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.InputFilterHelper;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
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

public class PinSetupActivity extends CoreActivity {

    private ActivityPinSetupBinding binding;
    private AlertDialog alertDialog;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private ProgressDialog progressDialog;
    /**
     * All three default to "". The first two are replaced from the intent extras, and inputOtp
     * holds the last complete OTP typed in the dialog.
     */
    private String fromRoute="",phoneNumber="",inputOtp="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_setup);
        easyLifeSharedViewModel = new ViewModelProvider(this).get(EasyLifeSharedViewModel.class);
        progressDialog = new ProgressDialog(this);
        PrefData.getInstance(this).saveImei(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        binding.dobDay.setFilters(new InputFilter[]{new InputFilterHelper("0", "31")});
        binding.dobMonth.setFilters(new InputFilter[]{new InputFilterHelper("0", "12")});
        binding.dobYear.setFilters(new InputFilter[]{new InputFilterHelper("0", "2120")});

        if(getIntent().getExtras()!=null){
            fromRoute = getIntent().getStringExtra("Route");
            phoneNumber = getIntent().getStringExtra("Phone");
        }
        // A number passed in is shown and locked, so the PIN is set for that number only.
        if(!phoneNumber.isEmpty()){
            binding.contactNumberET.setText(phoneNumber);
            binding.contactNumberET.setClickable(false);
            binding.contactNumberET.setEnabled(false);
        }
        // Date of birth is only asked when no route was passed in
        if(!fromRoute.isEmpty()){
            binding.layoutDateOfBirthHeader.setVisibility(View.GONE);
            binding.linearLayoutDateOfBirth.setVisibility(View.GONE);
        }

        binding.dobDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Two digits in the day move focus to the month. A one-digit day such as "5"
                // leaves focus where it is.
                if (binding.dobDay.getText().toString().length() == 2) {
                    binding.dobMonth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.dobMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.dobMonth.getText().toString().length() == 2) {
                    binding.dobYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Checks run in this order: number present, both PIN fields present, then PINs equal. PIN
        // length is not checked here.
        binding.submitBtn.setOnClickListener(view -> {
            if(binding.contactNumberET.getText().toString().trim().isEmpty()){
                UIUtils.toast(PinSetupActivity.this,"Please provide valid phone number");
            }else if(binding.pinET.getText().toString().trim().isEmpty() || binding.confirmPinET.getText().toString().trim().isEmpty()){
                UIUtils.toast(PinSetupActivity.this,"Please provide PIN");
            } else if(!binding.pinET.getText().toString().trim().equals(binding.confirmPinET.getText().toString().trim())){
                UIUtils.toast(PinSetupActivity.this,"PIN doesn't match!");
            } else {
                if(fromRoute.isEmpty()){
                    if(binding.dobDay.getText().toString().isEmpty() || binding.dobMonth.getText().toString().isEmpty() ||
                            binding.dobYear.getText().toString().isEmpty()){
                        UIUtils.toast(this,"Enter Date of Birth");
                    } else {
                        // The parts are joined as typed, with no zero padding. For example, "5",
                        // "3" and "1990" give "5-3-1990".
                        String dob = binding.dobDay.getText().toString()+"-"+binding.dobMonth.getText().toString()+"-"+binding.dobYear.getText().toString();
                        verifyExistingUserForPinSetup(binding.contactNumberET.getText().toString().trim(),dob);
                    }
                }else {
                    setupUserPin(binding.contactNumberET.getText().toString().trim(),binding.pinET.getText().toString().trim());
                }
            }
        });
    }

    /**
     * The contact number and the typed date of birth are stored before the connectivity check, so
     * they persist even when offline. The number passed in with the intent takes priority over the
     * typed value. The server receives the date converted by DateUtil, with nonstandard digits
     * replaced.
     */
    private void verifyExistingUserForPinSetup(String phoneNumber,String dateOfBirth) {
        PrefData.getInstance(PinSetupActivity.this).setUserContactNumber(
                this.phoneNumber.isEmpty() ? phoneNumber : this.phoneNumber);
        PrefData.getInstance(this).setUserDOB(dateOfBirth);
        if (NetworkUtils.isConnected(PinSetupActivity.this)) {
            ApiClient_.getInstance_(this).verifyLogin(phoneNumber,
                    ProjectUtils.replaceNonstandardDigits(DateUtil.backwardDateFromForwardDate(dateOfBirth)));
            showDialog(getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.toast(PinSetupActivity.this, getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onVerifyLoginApiEvent(LoginEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            // This token is the one setupUserPin later reads from PrefData on this path.
            PrefData.getInstance(PinSetupActivity.this).setUserToken(event.getDto().getApiToken());
            ApiClient_.getInstance_(PinSetupActivity.this).requestOTPForLogin(0, event.getDto().getApiToken());
            showDialog(getResources().getString(R.string.msg_pleaseWait));
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(PinSetupActivity.this, event.getErrorMessage());
        }
    }

    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            // The SMS retriever starts before the dialog opens, and the toast shows the server's
            // message.
            ProjectUtils.initSMSRetriever(PinSetupActivity.this, true);
            OTPInputDialogue(binding.contactNumberET.getText().toString().trim());
            UIUtils.toast(PinSetupActivity.this, event.getDto().getMessage());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(PinSetupActivity.this, event.getErrorMessage());
        }
    }

    private void setupUserPin(String mobile,String pin){
        UserPINModel model = new UserPINModel();
        model.setMobileNUmber(mobile);
        model.setPin(pin);
        // On the route path the token must already be stored, for example by
        // LoginActivityV2.initiateLogin. No progress dialog is shown during this request.
        String token = PrefData.getInstance(this).getUserToken();
        easyLifeSharedViewModel.setupUserPin(model,token).observe(this,result->{
            switch (result.status){
                case SUCCESS: if(result.data!=null){
                    initiateEntrance((CommonResponse) result.data);
                } else UIUtils.toast(this,result.message);
                    break;
                case ERROR: Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    private void initiateEntrance(CommonResponse model){
        // Only isSuccess equal to 1 fetches the profile with the stored token. Any other value
        // toasts the server message.
        if(model.getIsSuccess()==1){
            showDialog("Please wait...");
            ApiClient_.getInstance_(PinSetupActivity.this).getUserProfile(
                    PrefData.getInstance(this).getUserToken());
        } else UIUtils.toast(this,model.getMessage());
    }

    @Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event){
        closeDialog();
        if(event.isSuccessful()){
            PrefData.getInstance(PinSetupActivity.this).saveUserInfo(event.getUser());
            // "1" marks a complete profile; a null value counts as incomplete. Unlike login, the
            // contact number is not saved here.
            if("1".equals(event.getUser().getIs_complete())){
                saveNIDInfoFromUserProfile(event.getUser());
            }
            UIUtils.toast(PinSetupActivity.this, "Logged in successfully");
            Intent intent = new Intent(PinSetupActivity.this, HomeActivityV2.class);
            // Clearing the task drops this screen and any earlier ones, so Back from home does not
            // return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(PinSetupActivity.this,event.getErrorMessage());
        }
    }

    /**
     * Same mapping as in LoginActivityV2: each null field becomes "", and the date of birth is
     * converted with DateUtil.backwardDateFromForwardDate.
     */
    private void saveNIDInfoFromUserProfile(User user){
        UserBasicInfo userBasicInfo = new UserBasicInfo();
        userBasicInfo.setBLOODGROUP(user.getBlood_group()!=null ? user.getBlood_group() : "");
        userBasicInfo.setDOB(user.getDate_of_birth()!=null ? DateUtil.backwardDateFromForwardDate(user.getDate_of_birth()) : "");
        userBasicInfo.setECIMAGE(user.getEc_image()!=null ? user.getEc_image() : "");
        userBasicInfo.setFACEIMAGE(user.getFace_image()!=null ? user.getFace_image() : "");
        userBasicInfo.setNID(user.getNid() != null ? user.getNid() : "");
        userBasicInfo.setFATHERNAME(user.getFather_name() != null ? user.getFather_name() : "");
        userBasicInfo.setGENDER(user.getGender()!=null ? user.getGender() : "");
        userBasicInfo.setMARITALSTATUS(user.getMarital_status()!=null ? user.getMarital_status() : "");
        userBasicInfo.setMOTHERNAME(user.getMother_name()!=null ? user.getMother_name() : "");
        userBasicInfo.setNAME(user.getNid_name()!=null ? user.getNid_name() : "");
        userBasicInfo.setNIDBACK(user.getNid_back() != null ? user.getNid_back() : "");
        userBasicInfo.setPERMANENTADDRESS(user.getPermanent_address() != null ? user.getPermanent_address() : "");
        userBasicInfo.setPRESENTADDRESS(user.getPresent_address() != null ? user.getPresent_address() : "");
        userBasicInfo.setNAMEBN(user.getNid_name_bn() != null ? user.getNid_name_bn() : "");
        userBasicInfo.setSIGNATURE(user.getSignature() != null ? user.getSignature() : "");
        userBasicInfo.setSTATUS(user.getStatus() != null ? user.getStatus() : "");
        userBasicInfo.setNIDFRONT(user.getNid_front() != null ? user.getNid_front() : "");
        PrefData.getInstance(this).saveUserNIDInfo(userBasicInfo);
    }

    private void OTPInputDialogue(String contactNumber) {
        // This local binding for the dialog layout shadows the activity's binding field within
        // this method.
        OtpVerificationLayoutBinding binding = OtpVerificationLayoutBinding.inflate(LayoutInflater.from(this), null, false);
        binding.otpCodeText.setText(String.format(getString(R.string.verification_code_header), contactNumber));
        binding.otpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
                inputOtp = "";
            }

            @Override
            public void onOTPComplete(String otp) {
                // inputOtp is set only when the OTP view reports all digits, and an edit clears
                // it. The verify button sends the complete value, or "" if none is entered.
                inputOtp = otp;
            }
        });
        binding.verifyOtpBtn.setOnClickListener(v -> verifyOTP(inputOtp));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(binding.getRoot());
        // Each call builds a new dialog and replaces alertDialog. onVerifyOTPApiEvent dismisses
        // only the dialog stored there.
        alertDialog = dialogBuilder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();
    }

    private void verifyOTP(String otp) {
        // Anything under six characters is rejected, empty included. For example, "12345" is
        // refused, and a six-character code is sent.
        if (otp.isEmpty() || otp.length() < 6) {
            UIUtils.toast(PinSetupActivity.this, "Please enter valid OTP");
            return;
        }
        if (NetworkUtils.isConnected(PinSetupActivity.this)) {
            ApiClient_.getInstance_(PinSetupActivity.this).verifyOTP(otp);
            showDialog(getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.toast(PinSetupActivity.this, getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onVerifyOTPApiEvent(VerifyOTPEvent event) {
        closeDialog();
        // Both dialogs close on every outcome, so after a failure the user must submit again to
        // get a new OTP dialog.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        if (event.isSuccessful()) {
            if (event.getDto().getSuccess()) {
                // The number and PIN are read from the fields again at this point, not from the
                // values captured on submit.
                setupUserPin(binding.contactNumberET.getText().toString().trim(),binding.pinET.getText().toString().trim());
            } else {
                UIUtils.toast(PinSetupActivity.this, getResources().getString(R.string.error_wentWrong));
            }
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(PinSetupActivity.this, event.getErrorMessage());
        }
    }

    /**
     * Unlike LoginActivityV2, cancelable is left at the dialog's default.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void closeDialog(){
        if (progressDialog != null ) {
            if(progressDialog.isShowing()) progressDialog.dismiss();
        }
    }
}
