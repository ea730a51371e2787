package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.ImageDTO;

import java.util.List;

/**
 * Result of loading the slider images, posted by ResponseHandler.
 * On success dtos is set, on failure errorMessage.
 */
public class GetSliderImagesEvent {

    private boolean isSuccessful;
    private List<ImageDTO> dtos;
    private String errorMessage;

    public GetSliderImagesEvent(boolean isSuccessful, List<ImageDTO> dtos) {
        this.isSuccessful = isSuccessful;
        this.dtos = dtos;
    }

    public GetSliderImagesEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public List<ImageDTO> getDtos() {
        return dtos;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
