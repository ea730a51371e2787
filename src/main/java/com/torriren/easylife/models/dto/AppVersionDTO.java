/*
 * Gson fills data from the reply's "data" object. toString prints data through AppVersion's own
 * toString, or gives "AppVersionDTO{data=null}" when the key was absent.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;
import com.torriren.easylife.models.AppVersion;

/**
 * Gson wrapper of the current app version.
 */
public class AppVersionDTO {

    @SerializedName("data")
    private AppVersion data;

    public AppVersion getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppVersionDTO{" +
                "data=" + data +
                '}';
    }
}
