/*
 * Carries the result of fetching the user's proposals: a success flag plus either the proposal
 * list or an error message, depending on which constructor built it.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.ProposalModel;

import java.util.List;

public class GetMyProposalEvent {

    private boolean isSuccessful;
    private List<ProposalModel> proposals;
    private String errorMessage;

    /**
     * Success form; errorMessage stays null.
     */
    public GetMyProposalEvent(boolean isSuccessful, List<ProposalModel> proposals) {
        this.isSuccessful = isSuccessful;
        this.proposals = proposals;
    }

    /**
     * Failure form; proposals stays null, so readers should check isSuccessful before calling
     * getProposals.
     */
    public GetMyProposalEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public List<ProposalModel> getProposals() {
        return proposals;
    }

    public void setProposals(List<ProposalModel> proposals) {
        this.proposals = proposals;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
