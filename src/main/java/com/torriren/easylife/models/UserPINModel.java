/*
 * Gson turns the two fields into JSON under the keys mobileNumber and pin; the class has setters
 * only.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of setupPin and verifyPin.
 */
public class UserPINModel {

    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("pin")
    private String pin;

    /**
     * A field never set stays null, and Gson by default leaves it out of the request body.
     */
    public void setMobileNUmber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
