/*
 * Collects name, age, address, phone and gender, prefilled from PrefData, and posts them as a
 * registration through ApiClientForCashlessMedicine. On success the returned token is saved in
 * PrefData, CashlessMedicineActivity starts and this screen finishes. On failure a toast appears
 * and the form stays open. validateData copies the inputs into the fields the request reads, so it
 * must run before the request is built.
 */
package com.torriren.easylife.cashlessMedicine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.MedEasyRegistrationPostModel;
import com.torriren.easylife.cashlessMedicine.model.MedEasyRegistrationResponseModel;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.databinding.ActivityCashlessMedicineRegistrationBinding;
import com.torriren.easylife.helpers.DateUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashlessMedicineRegistrationActivity extends AppCompatActivity {

    private ActivityCashlessMedicineRegistrationBinding binding;

    private ProgressDialog progressDialog;

    /**
     * Filled by validateData and read when building the request.
     */
    private String phoneNumber, name, age, address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_cashless_medicine_registration, null, false);
        setContentView(binding.getRoot());

        // Filled with the stored contact number, or left empty when none is stored.
        binding.editTextPhone.setText(PrefData.getInstance(this).getUserContactNumber().isEmpty() ? "" : PrefData.getInstance(this).getUserContactNumber());
        // Age is computed from the stored date of birth after DateUtil.backwardDateFromForwardDate
        // converts it.
        binding.editTextAge.setText(String.valueOf(DateUtil.getAge(DateUtil.backwardDateFromForwardDate(PrefData.getInstance(this).getUserDOB()))));
        binding.editTextAddress.setText(PrefData.getInstance(this).getUserInfo().getPresent_address());
        binding.editTextName.setText(PrefData.getInstance(this).getUserInfo().getName());
        // Any stored gender other than "female", compared ignoring case, selects male.
        if (PrefData.getInstance(this).getUserNIDInfo().getGENDER().equalsIgnoreCase("female")) {
            binding.radioFemale.setChecked(true);
        } else {
            binding.radioMale.setChecked(true);
        }


        // The progress dialog appears only after validation passes, and both callbacks close it.
        binding.buttonContinue.setOnClickListener(v -> {
            if (validateData()) {
                showDialog();
                MedEasyRegistrationPostModel medEasyRegistrationPostModel = new MedEasyRegistrationPostModel();
                medEasyRegistrationPostModel.setName(name);
                // Country code prefix for the entered local number
                medEasyRegistrationPostModel.setPhone("+88" + phoneNumber);
                medEasyRegistrationPostModel.setAge(age);
                medEasyRegistrationPostModel.setAddress(address);
                // Gender is sent as the visible label text of the checked radio button.
                if (binding.radioMale.isChecked()) {
                    medEasyRegistrationPostModel.setGender(binding.radioMale.getText().toString());
                } else
                    medEasyRegistrationPostModel.setGender(binding.radioFemale.getText().toString());

                new ApiClientForCashlessMedicine()
                        .callRetrofitForMedEasy("YOUR_MEDEASY_API_TOKEN")
                        .postMedEasyRegistrationResponse(medEasyRegistrationPostModel)
                        .enqueue(new Callback<MedEasyRegistrationResponseModel>() {
                            @Override
                            public void onResponse(Call<MedEasyRegistrationResponseModel> call, Response<MedEasyRegistrationResponseModel> response) {
                                closeDialog();
                                // The token is stored only when the status is successful and a
                                // body is present; a successful status with no body still shows
                                // the error toast.
                                if (response.isSuccessful() && response.body() != null) {
                                    PrefData.getInstance(CashlessMedicineRegistrationActivity.this).saveMedEasyAuthToken(response.body().getToken());

                                    Intent intent = new Intent(CashlessMedicineRegistrationActivity.this, CashlessMedicineActivity.class);
                                    startActivity(intent);
                                    // Finishing keeps this screen out of the back stack, so back
                                    // from the store does not return to the form.
                                    finish();

                                } else
                                    Toast.makeText(CashlessMedicineRegistrationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(Call<MedEasyRegistrationResponseModel> call, Throwable t) {
                                t.printStackTrace();
                                closeDialog();
                                // Concatenating with an empty string shows "null" instead of
                                // throwing when the message is null.
                                Toast.makeText(CashlessMedicineRegistrationActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        binding.btnImageBack.setOnClickListener(v -> finish());
    }

    /**
     * Checks name, age, address and phone in that order and stops at the first failure with a
     * toast. Phone needs at least 11 characters, with no check that they are digits: 10 fail and
     * 11 pass. The other fields are checked only for emptiness, so whitespace passes.
     */
    private boolean validateData() {
        phoneNumber = binding.editTextPhone.getText().toString();
        name = binding.editTextName.getText().toString();
        age = binding.editTextAge.getText().toString();
        address = binding.editTextAddress.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(age)) {
            Toast.makeText(this, "Please enter your age", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "Please enter your address", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
            Toast.makeText(this, "Please enter a valid phone number", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Made non-cancelable so the user cannot dismiss it while the request runs; each call creates
     * a new dialog.
     */
    void showDialog() {
        progressDialog = new ProgressDialog(CashlessMedicineRegistrationActivity.this);
        progressDialog.setMessage("Authenticating...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    /**
     * Does nothing if no dialog was created or it is already hidden.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
