/*
 * Builds the login form inside layoutUI and runs a two-step request chain before moving to OTP
 * entry. afterViews, called once layoutUI is bound, inflates the phone and date-of-birth
 * sub-layout and wires the request button. A tap validates the phone number and checks
 * READ_PHONE_STATE. It then saves the device id, phone and DOB to SessionPrefs_ and PrefData,
 * calls verifyLogin and shows a progress dialog. A successful LoginEvent sends requestOTPForLogin
 * with the returned API token. A successful RequestOTPEvent loads InsertOTPFragment_ with isLogin
 * true and starts the SMS retriever; each handler first closes the dialog.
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
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.LoginEvent;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.InputFilterHelper;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;

import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends CoreFragment {

    /**
     * Container supplied by the subclass's view binding; it must be non-null before initUI adds
     * the form to it.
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
     * Filled from the form on each tap that passes both checks, and written to both stores.
     */
    String mobile = "", dob = "";


    /**
     * Font icons are applied here to the activity's own iconsContainer, and in initUI to the
     * inflated form's container.
     */
    void afterViews() {
        FontUtils_.getInstance_(getActivity()).initiateFontAwesome(requireActivity().getApplicationContext(), getActivity().findViewById(R.id.iconsContainer));
        initUI();
    }

    void initUI() {
        LayoutInflater linf = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached later with layoutUI.addView, so the form's views
        // are looked up on vw and not on the fragment root.
        View vw = linf.inflate(R.layout.sub_fragment_sign_up, null, false);
        FontUtils_.getInstance_(getActivity()).initiateFontAwesome(requireActivity().getApplicationContext(), vw.findViewById(R.id.iconsContainer));
        txtTitle = vw.findViewById(R.id.txtTitle);
        layoutPhoneNo = vw.findViewById(R.id.layoutPhoneNo);
        txtPhoneNo = vw.findViewById(R.id.txtPhoneNo);
        date = vw.findViewById(R.id.dobDate);
        month = vw.findViewById(R.id.dobMonth);
        year = vw.findViewById(R.id.dobYear);
        btnRequestOTP = vw.findViewById(R.id.btnRequestOTP);
        txtTitle.setText(requireActivity().getResources().getString(R.string.label_login));

        btnRequestOTP.setOnClickListener(onClickListener);
        layoutUI.addView(vw);
        // Created here, so showDialog must not run before initUI; closeDialog checks for null
        // instead.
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
                // Moves focus on as soon as the day holds two characters: typing 0 and then 5
                // jumps to the month field, while a one-digit day does not.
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
                // The same two-character rule hands focus from month to year.
                if (month.getText().toString().length() == 2) {
                    year.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Each failed check returns early without saving anything, so prefs keep the previous mobile
     * and dob.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!Validate.isValidPhoneNumber(layoutPhoneNo)) {
                return;
            }

            TelephonyManager manager = (TelephonyManager) requireActivity().getSystemService(Activity.TELEPHONY_SERVICE);

            // When the permission is missing, the request is started and this tap does nothing
            // more; the user must tap again after granting it.
            if (!checkPermission()) {
                Tracer.i("here");
                return;
            }

            @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            prefs.IMEI().put(androidId);
            mobile = txtPhoneNo.getText().toString();
            // Day, month and year are joined with hyphens in entry order, so 05, 11 and 1990 give
            // 05-11-1990; empty fields still leave both hyphens.
            dob = date.getText().toString() + "-" + month.getText().toString() + "-" + year.getText().toString();
            // Only the "bn" locale sends dob through ProjectUtils.replaceNonstandardDigits before
            // it is stored.
            if (prefs.defaultLocale().get().equals("bn")) {
                dob = ProjectUtils.replaceNonstandardDigits(dob);
            }
            Tracer.d("DOB: " + dob);

            prefs.mobile().put(mobile);
            prefs.dob().put(dob);

            PrefData.getInstance(requireContext()).setUserContactNumber(mobile);
            PrefData.getInstance(requireContext()).setUserDOB(dob);


            if (NetworkUtils.isConnected(getActivity())) {
                // The API receives the stored dob after DateUtil.backwardDateFromForwardDate and a
                // further replaceNonstandardDigits pass, which runs for every locale.
                String oldFormatDate = DateUtil.backwardDateFromForwardDate(
                        prefs.dob().get());
                oldFormatDate = ProjectUtils.replaceNonstandardDigits(oldFormatDate);
                ApiClient_.getInstance_(getActivity()).verifyLogin(
                        prefs.mobile().get(), oldFormatDate);
                // The dialog stays up until onVerifyLoginApiEvent closes it.
                showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
            } else {
                // An offline tap still leaves the new phone and DOB saved in both stores.
                UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
            }
        }
    };

    private boolean checkPermission() {
        int READ_PHONE_STATE = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE);

        if (READ_PHONE_STATE != PackageManager.PERMISSION_GRANTED) {
            // Asks for the permission and returns false at once; the answer to the prompt is not
            // awaited here.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1234);
            return false;
        }
        return true;
    }


    @Subscribe
    public void onVerifyLoginApiEvent(LoginEvent loginEvent) {
        // The dialog from the tap is closed before the next request starts or the error is shown.
        closeDialog();
        if (loginEvent.isSuccessful()) {
            ApiClient_.getInstance_(getActivity())
                    .requestOTPForLogin(0, loginEvent.getDto().getApiToken());
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            Tracer.e(loginEvent.getErrorMessage());
            UIUtils.toast(requireActivity(), loginEvent.getErrorMessage());
        }
    }

    @Subscribe
    public void onRequestOTPAPIEvent(RequestOTPEvent requestOTPEvent) {
        closeDialog();
        if (requestOTPEvent.isSuccessful()) {
            ((CoreActivity) requireActivity())
                    .loadChildFragment(InsertOTPFragment_.builder().isLogin(true).build());
            ProjectUtils.initSMSRetriever(getActivity(), true);
            btnRequestOTP.setEnabled(true);

            UIUtils.toast(getActivity(), requestOTPEvent.getDto().getMessage());
        } else {
            Tracer.e(requestOTPEvent.getErrorMessage());
            UIUtils.toast(getActivity(), requestOTPEvent.getErrorMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button exists by now because afterViews runs from onViewCreated, which comes before
        // onResume.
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
