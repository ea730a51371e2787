package com.quavetec.shebaekyc.data.nid;

import com.google.gson.annotations.SerializedName;
import com.quavetec.shebaekyc.data.create_account.CreateAccountResult;

/**
 * What the server read from, or verified for, an NID card: number and date of birth (epoch
 * seconds as text) and, for an applicant who already has an account, that account's records.
 */
public class Result {

    @SerializedName("NID")
    private String nid;

    @SerializedName("DOB")
    private String dob;

    @SerializedName("ALREADY_EXIST")
    private Integer alreadyExist;

    @SerializedName("EXISTING_DATA")
    private CreateAccountResult existingData;

    public String getNid() {
        return nid;
    }

    public String getDob() {
        return dob;
    }

    public Integer isAlreadyExist() {
        return alreadyExist;
    }

    public CreateAccountResult getExistingData() {
        return existingData;
    }
}
