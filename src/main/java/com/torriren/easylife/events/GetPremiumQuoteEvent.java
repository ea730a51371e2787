package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.TopPoliciesDTO;

/**
 * Result of a premium quote, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetPremiumQuoteEvent {

    private boolean isSuccessful;
    private TopPoliciesDTO dto;
    private String errorMessage;

    public GetPremiumQuoteEvent(boolean isSuccessful, TopPoliciesDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetPremiumQuoteEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public TopPoliciesDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
