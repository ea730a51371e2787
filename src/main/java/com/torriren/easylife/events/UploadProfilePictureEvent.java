/*
 * Reports the outcome of a profile-picture change as a flag and, on failure, an error text; no
 * payload is kept.
 */
package com.torriren.easylife.events;

/**
 * Result of changing the profile picture, posted by ResponseHandler.
 * Success carries nothing, failure its errorMessage.
 */
public class UploadProfilePictureEvent {

    private boolean isSuccessful;
    private String errorMessage;

    /**
     * Leaves errorMessage null, which toString then renders as errorMessage='null'.
     */
    public UploadProfilePictureEvent(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public UploadProfilePictureEvent(boolean isSuccessful, String errorMessage) {
        this.isSuccessful = isSuccessful;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Lists the class name and both fields on a single line.
     */
    @Override
    public String toString() {
        return "UploadProfilePictureEvent{" +
                "isSuccessful=" + isSuccessful +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
