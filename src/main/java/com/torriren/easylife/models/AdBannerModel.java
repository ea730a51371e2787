package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home screen's ad slider.
 */
public class AdBannerModel {

    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("clickUrl")
    private String clickUrl;

    public String getImagePath() {
        return imagePath;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
