package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.CreateNomineeDTO;

/**
 * Result of creating a nominee, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class CreateNomineeEvent {

    private boolean isSuccessful;
    private CreateNomineeDTO dto;
    private String errorMessage;

    public CreateNomineeEvent(boolean isSuccessful, CreateNomineeDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public CreateNomineeEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public CreateNomineeDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
