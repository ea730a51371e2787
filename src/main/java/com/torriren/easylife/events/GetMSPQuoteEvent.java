package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.MSPPremiumDTO;

/**
 * Result of an MSP (or ladies) premium quote, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetMSPQuoteEvent {

    private boolean isSuccessful;
    private MSPPremiumDTO dto;
    private String errorMessage;

    public GetMSPQuoteEvent(boolean isSuccessful, MSPPremiumDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetMSPQuoteEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public MSPPremiumDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
