package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.AppVersionDTO;

/**
 * Result of loading the current app version, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetAppVersionEvent {

    private boolean isSuccessful;
    private AppVersionDTO dto;
    private String errorMessage;

    public GetAppVersionEvent(boolean isSuccessful, AppVersionDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetAppVersionEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public AppVersionDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
