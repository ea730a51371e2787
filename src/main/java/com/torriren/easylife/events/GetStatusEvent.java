package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.GetProposerStatusDTO;

/**
 * Result of loading the proposer's status, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetStatusEvent {

    private boolean isSuccessful;
    private GetProposerStatusDTO dto;
    private String errorMessage;

    public GetStatusEvent(boolean isSuccessful, GetProposerStatusDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetStatusEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public GetProposerStatusDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
