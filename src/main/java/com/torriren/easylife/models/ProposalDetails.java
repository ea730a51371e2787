/*
 * Gson fills six text fields from JSON keys of the same names; the class exposes them through
 * getters only.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * The proposal part of a proposer's details (easyLife/proposer). Amounts come as text.
 */
public class ProposalDetails {

    /**
     * Every amount here is a String, so a caller must parse it before any arithmetic, and a key
     * missing from the reply leaves its field null.
     */
    @SerializedName("sumAssured")
    private String sumAssured;
    @SerializedName("term")
    private String term;
    @SerializedName("premium")
    private String premium;
    @SerializedName("stampCost")
    private String stampCost;
    @SerializedName("ciPremium")
    private String ciPremium;
    @SerializedName("totalPayable")
    private String totalPayable;

    public String getSumAssured() {
        return sumAssured;
    }

    public String getTerm() {
        return term;
    }

    public String getPremium() {
        return premium;
    }

    public String getStampCost() {
        return stampCost;
    }

    public String getCiPremium() {
        return ciPremium;
    }

    public String getTotalPayable() {
        return totalPayable;
    }
}
