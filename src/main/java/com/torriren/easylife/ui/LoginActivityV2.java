/*
 * Logs a user in with contact number and PIN, then loads their profile and opens the home screen.
 * onCreate applies the saved locale, prefills the last number and wires the buttons. verifyPin
 * sends the PIN through the shared view model, and initiateLogin stores the returned token and
 * requests the profile. The result comes back as a GetUserProfileEvent to onGetUserProfileLoaded,
 * which saves the user data. PrefData holds the state shared across these steps: locale, contact
 * number, token and user info. One ProgressDialog is reused for both network waits.
 */
package com.torriren.easylife.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.databinding.ActivityLoginV2Binding;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.CommonResponse;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.UserPINModel;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivityV2 extends CoreActivity {

    private ActivityLoginV2Binding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout inflates in the stored
        // language.
        UIUtils.setLocale(getBaseContext(), PrefData.getInstance(getApplicationContext()).getDefaultLocale());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_v2);
        easyLifeSharedViewModel = new ViewModelProvider(this).get(EasyLifeSharedViewModel.class);
        PrefData.getInstance(this).saveImei(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        // The last successfully logged-in number is prefilled, because onGetUserProfileLoaded
        // saves it.
        if(!PrefData.getInstance(LoginActivityV2.this).getUserContactNumber().isEmpty()){
            binding.contactNumberET.setText(PrefData.getInstance(LoginActivityV2.this).getUserContactNumber());
        }
        binding.versionTV.setText(String.format("version %s","1.0.8.20-live"));

        binding.pinET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Four or more characters switch the button to its filled style, the same minimum
                // that verifyPin enforces. For example, "123" keeps the outlined style and "1234"
                // fills it.
                if(charSequence.toString().length()>3){
                    binding.nextBtn.setBackground(ContextCompat.getDrawable(LoginActivityV2.this,
                            R.drawable.button_color_accent_rounded));
                    binding.nextBtn.setTextColor(ContextCompat.getColor(LoginActivityV2.this,R.color.white));
                } else {
                    binding.nextBtn.setBackground(ContextCompat.getDrawable(LoginActivityV2.this,
                            R.drawable.border_color_accent_rounded));
                    binding.nextBtn.setTextColor(ContextCompat.getColor(LoginActivityV2.this,R.color.colorPrimary));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.pinSetupBtn.setOnClickListener(view -> startActivity(new Intent(LoginActivityV2.this,PinSetupActivity.class)));
        binding.forgotPinBtn.setOnClickListener(view -> startActivity(new Intent(LoginActivityV2.this,ForgotPinActivity.class)));
        binding.nextBtn.setOnClickListener(view -> verifyPin(binding.contactNumberET.getText().toString().trim()
                ,binding.pinET.getText().toString().trim()));
        binding.signupBtn.setOnClickListener(view -> startActivity(new Intent(LoginActivityV2.this,
                SignUpActivityV2.class)));

        progressDialog = new ProgressDialog(this);

        binding.languageChangeBtn.setOnClickListener(view -> switchLanguage());
    }

    /**
     * Toggles between "en" and "bn". Any stored value other than "en" switches to "en". The label
     * set here is overwritten by onResume of the restarted instance, which labels the button with
     * the other language.
     */
    private void switchLanguage() {
        if (PrefData.getInstance(this).getDefaultLocale().equals("en")) {
            PrefData.getInstance(this).setDefaultLocale("bn");
            binding.languageChangeBtn.setText("ENGLISH");
        } else {
            PrefData.getInstance(this).setDefaultLocale("en");
            binding.languageChangeBtn.setText("বাংলা");
        }
        UIUtils.setLocale(getBaseContext(), PrefData.getInstance(this).getDefaultLocale());
        // Restart the activity so the new locale is applied
        finish();
        // Relaunching with the same intent rebuilds the screen, and onCreate applies the new
        // locale. The transition with zero animations hides the swap.
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PrefData.getInstance(this).getDefaultLocale().equals("en")) {
            binding.languageChangeBtn.setText("বাংলা");
        } else {
            binding.languageChangeBtn.setText("ENGLISH");
        }
    }

    /**
     * Inputs shorter than four characters return silently, with no dialog and no message.
     */
    private void verifyPin(String mobile,String pin){
        if(pin.length()<4) return;
        // When the typed number differs from the stored one, the stored preferences are cleared
        // before authenticating, so one number's saved data does not carry over into another's
        // login.
        if(!PrefData.getInstance(LoginActivityV2.this).getUserContactNumber().equals(binding.contactNumberET.getText().toString().trim())){
            PrefData.getInstance(LoginActivityV2.this).clearPrefData();
        }
        showDialog("Authenticating...");
        UserPINModel model= new UserPINModel();
        model.setMobileNUmber(mobile);
        model.setPin(pin);
        easyLifeSharedViewModel.verifyUserPin(model).observe(this, result->{
            // The dialog is closed on every emission. A status other than SUCCESS or ERROR only
            // closes it.
            closeDialog();
            switch (result.status){
                case SUCCESS:
                    if(result.data!=null){
                        initiateLogin((CommonResponse) result.data);
                    } else UIUtils.toast(this,result.message);
                    break;
                case ERROR: Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    private void initiateLogin(CommonResponse model){
        // The token is stored even when isSuccess is not 1. Only 1 goes on to fetch the profile,
        // and any other value shows the server message.
        PrefData.getInstance(this).setUserToken(model.getToken());
        if(model.getIsSuccess()==1){
            showDialog("Logging in...");
            ApiClient_.getInstance_(LoginActivityV2.this).getUserProfile(model.getToken());
        } else UIUtils.toast(this,model.getMessage());
    }

    @Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event){
        closeDialog();
        if(event.isSuccessful()){
            // The contact number is saved only after a successful profile load, so a failed login
            // leaves the earlier stored number in place.
            PrefData.getInstance(LoginActivityV2.this).saveUserInfo(event.getUser());
            // "1" marks a complete profile, and only then is the NID data copied. A null value
            // from getIs_complete counts as incomplete.
            if("1".equals(event.getUser().getIs_complete())){
                saveNIDInfoFromUserProfile(event.getUser());
            }
            PrefData.getInstance(LoginActivityV2.this).setUserContactNumber(binding.contactNumberET.getText().toString().trim());
            UIUtils.toast(LoginActivityV2.this, "Logged in successfully");
            Intent intent = new Intent(LoginActivityV2.this, HomeActivityV2.class);
            // Clearing the task removes this screen from the back stack, so Back from home does
            // not return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(LoginActivityV2.this,event.getErrorMessage());
        }
    }

    /**
     * Copies the profile's identity fields into a UserBasicInfo and stores it. Each null field
     * becomes "", and the date of birth is passed through DateUtil.backwardDateFromForwardDate
     * before it is saved.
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

    /**
     * Asks the input method to show the soft keyboard for the given field, using the implicit
     * request flag.
     */
    private void openKeyboard(EditText userName) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(userName, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The single ProgressDialog is reused, and its message is replaced on each call. Because it is
     * cancelable, Back dismisses it while the request keeps running.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();

    }

    void closeDialog(){
        if (progressDialog != null ) {
            // Dismissing only when showing lets callers invoke this on every response, even when
            // no dialog was opened.
            if(progressDialog.isShowing()) progressDialog.dismiss();
        }
    }
}
