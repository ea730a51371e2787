/*
 * Collects one nominee's details for a policy and stores them in the local database before moving
 * on to the next screen. When the views are ready, it loads any stored nominee with the same
 * policy key and nominee number and fills the form from it. Typing a four-digit post code starts
 * an address lookup; the reply comes back as a GetAddressEvent, and focusedField decides whether
 * it fills the present or the permanent district and thana. The date of birth sets age, which
 * decides whether the form shows the guardian inputs or the NID input, and which of them are
 * validated and saved. On Next or Add Nominee the form is validated, saved through prepareObject,
 * appended to nominees, and passed to the following fragment.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.db.DBClient;
import com.torriren.easylife.events.GetAddressEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.models.data.PersonalInfoDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.ui.home.HomeFragment_;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

@EFragment(R.layout.fragment_nomineeinfo)
public class NomineeInfoFragment extends CoreFragment {
    /**
     * Injected by AndroidAnnotations before afterViews runs, so none of these views may be touched
     * from field initialisers or the constructor.
     */
    @ViewById TextView txtBack;
    @ViewById TextView txtTitle;
    @ViewById TextInputEditText txtAccountName;
    @ViewById TextInputEditText txtRelation;
    @ViewById TextInputEditText txtFatherName;
    @ViewById TextInputEditText txtMotherName;
    @ViewById TextInputEditText txtDOB;
    @ViewById TextInputEditText txtNationality;
    @ViewById TextInputEditText txtNID;
    @ViewById TextInputEditText txtBirthCertificate;
    @ViewById TextInputEditText txtGuardianName;
    @ViewById TextInputEditText txtGuardianNID;
    @ViewById TextInputEditText txtGender;
    @ViewById TextInputEditText txtMaritalStatus;
    @ViewById TextInputEditText txtSpouseName;
    @ViewById TextInputEditText txtProfession;
    @ViewById TextInputEditText txtMobile;
    @ViewById TextInputEditText txtAltMobile;
    @ViewById TextInputEditText txtEmail;
    @ViewById TextInputEditText txtPresentCode;
    @ViewById TextInputEditText txtPresentAddress;
    @ViewById TextInputEditText txtPresentDistrict;
    @ViewById TextInputEditText txtPresentThana;
    @ViewById TextInputEditText txtPermanentCode;
    @ViewById TextInputEditText txtPermanentAddress;
    @ViewById TextInputEditText txtPermanentDistrict;
    @ViewById TextInputEditText txtPermanentThana;
    @ViewById CheckBox cbSameAs;
    @ViewById AppCompatButton btnAddNominee;
    @ViewById AppCompatButton btnNext;
    /**
     * Validate reads these wrapping layouts, while the rest of the code reads and writes the edit
     * texts inside them.
     */
    @ViewById TextInputLayout txtLayoutName;
    @ViewById TextInputLayout txtLayoutRelation;
    @ViewById TextInputLayout txtLayoutFatherName;
    @ViewById TextInputLayout txtLayoutMotherName;
    @ViewById TextInputLayout txtLayoutDOB;
    @ViewById TextInputLayout txtLayoutNationality;
    @ViewById TextInputLayout txtLayoutNID;
    @ViewById TextInputLayout txtLayoutBirthCertificate;
    @ViewById TextInputLayout txtLayoutGuardianName;
    @ViewById TextInputLayout txtLayoutGuardianNID;
    @ViewById TextInputLayout txtLayoutGender;
    @ViewById TextInputLayout txtLayoutMaritalStatus;
    @ViewById TextInputLayout txtLayoutSpouseName;
    @ViewById TextInputLayout txtLayoutProfession;
    @ViewById TextInputLayout txtLayoutMobile;
    @ViewById TextInputLayout txtLayoutAltMobile;
    @ViewById TextInputLayout txtLayoutEmail;
    @ViewById TextInputLayout txtLayoutPresentCode;
    @ViewById TextInputLayout txtLayoutPresentAddress;
    @ViewById TextInputLayout txtLayoutPresentDistrict;
    @ViewById TextInputLayout txtLayoutPresentThana;
    @ViewById TextInputLayout txtLayoutPermanentCode;
    @ViewById TextInputLayout txtLayoutPermanentAddress;
    @ViewById TextInputLayout txtLayoutPermanentDistrict;
    @ViewById TextInputLayout txtLayoutPermanentThana;
    /**
     * layoutMinor and layoutNID are shown in turn by calculateMinor, never both at once once a
     * date of birth is set.
     */
    @ViewById LinearLayout layoutMinor;
    @ViewById RelativeLayout layoutNID;

    /**
     * The user token from these preferences scopes every personal-info and nominee query and is
     * stamped on each saved nominee.
     */
    @Pref SessionPrefs_ sessionPrefs;

    /**
     * Rebuilt from the activity's helper before each database use, so it is never read before
     * afterViews.
     */
    DBClient dbClient;
    @FragmentArg String proposerId;
    /**
     * Nominees gathered so far, handed from screen to screen; updateNomineeList replaces it with a
     * new list of at most one stored nominee once a query succeeds.
     */
    @FragmentArg ArrayList<NomineeInfoDTO> nominees = new ArrayList<>();

    /**
     * Together with policyType, nomineeNumber and the user token, these make up the key used to
     * look up, replace and stamp stored nominees.
     */
    @FragmentArg Double amount = 0d;
    @FragmentArg Long policyId = -1L;
    @FragmentArg String policyType = "easyLife";
    /**
     * Only 1 and 2 get a title, and only a value of 1 or less shows Add Nominee, which opens this
     * screen again with 2.
     */
    @FragmentArg int nomineeNumber = 1;

    private ProgressDialog progressDialog;
    /**
     * Holds the chosen date of birth; the picker opens at it and age is computed from it, so until
     * a date is loaded or picked it holds the time the fragment was created.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Names the post code field that most recently started a lookup; onGetAddressApiEvent reads it
     * when the reply arrives, not when the request was made.
     */
    String focusedField = "present";
    /**
     * Whole years from DateUtil.getAge. It stays 0 until a date is set, so validate and
     * prepareObject treat the nominee as a minor until then.
     */
    int age = 0;

    @AfterViews
    void afterViews() {
        updateNomineeList();
        // Created before the text watchers are attached, because a watcher calls showDialog as
        // soon as a four-digit code is set.
        progressDialog = new ProgressDialog(getActivity());
        initUI();

        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();

        // Called after initUI, so the post codes that updateUI sets fire the watchers and can
        // start address lookups straight away.
        if(nominees.size() > 0) {
            updateUI(nominees.get(0));
        }
    }

    void updateNomineeList() {
        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();

        try {
            // Matches on policy id, policy type, amount, nominee number and user token, the same
            // key prepareObject uses when it replaces rows.
            List<NomineeInfoDTO> dto = dbClient.getFilteredNomineeInfoDTOByNomineeNumber(policyId, policyType, amount, nomineeNumber, sessionPrefs.userToken().get());
            // Only the first matching row is kept, so the list holds zero or one nominee after a
            // query that succeeds.
            nominees = new ArrayList<>();
            if(dto != null && dto.size() > 0) {
                nominees.add(dto.get(0));
            }

        } catch (SQLException e) {
            e.printStackTrace();
            // On a database error nominees keeps whatever list came in as the fragment argument,
            // because the reassignment above never runs.
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }
    }

    void initUI() {
        Typeface type = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtAccountName.setTypeface(type);
        txtRelation.setTypeface(type);
        txtFatherName.setTypeface(type);
        txtMotherName.setTypeface(type);
        txtDOB.setTypeface(type);
        txtNationality.setTypeface(type);
        txtNID.setTypeface(type);
        txtBirthCertificate.setTypeface(type);
        txtGuardianName.setTypeface(type);
        txtGuardianNID.setTypeface(type);
        txtGender.setTypeface(type);
        txtMaritalStatus.setTypeface(type);
        txtSpouseName.setTypeface(type);
        txtProfession.setTypeface(type);
        txtMobile.setTypeface(type);
        txtAltMobile.setTypeface(type);
        txtEmail.setTypeface(type);
        txtPresentCode.setTypeface(type);
        txtPresentAddress.setTypeface(type);
        txtPresentDistrict.setTypeface(type);
        txtPresentThana.setTypeface(type);
        txtPermanentCode.setTypeface(type);
        txtPermanentAddress.setTypeface(type);
        txtPermanentDistrict.setTypeface(type);
        txtPermanentThana.setTypeface(type);
        cbSameAs.setTypeface(type);

        // Both sections start hidden. The spouse field appears only when Married is picked, and
        // layoutMinor appears once calculateMinor runs.
        layoutMinor.setVisibility(View.GONE);
        txtLayoutSpouseName.setVisibility(View.GONE);

        txtPresentCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A complete 4-digit post code triggers an address lookup
                if(editable.toString().length() == 4 && NetworkUtils.isConnected(getActivity())) {
                    ApiClient_.getInstance_(getActivity()).getAddress("postcode", editable.toString());
                    // Set before the reply can arrive, so the event handler fills the present
                    // pair; a permanent lookup started in the meantime would take the reply
                    // instead.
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
                // A complete 4-digit post code triggers an address lookup
                if(editable.toString().length() == 4 && NetworkUtils.isConnected(getActivity())) {
                    ApiClient_.getInstance_(getActivity()).getAddress("postcode", editable.toString());
                    // Routes the coming reply to the permanent district and thana fields.
                    focusedField = "permanent";
                    showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
                }
            }
        });

        cbSameAs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The present values are copied once, at the moment of checking; later edits to
                // the present fields are not mirrored. Copying a four-digit code also fires the
                // permanent watcher, whose reply overwrites the copied district and thana.
                if(b) {
                    txtPermanentCode.setText(txtPresentCode.getText().toString());
                    txtPermanentAddress.setText(txtPresentAddress.getText().toString());
                    txtPermanentDistrict.setText(txtPresentDistrict.getText().toString());
                    txtPermanentThana.setText(txtPresentThana.getText().toString());
                } else {
                    // Unchecking clears all four permanent fields, even if the user edited them
                    // after checking.
                    txtPermanentCode.setText("");
                    txtPermanentAddress.setText("");
                    txtPermanentDistrict.setText("");
                    txtPermanentThana.setText("");
                }
            }
        });

        // The first nominee can add a second one or finish; the second can only finish, which caps
        // the flow at two nominees.
        if(nomineeNumber <= 1) {
            btnAddNominee.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnAddNominee.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
        }

        // Any other nominee number leaves the title as the layout set it.
        switch (nomineeNumber) {
            case 1: {
                txtTitle.setText(getActivity().getResources().getString(R.string.label_firstNomineeInfo));
                break;
            }

            case 2: {
                txtTitle.setText(getActivity().getResources().getString(R.string.label_secondNomineeInfo));
                break;
            }
        }
    }

    void updateUI(NomineeInfoDTO dto) {
        txtAccountName.setText(dto.getName());
        txtRelation.setText(dto.getRelationWithNominee());
        txtFatherName.setText(dto.getFatherName());
        txtMotherName.setText(dto.getMotherName());

        // DateUtil turns the stored form into the dd-MM-yyyy display form, the reverse of the
        // conversion in prepareObject.
        txtDOB.setText(DateUtil.forwardDateFromBackwardDate(dto.getDateOfBirth()));
        txtNID.setText(dto.getNid());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            // If parsing fails, myCalendar keeps its current time, so the next line writes the
            // creation date into the field and age comes out as 0.
            myCalendar.setTime(sdf.parse(txtDOB.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        txtDOB.setText(sdf.format(myCalendar.getTime()));

        // age has to be set before calculateMinor, because calculateMinor only reads the field.
        age = DateUtil.getAge(myCalendar.getTime());
        calculateMinor();

        txtNID.setText(dto.getNid());
        txtBirthCertificate.setText(dto.getBirthCertificateNumber());
        txtGuardianName.setText(dto.getGuardianName());
        txtGuardianNID.setText(dto.getGuardianNID());
        txtProfession.setText(dto.getProfession());
        txtMobile.setText(dto.getCellPhone());
        // prepareObject stored "address, thana, district - code"; the fields get the address back.
        String presentAddress = dto.getPresentAddress() != null ? dto.getPresentAddress() : "";
        String permanentAddress = dto.getPermanentAddress() != null ? dto.getPermanentAddress() : "";
        // Strips the trailing ", thana, district - code" that prepareObject appended. For example,
        // "A, B, C - 1234" becomes "A". The segments cannot contain commas, so only the last two
        // comma parts are removed; text without that suffix is left unchanged.
        txtPresentAddress.setText(presentAddress.replaceFirst(", [^,]*, [^,]* - [^ ]*$", ""));
        txtPermanentAddress.setText(permanentAddress.replaceFirst(", [^,]*, [^,]* - [^ ]*$", ""));

        // Take a trailing 4-character word of the address as its post code
        String addressPieces[] = presentAddress.split(" ");
        if(addressPieces != null && addressPieces.length > 0) {
            if(addressPieces[addressPieces.length - 1].length() == 4) {
                txtPresentCode.setText(addressPieces[addressPieces.length - 1]);
            }
        }

        addressPieces = permanentAddress.split(" ");
        if(addressPieces != null && addressPieces.length > 0) {
            if(addressPieces[addressPieces.length - 1].length() == 4) {
                txtPermanentCode.setText(addressPieces[addressPieces.length - 1]);
            }
        }
    }

    //region Get Address from API

    @Subscribe
    public void onGetAddressApiEvent(GetAddressEvent event) {
        // The progress dialog is closed whether or not the lookup succeeded; failed replies leave
        // the fields untouched.
        closeDialog();

        if(event.isSuccessful()) {
            // Compared with equals, so only the two values set by the watchers fill any fields.
            if(focusedField.equals("present")) {
                txtPresentDistrict.setText(event.getDto().getData().getDistrict());
                txtPresentThana.setText(event.getDto().getData().getThana());
            }

            else if(focusedField.equals("permanent")) {
                txtPermanentDistrict.setText(event.getDto().getData().getDistrict());
                txtPermanentThana.setText(event.getDto().getData().getThana());
            }
        }
    }

    //endregion Get Address from API

    //region Date of Birth

    @Click
    void txtDOB() {
        showDatePickerDialog();
    }

    void showDatePickerDialog() {
        // Writes the picked day into myCalendar, whose month is zero-based like DatePicker's, then
        // refreshes the label and the age.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        // Opens at myCalendar's date, which is the loaded birth date or, before any is set, the
        // fragment's creation time.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    void updateLabel() {
        // dd-MM-yyyy is the format updateUI parses and prepareObject converts back, so all three
        // must agree.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        txtDOB.setText(sdf.format(myCalendar.getTime()));

        age = DateUtil.getAge(myCalendar.getTime());
        calculateMinor();
    }

    void calculateMinor() {
        // The limit is 18: an age of 17 shows the guardian section, and 18 or more shows the NID
        // section.
        if(age < 18) {
            layoutMinor.setVisibility(View.VISIBLE);
            layoutNID.setVisibility(View.GONE);
        } else {
            layoutMinor.setVisibility(View.GONE);
            layoutNID.setVisibility(View.VISIBLE);
        }
    }

    //endregion Date of Birth

    //region Relation Picker

    @Click
    void txtRelation() {
        showRelationDialog();
    }

    void showRelationDialog() {
        // Reads the proposer's personal record to choose which list of relations to offer.
        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();

        PersonalInfoDTO personalInfoDTO = null;

        //Load personal info from database
        try {
            List<PersonalInfoDTO> dto = dbClient.getPersonalInfoDTOByToken(sessionPrefs.userToken().get());
            if(dto != null && dto.size() > 0) {
                Tracer.d("Personal info from database: " + dto.get(0).toString());
                personalInfoDTO = dto.get(0);
            }

        } catch (SQLException e) {
            e.printStackTrace();
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }

        // A married proposer gets R.array.relations. An unmarried one, or one with no stored
        // personal record, gets relationsUnmarried.
        if(personalInfoDTO != null && personalInfoDTO.getMaritalStatus().equals("Married")) {
            final String[] array = getActivity().getResources().getStringArray(R.array.relations);
            new AlertDialog.Builder(getActivity())
                    .setTitle(getActivity().getResources().getString(R.string.label_selectRelation))
                    .setItems(array, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            txtRelation.setText(array[which]);
                            // The text is set first, then the parent names are prefilled from the
                            // proposer's record.
                            updateFromRelation(array[which]);
                        }
                    }).create().show();
        } else {
            final String[] array = getActivity().getResources().getStringArray(R.array.relationsUnmarried);
            new AlertDialog.Builder(getActivity())
                    .setTitle(getActivity().getResources().getString(R.string.label_selectRelation))
                    .setItems(array, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            txtRelation.setText(array[which]);
                            updateFromRelation(array[which]);
                        }
                    }).create().show();
        }
    }

    void updateFromRelation(String relation) {
        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();

        PersonalInfoDTO personalInfoDTO = null;

        //Load personal info from database
        try {
            List<PersonalInfoDTO> dto = dbClient.getPersonalInfoDTOByToken(sessionPrefs.userToken().get());
            if(dto != null && dto.size() > 0) {
                Tracer.d("Personal info from database: " + dto.get(0).toString());
                personalInfoDTO = dto.get(0);
            }

        } catch (SQLException e) {
            e.printStackTrace();
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }

        // Without a proposer record the parent names are left exactly as they were, not cleared.
        if(personalInfoDTO == null) return;

        // Cleared up front, so any relation without a rule below, including Father and Mother,
        // leaves both names empty.
        txtFatherName.setText("");
        txtMotherName.setText("");

        // Relations are mapped to codes, and only codes 2 to 5 fill in names; Father (1), Mother
        // (0) and unlisted relations stay at the cleared state.
        int parse = -1;
        switch (relation) {
            case "Father": {
                parse = 1;
                break;
            }
            case "Mother": {
                parse = 0;
                break;
            }
            case "Brother": {
                parse = 2;
                break;
            }
            case "Sister": {
                parse = 3;
                break;
            }
            case "Son": {
                parse = 4;
                break;
            }
            case "Daughter": {
                parse = 5;
                break;
            }
        }

        switch (parse) {
            // A brother shares the proposer's parents, so the proposer's own father and mother
            // names are copied.
            case 2: {
                txtFatherName.setText(personalInfoDTO.getFatherName());
                txtMotherName.setText(personalInfoDTO.getMotherName());
                break;
            }

            case 4: {
                // For a son, the proposer is the father if Male and the mother if Female, and the
                // spouse fills the other parent when present. Any other gender value leaves both
                // names empty.
                if(personalInfoDTO.getGender().equals("Male")) {
                    txtFatherName.setText(personalInfoDTO.getName());
                    if(personalInfoDTO.getSpouseName() != null) txtMotherName.setText(personalInfoDTO.getSpouseName());
                } else if(personalInfoDTO.getGender().equals("Female")) {
                    txtMotherName.setText(personalInfoDTO.getName());
                    if(personalInfoDTO.getSpouseName() != null) txtFatherName.setText(personalInfoDTO.getSpouseName());
                }

                break;
            }

            case 5: {
                // Same rule as for a son: the proposer's gender decides which parent they are.
                if(personalInfoDTO.getGender().equals("Male")) {
                    txtFatherName.setText(personalInfoDTO.getName());
                    if(personalInfoDTO.getSpouseName() != null) txtMotherName.setText(personalInfoDTO.getSpouseName());
                } else if(personalInfoDTO.getGender().equals("Female")) {
                    txtMotherName.setText(personalInfoDTO.getName());
                    if(personalInfoDTO.getSpouseName() != null) txtFatherName.setText(personalInfoDTO.getSpouseName());
                }

                break;
            }

            // A sister, like a brother, takes the proposer's parents.
            case 3: {
                txtFatherName.setText(personalInfoDTO.getFatherName());
                txtMotherName.setText(personalInfoDTO.getMotherName());
                break;
            }
        }
    }

    //endregion Relation Picker

    //region Gender Picker

    @Click
    void txtGender() {
        showGenderDialog();
    }

    void showGenderDialog() {
        final String[] array = getActivity().getResources().getStringArray(R.array.gender);
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.label_selectGender))
                .setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtGender.setText(array[which]);
                    }
                }).create().show();
    }

    //endregion Gender Picker

    //region Marital Status Picker

    @Click
    void txtMaritalStatus() {
        showMaritalStatusDialog();
    }

    void showMaritalStatusDialog() {
        final String[] array = getActivity().getResources().getStringArray(R.array.maritalStatus);
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.label_selectMaritalStatus))
                .setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtMaritalStatus.setText(array[which]);
                        // Any choice other than Married hides the spouse field and clears it,
                        // because prepareObject always saves the spouse field's text.
                        if(txtMaritalStatus.getText().toString().equals("Married")) {
                            txtLayoutSpouseName.setVisibility(View.VISIBLE);
                        } else {
                            txtLayoutSpouseName.setVisibility(View.GONE);
                            txtSpouseName.setText("");
                        }
                    }
                }).create().show();
    }

    //endregion Marital Status Picker

    //region Profession Picker

    @Click
    void txtProfession() {
        showProfessionDialog();
    }

    void showProfessionDialog() {
        final String[] array = getActivity().getResources().getStringArray(R.array.professions);
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.label_selectProfession))
                .setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        txtProfession.setText(array[which]);
                    }
                }).create().show();
    }

    //endregion Profession Picker

    @Click
    void txtBack() {
        ((CoreActivity)getActivity()).popChildFragment(HomeFragment_.builder().build());
    }

    //region Next

    @Click
    void btnNext() {
        // An invalid form stops here, so nothing is saved or appended.
        if(!validate()) return;
        // prepareObject also writes the nominee to the database before it is appended and sent to
        // the allocation screen.
        nominees.add(prepareObject());
        ((CoreActivity)getActivity()).loadChildFragment(NomineeAllocationFragment_.builder().nominees(nominees).amount(amount).policyType(policyType).policyId(policyId).build());
    }

    //endregion Next

    //region Add Nominee

    @Click
    void btnAddNominee() {
        // Same save-and-append as Next; the new screen receives the grown list and nominee number
        // 2.
        if(!validate()) return;
        nominees.add(prepareObject());
        ((CoreActivity)getActivity()).loadChildFragment(NomineeInfoFragment_.builder().proposerId(proposerId).nominees(nominees).amount(amount).policyType(policyType).policyId(policyId).nomineeNumber(2).build());
    }

    //endregion Add Nominee

    //region Validate

    boolean validate() {
        // The chain of && stops at the first failing field, so later fields are not checked in
        // that pass. Fields are checked in on-screen order.
        if(Validate.checkRequiredField(txtLayoutName)
                && Validate.checkRequiredField(txtLayoutRelation)
                && Validate.checkRequiredField(txtLayoutFatherName)
                && Validate.checkRequiredField(txtLayoutMotherName)
                && Validate.checkRequiredField(txtLayoutDOB, true)
                && Validate.checkRequiredField(txtLayoutProfession)
                && Validate.isValidPhoneNumber(txtLayoutMobile)
                && Validate.checkRequiredField(txtLayoutPresentCode)
                && Validate.checkRequiredField(txtLayoutPresentAddress, false)
                && Validate.checkRequiredField(txtLayoutPresentDistrict)
                && Validate.checkRequiredField(txtLayoutPresentThana)
                && Validate.checkRequiredField(txtLayoutPermanentCode)
                && Validate.checkRequiredField(txtLayoutPermanentAddress, false)
                && Validate.checkRequiredField(txtLayoutPermanentDistrict)
                && Validate.checkRequiredField(txtLayoutPermanentThana)) {

            // Adults need an NID of 17, 12 or 8 characters
            if(age >= 18) {
                // The NID passes if any one of the three length checks passes; the checks run in
                // turn until one succeeds.
                if(!Validate.checkRequiredField(txtLayoutNID, 17) && !Validate.checkRequiredField(txtLayoutNID, 12) && !Validate.checkRequiredField(txtLayoutNID, 8)) {
                    return false;
                }
            }

            // Minors need a birth certificate and a guardian with an NID
            if(age < 18) {
                // For a minor, validation fails if the birth certificate check with 10 fails, if
                // the guardian name is empty, or if the guardian NID fails all three length
                // checks.
                if(!Validate.checkRequiredField(txtLayoutBirthCertificate, 10)
                        || !Validate.checkRequiredField(txtLayoutGuardianName)
                        || (!Validate.checkRequiredField(txtLayoutGuardianNID, 17)
                        && !Validate.checkRequiredField(txtLayoutGuardianNID, 12)
                        && !Validate.checkRequiredField(txtLayoutGuardianNID, 8))) {
                    return false;
                }
            }

            // The adult and minor branches are exclusive, so exactly one set of ID rules applies
            // for any age.
            return true;
        }

        return false;
    }

    //endregion Validate

    //region Prepare Object

    NomineeInfoDTO prepareObject() {
        NomineeInfoDTO dto = new NomineeInfoDTO();
        // The fields are copied as typed, with no trimming.
        dto.setProposerId(proposerId);
        dto.setName(txtAccountName.getText().toString());
        dto.setFatherName(txtFatherName.getText().toString());
        dto.setRelationWithNominee(txtRelation.getText().toString());
        dto.setMotherName(txtMotherName.getText().toString());
        dto.setSpouseName(txtSpouseName.getText().toString());
        dto.setProfession(txtProfession.getText().toString());
        dto.setCellPhone(txtMobile.getText().toString());
        // Adults keep only the NID, and minors only the birth certificate and guardian data; the
        // other ID fields stay at the DTO's defaults.
        if(age >= 18) {
            dto.setNid(txtNID.getText().toString());
        }
        // Converts the dd-MM-yyyy display date into the stored form that updateUI turns back.
        dto.setDateOfBirth(DateUtil.backwardDateFromForwardDate(txtDOB.getText().toString()));
        // Builds "address, thana, district - code". For example, "A", "B", "C" and "1234" give "A,
        // B, C - 1234", the shape updateUI strips and splits when it loads the nominee.
        dto.setPresentAddress(txtPresentAddress.getText().toString() + ", " + txtPresentThana.getText().toString() + ", " + txtPresentDistrict.getText().toString() + " - " + txtPresentCode.getText().toString());

        dto.setPermanentAddress(txtPermanentAddress.getText().toString() + ", " + txtPermanentThana.getText().toString() + ", " + txtPermanentDistrict.getText().toString() + " - " + txtPermanentCode.getText().toString());

        if(age < 18) {
            dto.setBirthCertificateNumber(txtBirthCertificate.getText().toString());
            dto.setGuardianName(txtGuardianName.getText().toString());
            dto.setGuardianNID(txtGuardianNID.getText().toString());
        }

        // These keys match the filter in updateNomineeList and below, so a later visit finds this
        // row again.
        dto.setPolicyId(policyId);
        dto.setPolicyType(policyType);
        dto.setAmount(amount);
        dto.setNomineeNumber(nomineeNumber);
        dto.setToken(sessionPrefs.userToken().get());

        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();

        // Replace any stored nominee with the same number
        try {
            // Every stored row for the same key is deleted before the insert, so saving this
            // screen again keeps one row per nominee number.
            List<NomineeInfoDTO> existing = dbClient.getFilteredNomineeInfoDTOByNomineeNumber(policyId, policyType, amount, nomineeNumber, sessionPrefs.userToken().get());
            if(existing != null && existing.size() > 0) {
                for(NomineeInfoDTO n : existing) {
                    dbClient.deleteNomineeInfo(n);
                }
                // Both branches insert; the difference is only whether older rows were removed
                // first.
                dbClient.insertNomineeInfo(dto);
            } else {
                dbClient.insertNomineeInfo(dto);
            }
            Tracer.d("Attempted insert nominee");
        } catch (SQLException e) {
            // A failed save is reported, but the DTO is still returned, so the caller appends it
            // and navigates anyway.
            e.printStackTrace();
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }

        return dto;
    }

    //endregion Prepare Object

    //region Progress Dialog

    void showDialog(String msg) {
        // Relies on the dialog created in afterViews; calling this earlier would find
        // progressDialog null.
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    void closeDialog() {
        // Does nothing when the dialog was never created or is already hidden, so a reply can
        // arrive after the dialog is closed.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //endregion Progress Dialog
}
