/*
 * Envelope with the same shape as the area and district responses, with data typed as a list of
 * DivisionListModel. A missing isSuccess reads as 0, and a missing data as null rather than an
 * empty list.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDivisionListResponse {
    @SerializedName("data")
    private List<DivisionListModel> data;
    @SerializedName("message")
    private String message;
    @SerializedName("isSuccess")
    private int isSuccess;

    public List<DivisionListModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getIsSuccess() {
        return isSuccess;
    }
}
