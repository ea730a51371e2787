package com.elvalio.revechatsdk.message.response.LaunchingWindowOffline;

import com.google.gson.annotations.SerializedName;

/** The banner image of the offline form, a file name on the chat file host. */
public class OfflineMediaField {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }
}
