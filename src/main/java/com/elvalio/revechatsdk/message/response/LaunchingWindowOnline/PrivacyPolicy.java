package com.elvalio.revechatsdk.message.response.LaunchingWindowOnline;

import com.google.gson.annotations.SerializedName;

/** The privacy text a visitor must accept when enabled ("1"). */
public class PrivacyPolicy {
    @SerializedName("content")
    private String content;
    @SerializedName("is_enabled")
    private String isEnabled;

    public String getContent() {
        return content;
    }

    public String getIsEnabled() {
        return isEnabled;
    }
}
