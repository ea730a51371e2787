package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.MSPTermsDTO;

/**
 * Result of loading the MSP terms, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetMSPTermsEvent {

    private boolean isSuccessful;
    private MSPTermsDTO dto;
    private String errorMessage;

    public GetMSPTermsEvent(boolean isSuccessful, MSPTermsDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetMSPTermsEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public MSPTermsDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
