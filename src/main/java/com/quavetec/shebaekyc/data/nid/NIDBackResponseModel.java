/*
 * Adds a CreateAccount result, read from the Result key, to the flags and error list in
 * BaseResponseModel. It has no default, so the result is null when the key is absent.
 */
package com.quavetec.shebaekyc.data.nid;

import com.google.gson.annotations.SerializedName;
import com.quavetec.shebaekyc.data.CreateAccount;
import com.quavetec.shebaekyc.data.otp.BaseResponseModel;

public class NIDBackResponseModel extends BaseResponseModel {

    @SerializedName("Result")
    private CreateAccount mResult;

    public CreateAccount getmResult() {
        return mResult;
    }

    public void setmResult(CreateAccount mResult) {
        this.mResult = mResult;
    }
}
