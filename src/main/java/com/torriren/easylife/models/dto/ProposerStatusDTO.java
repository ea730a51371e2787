package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The proposer's status: its code tells how far the KYC steps got.
 */
public class ProposerStatusDTO {

    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ProposerStatusDTO{" +
                "code=" + code +
                '}';
    }
}
