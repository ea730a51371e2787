package com.quavetec.shebaekyc.fragments;

/**
 * this class handles the verification status
 * if OTP verified = true else =  false
 */
public class OtpVerificationModel {
    /**
     * Defaults to false, so a new instance means not verified.
     */
    public Boolean isVerified = false;
}
