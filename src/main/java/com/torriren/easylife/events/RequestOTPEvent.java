package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.ReceiveMessageDTO;

/**
 * Result of requesting an OTP, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class RequestOTPEvent {

    private boolean isSuccessful;
    private ReceiveMessageDTO dto;
    private String errorMessage;

    public RequestOTPEvent(boolean isSuccessful, ReceiveMessageDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public RequestOTPEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public ReceiveMessageDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
