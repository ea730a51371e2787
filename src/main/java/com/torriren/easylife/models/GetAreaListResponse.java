/*
 * Envelope for an area list call: data holds AreaListModel items, message carries server text, and
 * isSuccess is an int flag that reads 0 when its key is missing. data is null, not an empty list,
 * when absent.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAreaListResponse {
    @SerializedName("data")
    private List<AreaListModel> data;
    @SerializedName("message")
    private String message;
    @SerializedName("isSuccess")
    private int isSuccess;

    public List<AreaListModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getIsSuccess() {
        return isSuccess;
    }
}
