package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to saving the cancer plan declaration; isSuccess is 1 when it was saved.
 */
public class CancerPlanDeclarationResponse {

    @SerializedName("isSuccess")
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }
}
