/*
 * Collects a proposer's personal details, checks them, sends them to the server as a proposal and
 * then opens the nominee screen. After the views are bound, initUI fills name, mobile, date of
 * birth and email from user preferences and attaches listeners, and updateUI then loads any row
 * saved locally for the session token into the form. Typing a four-character postcode in either
 * address block starts a lookup; its reply is routed through focusedField to fill that block's
 * district and thana. btnNext runs validate, builds a PersonalInfoDTO in prepareObject and posts
 * it. onCreateProposerApiEvent then stores the proposer id, replaces the token's local rows with
 * that DTO and loads the nominee fragment with the forwarded arguments.
 */
package com.torriren.easylife.ui.kyc;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.db.DBClient;
import com.torriren.easylife.events.CreateProposerEvent;
import com.torriren.easylife.events.GetAddressEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.data.PersonalInfoDTO;
import com.torriren.easylife.models.mapper.PersonalMapper_;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.home.HomeFragment_;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

/**
 * AndroidAnnotations generates a subclass from this class that inflates the layout, binds the
 * ViewById fields, injects the FragmentArg and Pref fields, wires the Click methods and calls
 * afterViews once the views exist.
 */
@EFragment(R.layout.fragment_personal_info)
public class PersonalInfoFragment extends CoreFragment {
    /**
     * Decides the product id in prepareObject and whether the male-gender block in btnNext
     * applies, and is passed on as policyType. It defaults to "easyLife", which maps to product id
     * 3.
     */
    @FragmentArg
    String productType = "easyLife";

    /**
     * Copied into the DTO and forwarded to the nominee screen; it is 0.0 when the caller sets
     * nothing.
     */
    @FragmentArg
    Double amount = 0.0;

    @FragmentArg
    Double sumAssured;

    /**
     * Must be supplied, because prepareObject calls doubleValue on it.
     */
    @FragmentArg
    Integer term;

    @FragmentArg
    Double premium;

    @FragmentArg
    Double stampCost;

    @FragmentArg
    Double ciSumAssured;

    @FragmentArg
    Double ciPremium;

    /**
     * Not used here except to be forwarded unchanged to the nominee screen; -1 when no argument is
     * given.
     */
    @FragmentArg
    Long policyId = -1L;

    /**
     * Supplies the starting name, mobile, date of birth and email, and receives the proposer id
     * returned by the server.
     */
    @Pref
    UserPrefs_ userPrefs;

    /**
     * The user token from here keys the locally saved personal-info rows, both when reading and
     * when replacing them.
     */
    @Pref
    SessionPrefs_ sessionPrefs;

    @ViewById(R.id.et_account_name)
    TextInputEditText txtAccountName;

    @ViewById(R.id.et_father_name)
    TextInputEditText txtFatherName;

    @ViewById(R.id.et_mother_name)
    TextInputEditText txtMotherName;

    @ViewById(R.id.et_dob)
    TextInputEditText txtDOB;

    @ViewById(R.id.et_nationality)
    TextInputEditText txtNationality;

    @ViewById(R.id.et_nid)
    TextInputEditText txtNID;

    @ViewById(R.id.et_eTin)
    TextInputEditText txtETin;

    @ViewById(R.id.et_gender)
    TextInputEditText txtGender;

    @ViewById(R.id.et_marital_status)
    TextInputEditText txtMaritalStatus;

    @ViewById(R.id.et_profession)
    TextInputEditText txtProfession;

    @ViewById(R.id.et_source_of_income)
    TextInputEditText txtSourceOfIncome;

    @ViewById(R.id.et_mobile)
    TextInputEditText txtMobile;

    @ViewById(R.id.et_alt_mobile)
    TextInputEditText txtAltMobile;

    @ViewById(R.id.et_email)
    TextInputEditText txtEmail;

    @ViewById(R.id.et_present_code)
    TextInputEditText txtPresentCode;

    @ViewById(R.id.et_present_address)
    TextInputEditText txtPresentAddress;

    @ViewById(R.id.et_present_district)
    TextInputEditText txtPresentDistrict;

    @ViewById(R.id.et_present_thana)
    TextInputEditText txtPresentThana;

    @ViewById(R.id.et_permanent_code)
    TextInputEditText txtPermanentCode;

    @ViewById(R.id.et_permanent_address)
    TextInputEditText txtPermanentAddress;

