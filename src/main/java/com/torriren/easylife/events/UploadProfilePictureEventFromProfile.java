package com.torriren.easylife.events;

/**
 * Result of changing the profile picture from the profile screen, posted by ResponseHandler.
 * Success carries nothing, failure its errorMessage.
 */
public class UploadProfilePictureEventFromProfile {

    private boolean isSuccessful;
    private String errorMessage;

    public UploadProfilePictureEventFromProfile(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public UploadProfilePictureEventFromProfile(String errorMessage) {
        this.isSuccessful = false;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "UploadProfilePictureEventFromProfile{" +
                "isSuccessful=" + isSuccessful +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
