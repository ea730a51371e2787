/*
 * Gson-bound nominee record naming the proposer it belongs to, a nominee number and an allocation;
 * it is the payload type inside CreateNomineeDTO.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NomineeDTO {
    /**
     * Every field is kept as the String Gson reads; no numeric parsing or range checking of the
     * nominee number or allocation happens here.
     */
    @SerializedName("proposerId")
    @Expose
    private String proposerId;

    @SerializedName("nomineeNumber")
    @Expose
    private String nomineeNumber;

    /**
     * Held as text, so any arithmetic on the allocation has to parse it first.
     */
    @SerializedName("allocation")
    @Expose
    private String allocation;

    public String getProposerId() {
        return proposerId;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public String getNomineeNumber() {
        return nomineeNumber;
    }

    public void setNomineeNumber(String nomineeNumber) {
        this.nomineeNumber = nomineeNumber;
    }

    public String getAllocation() {
        return allocation;
    }

    public void setAllocation(String allocation) {
        this.allocation = allocation;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "NomineeDTO{" +
                "proposerId='" + proposerId + '\'' +
                ", nomineeNumber='" + nomineeNumber + '\'' +
                ", allocation='" + allocation + '\'' +
                '}';
    }
}
