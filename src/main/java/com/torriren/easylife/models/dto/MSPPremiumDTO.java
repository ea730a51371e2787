/*
 * Gson target for a premium reply, unwrapping the object under the JSON key "data" into an
 * MSPPremium.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.MSPPremium;

public class MSPPremiumDTO {
    /**
     * Null whenever the reply carries no "data" key, so readers must guard before dereferencing.
     */
    @SerializedName("data")
    @Expose
    private MSPPremium data;

    public MSPPremium getData() {
        return data;
    }

    public void setData(MSPPremium data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MSPPremiumDTO{" +
                "data=" + data +
                '}';
    }
}
