package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper of a proposer's transaction.
 */
public class GetTransactionIdDTO {

    @SerializedName("data")
    private TransactionDTO data;

    public TransactionDTO getData() {
        return data;
    }
}
