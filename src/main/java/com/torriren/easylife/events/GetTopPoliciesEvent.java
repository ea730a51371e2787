package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.TopPoliciesDTO;

/**
 * Result of loading the top policy offer, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetTopPoliciesEvent {

    private boolean isSuccessful;
    private TopPoliciesDTO dto;
    private String errorMessage;

    public GetTopPoliciesEvent(boolean isSuccessful, TopPoliciesDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetTopPoliciesEvent(boolean isSuccessful, String errorMessage) {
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
