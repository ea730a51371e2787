/*
 * Gson-bound proposer record that groups a proposer id, the ProposalDetails of the proposer, and
 * up to two NomineeDetails entries. It serves as the payload of both CreateProposerDTO and
 * ProposerDetailsDTO, so any change to its JSON keys affects both replies.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.NomineeDetails;
import com.torriren.easylife.models.ProposalDetails;

public class ProposerDTO {

    /**
     * Read from the JSON key "proposerId" as text, with no format check.
     */
    @SerializedName("proposerId")
    @Expose
    private String proposerId;

    /**
     * The JSON key is "proposer" but the type is ProposalDetails; the getter keeps the key's name.
     */
    @SerializedName("proposer")
    @Expose
    private ProposalDetails proposer;

    /**
     * Two fixed nominee slots, not a list; a reply with only one nominee leaves secondNominee
     * null.
     */
    @SerializedName("firstNominee")
    @Expose
    private NomineeDetails firstNominee;

    @SerializedName("secondNominee")
    @Expose
    private NomineeDetails secondNominee;

    public String getProposerId() {
        return proposerId;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public ProposalDetails getProposer() {
        return proposer;
    }

    public void setProposer(ProposalDetails proposer) {
        this.proposer = proposer;
    }

    public NomineeDetails getFirstNominee() {
        return firstNominee;
    }

    public void setFirstNominee(NomineeDetails firstNominee) {
        this.firstNominee = firstNominee;
    }

    public NomineeDetails getSecondNominee() {
        return secondNominee;
    }

    public void setSecondNominee(NomineeDetails secondNominee) {
        this.secondNominee = secondNominee;
    }

    /**
     * Nested objects print through their own toString, while only proposerId is quoted.
     */
    @Override
    public String toString() {
        return "ProposerDTO{" +
                "proposerId='" + proposerId + '\'' +
                ", proposer=" + proposer +
                ", firstNominee=" + firstNominee +
                ", secondNominee=" + secondNominee +
                '}';
    }
}
