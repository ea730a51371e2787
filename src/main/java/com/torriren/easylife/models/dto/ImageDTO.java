package com.torriren.easylife.models.dto;

/**
 * One image of the first screen's slider.
 */
public class ImageDTO {

    private String image_path;

    public String getImage_path() {
        return image_path;
    }
}
