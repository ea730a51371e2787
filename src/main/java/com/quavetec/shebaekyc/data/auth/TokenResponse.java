package com.quavetec.shebaekyc.data.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the token request: the request id that every later call of this registration carries.
 */
public class TokenResponse {

    @SerializedName("REQUEST_ID")
    private String requestId;

    public String getREQUESTID() {
        return requestId;
    }
}
