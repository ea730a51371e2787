/*
 * Gson maps the reply's "data" array into a list of Policy. If the key is missing, getData returns
 * null, not an empty list.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.Policy;

import java.util.List;

/**
 * Gson wrapper of all policy offers.
 */
public class AllPoliciesDTO {

    @SerializedName("data")
    private List<Policy> data;

    public List<Policy> getData() {
        return data;
    }
}
