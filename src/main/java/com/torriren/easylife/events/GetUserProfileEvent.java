package com.torriren.easylife.events;

import com.torriren.easylife.models.User;

/**
 * Result of loading the user's profile, posted by ResponseHandler.
 * On success user is set, on failure errorMessage.
 */
public class GetUserProfileEvent {

    private boolean isSuccessful;
    private User user;
    private String errorMessage;

    public GetUserProfileEvent(boolean isSuccessful, User user) {
        this.isSuccessful = isSuccessful;
        this.user = user;
    }

    public GetUserProfileEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public User getUser() {
        return user;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
