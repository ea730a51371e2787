package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper of the loyalty card's offer categories.
 */
public class LoyaltyCardOfferCategoriesResponse {

    @SerializedName("data")
    private List<LoyaltyCardOfferCategoriesModel> data;

    public List<LoyaltyCardOfferCategoriesModel> getData() {
        return data;
    }
}
