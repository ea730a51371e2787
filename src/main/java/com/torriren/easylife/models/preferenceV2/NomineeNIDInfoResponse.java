/*
 * Gson fills data and message independently. Either can come back null, because a key missing from
 * the reply leaves its field unset.
 */
package com.torriren.easylife.models.preferenceV2;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the NID look-up of a nominee.
 */
public class NomineeNIDInfoResponse {

    @SerializedName("data")
    private NomineeBasicInfo data;
    @SerializedName("message")
    private String message;

    public NomineeBasicInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
