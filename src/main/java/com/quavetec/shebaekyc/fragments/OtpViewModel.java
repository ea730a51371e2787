/*
 * Holds the latest OTP verification state in LiveData so observers of this ViewModel see updates.
 * postValue delivers on the main thread later, so getValue called right after select may still
 * return the old value.
 */
package com.quavetec.shebaekyc.fragments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OtpViewModel extends ViewModel {

    private final MutableLiveData<OtpVerificationModel> data = new MutableLiveData<>();

    public void select(OtpVerificationModel _data) {
        data.postValue(_data);
    }

    public LiveData<OtpVerificationModel> getSelected() {
        return data;
    }
}
