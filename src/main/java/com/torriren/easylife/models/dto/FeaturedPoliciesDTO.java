/*
 * Gson target for a featured-policies reply, turning the JSON array under "data" into a list of
 * MSP objects.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.MSP;

import java.util.List;

public class FeaturedPoliciesDTO {

    /**
     * Stays null, not an empty list, when the reply has no "data" key, so callers should check
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<MSP> data = null;

    public List<MSP> getData() {
        return data;
    }

    public void setData(List<MSP> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FeaturedPoliciesDTO{" +
                "data=" + data +
                '}';
    }
}
