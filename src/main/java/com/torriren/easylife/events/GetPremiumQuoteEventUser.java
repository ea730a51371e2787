package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.TopPoliciesDTO;

/**
 * Result of a premium quote for the user's own calculation, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetPremiumQuoteEventUser {

    private boolean isSuccessful;
    private TopPoliciesDTO dto;
    private String errorMessage;

    public GetPremiumQuoteEventUser(boolean isSuccessful, TopPoliciesDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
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
