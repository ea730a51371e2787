package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Price of a special product for a validity. isSuccess is 1 when data holds a price.
 */
public class SpecialProductPriceResponse {

    @SerializedName("isSuccess")
    private int isSuccess;
    @SerializedName("data")
    private Price data;

    public int getIsSuccess() {
        return isSuccess;
    }

    public Price getData() {
        return data;
    }

    public static class Price {

        @SerializedName("price")
        private Double price;

        public Double getPrice() {
            return price;
        }
    }
}
