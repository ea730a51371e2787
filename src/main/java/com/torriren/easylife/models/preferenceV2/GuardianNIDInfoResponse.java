package com.torriren.easylife.models.preferenceV2;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the NID look-up of a nominee's guardian.
 */
public class GuardianNIDInfoResponse {

    @SerializedName("data")
    private GuardianBasicInfo data;

    public GuardianBasicInfo getData() {
        return data;
    }
}
