package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper of the terms (in years) an MSP policy can run.
 */
public class MSPTermsDTO {

    @SerializedName("data")
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
