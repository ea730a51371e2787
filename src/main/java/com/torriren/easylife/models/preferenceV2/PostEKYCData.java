/*
 * Wraps the customer, nominee and guardian records into one Gson payload under the CustomerInfo,
 * NomineeInfo and GuardianInfo keys. Any of the three left null is omitted from output under
 * Gson's default settings.
 */
package com.torriren.easylife.models.preferenceV2;

import com.google.gson.annotations.SerializedName;

public class PostEKYCData {

    @SerializedName("GuardianInfo")
    private GuardianBasicInfo guardianBasicInfo;
    @SerializedName("NomineeInfo")
    private NomineeBasicInfo nomineeBasicInfo;
    @SerializedName("CustomerInfo")
    private UserBasicInfo userBasicInfo;

    /**
     * These flags have no setter and are fixed at true, so every instance Gson writes carries
     * IsSuccessful and IsResult as true.
     */
    private final boolean IsSuccessful = true;
    private final boolean IsResult = true;

    public PostEKYCData() {
    }

    public UserBasicInfo getUserBasicInfo() {
        return userBasicInfo;
    }

    public void setUserBasicInfo(UserBasicInfo userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
    }

    public NomineeBasicInfo getNomineeBasicInfo() {
        return nomineeBasicInfo;
    }

    public void setNomineeBasicInfo(NomineeBasicInfo nomineeBasicInfo) {
        this.nomineeBasicInfo = nomineeBasicInfo;
    }

    public GuardianBasicInfo getGuardianBasicInfo() {
        return guardianBasicInfo;
    }

    public void setGuardianBasicInfo(GuardianBasicInfo guardianBasicInfo) {
        this.guardianBasicInfo = guardianBasicInfo;
    }
}
