/*
 * Extends the shared response envelope with a Result holding DOB, MSISDN and NID strings, each
 * mapped from the uppercase key in its annotation. A field whose key is missing stays null.
 */
package com.quavetec.shebaekyc.data.nid;

import com.google.gson.annotations.SerializedName;
import com.quavetec.shebaekyc.data.otp.BaseResponseModel;

public class NIDResponseModel extends BaseResponseModel {

    @SerializedName("Result")
    private Result mResult;

    public Result getmResult() {
        return mResult;
    }

    public void setmResult(Result mResult) {
        this.mResult = mResult;
    }

    /**
     * Result is an inner class, not a static one, so code outside Gson must create it through an
     * existing outer instance, as in outer.new Result().
     */
    public class Result {
        @SerializedName("DOB")
        private String dob;
        @SerializedName("MSISDN")
        private String msisdn;
        @SerializedName("NID")
        private String nid;

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }
    }

}
