/*
 * Gson-bound reply envelope for fetching a proposer's details: a text message plus the ProposerDTO
 * found under "data".
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProposerDetailsDTO {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Mapped from the same "data" key as CreateProposerDTO uses; only the Java field and accessor
     * names differ.
     */
    @SerializedName("data")
    @Expose
    private ProposerDTO proposerDTO;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProposerDTO getProposerDTO() {
        return proposerDTO;
    }

    public void setProposerDTO(ProposerDTO proposerDTO) {
        this.proposerDTO = proposerDTO;
    }

    @Override
    public String toString() {
        return "ProposerDetailsDTO{" +
                "message='" + message + '\'' +
                ", proposerDTO=" + proposerDTO +
                '}';
    }
}
