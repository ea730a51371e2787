package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.ReceiveSuccessDTO;

/**
 * Result of updating the profile, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class UpdateProfileEvent {

    private boolean isSuccessful;
    private ReceiveSuccessDTO dto;
    private String errorMessage;

    public UpdateProfileEvent(boolean isSuccessful, ReceiveSuccessDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public UpdateProfileEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public ReceiveSuccessDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
