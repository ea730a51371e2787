/*
 * Carries the outcome of one policy-list load: a success flag plus either the list or an error
 * text. No setter exists, so the values the constructor sets are the ones every reader gets.
 */
package com.torriren.easylife.events;

import com.torriren.easylife.models.MyPolicy;

import java.util.List;

/**
 * Result of loading the user's policies, posted by ResponseHandler.
 * On success myPolicies is set, on failure errorMessage.
 */
public class GetMyPoliciesEvent {

    private boolean isSuccessful;
    /**
     * Null when the error-text constructor was used. The flag is passed in separately, so a true
     * flag alone does not prove this list is set.
     */
    private List<MyPolicy> myPolicies;
    private String errorMessage;

    public GetMyPoliciesEvent(boolean isSuccessful, List<MyPolicy> myPolicies) {
        this.isSuccessful = isSuccessful;
        this.myPolicies = myPolicies;
    }

    public GetMyPoliciesEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public List<MyPolicy> getMyPolicies() {
        return myPolicies;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
