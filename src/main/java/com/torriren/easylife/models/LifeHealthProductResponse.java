/*
 * Holds the reply Gson decodes for a product list: the products under "data", plus a message, an
 * error list and an integer success flag, all exposed through getters only.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LifeHealthProductResponse {

    @SerializedName("data")
    private List<LifeHealthProductModel> data;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private List<Object> error;

    @SerializedName("isSuccess")
    private int isSuccess;

    public List<LifeHealthProductModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public List<Object> getError() {
        return error;
    }

    public int getIsSuccess() {
        return isSuccess;
    }
}
