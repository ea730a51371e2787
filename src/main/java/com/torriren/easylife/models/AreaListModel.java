/*
 * Gson maps each JSON object with a "txtarea" key onto one instance, and GetAreaListResponse holds
 * a list of these as its data.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class AreaListModel {
    @SerializedName("txtarea")
    private String txtarea;

    public AreaListModel(String txtarea) {
        this.txtarea = txtarea;
    }

    public String getTxtarea() {
        return txtarea;
    }

    public void setTxtarea(String txtarea) {
        this.txtarea = txtarea;
    }
}
