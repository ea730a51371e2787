/*
 * Request body for verifying an OTP, serialized by Gson with the keys REQUEST_ID, MSISDN and OTP.
 * getInstance lazily creates one shared instance, so fields set before sending persist for later
 * callers; the request id and number are set here separately from the send-OTP body.
 */
package com.quavetec.shebaekyc.otp;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpBodyModel {

    /**
     * Holds the one lazily created instance returned by getInstance.
     */
    private static VerifyOtpBodyModel nidBodyModel;

    @SerializedName("REQUEST_ID")
    private String REQUEST_ID;

    public static VerifyOtpBodyModel getInstance() {
        if (nidBodyModel == null) {
            nidBodyModel = new VerifyOtpBodyModel();
        }
        return nidBodyModel;
    }

    @SerializedName("MSISDN")
    private String mMSISDN;

    @SerializedName("OTP")
    private String mOtp;

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private VerifyOtpBodyModel() {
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

    public String getmOtp() {
        return mOtp;
    }

    public void setmOtp(String mOtp) {
        this.mOtp = mOtp;
    }
}
