/*
 * Holds the outcome of a create proposer request with no setters, so it cannot change once built.
 * The constructor used decides whether dto or errorMessage is filled, and the other stays null.
 * isSuccessful is stored exactly as the caller gives it and is not checked against which field is
 * set.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.CreateProposerDTO;

/**
 * Result of creating a proposer, posted by ResponseHandler.
 * On success dto is set, on failure errorMessage.
 */
public class CreateProposerEvent {

    private boolean isSuccessful;
    private CreateProposerDTO dto;
    private String errorMessage;

    public CreateProposerEvent(boolean isSuccessful, CreateProposerDTO dto) {
        this.isSuccessful = isSuccessful;
        this.dto = dto;
    }

    public CreateProposerEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public CreateProposerDTO getDto() {
        return dto;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
