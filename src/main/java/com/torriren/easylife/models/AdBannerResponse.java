package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper of the ad banners (getEasylifeAppSlider).
 */
public class AdBannerResponse {

    @SerializedName("data")
    private List<AdBannerModel> data;

    public List<AdBannerModel> getData() {
        return data;
    }
}
