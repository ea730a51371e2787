/*
 * Carries the result of creating a proposal: a success flag with either the create-response DTO or
 * an error message. Which one is filled depends on the constructor used.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.dto.ProposerCreateResponseDTO;

public class GetProposalCreate {

    private boolean isSuccessful;
    private ProposerCreateResponseDTO proposerCreateResponseDTO;
    private String errorMessage;

    /**
     * Success form; errorMessage is left null.
     */
    public GetProposalCreate(boolean isSuccessful, ProposerCreateResponseDTO proposerCreateResponseDTO) {
        this.isSuccessful = isSuccessful;
        this.proposerCreateResponseDTO = proposerCreateResponseDTO;
    }

    /**
     * Failure form; the DTO is left null, so callers should branch on isSuccessful before reading
     * getProposerCreateResponseDTO.
     */
    public GetProposalCreate(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public ProposerCreateResponseDTO getProposerCreateResponseDTO() {
        return proposerCreateResponseDTO;
    }

    public void setProposerCreateResponseDTO(ProposerCreateResponseDTO proposerCreateResponseDTO) {
        this.proposerCreateResponseDTO = proposerCreateResponseDTO;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
