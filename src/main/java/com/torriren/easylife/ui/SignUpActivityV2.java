/*
 * Runs a two-step phone sign-up. requestOTP validates the mobile and date-of-birth fields, stores
 * them in PrefData and asks the server for an OTP. submitRegistration validates the fields again
 * and sends the typed OTP for verification. Server replies arrive as events on the @Subscribe
 * handlers, and each handler first dismisses the shared wait dialog. A verified OTP triggers
 * userSignUp, and a successful sign-up or profile load opens PinSetupActivity with the phone
 * number. The mobile, dob and IMEI fields carry values from the button handlers to these later
 * callbacks, and Submit reads the number stored by an earlier requestOTP.
 */
package com.torriren.easylife.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.databinding.ActivitySignUpV2Binding;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.events.UserSignUpEvent;
import com.torriren.easylife.events.VerifyOTPEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.InputFilterHelper;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import org.greenrobot.eventbus.Subscribe;

public class SignUpActivityV2 extends CoreActivity {

    /**
     * One dialog is reused for every request: showDialog sets its text, and closeDialog hides it
     * when the matching event arrives.
     */
    private ProgressDialog progressDialog;
    private ActivitySignUpV2Binding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    /**
     * Set when requestOTP passes all its checks, refreshed when Submit passes its checks (the
     * mobile number from the one the OTP went to), and then reused by the event handlers.
     */
    private String mobile="",dob="",IMEI="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_v2);
        easyLifeSharedViewModel = new ViewModelProvider(this).get(EasyLifeSharedViewModel.class);

        binding.versionTV.setText(String.format("version %s", "1.0.8.20-live"));

        // Each date part gets an InputFilterHelper built from its own lower and upper bound
        // strings: day 0 to 31, month 0 to 12, year 0 to 2120.
        binding.dobDay.setFilters(new InputFilter[]{new InputFilterHelper("0","31")});
        binding.dobMonth.setFilters(new InputFilter[]{new InputFilterHelper("0","12")});
        binding.dobYear.setFilters(new InputFilter[]{new InputFilterHelper("0","2120")});

