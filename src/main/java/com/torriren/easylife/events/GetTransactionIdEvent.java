package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.GetTransactionIdDTO;

/**
 * Result of asking for a proposer's transaction id, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class GetTransactionIdEvent {

    private boolean isSuccessful;
    private GetTransactionIdDTO dto;
    private String errorMessage;

    public GetTransactionIdEvent(boolean isSuccessful, GetTransactionIdDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public GetTransactionIdEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public GetTransactionIdDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
