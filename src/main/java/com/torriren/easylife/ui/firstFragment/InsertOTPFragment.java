/*
 * Lets the user enter an OTP for either login or sign-up, depending on isLogin. initUI inflates
 * sub_fragment_otp into layoutUI and attaches listeners to the sign-in and resend buttons. A
 * successful OTP check triggers login or userSignUp with the mobile number and date of birth from
 * prefs. The token from that reply is stored and the profile is fetched, and the profile handler
 * saves the user and starts HomeActivityV2 in a cleared task. Each request shows a progress
 * dialog, and each EventBus handler closes it first, so the dialog stays up across a whole chain
 * of calls.
 */
package com.torriren.easylife.ui.firstFragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.LoginEvent;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.events.UserSignUpEvent;
import com.torriren.easylife.events.VerifyOTPEvent;
import com.torriren.easylife.handlers.UserHandler_;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.ui.HomeActivityV2;

import org.greenrobot.eventbus.Subscribe;

public class InsertOTPFragment extends CoreFragment {

    /**
     * Supplies the mobile number and date of birth sent at login or sign-up, and receives the user
     * token.
     */
    SessionPrefs_ prefs;

    RelativeLayout layoutUI;
    TextView txtTitle;
    TextView txtSubTitle;
    TextInputLayout layoutOTP;
    TextInputEditText txtOTP;
    AppCompatButton btnSigning;
    AppCompatButton btnResendOTP;
    private ProgressDialog progressDialog;

    /**
     * Defaults to login mode. It picks the button label, the requestOTP argument (0 for login, 1
     * for sign-up), the call made after verification, and the mode passed to the SMS retriever.
     */
    Boolean isLogin = true;


    /**
     * Runs once the views are bound; layoutUI must already be set, because initUI adds into it.
     */
    void afterViews() {
        initUI();
    }

    void initUI(){

        // The sub-layout is inflated with no parent and then added to layoutUI by hand; each call
        // to initUI adds another copy.
        LayoutInflater layoutInflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate fragmentbase layout
        @SuppressLint("InflateParams") View baseLayout = layoutInflater.inflate(R.layout.sub_fragment_otp, null, false);

        // Applies the icon font inside the inflated sub-layout, not the activity's view.
        FontUtils_.getInstance_(getActivity()).initiateFontAwesome(requireActivity().getApplicationContext(), baseLayout.findViewById(R.id.iconsContainer));

        // init UI
        txtTitle = (TextView) baseLayout.findViewById(R.id.txtTitle);
        txtSubTitle = (TextView) baseLayout.findViewById(R.id.txtSubTitle);
        layoutOTP = (TextInputLayout) baseLayout.findViewById(R.id.layoutOTP);
        txtOTP = (TextInputEditText) baseLayout.findViewById(R.id.txtOTP);
        btnSigning = (AppCompatButton) baseLayout.findViewById(R.id.btnSigning);
        btnResendOTP = (AppCompatButton) baseLayout.findViewById(R.id.btnResendOTP);

        if (isLogin){
            btnSigning.setText(requireActivity().getResources().getString(R.string.label_login));
        } else{
            btnSigning.setText(requireActivity().getResources().getString(R.string.label_signUp));
        }

        btnSigning.setOnClickListener(signingListener);
        btnResendOTP.setOnClickListener(resendOTPListener);
        layoutUI.addView(baseLayout);

        // The dialog is created last; both listeners call showDialog, so they depend on it.
        progressDialog = new ProgressDialog(getActivity());

    }

