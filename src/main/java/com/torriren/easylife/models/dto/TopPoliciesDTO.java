package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.Policy;

/**
 * Gson wrapper of one policy (the top offer, or a premium quote).
 */
public class TopPoliciesDTO {

    @SerializedName("data")
    private Policy data;

    public Policy getData() {
        return data;
    }
}
