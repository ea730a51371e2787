package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.AboutDTO;

/**
 * Result of loading the About page, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetAboutEvent {

    private boolean isSuccessful;
    private AboutDTO dto;
    private String errorMessage;

    public GetAboutEvent(boolean isSuccessful, AboutDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetAboutEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public AboutDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
