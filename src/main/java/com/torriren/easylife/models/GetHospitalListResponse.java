/*
 * Gson fills the list from the JSON key "data"; getData returns null when that key is missing.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper of a hospital list.
 */
public class GetHospitalListResponse {

    @SerializedName("data")
    private List<HospitalListModel> data;

    public List<HospitalListModel> getData() {
        return data;
    }
}
