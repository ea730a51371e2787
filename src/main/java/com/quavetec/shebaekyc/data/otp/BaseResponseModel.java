/*
 * Shared response envelope: the error-message list and two Boolean flags read from JSON.
 * Subclasses add their own Result field. The fields are public and also have getters and setters.
 */
package com.quavetec.shebaekyc.data.otp;

import com.google.gson.annotations.SerializedName;
import com.quavetec.shebaekyc.data.face2.ErrorMessage2;

import java.util.List;

public class BaseResponseModel {
    @SerializedName("ErrorMessages")
    public List<ErrorMessage2> mErrorMessages;

    /**
     * Both flags are Boolean wrappers, so they are null when the key is absent. Unboxing them
     * directly in a condition would then throw a NullPointerException.
     */
    @SerializedName("IsResult")
    public Boolean mIsResult;

    @SerializedName("IsSuccessful")
    public Boolean mIsSuccessful;

    public List<ErrorMessage2> getmErrorMessages() {
        return mErrorMessages;
    }

    public void setmErrorMessages(List<ErrorMessage2> mErrorMessages) {
        this.mErrorMessages = mErrorMessages;
    }

    public Boolean getmIsResult() {
        return mIsResult;
    }

    public void setmIsResult(Boolean mIsResult) {
        this.mIsResult = mIsResult;
    }

    public Boolean getmIsSuccessful() {
        return mIsSuccessful;
    }

    public void setmIsSuccessful(Boolean mIsSuccessful) {
        this.mIsSuccessful = mIsSuccessful;
    }
}
