package com.torriren.easylife.models.preferenceV2;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the NID look-up of the user.
 */
public class UserNIDInfoResponse {

    @SerializedName("data")
    private UserBasicInfo data;
    @SerializedName("message")
    private String message;

    public UserBasicInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
