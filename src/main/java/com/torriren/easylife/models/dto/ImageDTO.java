package com.torriren.easylife.models.dto;

/**
 * One image of the first screen's slider.
 */
public class ImageDTO {

}
