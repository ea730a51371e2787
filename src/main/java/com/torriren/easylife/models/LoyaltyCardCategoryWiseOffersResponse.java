package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper of the loyalty card offers of one category.
 */
public class LoyaltyCardCategoryWiseOffersResponse {

    @SerializedName("data")
    private List<LoyaltyCardCategoryWiseOffersModel> data;

    public List<LoyaltyCardCategoryWiseOffersModel> getData() {
        return data;
    }
}
