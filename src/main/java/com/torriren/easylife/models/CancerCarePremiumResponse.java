/*
 * Envelope that Gson fills from a response: its "data" object becomes a CancerCarePremium and
 * "message" becomes a string. data is null when the key is absent.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class CancerCarePremiumResponse {
    @SerializedName("data")
    private CancerCarePremium data;
    @SerializedName("message")
    private String message;

    public CancerCarePremium getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
