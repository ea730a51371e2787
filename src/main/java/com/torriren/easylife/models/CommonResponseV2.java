package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the product availability check: message is "success" when the product can be bought.
 */
public class CommonResponseV2 {

    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