    /**
     * Input that fails the OTP check returns without a request. When offline, a toast is shown and
     * no dialog is opened.
     */
    View.OnClickListener signingListener = view -> {

        if (!Validate.isValidOTP(layoutOTP)) return;

        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(getActivity()).verifyOTP(txtOTP.getText().toString());
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }

    };

    View.OnClickListener resendOTPListener = view -> {

        if (NetworkUtils.isConnected(getActivity())) {
            // Sign-up mode requests with 1 and login mode with 0.
            if (!isLogin){
                ApiClient_.getInstance_(getActivity()).requestOTP(1);
            } else {
                ApiClient_.getInstance_(getActivity()).requestOTP(0);
            }
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }

    };



    /**
     * Both the transport and the server's success flag must hold before the next call is made. A
     * failed transport shows the server's error message, while a false flag shows a generic error.
     */
    @Subscribe
    public void onVerifyOTPApiEvent(VerifyOTPEvent event){

        closeDialog();

        if (event.isSuccessful()) {
            if(event.getDto().getSuccess()){

                if (!isLogin){
                    // The stored date of birth is converted with backwardDateFromForwardDate
                    // first, and then its digits go through replaceNonstandardDigits.
                    ApiClient_.getInstance_(getActivity()).userSignUp(prefs.mobile().get(), ProjectUtils.replaceNonstandardDigits(DateUtil.backwardDateFromForwardDate(prefs.dob().get())));
                } else{
                    ApiClient_.getInstance_(getActivity()).login(prefs.mobile().get(), ProjectUtils.replaceNonstandardDigits(DateUtil.backwardDateFromForwardDate(prefs.dob().get())));
                }
                // A new dialog is shown for the follow-up call, because the one for verification
                // was closed at the top.
                showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));

            } else {
                UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
            }

        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());
        }

    }

    /**
     * The token is written to both the session prefs and PrefData before the profile request is
     * made.
     */
    @Subscribe
    public void onUserLoginApiEvent(LoginEvent event){

        closeDialog();

        if (event.isSuccessful()) {

            prefs.userToken().put(event.getDto().getApiToken());

            PrefData.getInstance(requireContext()).setUserToken(event.getDto().getApiToken());

            ApiClient_.getInstance_(getActivity()).getUser();
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));

        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());
        }

    }
    /**
     * Follows the same path as login: the token is stored in both places and then the profile is
     * fetched.
     */
    @Subscribe
    public void onUserSignUpAPIEvent(UserSignUpEvent event) {

        closeDialog();

        if (event.isSuccessful()) {

            prefs.userToken().put(event.getDto().getApiToken());

            PrefData.getInstance(requireContext()).setUserToken(event.getDto().getApiToken());

            ApiClient_.getInstance_(getActivity()).getUser();
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));

        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());
        }
    }

    @Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event) {

        closeDialog();

        if (event.isSuccessful()) {

            UserHandler_.getInstance_(getActivity()).initiateUser(event.getUser());
            PrefData.getInstance(requireContext()).saveUserInfo(event.getUser());

            // for cashless medicine (nid information)
            if ("1".equals(event.getUser().getIs_complete())){
                saveNIDInfoFromUserProfile(event.getUser());
            }

            Intent intent = new Intent(requireActivity(), HomeActivityV2.class);
            // Clearing the task removes the login screens, so Back from the home screen does not
            // return to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);


        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Stores the profile's NID fields in PrefData, turning each null into "" and converting the
     * date of birth with DateUtil.backwardDateFromForwardDate.
     */
    private void saveNIDInfoFromUserProfile(User user) {
        UserBasicInfo userBasicInfo = new UserBasicInfo();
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
        PrefData.getInstance(requireContext()).saveUserNIDInfo(userBasicInfo);
    }

    /**
     * On success, starts the SMS retriever for the current mode and shows the server's message. On
     * failure, shows the error message.
     */
    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent event) {

        closeDialog();

        if (event.isSuccessful()) {
            ProjectUtils.initSMSRetriever(getActivity(), isLogin);
            UIUtils.toast(getActivity(), event.getDto().getMessage());
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), event.getErrorMessage());
        }
    }

    //----------------------------------------------------------------------------------

    void showDialog(String message) {
        // Needs the dialog created in initUI.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void closeDialog(){
        // Does nothing when no dialog exists or none is showing, so every handler can call it
        // first.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


}
