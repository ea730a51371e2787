package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Plain reply of the PIN, OTP-mail, prospect and loyalty SMS calls. isSuccess is 1 on success;
 * token is set by verifyPin.
 */
public class CommonResponse {

    @SerializedName("isSuccess")
    private int isSuccess;
    @SerializedName("message")
    private String message;
    @SerializedName("token")
    private String token;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
