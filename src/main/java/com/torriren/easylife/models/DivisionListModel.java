/*
 * Holds a division's id and name, filled by Gson from the DivID and DivName keys or built directly
 * through the constructor.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * One division of the hospital network's division list.
 */
public class DivisionListModel {

    @SerializedName("DivID")
    private int divID;
    @SerializedName("DivName")
    private String divName;

    public DivisionListModel(int divID, String divName) {
        this.divID = divID;
        this.divName = divName;
    }

    public int getDivID() {
        return divID;
    }

    public String getDivName() {
        return divName;
    }
}
