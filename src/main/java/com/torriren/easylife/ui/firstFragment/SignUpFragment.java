/*
 * Builds the sign-up form inside layoutUI and moves to OTP entry after one request. afterViews
 * inflates the phone and date-of-birth sub-layout, wires the request button and asks for
 * permissions through Commons.askPermissions, whose listener only logs the outcome. A tap
 * validates the phone number and checks READ_PHONE_STATE. It then saves the device id, phone and
 * DOB to SessionPrefs_ and PrefData, calls requestOTP, disables the button and shows a progress
 * dialog. onRequestOTPAPIEvent closes the dialog and re-enables the button; on success it also
 * loads InsertOTPFragment_ with isLogin false and starts the SMS retriever.
 */
package com.torriren.easylife.ui.firstFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.Commons;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.InputFilterHelper;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SignUpFragment extends CoreFragment {

    /**
     * Must already be bound when afterViews runs, since initUI adds the form to it.
     */
    RelativeLayout layoutUI;

    TextView txtTitle;

    TextInputLayout layoutPhoneNo;
    TextInputEditText txtPhoneNo;

    EditText date;
    EditText month;
    EditText year;


    AppCompatButton btnRequestOTP;

    SessionPrefs_ prefs;

    private ProgressDialog progressDialog;
    /**
     * Overwritten on each tap that passes both the phone and permission checks.
     */
    String mobile = "", dob = "";


    void afterViews() {

        initUI();
        // Runs after initUI, so the form is already in place when the permission prompt appears.
        Commons.askPermissions(getActivity(), permissionListener);
    }

    void initUI() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added to layoutUI later, so the form's views are looked up
        // on vw.
        View vw = inflater.inflate(R.layout.sub_fragment_sign_up, null, false);
        FontUtils_.getInstance_(getActivity()).initiateFontAwesome(getActivity().getApplicationContext(), vw.findViewById(R.id.iconsContainer));
        txtTitle = vw.findViewById(R.id.txtTitle);
        layoutPhoneNo = vw.findViewById(R.id.layoutPhoneNo);
        txtPhoneNo = vw.findViewById(R.id.txtPhoneNo);
        date = vw.findViewById(R.id.dobDate);
        month = vw.findViewById(R.id.dobMonth);
        year = vw.findViewById(R.id.dobYear);
        btnRequestOTP = vw.findViewById(R.id.btnRequestOTP);
        txtTitle.setText(getActivity().getResources().getString(R.string.label_signUp));

        btnRequestOTP.setOnClickListener(onClickListener);
        layoutUI.addView(vw);
        // showDialog depends on this instance, while closeDialog tolerates its absence.
        progressDialog = new ProgressDialog(getActivity());

        //PROCESSING DOB
        date.setFilters(new InputFilter[]{new InputFilterHelper("0", "31")});
        month.setFilters(new InputFilter[]{new InputFilterHelper("0", "12")});
        year.setFilters(new InputFilter[]{new InputFilterHelper("1", "2120")});

        date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly two characters in the day moves focus, so typing 1 and then 2 jumps to
                // the month field.
                if (date.getText().toString().length() == 2) {
                    month.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule hands focus from month to year.
                if (month.getText().toString().length() == 2) {
                    year.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!Validate.isValidPhoneNumber(layoutPhoneNo)) {
                return;
            }

            TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Activity.TELEPHONY_SERVICE);

            // A missing permission starts the system request and ends this tap; nothing is saved
            // until a later tap passes.
            if (!checkPermission()) {
                Tracer.i("here");
                return;
            }

            @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);


            prefs.IMEI().put(androidId);
            mobile = txtPhoneNo.getText().toString();
            // The parts are joined with hyphens in entry order, so 31, 01 and 2000 give
            // 31-01-2000.
            dob = date.getText().toString() + "-" + month.getText().toString() + "-" + year.getText().toString();
            // Only the "bn" locale runs dob through ProjectUtils.replaceNonstandardDigits.
            if (prefs.defaultLocale().get().equals("bn")) {
                dob = ProjectUtils.replaceNonstandardDigits(dob);
            }

            prefs.mobile().put(mobile);
            prefs.dob().put(dob);

            PrefData.getInstance(requireContext()).setUserContactNumber(mobile);
            PrefData.getInstance(requireContext()).setUserDOB(dob);


            if (NetworkUtils.isConnected(getActivity())) {
                // Unlike the login flow, no phone or date is passed in this call; the only
                // argument is 1.
                ApiClient_.getInstance_(getActivity())
                        .requestOTP(1);
                // Stays disabled until onRequestOTPAPIEvent or onResume enables it again, so
                // further taps are ignored while the request is pending.
                btnRequestOTP.setEnabled(false);
                showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
            } else {
                // When offline, the data is already saved and the button stays enabled.
                UIUtils.toast(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
            }
        }
    };

    private boolean checkPermission() {
        int READ_PHONE_STATE = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);

        if (READ_PHONE_STATE != PackageManager.PERMISSION_GRANTED) {
            // Returns false straight away; the answer to the prompt is not awaited.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1234);
            return false;
        }
        return true;
    }

    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent requestOTPEvent) {
        closeDialog();
        // Re-enabled on success and failure alike, so the user can retry after an error.
        btnRequestOTP.setEnabled(true);
        if (requestOTPEvent.isSuccessful()) {
            ((CoreActivity) getActivity())
                    .loadChildFragment(InsertOTPFragment_.builder().isLogin(false).build());
            ProjectUtils.initSMSRetriever(getActivity(), false);

            UIUtils.toast(getActivity(), requestOTPEvent.getDto().getMessage());
        } else {
            Tracer.e(requestOTPEvent.getErrorMessage());
            UIUtils.toast(getActivity(), requestOTPEvent.getErrorMessage());
        }
    }

    /**
     * Only logs the outcome; neither branch changes the form or the request button.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Tracer.i("All permissions granted!");
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Tracer.w("Permission denied: " + deniedPermissions);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // btnRequestOTP exists by now because afterViews runs from onViewCreated, which comes
        // before onResume.
        btnRequestOTP.setEnabled(true);
    }

    void showDialog(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    void closeDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


}