    @ViewById(R.id.et_permanent_district)
    TextInputEditText txtPermanentDistrict;

    @ViewById(R.id.et_permanent_thana)
    TextInputEditText txtPermanentThana;

    @ViewById(R.id.cb_address)
    CheckBox cbSameAs;

    @ViewById(R.id.et_spouse_name)
    TextInputEditText txtSpouseName;

    @ViewById(R.id.layout_account_name)
    TextInputLayout txtLayoutName;

    @ViewById(R.id.layout_dob)
    TextInputLayout txtLayoutDOB;

    @ViewById(R.id.layout_gender)
    TextInputLayout txtLayoutGender;

    @ViewById(R.id.layout_marital_status)
    TextInputLayout txtLayoutMaritalStatus;

    @ViewById(R.id.layout_spouse_name)
    TextInputLayout txtLayoutSpouseName;

    @ViewById(R.id.layout_nationality)
    TextInputLayout txtLayoutNationality;

    @ViewById(R.id.layout_nid)
    TextInputLayout txtLayoutNID;

    @ViewById(R.id.layout_eTin)
    TextInputLayout txtLayoutETin;

    @ViewById(R.id.layout_mother_name)
    TextInputLayout txtLayoutMotherName;

    @ViewById(R.id.layout_profession)
    TextInputLayout txtLayoutProfession;

    @ViewById(R.id.layout_source_of_income)
    TextInputLayout txtLayoutSourceOfIncome;

    @ViewById(R.id.layout_father_name)
    TextInputLayout txtLayoutFatherName;

    @ViewById(R.id.layout_mobile)
    TextInputLayout txtLayoutMobile;

    @ViewById(R.id.layout_alt_mobile)
    TextInputLayout txtLayoutAltMobile;

    @ViewById(R.id.layout_email)
    TextInputLayout txtLayoutEmail;

    @ViewById(R.id.layout_present_address)
    TextInputLayout txtLayoutPresentAddress;

    @ViewById(R.id.layout_present_code)
    TextInputLayout txtLayoutPresentCode;

    @ViewById(R.id.layout_present_district)
    TextInputLayout txtLayoutPresentDistrict;

    @ViewById(R.id.layout_present_thana)
    TextInputLayout txtLayoutPresentThana;

    @ViewById(R.id.layout_permanent_code)
    TextInputLayout txtLayoutPermanentCode;

    @ViewById(R.id.layout_permanent_address)
    TextInputLayout txtLayoutPermanentAddress;

    @ViewById(R.id.layout_permanent_district)
    TextInputLayout txtLayoutPermanentDistrict;

    @ViewById(R.id.layout_permanent_thana)
    TextInputLayout txtLayoutPermanentThana;

    @ViewById
    TextView txtBack;

    @ViewById
    AppCompatButton btnNext;

    /**
     * Shown and hidden together with txtLayoutSpouseName, so both must change visibility together.
     */
    @ViewById(R.id.layout_fields)
    RelativeLayout layoutSpouseName;

    /**
     * One dialog is reused for both the postcode lookup and the proposal request; showDialog opens
     * it and each reply handler closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the last picked date of birth; it starts at the current date and is what the picker
     * opens on, not the text in txtDOB.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Set by btnNext before the request goes out, so onCreateProposerApiEvent can save exactly
     * what was sent.
     */
    PersonalInfoDTO personalInfoDTO;
    DBClient dbClient;
    /**
     * Records which address block started the latest postcode lookup; the reply handler reads it
     * when the reply arrives, so overlapping lookups both fill the block named last.
     */
    String focusedField = "present";

    @AfterViews
    void afterViews() {
        // Created before the form is filled, because updateUI can put a four-character postcode in
        // a field whose watcher calls showDialog.
        progressDialog = new ProgressDialog(getActivity());
        // Runs before the database load so that restored values overwrite nothing from preferences
        // except fields the DTO holds, and so the watchers exist when updateUI sets postcodes.
        initUI();

        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        // Opens the database for writing before the token query runs.
        dbClient.getHelper().getWritableDatabase();

        try {
            // Only the first row for the token is shown even if several exist.
            List<PersonalInfoDTO> personalInfos = dbClient.getPersonalInfoDTOByToken(sessionPrefs.userToken().get());
            if (personalInfos != null && personalInfos.size() > 0) {
                updateUI(personalInfos.get(0));
                Tracer.d("Personal info from database: " + personalInfos.get(0).toString());
            }
        } catch (SQLException e) {
            e.printStackTrace();

            // On a database error the form keeps just the preference values and stays usable.
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }
    }

