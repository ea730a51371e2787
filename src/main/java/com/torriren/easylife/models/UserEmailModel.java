package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of ekyc/requestOtpMail: the e-mail to verify and the device asking.
 */
public class UserEmailModel {

    @SerializedName("email")
    private String email;
    @SerializedName("deviceId")
    private String deviceId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
