/*
 * Gson-bound reply envelope for nominee creation, holding a loosely typed message and a NomineeDTO
 * payload read from the JSON keys "message" and "data".
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateNomineeDTO {
    /**
     * Typed as Object, so any JSON value under "message" (string, object or array) deserializes
     * without a type mismatch, and callers must check the runtime type.
     */
    @SerializedName("message")
    @Expose
    private Object message;
    @SerializedName("data")
    @Expose
    private NomineeDTO data;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public NomineeDTO getData() {
        return data;
    }

    public void setData(NomineeDTO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CreateNomineeDTO{" +
                "message=" + message +
                ", data=" + data +
                '}';
    }
}
