/*
 * Envelope that pairs the parsed CancerCareProposerCreateModel under "data" with a server
 * "message". Either is null when missing from the JSON.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class CancerCareProposerCreateResponse {
    @SerializedName("data")
    private CancerCareProposerCreateModel data;
    @SerializedName("message")
    private String message;

    public CancerCareProposerCreateModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
