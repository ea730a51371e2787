package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.FeaturedPoliciesDTO;

/**
 * Result of loading the featured policies, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetFeaturedPoliciesEvent {

    private boolean isSuccessful;
    private FeaturedPoliciesDTO dto;
    private String errorMessage;

    public GetFeaturedPoliciesEvent(boolean isSuccessful, FeaturedPoliciesDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetFeaturedPoliciesEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public FeaturedPoliciesDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
