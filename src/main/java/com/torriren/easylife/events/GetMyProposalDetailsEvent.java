/*
 * Holds one proposal-details reply: a success flag with either the proposer details or an error
 * text, set once by the chosen constructor and only read afterwards.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.ProposerDetailsDTO;

/**
 * Result of loading one proposal's details, posted by ResponseHandler.
 * On success proposerDetailsDTO is set, on failure errorMessage.
 */
public class GetMyProposalDetailsEvent {

    private boolean isSuccessful;
    private ProposerDetailsDTO proposerDetailsDTO;
    private String errorMessage;

    public GetMyProposalDetailsEvent(boolean isSuccessful, ProposerDetailsDTO proposerDetailsDTO) {
        this.isSuccessful = isSuccessful;
        this.proposerDetailsDTO = proposerDetailsDTO;
    }

    /**
     * Leaves proposerDetailsDTO null, so getProposerDetailsDTO returns null after this constructor
     * whatever flag is passed in; callers must not rely on the flag alone.
     */
    public GetMyProposalDetailsEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public ProposerDetailsDTO getProposerDetailsDTO() {
        return proposerDetailsDTO;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