        // Moves focus to the month field as soon as the day holds two characters, for example
        // after typing "0" then "7". A one-digit day such as "7" needs a manual move.
        binding.dobDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.dobDay.getText().toString().length()==2){
                    binding.dobMonth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same auto-advance from month to year once the month holds two characters.
        binding.dobMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.dobMonth.getText().toString().length()==2){
                    binding.dobYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.requestOtpBtn.setOnClickListener(v -> {
           requestOTP();
        });

        binding.submitBtn.setOnClickListener(v->{
            submitRegistration();
        });
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Validates the form and requests a sign-up OTP; the reply comes back through
     * onRequestOTPAPIEvent.
     */
    private void requestOTP() {
        // Without READ_PHONE_STATE this only asks for it and returns, so the user has to tap again
        // once it is granted. Otherwise IMEI is filled with the Settings.Secure ANDROID_ID value.
        if (checkPermission())
        {
            IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }else {
            Tracer.i("here");
            return;
        }
        // Any empty field stops here with a toast, and nothing is stored or sent.
        if (binding.contactNumberET.getText().toString().isEmpty() || binding.dobDay.getText().toString().isEmpty() || binding.dobMonth.getText().toString().isEmpty() || binding.dobYear.getText().toString().isEmpty() ) {
            UIUtils.toast(this, "Empty field");
        } else {
            // Fewer than 11 characters is rejected, so a 10-digit entry fails and an 11-digit one
            // passes. There is no upper limit or digit check.
            if (binding.contactNumberET.getText().toString().length() < 11 ) {
                UIUtils.toast(this, "Invalid Mobile Number");
            }
            else if (!binding.contactNumberET.getText().toString().isEmpty() && !binding.dobDay.getText().toString().isEmpty() && !binding.dobMonth.getText().toString().isEmpty() && !binding.dobYear.getText().toString().isEmpty() && binding.contactNumberET.getText().toString().length() >= 11) {

                // dob is joined day-month-year with hyphens, so 7, 03 and 1990 give "7-03-1990".
                // Both values go to PrefData, where submitRegistration later reads the number
                // back.
                mobile = binding.contactNumberET.getText().toString().trim();
                dob = binding.dobDay.getText().toString().trim() + "-" + binding.dobMonth.getText().toString().trim() + "-" + binding.dobYear.getText().toString().trim();
                PrefData.getInstance(this).setUserContactNumber(mobile);
                PrefData.getInstance(this).setUserDOB(dob);
                // The values are saved before the connectivity check, so they are stored even when
                // no request is sent.
                if (NetworkUtils.isConnected(this)) {
                    // The request carries the constant 1 and the device ID. The dialog stays up
                    // until onRequestOTPAPIEvent closes it.
                    ApiClient_.getInstance_(this).requestOTPForSignUp(1, IMEI);
                    showDialog(getResources().getString(R.string.msg_pleaseWait));
                } else {
                    UIUtils.toast(this, getResources().getString(R.string.error_noInternet));
                }
            }
        }
    }


    /**
     * Repeats the field checks and refreshes dob and IMEI from the current input and mobile from
     * the number the OTP was sent to, so sign-up sends what was verified and validated.
     */
    private void submitRegistration(){
        if (binding.contactNumberET.getText().toString().isEmpty() || binding.dobDay.getText().toString().isEmpty() || binding.dobMonth.getText().toString().isEmpty() || binding.dobYear.getText().toString().isEmpty()  ) {
            UIUtils.toast(this, "Empty field");
        }else if (binding.contactNumberET.getText().toString().length() < 11 ) {
            UIUtils.toast(this, "Invalid Mobile Number");
        }else if(binding.otpET.getText().toString().isEmpty()) {
            UIUtils.toast(this, "Please enter OTP");
        }else{
            if(NetworkUtils.isConnected(this)){
                mobile = PrefData.getInstance(this).getUserContactNumber();
                dob = binding.dobDay.getText().toString().trim() + "-" + binding.dobMonth.getText().toString().trim() + "-" + binding.dobYear.getText().toString().trim();
                IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // On success, onVerifyOTPApiEvent goes on to sign-up using the mobile and dob just
                // set.
                ApiClient_.getInstance_(this).verifyOTPForSignUp(binding.otpET.getText().toString().trim(),IMEI );
                showDialog(getResources().getString(R.string.msg_pleaseWait));
            }else {
                UIUtils.toast(this, getResources().getString(R.string.error_noInternet));
            }
        }
    }

    /**
     * Copies the profile into a UserBasicInfo for PrefData and turns every null field into an
     * empty string, so the stored record holds no nulls. NAME comes from the NID name, and DOB
     * goes through DateUtil.backwardDateFromForwardDate only when present.
     */
    private void saveNIDInfoFromUserProfile(User user){
        UserBasicInfo userBasicInfo = new UserBasicInfo();
        userBasicInfo.setBLOODGROUP(user.getBlood_group() != null ? user.getBlood_group() : "");
        userBasicInfo.setDOB(user.getDate_of_birth() != null ? DateUtil.backwardDateFromForwardDate(user.getDate_of_birth()):"");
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

    /**
     * A successful call is not enough: the response body's success flag must also be true before
     * sign-up is sent. A false flag shows the generic error toast.
     */
    @Subscribe
    public void onVerifyOTPApiEvent(VerifyOTPEvent event){
        closeDialog();
        if (event.isSuccessful()) {
            if (event.getDto().getSuccess()){
                // dob, built as day-month-year, passes through
                // DateUtil.backwardDateFromForwardDate and then
                // ProjectUtils.replaceNonstandardDigits before it is sent with the mobile field.
                ApiClient_.getInstance_(this).userSignUp(mobile,ProjectUtils.replaceNonstandardDigits(DateUtil.backwardDateFromForwardDate(dob)));
                showDialog(getResources().getString(R.string.msg_pleaseWait));
            }else{
                UIUtils.toast(this, getResources().getString(R.string.error_wentWrong));
            }
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(this, event.getErrorMessage());
        }
    }


    /**
     * Preferences are cleared before the new API token is stored, so the token survives and older
     * entries do not. The phone extra comes from the mobile field, so it does not depend on what
     * clearPrefData removes.
     */
    @Subscribe
    public void  onUserSignUpAPIEvent(UserSignUpEvent event){
        closeDialog();
        if (event.isSuccessful()) {
            PrefData.getInstance(this).clearPrefData();
            PrefData.getInstance(this).setUserToken(event.getDto().getApiToken());
            Intent intent = new Intent(this, PinSetupActivity.class);
            intent.putExtra("Route","Signup");
            intent.putExtra("Phone", mobile);
            startActivity(intent);
        }  else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(this, event.getErrorMessage());
        }
    }

    /**
     * Saves the full profile first, adds the NID details when the profile is complete, and then
     * opens the same PIN setup screen with Route "Signup".
     */
    @Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event) {
        closeDialog();
        if (event.isSuccessful()) {

            PrefData.getInstance(this).saveUserInfo(event.getUser());

            // Only the exact string "1" stores the NID details; a null value counts as incomplete.
            if ("1".equals(event.getUser().getIs_complete())){
                saveNIDInfoFromUserProfile(event.getUser());
            }
            Intent intent=new Intent(this,PinSetupActivity.class);
            intent.putExtra("Route","Signup");
            intent.putExtra("Phone",mobile);
            startActivity(intent);
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(this, event.getErrorMessage());
        }
    }


    /**
     * Starts the SMS retriever only after the server accepts the OTP request, then shows the
     * server's message.
     */
    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent event) {
        closeDialog();
        if (event.isSuccessful()) {

            ProjectUtils.initSMSRetriever(SignUpActivityV2.this,false);
            UIUtils.toast(this, event.getDto().getMessage());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(this, event.getErrorMessage());
        }
    }


    /**
     * Returns true only if READ_PHONE_STATE is already granted. Otherwise it fires the system
     * request with code 1234 and returns false without waiting for the answer.
     */
    private boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1234);
            return false;
        }
        return true;
    }

    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Dismisses only when the dialog exists and is showing, so every handler can call it whatever
     * state the dialog is in.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
