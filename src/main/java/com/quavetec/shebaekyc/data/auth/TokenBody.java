/*
 * Holds the three values Gson maps to the JSON keys DEVICE_TYPE, MSISDN and SECRET_KEY. Callers
 * fill it through the setters, whose names follow those keys rather than the field names. Any
 * String left unset stays null and the int stays 0.
 */
package com.quavetec.shebaekyc.data.auth;

import com.google.gson.annotations.SerializedName;

public class TokenBody {
    @SerializedName("DEVICE_TYPE")
    private int deviceType;

    @SerializedName("MSISDN")
    private String msisdn;

    @SerializedName("SECRET_KEY")
    private String secretKey;

    public void setDEVICETYPE(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDEVICETYPE() {
        return deviceType;
    }

    public void setMSISDN(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMSISDN() {
        return msisdn;
    }

    public void setSECRETKEY(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSECRETKEY() {
        return secretKey;
    }

}
