/*
 * Gson fills title and description from the JSON keys of the same names; the class offers getters
 * only.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the user's inbox.
 */
public class Notification {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
