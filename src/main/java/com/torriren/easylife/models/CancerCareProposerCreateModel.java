/*
 * Result of creating a proposer, which Gson reads from the data field of
 * CancerCareProposerCreateResponse. It has getters only. totalPayable is a string while allocation
 * and nomineeNumber are ints, and a number missing from the JSON reads as 0.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class CancerCareProposerCreateModel {
    @SerializedName("allocation")
    private int allocation;
    @SerializedName("totalPayable")
    private String totalPayable;
    @SerializedName("proposerId")
    private String proposerId;
    @SerializedName("nomineeNumber")
    private int nomineeNumber;
    @SerializedName("transactionId")
    private String transactionId;

    public int getAllocation() {
        return allocation;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public String getProposerId() {
        return proposerId;
    }

    public int getNomineeNumber() {
        return nomineeNumber;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
