package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login and sign-up: the user's API token.
 */
public class UserAPITokenDTO {

    @SerializedName("apiToken")
    private String apiToken;

    public String getApiToken() {
        return apiToken;
    }

    @Override
    public String toString() {
        return "UserAPITokenDTO{" +
                "apiToken='" + apiToken + '\'' +
                '}';
    }
}