    /**
     * Sets a plain font on every field, hides the spouse inputs and attaches the two postcode
     * watchers and the same-address checkbox listener.
     */
    void initUI() {
        // Set typeface for personal info screen
        Typeface myCustomFont = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtAccountName.setTypeface(myCustomFont);
        txtFatherName.setTypeface(myCustomFont);
        txtMotherName.setTypeface(myCustomFont);
        txtDOB.setTypeface(myCustomFont);
        txtNationality.setTypeface(myCustomFont);
        txtNID.setTypeface(myCustomFont);
        txtETin.setTypeface(myCustomFont);
        txtGender.setTypeface(myCustomFont);
        txtMaritalStatus.setTypeface(myCustomFont);
        txtSpouseName.setTypeface(myCustomFont);
        txtProfession.setTypeface(myCustomFont);
        txtSourceOfIncome.setTypeface(myCustomFont);
        txtMobile.setTypeface(myCustomFont);
        txtAltMobile.setTypeface(myCustomFont);
        txtEmail.setTypeface(myCustomFont);
        txtPresentCode.setTypeface(myCustomFont);
        txtPresentAddress.setTypeface(myCustomFont);
        txtPresentDistrict.setTypeface(myCustomFont);
        txtPresentThana.setTypeface(myCustomFont);
        txtPermanentCode.setTypeface(myCustomFont);
        txtPermanentAddress.setTypeface(myCustomFont);
        txtPermanentDistrict.setTypeface(myCustomFont);
        txtPermanentThana.setTypeface(myCustomFont);
        cbSameAs.setTypeface(myCustomFont);

        // Spouse inputs start hidden and are shown only when the marital status text equals
        // "Married".
        txtLayoutSpouseName.setVisibility(View.GONE);
        layoutSpouseName.setVisibility(View.GONE);

        txtAccountName.setText(userPrefs.name().get());
        txtMobile.setText(userPrefs.mobile().get());
        txtDOB.setText(userPrefs.dateOfBirth().get());
        txtEmail.setText(userPrefs.email().get());

        // Fires on every edit, including programmatic setText from updateUI and the same-address
        // checkbox.
        txtPresentCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a text of exactly four characters starts a lookup, e.g. typing "1234" calls
                // the API, while a fifth character does nothing; offline, no lookup is made and no
                // dialog appears.
                if (editable.toString().length() == 4 && NetworkUtils.isConnected(getActivity())) {
                    ApiClient_.getInstance_(getActivity()).getAddress("postcode", editable.toString());
                    // Marks this block as the target before the reply can arrive, so the handler
                    // fills the present district and thana.
                    focusedField = "present";
                    showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
                }
            }
        });

        txtPermanentCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 4 && NetworkUtils.isConnected(getActivity())) {
                    ApiClient_.getInstance_(getActivity()).getAddress("postcode", editable.toString());
                    // Same as the present watcher but targets the permanent block.
                    focusedField = "permanent";
                    showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
                }
            }
        });

        // Checking copies the four present values once; later edits to the present block are not
        // mirrored.
        cbSameAs.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Setting a four-character code here fires the permanent watcher, so a lookup
                    // can replace the copied district and thana with the server's values.
                    txtPermanentCode.setText(txtPresentCode.getText().toString());
                    txtPermanentAddress.setText(txtPresentAddress.getText().toString());
                    txtPermanentDistrict.setText(txtPresentDistrict.getText().toString());
                    txtPermanentThana.setText(txtPresentThana.getText().toString());
                } else {
                    // Unchecking clears all four permanent fields, even ones the user typed in
                    // after checking.
                    txtPermanentCode.setText("");
                    txtPermanentAddress.setText("");
                    txtPermanentDistrict.setText("");
                    txtPermanentThana.setText("");
                }
            }
        });
    }

    /**
     * Restores a saved DTO into the form; name, mobile, date of birth and email are left as initUI
     * set them, and district and thana are not set directly.
     */
    void updateUI(PersonalInfoDTO dto) {
        txtFatherName.setText(dto.getFatherName());
        txtMotherName.setText(dto.getMotherName());
        txtNationality.setText(dto.getNationality());
        txtNID.setText(dto.getNid());
        txtETin.setText(dto.geteTin());
        txtGender.setText(dto.getGender());
        txtMaritalStatus.setText(dto.getMaritalStatus());
        // The spouse name is filled only for "Married"; otherwise the spouse inputs stay hidden.
        if (txtMaritalStatus.getText().toString().equals("Married")) {
            txtLayoutSpouseName.setVisibility(View.VISIBLE);
            layoutSpouseName.setVisibility(View.VISIBLE);
            txtSpouseName.setText(dto.getSpouseName());
        }
        txtProfession.setText(dto.getProfession());
        txtSourceOfIncome.setText(dto.getSourceOfIncome());

        // If the last space-separated word of the present address text is exactly 4 characters, it
        // goes into the postcode field. That setText can start a postcode lookup through the
        // watcher. prepareObject stored "address, thana, district - code"; the fields get the
        // address back.
        String str = dto.getPresentAddress() != null ? dto.getPresentAddress() : "";
        // Strips the suffix that prepareObject appended, e.g. "House 5, Thana A, District B -
        // 1234" becomes "House 5"; text not ending in that pattern is kept whole.
        txtPresentAddress.setText(str.replaceFirst(", [^,]*, [^,]* - [^ ]*$", ""));
        String[] arrOfStr = str.split(" ");
        if (arrOfStr != null && arrOfStr.length > 0) {
            // In the same example the last word is "1234", which has four characters and so goes
            // into the code field; a stored "House 5" alone yields "5" and is ignored.
            if (arrOfStr[arrOfStr.length - 1].length() == 4) {
                txtPresentCode.setText(arrOfStr[arrOfStr.length - 1]);
            }
        }
        str = dto.getPermanentAddress() != null ? dto.getPermanentAddress() : "";
        txtPermanentAddress.setText(str.replaceFirst(", [^,]*, [^,]* - [^ ]*$", ""));
        arrOfStr = str.split(" ");
        if (arrOfStr != null && arrOfStr.length > 0) {
            if (arrOfStr[arrOfStr.length - 1].length() == 4) {
                txtPermanentCode.setText(arrOfStr[arrOfStr.length - 1]);
            }
        }
    }

    /**
     * Handles the postcode lookup reply posted on the event bus.
     */
    @Subscribe
    public void onGetAddressApiEvent(GetAddressEvent event) {
        // The dialog closes whether or not the lookup succeeded; on failure district and thana are
        // left as they were.
        closeDialog();

        if (event.isSuccessful()) {
            // A focusedField value other than "present" or "permanent" would fill nothing.
            if (focusedField.equals("present")) {
                txtPresentDistrict.setText(event.getDto().getData().getDistrict());
                txtPresentThana.setText(event.getDto().getData().getThana());
            } else if (focusedField.equals("permanent")) {
                txtPermanentDistrict.setText(event.getDto().getData().getDistrict());
                txtPermanentThana.setText(event.getDto().getData().getThana());
            }
        }
    }

    /**
     * Checks fields top to bottom and returns false at the first failure, so only that field gets
     * its error; the alternative mobile is never checked.
     */
    boolean validate() {
        if (!Validate.checkRequiredField(txtLayoutName)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutFatherName)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutMotherName)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutDOB, true)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutGender)) {
            return false;
        } else if (!Validate.checkRequiredField(txtNationality)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutNID, 17) && !Validate.checkRequiredField(txtLayoutNID, 12) && !Validate.checkRequiredField(txtLayoutNID, 8)) {
            return false;
        } else if (!txtETin.getText().toString().isEmpty() && !Validate.checkRequiredField(txtLayoutETin, 12)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutMaritalStatus)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutProfession)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutSourceOfIncome)) {
            return false;
        } else if (!Validate.isValidPhoneNumber(txtLayoutMobile)) {
            return false;
        } else if (!Validate.isValidEmail(txtLayoutEmail)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPresentCode)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPresentAddress, false)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPresentDistrict)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPresentThana)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPermanentCode)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPermanentAddress, false)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPermanentDistrict)) {
            return false;
        } else if (!Validate.checkRequiredField(txtLayoutPermanentThana)) {
            return false;
        }

        // A missing spouse name marks the field and fails validation.
        if (txtMaritalStatus.getText().toString().equals("Married")) {
            if (txtSpouseName.getText().toString().isEmpty()) {
                Validate.setError(txtLayoutSpouseName, R.string.error_requiredField);
                return false;
            }
        }

        return true;
    }

    @Click(R.id.et_dob)
    void txtDOB() {
        showDatePickerDialog();
    }

    /**
     * The listener writes the picked day into myCalendar and refreshes the label, so reopening the
     * picker starts on the last picked date.
     */
    void showDatePickerDialog() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it can be stored without
                // adjustment.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void updateLabel() {
        // Produces text such as "05-03-1990", the day-first form that prepareObject passes to
        // DateUtil.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        txtDOB.setText(sdf.format(myCalendar.getTime()));
    }

    @Click(R.id.et_gender)
    void txtGender() {
        showGenderDialog();
    }

    void showGenderDialog() {
        // Whatever string the chosen array item holds is written straight into the field.
        final String[] items = getActivity().getResources().getStringArray(R.array.gender);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.label_selectGender));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtGender.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @Click(R.id.et_marital_status)
    void txtMaritalStatus() {
        showMaritalStatusDialog();
    }

    void showMaritalStatusDialog() {
        // Items come from the maritalStatus array; the spouse logic depends on one entry reading
        // exactly "Married".
        final String[] items = getActivity().getResources().getStringArray(R.array.maritalStatus);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.label_selectMaritalStatus));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtMaritalStatus.setText(items[which]);
                if (txtMaritalStatus.getText().toString().equals("Married")) {
                    txtLayoutSpouseName.setVisibility(View.VISIBLE);
                    layoutSpouseName.setVisibility(View.VISIBLE);
                } else {
                    txtLayoutSpouseName.setVisibility(View.GONE);
                    layoutSpouseName.setVisibility(View.GONE);
                    txtSpouseName.setText("");
                }
            }
        });
        builder.create().show();
    }

    @Click(R.id.et_profession)
    void txtProfession() {
        showProfessionDialog();
    }

    void showProfessionDialog() {
        // Selection writes the chosen array item into the profession field.
        final String[] items = getActivity().getResources().getStringArray(R.array.professions);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.label_selectProfession));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtProfession.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @Click(R.id.et_source_of_income)
    void txtSourceOfIncome() {
        showSourceOfIncomeDialog();
    }

    void showSourceOfIncomeDialog() {
        // Selection writes the chosen array item into the source-of-income field.
        final String[] items = getActivity().getResources().getStringArray(R.array.sourceOfIncome);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.label_selectSource));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtSourceOfIncome.setText(items[which]);
            }
        });
        builder.create().show();
    }

    /**
     * Leaves the form by popping back to a new home fragment; nothing entered is saved.
     */
    @Click(R.id.txt_back)
    void txtBack() {
        ((CoreActivity) getActivity()).popChildFragment(HomeFragment_.builder().build());
    }

    @Click(R.id.btn_next)
    void btnNext() {
        // Validation runs first, so errors show even when offline.
        if (!validate()) {
            return;
        }
        if (NetworkUtils.isConnected(getActivity())) {
            // Built before the product check, so the field is set even when the request is
            // blocked.
            personalInfoDTO = prepareObject();
            // For the "mspLadies" product a gender of "Male" shows an alert and no request is
            // sent.
            if(productType.equals("mspLadies") && txtGender.getText().toString().equals("Male")) {
                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.msg_purnata));
            } else {
                // The DTO is mapped to the request form and posted; the progress dialog stays
                // until onCreateProposerApiEvent closes it.
                ApiClient_.getInstance_(getActivity()).createPropose(PersonalMapper_.getInstance_(getActivity()).map(personalInfoDTO));
                showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
            }
        } else {
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onCreateProposerApiEvent(CreateProposerEvent event) {
        closeDialog();

        // On success the server's proposer id is kept in preferences and later passed to the
        // nominee screen.
        if (event.isSuccessful()) {
            userPrefs.proposerId().put(event.getDto().getData().getProposerId());

            // Tags the saved row with the session token so afterViews can find it on the next
            // visit.
            personalInfoDTO.setToken(sessionPrefs.userToken().get());

            // A fresh client is built and the database opened for writing before the delete and
            // insert.
            dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
            dbClient.getHelper().getWritableDatabase();

            try {
                List<PersonalInfoDTO> personalInfos = dbClient.getPersonalInfoDTOByToken(sessionPrefs.userToken().get());
                if (personalInfos != null && personalInfos.size() > 0) {
                    // Every existing row for the token is deleted before the insert, so the token
                    // ends with only the newly sent DTO.
                    for (PersonalInfoDTO personalInfo : personalInfos) {
                        dbClient.deletePersonalInfo(personalInfo);
                    }

                    dbClient.insertPersonalInfo(personalInfoDTO);
                } else {
                    dbClient.insertPersonalInfo(personalInfoDTO);
                }
            } catch (SQLException e) {
                // After the alert, execution still goes on to load the nominee screen.
                e.printStackTrace();

                UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
            }

            ((CoreActivity) getActivity()).loadChildFragment(NomineeInfoFragment_.builder()
                    .proposerId(userPrefs.proposerId().get())
                    .amount(amount)
                    .policyType(productType)
                    .policyId(policyId)
                    .nomineeNumber(1).build());
        } else {
            // The server's error message is both logged and shown; the form keeps its values so
            // the user can retry.
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Copies every form field into a new DTO and adds the policy figures from the fragment
     * arguments.
     */
    PersonalInfoDTO prepareObject() {
        PersonalInfoDTO dto = new PersonalInfoDTO();

        // Maps the product name to an id; any other productType leaves the product id unset.
        switch (productType) {
            case "easyLife":
                dto.setProductId(3L);
                break;
            case "easyLifeSpecial":
                dto.setProductId(4L);
                break;
            case "msp":
                dto.setProductId(5L);
                break;
            case "mspLadies":
                dto.setProductId(6L);
                break;
        }

        dto.setName(txtAccountName.getText().toString());
        // The Bangla name is always sent empty.
        dto.setNameBangla("");
        dto.setGender(txtGender.getText().toString());
        Tracer.d("Locale from Personal info: " + sessionPrefs.defaultLocale().get());
        // The displayed day-first date is converted by DateUtil before it is stored.
        dto.setDateOfBirth(DateUtil.backwardDateFromForwardDate(txtDOB.getText().toString()));
        dto.setFatherName(txtFatherName.getText().toString());
        dto.setProfession(txtProfession.getText().toString());
        dto.setSpouseName(txtSpouseName.getText().toString());
        dto.setMotherName(txtMotherName.getText().toString());
        dto.setMaritalStatus(txtMaritalStatus.getText().toString());
        dto.setCellPhone(txtMobile.getText().toString());
        dto.setSourceOfIncome(txtSourceOfIncome.getText().toString());
        dto.setAlternativePhone(txtAltMobile.getText().toString());
        dto.setEmail(txtEmail.getText().toString());
        dto.setNid(txtNID.getText().toString());
        dto.setNationality(txtNationality.getText().toString());
        dto.seteTin(txtETin.getText().toString());
        // Each address is built as "address, thana, district - code", e.g. "House 5, Thana A,
        // District B - 1234"; the designation office address gets the same present-address string.
        dto.setDesignationOfficeAddress(txtPresentAddress.getText().toString() + ", " + txtPresentThana.getText().toString() + ", " + txtPresentDistrict.getText().toString() + " - " + txtPresentCode.getText().toString());
        dto.setPresentAddress(txtPresentAddress.getText().toString() + ", " + txtPresentThana.getText().toString() + ", " + txtPresentDistrict.getText().toString() + " - " + txtPresentCode.getText().toString());
        dto.setPermanentAddress(txtPermanentAddress.getText().toString() + ", " + txtPermanentThana.getText().toString() + ", " + txtPermanentDistrict.getText().toString() + " - " + txtPermanentCode.getText().toString());
        dto.setSumAssured(sumAssured);
        // Term is sent as a double, and unboxing it requires the argument to be present.
        dto.setTerm(term.doubleValue());
        dto.setPremium(premium);
        dto.setStampCost(stampCost);
        dto.setciPremium(ciPremium);
        dto.setAmount(amount);
        dto.setciSumAssured(ciSumAssured);

        return dto;
    }

    /**
     * Replaces the message and shows the shared dialog; calling it again while shown only changes
     * the text.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void closeDialog() {
        // Dismisses only when the dialog is showing, so a reply arriving with no dialog up does
        // nothing here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
