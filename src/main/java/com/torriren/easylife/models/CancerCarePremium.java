/*
 * Read-only premium quote that Gson fills from JSON and that callers reach through
 * CancerCarePremiumResponse.getData(). There are no setters, so values come only from
 * deserialization. Int fields missing from the JSON stay 0, and rate stays null.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class CancerCarePremium {
    @SerializedName("hiPremium")
    private int hiPremium;
    @SerializedName("pdabPremium")
    private int pdabPremium;
    @SerializedName("diabPremium")
    private int diabPremium;
    @SerializedName("basicPremium")
    private int basicPremium;
    @SerializedName("ciPremium")
    private int ciPremium;
    @SerializedName("ciRate")
    private int ciRate;
    /**
     * This is the only figure held as a string. ciRate is an int, so rate has to be parsed before
     * any arithmetic.
     */
    @SerializedName("rate")
    private String rate;
    /**
     * Kept exactly as sent. Nothing in this class checks that it equals the sum of the component
     * premiums or adds stampCost.
     */
    @SerializedName("totalPremium")
    private int totalPremium;
    @SerializedName("ciSumAssured")
    private int ciSumAssured;
    @SerializedName("sumAssured")
    private int sumAssured;
    @SerializedName("stampCost")
    private int stampCost;

    public int getSumAssured() {
        return sumAssured;
    }

    public int getDiabPremium() {
        return diabPremium;
    }

    public int getBasicPremium() {
        return basicPremium;
    }

    public int getHiPremium() {
        return hiPremium;
    }

    public String getRate() {
        return rate;
    }

    public int getCiRate() {
        return ciRate;
    }

    public int getTotalPremium() {
        return totalPremium;
    }

    public int getCiSumAssured() {
        return ciSumAssured;
    }

    public int getStampCost() {
        return stampCost;
    }

    public int getCiPremium() {
        return ciPremium;
    }

    public int getPdabPremium() {
        return pdabPremium;
    }
}
