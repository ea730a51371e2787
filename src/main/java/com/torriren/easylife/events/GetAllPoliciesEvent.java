package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.AllPoliciesDTO;

/**
 * Result of loading all policy offers, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetAllPoliciesEvent {

    private boolean isSuccessful;
    private AllPoliciesDTO dto;
    private String errorMessage;

    public GetAllPoliciesEvent(boolean isSuccessful, AllPoliciesDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetAllPoliciesEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public AllPoliciesDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
