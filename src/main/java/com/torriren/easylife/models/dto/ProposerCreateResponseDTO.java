/*
 * Gson-bound reply envelope for proposer creation that unwraps the "data" object into a
 * ProposerCreateResponse alongside a text message.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.ProposerCreateResponse;

public class ProposerCreateResponseDTO {
    /**
     * Typed as String here, unlike the Object message of CreateProposerDTO, so Gson rejects a
     * reply whose "message" is a JSON object or array instead of a string.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The Java name differs from the JSON key: Gson fills it from "data", and it is reached
     * through getProposerCreateResponse.
     */
    @SerializedName("data")
    @Expose
    private ProposerCreateResponse proposerCreateResponse;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProposerCreateResponse getProposerCreateResponse() {
        return proposerCreateResponse;
    }

    public void setProposerCreateResponse(ProposerCreateResponse proposerCreateResponse) {
        this.proposerCreateResponse = proposerCreateResponse;
    }

    @Override
    public String toString() {
        return "ProposerCreateResponseDTO{" +
                "message='" + message + '\'' +
                ", proposerCreateResponse=" + proposerCreateResponse +
                '}';
    }
}
