package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply carrying a message, such as the OTP request's.
 */
public class ReceiveMessageDTO {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
