/*
 * Filled field by field through setters, then turned by Gson into JSON under the annotated keys;
 * the class has no getters.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of saveProspects: a prospective buyer of a product.
 */
public class SaveProspect {

    @SerializedName("organization")
    private String organization;
    @SerializedName("dob")
    private String dob;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("productId")
    private String productId;

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Fills the mobileNumber key. A field that is never set stays null, and Gson by default leaves
     * null fields out of the JSON it writes.
     */
    public void setMobileNUmber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
