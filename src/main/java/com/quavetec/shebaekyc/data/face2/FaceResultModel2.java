/*
 * Gson fills this wrapper for a face-check response from JSON: the success flags, a list of
 * ErrorMessage2 entries and a CreateAccount result.
 */
package com.quavetec.shebaekyc.data.face2;

import com.google.gson.annotations.SerializedName;
import com.quavetec.shebaekyc.data.CreateAccount;

import java.util.List;

public class FaceResultModel2 {

    @SerializedName("ErrorMessages")
    private List<ErrorMessage2> mErrorMessages;
    @SerializedName("IsResult")
    private Boolean mIsResult;
    @SerializedName("IsSuccessful")
    private Boolean mIsSuccessful;
    /**
     * Starts as a fresh CreateAccount, so the getter is not null when the response has no Result
     * key. A Result in the JSON or a call to setResult replaces it.
     */
    @SerializedName("Result")
    private CreateAccount mResult = new CreateAccount();

    public List<ErrorMessage2> getErrorMessages() {
        return mErrorMessages;
    }

    public void setErrorMessages(List<ErrorMessage2> errorMessages) {
        mErrorMessages = errorMessages;
    }

    public Boolean getIsResult() {
        return mIsResult;
    }

    public void setIsResult(Boolean isResult) {
        mIsResult = isResult;
    }

    public Boolean getIsSuccessful() {
        return mIsSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        mIsSuccessful = isSuccessful;
    }

    public CreateAccount getResult() {
        return mResult;
    }

    public void setResult(CreateAccount result) {
        mResult = result;
    }

}
