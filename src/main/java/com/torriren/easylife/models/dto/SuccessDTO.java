package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of an OTP check: success, and data 1 when the OTP matched.
 */
public class SuccessDTO {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private int data;

    public boolean getSuccess() {
        return success;
    }

    public int getData() {
        return data;
    }
}
