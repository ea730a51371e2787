/*
 * Carries currentTime as an unparsed string, so each caller decides how to read its format. It is
 * null if the key is missing.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class GetCurrentTimeResponse {
    @SerializedName("currentTime")
    private String currentTime;

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }
}
