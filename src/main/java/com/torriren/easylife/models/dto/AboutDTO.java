/*
 * Gson fills this from a JSON object whose keys match the annotated names. There are only getters,
 * so each value stays as parsed, and a key missing from the reply leaves its field null.
 */
package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The About page (getAbout / getAboutBn).
 */
public class AboutDTO {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("imagePath")
    private String imagePath;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }
}
