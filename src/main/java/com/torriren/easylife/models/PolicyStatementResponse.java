package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * A policy's statement: its details and the link of its PDF.
 */
public class PolicyStatementResponse {

    @SerializedName("pdf")
    private String pdf;
    @SerializedName("data")
    private PolicyStatementModel data;

    public String getPdf() {
        return pdf;
    }

    public PolicyStatementModel getData() {
        return data;
    }
}
