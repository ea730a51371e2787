package com.elvalio.revechatsdk.message.response;

import com.elvalio.revechatsdk.message.response.LaunchingWindowOffline.LaunchingWindowOffline;
import com.google.gson.annotations.SerializedName;

/** The offline form used outside office hours: the offline window's settings plus a title. */
public class AttrOfficeHours extends LaunchingWindowOffline {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
