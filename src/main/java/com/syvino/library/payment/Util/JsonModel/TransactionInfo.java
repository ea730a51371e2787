package com.syvino.library.payment.Util.JsonModel;

import com.google.gson.annotations.SerializedName;

/** The gateway's answer on a transaction: its status ("VALID" once paid), how it was paid and its risk. */
public class TransactionInfo {

    @SerializedName("status")
    private String status;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("risk_level")
    private String riskLevel;
    @SerializedName("risk_title")
    private String riskTitle;

    public String getStatus() {
        return status;
    }

    public String getCardType() {
        return cardType;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskTitle() {
        return riskTitle;
    }
}
