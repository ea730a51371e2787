/*
 * Holds one detail entry of an offer decoded by Gson, with getters and setters that only read or
 * replace a field. The fields are declared after the accessors, which Java permits. This has no
 * effect on binding, because Gson maps JSON keys to fields through the annotations.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardOffersDetailsModel {


    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOfferDetailEn(String offerDetailEn) {
        this.offerDetailEn = offerDetailEn;
    }

    public String getOfferDetailEn() {
        return offerDetailEn;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferDetailBn(Object offerDetailBn) {
        this.offerDetailBn = offerDetailBn;
    }

    public Object getOfferDetailBn() {
        return offerDetailBn;
    }


    @SerializedName("offer_id")
    private String offerId;

    @SerializedName("updated_at")
    private Object updatedAt;

    /**
     * offerDetailBn is Object while offerDetailEn is String. The Bn value may therefore come back
     * as a String, Double, map or null depending on the JSON, and needs a type check before
     * display.
     */
    @SerializedName("offer_detail_bn")
    private Object offerDetailBn;

    @SerializedName("offer_detail_en")
    private String offerDetailEn;

    @SerializedName("created_at")
    private Object createdAt;

    @SerializedName("id")
    private int id;
}
