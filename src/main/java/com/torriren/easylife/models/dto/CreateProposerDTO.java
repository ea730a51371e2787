/*
 * Gson-bound reply envelope for proposer creation, pairing a loosely typed message with a
 * ProposerDTO payload taken from the JSON keys "message" and "data".
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateProposerDTO {
    /**
     * Declared as Object so Gson accepts whatever JSON shape the "message" key carries; a missing
     * key leaves it null.
     */
    @SerializedName("message")
    @Expose
    private Object message;

    @SerializedName("data")
    @Expose
    private ProposerDTO data;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public ProposerDTO getData() {
        return data;
    }

    public void setData(ProposerDTO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CreateProposerDTO{" +
                "message=" + message +
                ", data=" + data +
                '}';
    }
}
