package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.SuccessDTO;

/**
 * Result of verifying an OTP, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class VerifyOTPEvent {

    private boolean isSuccessful;
    private SuccessDTO dto;
    private String errorMessage;

    public VerifyOTPEvent(boolean isSuccessful, SuccessDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public VerifyOTPEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public SuccessDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
