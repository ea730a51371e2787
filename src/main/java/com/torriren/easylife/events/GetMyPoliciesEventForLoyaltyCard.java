package com.torriren.easylife.events;

import com.torriren.easylife.models.MyPolicy;

import java.util.List;

/**
 * Result of loading the user's policies for the loyalty card, posted by ResponseHandler.
 * On success myPolicies is set, on failure errorMessage.
 */
public class GetMyPoliciesEventForLoyaltyCard {

    private boolean isSuccessful;
    private List<MyPolicy> myPolicies;
    private String errorMessage;

    public GetMyPoliciesEventForLoyaltyCard(boolean isSuccessful, List<MyPolicy> myPolicies) {
        this.isSuccessful = isSuccessful;
        this.myPolicies = myPolicies;
    }

    public GetMyPoliciesEventForLoyaltyCard(boolean isSuccessful, String errorMessage) {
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
