/*
 * Gson target for a proposer-status reply, whose single payload sits under the JSON key "status"
 * rather than "data".
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetProposerStatusDTO {

    /**
     * Left null if the reply lacks a "status" key, since Gson only sets fields whose keys appear.
     */
    @SerializedName("status")
    @Expose
    private ProposerStatusDTO status;

    public ProposerStatusDTO getStatus() {
        return status;
    }

    public void setStatus(ProposerStatusDTO status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GetProposerStatusDTO{" +
                "status=" + status +
                '}';
    }
}
