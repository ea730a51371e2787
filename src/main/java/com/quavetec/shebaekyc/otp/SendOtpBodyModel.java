/*
 * Request body for sending an OTP, serialized by Gson with the keys REQUEST_ID and MSISDN.
 * getInstance lazily creates one shared instance, so values set by one caller stay visible to
 * every later caller until overwritten.
 */
package com.quavetec.shebaekyc.otp;

import com.google.gson.annotations.SerializedName;

public class SendOtpBodyModel {

    /**
     * Holds the one lazily created instance handed out by getInstance.
     */
    private static SendOtpBodyModel nidBodyModel;

    @SerializedName("REQUEST_ID")
    private String REQUEST_ID;

    public static SendOtpBodyModel getInstance() {
        if (nidBodyModel == null) {
            nidBodyModel = new SendOtpBodyModel();
        }
        return nidBodyModel;
    }

    @SerializedName("MSISDN")
    private String mMSISDN;

    /**
     * Private so that getInstance is the only way to get an object.
     */
    private SendOtpBodyModel() {
    }

    public String getREQUEST_ID() {
        return REQUEST_ID;
    }

    public void setREQUEST_ID(String REQUEST_ID) {
        this.REQUEST_ID = REQUEST_ID;
    }

    public String getmMSISDN() {
        return mMSISDN;
    }

    public void setmMSISDN(String mMSISDN) {
        this.mMSISDN = mMSISDN;
    }
}
